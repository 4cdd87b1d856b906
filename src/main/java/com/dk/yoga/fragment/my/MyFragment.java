/*
 * Shows the logged-in user's profile page and opens native screens or in-app web pages from its
 * entries. The profile shows the name, avatar, invite code, collection, fan and follow counts and
 * a VIP badge. Profile data flows through getMyMine. The mine response fills the views and is
 * stored, then the reminder-config response saves two notification switches, and then the
 * invite-rule text is fetched. getMyMine runs from initData, from setUserVisibleHint, from a
 * login-state event and from every resume after the first, in each case only while logged in. When
 * logged out, the views are reset to blanks and zero counts.
 */
package com.dk.yoga.fragment.my;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.model.InviteRuleBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.classroom.TeacheClassCouseListActivity;
import com.dk.yoga.activity.couse.have.HaveCouseActivity;
import com.dk.yoga.activity.my.MyVideoCouseActivity;
import com.dk.yoga.activity.my.SettingsActivity;
import com.dk.yoga.activity.my.UserFansActivity;
import com.dk.yoga.activity.other.ScanActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentMyBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.PermissionsUtils;
import com.dk.yoga.util.ToastUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<FragmentMyBinding> {

    /**
     * Created in initData; every request method in this class calls through it.
     */
    private MyController myController;
    /**
     * Set from each mine response and handed to the invite-code dialog.
     */
    private String inviteCodeUrl;

    /**
     * Null until a mine response arrives; the invite tap does nothing while this is null or empty.
     */
    private String inviteCode;
    /**
     * Rule text from getInviteRuleDetail; it stays null if that request fails, and the dialog
     * receives it as is.
     */
    private String inviteRuleDetail;
    /**
     * True only until the first onResume, which clears it and returns without reloading.
     */
    private boolean isFrist = true;

    @Override
    protected void initView() {
        super.initView();
        // The VIP-card entry and its divider follow the stored view config; with no stored config,
        // both keep the visibility set in the layout.
        ViewConfigBO viewShowConfig = MMKVManager.getViewShowConfig();
        if (viewShowConfig != null) {
            if (viewShowConfig.isShowBuyVipCard()) {
                databing.llBuyVipCard.setVisibility(View.VISIBLE);
                databing.lineBuyVipCard.setVisibility(View.VISIBLE);
            } else {
                databing.llBuyVipCard.setVisibility(View.GONE);
                databing.lineBuyVipCard.setVisibility(View.GONE);
            }
        }

        // The scan icon and invite-code views start hidden; INVISIBLE on the two text views keeps
        // their space in the layout, while GONE removes the others.
        databing.ivSane.setVisibility(View.GONE);
        databing.tvYqmCode.setVisibility(View.GONE);
        databing.tvYqm.setVisibility(View.INVISIBLE);
        databing.tvCopy.setVisibility(View.INVISIBLE);

        // 隐藏积分入口
        databing.tvIntegral.setVisibility(View.GONE);
        databing.llToMall.setVisibility(View.GONE);
    }

    @Override
    protected void onClick() {
        // Appends the stored city, longitude and latitude as query parameters, e.g. city Hangzhou,
        // 120.1, 30.2 gives ?city=Hangzhou&long=120.1&lat=30.2.
        databing.llHealthDocument.setOnClickListener(v -> {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?city=" + MMKVManager.getLocationCity());
            stringBuilder.append("&long=" + MMKVManager.getLongitude());
            stringBuilder.append("&lat=" + MMKVManager.getLatitude());

            String url = "https://m.studio.example/pagesA/hardware/city" + stringBuilder.toString();
            WebViewActivity.start(getContext(), url, "健康档案");
        });



        // Returning true consumes the long press, so the avatar's click listener does not also
        // fire for it.
        databing.ivUserIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // A long press on the user name runs the VIP-card purchase entry's click listener, opening
        // the same page as tapping that entry.
        databing.tvUserName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                databing.llBuyVipCard.performClick();
                return true;
            }
        });

        databing.ivSane.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // Opens the scanner at once when the camera is already granted, otherwise asks
                // first.
                requestPermissions(); //申请权限
            }
        });

        databing.ivNotice.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // Adds the stored store UUID as the uuid query parameter.
                String url = "https://m.studio.example/pages/mine/notice/index" + "?uuid=" + MMKVManager.getStoreUUid();
                WebViewActivity.start(view.getContext(), url, "公告列表");
            }
        });

        databing.llCocle.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                String url = "https://m.studio.example/pages/mine/collect/index";
                WebViewActivity.start(getContext(), url, "收藏");
            }
        });

        databing.llFans.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // The fans and follow entries open the same screen with the same title; only
                // from_tag differs, 1 here and 0 for the follow entry.
                Bundle bundle = new Bundle();
                bundle.putString("user_name_key", "粉丝关注");
                bundle.putInt("from_tag", 1);
                toActivity(UserFansActivity.class, bundle, -1);
            }
        });

        databing.llFocus.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("user_name_key", "粉丝关注");
                bundle.putInt("from_tag", 0);
                toActivity(UserFansActivity.class, bundle, -1);
            }
        });

        databing.llToMyVideo.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                toActivity(MyVideoCouseActivity.class, -1);
            }
        });

        databing.llSubCouse.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                toActivity(HaveCouseActivity.class, -1);
            }
        });

        databing.llToTeacherClass.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                toActivity(TeacheClassCouseListActivity.class, -1);
            }
        });

        databing.ivSettings.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                toActivity(SettingsActivity.class, -1);
            }
        });

        databing.tvCopy.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // Copies the text currently shown in the invite-code view, not the inviteCode
                // field, so it gets whatever setMyInfo or the setUserInfo fallback last wrote
                // there.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Simple test", databing.tvYqmCode.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.toastMessage("复制成功！");
            }
        });

        databing.tvVipCard.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                WebViewActivity.start(getContext(), "https://m.studio.example/pages/mine/vip/index", "会员卡");
            }
        });

        databing.tvYhj.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // location{city/long/lat}
                String url = "https://m.studio.example/pages/mine/coupon/index" + "?lat=" + MMKVManager.getLatitude()
                        + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity();
                // The coupon page takes the same three location values as the health page, but in
                // lat, long, city order.
                WebViewActivity.start(getContext(), url, "优惠券");
            }
        });

        databing.tvEarnings.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                String leaderBuyUrl = "https://m.studio.example/pages/mine/distribution/index";
                WebViewActivity.start(getContext(), leaderBuyUrl, "分销收益");
            }
        });

        databing.llSubCouse.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                toActivity(HaveCouseActivity.class, -1);
            }
        });

        databing.llAllOrder.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                String allOrderUrl = "https://m.studio.example/pages/mine/all-order";
                WebViewActivity.start(getContext(), allOrderUrl, "全部订单");
            }
        });
        databing.llBuyVipCard.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // Same lat, long, city query as the coupon page, built from the stored location at
                // the moment of the tap.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("?lat=" + MMKVManager.getLatitude());
                stringBuilder.append("&long=" + MMKVManager.getLongitude());
                stringBuilder.append("&city=" + MMKVManager.getLocationCity());

                String url = "https://m.studio.example/pages/mine/vip-pay/index" + stringBuilder.toString();
                WebViewActivity.start(getContext(), url, "购买会员卡");
            }
        });

        databing.llToFx.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("?lat=" + MMKVManager.getLatitude());
                stringBuilder.append("&long=" + MMKVManager.getLongitude());
                stringBuilder.append("&city=" + MMKVManager.getLocationCity());

                String url = "https://m.studio.example/pages/mine/retail/index" + stringBuilder.toString();
                WebViewActivity.start(getContext(), url, "我要分销");
            }
        });

        databing.llToTeacherClass.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                WebViewActivity.start(getContext(), "https://m.studio.example/pages/mine/class/index", "我的名师教培班");
            }
        });

        databing.llToMyExperienceCouse.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                WebViewActivity.start(getContext(), "https://m.studio.example/pages/mine/apply/index", "我的体验课");
            }
        });

        databing.llToQuery.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                WebViewActivity.start(getContext(), "https://m.studio.example/pages/mine/certificate/index", "证书查询");
            }
        });

        databing.ivUserIcon.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                Intent intent = new Intent(getContext(), PersonPageActivity.class);
                // getUserInfo() is dereferenced directly, so this tap needs stored user info.
                intent.putExtra("id", MMKVManager.getUserInfo().getUser_uuid());
                startActivity(intent);
            }
        });

        databing.tvYqm.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                // The avatar comes from stored user info, while the code and its URL come from the
                // last mine response.
                if (!TextUtils.isEmpty(inviteCode)) {
                    String serverImageUrl = MMKVManager.getUserInfo().getUser_vo().getAvatar_url();
                    AlertDialogUtils.showMyCode(MyFragment.this.getActivity(), serverImageUrl, inviteCodeUrl, inviteCode, inviteRuleDetail);
                }
            }
        });

        databing.tvIntegral.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                // Reads the stored mall config directly, so a stored config is required here.
                String points_order_url = MMKVManager.getMaillConfig().getPoints_order_url();
                WebViewActivity.start(getContext(),
                        points_order_url,
                        "积分订单", true, true);
            }
        });

        databing.llToMall.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {

                // Without a stored mall config the tap does nothing.
                if(MMKVManager.getMaillConfig()!=null){
                    String points_home_url = MMKVManager.getMaillConfig().getPoints_home_url();
                    WebViewActivity.start(getContext(),
                            points_home_url,
                            "积分商城", true, true);
                }

            }
        });
    }

    @Override
    protected void initData() {
        myController = new MyController();
        // Logged-out users get no request here; their views keep layout defaults until
        // setUserVisibleHint or a login event resets them.
        if (MMKVManager.isLogin()) {
            getMyMine(); //获取数据
        }
    }

    private void getInviteRuleDetail() {
        // On success the rule text is stored; on failure the invite-code view is rewritten from
        // stored user info.
        myController.getInviteRuleDetail().subscribe(this::setInviteRuleDetail, this::onInviteRuleDetailError);
    }

    private void setInviteRuleDetail(InviteRuleBean inviteRuleBean) throws Throwable {
        this.inviteRuleDetail = inviteRuleBean.content;
    }

    private void onInviteRuleDetailError(Throwable thr) throws Throwable {
        // Falls back to the invite code kept in stored user info.
        setUserInfo(MMKVManager.getUserInfo());
    }

    private void setUserInfo(UserInfoModel model) {
        // Overwrites any code that setMyInfo wrote into this view.
        databing.tvYqmCode.setText(model.getUser_vo().getInvite_code());
    }

    private void getMyMine() {
        // The steps run in order for each item: show the profile, switch to the reminder-config
        // request, save the switches, and then request the invite rules. An error in mine or
        // remindConfig skips every later step and reaches the EmptyObserver.
        myController.mine()
                .doOnNext((model) -> {
                    setMyInfo(model);
                })
                .flatMap(model -> myController.remindConfig().map(response -> response.getData()))
                .doOnNext(config -> {
                    // Only a value of exactly 1 turns a switch on; 0 or any other value stores it
                    // as off.
                    boolean open = config.getIs_remind_user()==1;
                    MMKVManager.changeUserMessageSwitch(open);
                    boolean openCourse = config.getIs_remind_course()==1;
                    MMKVManager.changeUserCouseMessageSwitch(openCourse);
                })
                .doOnNext(model -> {
                    // Runs once per reminder-config item, after both switches are saved.
                    getInviteRuleDetail();
                })
                .subscribe(new EmptyObserver<>());
    }

    private void setMyInfo(MyInfoModel model) {
        // The model is persisted before any view is touched.
        MMKVManager.saveMineUserInfo(model);
        databing.tvUserName.setText(model.getNick_name());
        // A null or empty URL shows the default head image; otherwise the image is loaded with
        // that same image as its fallback.
        if (TextUtils.isEmpty(model.getAvatar_url())) {
            databing.ivUserIcon.setImageResource(R.mipmap.ic_head);
        } else {
            LoadIamgeUtil.loadingLocalImage(model.getAvatar_url(), databing.ivUserIcon, R.mipmap.ic_head);
        }
        // Re-shows the avatar that the logged-out reset makes invisible.
        databing.ivUserIcon.setVisibility(View.VISIBLE);

        // These two fields feed the invite-code dialog opened from tvYqm.
        inviteCodeUrl = model.getInvite_code_url();
        inviteCode = model.getUser_invite_code();
        databing.tvYqmCode.setText(model.getUser_invite_code());

        // Each int is concatenated with an empty string because TextView.setText(int) would treat
        // the number as a string resource id.
        databing.tvCocleNumber.setText(model.getCollection_count()+"");
        databing.tvFansNumber.setText(model.getFans_count()+"");
        databing.tvFocusNumber.setText(model.getFocus_count()+"");
        // Only is_vip == 1 shows the badge; INVISIBLE keeps its space in the layout.
        if (model.getIs_vip()==1){
            databing.ivVipTag.setVisibility(View.VISIBLE);
        }else {
            databing.ivVipTag.setVisibility(View.INVISIBLE);
        }
    }

    private void sigin() {
        showLoadingDialog();
        myController.couseSigin("")
                .doOnNext(isSigin -> {
                    dismmisLoadingDialog();
                })
                .doOnError(fuck -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }

    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        // Only the camera is checked, so the list ends with zero or one entry; an empty list means
        // already granted, and the scanner opens directly.
        boolean isGranted = new RxPermissions(this).isGranted(Manifest.permission.CAMERA);
        if (!isGranted) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (permissionList.isEmpty()) {
            toActivity(ScanActivity.class, -1);
        } else {
            // PermissionsUtils.checkPermissions emits the array of permissions still to request,
            // and onStartPermisson handles each emission.
            Observable.create((ObservableOnSubscribe<String[]>) emitter -> {
                PermissionsUtils.checkPermissions(permissionList, emitter);
            }).doOnNext(result -> {
                onStartPermisson(result, permissionList); //结果
            }).subscribe(new EmptyObserver<>());
        }


    }

    private void onStartPermisson(String[] strings, List<String> oldPermissionList) {
        // A null or empty array skips the system dialog and shows the settings hint instead.
        if (strings != null && strings.length != 0) {
            // RxPermissions.request emits a single boolean that is true only when every permission
            // in the array is granted.
            new RxPermissions(this)
                    .request(strings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError((thr) -> {
                        ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限");
                    })
                    .doOnNext((granted) -> {
                        if (granted) {
                            toActivity(ScanActivity.class, -1);
                        } else {
                            ToastUtils.toastMessage("您拒绝了扫一扫所需对应的权限");
                            // On refusal, the original list is passed on rather than the array
                            // that was requested.
                            PermissionsUtils.refusedPermissions(oldPermissionList);
                        }
                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // Each time the page becomes visible, it reloads when logged in; otherwise it clears to
        // the logged-out state with an empty name and code, a hidden avatar and badge, and zero
        // counts.
        if (isVisibleToUser) {
            if (MMKVManager.isLogin()) {
                getMyMine();
            } else {
                databing.tvUserName.setText("");
                databing.ivUserIcon.setVisibility(View.INVISIBLE);
                databing.tvYqmCode.setText("");

                databing.tvCocleNumber.setText("0");
                databing.tvFansNumber.setText("0");
                databing.tvFocusNumber.setText("0");

                databing.ivVipTag.setVisibility(View.INVISIBLE);


            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the view resets below are made
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateChangeEvent event) {
        if (MMKVManager.isLogin()) {
            getMyMine();

            // After the refresh, a stored superior code is bound through PublicController; an
            // empty code ends the handler here.
            if (TextUtils.isEmpty(MMKVManager.getSuperiorBindCode())) {
                return;
            }
            new PublicController()
                    .bindInvite(MMKVManager.getSuperiorBindCode())
                    .subscribe(new EmptyObserver<>());
        } else {
            // Same logged-out reset as in setUserVisibleHint.
            databing.tvUserName.setText("");
            databing.ivUserIcon.setVisibility(View.INVISIBLE);
            databing.tvYqmCode.setText("");
            databing.tvCocleNumber.setText("0");
            databing.tvFansNumber.setText("0");
            databing.tvFocusNumber.setText("0");
            databing.ivVipTag.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes, such as returning from a screen
        // opened here, refetch while logged in.
        if (isFrist) {
            isFrist = false;
            return;
        }
        if (MMKVManager.isLogin()) {
            getMyMine();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }
}
