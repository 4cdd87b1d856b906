/*
 * Robolectric tests of the community and topic screens. They cover browsing by category, joining
 * and leaving, creating, editing and deleting a community as its owner, managing members and
 * pinned posts, and commenting on a post. Shared helpers look up a community's uuid through
 * CommunityController, open CommunityActivity on it, and find list rows and option-sheet entries
 * by the text they start with. Steps inside a test depend on the state that earlier steps leave;
 * for example, a comment is posted before it is deleted. Most checks re-open a screen or query the
 * controller again.
 */
package com.dk.yoga;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dk.yoga.adapter.FragmentAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.tellazo.coach.activity.community.AllCommunityActivity;
import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.CreateCommunityActivity;
import cn.tellazo.coach.activity.community.CreateTypeChoseActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;
import cn.tellazo.coach.activity.community.HotTopicSquareActivity;
import cn.tellazo.coach.activity.community.MemberListActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.bo.CommunityListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.RecommendCommunityBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing, joining, creating and moderating communities and topics; comments.
 */
public class ClubJobsTest extends AppTestBase {

    /** The row of the list that shows the given text (a comment's text is followed by its time). */
    private static View rowStartingWith(RecyclerView list, String text) {
        // Matches by prefix because a comment row's text runs into its time. The first attached
        // row with a matching text wins, so if two rows share a prefix, the upper one is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            // a row that is being replaced (change animation) has no adapter position
            if (list.getChildAdapterPosition(list.getChildAt(i)) == RecyclerView.NO_POSITION) continue;
            for (String shown : visibleTexts(list.getChildAt(i))) if (shown.startsWith(text)) return list.getChildAt(i);
        }
        // Fails with every text the list shows, so a missing row is easy to diagnose.
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    /** Taps the row with the given text in the bottom option sheet that is showing. */
    private static void chooseOption(String text) {
        idle();
        // Uses the same prefix match, so a label is also accepted when a longer text on the row
        // begins with it.
        tap(rowStartingWith(ShadowDialog.getLatestDialog().findViewById(R.id.listView), text));
    }

    private static String communityNamed(String name) {
        List<String> found = new ArrayList<>();
        // community_type(1) and a single page of 100 limit which communities can be found by name.
        new CommunityController().getRecommendCommunityList(CommunityListRequestBO.builder().community_type(1).page_index(1).page_size(100).build())
                .subscribe(page -> {
                    for (RecommendCommunityBean c : page.getData()) if (name.equals(c.getCommunity_name())) found.add(c.getUuid());
                }, Throwable::printStackTrace);
        idle();
        // Returns null when the name is absent; the delete test relies on this to show that the
        // community is gone.
        return found.isEmpty() ? null : found.get(0);
    }

