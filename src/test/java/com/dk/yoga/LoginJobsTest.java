/*
 * Covers the path from a consented first launch to a logged-in user: the location and notification
 * prompts, the update toasts, phone-code login, sign-up through the profile form, and WeChat login
 * with phone binding. Tests stand in for the device with Robolectric shadows. These include a fake
 * last-known location, a fake installed package, and permission results handed straight to
 * onRequestPermissionsResult. The tests then check toasts, texts, started intents and
 * MMKVManager's login state. askCode, fillProfile and wechatAnswers chain the screens in the order
 * the app opens them, each ending at the activity that step leads to.
 */
package com.dk.yoga;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.yoga.activity.initial.PersonalInformationActivity;
import com.dk.yoga.activity.login.BindPhoneActivity;
import com.dk.yoga.activity.login.FillInCodeActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.wxapi.WXEntryActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start permissions, in-app update, and logging in or signing up. Alipay login
 * has no test: its SDK answers only from its own AuthTask, which Robolectric can't shadow.
 */
public class LoginJobsTest extends AppTestBase {

    /**
     * dialogSaying matches this message exactly, so any change to the app's wording breaks both
     * location tests.
     */
    private static final String LOCATION_ASK = "我们需要获取您的位置权限，以便搜索并推荐最近的门店。";

    @Test
    public void grantingLocationPicksTheNearestStoreAndOffersNotificationSettings() {
        consentGiven();
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables the network provider and gives it a fix so the app's location lookup returns
        // something. Notifications are switched off so the later notification prompts appear.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location nearFutian = new Location(LocationManager.NETWORK_PROVIDER);
        nearFutian.setLatitude(22.5400);
        nearFutian.setLongitude(114.0500);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, nearFutian);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity main = launch(MainActivity.class);
        // The app's own explanation dialog comes before the system request; confirming it triggers
        // the request that Robolectric records.
        tap(dialogSaying(LOCATION_ASK).findViewById(R.id.tvConfirm));
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Robolectric doesn't answer the request itself. The permissions are granted on the
        // application, and the result is delivered by hand with two GRANTED entries.
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // Searches every visible text in the window, so the nearest store counts wherever it
        // appears on screen.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("福田店"));

        // The notification explanation comes first and then the reminder dialog; confirming the
        // reminder starts the app's notification settings.
        tap(dialogSaying("请求通知权限，以发送课程有关通知，帮您更好地享受服务。").findViewById(R.id.tvConfirm));
        tap(dialogSaying("未开启消息通知可能会错过重要信息。现在开启吗？").findViewById(R.id.tvConfirm));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void refusingLocationIsRememberedAndNotAskedAgain() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        tap(dialogSaying(LOCATION_ASK).findViewById(R.id.tvConfirm));
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The denial is delivered the same way. The app shows a toast and must store the refusal,
        // which the relaunch below checks by finding no location prompt.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("您已拒绝授权定位服务", toastText());

