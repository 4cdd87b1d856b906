/*
 * Hosts the app's bottom-tab shell: up to five tab fragments share one container and are switched
 * by hiding all but one, driven by tab clicks and EventBus navigation events. Deep-link handling
 * is registered before the base activity's onCreate runs. initData then builds the fragments,
 * removes any restored into the container, and adds the mall and community tabs only when the
 * stored view config enables them. It then starts a permission chain that asks for location and
 * then notifications, each behind a consent dialog whose refusal is stored in MMKV so that dialog
 * is not offered again. Video playback through GSYVideoManager follows the activity lifecycle.
 */
package com.dk.yoga;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.tellazo.coach.activity.community.HealthDocumentActivity;
import cn.jiguang.jmlinksdk.api.JMLinkAPI;

import com.dk.yoga.activity.couse.classroom.TeacheClassCouseListActivity;
import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.activity.couse.video.VideoCouseListActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.stores.RequestCouseActivity;
import com.dk.yoga.activity.trainer.PersonalTrainerActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityMainBinding;
import com.dk.yoga.event.HideTabBarEvent;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.ShowYkBackIvEvent;
import com.dk.yoga.fragment.couse.group.SubClassFragment;
import com.dk.yoga.fragment.home.HomeFragment;
import com.dk.yoga.fragment.mall.MallFragment;
import com.dk.yoga.fragment.my.MyFragment;
import com.dk.yoga.fragment.social.SocialFragment;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AndroidWorkaround;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.MapUtils;
import com.dk.yoga.util.MyJMLinkCallback;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.PermissionsUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WebviewAcitivitySoftInputHelper;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Each tab fragment is created fresh in initData; checkPgChange hides and shows these exact
     * instances, so they must be the ones added to the vf_view container.
     */
    private HomeFragment homeFragment;
    private MallFragment mallFragment;
    private SubClassFragment subClassFragment;
    private SocialFragment socialFragment;
    private MyFragment myFragment;
    private ViewConfigBO viewConfigBO;

    /**
     * Set by navigation type 22 and read in onResume, so the switch to the community tab happens
     * when this activity is visible again, not when the event arrives.
     */
    private boolean needChangeToSocial = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isBack() {
        return false;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The deep-link SDK is initialised and its default callback registered ahead of
        // super.onCreate, so the callback exists before any base-class setup runs.
        JMLinkAPI.getInstance().init(this);
        JMLinkAPI.getInstance().registerDefault(new MyJMLinkCallback(this));
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, and the window resizes rather than pans
        // when it does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WebviewAcitivitySoftInputHelper.assistActivity(this);
        // The navigation-bar workaround is applied to the ll_view root only on devices that report
        // a navigation bar.
        if(AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(R.id.ll_view));
        }
    }

    @Override
    protected void initData() {
        homeFragment = new HomeFragment();
        mallFragment = new MallFragment();
        subClassFragment = new SubClassFragment();
        socialFragment = new SocialFragment();
        myFragment = new MyFragment();

        viewConfigBO = MMKVManager.getViewShowConfig();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a process restart or configuration change, the fragment manager restores
        // previously added fragments into vf_view. Removing them in the same transaction keeps the
        // container from holding two copies of each tab, since the fields point only to the new
        // instances.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.vf_view) transaction.remove(restored);
        }
        // Home, course and "my" tabs are always added; mall and community depend on the stored
        // config.
        transaction
                .add(R.id.vf_view,homeFragment)
                .add(R.id.vf_view,subClassFragment)
                .add(R.id.vf_view,myFragment);
        // A null config, meaning nothing stored, is treated as hiding both optional tabs; hiding
        // means removing the radio button and its click target (view2 or view4), so that tab
        // cannot be reached by a click.
        if(viewConfigBO != null && viewConfigBO.isShowMall()){
            transaction.add(R.id.vf_view,mallFragment);
        }else {
            binding.rbMall.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
        }
        if(viewConfigBO != null && viewConfigBO.isShowCommunity()){
            transaction.add(R.id.vf_view,socialFragment);
        }else {
            binding.rbComm.setVisibility(View.GONE);
            binding.view4.setVisibility(View.GONE);
        }
        // Commits are queued and run in order, so the show/hide transaction opened by
        // checkPgChange(0) runs after the fragments have been added.
        transaction.commit();

        // Startup ends on the home tab and then starts the location-then-notification permission
        // chain.
        checkPgChange(0);
        checkInit();
        jgRout();
    }

    @Override
    protected void onClick() {
        // Click targets view1 to view5 map to checkPgChange indices 0 to 4: home, mall, course,
        // community and "my".
        binding.view1.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkPgChange(0);
            }
        });
        binding.view2.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkPgChange(1);
            }
        });
        binding.view3.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkPgChange(2);
            }
        });
        binding.view4.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkPgChange(3);
            }
        });
        binding.view5.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                checkPgChange(4);
            }
        });
    }

    /**
     * Each case checks the matching radio button and, in one transaction, hides the other four
     * fragments and shows one, so exactly one tab is visible afterwards. An index outside 0 to 4
     * changes nothing.
     */
    private void checkPgChange(int i) {
        switch (i){
            case 0:
                binding.rbHome.setChecked(true);
                getSupportFragmentManager().beginTransaction()
                        .hide(mallFragment)
                        .hide(subClassFragment)
                        .hide(socialFragment)
                        .hide(myFragment)
                        .show(homeFragment)
                        .commit();
                break;
            case 1:
                binding.rbMall.setChecked(true);
                getSupportFragmentManager().beginTransaction()
                        .hide(homeFragment)
                        .hide(subClassFragment)
                        .hide(socialFragment)
                        .hide(myFragment)
                        .show(mallFragment)
                        .commit();
                break;
            case 2:
                // Sent before the switch so the course tab's back icon is hidden when reached by a
                // tab click; navigation type 2 sends true after calling this case, so its value is
                // the last one delivered.
                EventBus.getDefault().post(new ShowYkBackIvEvent(false));
                binding.rbYk.setChecked(true);
                getSupportFragmentManager().beginTransaction()
                        .hide(homeFragment)
                        .hide(mallFragment)
                        .hide(socialFragment)
                        .hide(myFragment)
                        .show(subClassFragment)
                        .commit();
                break;
            case 3:
                binding.rbComm.setChecked(true);
                getSupportFragmentManager().beginTransaction()
                        .hide(homeFragment)
                        .hide(mallFragment)
                        .hide(subClassFragment)
                        .hide(myFragment)
                        .show(socialFragment)
                        .commit();
                break;
            case 4:
                getSupportFragmentManager().beginTransaction()
                        .hide(homeFragment)
                        .hide(mallFragment)
                        .hide(subClassFragment)
                        .hide(socialFragment)
                        .show(myFragment)
                        .commit();
                binding.rbMy.setChecked(true);
                break;
        }
    }

    private void checkInit(){
        requestPer();
    }

    /**
     * Collects whichever of fine and coarse location are not yet granted. If both are granted, it
     * clears the stored refusal, starts location and moves to the notification check. Otherwise it
     * shows the explanation dialog only if the user has not refused before. When they have, the
     * method returns without starting location or checking notifications.
     */
    private void requestPer () {
        List<String> pList = new ArrayList<>();
        RxPermissions rxPermission = new RxPermissions(this);
        if(!rxPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            pList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if(!rxPermission.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)){
            pList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if(pList.isEmpty()){
            MMKVManager.setUserRejectLocationPermission(false);
            MapUtils.getInstance().startLocation(this);
            aboutNotice();
            return;
        }
        if(!MMKVManager.isUserRejectLocationPermission()){
            DialogBuilder dialogBuilder = DialogBuilder.builder()
                    .layoutId(R.layout.dialog_permissions_message)
                    .confirmText("同意")
                    .cancleText("拒绝")
                    .message("我们需要获取您的位置权限，以便搜索并推荐最近的门店。")
                    .dialogInterface(new DialogInterface() {
                        @Override
                        public void confirm() {
                            // PermissionsUtils.checkPermissions emits a String array that
                            // onStartPermisson passes to RxPermissions; no scheduler is set here,
                            // so the check runs on the thread that calls confirm.
                            Observable.create((ObservableOnSubscribe<String[]>) emitter -> PermissionsUtils.checkPermissions(pList,emitter))
                                    .doOnNext(s -> onStartPermisson(s,pList))
                                    .subscribe(new EmptyObserver<>());
                        }

                        @Override
                        public void cancle() {
                            // Refusal is stored so this dialog is skipped on later launches. The
                            // chain then goes straight to the notification consent dialog, without
                            // the enabled check that aboutNotice makes.
                            MMKVManager.setUserRejectLocationPermission(true);
                            reqNoticePermiss();
                        }
                    })
                    .build();
            CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this,dialogBuilder);
            centralMessageDialog.show();
        }
    }


    /**
     * A null or empty array means nothing is left to request, so only the notification step runs.
     * RxPermissions.request emits one Boolean, true only when every requested permission is
     * granted. Both doOnNext steps handle that one value in order, so aboutNotice runs after the
     * location outcome whether it was granted or denied.
     */
    private void onStartPermisson(String[] s, List<String> pList) {
        if (s == null || s.length == 0) {
            aboutNotice();
            return;
        }
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(s)
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        MapUtils.getInstance().startLocation(this);
                    } else {
                        ToastUtils.toastMessage("您已拒绝授权定位服务");
                        // On denial, the refusal is passed to PermissionsUtils and the stored flag
                        // is set, which stops requestPer from showing its dialog on later
                        // launches.
                        PermissionsUtils.refusedPermissions(pList);
                        //记录用户拒绝授权定位服务
                        MMKVManager.setUserRejectLocationPermission(true);
                    }
                })
                .doOnNext(b -> {
                    aboutNotice();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptyObserver<>());
    }

    private void aboutNotice(){
        // The notification consent dialog appears only when notifications are currently disabled.
        if(!checkNoticePermissions()){
            reqNoticePermiss();
        }
    }
    /**
     * If the system call throws, the result stays false, so a failed check is treated as disabled
     * and leads to the prompt.
     */
    private boolean checkNoticePermissions(){
        boolean enabled = false;
        try {
            enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    private void reqNoticePermiss () {
        // Shown only if the user has not refused notifications before; both this dialog's cancel
        // and showNoticePermiss's cancel set that flag.
        if(!MMKVManager.isUserRejectNotificationPermission()){
            DialogBuilder dialogBuilder = DialogBuilder.builder()
                    .layoutId(R.layout.dialog_permissions_message)
                    .confirmText("同意")
                    .cancleText("拒绝")
                    .message("请求通知权限，以发送课程有关通知，帮您更好地享受服务。")
                    .dialogInterface(new DialogInterface() {
                        @Override
                        public void confirm() {
                            // Here the check runs on an io thread and the result is handled on the
                            // main thread, where the settings dialog is built; a non-empty result
                            // leads to showNoticePermiss, and an empty one ends the chain.
                            Observable.create((ObservableOnSubscribe<String[]>) emitter ->
                                            PermissionsUtils.checkPermissions(Arrays.asList("NOTICE_PERMISS"), emitter))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(s -> {
                                        if (s.length > 0) {
                                            showNoticePermiss();
                                        }
                                    })
                                    .subscribe(new EmptyObserver<>());
                        }

                        @Override
                        public void cancle() {
                            MMKVManager.setUserRejectNotificationPermission(true);
                        }
                    })
                    .build();
            CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this,dialogBuilder);
            centralMessageDialog.show();
        }
    }

    /**
     * Second step of the notification flow: instead of a runtime prompt, it offers to open the
     * system settings screen. Cancelling records "NOTICE_PERMISS" as refused through
     * PermissionsUtils and stores the refusal flag, so reqNoticePermiss shows nothing afterwards.
     */
    private void showNoticePermiss () {
        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_permissions_message)
                .width(DPUtils.dip2px(this, 280))
                .title("通知消息开启")
                .message("未开启消息通知可能会错过重要信息。现在开启吗？")
                .confirmText("去开启")
                .cancleText("不开启")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        gotoSet();
                    }

                    @Override
                    public void cancle() {
                        List<String> list = new ArrayList<>();
                        list.add("NOTICE_PERMISS");
                        PermissionsUtils.refusedPermissions(list);
                        MMKVManager.setUserRejectNotificationPermission(true);
                    }
                })
                .build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this,dialogBuilder);
        centralMessageDialog.show();
    }

    /**
     * Chooses the notification settings screen by API level. API 26 and up uses the platform
     * action with EXTRA_APP_PACKAGE. API 21 to 25 uses the same action string with app_package and
     * app_uid extras; on API 24, for example, both extras are sent. Older versions fall back to
     * the app details page, addressed by a package: URI.
     */
    private void gotoSet () {
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= 26) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }

    private void jgRout(){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent (NavigationActionEvent event) {
        switch (event.getNavigationType()) {
            case 0:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("from",true);
                toActivity(LoginActivity.class,bundle1,-1);
                break;
            case 7://首页到商城
                // Tab switches from events run 200 ms later on the main thread instead of inside
                // the EventBus dispatch.
                binding.view1.postDelayed(()-> checkPgChange(1),200);
                break;
            case 1://商城到首页
                binding.view1.postDelayed(()-> checkPgChange(0),200);
                break;
            case 3://打开私教
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", MMKVManager.getStoreUUid());
                toActivity(PersonalTrainerActivity.class,bundle,-1);
                break;
            case 6://打开团课
                Intent intent = new Intent();
                intent.setClass(this,GroupCouseActivity.class);
                intent.putExtra("uuid_key", event.getObject().toString());
                intent.putExtra("couse_type_key", false);
                startActivity(intent);
                break;
            case 5:
                toActivity(VideoCouseListActivity.class,-1);
                break;
            case 11:
                toActivity(TeacheClassCouseListActivity.class,-1);
                break;
            case 2:
                binding.view1.postDelayed(()-> {
                    checkPgChange(2);
                    EventBus.getDefault().post(new ShowYkBackIvEvent(true));
                },200);
                break;
            case 111:
                Bundle bundle2 = new Bundle();
                bundle2.putString("uuid_key", MMKVManager.getStoreUUid());
                toActivity(RequestCouseActivity.class,bundle2,-1);
                break;
            case 99:
                // Logged-in users go to the health document for the given id; others get the login
                // screen with the same from=true flag as type 0.
                if (MMKVManager.isLogin()) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", event.getObject().toString());
                    toActivity(HealthDocumentActivity.class, bundle3, -1);
                }else{
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putBoolean("from", true);
                    intent2.putExtras(bundle4);
                    startActivity(intent2);
                }
                break;
            case 22:
                needChangeToSocial = true;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A fullscreen video leaves fullscreen first instead of the activity closing.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback is paused and resumed together with the activity.
        GSYVideoManager.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // The deferred community switch runs once; clearing the flag stops later resumes from
        // forcing that tab again.
        if(needChangeToSocial){
            checkPgChange(3);
            needChangeToSocial = false;
        }
        viewConfigBO = MMKVManager.getViewShowConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();//释放所有
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent (LoginStateChangeEvent event) {
        if(!event.isLogin()) {
            binding.view1.postDelayed(() -> checkPgChange(0), 500);
            if(event.isDialogShow()){
                binding.view1.postDelayed(this::showLoginDialog,900);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent (HideTabBarEvent event) {
        // The tab bar is shown only when the value equals "1"; anything else, including null,
        // which TextUtils.equals accepts, hides it.
        if(TextUtils.equals(event.getIsShowTab(),"1"))binding.rlButtomView.setVisibility(View.VISIBLE);
        else binding.rlButtomView.setVisibility(View.GONE);
    }

    /**
     * The badge is hidden for zero or negative counts and capped in text: 5 shows "5", 150 shows
     * "99+".
     */
    public void setFollowArticleCount(int number){
        binding.tvFollowNum.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        binding.tvFollowNum.setText(number > 99 ? "99+" : (number+""));
    }

    private void showLoginDialog(){
        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_permissions_message)
                .width(DPUtils.dip2px(this, 280))
                .title("提示")
                .message("您还没有登录哦")
                .confirmText("登录")
                .cancleText("取消")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        // Unlike navigation type 0, this opens login without the from=true extra.
                        toActivity(LoginActivity.class,-1);
                    }
                })
                .build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this,dialogBuilder);
        centralMessageDialog.show();
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. A video in fullscreen leaves fullscreen first. Otherwise a first
        // press shows a toast, and a confirmed second press sends
        // the user to the home screen instead of finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            //2次退出应用
            if (OnCLickUtils.exitClick()) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                ToastUtils.toastMessage("再次点击退出应用");
            }
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
