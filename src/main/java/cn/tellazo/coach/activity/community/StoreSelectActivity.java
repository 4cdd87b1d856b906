/*
 * Shows a vertical list of stores through StoreSelectAdapter backed by mData. initView builds the
 * adapter over the empty list, and initData then fills the list and notifies it. The list
 * currently gets five default StoreInfoBean entries rather than data from the controller.
 */
package cn.tellazo.coach.activity.community;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.coach.adapter.StoreSelectAdapter;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.StoreInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityStoreSelectBinding;

import java.util.ArrayList;

/**
 * 选择门店
 */
public class StoreSelectActivity extends BaseActivity<ActivityStoreSelectBinding> {


    private CommunityController mController;

    private ArrayList<StoreInfoBean> mData = new ArrayList<>();
    private StoreSelectAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_select;
    }

    @Override
    protected String getTitleName() {
        return "选择门店";
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvListView.setLayoutManager(manager);

        // The adapter is handed mData itself, so appending to mData and notifying is enough to
        // show new rows.
        mAdapter = new StoreSelectAdapter(mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        binding.rvListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // loadData calls notifyDataSetChanged on mAdapter, so it depends on initView having
        // created the adapter first.
        mController = new CommunityController();
        loadData();
    }

    private void loadData(){
        // Each call appends five more default beans, so calling it twice would show ten rows.
        for (int i =0;i<5;i++){
            mData.add(new StoreInfoBean());
        }
        mAdapter.notifyDataSetChanged();
    }
}