    private static CommunityActivity openCommunity(String uuid) {
        // The community screen reads its uuid from the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("id", uuid);
        CommunityActivity activity = Robolectric.buildActivity(CommunityActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void browsingCommunitiesByCategoryAndMineOpensACommunityWithItsPosts() {
        loginAs("13790000003");
        AllCommunityActivity all = launch(AllCommunityActivity.class);
        List<String> found = visibleTexts(all.findViewById(R.id.vp_pager));
        // The first tab must show category labels as well as community names.
        assertTrue(found.toString(), found.containsAll(List.of("精选", "瑜伽", "普拉提", "南山瑜伽社", "晨读瑜伽会")));
        tap(all.findViewById(R.id.ll_mine));
        ViewPager pager = all.findViewById(R.id.vp_pager);
        // The "mine" tab is item 1 of the pager's FragmentAdapter; its list is read straight from
        // that fragment's view.
        RecyclerView mine = ((FragmentAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_listView);
        // A community the user has not joined must be absent from this list, while the joined one
        // is tapped next.
        assertFalse(visibleTexts(mine).contains("南山瑜伽社"));
        tap(rowStartingWith(mine, "晨读瑜伽会"));
        CommunityActivity club = follow(all, CommunityActivity.class);
        List<String> page = visibleTexts(club.getWindow().getDecorView());
        assertTrue(page.toString(), page.containsAll(List.of("晨读瑜伽会", "周教练", "已加入", "最新", "果果的晨练")));
    }

    @Test
    public void aVisitorOpensACommunityWithItsPosts() {
        // Only consent is given, with no login, so the community page is opened as a visitor.
        consentGiven();
        CommunityActivity club = openCommunity(communityNamed("晨读瑜伽会"));
        List<String> page = visibleTexts(club.getWindow().getDecorView());
        assertTrue(page.toString(), page.containsAll(List.of("晨读瑜伽会", "最新", "果果的晨练")));
    }

    @Test
    public void browsingTheTopicSquareByCategoryOpensATopicWithItsPosts() {
        consentGiven();
        HotTopicSquareActivity square = launch(HotTopicSquareActivity.class);
        RecyclerView topics = square.findViewById(R.id.rv_topic_list);
        assertTrue(visibleTexts(topics).toString(), visibleTexts(topics).containsAll(List.of("#每日打卡#", "#减脂餐#")));
        // The category is chosen through the inner rl_item view of its row; afterwards the topic
        // list must drop a topic of another category.
        tap(rowStartingWith(square.findViewById(R.id.rv_type_list), "饮食").findViewById(R.id.rl_item));
        assertFalse(visibleTexts(topics).toString(), visibleTexts(topics).contains("#每日打卡#"));
        tap(rowStartingWith(topics, "#减脂餐#"));
        HotTopicDetailActivity topic = follow(square, HotTopicDetailActivity.class);
        List<String> page = visibleTexts(topic.getWindow().getDecorView());
        assertTrue(page.toString(), page.contains("#减脂餐#") && page.contains("我的减脂午餐"));
    }

    @Test
    public void joiningACommunityCountsMeInAndLeavingTakesMeOut() {
        loginAs("13790000001");
        String uuid = communityNamed("晨读瑜伽会");
        CommunityActivity club = openCommunity(uuid);
        assertEquals("加入", text(club, R.id.tv_follow_status));
        // Strips the suffix to get the number; for example, "12人已加入" gives 12, so after joining
        // the check expects "13人已加入".
        int members = Integer.parseInt(text(club, R.id.tv_member_count).replace("人已加入", ""));
        tap(club.findViewById(R.id.ll_follow_btn));
        // A freshly opened activity shows the stored state after joining, not the state of the
        // tapped screen.
        CommunityActivity joined = openCommunity(uuid);
        assertEquals("已加入", text(joined, R.id.tv_follow_status));
        assertEquals((members + 1) + "人已加入", text(joined, R.id.tv_member_count));

        tap(joined.findViewById(R.id.ll_follow_btn));
        // Leaving, unlike joining, goes through an entry in the option sheet.
        chooseOption("退出社团");
        assertEquals("加入", text(openCommunity(uuid), R.id.tv_follow_status));
        assertEquals(members + "人已加入", text(openCommunity(uuid), R.id.tv_member_count));
    }

    @Test
    public void creatingACommunityAsACoachListsItAmongMine() throws IOException {
        loginAs("13790000002");
        // Writes a 4×4 PNG to external storage, so an image file exists on the device when a cover
        // is picked below.
        File cover = new File(Environment.getExternalStorageDirectory(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = launch(MainActivity.class);
        // From the fifth tab, the user icon leads to the personal page with the create button.
        tap(main.findViewById(R.id.view_5));
        tap(main.findViewById(R.id.iv_user_icon));
        PersonPageActivity me = follow(main, PersonPageActivity.class);
        tap(me.findViewById(R.id.iv_create));
        chooseOption("创建社区");
        CreateCommunityActivity form = follow(me, CreateCommunityActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("周教练的阴瑜伽");
        ((EditText) form.findViewById(R.id.et_input)).setText("慢下来");
        tap(form.findViewById(R.id.tv_create));
        // Creating without a category is refused first.
        assertEquals("请选择分类", toastText());

        tap(form.findViewById(R.id.rl_type_chose_frame));
        // The request intent is taken before follow() starts the chooser, because it is needed to
        // hand the result back.
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        CreateTypeChoseActivity types = follow(form, CreateTypeChoseActivity.class);
        tap(rowStartingWith(types.findViewById(R.id.rv_type_list), "瑜伽").findViewById(R.id.rl_item));
        // Robolectric does not deliver a finished activity's result to its caller by itself, so
        // the chooser's result code and data are passed to the form by hand.
        shadowOf(form).receiveResult(asked, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // Tapping the first photo slot opens a dialog; item 0 is picked and then confirmed with
        // the positive button.
        tap(((RecyclerView) form.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.iv_image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.tv_create));
        // the upload runs on the OSS SDK's own threads, which idle() does not see
        for (int i = 0; i < 200 && !"创建成功".equals(toastText()); i++) idle();
        assertEquals("创建成功", toastText());

        // A newly launched list must show the new community under "mine".
        AllCommunityActivity all = launch(AllCommunityActivity.class);
        tap(all.findViewById(R.id.ll_mine));
        ViewPager pager = all.findViewById(R.id.vp_pager);
        assertTrue(visibleTexts(((FragmentAdapter) pager.getAdapter()).getItem(1).getView()).contains("周教练的阴瑜伽"));
    }

    @Test
    public void editingAndDeletingMyCommunity() {
        loginAs("13790000002");
        String uuid = communityNamed("周末瑜伽会");
        CommunityActivity club = openCommunity(uuid);
        // The owner's page must show the edit label on this button.
        assertEquals("编辑社区", text(club, R.id.tv_person_page_btn));
        tap(club.findViewById(R.id.ll_person_page_frame));
        chooseOption("修改");
        CreateCommunityActivity form = follow(club, CreateCommunityActivity.class);
        // When opened for editing, the form is filled with the existing name.
        assertEquals("周末瑜伽会", text(form, R.id.et_name));
        ((EditText) form.findViewById(R.id.et_name)).setText("周末瑜伽沙龙");
        tap(form.findViewById(R.id.tv_create));
        assertEquals("更新成功", toastText());
        // The rename must appear on the community page that opened the form, without reopening it.
        assertEquals("周末瑜伽沙龙", text(club, R.id.tv_title));

        tap(club.findViewById(R.id.ll_person_page_frame));
        chooseOption("删除");
        // The left button of the confirmation dialog carries out the delete.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn));
        assertEquals("删除成功！", toastText());
        // Looking up the new name now returns null.
        assertEquals(null, communityNamed("周末瑜伽沙龙"));
    }

    @Test
    public void removingAMemberAndPinningAPostInMyCommunity() {
        loginAs("13790000002");
        String uuid = communityNamed("晨读瑜伽会");
        CommunityActivity club = openCommunity(uuid);
        tap(club.findViewById(R.id.ll_members_frame));
        MemberListActivity members = follow(club, MemberListActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_listView);
        // The delete button in the member's row, followed by the right button of the confirmation,
        // removes the member.
        tap(rowStartingWith(list, "小米").findViewById(R.id.tv_delete_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn));
        // The open list must drop the member at once, and a newly opened list must not show the
        // member either.
        assertFalse(visibleTexts(list).contains("小米"));
        tap(club.findViewById(R.id.ll_members_frame));
        assertFalse(visibleTexts(follow(club, MemberListActivity.class).findViewById(R.id.rv_listView)).contains("小米"));

        // The post is found in the list inside the community's pager; its own option icon opens
        // the pin entry.
        View row = rowStartingWith(club.findViewById(R.id.vp_view).findViewById(R.id.rv_listView), "果果的晨练");
        tap(row.findViewById(R.id.iv_option));
        chooseOption("置顶");
        assertEquals("设置成功", toastText());
    }

    @Test
    public void commentingReplyingLikingAndDeletingComments() {
        loginAs("13790000004");
        CommunityActivity club = openCommunity(communityNamed("晨读瑜伽会"));
        tap(rowStartingWith(club.findViewById(R.id.vp_view).findViewById(R.id.rv_listView), "果果的晨练"));
        ArticleDetailActivity article = follow(club, ArticleDetailActivity.class);
        RecyclerView comments = article.findViewById(R.id.rv_listView);
        // The comment box opens as a dialog, so its text field and send button are taken from the
        // latest dialog.
        tap(article.findViewById(R.id.ll_comment));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("我也想来");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        assertTrue(visibleTexts(comments).toString(), visibleTexts(comments).toString().contains("我也想来"));

        // The row is looked up again after each tap, because a changed row is replaced and an
        // earlier reference may no longer be attached.
        tap(rowStartingWith(comments, "欢迎大家来晨读会").findViewById(R.id.ll_like));
        assertEquals("1", ((TextView) rowStartingWith(comments, "欢迎大家来晨读会").findViewById(R.id.tv_like_count)).getText().toString());
        // Tapping a comment's text opens the option sheet used for replying and deleting.
        tap(rowStartingWith(comments, "欢迎大家来晨读会").findViewById(R.id.tv_content));
        chooseOption("回复");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("谢谢果果");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        assertTrue(visibleTexts(comments).toString(), visibleTexts(comments).toString().contains("谢谢果果"));

        // The comment posted at the start of this test is the one deleted.
        tap(rowStartingWith(comments, "我也想来").findViewById(R.id.tv_content));
        chooseOption("删除");
        assertEquals("删除成功！", toastText());
        assertFalse(visibleTexts(comments).toString().contains("我也想来"));
    }
}