        ShadowDialog.reset();
        launch(MainActivity.class);
        assertNull(dialogSaying(LOCATION_ASK));
    }

    @Test
    public void anUpdateDownloadedInTheBackgroundIsReported() {
        consentGiven();
        // Calls Bugly's upgrade listener directly, as the SDK would; each state change must raise
        // its own toast.
        Beta.upgradeStateListener.onUpgrading(false);
        assertEquals("正在后台下载中", toastText());
        Beta.upgradeStateListener.onDownloadCompleted(false);
        assertEquals("下载完成", toastText());
    }

    @Test
    public void phoneCodeLoginOpensHomeLoggedIn() {
        consentGiven();
        FillInCodeActivity fill = askCode(MEMBER_PHONE);
        // The code screen shows the number with its middle four digits masked.
        assertEquals("验证码已发送到138****0000", text(fill, R.id.tv_show_phone));
        // Typing the full code submits it with no button press, and an existing member goes
        // straight to MainActivity.
        type(fill, R.id.view_input_code, SMS_CODE);
        MainActivity main = follow(fill, MainActivity.class);
        // view_5 opens the My tab, whose name label shows the logged-in user's nickname.
        tap(main.findViewById(R.id.view_5));
        idle();
        assertEquals("瑜伽小白", text(main, R.id.tv_user_name));
    }

    @Test
    public void loginNeedsTheAgreementAndTheRightCode() {
        consentGiven();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.ed_input_phone, MEMBER_PHONE);
        // Without the agreement box ticked, asking for a code only shows a toast and starts
        // nothing.
        tap(login.findViewById(R.id.tv_get_code));
        assertEquals("请确保您已经认真完整的阅读了隐私相关协议，并勾选选择框", toastText());
        assertNull(shadowOf(login).getNextStartedActivity());

        FillInCodeActivity fill = askCode(MEMBER_PHONE);
        // A wrong code shows a toast and leaves the user logged out.
        type(fill, R.id.view_input_code, "000000");
        assertEquals("验证码错误", toastText());
        assertFalse(MMKVManager.isLogin());
    }

    @Test
    public void aNewPhoneSignsUpThroughTheProfileForm() {
        consentGiven();
        // A number with no account goes from the code screen to the profile form, not to home.
        FillInCodeActivity fill = askCode("13719990005");
        type(fill, R.id.view_input_code, SMS_CODE);
        PersonalInformationActivity form = follow(fill, PersonalInformationActivity.class);
        MainActivity main = fillProfile(form, "新学员小周");
        tap(main.findViewById(R.id.view_5));
        idle();
        assertEquals("新学员小周", text(main, R.id.tv_user_name));
    }

    @Test
    public void theProfileFormNeedsANameAndABirthday() {
        consentGiven();
        FillInCodeActivity fill = askCode("13719990015");
        type(fill, R.id.view_input_code, SMS_CODE);
        PersonalInformationActivity form = follow(fill, PersonalInformationActivity.class);
        // The form checks the name before the birthday. An empty post reports the missing name, a
        // named one reports the missing birthday, and neither logs in.
        tap(form.findViewById(R.id.tv_post));
        assertEquals("请填写名称", toastText());
        type(form, R.id.ed_name, "小周");
        tap(form.findViewById(R.id.tv_post));
        assertEquals("请选择出生日期", toastText());
        assertFalse(MMKVManager.isLogin());
    }

    @Test
    public void aFirstWechatLoginBindsAPhoneAndTheNextOneLogsStraightIn() {
        consentGiven();
        // Makes the WeChat app appear installed so the login button proceeds instead of showing
        // the not-installed popup.
        installed("com.tencent.mm");
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.cb_view));
        tap(login.findViewById(R.id.iv_wechat_login));
        // A first-time WeChat account opens phone binding, then the same code and profile steps as
        // a phone sign-up.
        wechatAnswers("wx-code-job6");
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        type(bind, R.id.ed_input_phone, "13719990006");
        tap(bind.findViewById(R.id.tv_next));
        idle();
        FillInCodeActivity fill = follow(bind, FillInCodeActivity.class);
        type(fill, R.id.view_input_code, SMS_CODE);
        PersonalInformationActivity form = follow(fill, PersonalInformationActivity.class);
        fillProfile(form, "微信学员");
        assertTrue(MMKVManager.isLogin());

        // Stores an empty user model in place of the signed-up one before the second WeChat login.
        MMKVManager.saveUserInfo(new UserInfoModel());
        // Done before relaunching so screens from the first login don't also handle the second
        // WeChat reply.
        dropEventBusSubscribers();
        LoginActivity again = launch(LoginActivity.class);
        tap(again.findViewById(R.id.cb_view));
        tap(again.findViewById(R.id.iv_wechat_login));
        wechatAnswers("wx-code-job6");
        // The same WeChat code now goes straight home, and the stored nickname is the one set
        // during sign-up.
        follow(again, MainActivity.class);
        assertEquals("微信学员", MMKVManager.getUserInfo().getUser_vo().getNick_name());
    }

    @Test
    public void wechatLoginWithoutTheWechatAppSaysSo() {
        consentGiven();
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.cb_view));
        tap(login.findViewById(R.id.iv_wechat_login));
        // With no WeChat package installed, the app reports it in a popup window rather than a
        // toast or dialog.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("未安装微信", ((TextView) popup.findViewById(R.id.tv_message)).getText().toString());
    }

    // ---------- helpers ----------

    /** Phone typed on the login screen with the agreement ticked; the code screen it opens. */
    static FillInCodeActivity askCode(String phone) {
        // The box is ticked after typing and before asking for the code; without it the request is
        // refused, as loginNeedsTheAgreementAndTheRightCode shows.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.ed_input_phone, phone);
        tap(login.findViewById(R.id.cb_view));
        tap(login.findViewById(R.id.tv_get_code));
        return follow(login, FillInCodeActivity.class);
    }

    /** Name typed, birthday picked as the date dialog offers it, posted; the home it opens. */
    private static MainActivity fillProfile(PersonalInformationActivity form, String name) {
        type(form, R.id.ed_name, name);
        // Opens the date dialog and accepts its preset date with tv_comp, so no particular date is
        // chosen.
        tap(form.findViewById(R.id.tv_select_birthday));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comp));
        tap(form.findViewById(R.id.tv_post));
        idle();
        return follow(form, MainActivity.class);
    }

    /** An app on the device; WeChat's OpenSDK reads its signature (this one is not WeChat's). */
    static void installed(String packageName) {
        // Sets only the package name and a one-entry signature array, so code that reads the
        // package's signatures finds one.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** WeChat hands the auth result back through the app's callback activity. */
    static void wechatAnswers(String code) {
        // errCode 0 is the OpenSDK's success code. The response goes to the onResp of a freshly
        // built WXEntryActivity, the path the SDK itself uses.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        idle();
    }

    /** Screens left from earlier tests (never destroyed) still listen on EventBus; drop them. */
    static void dropEventBusSubscribers() {
        // EventBus has no public way to list its subscribers, so its private typesBySubscriber map
        // is read by reflection. The keys are copied first because unregister removes entries from
        // that map during the loop.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) EventBus.getDefault().unregister(subscriber);
    }


    /** The showing dialog with this message, or null. */
    static Dialog dialogSaying(String message) {
        // Compares only the tvMessage text, exactly. Dismissed dialogs that ShadowDialog still
        // lists are skipped by isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.findViewById(R.id.tvMessage);
            if (dialog.isShowing() && view instanceof TextView && message.equals(((TextView) view).getText().toString())) return dialog;
        }
        return null;
    }

    /**
     * setText fires the activity's text listeners; for example, the code input submits once the
     * code is complete. idle lets any work they post run before the test goes on.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

}
