/*
 * Robolectric tests of MainActivity's mall tab, whose WebView exposes a MallFragment.JSBridge to
 * page scripts as androidJS. The tests call bridge methods directly, as the page's script would,
 * and then check the effect: the JavaScript evaluated back into the page, the visibility of the
 * bottom bar, the activity started and its extras, or the request handed to the WeChat SDK.
 * mallTab switches to the tab and returns its WebView, bridge reads the registered interface from
 * the WebView's shadow, started reads back the last navigation, and wechatPayAnswers delivers a
 * payment result the way WeChat would.
 */
package com.dk.yoga;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dk.yoga.activity.GuideActivity;
import com.dk.yoga.activity.login.FillInCodeActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.fragment.mall.MallFragment;
import com.dk.yoga.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 mall tab and its JavaScript bridge, called as the page's script calls it. */
public class MallJobsTest extends AppTestBase {


    @Test
    public void shoppingInTheMallTabHandsThePageTheSessionAndLocation() {
        MainActivity main = WebJobsTest.mainAsMember();
        WebView page = mallTab(main);
        assertEquals(server.baseUrl().replace("v1/", "h5/mall"), shadowOf(page).getLastLoadedUrl());

        MallFragment.JSBridge js = bridge(page);
        js.hd_get_app_token();
        idle();
        // The page receives the session token through hd_set_token, and the expected value is
        // "seed-token-" followed by the member's phone.
        assertEquals("javascript:hd_set_token('seed-token-" + MEMBER_PHONE + "')", shadowOf(page).getLastEvaluatedJavascript());
        // Both coordinates come back as strings inside a JSON object.
        assertEquals("{\"longitude\":\"113.9305\",\"latitude\":\"22.5329\"}", js.getLocationXY());
        // An argument of 0 hides the bottom bar and 1 shows it again.
        js.ly_hide_app_tabbar(0);
        assertEquals(View.GONE, main.findViewById(R.id.rl_buttom_view).getVisibility());
        js.ly_hide_app_tabbar(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_buttom_view).getVisibility());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheAppsH5PageAndMallLinksStay() {
        MainActivity main = WebJobsTest.mainAsMember();
        WebView page = mallTab(main);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // False means the WebView loads the mall's own link itself, and true means the app took
        // over the link from another site.
        assertFalse(client.shouldOverrideUrlLoading(page, server.baseUrl().replace("v1/", "h5/mall/goods?id=12")));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://news.example/today"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/today", opened.getStringExtra("url"));
        // The outside link is opened with not_add_h5 set, so WebViewActivity loads it without
        // adding the token.
        assertTrue(opened.getBooleanExtra("not_add_h5", false));
    }

    @Test
    public void theHomeIconOfTheMallSwitchesToTheMallTab() {
        MainActivity main = WebJobsTest.mainAsMember();
        View icon = rowWith(main.findViewById(R.id.rv_couse_tab), "商城").findViewById(R.id.iv_tab_icon);
        WebJobsTest.tap(icon);
        // Idling for 200 ms lets the tab switch take effect before the radio button and the
        // WebView are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mall)).isChecked());
        assertTrue(main.findViewById(R.id.wb_view).isShown());
    }

