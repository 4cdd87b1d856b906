/*
 * Shows a user's profile page: header details, the clubs and topics the user created or joined,
 * and a two-column, paged grid of the user's posts. initData reads the profile uuid from the
 * intent, fetches upload configuration, and calls refresh, which loads the profile (getPersonInfo,
 * then getOtherPersonPageInfo, plus getMyInfo when the page is the viewer's own) and page 1 of
 * posts (getTopicsList). getOtherPersonPageInfo picks one of four layouts from the cached viewer
 * info, splits communities by type into club and topic lists, and fills the two horizontal lists
 * whose contents the created/joined tab clicks later swap. The camera icon leads through a
 * permission check, an album pick, a file upload and a save of the new background image. Event-bus
 * handlers keep the avatar, like counts and community lists in step with changes made on other
 * screens.
 */
package cn.tellazo.coach.activity.community;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.coach.adapter.CommunityRecommendSameStyleAdapter;
import cn.tellazo.coach.adapter.JoinedClubListAdapter;
import cn.tellazo.coach.adapter.JoinedTopicListAdapter;
import cn.tellazo.coach.bo.ChangeFollowStatusRequestBO;
import cn.tellazo.coach.bo.CommonPostListRequestBO;
import cn.tellazo.coach.bo.SavePersonInfoRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.ArticleLikeChangeEvent;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.UserAvatarChangeEvent;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.model.PersonPageDetailBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityPersonPageBinding;
import com.dk.yoga.model.AliOssModel;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.FileUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.MyImageEngine;
import com.dk.yoga.util.SystemUiUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.google.android.material.appbar.AppBarLayout;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding type ties the activity to activity_person_page, returned by getLayoutId; every view
 * access goes through the inherited binding field.
 */
public class PersonPageActivity extends BaseActivity<ActivityPersonPageBinding> {


    /**
     * Layout modes chosen in getOtherPersonPageInfo and kept in mPageShowType: NORMAL is a
     * non-coach viewing someone else, MINE a non-coach viewing their own page, COACH a coach
     * viewing someone else, MINE_COACH a coach viewing their own page.
     */
    public static final int PAGE_TYPE_NORMAL = 0;

    public static final int PAGE_TYPE_MINE = 2;

    public static final int PAGE_TYPE_COACH = 3;

    public static final int PAGE_TYPE_MINE_COACH = 4;


    /**
     * Horizontal club list adapter; items open CommunityActivity.
     */
    private JoinedClubListAdapter clubAdapter;

    /**
     * Horizontal topic list adapter; items open HotTopicDetailActivity.
     */
    private JoinedTopicListAdapter topicAdapter;

    /**
     * Grid adapter for the posts in mData; it also drives load-more and the empty view.
     */
    private CommunityRecommendSameStyleAdapter mAdapter;

    /**
     * List instance handed to clubAdapter; it is refilled in place from mCreatedClubData or
     * mJoinedClubData, so the adapter keeps the same list and only needs notifyDataSetChanged.
     */
    private List<RecommendCommunityBean> mClubData = new ArrayList<>();

    /**
     * List instance handed to topicAdapter, refilled in place from mCreatedTopicData or
     * mJoinedTopicData in the same way as mClubData.
     */
    private List<RecommendCommunityBean> mTopicData = new ArrayList<>();

    /**
     * Posts shown in the grid; page 1 replaces the contents and each later page is appended.
     */
    private ArrayList<PostBriefInfoBean> mData = new ArrayList<>();

    /**
     * One-based page number for getTopicsList; refresh resets it to 1 and load-more increments it
     * before each request.
     */
    private int pageIndex = 1;

    /**
     * Also the end-of-data threshold: a page returning fewer items than this turns load-more off.
     */
    private int pageSize = 20;

    /**
     * Uuid of the profile being shown, taken from the intent extra "id"; when it is empty, refresh
     * only shows a toast and loads nothing.
     */
    private String id;

    /**
     * Profile from the last getPersonPageInfo response; null until the first response arrives, so
     * the fans, focus and follow handlers check for null before using it.
     */
    private PersonPageDetailBean bean;

    private CommunityController communityController;

    /**
     * Set by onCommunityCreatedEvent and cleared by the next profile load, which then fills the
     * display lists from created data and selects the created tabs.
     */
    private boolean changeToCreateTab = false;

    /**
     * Source lists filled from the profile: a community_type of 1 goes to the club lists, any
     * other value to the topic lists.
     */
    private List<RecommendCommunityBean> mCreatedClubData = new ArrayList<>();
    private List<RecommendCommunityBean> mJoinedClubData = new ArrayList<>();
    private List<RecommendCommunityBean> mCreatedTopicData = new ArrayList<>();
    private List<RecommendCommunityBean> mJoinedTopicData = new ArrayList<>();

