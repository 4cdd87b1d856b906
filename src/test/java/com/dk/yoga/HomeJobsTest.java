/*
 * Exercises the home tab of MainActivity end to end with Robolectric. Each test first sets up the
 * stored state it needs (consent, login or location). It then launches the activity, taps views
 * found by id or by row text, and checks the texts, dialogs and started intents that follow. A
 * Geocoder shadow fixes the city named for any location fix, and home, dialogWith and bannerPage
 * reach views that a plain id lookup on the activity can't. Several tests reset ShadowDialog and
 * launch again to show that a once-only popup is remembered.
 */
package com.dk.yoga;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.GuideActivity;
import com.dk.yoga.activity.home.SelectCurrentCityActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.couse.video.VideoCouseListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab. */
public class HomeJobsTest extends AppTestBase {

    @Test
    @Config(shadows = HomeJobsTest.GuangzhouGeocoder.class)
    public void homeShowsTheLocatedCitysStoreAndAChosenCitysStore() {
        consentGiven();
        locationAllowed();
        // The shadow geocoder names the city for this fix, and the store label shows the store the
        // app picks for that city.
        locatedAt(23.1291, 113.2644);
        MainActivity main = launch(MainActivity.class);
        assertEquals("广州市", text(main, R.id.tv_address));
        assertEquals("天河店", text(main, R.id.tv_stores_name));

        // Tapping the city label opens the city picker. Picking a hot city finishes the picker,
        // and home reloads that city's store.
        tap(main.findViewById(R.id.tv_address));
        SelectCurrentCityActivity cities = follow(main, SelectCurrentCityActivity.class);
        tap(rowWith(cities.findViewById(R.id.rv_hot_city), "深圳市"));
        assertTrue(cities.isFinishing());
        assertEquals("深圳市", text(main, R.id.tv_address));
        assertEquals("南山旗舰店", text(main, R.id.tv_stores_name));

        // Choosing the picker's current-city entry brings home back to the located city and its
        // store.
        tap(main.findViewById(R.id.tv_address));
        tap(follow(main, SelectCurrentCityActivity.class).findViewById(R.id.tv_current_city));
        assertEquals("广州市", text(main, R.id.tv_address));
        assertEquals("天河店", text(main, R.id.tv_stores_name));
    }

