/*
 * Shows one community topic: its header details, member avatars and a two-column, paged list of
 * the posts under that topic. initData reads the "id" extra, then asks CommunityController for
 * both the topic detail and the first page of posts. The detail response is stored in bean, which
 * setViews and every click handler read, so those handlers expect the detail to have arrived.
 * Follow, like, share, publish, edit and delete actions each call the controller or open another
 * screen. EventBus events and edit results trigger refetches, and pageIndex is shared by the
 * load-more listener, getTopicsList and onArticleCreated.
 */
package cn.tellazo.coach.activity.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.adapter.CommunityRecommendSameStyleAdapter;
import cn.tellazo.coach.bo.CommonPostListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.MemberDeletedEvent;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.CommunityDetailPageBean;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.model.MemberInfoBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.model.UserHeadPicInfoBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityHotTopicDetailBinding;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WxApiUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题详情
 */
public class HotTopicDetailActivity extends BaseActivity<ActivityHotTopicDetailBinding> {

    /**
     * Avatar items rebuilt by setViews; the avatar click handler looks entries up by the clicked
     * position, so the order must match what was passed to hpvMemberHeads.setData.
     */
    ArrayList<UserHeadPicInfoBean> mUserHeadPicInfoData = new ArrayList<>();

    private CommunityController communityController;
    /**
     * Topic uuid from the launching intent, reused for the detail request, the post list's
     * topic_uuid, deletion and the edit bundle.
     */
    private String id;
    /**
     * Null until the first detail response; setViews and changeFollowStatus return early while it
     * is null.
     */
    private CommunityDetailPageBean bean;

