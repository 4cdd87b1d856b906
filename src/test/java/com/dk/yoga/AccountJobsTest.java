/*
 * Robolectric tests that walk through account screens as a user would, against the replacement
 * server of AppTestBase, tapping and typing and then checking toasts, labels and which screen was
 * started next. Most tests log in a seeded phone and reach 账号设置 through openAccountSettings.
 * backHome reuses the home screen that openAccountSettings left in home, so it needs that call
 * earlier in the same test.
 */
package com.dk.yoga;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dk.yoga.activity.initial.PersonalInformationActivity;
import com.dk.yoga.activity.login.FillInCodeActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.logout.LogoutAccountActivity;
import com.dk.yoga.activity.logout.LogoutAccountFillnCodeActivity;
import com.dk.yoga.activity.my.AccountSettingsActivity;
import com.dk.yoga.activity.my.ChangeUserPhoneActivity;
import com.dk.yoga.activity.my.SettingsActivity;
import com.dk.yoga.activity.other.ScanActivity;
import com.dk.yoga.util.MMKVManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.dk.yoga.LoginJobsTest.askCode;
import static com.dk.yoga.LoginJobsTest.dialogSaying;
import static com.dk.yoga.LoginJobsTest.installed;
import static com.dk.yoga.LoginJobsTest.type;
import static com.dk.yoga.LoginJobsTest.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Log out, change phone, link WeChat, delete the account, bind an inviter. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The MainActivity controller from the latest openAccountSettings call, which backHome
     * restarts when MainActivity is singleTask.
     */
    private ActivityController<MainActivity> home;

    @Test
    public void loggingOutReturnsHomeAsAGuest() throws Exception {
        loginAs("13710001101");
        AccountSettingsActivity settings = openAccountSettings();
        tap(settings.findViewById(R.id.tv_exit_login));
        tap(dialogSaying("你确定要退出登录吗？").findViewById(R.id.tvConfirm));
        assertEquals("退出成功！", toastText());
        MainActivity main = backHome(settings);
        // The login flag is cleared, and the My tab then leads to LoginActivity.
        assertFalse(MMKVManager.isLogin());
        tap(main.findViewById(R.id.view_5));
        follow(main, LoginActivity.class);
    }

    @Test
    public void changingThePhoneNeedsBothCodesAndShowsTheNewNumber() {
        loginAs("13710001102");
        AccountSettingsActivity settings = openAccountSettings();
        // The bound number is shown masked, keeping the first three and last four digits.
        assertEquals("137****1102", text(settings, R.id.tv_phone));
        tap(settings.findViewById(R.id.tv_phone));
        ChangeUserPhoneActivity current = follow(settings, ChangeUserPhoneActivity.class);
        type(current, R.id.ed_input_phone, "13800000003");
        tap(current.findViewById(R.id.tv_next));
        // A number other than the bound one is refused with a toast; the retry enters the bound
        // one.
        assertEquals("请输入当前绑定的手机号", toastText());
        type(current, R.id.ed_input_phone, "13710001102");
        tap(current.findViewById(R.id.tv_next));
        FillInCodeActivity oldCode = follow(current, FillInCodeActivity.class);
        // No tap follows: typing the six digits alone moves the code screen on.
        type(oldCode, R.id.view_input_code, SMS_CODE);
        ChangeUserPhoneActivity next = follow(oldCode, ChangeUserPhoneActivity.class);
        // The same screen opens again, now asking for the new number.
        assertEquals("请输入新手机号", text(next, R.id.ed_input_title));
        type(next, R.id.ed_input_phone, "13719990010");
        tap(next.findViewById(R.id.tv_next));
        FillInCodeActivity newCode = follow(next, FillInCodeActivity.class);
        type(newCode, R.id.view_input_code, SMS_CODE);
        assertEquals("手机号更换成功", toastText());

        // A freshly opened settings screen shows the new number, so the change was kept and not
        // just announced.
        assertEquals("137****0010", text(openAccountSettings(), R.id.tv_phone));
    }

    @Test
    public void linkingWechatAndUnlinkingItAfterAPhoneCode() {
        loginAs("13710001104");
        installed("com.tencent.mm");
        AccountSettingsActivity settings = openAccountSettings();
        assertEquals("未绑定", text(settings, R.id.tv_wx_bind));
        tap(settings.findViewById(R.id.tv_wx_bind));
        wechatAnswers("wx-code-job11");
        // The open settings screen updates its label without being reopened.
        assertEquals("已绑定", text(settings, R.id.tv_wx_bind));

        tap(settings.findViewById(R.id.tv_wx_bind));
        // Unlinking first asks for the bound phone and an SMS code.
        ChangeUserPhoneActivity verify = follow(settings, ChangeUserPhoneActivity.class);
        type(verify, R.id.ed_input_phone, "13710001104");
        tap(verify.findViewById(R.id.tv_next));
        FillInCodeActivity code = follow(verify, FillInCodeActivity.class);
        type(code, R.id.view_input_code, SMS_CODE);
        assertEquals("未绑定", text(settings, R.id.tv_wx_bind));
    }

    @Test
    public void deletingTheAccountFreesItsPhoneForANewSignUp() throws Exception {
        loginAs("13710001103");
        AccountSettingsActivity settings = openAccountSettings();
        tap(settings.findViewById(R.id.tv_logout));
        LogoutAccountActivity risks = follow(settings, LogoutAccountActivity.class);
        tap(risks.findViewById(R.id.tv_next));
        // Next is refused until the risk checkbox is ticked.
        assertEquals("请确保你已了解相关政策及风险", toastText());
        tap(risks.findViewById(R.id.cb_view));
        tap(risks.findViewById(R.id.tv_next));
        LogoutAccountFillnCodeActivity code = follow(risks, LogoutAccountFillnCodeActivity.class);
        assertEquals("当前手机号 +13710001103", text(code, R.id.tv_show_phone));
        // The code is sent from this screen before it is typed.
        tap(code.findViewById(R.id.tv_age_send));
        type(code, R.id.view_input_code, SMS_CODE);
        assertEquals("注销成功！", toastText());
        backHome(code);
        // Back on the home screen the user is a guest and sees the not-logged-in dialog.
        assertNotNull(dialogSaying("您还没有登录哦"));

        // The freed phone signs in as a new user and reaches PersonalInformationActivity.
        FillInCodeActivity again = askCode("13710001103");
        type(again, R.id.view_input_code, SMS_CODE);
        follow(again, PersonalInformationActivity.class);
    }

    @Test
    public void anInviteCodeScannedBeforeLoginBindsTheInviter() {
        consentGiven();
        ScanActivity scan = launch(ScanActivity.class);
        // Scanned while logged out, the invite leads to LoginActivity, and logging in then binds
        // the inviter.
        scan.onScanQRCodeSuccess("https://m.studio.example/pages/invite?jt=10&user_invite_code=YJ800000000");
        idle();
        LoginActivity login = follow(scan, LoginActivity.class);
        type(login, R.id.ed_input_phone, "13710001105");
        tap(login.findViewById(R.id.cb_view));
        tap(login.findViewById(R.id.tv_get_code));
        FillInCodeActivity code = follow(login, FillInCodeActivity.class);
        type(code, R.id.view_input_code, SMS_CODE);

        ScanActivity again = launch(ScanActivity.class);
        again.onScanQRCodeSuccess("https://m.studio.example/pages/invite?jt=10&user_invite_code=YJ800000001");
        idle();
        // A second invite for a user who already has an inviter is refused.
        assertEquals("已有上级", toastText());
    }

    /** My tab, its settings icon, then 账号设置. */
    private AccountSettingsActivity openAccountSettings() {
        // Builds a new home screen on each call and replaces home with it.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity main = home.get();
        tap(main.findViewById(R.id.view_5));
        tap(main.findViewById(R.id.iv_settings));
        SettingsActivity settings = follow(main, SettingsActivity.class);
        // as on a device, the home screen underneath is stopped and its state saved
        home.pause().saveInstanceState(new Bundle()).stop();
        tap(settings.findViewById(R.id.ll_account_settings));
        return follow(settings, AccountSettingsActivity.class);
    }

    /**
     * Back to the home screen that the given activity asked for, as the system does it: one
     * declared singleTask is brought back with the intent, otherwise a new one starts. Then the
     * app's delayed tab switch runs.
     */
    private MainActivity backHome(Activity from) throws PackageManager.NameNotFoundException {
        // The screen's last started intent decides how the home screen comes back.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityInfo info = from.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // The launch mode is read from the app's manifest, so the test follows whatever the app
        // declares.
        MainActivity main = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                ? home.restart().newIntent(intent).resume().get()
                : Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // One second of looper time runs tasks posted with delays of up to one second, such as the
        // tab switch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }
}
