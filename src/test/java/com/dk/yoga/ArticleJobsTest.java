/*
 * End-to-end Robolectric tests of the article detail screen. Each test logs in, creates or looks
 * up a post through CommunityController, opens ArticleDetailActivity on that post's uuid and
 * drives its views. Controller calls are subscribed to directly: results are gathered into local
 * lists, and idle() is called until they arrive, so test data comes from the same service the
 * screen uses. Several checks re-open the article so that counts are read from a fresh load rather
 * than from the tapped view.
 */
package com.dk.yoga;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.ReportActivity;
import cn.tellazo.coach.bo.AddArticleCommentRequestBO;
import cn.tellazo.coach.bo.CommonPostListRequestBO;
import cn.tellazo.coach.bo.CreateArticleRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.PostBriefInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Reading an article, liking it, reporting and deleting.
 */
public class ArticleJobsTest extends AppTestBase {

    /**
     * Two accounts: the reader acts on posts by others, and the author deletes a post of its own.
     */
    private static final String READER_PHONE = "13760000001";
    private static final String AUTHOR_PHONE = "13760000002";

    /** The uuid of a post in the recommended feed, found by its title. */
    static String postTitled(String title) {
        // Filled from the subscriber's callback; a list is used because a lambda cannot assign a
        // local variable.
        List<String> found = new ArrayList<>();
        new CommunityController().getPostList(CommonPostListRequestBO.builder().page_index(1).page_size(100).build())
                .subscribe(page -> {
                    // Only the first 100 posts of page 1 are searched, so a title outside them is
                    // never found.
                    for (PostBriefInfoBean post : page.getData()) if (title.equals(post.getPost_title())) found.add(post.getUuid());
                }, Throwable::printStackTrace);
        // Waits at most 100 idle() rounds; if no match arrives, get(0) below throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 100 && found.isEmpty(); i++) idle();
        return found.get(0);
    }

    /** Posts a text article as the logged-in user, as the post editor does, and returns its uuid. */
    private static String newPost(String content) {
        List<String> uuid = new ArrayList<>();
        // An empty title and no media make a text-only post; the uuid the call emits is collected.
        new CommunityController().createArticle(CreateArticleRequestBO.builder().post_title("").post_content(content)
                .media_vos(new ArrayList<>()).build()).subscribe(uuid::add, Throwable::printStackTrace);
        for (int i = 0; i < 100 && uuid.isEmpty(); i++) idle();
        return uuid.get(0);
    }

    private static ArticleDetailActivity openArticle(String uuid) {
        // The detail screen reads the post uuid from the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", uuid);
        // setup() takes the activity through its start-up lifecycle; idle() is called before
        // returning so that the caller reads views after the screen's requests are processed.
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the row with the given text in the bottom option sheet that is showing. */
    private static void chooseOption(String text) {
        // Idles first so that the sheet opened by the caller's click is shown before its rows are
        // searched.
        idle();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            // Only rows attached to the RecyclerView are checked, and the label must equal one of
            // the row's texts exactly.
            if (visibleTexts(row).contains(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        // Lists what the sheet did show, so a wrong label is easy to spot.
        throw new AssertionError("no option " + text + " in " + visibleTexts(options));
    }

    @Test
    public void readingAPictureArticleShowsItsTextAndComments() {
        loginAs(READER_PHONE);
        ArticleDetailActivity article = openArticle(postTitled("今日晨练打卡"));
        List<String> texts = visibleTexts(article.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("今日晨练打卡") && texts.contains("清晨的拜日式，开启元气一天。"));
        String comments = visibleTexts(article.findViewById(R.id.rv_listView)).toString();
        assertTrue(comments, comments.contains("跟着老师一起练！") && comments.contains("回复 瑜伽小白:我也要坚持"));
    }

    @Test
    public void scrollingToTheEndOfACommentPageLoadsTheNextPage() {
        loginAs(READER_PHONE);
        String post = newPost("评论很多的文章");
        // 41 comments are added, so the first page holds 40 and exactly one is left for the second
        // page; all 41 requests are issued before a single idle().
        for (int i = 1; i <= 41; i++) {
            new CommunityController().addArticleComment(AddArticleCommentRequestBO.builder().post_uuid(post).comment_content("评论" + i).build())
                    .subscribe(uuid -> { }, Throwable::printStackTrace);
        }
        idle();
        RecyclerView comments = openArticle(post).findViewById(R.id.rv_listView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) comments.getAdapter();
        // Only the first page is loaded at first: 40 of the 41 comments.
        assertEquals(40, adapter.getData().size());
        // Reaches index 40, one past the last loaded row; the next assertion expects this to load
        // page two, giving 40 + 1 = 41.
        row(comments, 40);
        idle();
        assertEquals(41, adapter.getData().size());
    }

    @Test
    public void likingAPostCountsAndUnlikingTakesItBack() {
        loginAs(READER_PHONE);
        String post = newPost("点赞用的文章");
        ArticleDetailActivity article = openArticle(post);
        // The like is toggled on this activity, but the count is read from a newly opened one, so
        // it reflects the stored state.
        article.findViewById(R.id.ll_like_frame).performClick();
        idle();
        assertEquals("1", ((TextView) openArticle(post).findViewById(R.id.tv_like_count)).getText().toString().trim());
        // A second tap on the same activity takes the like back, and a further fresh load must
        // show 0.
        article.findViewById(R.id.ll_like_frame).performClick();
        idle();
        assertEquals("0", ((TextView) openArticle(post).findViewById(R.id.tv_like_count)).getText().toString().trim());
    }

    @Test
    public void reportingSomeoneElsesPostFilesTheReport() {
        loginAs(READER_PHONE);
        ArticleDetailActivity article = openArticle(postTitled("阿木的第一次打卡"));
        article.findViewById(R.id.iv_option).performClick();
        // Reporting is reached through the option sheet that the menu icon opens.
        chooseOption("举报");
        ReportActivity report = follow(article, ReportActivity.class);
        // Submitting before picking a reason must be refused with a toast asking for one.
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择举报理由", toastText());
        ((RecyclerView) report.findViewById(R.id.rv_reason_listView)).getChildAt(2).performClick();
        // Once the third reason row (index 2) is picked, the same submit succeeds.
        report.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("举报成功", toastText());
    }

    @Test
    public void deletingMyPostRemovesItFromTheFeed() {
        loginAs(AUTHOR_PHONE);
        // Goes from the guide screen into the main screen before the post is made and opened.
        follow(launch(GuideActivity.class), MainActivity.class);
        String post = newPost("马上删除的文章");
        ArticleDetailActivity article = openArticle(post);
        article.findViewById(R.id.iv_option).performClick();
        chooseOption("删除");
        assertEquals("删除成功！", toastText());
        List<String> contents = new ArrayList<>();
        // The feed is fetched again through the controller to check that the deleted content is
        // gone from it.
        new CommunityController().getPostList(CommonPostListRequestBO.builder().page_index(1).page_size(100).build())
                .subscribe(page -> {
                    for (PostBriefInfoBean p : page.getData()) contents.add(p.getPost_content());
                }, Throwable::printStackTrace);
        idle();
        assertFalse(contents.contains("马上删除的文章"));
    }
}
