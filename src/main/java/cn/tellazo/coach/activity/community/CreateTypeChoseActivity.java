/*
 * Lets the user pick one category for a community or topic and returns it to the caller. initData
 * reads the type and the currently selected CreateTypeBean from the intent. getData then loads
 * categories of that type and turns each into a CreateTypeBean, marking the one whose id matches
 * the passed selection. Tapping an item makes it the only selected entry and returns it as the
 * "bean" extra with RESULT_OK before finishing.
 */
package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.adapter.CreateTypeAdapter;
import cn.tellazo.coach.bo.CommunityCategoryListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.CommunityCategoryBean;
import cn.tellazo.coach.model.CreateTypeBean;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityCreateTypeChoseBinding;
import com.dk.yoga.rxjava.EmptyObserver;

import java.util.ArrayList;
import java.util.List;

public class CreateTypeChoseActivity extends BaseActivity<ActivityCreateTypeChoseBinding> {

    /**
     * Backing list shared with the adapter. getData appends to it and setNewData hands the same
     * list back.
     */
    private ArrayList<CreateTypeBean> mData = new ArrayList<>();
    private CreateTypeAdapter mAdapter;
    private int type = 1;  //1  社区 2 话题
    private CommunityController communityController;
    private CreateTypeBean selectedBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_type_chose;
    }

    @Override
    protected String getTitleName() {
        return "分类";
    }

    @Override
    protected void initView() {
        mAdapter = new CreateTypeAdapter(mData);
        // Reacts only to clicks on the rl_item child view.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item) {
                // 选中状态
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CreateTypeBean bean = (CreateTypeBean) adapter.getData().get(i);
                    bean.selected = i == position;
                }
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("bean", (CreateTypeBean) adapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvTypeList.setLayoutManager(manager);
        binding.rvTypeList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        // Null when the caller has no category yet, in which case nothing is preselected.
        selectedBean = (CreateTypeBean) getIntent().getSerializableExtra("bean");

        communityController = new CommunityController();
        getData();

    }

    /**
     * Requests only page 1 with a page size of 100, so at most 100 categories are listed. The
     * empty view is set after every successful response, including one with null data.
     */
    private void getData() {
        communityController.getCommunityTypeList(
                CommunityCategoryListRequestBO.builder()
                        .community_type(type)
                        .page_index(1)
                        .page_size(100)
                        .build()
        )
                .doOnNext(communityCategoryPageBeanResponse -> dismmisLoadingDialog())
                .doOnNext(communityCategoryPageBeanResponse -> {
                    if (communityCategoryPageBeanResponse.getData() != null) {
                        List<CommunityCategoryBean> list = communityCategoryPageBeanResponse.getData();
                        for (CommunityCategoryBean bean : list) {
                            CreateTypeBean typeBean = new CreateTypeBean();
                            typeBean.name = bean.getCategory_name();
                            typeBean.id = bean.getUuid();
                            // The preselection is matched by uuid against the category passed in.
                            if (selectedBean != null && selectedBean.id.equals(bean.getUuid())){
                                typeBean.selected = true;
                            }
                            mData.add(typeBean);
                        }
                        mAdapter.setNewData(mData);
                    }
                    mAdapter.setEmptyView(R.layout.view_common_empty_data);
                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }
}
