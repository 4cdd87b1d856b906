/*
 * Robolectric tests that tap entries on the member's screens and check which H5 page opens,
 * compared as the title-bar text, a space, and the last URL the WebView loaded. mainAsMember logs
 * in, allows location, follows the guide screen to MainActivity and then sets the device location.
 * myTab taps view_5 before looking up a row, and page does the tap and follows to WebViewActivity.
 * The last test runs a scan requested by page script through ScanActivity and back into the page.
 */
package com.dk.yoga;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.dk.yoga.activity.GuideActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.other.ScanActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.util.MMKVManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages the app opens from its own screens. */
public class WebJobsTest extends AppTestBase {

    /**
     * Paths are appended straight after this base, so it must keep its trailing slash.
     */
    private static final String H5 = "https://m.studio.example/";
    /**
     * Matches the coordinates mainAsMember passes to locatedAt; pages that take a location expect
     * exactly this lat, long, city order.
     */
    private static final String HERE = "lat=22.5329&long=113.9305&city=深圳市";
    /**
     * Built from MEMBER_PHONE, so the expected token follows whichever phone loginAs uses.
     */
    private static final String TOKEN = "token=seed-token-" + MEMBER_PHONE;

    @Test
    public void buyingACardOpensTheCardShopAndMyCardsPage() {
        MainActivity main = mainAsMember();
        assertEquals("购买会员卡 " + H5 + "pages/mine/vip-pay/index?" + HERE + "&" + TOKEN, page(main, main.findViewById(R.id.tv_all_vip)));
        View yearCard = rowWith(main.findViewById(R.id.rv_vip), "年卡");
        String detail = page(main, yearCard);
        // The uuid differs per card, so only the prefix and the suffix are pinned.
        assertTrue(detail, detail.startsWith("购买会员卡 " + H5 + "pages/mine/vip-pay/detail?uuid="));
        // The detail address carries store_uuid and no city, unlike HERE.
        assertTrue(detail, detail.endsWith("&lat=22.5329&long=113.9305&store_uuid=846782090753224701&token=seed-token-" + MEMBER_PHONE));
        assertEquals("会员卡 " + H5 + "pages/mine/vip/index?" + TOKEN, page(main, myTab(main, R.id.tv_vip_card)));
    }

    @Test
    public void myCouponsOpenWithMyLocation() {
        MainActivity main = mainAsMember();
        assertEquals("优惠券 " + H5 + "pages/mine/coupon/index?" + HERE + "&" + TOKEN, page(main, myTab(main, R.id.tv_yhj)));
    }

    @Test
    public void myFavouritesOpenFromMyTab() {
        MainActivity main = mainAsMember();
        assertEquals("收藏 " + H5 + "pages/mine/collect/index?" + TOKEN, page(main, myTab(main, R.id.ll_cocle)));
    }

    @Test
    public void allMyOrdersOpenFromMyTab() {
        MainActivity main = mainAsMember();
        assertEquals("全部订单 " + H5 + "pages/mine/all-order?" + TOKEN, page(main, myTab(main, R.id.ll_all_order)));
    }

    @Test
    public void distributionOpensTheApplicationAndTheEarnings() {
        MainActivity main = mainAsMember();
        assertEquals("我要分销 " + H5 + "pages/mine/retail/index?" + HERE + "&" + TOKEN, page(main, myTab(main, R.id.ll_to_fx)));
        assertEquals("分销收益 " + H5 + "pages/mine/distribution/index?" + TOKEN, page(main, main.findViewById(R.id.tv_earnings)));
    }

    @Test
    public void certificatesAreQueriedFromMyTab() {
        MainActivity main = mainAsMember();
        assertEquals("证书查询 " + H5 + "pages/mine/certificate/index?" + TOKEN, page(main, myTab(main, R.id.ll_to_query)));
    }

    @Test
    public void myTrialClassApplicationsOpenFromMyTab() {
        MainActivity main = mainAsMember();
        assertEquals("我的体验课 " + H5 + "pages/mine/apply/index?" + TOKEN, page(main, myTab(main, R.id.ll_to_my_experience_couse)));
    }

    @Test
    public void healthDocumentsOpenFromHomeAndMyTab() {
        MainActivity main = mainAsMember();
        // The health page orders its query city, long, lat, so it cannot reuse HERE; home and the
        // my tab must produce the same address.
        String city = "健康档案 " + H5 + "pagesA/hardware/city?city=深圳市&long=113.9305&lat=22.5329&" + TOKEN;
        assertEquals(city, page(main, main.findViewById(R.id.tv_stpg)));
        assertEquals(city, page(main, myTab(main, R.id.ll_health_document)));
    }

    @Test
    public void visitorTappingHealthDocumentsIsSentToLogin() {
        // No loginAs here, so the app runs as a visitor and the tap must start LoginActivity
        // instead of a web page.
        consentGiven();
        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        tap(main.findViewById(R.id.tv_stpg));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePointsMallOpensFromItsHomeIcon() {
        MainActivity main = mainAsMember();
        // The points address is read from the mall config stored in MMKV rather than hard-coded,
        // so the second assertion ties that config to the test server's base URL.
        String points = MMKVManager.getMaillConfig().getPoints_home_url();
        assertEquals("积分商城 " + points + "?" + TOKEN, page(main, rowWith(main.findViewById(R.id.rv_couse_tab), "积分商城").findViewById(R.id.iv_tab_icon)));
        assertEquals(server.baseUrl().replace("v1/", "h5/points"), points);
    }

    @Test
    public void aCodeScannedForAnH5PageIsHandedToItAsText() {
        consentGiven();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", H5 + "pages/checkin").putExtra("not_add_h5", true)).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        ((WebViewActivity.JSBridge) shadowOf(page).getJavascriptInterface("androidJS")).hd_get_app_scan();
        // Lets posted work run so the scan request has been started before it is read.
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(web).getNextStartedActivityForResult();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, asked.intent).setup().get();
        scan.onScanQRCodeSuccess("Let's flow 9:30");
        // The scan activity's result code and intent are fed back to the web activity, which
        // should pass the text to the page with the apostrophe and colon unchanged inside the
        // quotes.
        shadowOf(web).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("javascript:hd_get_app_scan_result(\"Let's flow 9:30\")", shadowOf(page).getLastEvaluatedJavascript());
    }

    /** The member's home screen, opened from the launcher; the device finds where it is once the app asks. */
    static MainActivity mainAsMember() {
        loginAs(MEMBER_PHONE);
        locationAllowed();
        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        // Set after MainActivity is up, so addresses built later carry 22.5329 and 113.9305.
        locatedAt(22.5329, 113.9305);
        return main;
    }

    private static View myTab(MainActivity main, int row) {
        // view_5 switches to the my tab; the row is looked up only after that tap.
        tap(main.findViewById(R.id.view_5));
        return main.findViewById(row);
    }

    /** Taps the view and returns the title and the address of the H5 page it opened. */
    private static String page(Activity from, View view) {
        tap(view);
        // Follows the activity the tap started from the given screen, expected to be a
        // WebViewActivity.
        WebViewActivity web = follow(from, WebViewActivity.class);
        String title = ((TextView) web.findViewById(R.id.tv_title)).getText().toString();
        return title + " " + shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

}
