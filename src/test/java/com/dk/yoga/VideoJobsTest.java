/*
 * Robolectric tests of video courses: the list opened from a home icon and its fee filter, a free
 * video's view count rising on play, buying with WeChat Pay, payments that are cancelled or
 * unconfirmed, and the mine tab's videos and video orders. buyWithWeChat taps the buy button,
 * chooses WeChat Pay and taps pay. weChatPays stands in for WeChat by handing a PayResp with the
 * given error code to WXPayEntryActivity. bought also tells the server that the last PayReq sent
 * to WeChat was paid before that callback arrives. Without that notice the buy screen stays open
 * and the video stays unbought, as aCancelledOrUnconfirmedWeChatPaymentBuysNothing checks.
 */
package com.dk.yoga;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.couse.video.BuyActivity;
import com.dk.yoga.activity.couse.video.VideoBuyResultActivity;
import com.dk.yoga.activity.couse.video.VideoCouseInfoActivity;
import com.dk.yoga.activity.couse.video.VideoCouseListActivity;
import com.dk.yoga.activity.my.MyVideoCouseActivity;
import com.dk.yoga.activity.my.MyVideoOrderActivity;
import com.dk.yoga.activity.my.MyVideoOrderInfoActivity;
import com.dk.yoga.activity.other.VideoPlayActivity;
import com.dk.yoga.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video courses, buying one, my videos and my video orders. */
public class VideoJobsTest extends AppTestBase {

