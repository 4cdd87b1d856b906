/*
 * Lists the users of a single class, choosing between two controller queries by a boolean extra.
 * getTitleName reads TYPE_CLASS into isTeacherClass, and getUserList later uses it to call
 * signUpUser(uuid, storeId) when true or subCouseUserList(uuid) when false. Both calls yield the
 * same observable type, so one setAdapterList handles either source. Pull-to-refresh is turned off
 * and the list is loaded once from initData.
 */
package com.dk.yoga.activity.couse.group;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.group.GroupCouseUserAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.databinding.ActivityGroupCouseUserBinding;
import com.dk.yoga.model.SubCouseUserListModel;
import com.dk.yoga.rxjava.EmptyObserver;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

//单节课程-用户列表
public class GroupCouseUserActivity extends BaseActivity<ActivityGroupCouseUserBinding> {
    /**
     * Intent key for a boolean; Bundle.getBoolean gives false when it is absent, which selects
     * subCouseUserList.
     */
    public static final String TYPE_CLASS = "type_class";//true代表的是报名用户


    private GroupCouseUserAdapter groupCouseUserAdapter;
    private SubCouseController subCouseController;
    private String uuid;
    private String storeId;
    private boolean isTeacherClass;//true代表的是报名用户

    @Override
    protected String getTitleName() {

        // This is the only place isTeacherClass is assigned, so getUserList depends on the title
        // having been read first.
        isTeacherClass = getIntent().getExtras().getBoolean(TYPE_CLASS);
        if (isTeacherClass) {
            return "报名用户";
        } else {
            return "约课用户";
        }
    }


    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvView.setLayoutManager(manager);
        groupCouseUserAdapter = new GroupCouseUserAdapter();
        binding.rvView.setAdapter(groupCouseUserAdapter);
    }

    @Override
    protected void onClick() {

        // Refresh is turned off, so the single load in initData is the only fetch.
        binding.smView.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        storeId=getIntent().getExtras().getString("store_id_key");
        subCouseController = new SubCouseController();
        uuid = getIntent().getExtras().getString("uuid_key");
        getUserList();

    }

    private void getUserList() {
        showLoadingDialog();
        if (isTeacherClass) {
            setAdapterList(subCouseController.signUpUser(uuid,storeId));
        } else {
            setAdapterList(subCouseController.subCouseUserList(uuid));
        }
    }

    private void setAdapterList(Observable<List<SubCouseUserListModel>> observable) {
        // The full list comes in one response, so the rows are filled, the dialog is closed and
        // paging is marked finished. On error only the dialog is closed and the adapter keeps its
        // rows.
        observable.doOnNext(list -> groupCouseUserAdapter.update(list))
                .doOnNext(list -> dismmisLoadingDialog())
                .doOnNext(list -> binding.smView.setNoMoreData(true))
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_couse_user;
    }
}