    /** The device's geocoder, which names the city of a fix; every fix of this test is in Guangzhou. */
    @Implements(Geocoder.class)
    public static class GuangzhouGeocoder {
        /**
         * Used for every coordinate and every maxResults value. It returns one Address whose only
         * field set is the locality.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("广州市");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void homeIconsAndBannersOpenTheirTargets() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        // Finds the video-course tab row by its label and taps its icon view, not the row itself.
        tap(rowWith(main.findViewById(R.id.rv_couse_tab), "视频课").findViewById(R.id.iv_tab_icon));
        idle();
        follow(main, VideoCouseListActivity.class);

        // Banner page 0 tapped while logged out starts login. After login, page 1 starts the web
        // page, with the banner's text passed as the "content" extra.
        tap(bannerPage(main, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13720001401");
        tap(bannerPage(main, 1));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("content").contains("十年专注瑜伽教学"));
    }

    @Test
    public void noticesScrollOnHomeAndPopUpUntilRead() {
        loginAs("13720001401");
        MainActivity main = launch(MainActivity.class);
        // Looks inside the home fragment's view, because MainActivity has its own view with the
        // same id.
        assertTrue(visibleTexts(home(main).findViewById(R.id.vf_view)).contains("南山旗舰店春季课表上线"));

        // The two notice popups come one after the other: confirming the first and idling lets the
        // second appear.
        Dialog system = dialogWith(R.id.sv_view);
        assertEquals("系统升级通知", ((TextView) system.findViewById(R.id.tvTitle)).getText().toString());
        system.findViewById(R.id.tvConfirm).performClick();
        idle();
        Dialog store = dialogWith(R.id.sv_view);
        assertEquals("门店消防演练", ((TextView) store.findViewById(R.id.tvTitle)).getText().toString());
        store.findViewById(R.id.tvConfirm).performClick();
        idle();

        // Once both notices are confirmed, a fresh launch shows neither. Tapping the first flipper
        // item instead opens the notice in a web view, with the user's token in the query.
        ShadowDialog.reset();
        MainActivity again = launch(MainActivity.class);
        assertNull(dialogWith(R.id.sv_view));
        tap(((android.view.ViewGroup) home(again).findViewById(R.id.vf_view)).getChildAt(0));
        WebViewActivity web = follow(again, WebViewActivity.class);
        assertEquals("https://m.studio.example/pages/mine/notice/index?uuid=846782090753224701&token=seed-token-13720001401",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void claimingTheStoreCouponOpensCardPurchaseWithTheDiscount() {
        loginAs("13720001402");
        MainActivity main = launch(MainActivity.class);
        // The coupon popup is the dialog holding the rv_view list. The use button on the matching
        // row opens card purchase, and the loaded address carries the discount as its reduce
        // parameter.
        Dialog coupons = dialogWith(R.id.rv_view);
        RecyclerView list = coupons.findViewById(R.id.rv_view);
        tap(rowWith(list, "满300减30").findViewById(R.id.tv_to_use));
        idle();
        WebViewActivity web = follow(main, WebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.studio.example/pages/mine/vip-pay/index?") && url.contains("&reduce=30&"));

        // Claiming is remembered, so a new launch shows no coupon dialog.
        ShadowDialog.reset();
        launch(MainActivity.class);
        assertNull(dialogWith(R.id.rv_view));
    }

    @Test
    public void pickingADayListsThatDaysGroupClasses() {
        // 日期条按 android 的 DateUtils.isToday 找“今天”，它读 Robolectric 的时钟：先把时钟拨到此刻
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        RecyclerView days = main.findViewById(R.id.rv_date);
        // Row 0 of the date strip is labelled as today. Tapping row 1 loads that day's classes
        // into rv_group_content.
        assertEquals("今天", visibleTexts(row(days, 0)).get(0));
        tap(row(days, 1));
        idle();
        List<String> classes = visibleTexts(main.findViewById(R.id.rv_group_content));
        // Passing the list as the message prints every visible text if the check fails.
        assertTrue(classes.toString(), classes.contains("Mike | 12:00-13:00"));
        assertTrue(classes.toString(), classes.contains("排队"));
    }

    @Test
    public void callingTheStoreDialsItsNumberOrCopiesItWhenHidden() {
        // Consent is given through the guide screen itself rather than a stored flag, so home is
        // reached as on a first launch.
        GuideActivity guide = launch(GuideActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        MainActivity main = follow(guide, MainActivity.class);
        // The call icon first asks in a dialog that shows the store number. Confirming starts
        // ACTION_DIAL with a tel: URI, which Robolectric records instead of running.
        tap(main.findViewById(R.id.iv_call_phone));
        Dialog phone = ShadowDialog.getLatestDialog();
        assertEquals("电话：0755-26660001", ((TextView) phone.findViewById(R.id.tvMessage)).getText().toString());
        phone.findViewById(R.id.tvConfirm).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26660001", dial.getDataString());

        // 未下发显示配置时只复制号码
        com.dk.yoga.util.MMKVManager.saveViewConfig(null);
        // With the view config cleared, the contact label copies the bare number to the clipboard
        // and shows a toast.
        tap(main.findViewById(R.id.tv_contact));
        assertEquals("号码已复制！", toastText());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0755-26660001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The home tab's view; MainActivity's own tab container also has the id vf_view. */
    static View home(MainActivity main) {
        // Returns the root view of the first HomeFragment attached to the support fragment
        // manager. Throwing AssertionError makes a missing tab fail the test at once.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dk.yoga.fragment.home.HomeFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }
    /** The dialog on screen that holds a view of that id. */
    static Dialog dialogWith(int id) {
        // getShownDialogs also lists dismissed dialogs, so isShowing filters them out. The first
        // match wins, and null means no showing dialog holds the id.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /**
     * The banner's ViewPager2 holds a RecyclerView as its first child, and the index is shifted by
     * one, so banner page 0 is adapter item 1. Scrolling there first gets that item laid out
     * before it is fetched.
     */
    private static View bannerPage(MainActivity main, int position) {
        com.youth.banner.Banner banner = main.findViewById(R.id.ll_home_banner_view).findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.scrollToPosition(position + 1);
        return row(pages, position + 1);
    }
}
