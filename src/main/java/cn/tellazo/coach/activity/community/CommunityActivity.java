/*
 * Shows one community's detail page, identified by the "id" extra, and lets the user share it,
 * join or leave it, open its members, post in it, or (as its staff owner) edit or delete it. Each
 * load goes through CommunityController.getCommunityDetail: the result is stored in bean, and
 * setViews redraws the header from it. The first load also builds three CommunityArticleFragment
 * tabs, which a pull-to-refresh reloads together with the header. Join, leave and delete requests
 * update bean and the views in place and post CommunityCreatedOrJoinedEvent, while two EventBus
 * handlers re-fetch the header after member removals and community updates.
 */
package cn.tellazo.coach.activity.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.CommunityUpdateEvent;
import cn.tellazo.coach.event.MemberDeletedEvent;
import cn.tellazo.coach.fragment.CommunityArticleFragment;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.CommunityDetailPageBean;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.utils.AlertDialogUtils;
import cn.tellazo.coach.utils.BlurBitmap;

import com.bumptech.glide.Glide;
import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityCommunityBinding;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.SystemUiUtils;
import com.dk.yoga.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityActivity extends BaseActivity<ActivityCommunityBinding> {

    /**
     * Created in initData before the first request, so every network call here assumes initData
     * has run.
     */
    CommunityController communityController;
    /**
     * Current user's uuid from the cached user info; it stays null when nothing is cached, and
     * then every owner check that uses it is false.
     */
    private String myUuid;
    /**
     * Community uuid from the launching intent; sent with every detail, join, delete and member
     * request and passed on to the article fragments.
     */
    String id;
    /**
     * Latest community detail; null until the first request succeeds, which is why most click
     * handlers return early on null.
     */
    CommunityDetailPageBean bean;
    /**
     * Holds the three article tabs in order; refreshPage casts each entry, so only
     * CommunityArticleFragment instances may be added.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected int isAddTopHeight() {
        // Also used as a dp height: onAttachedToWindow converts it to pixels for the top spacer on
        // notch screens that are not Huawei.
        return 35;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // Pull-to-refresh reloads both the header and every article tab through refreshPage.
        binding.swipeView.setOnRefreshListener(() -> {
            refreshPage();
        });
        // A limit of 3 keeps all three article tabs alive, so switching tabs does not rebuild or
        // reload them.
        binding.vpView.setOffscreenPageLimit(3);
        // The offset is 0 when the app bar is fully expanded and grows negative as it collapses.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
            // Pull-to-refresh is only enabled at offset 0, so a downward drag inside a partly
            // collapsed header expands it instead of starting a refresh.
            binding.swipeView.setEnabled(i == 0);
            // Past 100 px of collapse the toolbar turns white and the icons switch to dark
            // versions. For example, an offset of -150 gives abs 150 > 100, so the background is
            // white; at -80 it stays transparent with white icons.
            binding.toolbar.setBackgroundResource(Math.abs(i) > 100 ? R.color.white : R.color.transparent);
            binding.ivBack.setImageResource(Math.abs(i) > 100 ? R.mipmap.ic_goback_black : R.mipmap.ic_goback_white);
            binding.ivShare.setImageResource(Math.abs(i) > 100 ? R.mipmap.ic_share_circle_black : R.mipmap.ic_share_circle_white);
        });
    }

    @Override
    protected void initData() {
        UserInfoModel model = MMKVManager.getUserInfo();
        if (model != null) {
            myUuid = model.getUser_uuid();
        }
        communityController = new CommunityController();
        loadData();
    }

    private void loadData() {
        // The loading dialog is closed by the first doOnNext on success or by doOnError on
        // failure.
        showLoadingDialog();
        communityController.getCommunityDetail(id)
                .doOnNext(student -> dismmisLoadingDialog())
                .doOnNext(communityDetailPageBean -> {
                    // The detail must be stored before setViews runs, because setViews reads only
                    // bean.
                    bean = communityDetailPageBean;
                    setViews();

                    /* -- -- -- -- --文章栏目- -- -- -- --*/
                    String[] tabLabels = new String[]{"最新", "热门", "精华"};
                    // The cached user is read again here rather than relying on myUuid.
                    UserInfoModel model = MMKVManager.getUserInfo();
                    // This compares the staff uuid against the cached user. A missing cached user
                    // or staff uuid means no management rights, as in the other ownership checks
                    // in this class.
                    boolean canManage = model != null && !TextUtils.isEmpty(this.bean.getStaff_user_uuid()) && this.bean.getStaff_user_uuid().equals(model.getUser_uuid());
                    //三个fragment
                    fragmentList.add(CommunityArticleFragment.newInstance("new", id, canManage, false));
                    fragmentList.add(CommunityArticleFragment.newInstance("hot", id, canManage, false));
                    fragmentList.add(CommunityArticleFragment.newInstance("essence", id, canManage, false));

                    FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabLabels);
                    binding.vpView.setAdapter(fragmentAdapter);
                    // Binding the tab strip to the pager creates one tab per adapter title; tab 0
                    // is then selected explicitly.
                    binding.xtab.setupWithViewPager(binding.vpView);
                    binding.xtab.getTabAt(0).select();

                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    private void refreshPage() {
        // Unlike loadData, no loading dialog is shown, because the swipe spinner already shows
        // progress.
        communityController.getCommunityDetail(id)
                .doOnNext(communityDetailPageBean -> {
                    bean = communityDetailPageBean;
                    setViews();
                    // The refresh spinner is stopped on success and on error.
                    binding.swipeView.setRefreshing(false);
                })
                .doOnError(throwable -> {
                    binding.swipeView.setRefreshing(false);
                })
                .subscribe(new EmptyObserver());
        // The tab refreshes start right after the detail request is subscribed, without waiting
        // for its result.
        for (Fragment fragment : fragmentList) {
            CommunityArticleFragment communityArticleFragment = (CommunityArticleFragment) fragment;
            communityArticleFragment.refresh();
        }
    }

    @Override
    protected void onClick() {
        //分享
        binding.ivShare.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            // Share opens the QR code screen with the community name, staff name, image and id
            // taken from the loaded detail.
            Intent shareIntent = new Intent(CommunityActivity.this, QRCodeActivity.class);
            shareIntent.putExtra("invite_code", "");
            shareIntent.putExtra("name", bean.getCommunity_name());
            shareIntent.putExtra("userName", bean.getCoach_name());
            shareIntent.putExtra("avatar", bean.getCommunity_img());
            shareIntent.putExtra("id", id);
            startActivity(shareIntent);

        });
        //个人主页
        binding.llPersonPageFrame.setOnClickListener(view -> {
            //社团编辑
            if (!TextUtils.isEmpty(myUuid) && myUuid.equals(bean.getStaff_user_uuid())) {
                List<BottomDialogOptionBean> list = new ArrayList<>();
                list.add(new CommunityEditOptionBean("修改"));
                list.add(new CommunityEditOptionBean("删除"));
                AlertDialogUtils.showBottomDialog(this, list, true, bottomDialogOptionBean -> {
                    String select = bottomDialogOptionBean.getText();
                    switch (select) {
                        case "修改":
                            // Type 1 opens CreateCommunityActivity for the existing community
                            // uuid.
                            Intent intent = new Intent(CommunityActivity.this, CreateCommunityActivity.class);
                            intent.putExtra("id", bean.getUuid());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            break;
                        case "删除":
                            // Only the confirm callback deletes; the cancel callback does nothing.
                            AlertDialogUtils.confirmDialog("是否要删除", "删除后内容不能恢复", "狠心删除", "  再想想  ",
                                    CommunityActivity.this, () -> deleteCommunity(), () -> {
                                    });

                            break;
                    }
                });
            }
            else {
                //他人主页
                Intent intent = new Intent(this, PersonPageActivity.class);
                intent.putExtra("id", bean.getStaff_user_uuid());
                startActivity(intent);
            }
        });

        //关注
        binding.llFollowBtn.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            // A user who has not joined joins at once; a member must pick the leave option from a
            // bottom menu first, and both paths toggle through changeFollowStatus.
            if (bean.getIs_join() == 0) {
                changeFollowStatus();
            }
            else {
                List<BottomDialogOptionBean> list = new ArrayList<>();
                list.add(new CommunityEditOptionBean("退出社团"));
                AlertDialogUtils.showBottomDialog(this, list, true, bottomDialogOptionBean -> {
                    String select = bottomDialogOptionBean.getText();
                    switch (select) {
                        case "退出社团":
                            changeFollowStatus();
                            break;
                    }
                });
            }

        });

        binding.llMembersFrame.setOnClickListener(view -> {
            UserInfoModel model = MMKVManager.getUserInfo();


            // Management rights are granted only when both uuids are present and equal; otherwise
            // the member list opens with canManage false.
            boolean canManage = false;

            if (model != null && bean != null) {
                if (!TextUtils.isEmpty(bean.getStaff_user_uuid()) && !TextUtils.isEmpty(model.getUser_uuid())) {
                    if (model.getUser_uuid().equals(bean.getStaff_user_uuid())) {
                        canManage = true;
                    }
                }
            }
            Intent intent = new Intent(CommunityActivity.this, MemberListActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("canManage", canManage);
            startActivity(intent);
        });

        //camera
        binding.ivCameraBtn.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            // Members go straight to article creation; non-members are asked to join first.
            if (bean.getIs_join() == 1) {
                toCreateArticle();
            }
            else {
                AlertDialogUtils.confirmDialog("温馨提示", "加入社团后才能发帖哦\n是否加入社团", "残忍拒绝", "      好      ",
                        CommunityActivity.this, null, new AlertDialogUtils.CallBack() {
                            @Override
                            public void run() {
                                showLoadingDialog();
                                Map<String, String> data = new HashMap<>();
                                data.put("community_uuid", id);
                                data.put("join_flag", "1");
                                communityController.changeJoinStatus(data)
                                        .doOnNext(studentList -> dismmisLoadingDialog())
                                        .doOnNext(studentList -> {
                                            // The join is applied locally instead of re-fetching:
                                            // is_join becomes 1 and the count goes up by one, for
                                            // example from 5 to 6.
                                            bean.setIs_join(1);
                                            bean.setMember_count(bean.getMember_count() + 1);
                                            binding.llFollowBtn.setSelected(bean.getIs_join() == 0);
                                            binding.tvFollowStatus.setText(bean.getIs_join() == 1 ? "已关注" : "加入");
                                            binding.ivFollowPlus.setVisibility(bean.getIs_join() == 0 ? View.VISIBLE : View.GONE);
                                            binding.tvMemberCount.setText(bean.getMember_count() + "人已加入");
                                            toCreateArticle();
                                        })
                                        .doOnError(throwable -> {
                                            dismmisLoadingDialog();
                                        })
                                        .subscribe(new EmptyObserver());

                            }
                        });
            }

        });
    }

    final void toCreateArticle() {
        Intent intent = null;
        // Nothing opens when no cached profile info exists.
        MyInfoModel userInfo = MMKVManager.getMineUserInfo();
        if (userInfo != null) {
            //教练
            if (userInfo.getIs_coach() == 1 && userInfo.getCoach_status() != 2) {
                intent = new Intent(CommunityActivity.this, CreateArticleByCoachActivity.class);

            }
            //用户
            else {
                intent = new Intent(CommunityActivity.this, CreateArticleActivity.class);

            }

            // The editor receives only the uuid and name of this community, wrapped in a
            // RecommendCommunityBean.
            RecommendCommunityBean community = new RecommendCommunityBean();
            community.setUuid(bean.getUuid());
            community.setCommunity_name(bean.getCommunity_name());
            intent.putExtra("community", community);
            startActivity(intent);
        }


    }

    private void setViews() {
        //背景
        if (!TextUtils.isEmpty(bean.getCommunity_img())) {
            String image = bean.getCommunity_img();
            // A relative image path gets a fixed host prefix; values already starting with http,
            // in any case, are used as they are.
            if (!image.toLowerCase().startsWith("http")) {
                image = "https://images.example/" + image;
            }
            initNetWorkImage(image);
        }
        binding.tvMemberCount.setText(bean.getMember_count() + "人已加入");
        // The leading spaces indent the first line of the introduction; a null or empty
        // introduction leaves only the spaces.
        binding.tvIntro.setText("            " + (!TextUtils.isEmpty(bean.getCommunity_introduction()) ? bean.getCommunity_introduction() : ""));

        binding.llFollowBtn.setSelected(bean.getIs_join() == 0);

        UserInfoModel model = MMKVManager.getUserInfo();
        if (model != null) {
            // The join button is hidden from the community's own staff member and left visible
            // when the cached user is missing.
            binding.llFollowBtn.setVisibility(!TextUtils.isEmpty(bean.getStaff_user_uuid()) && !TextUtils.isEmpty(model.getUser_uuid()) && bean.getStaff_user_uuid().equals(model.getUser_uuid()) ? View.GONE : View.VISIBLE);
        }

        binding.ivFollowPlus.setVisibility(bean.getIs_join() == 0 ? View.VISIBLE : View.GONE);
        binding.tvFollowStatus.setText(bean.getIs_join() == 1 ? "已加入" : "加入");
        // The same ownership test as the click handler picks the button label, so the label
        // matches what a tap does.
        binding.tvPersonPageBtn.setText(!TextUtils.isEmpty(myUuid) && myUuid.equals(bean.getStaff_user_uuid()) ? "编辑社区" : "个人主页");
        binding.tvTitle.setText(bean.getCommunity_name());

        //logo
        LoadIamgeUtil.loadingImage(bean.getCommunity_img(), binding.ivLogo);
        //社长
        binding.tvName.setText(bean.getCoach_name());
        LoadIamgeUtil.loadingImageWithDefault(bean.getCoach_avatar(), binding.ivAvatar, R.mipmap.ic_community_default_head);

        //成员头像
        binding.ivAvatar1.setVisibility(View.GONE);
        binding.ivAvatar2.setVisibility(View.GONE);
        binding.ivAvatar3.setVisibility(View.GONE);
        if (bean.getMembers() != null) {
            try {
                // Only the first three members are shown. With 2 members, slots 1 and 2 become
                // visible and slot 3 stays hidden.
                for (int i = 0; i < bean.getMembers().size(); i++) {
                    if (i == 0) {
                        binding.ivAvatar1.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getMembers().get(0).getUser_vo().getAvatar_url(), binding.ivAvatar1, R.mipmap.ic_community_default_head);
                    }
                    else if (i == 1) {
                        binding.ivAvatar2.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getMembers().get(1).getUser_vo().getAvatar_url(), binding.ivAvatar2, R.mipmap.ic_community_default_head);
                    }
                    else if (i == 2) {
                        binding.ivAvatar3.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getMembers().get(2).getUser_vo().getAvatar_url(), binding.ivAvatar3, R.mipmap.ic_community_default_head);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void deleteCommunity() {
        communityController.deleteCommunity(id)
                .doOnNext(studentList -> dismmisLoadingDialog())
                .doOnNext(studentList -> {
                    ToastUtils.toastMessage("删除成功！");
                    // The finish is delayed by 500 ms so the success toast appears before the
                    // screen closes.
                    binding.tvPersonPageBtn.postDelayed(() -> {
                        finish();
                    }, 500);

                    // Posted on success only, for any subscriber that keeps a list of joined or
                    // created communities.
                    EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                })
                .doOnError(throwable -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver());
    }

    private Bitmap background;

    private void changeFollowStatus() {
        showLoadingDialog();
        Map<String, String> data = new HashMap<>();
        data.put("community_uuid", id);
        // The flag sent is the opposite of the current state: "1" to join when is_join is 0, "0"
        // to leave otherwise.
        data.put("join_flag", bean.getIs_join() == 0 ? "1" : "0");
        communityController.changeJoinStatus(data)
                .doOnNext(studentList -> dismmisLoadingDialog())
                .doOnNext(studentList -> {
                    // After success the state is flipped locally and the count follows it. For
                    // example, is_join 1 with 10 members becomes is_join 0 with 9.
                    bean.setIs_join(bean.getIs_join() == 0 ? 1 : 0);
                    bean.setMember_count(bean.getIs_join() == 1 ? bean.getMember_count() + 1 : bean.getMember_count() - 1);
                    binding.llFollowBtn.setSelected(bean.getIs_join() == 0);
                    binding.tvFollowStatus.setText(bean.getIs_join() == 1 ? "已关注" : "加入");
                    binding.ivFollowPlus.setVisibility(bean.getIs_join() == 0 ? View.VISIBLE : View.GONE);
                    binding.tvMemberCount.setText(bean.getMember_count() + "人已加入");

                    EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                })
                .doOnError(throwable -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver());
    }

    public void initNetWorkImage(String url) {
        String imgUrl = url;
        // Only URLs ending in .png, .jpg or .jpeg are blurred into the background; other URLs
        // leave it unchanged.
        if (imgUrl.toLowerCase().endsWith(".png") || imgUrl.toLowerCase().endsWith(".jpg") || imgUrl.toLowerCase().endsWith(".jpeg")) {


            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... voids) {
                    // Glide's get() blocks, so it runs in doInBackground; a failed load returns
                    // null and is skipped in onPostExecute.
                    Bitmap bitmap = null;
                    try {
                        bitmap = Glide.with(CommunityActivity.this)
                                .asBitmap()
                                .load(imgUrl)
                                .submit(360, 480)
                                .get();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    if (bitmap != null) {
                        // Blurring and setting the image run in onPostExecute on the main thread;
                        // a null blur result leaves the old background.
                        Bitmap blurred = BlurBitmap.blur(CommunityActivity.this, bitmap);
                        if (blurred != null) {
                            binding.ivBackground.setImageBitmap(blurred);
                        }
                    }
                }
            }.execute();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberDeleted(MemberDeletedEvent event) {
        // A removed member changes the count and avatars, so the header and tabs are reloaded as
        // in pull-to-refresh.
        refreshPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(CommunityUpdateEvent event) {
        // Only the header is reloaded for a community update; the article tabs are not refreshed,
        // and errors are ignored.
        communityController.getCommunityDetail(id)
                .doOnNext(communityDetailPageBean -> {
                    bean = communityDetailPageBean;
                    setViews();
                    binding.swipeView.setRefreshing(false);
                })
                .doOnError(throwable -> {
                })
                .subscribe(new EmptyObserver());
    }


    @Override
    protected boolean isEventBus() {
        // Tells the base class this screen uses EventBus, which the two @Subscribe handlers above
        // need.
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Video playback from the tabs pauses with the activity and resumes muted; all players are
        // released when it is destroyed.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.instance().setNeedMute(true);
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The top spacer is resized only on notch screens: it uses the Huawei-reported notch
        // height where available, and otherwise isAddTopHeight (35 dp) converted to pixels.
        if (SystemUiUtils.isAndroidPNotchScreen(getWindow().getDecorView().getRootWindowInsets())) {//有刘海屏
            View view = findViewById(R.id.view_top);
            int notchSize = 0;//刘海屏高度
            if (SystemUiUtils.hasNotchInScreenAtHuawei(this)) {
                notchSize = SystemUiUtils.getNotchSizeAtHuawei(this);
            }
            else {
                notchSize = DPUtils.dip2px(this, isAddTopHeight());
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, notchSize);
            view.setLayoutParams(params);
        }
    }
}
