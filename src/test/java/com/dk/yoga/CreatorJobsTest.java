/*
 * Robolectric tests of the coach-side community screens, run against the test server that
 * AppTestBase provides: posting a video through the editor, swiping the vertical video feed,
 * paging its comments, the comment menu for a visitor, a post that no longer exists, and sharing
 * to WeChat. Each test first logs in or only gives consent through base-class helpers. Where a
 * screen is not itself being tested, posts and comments are seeded directly through
 * CommunityController. The views are then driven with tap, follow and idle. newVideoPost and
 * comment subscribe and then idle, so their requests finish before anything reads the results.
 */
package com.dk.yoga;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.activity.GuideActivity;
import com.dk.yoga.util.MMKVManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.ArticleDetailVideoGroupActivity;
import cn.tellazo.coach.activity.community.CreateArticleByCoachActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.bo.AddArticleCommentRequestBO;
import cn.tellazo.coach.bo.CreateArticleRequestBO;
import cn.tellazo.coach.controller.CommunityController;

import static com.dk.yoga.ArticleJobsTest.postTitled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A coach posts a video, the vertical video feed, sharing a post or topic to WeChat.
 */
public class CreatorJobsTest extends AppTestBase {


    @Test
    public void aCoachPostingAVideoFindsItAsAVideoOnTheirPage() throws IOException {
        loginAs("13700068001");
        // The album picker lists files by name and the test picks by clip.getName(), so the
        // nanoTime suffix keeps the name from matching a file left by an earlier run.
        File clip = new File(Environment.getExternalStorageDirectory(), "lesson" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The bytes are only zeros. Duration, size and frame come from the shadow metadata
            // registered below, looked up by the clip's path.
            out.write(new byte[2048]);
        }
        // 42000 ms is the duration the post must later show as "00:42".
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "42000");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // A frame at time 1 gives the editor a bitmap it can take as the cover.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));

        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        tap(main.findViewById(R.id.view_4));
        tap(main.findViewById(R.id.iv_camera));
        CreateArticleByCoachActivity editor = follow(main, CreateArticleByCoachActivity.class);
        tap(editor.findViewById(R.id.ll_video));
        // Tapping the image in the first cell of the video grid opens the album picker.
        tap(row(editor.findViewById(R.id.rv_video), 0).findViewById(R.id.iv_image));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<String> files = new ArrayList<>();
        for (int i = 0; i < picker.getListView().getCount(); i++) files.add(picker.getListView().getItemAtPosition(i).toString());
        // The clip is chosen by its position among the listed names.
        shadowOf(picker).clickOnItem(files.indexOf(clip.getName()));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) editor.findViewById(R.id.et_name)).setText("肩颈放松跟练");
        ((EditText) editor.findViewById(R.id.et_input)).setText("跟着视频练五分钟。");
        tap(editor.findViewById(R.id.tv_create));
        idle();
        // The editor finishing after create is the sign that the post was accepted.
        assertTrue(editor.isFinishing());

        // Opens the logged-in user's own page by putting their uuid in the "id" extra.
        PersonPageActivity page = Robolectric.buildActivity(PersonPageActivity.class,
                new Intent().putExtra("id", MMKVManager.getUserInfo().getUser_uuid())).setup().get();
        idle();
        View post = rowWith(page.findViewById(R.id.rv_listView), "肩颈放松跟练");
        // The message argument prints every visible text when the duration is missing.
        assertTrue(visibleTexts(post).toString(), visibleTexts(post).contains("00:42"));
        tap(post);
        follow(page, ArticleDetailVideoGroupActivity.class);
    }

    @Test
    public void theVideoFeedLoadsTheNextVideoWhenTheLastOneIsReached() throws InterruptedException {
        loginAs("13700076001");
        newVideoPost("旧的跟练视频");
        // Waiting just over a second between the two posts keeps their creation times apart, even
        // at one-second resolution.
        Thread.sleep(1100);
        String newest = newVideoPost("新的跟练视频");
        ArticleDetailVideoGroupActivity feed = Robolectric.buildActivity(ArticleDetailVideoGroupActivity.class,
                new Intent().putExtra("id", newest)).setup().get();
        idle();
        ViewPager2 pager = feed.findViewById(R.id.rv_pager);
        // The first child of ViewPager2 is its internal RecyclerView, which exposes the adapter
        // and the view holders.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The feed opened on the newest post already holds one more, the older post.
        assertEquals(2, pages.getAdapter().getItemCount());
        assertTrue(visibleTexts(pages.findViewHolderForAdapterPosition(0).itemView).contains("新的跟练视频"));
        pager.beginFakeDrag();
        // A negative drag of 1200 px swipes up toward the next page.
        pager.fakeDragBy(-1200);
        pager.endFakeDrag();
        // Idling the main looper for a second lets the page change settle before current item is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(visibleTexts(pages.findViewHolderForAdapterPosition(1).itemView).contains("旧的跟练视频"));
    }

    @Test
    public void theVideoFeedsCommentsComePageByPageOnEveryVideoAndReopenFromTheFirstPage() throws InterruptedException {
        loginAs("13700076001");
        String talkedAbout = newVideoPost("评论很多的跟练视频");
        // The expected sizes of 40, 80 and then 81 mean the 81 comments arrive in pages of 40 and
        // a last page of one.
        comment(talkedAbout, 81);
        Thread.sleep(1100);
        ArticleDetailVideoGroupActivity feed = Robolectric.buildActivity(ArticleDetailVideoGroupActivity.class,
                new Intent().putExtra("id", newVideoPost("还没有评论的跟练视频"))).setup().get();
        idle();
        ViewPager2 pager = feed.findViewById(R.id.rv_pager);
        pager.beginFakeDrag();
        pager.fakeDragBy(-1200);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        tap(feed.findViewById(R.id.ll_comment));
        RecyclerView comments = feed.findViewById(R.id.rv_listView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        assertEquals(40, adapter.getData().size());
        // Each pass scrolls to the end and binds the row just past the data, where the load-more
        // row sits, and that asks for the next page.
        for (int shown : new int[]{80, 81}) {
            comments.scrollToPosition(adapter.getData().size());
            row(comments, adapter.getData().size());
            idle();
            assertEquals(shown, adapter.getData().size());
        }
        // Closing the list and opening it again must start over from the first page of 40, even
        // though 81 were shown before.
        tap(feed.findViewById(R.id.iv_close_comment_list));
        tap(feed.findViewById(R.id.ll_comment));
        assertEquals(40, adapter.getData().size());
    }

    @Test
    public void aVisitorTappingACommentIsOfferedToReportOrReplyToIt() {
        loginAs("13700076001");
        String video = newVideoPost("访客来看的跟练视频");
        comment(video, 1);
        // Clearing the default MMKV store drops the session, so the feed opens as a visitor.
        MMKV.defaultMMKV().clear();
        ArticleDetailVideoGroupActivity feed = Robolectric.buildActivity(ArticleDetailVideoGroupActivity.class,
                new Intent().putExtra("id", video)).setup().get();
        idle();
        tap(feed.findViewById(R.id.ll_comment));
        tap(row(feed.findViewById(R.id.rv_listView), 0).findViewById(R.id.tv_content));
        // A visitor's menu holds exactly report and reply, in that order.
        assertEquals(List.of("举报", "回复"), visibleTexts(ShadowDialog.getLatestDialog().findViewById(R.id.listView)));
    }

    @Test
    public void aVideoThatIsGoneClosesTheFeedWithAMessage() {
        // Only consent is given and no one logs in.
        consentGiven();
        ArticleDetailVideoGroupActivity feed = Robolectric.buildActivity(ArticleDetailVideoGroupActivity.class,
                new Intent().putExtra("id", "no-such-post")).setup().get();
        idle();
        // An unknown id must end in a toast and a closed screen.
        assertEquals("加载失败", toastText());
        assertTrue(feed.isFinishing());
    }

    @Test
    public void sharingAPostToAFriendAndATopicToMomentsSendsWechatTheirLinks() throws InterruptedException {
        loginAs("13700076001");
        // From here on, requests sent to the WeChat SDK are recorded so the test can read them.
        wechatRecords();
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("id", postTitled("今日晨练打卡"))).setup().get();
        idle();
        tap(article.findViewById(R.id.iv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        SendMessageToWX.Req post = sentToWechat(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, post.scene);
        assertEquals("来自Lily教练的动态", post.message.description);
        String url = ((WXWebpageObject) post.message.mediaObject).webpageUrl;
        // The link names the post's uuid and ends with an empty token parameter followed by
        // jump_type.
        assertTrue(url, url.contains("community-photo-share?uuid=" + postTitled("今日晨练打卡")) && url.endsWith("&token=&jump_type=40"));

        tap(article.findViewById(R.id.tv_topic));
        HotTopicDetailActivity topic = follow(article, HotTopicDetailActivity.class);
        tap(topic.findViewById(R.id.iv_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_circle));
        // The topic share is the second recorded request and goes to the timeline scene instead of
        // the chat session.
        SendMessageToWX.Req circle = sentToWechat(2);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, circle.scene);
        assertEquals("每日打卡", circle.message.description);
        assertTrue(((WXWebpageObject) circle.message.mediaObject).webpageUrl.contains("community-circle-share?uuid="));
    }

    /** Posts a video article as the logged-in user, as the coach editor does, and returns its uuid. */
    private static String newVideoPost(String title) {
        CreateArticleRequestBO.MediaVO video = new CreateArticleRequestBO.MediaVO();
        video.setMedia_type(1);
        video.setMedia_img(server.baseUrl().replace("v1/", "static/" + System.nanoTime() + ".mp4"));
        video.setVideo_cover(server.baseUrl().replace("v1/", "static/cover" + System.nanoTime() + ".png"));
        video.setVideo_time(30);
        List<CreateArticleRequestBO.MediaVO> media = new ArrayList<>();
        media.add(video);
        List<String> uuid = new ArrayList<>();
        // Errors are only printed, so if the create request fails, uuid stays empty and get(0)
        // below throws IndexOutOfBoundsException.
        new CommunityController().createArticle(CreateArticleRequestBO.builder().post_title(title).post_content(title)
                .media_vos(media).build()).subscribe(uuid::add, Throwable::printStackTrace);
        idle();
        return uuid.get(0);
    }

    /** Comments on the post that many times as the logged-in user. */
    private static void comment(String post, int times) {
        // Comments are numbered from 1, "评论1" up to "评论" plus times, and a single idle after the
        // loop lets all of the requests finish.
        for (int i = 1; i <= times; i++) {
            new CommunityController().addArticleComment(AddArticleCommentRequestBO.builder().post_uuid(post).comment_content("评论" + i).build())
                    .subscribe(uuid -> { }, Throwable::printStackTrace);
        }
        idle();
    }

    private static void laidOut(View view) {
        // Exact 1080 by 1920 specs give the view a full-screen size, so a RecyclerView inside can
        // create and bind its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

}