    @Test
    public void proCentreListsVideosAndFiltersTheFreeOnes() {
        consentGiven();
        VideoCouseListActivity list = videoListFromHome();
        RecyclerView rows = list.findViewById(R.id.rv_view);
        // At least four rows before filtering, so the filter below must narrow the list to a
        // single row.
        assertTrue(rows.getAdapter().getItemCount() >= 4);
        tap(list.findViewById(R.id.tv_charge));
        // The fee filter opens a popup window; its content has its own rv_view list, separate from
        // the course list with the same id.
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_view);
        // Option 2 acts as the free-only choice, since afterwards the only row left is 晨间唤醒 marked
        // 免费.
        tap(row(options, 2));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(visibleTexts(row(rows, 0)).containsAll(List.of("晨间唤醒", "免费")));
    }

    @Test
    public void playingAFreeVideoCountsAView() {
        loginAs("13740000003");
        VideoCouseInfoActivity video = videoFromList("晨间唤醒");
        String before = text(video, R.id.tv_couse_browse_number);
        // Reads the count after 浏览量, whose three characters the +3 skips: for "不限时间 | 浏览量12",
        // views is 12 and the text expected after playing is 浏览量13.
        int views = Integer.parseInt(before.substring(before.indexOf("浏览量") + 3));
        assertEquals("播放", text(video, R.id.tv_sub));
        tap(video.findViewById(R.id.tv_sub));
        assertEquals("不限时间 | 浏览量" + (views + 1), text(video, R.id.tv_couse_browse_number));
        // Reopening the video from the list checks that the new count is kept beyond this screen,
        // not only updated on it.
        assertEquals("不限时间 | 浏览量" + (views + 1), text(videoFromList("晨间唤醒"), R.id.tv_couse_browse_number));
    }

    @Test
    public void buyingAVideoWithWeChatPayLetsMePlayIt() {
        loginAs("13740000003");
        // Before buying, the button offers 立即购买; after the purchase the same button must read 播放.
        assertEquals("立即购买", text(videoFromList("肩颈放松"), R.id.tv_sub));
        VideoBuyResultActivity result = bought("肩颈放松");
        tap(result.findViewById(R.id.tv_browse_video));
        MyVideoCouseActivity mine = follow(result, MyVideoCouseActivity.class);
        assertTrue(visibleTexts(row(list(mine, 0), 0)).contains("肩颈放松"));
        assertEquals("播放", text(videoFromList("肩颈放松"), R.id.tv_sub));
    }

    @Test
    public void aCancelledOrUnconfirmedWeChatPaymentBuysNothing() {
        loginAs("13740000003");
        BuyActivity buy = buyWithWeChat(videoFromList("核心训练"));
        weChatPays(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancel reported by WeChat must start no activity from the buy screen.
        assertNull(shadowOf(buy).getNextStartedActivity());
        // WeChat reports success, but no notice of the payment reached the server
        buy = buyWithWeChat(videoFromList("核心训练"));
        weChatPays(BaseResp.ErrCode.ERR_OK);
        // With no server notice, an ERR_OK from WeChat alone leaves the buy screen open and the
        // video still for sale.
        assertFalse(buy.isFinishing());
        assertEquals("立即购买", text(videoFromList("核心训练"), R.id.tv_sub));
    }

    @Test
    public void myVideosPlayTheBoughtOnes() {
        loginAs("13740000004");
        // Account 13740000004 buys a video first, so the first tab of My Videos has a row to open.
        bought("肩颈放松");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.rb_my));
        tap(main.findViewById(R.id.ll_to_my_video));
        MyVideoCouseActivity mine = follow(main, MyVideoCouseActivity.class);
        tap(row(list(mine, 0), 0));
        VideoPlayActivity player = follow(mine, VideoPlayActivity.class);
        // video_url_key is the extra the player is started with; only its .mp4 ending is checked.
        assertTrue(player.getIntent().getStringExtra("video_url_key").endsWith(".mp4"));
    }

    @Test
    public void myVideoOrdersShowAnOrdersDetail() {
        loginAs("13740000004");
        bought("核心训练");
        MyVideoOrderActivity orders = launch(MyVideoOrderActivity.class);
        // The order row is found by the video's name, so other orders of this account do not
        // affect the test.
        tap(rowWith(orders.findViewById(R.id.rv_view), "核心训练"));
        MyVideoOrderInfoActivity order = follow(orders, MyVideoOrderInfoActivity.class);
        // Video order numbers are expected to start with V.
        assertTrue(text(order, R.id.tv_order_number).startsWith("V"));
        tap(order.findViewById(R.id.rl_view));
        // Only that the player is reached from the order's rl_view is checked.
        follow(order, VideoPlayActivity.class);
    }

    /** The home icon 视频课 (PRO中心) opens the video list. */
    private static VideoCouseListActivity videoListFromHome() {
        MainActivity main = launch(MainActivity.class);
        tap(rowWith(main.findViewById(R.id.rv_couse_tab), "视频课").findViewById(R.id.iv_tab_icon));
        return follow(main, VideoCouseListActivity.class);
    }

    private static VideoCouseInfoActivity videoFromList(String name) {
        VideoCouseListActivity list = videoListFromHome();
        tap(rowWith(list.findViewById(R.id.rv_view), name));
        return follow(list, VideoCouseInfoActivity.class);
    }

    private static BuyActivity buyWithWeChat(VideoCouseInfoActivity video) {
        tap(video.findViewById(R.id.tv_sub));
        BuyActivity buy = follow(video, BuyActivity.class);
        // performClick on the WeChat radio button selects that payment method before pay is
        // tapped.
        buy.findViewById(R.id.rb_wx_pay).performClick();
        tap(buy.findViewById(R.id.tv_pay));
        return buy;
    }

    /** Buys the video with WeChat Pay, whose notice of the payment reaches the server before the app asks. */
    private VideoBuyResultActivity bought(String name) {
        wechatRecords();
        BuyActivity buy = buyWithWeChat(videoFromList(name));
        // The last item sent to WeChat is cast to PayReq, so the pay tap must just have sent one;
        // its prepayId is the order the server is told was paid.
        server.wechatPaid(((PayReq) sentToWechat.get(sentToWechat.size() - 1)).prepayId);
        // The server notice is given first and WeChat's success second; that order is what lets
        // the buy screen go on to the result screen.
        weChatPays(BaseResp.ErrCode.ERR_OK);
        return follow(buy, VideoBuyResultActivity.class);
    }

    /** WeChat hands its pay result back to the app's callback activity. */
    private static void weChatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh WXPayEntryActivity is built and created only to receive onResp, then idle() is
        // called before the caller checks the outcome.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        idle();
    }

    private static RecyclerView list(MyVideoCouseActivity mine, int tab) {
        // Fragments are picked by their index in the fragment manager, which these tests take to
        // follow the tab order; the caller passes 0 for the first tab.
        Fragment fragment = mine.getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView().findViewById(R.id.rv_view);
    }

}
