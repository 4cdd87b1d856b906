/*
 * Robolectric tests of following. They cover the fans and follows lists of UserFansActivity,
 * following a fan back and unfollowing, and following from another user's personal page. The await
 * helper from MineJobsTest waits on a condition while screens load. rows() forces a phone-sized
 * layout so that a list's children exist before their texts are read. Each test logs in as its own
 * seeded account, and states are checked again on freshly opened screens.
 */
package com.dk.yoga;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.my.UserFansActivity;
import com.dk.yoga.fragment.my.FansFragment;
import com.dk.yoga.fragment.my.FocusFragment;
import com.dk.yoga.util.MMKVManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.tellazo.coach.activity.community.MemberListActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;

import static com.dk.yoga.MineJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fans and follows lists, following and unfollowing. */
public class FollowJobsTest extends AppTestBase {

    @Test
    public void myFansAndFollowsListsShowWhoFollowsWhom() {
        loginAs("13750053001");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.view_5));
        tap(main.findViewById(R.id.ll_fans));
        UserFansActivity lists = follow(main, UserFansActivity.class);
        View tabs = lists.findViewById(R.id.xtab);
        // The tab labels carry each list's count; the result of await is not checked, so the
        // assertEquals that follows is what fails, showing both lists.
        await(() -> visibleTexts(tabs).equals(List.of("关注1", "粉丝1")));
        assertEquals(List.of("关注1", "粉丝1"), visibleTexts(tabs));
        // A fan row reads as a name followed by the follow-back label; a follow row reads as a
        // name followed by the followed label.
        assertEquals(List.of("小雨", "回关"), rows(list(lists, FansFragment.class)));
        assertEquals(List.of("可可", "已关注"), rows(list(lists, FocusFragment.class)));
    }

    @Test
    public void followingAFanBackMakesItMutualAndUnfollowingAsksFirst() {
        loginAs("13750053004");
        RecyclerView fans = list(openMyLists(), FansFragment.class);
        await(() -> rows(fans).equals(List.of("木子", "回关")));
        // The state button of the first fan row follows the fan back.
        tap(fans.getChildAt(0).findViewById(R.id.tv_state));
        assertTrue(await(() -> rows(fans).equals(List.of("木子", "互相关注"))));
        // A newly opened follows list must show the same user as mutual.
        assertEquals(List.of("木子", "互相关注"), rows(list(openMyLists(), FocusFragment.class)));

        // A second tap on the now-mutual row asks for confirmation before unfollowing.
        tap(fans.getChildAt(0).findViewById(R.id.tv_state));
        assertEquals("是否取消关注?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(await(() -> rows(fans).equals(List.of("木子", "回关"))));
        UserFansActivity again = openMyLists();
        // After unfollowing, the follows count drops to 0 while the fans count stays at 1.
        assertTrue(await(() -> visibleTexts(again.findViewById(R.id.xtab)).equals(List.of("关注0", "粉丝1"))));
    }

    @Test
    public void followingFromAPersonalPageAddsMeToTheirFans() {
        loginAs("13750053007");
        // Logs in as the account to be followed only to read its uuid, then switches to the
        // follower.
        String david = MMKVManager.getUserInfo().getUser_uuid();
        loginAs("13750053006");
        PersonPageActivity page = personPage(david);
        assertEquals("+ 关注", text(page, R.id.tv_follow_btn));
        page.findViewById(R.id.tv_follow_btn).performClick();
        assertTrue(await(() -> "已关注".equals(text(page, R.id.tv_follow_btn))));

        PersonPageActivity again = personPage(david);
        assertEquals("已关注", text(again, R.id.tv_follow_btn));
        // A freshly opened page shows one fan: the follower just added.
        assertEquals("1", text(again, R.id.tv_fans_count));
        again.findViewById(R.id.ll_fans_frame).performClick();
        MemberListActivity fans = follow(again, MemberListActivity.class);
        RecyclerView list = fans.findViewById(R.id.rv_listView);
        assertTrue(await(() -> rows(list).contains("青青")));
    }

    private static UserFansActivity openMyLists() {
        // The lists screen is built directly with these extras instead of being reached through
        // the main screen.
        Intent intent = new Intent().putExtra(UserFansActivity.USER_NAME_KEY, "粉丝关注").putExtra(UserFansActivity.FROM_TAG, 1);
        UserFansActivity lists = Robolectric.buildActivity(UserFansActivity.class, intent).setup().get();
        idle();
        return lists;
    }

    private static PersonPageActivity personPage(String uuid) {
        PersonPageActivity page = Robolectric.buildActivity(PersonPageActivity.class, new Intent().putExtra("id", uuid)).setup().get();
        // Returns once the name is filled in, a sign that the profile has loaded.
        await(() -> !text(page, R.id.tv_name).isEmpty());
        return page;
    }

    private static RecyclerView list(UserFansActivity lists, Class<? extends Fragment> tab) {
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            // Takes rv_view from the first fragment of the given class; getView() is null if that
            // fragment has no view yet.
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.rv_view);
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The texts of the list's rows, laid out as on a phone screen. */
    static List<String> rows(RecyclerView list) {
        // Measuring at exactly 1080×1920 and laying out makes the RecyclerView create its rows;
        // without a layout pass it may have no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Texts are appended row by row, so a fan row yields the name first and then the button
        // label.
        for (int i = 0; i < list.getChildCount(); i++) texts.addAll(visibleTexts(list.getChildAt(i)));
        return texts;
    }
}
