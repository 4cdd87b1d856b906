/*
 * Shows one paged list of users in one of three modes, chosen by the type extra: members of a club
 * (0, the default), fans (1) or followed users (2) of the id extra. loadData picks the matching
 * CommunityController call and fills mData, using the shared pageIndex and keywords, for the first
 * load, for search and for load more. Management is possible only in member mode with canManage
 * set; then a search box and a manage toggle appear. In manage mode a confirmed delete removes the
 * row and posts MemberDeletedEvent on EventBus. Rows can also follow or unfollow a user, and
 * tapping a row opens that person's page.
 */
package cn.tellazo.coach.activity.community;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.coach.adapter.MemberAdapter;
import cn.tellazo.coach.bo.ChangeFollowStatusRequestBO;
import cn.tellazo.coach.bo.CommunityMemberListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.MemberDeletedEvent;
import cn.tellazo.coach.model.MemberInfoBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityMemberListBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.ToastUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 俱乐部成员列表
 */
public class MemberListActivity extends BaseActivity<ActivityMemberListBinding> {
    /**
     * In member mode this is the club uuid sent as community_uuid. For fans and focus lists it is
     * passed to the controller as a separate argument.
     */
    private String id;
    /**
     * Forced back to false for fans and focus lists, so the search box and manage toggle are shown
     * only for the member list.
     */
    private boolean isManage = false;
    private MemberAdapter mAdapter;
    private ArrayList<MemberInfoBean> mData = new ArrayList<>();
    private int type;
    public static int LIST_TYPE_FANS = 1;
    public static int LIST_TYPE_FOCUS = 2;