    @Test
    public void aVisitorAskedForTheSessionLogsInAndThePageGetsTheToken() {
        consentGiven();
        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        WebView page = mallTab(main);
        // For a visitor, the Nologin variant evaluates nothing in the page.
        bridge(page).hd_get_app_token_Nologin();
        assertNull(shadowOf(page).getLastEvaluatedJavascript());

        // Without a session, the plain token call sends the user to login.
        bridge(page).hd_get_app_token();
        idle();
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_input_phone)).setText(MEMBER_PHONE);
        ((CheckBox) login.findViewById(R.id.cb_view)).setChecked(true);
        WebJobsTest.tap(login.findViewById(R.id.tv_get_code));
        FillInCodeActivity code = follow(login, FillInCodeActivity.class);
        ((EditText) code.findViewById(R.id.view_input_code)).setText(SMS_CODE);
        // Entering the code completes login, and the page then receives the token with no further
        // call from its script.
        idle();
        assertTrue(code.isFinishing());
        assertEquals("javascript:hd_set_token('seed-token-" + MEMBER_PHONE + "')", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void payingAMallOrderWithWechatTellsThePageTheResult() {
        MainActivity main = WebJobsTest.mainAsMember();
        WebView page = mallTab(main);
        wechatRecords();
        // The JSON fields are copied into the PayReq sent to WeChat, as the prepayId and sign
        // checks below show.
        bridge(page).ly_shop_wetchat_pay("{\"partnerId\":\"1900000109\",\"prepayId\":\"wx-prepay-7\",\"nonceStr\":\"n1\","
                + "\"timeStamp\":\"1765700000\",\"sign\":\"C380BEC2\"}");
        PayReq pay = (PayReq) sentToWechat.get(0);
        assertEquals("wx-prepay-7", pay.prepayId);
        assertEquals("C380BEC2", pay.sign);

        // A cancelled payment reports '0' to the page and a successful one reports '1'.
        wechatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("javascript:ly_pay_result('0')", shadowOf(page).getLastEvaluatedJavascript());
        wechatPayAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("javascript:ly_pay_result('1')", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void sharingFromTheMallSendsWechatTheMiniProgramCard() throws InterruptedException {
        MainActivity main = WebJobsTest.mainAsMember();
        MallFragment.JSBridge js = bridge(mallTab(main));
        wechatRecords();
        js.LYH5ShowAppShare("{\"title\":\"春季年卡\",\"img\":\"" + server.baseUrl().replace("v1/", "static/card.png")
                + "\",\"path\":\"/pages/goods/detail?goodsId=12\"}");
        // Idling lets the work started by the share call finish before the sheet is read, and the
        // thumbData check below needs the picture to have arrived.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_share_weixin).performClick();
        SendMessageToWX.Req card = sentToWechat(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene);
        assertEquals("春季年卡", card.message.title);
        assertEquals("/pages/goods/detail?goodsId=12", ((WXMiniProgramObject) card.message.mediaObject).path);
        assertTrue(card.message.thumbData.length > 0);
    }

    @Test
    public void theMallPageOpensStoresCoachesClassesAndPostsInTheApp() {
        MainActivity main = WebJobsTest.mainAsMember();
        MallFragment.JSBridge js = bridge(mallTab(main));
        js.LYH5LookStoreDetail("846782090753224701");
        StoresInfoActivity store = follow(main, StoresInfoActivity.class);
        assertTrue(visibleTexts(store.getWindow().getDecorView()).contains("南山旗舰店"));

        js.ToCoachUser("c1");
        assertEquals("PirvateCoachCouseActivity c1", started(main, "uuid_key"));
        js.LYH5LookClassDetail("{\"uuid\":\"k1\",\"store_uuid\":\"846782090753224701\"}");
        assertEquals("TeacherClassCouseActivity k1", started(main, "uuid_key"));
        // The first argument picks the kind: "2" opens an article and "1" a topic. For articles, a
        // third argument of 0 opens the plain detail screen and 1 opens the video feed.
        js.LYToTopicOrArticleDetail("2", "a1", 0);
        assertEquals("ArticleDetailActivity a1", started(main, "id"));
        js.LYToTopicOrArticleDetail("2", "a2", 1);
        assertEquals("ArticleDetailVideoGroupActivity a2", started(main, "id"));
        js.LYToTopicOrArticleDetail("1", "t1", 0);
        assertEquals("HotTopicDetailActivity t1", started(main, "id"));
    }

    private static WebView mallTab(MainActivity main) {
        WebJobsTest.tap(main.findViewById(R.id.view_2));
        return main.findViewById(R.id.wb_view);
    }

    private static MallFragment.JSBridge bridge(WebView page) {
        // The cast fails if something other than the mall bridge is registered under androidJS.
        return (MallFragment.JSBridge) shadowOf(page).getJavascriptInterface("androidJS");
    }

    /** The screen the app asked for last and the id it handed on. */
    private static String started(MainActivity main, String key) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The regex strips everything up to the last dot, so ".activity.ArticleDetailActivity"
        // becomes "ArticleDetailActivity" and then gets the extra appended after a space.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra(key);
    }

    /** WeChat hands the payment result back through the app's callback activity. */
    private static void wechatPayAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh WXPayEntryActivity is built and onResp is called on it directly, the same path a
        // reply from WeChat takes.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idle();
    }
}
