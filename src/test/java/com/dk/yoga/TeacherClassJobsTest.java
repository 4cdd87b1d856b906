/*
 * Robolectric tests of the teacher-class flows: the class list reached from a home icon, signing
 * up with a membership card and then appearing among the class's users, refusal of a count card
 * with no visits left, and the mine tab's link to a web page of my classes. classListFromHome is
 * the shared entry to the list for the first three tests. Tests log in as different seeded phone
 * numbers, and each expectation depends on that account's card: an annual card for 13740000002 and
 * a card showing 0 visits for 13740000005.
 */
package com.dk.yoga;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.couse.classroom.TeacheClassCouseListActivity;
import com.dk.yoga.activity.couse.classroom.TeacherClassCouseActivity;
import com.dk.yoga.activity.couse.classroom.TeacherClassSignUpActivity;
import com.dk.yoga.activity.couse.group.GroupCouseUserActivity;
import com.dk.yoga.activity.couse.group.SubCouseResultActivity;
import com.dk.yoga.activity.other.WebViewActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher classes (名师教培班): the list, a class, signing up, my classes. */
public class TeacherClassJobsTest extends AppTestBase {

    @Test
    public void activityCentreListsTheStoresClasses() {
        consentGiven();
        TeacheClassCouseListActivity list = classListFromHome();
        RecyclerView rows = list.findViewById(R.id.rv_couse);
        // Row 0 must be open for sign-up and row 1 expired, so the order of the seeded classes
        // matters.
        assertTrue(visibleTexts(row(rows, 0)).containsAll(List.of("哈他瑜伽教培班", "报名")));
        assertTrue(visibleTexts(row(rows, 1)).containsAll(List.of("阴瑜伽导师班", "已过期")));
    }

    @Test
    public void signingUpForAClassShowsMeAmongItsUsers() {
        // This account's sign-up succeeds with its annual card (年卡), which the sign-up screen
        // shows as selected.
        loginAs("13740000002");
        TeacheClassCouseListActivity list = classListFromHome();
        tap(row(list.findViewById(R.id.rv_couse), 0));
        TeacherClassCouseActivity detail = follow(list, TeacherClassCouseActivity.class);
        assertEquals("报名", text(detail, R.id.tv_sub));

        tap(detail.findViewById(R.id.tv_sub));
        TeacherClassSignUpActivity signUp = follow(detail, TeacherClassSignUpActivity.class);
        assertEquals("年卡", text(signUp, R.id.tv_select_vip_card));
        tap(signUp.findViewById(R.id.tv_comp));
        SubCouseResultActivity result = follow(signUp, SubCouseResultActivity.class);
        assertEquals("恭喜，报名成功哈他瑜伽教培班!", text(result, R.id.tv_state));

        // The list activity from before the sign-up is reused; reopening its first row must now
        // show 查看详情 in place of 报名, which proves the enrolment is stored.
        tap(row(list.findViewById(R.id.rv_couse), 0));
        detail = follow(list, TeacherClassCouseActivity.class);
        assertEquals("查看详情", text(detail, R.id.tv_sub));
        tap(detail.findViewById(R.id.iv_more_user));
        GroupCouseUserActivity users = follow(detail, GroupCouseUserActivity.class);
        // 教培学员 is looked for anywhere in the users screen's view tree, not in a particular row.
        assertTrue(visibleTexts(users.getWindow().getDecorView()).contains("教培学员"));
    }

    @Test
    public void aCountCardWithTooFewVisitsIsRefused() {
        // This account's card shows 0次 remaining, as asserted below, so paying with it must be
        // refused.
        loginAs("13740000005");
        TeacheClassCouseListActivity list = classListFromHome();
        tap(row(list.findViewById(R.id.rv_couse), 0));
        TeacherClassCouseActivity detail = follow(list, TeacherClassCouseActivity.class);
        tap(detail.findViewById(R.id.tv_sub));
        TeacherClassSignUpActivity signUp = follow(detail, TeacherClassSignUpActivity.class);
        assertEquals("0次", text(signUp, R.id.tv_surplus_number));
        tap(signUp.findViewById(R.id.tv_comp));
        assertEquals("卡内次数不足，请换卡支付", toastText());
        // Besides the toast, no activity may start from the sign-up screen; a null next-started
        // activity means the result screen was never reached.
        assertEquals(null, shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void myClassesOpenTheirWebPage() {
        loginAs("13740000002");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.rb_my));
        tap(main.findViewById(R.id.ll_to_teacher_class));
        WebViewActivity web = follow(main, WebViewActivity.class);
        WebView page = findWebView(web.getWindow().getDecorView());
        // The URL must end with the class page path plus the token of the logged-in account, which
        // ties the page to the 13740000002 session.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/pages/mine/class/index?token=seed-token-13740000002"));
    }

    /** The home icon 名师教培班 (活动中心) opens the class list of my store. */
    private static TeacheClassCouseListActivity classListFromHome() {
        MainActivity main = launch(MainActivity.class);
        // Finds the home tab row whose visible text is 名师教培班 and taps that row's iv_tab_icon view
        // rather than the row itself.
        tap(rowWith(main.findViewById(R.id.rv_couse_tab), "名师教培班").findViewById(R.id.iv_tab_icon));
        return follow(main, TeacheClassCouseListActivity.class);
    }

    /**
     * Depth-first search of the view tree that returns the first WebView met, checking a view
     * before its children and the children in index order; it returns null when the tree holds
     * none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
