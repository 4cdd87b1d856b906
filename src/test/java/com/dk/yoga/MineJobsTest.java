/*
 * Tests the My tab and the screens reached from it: the profile counts and VIP tag, the
 * invite-code card, the visitor redirect to login, feedback, cache clearing, the settings web
 * pages, and editing the community profile. Data that arrives over the network is waited for with
 * await, which keeps idling until a condition holds instead of trusting a single idle call. find
 * walks a view tree for widgets without ids. page taps a settings row and returns the address its
 * web view was asked to load.
 */
package com.dk.yoga;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.my.FeedbackActivity;
import com.dk.yoga.activity.my.SettingsActivity;
import com.dk.yoga.activity.my.SystemSettingsActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.util.CacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.tellazo.coach.activity.community.EditNickNameActivity;
import cn.tellazo.coach.activity.community.PersonInfoEditActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, settings, feedback, cache, documents and the community profile. */
public class MineJobsTest extends AppTestBase {

    @Test
    public void myTabShowsNameVipTagAndCounts() {
        loginAs("13750053001");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.view_5));
        // The counts arrive after the tab is shown, so the test waits for the fans number before
        // reading the other labels.
        await(() -> "1".equals(text(main, R.id.tv_fans_number)));
        assertEquals("晨练阿杰", text(main, R.id.tv_user_name));
        assertEquals("1", text(main, R.id.tv_cocle_number));
        assertEquals("1", text(main, R.id.tv_fans_number));
        assertEquals("1", text(main, R.id.tv_focus_number));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip_tag).getVisibility());
    }

    /** The invite-code widgets are hidden by MyFragment.initView; this is what they do when shown. */
    @Test
    public void inviteCodeCardShowsAndCopiesMyCode() {
        loginAs("13750053001");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.view_5));
        // The code is loaded before the card opens. The question mark on the card opens a second
        // dialog with the rule text.
        await(() -> "YJ750053001".equals(text(main, R.id.tv_yqm_code)));
        tap(main.findViewById(R.id.tv_yqm));
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(card).contains("邀请码：YJ750053001"));
        tap(card.findViewById(R.id.questionMark));
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("好友填写你的邀请码注册并首次购卡后，你可获得一张体验课券。"));
        // The copy button is on the tab, not the card, and the clipboard must hold the bare code
        // without its label.
        tap(main.findViewById(R.id.tv_copy));
        assertEquals("复制成功！", toastText());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YJ750053001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void visitorTappingMyIsSentToLogin() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        // A visitor is sent to login with the FROM extra set, and the name label stays empty.
        tap(main.findViewById(R.id.view_5));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(LoginActivity.FROM, false));
        assertEquals("", text(main, R.id.tv_user_name));
    }

    @Test
    public void feedbackWithTextIsSentAndClosesTheScreen() {
        loginAs("13750053001");
        SettingsActivity settings = launch(SettingsActivity.class);
        tap(settings.findViewById(R.id.ll_feedback));
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        View send = feedback.findViewById(R.id.tv_comp);
        // Send stays disabled until text is entered. The counter then shows the length out of 200,
        // which is 11 for this text.
        assertFalse(send.isEnabled());
        ((EditText) feedback.findViewById(R.id.ed_feed)).setText("希望周末多开几节阴瑜伽");
        assertEquals("11/200", text(feedback, R.id.tv_content_size));
        tap(send);
        // Sending goes over the network, so the test waits for the screen to finish instead of
        // checking after one idle.
        assertTrue(await(feedback::isFinishing));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        consentGiven();
        // A search-history file makes the cache size non-zero before the screen opens.
        CacheUtils.saveCache("search_record1.txt", "流瑜伽\n阴瑜伽\n");
        SystemSettingsActivity screen = launch(SystemSettingsActivity.class);
        assertNotEquals("0B", text(screen, R.id.tv_cache_size));
        tap(screen.findViewById(R.id.ll_clear_cache));
        assertEquals("是否清理缓存?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals("清理成功！", toastText());
        // Right after clearing, the label reads 0M, while a freshly opened screen reads 0B. The
        // file may be deleted after the toast, so the loop polls up to 200 times at 10 ms (about
        // two seconds) until it is gone.
        assertEquals("0M", text(screen, R.id.tv_cache_size));
        File record = new File(screen.getFilesDir(), "search_record1.txt");
        for (int i = 0; i < 200 && record.exists(); i++) Thread.sleep(10);
        assertEquals("0B", text(launch(SystemSettingsActivity.class), R.id.tv_cache_size));
    }

    @Test
    public void settingsRowsOpenAboutAgreementAndFaqPages() {
        consentGiven();
        SettingsActivity settings = launch(SettingsActivity.class);
        // The about and FAQ addresses end in an empty token because no one is logged in; the
        // agreement address has no token.
        assertEquals("https://m.app-host.example/pages/mine/setting/content?type=about&token=", page(settings, R.id.ll_about));
        assertEquals("https://m.app-host.example/pages/mine/setting/agreement", page(settings, R.id.ll_user_agexxx));
        assertEquals("https://m.app-host.example/pages/mine/setting/question?token=", page(settings, R.id.ll_faq));
    }

    @Test
    public void editingMyNicknameAndHeightShowsOnMyPages() {
        loginAs("13750053003");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.view_5));
        tap(main.findViewById(R.id.iv_user_icon));
        PersonPageActivity page = follow(main, PersonPageActivity.class);
        await(() -> "安安".equals(text(page, R.id.tv_name)));
        page.findViewById(R.id.tv_edit_btn).performClick();
        PersonInfoEditActivity edit = follow(page, PersonInfoEditActivity.class);
        await(() -> "安安".equals(text(edit, R.id.tv_nick_name)));
        edit.findViewById(R.id.tv_nick_name).performClick();
        // The nickname screen is started for a result. Its intent is peeked so that receiveResult
        // below can hand the result back to the edit screen by hand.
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        EditNickNameActivity nick = follow(edit, EditNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_input)).setText("安安爱瑜伽");
        nick.findViewById(R.id.tv_save).performClick();
        assertTrue(await(nick::isFinishing));
        shadowOf(edit).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("安安爱瑜伽", text(edit, R.id.tv_nick_name));

        edit.findViewById(R.id.tv_height).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, v -> v instanceof NumberPicker)).setValue(68);
        find(picker, v -> v instanceof TextView && "完成".contentEquals(((TextView) v).getText())).performClick();
        assertTrue(await(() -> "168cm".equals(text(edit, R.id.tv_height))));

        // Opening the profile again from home must show both edits, so they must have been saved
        // and not only shown on the edit screen.
        tap(main.findViewById(R.id.iv_user_icon));
        PersonPageActivity again = follow(main, PersonPageActivity.class);
        assertTrue(await(() -> "安安爱瑜伽".equals(text(again, R.id.tv_name))));
        again.findViewById(R.id.tv_edit_btn).performClick();
        PersonInfoEditActivity reopened = follow(again, PersonInfoEditActivity.class);
        assertTrue(await(() -> "168cm".equals(text(reopened, R.id.tv_height))));
    }

    /** Opens the row's page and returns the address the web view was asked to load. */
    private static String page(SettingsActivity settings, int row) {
        // Returns the last URL the web view was asked to load, which is the address the row's page
        // opens.
        tap(settings.findViewById(row));
        WebViewActivity web = follow(settings, WebViewActivity.class);
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, and the first
     * match in child order wins. Returns null if nothing matches.
     */
    private static View find(View view, java.util.function.Predicate<View> wanted) {
        if (wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * idle() can return before OkHttp has picked a call up when the machine is busy; this idles on
     * until the awaited state is there (or gives up after a few seconds).
     */
    static boolean await(java.util.function.BooleanSupplier done) {
        // Runs at most 100 rounds of idle plus a 20 ms sleep, about two seconds of waiting on top
        // of the idling. The final check is returned rather than asserted, so callers that need
        // the state must assert it. An interrupt becomes an AssertionError so the test fails
        // instead of going on.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

}