    private CommunityController communityController;
    /**
     * Null until the first search. Once set, it is sent with every later page, so load more stays
     * within the search results.
     */
    private String keywords;
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        isManage = getIntent().getBooleanExtra("canManage", false);
        type = getIntent().getIntExtra("type", 0);//0：成员，1：粉丝，2：关注
        if (type == LIST_TYPE_FANS || type == LIST_TYPE_FOCUS) {
            isManage = false;
        }
        String title = "成员列表";
        switch (type) {
            case 1:
                title = "粉丝列表";
                break;
            case 2:
                title = "关注列表";
                break;
        }
        // The model string is lower-cased before the comparison, so any capitalisation matches.
        // The 45dp height is converted to pixels for that device.
        if (Build.MODEL.toLowerCase().equals("knt-al20")) {//特定机型手动设置顶部栏高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewTop.getLayoutParams();
            params.height = UIUtil.dip2px(this, 45);
            binding.viewTop.setLayoutParams(params);
        }
        binding.tvTitle.setText(title);
        communityController = new CommunityController();
        //管理按钮，不管理俱乐部时不显示管理，其余时候显示管理。
        binding.tvRight.setVisibility(isManage ? View.VISIBLE : View.GONE);
        //仅可管理时显示搜索框
        binding.rlSearchFrame.setVisibility(isManage ? View.VISIBLE : View.GONE);
        // Any editor action, not only a search key, runs doSearch. Returning true consumes the
        // event.
        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                doSearch();
                return true;
            }
        });
        binding.tvRight.setOnClickListener(view -> {
            // The toggle's selected state serves as the manage flag. The label switches between
            // done and manage, and the new state is passed to the adapter.
            binding.tvRight.setSelected(!binding.tvRight.isSelected());
            binding.tvRight.setText(binding.tvRight.isSelected() ? "完成" : "管理");
            mAdapter.setIsManage(binding.tvRight.isSelected());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvListView.setLayoutManager(layoutManager);
        mAdapter = new MemberAdapter(mData, false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_delete_btn:
                        // The delete runs only after the user confirms. The position captured here
                        // is the one used when the confirmation fires.
                        AlertDialogUtils.confirmDialog(null, "是否要删除该成员", "取消", "确定", MemberListActivity.this, null, () -> {
                            deleteMember(position);
                        });
                        break;
                    case R.id.tv_follow_btn:
                        MemberInfoBean bean = mData.get(position);
                        // Unfollowing (is_focus equal to "1") asks for confirmation first.
                        // Following, including the case where is_focus is empty, goes straight to
                        // the request.
                        if (!TextUtils.isEmpty(bean.getIs_focus()) && bean.getIs_focus().equals("1")) {
                            AlertDialogUtils.confirmDialog("温馨提示", "是否不再关注此人", "取消", "确定", MemberListActivity.this, null, () -> {
                                changeMemberFollowStatus(position);
                            });
                        } else {
                            changeMemberFollowStatus(position);
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { // 点击进入个人页面
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MemberListActivity.this, PersonPageActivity.class);
                // Prefers user_uuid and falls back to the row's uuid when it is empty, the same
                // rule that changeMemberFollowStatus uses.
                intent.putExtra("id", TextUtils.isEmpty(mData.get(position).getUser_uuid()) ? mData.get(position).getUuid() : mData.get(position).getUser_uuid());
                startActivity(intent);
            }
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before loading; only the fans branch of loadData steps it back on
                // failure.
                pageIndex++;
                loadData();
            }
        }, binding.rvListView);
        mAdapter.setEmptyView(R.layout.view_common_empty_data);
        binding.rvListView.setAdapter(mAdapter);
        loadData();
    }

    private void doSearch() {
        // A new search restarts at page 1 and turns load more back on, since an earlier short page
        // may have turned it off.
        keywords = binding.etInput.getText().toString();
        pageIndex = 1;
        mAdapter.setEnableLoadMore(true);
        loadData();
    }

    private void loadData() {
        // Only the first page shows the loading dialog; later pages show no dialog.
        if (pageIndex == 1) {
            showLoadingDialog();
        }
        // The three branches differ in the controller call they make and in community_uuid, which
        // is set to id only for members. The fans and focus calls take id as a separate argument.
        if (type == LIST_TYPE_FANS) {
            communityController.getFansList(id, CommunityMemberListRequestBO
                    .builder()
                    .community_uuid(null)
                    .user_name(keywords)
                    .page_index(pageIndex)
                    .page_size(pageSize)
                    .build())
                    .doOnNext(bean -> dismmisLoadingDialog())
                    .doOnNext(bean -> {
                        // A null data list leaves mData untouched. Otherwise page 1 replaces the
                        // list and later pages are appended.
                        if (bean.getData() != null) {
                            if (pageIndex == 1) {
                                mData.clear();
                            }
                            mData.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.loadMoreComplete();
                        // Null data, or a page shorter than pageSize (for example 5 of 20), turns
                        // load more off for this mode.
                        if (bean.getData() == null || bean.getData().size() < pageSize) {
                            mAdapter.setEnableLoadMore(false);
                        }
                    })
                    .doOnError((Throwable throwable) -> {
                        dismmisLoadingDialog();
                        // A failed later page is rolled back so the next scroll retries it. For
                        // example, if page 4 fails, pageIndex is reset to 3.
                        if (pageIndex > 1) {
                            pageIndex--;
                            mAdapter.loadMoreFail();
                        }
                    })
                    .subscribe(new EmptyObserver<>());
        } else if (type == LIST_TYPE_FOCUS) {
            communityController.getFocusList(id, CommunityMemberListRequestBO
                    .builder()
                    .community_uuid(null)
                    .user_name(keywords)
                    .page_index(pageIndex)
                    .page_size(pageSize)
                    .build())
                    .doOnNext(bean -> dismmisLoadingDialog())
                    .doOnNext(bean -> {
                        if (bean.getData() != null) {
                            if (pageIndex == 1) {
                                mData.clear();
                            }
                            mData.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.loadMoreComplete();
                        if (bean.getData() == null || bean.getData().size() < pageSize) {
                            mAdapter.setEnableLoadMore(false);
                        }
                    })
                    .doOnError((Throwable throwable) -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.getCommunityMemberList(CommunityMemberListRequestBO
                    .builder()
                    .community_uuid(id)
                    .user_name(keywords)
                    .page_index(pageIndex)
                    .page_size(pageSize)
                    .build())
                    .doOnNext(bean -> dismmisLoadingDialog())
                    .doOnNext(bean -> {
                        if (bean.getData() != null) {
                            if (pageIndex == 1) {
                                mData.clear();
                            }
                            mData.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.loadMoreComplete();
                        if (bean.getData() == null || bean.getData().size() < pageSize) {
                            mAdapter.setEnableLoadMore(false);
                        }
                    })
                    .doOnError((Throwable throwable) -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());
        }
    }


    /**
     * 取消关注或者手动关注
     */
    private void changeMemberFollowStatus(int position) {
        // The bean is captured now, and the response updates this same object in place.
        MemberInfoBean bean = mData.get(position);
        showLoadingDialog();
        // The target user is user_uuid, or the row's uuid when user_uuid is empty.
        String userUid = bean.getUser_uuid();
        if (TextUtils.isEmpty(userUid)) {
            userUid = bean.getUuid();
        }
        int focusFlag;
        // A null or "0" is_focus means not followed, so the request follows (flag 1). Any other
        // value, such as "1", unfollows (flag 0).
        if (bean.getIs_focus() == null || bean.getIs_focus().equals("0")) {//改为关注
            focusFlag = 1;
        } else {//改为不关注
            focusFlag = 0;
        }

        communityController.changeFollowStatus(ChangeFollowStatusRequestBO.builder().focus_user_uuid(userUid).focus_flag(focusFlag).build())
                .doOnNext(bean2 -> dismmisLoadingDialog())
                .doOnNext(bean2 -> {
                    //判断是否是关注列表，取消关注则删除本项。
                    if (type == LIST_TYPE_FOCUS && focusFlag == 0) {
                        mAdapter.remove(position);
                    } else {
                        // Otherwise the new flag is stored back as a string: flag 1 becomes "1",
                        // the value the follow button click compares against.
                        bean.setIs_focus(focusFlag + "");
                        mAdapter.notifyDataSetChanged();
                    }

                })
                .doOnError((Throwable throwable) -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 删除成员
     */
    private void deleteMember(int position) {
        MemberInfoBean bean = mData.get(position);
        showLoadingDialog();
        // Deletes by the row's uuid, not by user_uuid.
        communityController.deleteMember(bean.getUuid())
                .doOnNext(bean2 -> dismmisLoadingDialog())
                .doOnNext(bean2 -> {
                    ToastUtils.toastMessage("删除成功！");
                    mAdapter.remove(position);
                    // Announces the deletion on the default EventBus after the row has been
                    // removed from the adapter.
                    EventBus.getDefault().post(new MemberDeletedEvent());
                })
                .doOnError((Throwable throwable) -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }

    @Override
    protected String getTitleName() {
        // Returns the member title whatever the type. The text shown in tvTitle is chosen from
        // type in initData.
        return "成员列表";
    }
}
