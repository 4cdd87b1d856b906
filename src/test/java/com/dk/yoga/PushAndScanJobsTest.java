/*
 * Checks how outside entry points lead into the app: a JPush notification-opened broadcast, links
 * resolved by the package manager, and results handed straight to the scan screen. Each test
 * builds the intent or payload the entry point would receive and lets the app react. It then
 * checks the class of the next started activity, or builds that activity from the captured intent
 * and waits with await for its data to show. The scan tests cover a personal code, a store code
 * that replaces the saved store, and a sign-in code that routes through login before opening the
 * sign page.
 */
package com.dk.yoga;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.dk.yoga.activity.GuideActivity;
import com.dk.yoga.activity.login.FillInCodeActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.other.ScanActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.util.MMKVManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;

import static com.dk.yoga.MineJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a push notification, opening a shared link, scanning a QR code. */
public class PushAndScanJobsTest extends AppTestBase {

    /**
     * Store uuid placed in the shared store link below.
     */
    private static final String STORE_1 = "846782090753224701";

    @Test
    public void openingAFollowPushShowsTheFollowersPage() {
        // Logging in as the second account first captures its user uuid; the first account then
        // becomes the session that receives the push.
        loginAs("13750053002");
        String xiaoyu = MMKVManager.getUserInfo().getUser_uuid();
        loginAs("13750053001");
        Application app = RuntimeEnvironment.getApplication();
        // The extra is JSON whose info field is itself a JSON string, hence the doubled escaping
        // around user_uuid.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"jump_type\":\"COMMUNITY_FOLLOW\",\"info\":\"{\\\"user_uuid\\\":\\\"" + xiaoyu + "\\\"}\"}"));
        idle();
        // The started intent is taken from the application's shadow, and the page is then built
        // from that same intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), opened.getComponent().getClassName());
        PersonPageActivity page = Robolectric.buildActivity(PersonPageActivity.class, opened).setup().get();
        // The assertion fails if await returns false because the name never loads.
        assertTrue(await(() -> "小雨".equals(text(page, R.id.tv_name))));
    }

    @Test
    public void sharedStoreLinkOpensTheStoreAfterConsentOnFirstLaunch() {
        // Each link is judged only by which activity's intent filter the package manager matches
        // for it.
        assertEquals(ArticleDetailActivity.class.getName(), opener("https://m.share-host.example/pages/share/community-photo-share?uuid=1&topic_uuid=2&token=&jump_type=40"));
        String storeLink = "https://m.studio-share.example/pages/share/store-share?uuid=" + STORE_1 + "&lat=22.5329&long=113.9305&jump_type=32";
        assertEquals(GuideActivity.class.getName(), opener(storeLink));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
        // The store link is then launched into the guide screen, whose consent dialog is confirmed
        // next.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, link).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        follow(guide, MainActivity.class);
        // Advancing the main looper 800 ms runs posted work that is due by then, before the store
        // page is followed from the guide screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        StoresInfoActivity store = follow(guide, StoresInfoActivity.class);
        assertTrue(await(() -> "南山旗舰店".equals(text(store, R.id.tv_stores_name))));
    }

    /** The activity of this app that the system opens a tapped link with. */
    private static String opener(String url) {
        // MATCH_DEFAULT_ONLY limits matches to filters with the DEFAULT category, and BROWSABLE
        // limits them to links a browser may open. An unmatched link makes resolveActivity return
        // null, so the field access throws.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
    }

    @Test
    public void scanningAPersonalCodeOpensThatPage() {
        loginAs("13750053002");
        String xiaoyu = MMKVManager.getUserInfo().getUser_uuid();
        ScanActivity scan = launch(ScanActivity.class);
        // The scan callback is called directly with the personal code's JSON, with no camera
        // involved.
        scan.onScanQRCodeSuccess("{\"type\":\"userDetail\",\"uuid\":\"" + xiaoyu + "\"}");
        PersonPageActivity page = follow(scan, PersonPageActivity.class);
        assertTrue(await(() -> "小雨".equals(text(page, R.id.tv_name))));
        // The scan screen is expected to finish once it hands off to the page.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanningAStoreCodeMakesItMyStore() {
        consentGiven();
        List<StoreItemModel> futian = new ArrayList<>();
        // A district's stores are fetched first so the scanned text can carry a real store uuid.
        new StoresController().getCityStore("深圳市", "福田区").subscribe(futian::addAll);
        await(() -> !futian.isEmpty());
        ScanActivity scan = launch(ScanActivity.class);
        scan.onScanQRCodeSuccess("https://m.studio.example/qr?jt=3&store_uuid=" + futian.get(0).getUuid());
        assertTrue(await(scan::isFinishing));
        // Both the recommended store's name and the saved store uuid must now match the scanned
        // store.
        assertEquals("福田店", MMKVManager.getRecommendStores().getName());
        assertEquals(futian.get(0).getUuid(), MMKVManager.getStoreUUid());
    }

    @Test
    public void scannedSignInCodeWaitsForLoginThenOpensTheSignPage() {
        consentGiven();
        ScanActivity scan = launch(ScanActivity.class);
        // With no one logged in, the sign-in code leads to the login screen first.
        scan.onScanQRCodeSuccess("https://m.studio.example/qr?jt=2&schedule=88");
        LoginActivity login = follow(scan, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_input_phone)).setText("13750053001");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_view)).setChecked(true);
        // The phone is entered and the agreement box checked before a code is requested.
        tap(login.findViewById(R.id.tv_get_code));
        FillInCodeActivity code = follow(login, FillInCodeActivity.class);
        ((EditText) code.findViewById(R.id.view_input_code)).setText(SMS_CODE);
        // Login is treated as done once the code screen finishes.
        assertTrue(await(code::isFinishing));
        // The sign page is started from the scan screen, not from the login screens.
        WebViewActivity sign = follow(scan, WebViewActivity.class);
        // The expected URL keeps the scanned query and appends the token of the account that just
        // logged in.
        assertEquals("https://m.studio-app.example/pages/mine/course/sign?jt=2&schedule=88&token=seed-token-13750053001",
                shadowOf((WebView) sign.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(scan.isFinishing());
    }
}
