/*
 * Robolectric tests of the main screen's community tab: the recommended and followed feeds, and
 * posting an article from it. The helper launches the guide screen, follows it into the main
 * screen and switches to the community tab, so each test reaches the tab the way a user does after
 * logging in.
 */
package com.dk.yoga;

import android.widget.EditText;

import com.dk.yoga.activity.GuideActivity;

import org.junit.Test;

import java.util.List;

import cn.tellazo.coach.activity.community.CreateArticleActivity;

import static org.junit.Assert.assertTrue;

/**
 * Community feeds and posting.
 */
public class CommunityJobsTest extends AppTestBase {

    /** Starts the app as a user does (after login the consent is given) and opens the community tab. */
    private static MainActivity openCommunityTab() {
        GuideActivity guide = launch(GuideActivity.class);
        MainActivity main = follow(guide, MainActivity.class);
        // view_4 is the bottom tab this helper treats as the community tab.
        main.findViewById(R.id.view_4).performClick();
        idle();
        return main;
    }

    @Test
    public void browsingTheCommunityTabShowsRecommendedAndFollowedPosts() {
        loginAs(MEMBER_PHONE);
        MainActivity main = openCommunityTab();
        List<String> recommended = visibleTexts(main.findViewById(R.id.vp_view));
        assertTrue(recommended.toString(), recommended.contains("南山瑜伽社") && recommended.contains("每日打卡") && recommended.contains("今日晨练打卡"));
        // Switching to the followed feed changes what the same vp_view pager shows.
        main.findViewById(R.id.rl_follow).performClick();
        idle();
        List<String> followed = visibleTexts(main.findViewById(R.id.vp_view));
        assertTrue(followed.toString(), followed.contains("我的社团") && followed.contains("普拉提核心练习"));
    }

    @Test
    public void postingAnArticleShowsItInMyFollowFeed() {
        loginAs("13760000001");
        MainActivity main = openCommunityTab();
        main.findViewById(R.id.iv_camera).performClick();
        CreateArticleActivity editor = follow(main, CreateArticleActivity.class);
        ((EditText) editor.findViewById(R.id.et_name)).setText("小满的晨练");
        ((EditText) editor.findViewById(R.id.et_input)).setText("今天练了半小时。");
        editor.findViewById(R.id.tv_create).performClick();
        idle();
        // A successful post closes the editor.
        assertTrue(editor.isFinishing());
        // The main screen's feed is read again after the editor closes, and it must now show the
        // new title.
        List<String> followed = visibleTexts(main.findViewById(R.id.vp_view));
        assertTrue(followed.toString(), followed.contains("小满的晨练"));
    }
}
