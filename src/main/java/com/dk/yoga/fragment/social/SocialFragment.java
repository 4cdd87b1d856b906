/*
 * Builds the community screen: an avatar, a camera button and a two-page ViewPager holding
 * recommend and follow fragments. Tab taps and page swipes both run through onClick, so the header
 * styling and the shown page stay in step. The inited flag, set at the end of initData, guards the
 * reload paths. EventBus handlers refresh the avatar, jump to the follow page after an article is
 * created, reload the avatar after login and keep a follow-article badge. That badge is computed
 * against a count stored in MMKVManager.
 */
package com.dk.yoga.fragment.social;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.tellazo.coach.activity.community.CreateArticleActivity;
import cn.tellazo.coach.activity.community.CreateArticleByCoachActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.CreateArticleFromSocialPageEvent;
import cn.tellazo.coach.event.FollowArticleCountChange;
import cn.tellazo.coach.event.UserAvatarChangeEvent;
import cn.tellazo.coach.fragment.CommunityFollowFragment;
import cn.tellazo.coach.fragment.CommunityRecommendFragment;
import cn.tellazo.coach.model.PersonPageDetailBean;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentSocialBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocialFragment extends BaseFragment<FragmentSocialBinding> implements View.OnClickListener {


    private CommunityFollowFragment followFragment;
    private CommunityRecommendFragment recommendFragment;
    private CommunityController communityController;
    /**
     * Becomes true only at the end of initData, after both child fragments and the pager adapter
     * exist. onHiddenChanged and refresh do nothing before that.
     */
    private boolean inited = false;


    @Override
    protected void initView() {
        UserInfoModel userInfoModel = MMKVManager.getUserInfo();
        if (userInfoModel != null) {
            // The avatar is loaded only when the cached user has a non-empty URL; otherwise the
            // layout's image stays.
            if (userInfoModel.getUser_vo() != null && !TextUtils.isEmpty(userInfoModel.getUser_vo().getAvatar_url())) {
                LoadIamgeUtil.loadingImageWithDefault(userInfoModel.getUser_vo().getAvatar_url(), databing.ivAvatar, R.mipmap.ic_community_default_head);
            }
        }
        // Starts with Recommend styled as selected, matching rlRecommend being selected and page 0
        // shown in initData.
        databing.tvRecommend.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initData() {
        communityController = new CommunityController();
        databing.ivAvatar.setOnClickListener(this);
        databing.ivCamera.setOnClickListener(this);
        databing.rlRecommend.setSelected(true);
        databing.rlFollow.setOnClickListener(this);
        databing.rlRecommend.setOnClickListener(this);
        databing.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reuse onClick for styling; its setCurrentItem call then targets the page
                // that is already shown.
                switch (position) {
                    case 0:
                        onClick(databing.rlRecommend);
                        break;
                    case 1:
                        onClick(databing.rlFollow);
                        // Posting the stored count itself makes the difference in
                        // onFollowArticleCountChange zero, which hides the follow badge once that
                        // page opens.
                        EventBus.getDefault().post(new FollowArticleCountChange(MMKVManager.getFollowArticleCount()));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(recommendFragment = new CommunityRecommendFragment());
        fragmentList.add(followFragment = new CommunityFollowFragment());
        // This order fixes the indices used throughout: page 0 is recommend and page 1 is follow.
        // The titles array has one entry per page.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, new String[]{"日课表", "周课表"});
        databing.vpView.setAdapter(fragmentAdapter);
        inited = true;
    }

    @Override
    public void onClick(View v) {
        // Only the avatar and camera branches use this; a null model, or an empty uuid for the
        // avatar, makes those clicks do nothing.
        MyInfoModel myInfoModel = MMKVManager.getMineUserInfo();
        switch (v.getId()) {
            case R.id.iv_avatar:
                if (myInfoModel != null && !TextUtils.isEmpty(myInfoModel.getUuid())) {
                    Intent intent = new Intent(getContext(), PersonPageActivity.class);
                    intent.putExtra("id", myInfoModel.getUuid());
                    getActivity().startActivity(intent);
                }
                return;
            case R.id.iv_camera:
                if (myInfoModel != null) {
                    Intent intent;
                    // Users with is_coach 1 and a coach_status other than 2 open the coach editor;
                    // everyone else, including is_coach 1 with status 2, opens the regular editor.
                    if (myInfoModel.getIs_coach() == 1 && myInfoModel.getCoach_status() != 2) {
                        intent = new Intent(getContext(), CreateArticleByCoachActivity.class);
                    } else {
                        intent = new Intent(getContext(), CreateArticleActivity.class);
                    }
                    intent.putExtra("fromSocialPage", true);
                    getActivity().startActivity(intent);
                }
                return;
            // The two tab branches mirror each other. The chosen label becomes 16sp, bold and
            // black, and the other becomes 14sp, plain and #FF8F99A3; then the pager moves to the
            // matching page.
            case R.id.rl_recommend:
                databing.rlFollow.setSelected(false);
                databing.rlRecommend.setSelected(true);
                databing.tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                databing.tvFollow.getPaint().setFakeBoldText(false);
                databing.tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                databing.tvRecommend.getPaint().setFakeBoldText(true);
                databing.tvFollow.setTextColor(Color.parseColor("#FF8F99A3"));
                databing.tvRecommend.setTextColor(Color.parseColor("#000000"));
                databing.vpView.setCurrentItem(0);
                return;
            case R.id.rl_follow:
                databing.rlFollow.setSelected(true);
                databing.rlRecommend.setSelected(false);
                databing.tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                databing.tvFollow.getPaint().setFakeBoldText(true);
                databing.tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                databing.tvRecommend.getPaint().setFakeBoldText(false);
                databing.tvFollow.setTextColor(Color.parseColor("#000000"));
                databing.tvRecommend.setTextColor(Color.parseColor("#FF8F99A3"));
                databing.vpView.setCurrentItem(1);
                return;
            default:
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && inited) {
            if (recommendFragment != null) {
                recommendFragment.refresh();
            }
            if (followFragment != null) {
                followFragment.refresh();
            }
        }
    }

    /**
     * Lets the host reload both pages, behind the same guard as onHiddenChanged.
     */
    public void refresh() {
        if (inited) {
            if (recommendFragment != null) {
                recommendFragment.refresh();
            }
            if (followFragment != null) {
                followFragment.refresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarChange(UserAvatarChangeEvent event) {
        UserInfoModel userInfoModel = MMKVManager.getUserInfo();
        if (userInfoModel != null) {
            if (userInfoModel.getUser_vo() != null && !TextUtils.isEmpty(userInfoModel.getUser_vo().getAvatar_url())) {
                LoadIamgeUtil.loadingImage(userInfoModel.getUser_vo().getAvatar_url(), databing.ivAvatar);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateArticleFromSocialPage(CreateArticleFromSocialPageEvent event) {
        if (databing.vpView != null) {
            databing.vpView.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        // Logout events are ignored. The loading dialog is closed on both success and error, and
        // on success the first doOnNext closes it before the avatar loads.
        if (event.isLogin()) {
            communityController.getPersonInfo()
                    .doOnNext(new Consumer<PersonPageDetailBean>() {
                        @Override
                        public void accept(PersonPageDetailBean personPageDetailBean) throws Throwable {
                            dismmisLoadingDialog();
                        }
                    })
                    .doOnNext(new Consumer<PersonPageDetailBean>() {
                        @Override
                        public void accept(PersonPageDetailBean personPageDetailBean) throws Throwable {
                            LoadIamgeUtil.loadingImageWithDefault(personPageDetailBean.getAvatar_url(), databing.ivAvatar, R.mipmap.ic_community_default_head);
                        }
                    })
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            dismmisLoadingDialog();
                        }
                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowArticleCountChange(FollowArticleCountChange change) {
        // The badge counts follow articles above the stored count. For example, stored 10 and
        // count 15 show "5", while count 150 gives 140 and shows "99+"; a zero or negative
        // difference hides the badge.
        int followArticleCount = MMKVManager.getFollowArticleCount();
        int r = change.count - followArticleCount;
        if (r > 0) {
            databing.tvFollowNum.setText(r > 99 ? "99+" : "" + (change.count - followArticleCount));
            databing.tvFollowNum.setVisibility(View.VISIBLE);
        } else {
            databing.tvFollowNum.setVisibility(View.GONE);
        }
        // Storing the new count means a repeated event yields zero. The raw difference, possibly
        // zero or negative, is then passed to the host, which must be a MainActivity or the cast
        // fails.
        MMKVManager.saveFollowArticleCount(change.count);
        ((MainActivity) getActivity()).setFollowArticleCount(r);

    }
}