    /**
     * Current layout mode, one of the PAGE_TYPE constants; rewritten on every profile load.
     */
    private int mPageShowType = PAGE_TYPE_NORMAL;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_page;
    }


    /**
     * Spacer height in dp used by onAttachedToWindow when no device-specific notch size is found;
     * 35 becomes DPUtils.dip2px(this, 35) pixels.
     */
    @Override
    protected int isAddTopHeight() {
        return 35;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Joined tabs start selected, matching the default fill in getOtherPersonPageInfo, which
        // loads joined data; the created-tab handlers only act on an unselected view, so the first
        // tap on a created tab switches over.
        binding.llJoinedClub.setSelected(true);
        binding.llJoinedTopic.setSelected(true);
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward swipe over a collapsed header scrolls the header instead of refreshing. Once
        // the collapse passes 100 px the toolbar turns white and the back and camera icons switch
        // to dark variants; for example, offset -150 gives a white toolbar with black icons, and
        // offset -50 keeps it transparent with light icons.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            binding.swipeView.setEnabled(verticalOffset == 0);
            binding.toolbar.setBackgroundResource((Math.abs(verticalOffset) > 100 ? R.color.white : R.color.transparent));
            binding.ivBack.setImageResource(Math.abs(verticalOffset)>100? R.mipmap.ic_goback_black:R.mipmap.ic_goback_white);
            binding.ivCamera.setImageResource(Math.abs(verticalOffset)>100?R.mipmap.ic_person_page_camera_black:R.mipmap.ic_person_page_camera);
        });
        binding.swipeView.setOnRefreshListener(() -> refresh());


        // Clubs scroll horizontally; a tap sends the item's uuid as "id" to CommunityActivity.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvClubListView.setLayoutManager(manager);
        clubAdapter = new JoinedClubListAdapter(mClubData);
        clubAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendCommunityBean bean = (RecommendCommunityBean) adapter.getData().get(position);
            Intent intent = new Intent(this, CommunityActivity.class);
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });
        binding.rvClubListView.setAdapter(clubAdapter);

        // Topics use their own horizontal manager, since one layout manager cannot be shared by
        // two RecyclerViews.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTopicListView.setLayoutManager(manager1);
        topicAdapter = new JoinedTopicListAdapter(mTopicData);
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendCommunityBean bean = (RecommendCommunityBean) adapter.getData().get(position);
            Intent intent = new Intent(this, HotTopicDetailActivity.class);
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });
        binding.rvTopicListView.setAdapter(topicAdapter);


        // Posts are laid out in two vertical columns.
        GridLayoutManager manager2 = new GridLayoutManager(this, 2);
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        binding.rvListView.setLayoutManager(manager2);
        mAdapter = new CommunityRecommendSameStyleAdapter(mData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from mData, the same list the adapter was built with, so the position maps
            // straight to the tapped post.
            PostBriefInfoBean bean = mData.get(position);
            Intent intent;
            // A media_type of 1 opens the video group detail screen; any other value opens the
            // standard article detail.
            if (bean.getMedia_type() == 1) {
                intent = new Intent(this, ArticleDetailVideoGroupActivity.class);
            } else {
                intent = new Intent(this, ArticleDetailActivity.class);
            }
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Only the like icon and its count handle child clicks; both toggle the like through
            // changeLikeStatus using the tapped position.
            switch (view.getId()) {
                case R.id.iv_like:
                case R.id.tv_like_count:
                    changeLikeStatus(position);
                    break;
            }

        });
        binding.rvListView.setAdapter(mAdapter);
        // Load-more starts enabled; getTopicsList turns it off once a page comes back short, and
        // refresh turns it back on.
        mAdapter.setEnableLoadMore(true);
        // The page number is advanced before fetching, so getTopicsList appends rather than
        // clears.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            getTopicsList();
        }, binding.rvListView);
        // Shown by the adapter whenever mData is empty.
        mAdapter.setEmptyView(R.layout.view_common_empty_data);

    }


    @Override
    protected void initData() {
        // The target user's uuid; refresh checks it before any request is made.
        id = getIntent().getStringExtra("id");

        communityController = new CommunityController();

        // Fetches upload configuration in the background and stores it in aliOssModel for
        // startCamera; on failure only a toast is shown and aliOssModel is not assigned.
        communityController.getAliOssConfig()
                .doOnNext(aliOssModel -> this.aliOssModel = aliOssModel)
                .doOnError(e -> {
                    ToastUtils.toastMessage("\u83b7\u53d6\u963f\u91cc\u4e91\u53c2\u6570\u5931\u8d25");
                }).subscribe(new EmptyObserver<>());

        // Runs without waiting for the upload configuration, since only the background upload
        // needs it.
        refresh();

        // The create button is shown only to a cached viewer with is_coach 1 and a coach_status
        // other than 2; the click handler and the coach layout modes apply the same test.
        MyInfoModel mineUserInfo = MMKVManager.getMineUserInfo();
        if (mineUserInfo != null) {
            if (mineUserInfo.getIs_coach() == 1 && mineUserInfo.getCoach_status() != 2)
                binding.ivCreate.setVisibility(View.VISIBLE);
            else binding.ivCreate.setVisibility(View.GONE);

        } else {
            binding.ivCreate.setVisibility(View.GONE);
        }


    }

    /**
     * Starts a full reload of the profile and of page 1 of posts, and is also the pull-to-refresh
     * handler.
     */
    private void refresh() {
        if (TextUtils.isEmpty(id)) {
            ToastUtils.toastMessage("id lost");
        } else {
            // Resetting to page 1 makes getTopicsList clear mData when the response arrives, and
            // load-more is re-enabled in case the previous list had reached its end.
            pageIndex = 1;
            mAdapter.setEnableLoadMore(true);
            getPersonInfo();
            getTopicsList();
        }
    }

    @Override
    protected void onClick() {

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // Each created/joined pair acts as a two-way toggle: tapping the unselected tab deselects
        // its partner and swaps the shared display list to its own source; tapping the tab that is
        // already selected does nothing.
        binding.llCreatedClub.setOnClickListener(v -> {
            if (!v.isSelected()) {
                binding.llJoinedClub.setSelected(false);
                v.setSelected(true);
                mClubData.clear();
                mClubData.addAll(mCreatedClubData);
                clubAdapter.notifyDataSetChanged();
            }
        });

        binding.llJoinedClub.setOnClickListener(v -> {
            if (!v.isSelected()) {
                binding.llCreatedClub.setSelected(false);
                v.setSelected(true);
                mClubData.clear();
                mClubData.addAll(mJoinedClubData);
                clubAdapter.notifyDataSetChanged();
            }
        });

        binding.llCreatedTopic.setOnClickListener(v -> {
            if (!v.isSelected()) {
                binding.llJoinedTopic.setSelected(false);
                v.setSelected(true);
                mTopicData.clear();
                mTopicData.addAll(mCreatedTopicData);
                topicAdapter.notifyDataSetChanged();

            }
        });
        binding.llJoinedTopic.setOnClickListener(v -> {
            if (!v.isSelected()) {
                binding.llCreatedTopic.setSelected(false);
                v.setSelected(true);
                mTopicData.clear();
                mTopicData.addAll(mJoinedTopicData);
                topicAdapter.notifyDataSetChanged();

            }
        });
        // Passes the loaded profile's invite code, nickname, avatar and uuid to the QR code
        // screen.
        binding.ivQrcode.setOnClickListener(v -> {
            Intent intent = new Intent(this, QRCode2Activity.class);
            intent.putExtra("invite_code", bean.getInvite_code());
            intent.putExtra("name", bean.getNick_name());
            intent.putExtra("avatar", bean.getAvatar_url());
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });

        // Opens the edit screen for this profile's id with request code 2001 through the base
        // class's toActivity.
        binding.tvEditBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            toActivity(PersonInfoEditActivity.class, bundle, 2001);
        });


        // Starts the background-image flow: permission check, album pick, upload, save.
        binding.ivCamera.setOnClickListener(v -> requestPermission());
        // Follow/unfollow toggle for the profile being shown.
        binding.tvFollowBtn.setOnClickListener(v -> changeFollowStatus());

        // The coach condition is read again from cached info at click time. The chosen option's
        // text decides the "type" extra: text equal to the first option's label gives 1, anything
        // else gives 2.
        binding.ivCreate.setOnClickListener(v -> {
            MyInfoModel mineUserInfo = MMKVManager.getMineUserInfo();
            if (mineUserInfo != null) {
                if (mineUserInfo.getIs_coach() == 1 && mineUserInfo.getCoach_status() != 2) {
                    List<CommunityEditOptionBean> options = new ArrayList<>();
                    options.add(new CommunityEditOptionBean("\u521b\u5efa\u793e\u533a"));
                    options.add(new CommunityEditOptionBean("\u521b\u5efa\u8bdd\u9898"));
                    AlertDialogUtils.showBottomDialog(this, options, true,
                            new AlertDialogUtils.IOnOptionSelected() {
                                @Override
                                public void onSelected(BottomDialogOptionBean bean) {
                                    Intent intent = new Intent(PersonPageActivity.this, CreateCommunityActivity.class);
                                    if (bean.getText().equals("\u521b\u5efa\u793e\u533a")) {
                                        intent.putExtra("type", 1);
                                    } else {
                                        intent.putExtra("type", 2);
                                    }
                                    PersonPageActivity.this.startActivity(intent);
                                }
                            });
                }
            }
        });

        // Fans and focus lists use the loaded profile's uuid, and taps are ignored until the
        // profile has loaded.
        binding.llFansFrame.setOnClickListener(v -> {
            if (bean == null) return;
            Intent intent = new Intent(this, MemberListActivity.class);
            intent.putExtra("type", MemberListActivity.LIST_TYPE_FANS);
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });
        binding.llFocusFrame.setOnClickListener(v -> {
            if (bean == null) return;
            Intent intent = new Intent(this, MemberListActivity.class);
            intent.putExtra("type", MemberListActivity.LIST_TYPE_FOCUS);
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });

    }


    /**
     * Collects whichever of read-storage, write-storage and camera permissions are not yet
     * granted. With none missing the picker opens at once; otherwise an explanation dialog
     * appears, whose confirm button opens the picker and whose cancel button only shows a toast.
     */
    private void requestPermission() {
        List<String> missingPermissions = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(this);

        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            missingPermissions.add(Manifest.permission.CAMERA);
        }

        if (missingPermissions.isEmpty()) {
            startCamera();
        } else {
            // Missing permissions are explained in a dialog first.
            DialogBuilder dialogBuilder = DialogBuilder.builder()
                    .layoutId(R.layout.dialog_permissions_message)
                    .confirmText("\u540c\u610f")
                    .cancleText("\u62d2\u7edd")
                    .message("\u8bbe\u7f6e\u56fe\u7247\u9700\u8981\u60a8\u6388\u6743\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\uff0c\u5982\u679c\u62d2\u7edd\u8be5\u529f\u80fd\u5c06\u4e0d\u80fd\u4f7f\u7528\u3002")
                    .dialogInterface(new DialogInterface() {
                        @Override
                        public void confirm() {
                            startCamera();
                        }

                        @Override
                        public void cancle() {
                            ToastUtils.toastMessage("\u60a8\u62d2\u7edd\u4e86\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\uff0c\u8be5\u529f\u80fd\u4e0d\u80fd\u4f7f\u7528");
                        }
                    })
                    .build();
            // The dialog is built from dialogBuilder and shown centrally; its result arrives
            // through the DialogInterface callbacks above.
            CentralMessageDialog dialog = new CentralMessageDialog(this, dialogBuilder);
            dialog.show();
        }


    }

    /**
     * Opens the album with a camera entry, allowing one image, with cropping and compression. The
     * chosen paths go to the upload step, and the upload result goes to uploadBackground.
     */
    private void startCamera() {
        EasyPhotos.createAlbum(this, true, MyImageEngine.getMyImageEngine())
                .setCount(1)
                .filter(Type.image())
                .isCrop(true)
                .isCompress(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(final ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // An empty result, such as a cancelled pick, leaves the page unchanged.
                        if (!paths.isEmpty()) {
                            // picUris holds only the latest pick, so earlier selections never
                            // reach the upload.
                            picUris.clear();
                            picUris.addAll(paths);
                            // content:// URIs are resolved to file paths before uploading
                            final List<String> uploadPaths = new ArrayList<>();
                            for (String path : picUris) {
                                // The prefix check is case-insensitive; paths that are not content
                                // URIs are passed through unchanged.
                                if (path.toLowerCase().startsWith("content://")) {
                                    uploadPaths.add(FileUtils.getRealPathFromUri(PersonPageActivity.this, Uri.parse(path)));
                                } else {
                                    uploadPaths.add(path);
                                }
                            }

                            // The loading dialog is dismissed by the error handler here, or later
                            // by uploadBackground once the save finishes.
                            showLoadingDialog();
                            try {
                                // Uses the configuration stored by initData; the emitted list of
                                // strings goes to uploadBackground, which reads only its first
                                // element as the new background URL.
                                AliOssUtils.getInstance(aliOssModel)
                                        .uploadFile(uploadPaths)
                                        .doOnNext(strings -> uploadBackground(strings))
                                        .doOnError(e -> {
                                            dismmisLoadingDialog();
                                            ToastUtils.toastMessage(e.getMessage());
                                        }).subscribe(new EmptyObserver<>());

                            } catch (TimeoutException e) {
                                // A synchronous timeout from creating the uploader or starting the
                                // upload is logged, and the dialog is dismissed so the screen is
                                // not left blocked.
                                e.printStackTrace();
                                dismmisLoadingDialog();
                            }

                        }
                    }
                });
    }


    /**
     * Saves the uploaded URL as this profile's background_url. The image view is updated only
     * after the save succeeds, so a failed save keeps the old background on screen.
     */
    private void uploadBackground(List<String> strings) {
        showLoadingDialog();
        communityController.savePersonInfo(SavePersonInfoRequestBO.builder()
                .uuid(id)
                .background_url(strings.get(0))
                .build())
                .doOnNext(s -> dismmisLoadingDialog())
                .doOnNext(s -> LoadIamgeUtil.loadingImage(strings.get(0), binding.ivBackground))
                .doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver<>());
    }

    /**
     * Chooses isOther: false only when the cached login's user_uuid equals id, which adds the
     * getMyInfo call; with no cached login the page is treated as someone else's. The loading
     * dialog shown here is dismissed by whichever response comes back first.
     */
    private void getPersonInfo() {
        showLoadingDialog();
        UserInfoModel userInfo = MMKVManager.getUserInfo();
        if (userInfo != null) {
            if (userInfo.getUser_uuid().equals(id)) {
                getOtherPersonPageInfo(false);
            } else {
                getOtherPersonPageInfo(true);
            }
        } else {
            getOtherPersonPageInfo(true);
        }
    }

    /**
     * Called only from getOtherPersonPageInfo after this.bean has been assigned, because it writes
     * the fetched avatar into that bean. Header fields come from the viewer's own info rather than
     * from the page response, and an empty background URL falls back to the default picture.
     */
    private void getMyInfo() {
        communityController.getPersonInfo().doOnNext(bean -> dismmisLoadingDialog())
                .doOnNext(bean -> {
                    this.bean.setAvatar_url(bean.getAvatar_url());
                    if (!TextUtils.isEmpty(bean.getBackground_url()))
                        LoadIamgeUtil.loadingImage(bean.getBackground_url(), binding.ivBackground);
                    else binding.ivBackground.setImageResource(R.mipmap.pic_bg_personal);
                    LoadIamgeUtil.loadingImageWithDefault(this.bean.getAvatar_url(), binding.ivAvatar
                            , R.mipmap.ic_community_default_head);
                    // A gender of 1 uses the _02 icon; any other value uses _01.
                    binding.ivGender.setImageResource(bean.getGender() == 1 ? R.mipmap.ic_details_gender_02 : R.mipmap.ic_details_gender_01);
                    binding.tvName.setText(bean.getNick_name());
                    // An empty signature or city shows fixed fallback text instead of a blank
                    // line.
                    binding.tvIntro.setText(!TextUtils.isEmpty(bean.getSignature()) ? bean.getSignature() : "\u8fd9\u4e2a\u4eba\u5f88\u61d2\uff0c\u4ec0\u4e48\u90fd\u6ca1\u7559\u4e0b");
                    binding.tvCity.setText(!TextUtils.isEmpty(bean.getCity()) ? bean.getCity() : "\u672a\u8bbe\u7f6e");

                })

                .doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver());
    }

    /**
     * Loads the profile and rebuilds the page from it: layout mode, header (directly, or through
     * getMyInfo when isOther is false), follow state, counters and the club and topic lists.
     */
    private void getOtherPersonPageInfo(boolean isOther) {
        communityController.getPersonPageInfo(id).doOnNext(bean -> dismmisLoadingDialog())
                .doOnNext(bean -> {
                    // Stops the pull-to-refresh spinner on success; the error path only dismisses
                    // the dialog.
                    binding.swipeView.setRefreshing(false);
                    PersonPageActivity.this.bean = bean;
                    // The page layout depends on whether the viewer is a coach and whether this is the viewer's own page
                    MyInfoModel mineUserInfo = MMKVManager.getMineUserInfo();
                    if (mineUserInfo != null) {
                        // Example: a cached viewer with is_coach 1, coach_status 1 and a uuid
                        // equal to id first gets COACH, then MINE_COACH; is_coach 0 with a
                        // different uuid stays NORMAL. This check uses MyInfoModel.getUuid, while
                        // getPersonInfo chose isOther from UserInfoModel.getUser_uuid, so the
                        // layout and the header source are decided separately.
                        if (mineUserInfo.getIs_coach() == 1 && mineUserInfo.getCoach_status() != 2) {

                            mPageShowType = PAGE_TYPE_COACH;
                            if (mineUserInfo.getUuid().equals(id)) {
                                mPageShowType = PAGE_TYPE_MINE_COACH;
                            }
                        } else {

                            mPageShowType = PAGE_TYPE_NORMAL;
                            if (mineUserInfo.getUuid().equals(id)) {
                                mPageShowType = PAGE_TYPE_MINE;
                            }
                        }

                    } else {
                        mPageShowType = PAGE_TYPE_NORMAL;
                    }
                    Log.e("aaaa", "user type = " + mPageShowType);


                    // Sets view visibility for each mode. The coach modes also reset the tab
                    // selection to the joined tabs, and the non-coach modes hide the four tab
                    // indicators. The created-tab visibility set here is overridden later by the
                    // list-size checks.
                    switch (mPageShowType) {
                        case PAGE_TYPE_COACH:
                            binding.ivType.setVisibility(View.VISIBLE);
                            binding.ivGender.setVisibility(View.VISIBLE);
                            binding.tvFollowBtn.setVisibility(View.VISIBLE);
                            binding.tvEditBtn.setVisibility(View.GONE);
                            binding.ivQrcode.setVisibility(View.GONE);
                            binding.llCreatedClub.setVisibility(View.VISIBLE);
                            binding.llCreatedTopic.setVisibility(View.VISIBLE);
                            binding.llCityLikeCountFrame.setVisibility(View.VISIBLE);
                            binding.ivCamera.setVisibility(View.GONE);

                            binding.llJoinedClub.setSelected(true);
                            binding.llJoinedTopic.setSelected(true);
                            binding.llCreatedClub.setSelected(false);
                            binding.llCreatedTopic.setSelected(false);
                            break;

                        case PAGE_TYPE_MINE:
                            binding.ivType.setVisibility(View.GONE);
                            binding.ivGender.setVisibility(View.VISIBLE);
                            binding.tvFollowBtn.setVisibility(View.GONE);
                            binding.tvEditBtn.setVisibility(View.VISIBLE);
                            binding.ivQrcode.setVisibility(View.VISIBLE);
                            binding.llCreatedClub.setVisibility(View.GONE);
                            binding.llCreatedTopic.setVisibility(View.GONE);
                            binding.llCityLikeCountFrame.setVisibility(View.VISIBLE);
                            binding.ivCamera.setVisibility(View.VISIBLE);

                            binding.tvIndicatorCreatedClub.setVisibility(View.INVISIBLE);
                            binding.tvIndicatorCreatedTopic.setVisibility(View.INVISIBLE);
                            binding.tvIndicatorJoinedClub.setVisibility(View.INVISIBLE);
                            binding.tvIndicatorJoinedTopic.setVisibility(View.INVISIBLE);

                            break;

                        case PAGE_TYPE_NORMAL:
                            binding.ivType.setVisibility(View.GONE);
                            binding.ivGender.setVisibility(View.VISIBLE);
                            binding.tvFollowBtn.setVisibility(View.VISIBLE);
                            binding.tvEditBtn.setVisibility(View.GONE);
                            binding.ivQrcode.setVisibility(View.GONE);
                            binding.llCreatedClub.setVisibility(View.GONE);
                            binding.llCreatedTopic.setVisibility(View.GONE);
                            binding.llCityLikeCountFrame.setVisibility(View.GONE);
                            binding.ivCamera.setVisibility(View.GONE);

                            binding.tvIndicatorCreatedClub.setVisibility(View.INVISIBLE);
                            binding.tvIndicatorCreatedTopic.setVisibility(View.INVISIBLE);
                            binding.tvIndicatorJoinedClub.setVisibility(View.INVISIBLE);
                            binding.tvIndicatorJoinedTopic.setVisibility(View.INVISIBLE);

                            break;

                        case PAGE_TYPE_MINE_COACH:
                            binding.ivType.setVisibility(View.VISIBLE);
                            binding.ivGender.setVisibility(View.VISIBLE);
                            binding.tvFollowBtn.setVisibility(View.GONE);
                            binding.tvEditBtn.setVisibility(View.VISIBLE);
                            binding.ivQrcode.setVisibility(View.VISIBLE);
                            binding.llCreatedClub.setVisibility(View.VISIBLE);
                            binding.llCreatedTopic.setVisibility(View.VISIBLE);
                            binding.llCityLikeCountFrame.setVisibility(View.VISIBLE);
                            binding.ivCamera.setVisibility(View.VISIBLE);

                            binding.llJoinedClub.setSelected(true);
                            binding.llJoinedTopic.setSelected(true);
                            binding.llCreatedClub.setSelected(false);
                            binding.llCreatedTopic.setSelected(false);

                            break;
                    }


                    // For another user's page the header is filled from the response itself, with
                    // the same fallbacks that getMyInfo uses.
                    if (isOther) {
                        if (!TextUtils.isEmpty(this.bean.getBackground_url()))
                            LoadIamgeUtil.loadingImage(this.bean.getBackground_url(), binding.ivBackground);
                        else
                            binding.ivBackground.setImageResource(R.mipmap.pic_bg_personal);
                        LoadIamgeUtil.loadingImageWithDefault(this.bean.getAvatar_url(), binding.ivAvatar
                                , R.mipmap.ic_community_default_head);
                        binding.ivGender.setImageResource(this.bean.getGender() == 1 ? R.mipmap.ic_details_gender_02 : R.mipmap.ic_details_gender_01);
                        binding.tvName.setText(this.bean.getNick_name());
                        binding.tvIntro.setText(!TextUtils.isEmpty(bean.getSignature()) ? bean.getSignature() : "\u8fd9\u4e2a\u4eba\u5f88\u61d2\uff0c\u4ec0\u4e48\u90fd\u6ca1\u7559\u4e0b");
                        binding.tvCity.setText(!TextUtils.isEmpty(bean.getCity()) ? bean.getCity() : "\u672a\u8bbe\u7f6e");
                    } else {
                        getMyInfo();
                    }


                    // The button is selected when is_focus is 0 (not following); its text shows
                    // one label for is_focus 1 and the other label for any other value.
                    binding.tvFollowBtn.setSelected(this.bean.getIs_focus() == 0);
                    binding.tvFollowBtn.setText(this.bean.getIs_focus() == 1 ? "\u5df2\u5173\u6ce8" : "+ \u5173\u6ce8");


                    // Like, focus and fan counters come straight from the profile response.
                    binding.tvLikeCount.setText(String.valueOf(this.bean.getLike_total()));
                    binding.tvFocusCount.setText(String.valueOf(this.bean.getFocus_count()));
                    binding.tvFansCount.setText(String.valueOf(this.bean.getFans_count()));


                    // All six lists are cleared before refilling, so a refresh or an
                    // event-triggered reload never duplicates entries.
                    mCreatedClubData.clear();
                    mCreatedTopicData.clear();
                    mJoinedClubData.clear();
                    mJoinedTopicData.clear();
                    mClubData.clear();
                    mTopicData.clear();

                    // A null community array is treated as empty.
                    if (this.bean.getCreate_community() != null) {
                        for (RecommendCommunityBean community : this.bean.getCreate_community()) {
                            // Example: a create_community with two type-1 items and one type-2
                            // item gives mCreatedClubData two entries and mCreatedTopicData one.
                            if (community.getCommunity_type() == 1)
                                mCreatedClubData.add(community);
                            else mCreatedTopicData.add(community);
                        }
                    }
                    if (this.bean.getJoin_community() != null) {
                        for (RecommendCommunityBean community : this.bean.getJoin_community()) {
                            if (community.getCommunity_type() == 1)
                                mJoinedClubData.add(community);
                            else mJoinedTopicData.add(community);
                        }
                    }

                    // After onCommunityCreatedEvent the display lists take the created items and
                    // the created tabs become selected; the flag is then cleared so later reloads
                    // go back to joined data.
                    if (changeToCreateTab) {
                        mClubData.addAll(mCreatedClubData);
                        mTopicData.addAll(mCreatedTopicData);
                        clubAdapter.notifyDataSetChanged();
                        topicAdapter.notifyDataSetChanged();
                        binding.llJoinedTopic.setSelected(false);
                        binding.llJoinedClub.setSelected(false);
                        binding.llCreatedTopic.setSelected(true);
                        binding.llCreatedClub.setSelected(true);
                        changeToCreateTab = false;
                    } else {
                        // By default the joined items are displayed; tab selection is left as the
                        // layout switch set it.
                        mClubData.addAll(mJoinedClubData);
                        mTopicData.addAll(mJoinedTopicData);
                        clubAdapter.notifyDataSetChanged();
                        topicAdapter.notifyDataSetChanged();

                    }

                    // Each tab is shown only when its source list is non-empty, overriding the
                    // visibility the switch set.
                    binding.llJoinedClub.setVisibility(mJoinedClubData.size() > 0 ? View.VISIBLE : View.GONE);
                    binding.llJoinedTopic.setVisibility(mJoinedTopicData.size() > 0 ? View.VISIBLE : View.GONE);
                    binding.llCreatedClub.setVisibility(mCreatedClubData.size() > 0 ? View.VISIBLE : View.GONE);
                    binding.llCreatedTopic.setVisibility(mCreatedTopicData.size() > 0 ? View.VISIBLE : View.GONE);


                    // When nothing is joined but something was created, the created tab is clicked
                    // programmatically; its handler swaps data only if the tab is not already
                    // selected. Continuing the example with an empty join_community, the joined
                    // tabs are hidden, and in a coach mode llCreatedClub was just deselected, so
                    // the click fills mClubData with the two created clubs.
                    if (mJoinedClubData.size() == 0 && mCreatedClubData.size() > 0)
                        binding.llCreatedClub.performClick();
                    if (mJoinedTopicData.size() == 0 && mCreatedTopicData.size() > 0)
                        binding.llCreatedTopic.performClick();


                    // The divider shows when either topic tab is visible, and the whole
                    // club-and-topic frame is hidden when all four tabs are hidden.
                    binding.line.setVisibility((binding.llCreatedTopic.getVisibility() == View.GONE && binding.llJoinedTopic.getVisibility() == View.GONE)
                            ? View.GONE : View.VISIBLE);
                    binding.clubAndTopicFrame.setVisibility((binding.llJoinedClub.getVisibility() == View.GONE && binding.llJoinedTopic.getVisibility() == View.GONE
                            && binding.llCreatedClub.getVisibility() == View.GONE && binding.llCreatedTopic.getVisibility() == View.GONE) ?
                            View.GONE : View.VISIBLE);
                })
                .doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver());
    }

    /**
     * Fetches one page of this user's posts using pageIndex and pageSize, and updates the grid and
     * the post total.
     */
    private void getTopicsList() {

        communityController.getPostList(CommonPostListRequestBO.builder()
                .page_index(pageIndex)
                .page_size(pageSize)
                .user_uuid(id)
                .build())
                .doOnNext(bean -> dismmisLoadingDialog())
                .doOnNext(bean -> {
                    if (bean != null) {
                        // The post count shows the server's total, not mData.size, so it stays
                        // correct while pages are still unloaded. Page 1 replaces mData and later
                        // pages append to it.
                        binding.tvPostCount.setText(String.valueOf(bean.getTotal()));
                        if (pageIndex == 1) mData.clear();
                        mData.addAll(bean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                    // Example with pageSize 20 and 45 posts: pages 1 and 2 return 20 each, page 3
                    // returns 5, and load-more is turned off. A null response or null data also
                    // ends paging.
                    if (bean == null || bean.getData() == null || bean.getData().size() < pageSize) {
                        mAdapter.setEnableLoadMore(false);
                    }
                })
                .doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver<>());


    }

    /**
     * Toggles following for the profile shown. The target state is computed before the request
     * (is_focus 1 becomes 0, any other value becomes 1), and the same flag is sent; the bean and
     * the button change only after the request succeeds.
     */
    private void changeFollowStatus() {
        if (bean != null) {
            showLoadingDialog();
            int newFocusStatus = bean.getIs_focus() == 1 ? 0 : 1;
            communityController.changeFollowStatus(ChangeFollowStatusRequestBO.builder()
                    .focus_user_uuid(bean.getUuid())
                    .focus_flag(bean.getIs_focus() == 1 ? 0 : 1)
                    .build())
                    .doOnNext(s -> dismmisLoadingDialog())
                    .doOnNext(s -> {
                        bean.setIs_focus(newFocusStatus);
                        binding.tvFollowBtn.setSelected(bean.getIs_focus() != 1);
                        binding.tvFollowBtn.setText(bean.getIs_focus() == 1 ? "\u5df2\u5173\u6ce8" : "+ \u5173\u6ce8");
                    })
                    .doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver());
        }
    }

    /**
     * Calls dislike when is_like is 1 and like otherwise. The success handler reads is_like before
     * flipping it, so the count moves the right way: is_like 1 with a count of 10 becomes 0 with
     * 9, and is_like 0 with 10 becomes 1 with 11. The position captured at tap time is the one
     * passed to notifyItemChanged.
     */
    private void changeLikeStatus(int i) {
        PostBriefInfoBean bean = mData.get(i);
        showLoadingDialog();
        if (bean.getIs_like() == 1) {
            communityController.dislikeArticle(bean.getUuid()).doOnNext(s -> dismmisLoadingDialog())
                    .doOnNext(s -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like(bean.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(i);
                    }).doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver<>());

        } else {
            communityController.likeArticle(bean.getUuid()).doOnNext(s -> dismmisLoadingDialog())
                    .doOnNext(s -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like(bean.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(i);
                    }).doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver<>());

        }


    }


    /**
     * Upload configuration stored by initData and read by startCamera; it is null until that
     * request succeeds.
     */
    private AliOssModel aliOssModel;

    /**
     * Paths from the most recent album pick, replaced on each non-empty result.
     */
    List<String> picUris = new ArrayList<>();


    /**
     * Updates the avatar, signature and city from the cached login info when the avatar changes on
     * another screen, and only when the cached avatar URL is non-empty; name, gender and
     * background stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarChange(UserAvatarChangeEvent event) {
        UserInfoModel userInfo = MMKVManager.getUserInfo();

        if (userInfo != null && userInfo.getUser_vo() != null && !TextUtils.isEmpty(userInfo.getUser_vo().getAvatar_url())) {

            LoadIamgeUtil.loadingImageWithDefault(userInfo.getUser_vo().getAvatar_url(), binding.ivAvatar
                    , R.mipmap.ic_community_default_head);

            binding.tvIntro.setText(!TextUtils.isEmpty(userInfo.getUser_vo().getSignature()) ? userInfo.getUser_vo().getSignature() : "\u8fd9\u4e2a\u4eba\u5f88\u61d2\uff0c\u4ec0\u4e48\u90fd\u6ca1\u7559\u4e0b");
            binding.tvCity.setText(!TextUtils.isEmpty(userInfo.getUser_vo().getCity()) ? userInfo.getUser_vo().getCity() : "\u672a\u8bbe\u7f6e");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeChange(ArticleLikeChangeEvent event) {
        // Finds the first post whose uuid matches the event, copies its like state and count,
        // redraws only that row and stops; events for posts not loaded on this page are ignored.
        if (event != null && !TextUtils.isEmpty(event.uuid)) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                PostBriefInfoBean bean = mAdapter.getData().get(i);
                if (bean.getUuid().equals(event.uuid)) {
                    bean.setIs_like(event.isLike);
                    bean.setLike_count(event.likeCount);
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }

        }
    }


    /**
     * Reloads only the profile, not the posts; the flag makes that reload show the created tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCreatedEvent(CommunityCreatedOrJoinedEvent event) {
        changeToCreateTab = true;
        getPersonInfo();
    }

    /**
     * Resizes view_top only on notched screens. The height is the device-specific notch size when
     * SystemUiUtils detects that kind of notch, and isAddTopHeight() dp otherwise. This runs after
     * attachment because the root window insets are available only then.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (SystemUiUtils.isAndroidPNotchScreen(getWindow().getDecorView().getRootWindowInsets())) {
            View viewById = findViewById(R.id.view_top);
            int notchHeightInPAbove = SystemUiUtils.hasNotchInScreenAtHuawei(this) ?
                    SystemUiUtils.getNotchSizeAtHuawei(this) : DPUtils.dip2px(this, isAddTopHeight());
            viewById.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, notchHeightInPAbove));

        }
    }
}