    private CommunityRecommendSameStyleAdapter mAdapter;
    private ArrayList<PostBriefInfoBean> mData = new ArrayList<>();
    /**
     * One-based page number: load-more increments it before requesting, a failed later page rolls
     * it back, and page 1 replaces the list instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-list threshold: a response with fewer than 20 items disables further
     * loading.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        // Only on this exact device model is the top spacer forced to 40dp; every other device
        // keeps the layout's own height.
        if (Build.MODEL.toLowerCase().equals("knt-al20")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewTop.getLayoutParams();
            layoutParams.height = UIUtil.dip2px(this, 40);
            binding.viewTop.setLayoutParams(layoutParams);
        }
        rightIcon.setVisibility(View.VISIBLE);

        rightIcon.setImageResource(R.mipmap.ic_share_circle_black);

        //点击头像
        binding.hpvMemberHeads.setClickListener((position, isMore) -> {
            // isMore marks the plus tile, which opens the member list; canManage is true only when
            // the stored user's uuid equals the topic's staff_user_uuid, compared against an empty
            // string when no user is stored.
            if (isMore) {
                //点击的是加号
                Intent intent = new Intent(HotTopicDetailActivity.this, MemberListActivity.class);
                UserInfoModel userInfo = MMKVManager.getUserInfo();
                String s = "";
                if (userInfo != null) s = userInfo.getUser_uuid();
                intent.putExtra("canManage", bean.getStaff_user_uuid().equals(s));
                intent.putExtra("id", bean.getUuid());
                startActivity(intent);
            } else {
                Intent intent = new Intent(HotTopicDetailActivity.this, PersonPageActivity.class);
                // Other tiles open that member's personal page using the id copied from user_vo in
                // setViews.
                intent.putExtra("id", mUserHeadPicInfoData.get(position).id);
                startActivity(intent);
            }
        });

        //初始化
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvListView.setLayoutManager(manager);

        mAdapter = new CommunityRecommendSameStyleAdapter(mData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostBriefInfoBean bean = mData.get(position);
            Intent intent;
            // media_type 1 opens the video group detail screen and any other value opens the plain
            // article detail; both receive the post uuid as "id".
            if (bean.getMedia_type() == 1) {
                intent = new Intent(HotTopicDetailActivity.this, ArticleDetailVideoGroupActivity.class);
            } else {
                intent = new Intent(HotTopicDetailActivity.this, ArticleDetailActivity.class);
            }
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i1 = view.getId();
            // Tapping either the like icon or the like count toggles the like, so both views need
            // to be registered as clickable children in the adapter.
            if (i1 == R.id.iv_like || i1 == R.id.tv_like_count) {
                changeLikeStatus(position);
            }
        });


        binding.rvListView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // Each load-more request advances pageIndex first, so getTopicsList fetches the next page;
        // getTopicsList turns loading off once a short page arrives.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getTopicsList();
            }
        }, binding.rvListView);
        // Shown whenever mData is empty, including before the first page arrives.
        mAdapter.setEmptyView(R.layout.view_common_empty_data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic_detail;
    }

    @Override
    protected String getTitleName() {
        return "话题详情";
    }

    @Override
    protected void initData() {
        // With a missing or empty id the screen closes before the controller exists, so no request
        // is ever made.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        communityController = new CommunityController();

        //请求数据
        getDetailData();

        // Runs alongside the detail request; getTopicsList never shows the loading dialog but
        // dismisses it on its response, so whichever request answers first closes the dialog.
        getTopicsList();
    }

    @Override
    protected boolean isEventBus() {
        // Returns true; the two @Subscribe handlers at the end rely on this screen taking part in
        // EventBus.
        return true;
    }

    @Override
    protected void onClick() {
        super.onClick();
        rightIcon.setOnClickListener(v -> {
            // The panel calls back with an integer platform code; the page URL, title, description
            // and image are all built from bean.
            AlertDialogUtils.showSharePlatformPanel(
                    HotTopicDetailActivity.this,
                    platform -> {
                        String url = "https://m.circle-share.example/pages/share/community-circle-share?uuid=#UUID#&topic_uuid=#TOPICUUID#&jump_type=41";

                        // Both placeholders are filled with the topic's own uuid, so for a uuid
                        // "abc" the query becomes uuid=abc&topic_uuid=abc; an empty uuid leaves
                        // both blank.
                        url = url
                                .replace("#UUID#", !TextUtils.isEmpty(bean.getUuid()) ? bean.getUuid() : "")
                                .replace("#TOPICUUID#", !TextUtils.isEmpty(bean.getUuid()) ? bean.getUuid() : "");

                        Log.e("aaa", "share url = " + url);

                        // Stays empty when the topic has no image; otherwise checkImageUrl
                        // normalises the stored value before download.
                        String imgUrl = "";
                        if (!TextUtils.isEmpty(bean.getCommunity_img())) {
                            imgUrl = LoadIamgeUtil.checkImageUrl(bean.getCommunity_img());
                        }

                        // url is reassigned above, so it and the image URL are copied into
                        // effectively final locals that the lambdas below can capture.
                        String finalUrl1 = url;
                        String finalImgUrl = imgUrl;
                        // The image is downloaded on the io scheduler and mapped into a ShareModel
                        // whose key and title fall back to "社区分享" when name or introduction is
                        // empty, with the page URL as content; the model is then delivered on the
                        // main thread.
                        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, finalImgUrl))
                                .map(bitmap -> ShareModel.builder()
                                        .img(bitmap)
                                        .key(!TextUtils.isEmpty(bean.getCommunity_name()) ? bean.getCommunity_name() : "社区分享")
                                        .title(!TextUtils.isEmpty(bean.getCommunity_introduction()) ? bean.getCommunity_introduction() : "社区分享")
                                        .content(finalUrl1)
                                        .build())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(shareModel -> {
                                    // Code 1 shares to a single friend, code 2 uses requestShare,
                                    // and any other code shares nothing.
                                    switch (platform) {
                                        case 1:
                                            // share to friend
                                            WxApiUtils.getInstance().requestShareToFriend(shareModel);
                                            break;
                                        case 2:
                                            WxApiUtils.getInstance().requestShare(shareModel);
                                        default:
                                            break;
                                    }
                                }).subscribe(new EmptyObserver<>());
                    }, true);
        });

        // 关注
        binding.tvFollowBtn.setOnClickListener(v -> {
            changeFollowStatus();
        });

        // 参与
        binding.tvJoin.setOnClickListener(v -> {
            // Nothing happens when no profile is stored locally.
            MyInfoModel userInfo = MMKVManager.getMineUserInfo();
            if (userInfo != null) {
                Intent intent;
                // Coaches whose coach_status is not 2 get the coach editor; everyone else,
                // including coaches with status 2, gets the regular editor. Both receive this
                // topic's uuid and name as the "topic" extra.
                if (userInfo.getIs_coach() == 1 && userInfo.getCoach_status() != 2) {
                    //跳转到教练的发布页
                    intent = new Intent(HotTopicDetailActivity.this, CreateArticleByCoachActivity.class);
                } else {
                    //跳转到普通用户的发布页
                    intent = new Intent(HotTopicDetailActivity.this, CreateArticleActivity.class);
                }
                RecommendCommunityBean topic = new RecommendCommunityBean();
                topic.setUuid(bean.getUuid());
                topic.setCommunity_name(bean.getCommunity_name());
                intent.putExtra("topic", topic);
                startActivity(intent);

            }
        });

        /**
         * 编辑
         */
        binding.llEditBtnFrame.setOnClickListener(v -> {
            List<BottomDialogOptionBean> menus = new ArrayList<>();
            menus.add(new CommunityEditOptionBean("修改"));
            menus.add(new CommunityEditOptionBean("删除"));
            // The lambda's bean is the chosen menu option and hides the field; the switch matches
            // its text, so the labels must stay identical to the ones added above.
            AlertDialogUtils.showBottomDialog(HotTopicDetailActivity.this, menus, true, bean -> {
                switch (bean.getText()) {
                    case "修改":
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        // Opens the create screen with type 2 and this topic's id; request code
                        // 20141 comes back through onActivityResult.
                        bundle.putInt("type", 2);

                        toActivity(CreateCommunityActivity.class, bundle, 20141);
                        break;
                    case "删除":
                        // Deletion runs only from the confirm button; the cancel callback does
                        // nothing.
                        AlertDialogUtils.confirmDialog("是否要删除",
                                "删除后内容不能恢复", "狠心删除",
                                "  再想想  ",
                                HotTopicDetailActivity.this, () -> {
                                    // delete
                                    deleteHottopic();
                                }, () -> {
                                    //cancel
                                });
                        break;
                }
            });
        });
    }

    /**
     * 删除话题
     */
    private void deleteHottopic() {
        // The loading dialog is not shown here but is still dismissed on both success and error.
        // On success it toasts, posts CommunityCreatedOrJoinedEvent so other screens can refresh,
        // and finishes after 500 ms, using tvInfro only as the handler for the delay.
        communityController.deleteCommunity(id)
                .doOnNext(r -> {
                    dismmisLoadingDialog();
                })
                .doOnNext(r -> {
                    ToastUtils.toastMessage("删除成功！");
                    binding.tvInfro.postDelayed(() -> {
                        finish();
                    }, 500);
                    EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                }).subscribe(new EmptyObserver<>());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning RESULT_OK triggers a detail refetch, not only the edit
        // screen's 20141.
        if (resultCode == RESULT_OK) {
            getDetailData();
        }
    }

    private void setViews() {
        if (bean == null) return;

        UserInfoModel userInfo = MMKVManager.getUserInfo();

        LoadIamgeUtil.loadingImageWithDefault(bean.getCommunity_img(), binding.ivLogo, R.mipmap.pic_defalut_net_error);
        binding.tvName.setText("#" + bean.getCommunity_name() + "#");
        binding.tvCounts.setText(bean.getMember_count() + "人关注 " + bean.getPost_count() + "条动态");

        // Selected means not yet joined, so the button's selected styling marks the follow action
        // as still available.
        binding.tvFollowBtn.setSelected(bean.getIs_join() == 0);


        // The topic's owner sees the edit menu instead of a follow button; everyone else,
        // including signed-out users, sees follow or followed.
        if (userInfo != null && userInfo.getUser_uuid().equals(bean.getStaff_user_uuid())) {
            binding.tvFollowBtn.setVisibility(View.GONE);
            binding.llEditBtnFrame.setVisibility(View.VISIBLE);
        } else {
            binding.tvFollowBtn.setText(bean.getIs_join() == 1 ? "已关注" : "关注");
            binding.tvFollowBtn.setVisibility(View.VISIBLE);
            binding.llEditBtnFrame.setVisibility(View.GONE);
        }

        //填充话题简介
        String str = "            ";
        // The introduction always comes after twelve spaces, so an empty introduction still yields
        // a string of spaces rather than an empty view.
        str += (!TextUtils.isEmpty(bean.getCommunity_introduction()) ? bean.getCommunity_introduction() : "");
        binding.tvInfro.setText(str);

        binding.tvMemberCount.setText("(" + bean.getMember_count() + ")");
        binding.tvPostCount.setText("(" + bean.getPost_count() + ")");

        // Cleared on each refresh so deleted members do not linger; when there are no members the
        // header view is given the empty list.
        mUserHeadPicInfoData.clear();
        // Each member contributes its user_vo uuid and avatar, in the server's order.
        if (bean.getMembers() != null && bean.getMembers().size() > 0) {
            for (MemberInfoBean member : bean.getMembers()) {
                UserHeadPicInfoBean memberPic = new UserHeadPicInfoBean();
                memberPic.isMore = false;
                memberPic.id = member.getUser_vo().getUuid();
                memberPic.img = member.getUser_vo().getAvatar_url();
                mUserHeadPicInfoData.add(memberPic);
            }
        }
        binding.hpvMemberHeads.setData(mUserHeadPicInfoData);
    }

    /**
     * 获取话题详情
     */
    private void getDetailData() {
        showLoadingDialog();
        // Shared refresh path for initData, edit results and member deletion: the first step
        // closes the dialog, the second stores the response in bean and redraws through setViews;
        // errors only close the dialog.
        communityController.getCommunityDetail(id).doOnNext(r -> {
            this.dismmisLoadingDialog();
        }).doOnNext(r -> {
            this.bean = r;
            setViews();
        }).doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver<>());
    }

    /**
     * 修改点赞状态
     */
    private void changeLikeStatus(int position) {
        PostBriefInfoBean bean = mData.get(position);
        showLoadingDialog();
        // The local bean is the tapped post and hides the topic field; is_like 1 sends an unlike
        // request, any other value a like.
        if (bean.getIs_like() == 1) {
            //点赞过了，取消点赞
            communityController.dislikeArticle(bean.getUuid())
                    .doOnNext(r -> dismmisLoadingDialog())
                    .doOnNext(r -> {
                        // The count is adjusted from the old is_like before the flag flips; e.g.
                        // is_like 1 with 5 likes becomes 4 likes and is_like 0. Swapping the two
                        // lines would move the count the wrong way.
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like(bean.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(position);
                    })
                    .doOnError(e -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());

        } else {
            communityController.likeArticle(bean.getUuid())
                    .doOnNext(r -> dismmisLoadingDialog())
                    .doOnNext(r -> {
                        // Same update as the unlike branch: is_like 0 with 5 likes becomes 6 likes
                        // and is_like 1, then only that row is redrawn.
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like(bean.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(position);
                    })
                    .doOnError(e -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * 切换关注状态
     */
    private void changeFollowStatus() {
        if (bean == null) return;

        showLoadingDialog();

        Map<String, String> requestBO = new HashMap<>();
        requestBO.put("community_uuid", bean.getUuid());
        // join_flag "1" asks to join when not yet joined (is_join 0); otherwise "0" asks to leave.
        requestBO.put("join_flag", bean.getIs_join() == 0 ? "1" : "0");

        communityController.changeJoinStatus(requestBO)
                .doOnNext(r -> dismmisLoadingDialog())
                .doOnNext(r -> {
                    // The flag flips first and the count reads the new value: is_join 0 with 10
                    // members becomes is_join 1 with 11. The header is then updated locally rather
                    // than refetched.
                    bean.setIs_join(bean.getIs_join() == 0 ? 1 : 0);
                    bean.setMember_count(bean.getIs_join() == 1 ? (bean.getMember_count() + 1) : (bean.getMember_count() - 1));
                    binding.tvFollowBtn.setSelected(bean.getIs_join() == 0);
                    binding.tvFollowBtn.setText(bean.getIs_join() == 1 ? "已关注" : "关注");
                    binding.tvCounts.setText(bean.getMember_count() + "人关注 " + bean.getPost_count() + "条动态");
                    binding.tvMemberCount.setText("(" + bean.getMember_count() + ")");
                })
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 获取话题数据列表
     */
    private void getTopicsList() {
        // is_top is left null so the request does not filter by pinned status.
        CommonPostListRequestBO requestBO = CommonPostListRequestBO.builder()
                .page_index(pageIndex)
                .page_size(pageSize)
                .topic_uuid(id)
                .is_top(null)
                .build();
        communityController.getPostList(requestBO)
                .doOnNext(r -> {
                    dismmisLoadingDialog();
                }).doOnNext(r -> {
            if (r != null) {
                // The first page replaces the list, so a reload from onArticleCreated does not
                // duplicate posts.
                if (pageIndex == 1) {
                    mData.clear();
                }
                mData.addAll(r.getData());
            }
            mAdapter.loadMoreComplete();

            // A null body, null data or fewer than pageSize items ends paging; e.g. 12 items with
            // a page size of 20 disables load-more.
            if (r == null || r.getData() == null || r.getData().size() < pageSize) {
                mAdapter.setEnableLoadMore(false);
            }
            mAdapter.notifyDataSetChanged();
        }).doOnError(e -> {
            dismmisLoadingDialog();
            // Only later pages roll pageIndex back, so the next load-more retries the same page; a
            // failed first page stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
                mAdapter.loadMoreFail();
            }
        }).subscribe(new EmptyObserver<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberDeleted(MemberDeletedEvent event) {
        // Member counts and avatars come from the detail response, so a removal elsewhere forces a
        // detail refetch.
        getDetailData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleCreated(CommunityCreatedOrJoinedEvent event) {
        // Resets to the first page so the list is replaced rather than extended with the new post.
        pageIndex = 1;
        getTopicsList();
    }
}
