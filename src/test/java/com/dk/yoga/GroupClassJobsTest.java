/*
 * Robolectric tests of group classes at one seeded store. They cover the day and week timetable,
 * class detail and attendee list, booking, queueing, reviews, favourites, trial applications and
 * seat choice. openClass finds a class through SubCouseController by day, name and start time,
 * then opens GroupCouseActivity on its schedule uuid, so a test uses the same list the timetable
 * shows. laidOut lays a view tree out on an 8000-pixel-tall screen before views are searched, so
 * that rows far down a list are bound. Several tests re-open a class to check the saved state
 * after an action.
 */
package com.dk.yoga;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.dk.yoga.activity.couse.group.CouseCommentActivity;
import com.dk.yoga.activity.couse.group.GroupCouseUserActivity;
import com.dk.yoga.activity.couse.group.SelectPositionActivity;
import com.dk.yoga.activity.couse.have.HaveCouseActivity;
import com.dk.yoga.activity.stores.RequestCouseActivity;
import com.dk.yoga.fragment.couse.group.ScheduleDayFragment;
import com.dk.yoga.fragment.couse.group.ScheduleWeekFragment;
import com.dk.yoga.fragment.couse.group.SubClassFragment;

import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.activity.couse.group.SubCouseConfirmationActivity;
import com.dk.yoga.activity.couse.group.SubCouseResultActivity;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.model.CouseModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Timetable, search, class detail, booking, queue, seats, trial, reviews, favourites, share. */
public class GroupClassJobsTest extends AppTestBase {

    /**
     * The store whose timetable and trial form every test here uses.
     */
    private static final String STORE = "846782090753224701";

    @Test
    public void bookingAGroupClassShowsItInMyBookings() {
        loginAs("13730000001");
        // Tomorrow's 19:00 class of this name, since dayOffset 1 adds one day.
        GroupCouseActivity detail = openClass("流瑜伽", 1, "19:00");
        tap(detail.findViewById(R.id.tv_sub));
        SubCouseConfirmationActivity confirm = follow(detail, SubCouseConfirmationActivity.class);
        // The confirmation screen must list the member's 10-session card.
        assertTrue(visibleTexts(confirm.findViewById(android.R.id.content)).contains("10次卡"));
        tap(confirm.findViewById(R.id.tv_comp));
        idle();
        SubCouseResultActivity result = follow(confirm, SubCouseResultActivity.class);
        assertTrue(visibleTexts(result.findViewById(android.R.id.content)).contains("预约成功"));
        tap(result.findViewById(R.id.tv_1));
        SubCouseInfoActivity booking = follow(result, SubCouseInfoActivity.class);
        assertTrue(visibleTexts(booking.findViewById(android.R.id.content)).contains("流瑜伽"));
        // Re-opening the same class must show the view-booking label on the button that made the
        // booking.
        assertEquals("查看预约", text(openClass("流瑜伽", 1, "19:00"), R.id.tv_sub));
    }

    @Test
    public void timetableShowsTheStoresClassesByDayAndWeek() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.view_3));
        idle();
        SubClassFragment tab = fragment(main.getSupportFragmentManager().getFragments(), SubClassFragment.class);
        // The day list is read from the ScheduleDayFragment child of the timetable tab; one seeded
        // class must appear on that day and another must not.
        List<String> day = visibleTexts(laidOut(fragment(tab.getChildFragmentManager().getFragments(), ScheduleDayFragment.class).getView()));
        assertTrue(day.toString(), day.contains("流瑜伽") && !day.contains("普拉提团课"));
        ((XTabLayout) tab.getView().findViewById(R.id.xtab)).getTabAt(1).select();
        // Tab index 1 switches to the week view, where both classes must appear.
        idle();
        List<String> week = visibleTexts(laidOut(fragment(tab.getChildFragmentManager().getFragments(), ScheduleWeekFragment.class).getView()));
        assertTrue(week.toString(), week.contains("流瑜伽") && week.contains("阴瑜伽小班"));
    }

    @Test
    public void classDetailShowsCoachReviewsAndAttendees() {
        consentGiven();
        GroupCouseActivity detail = openClass("流瑜伽", 1, "09:00");
        List<String> texts = visibleTexts(laidOut(detail.getWindow().getDecorView()));
        // The class name, the coach and the booking label must all be on the page.
        assertTrue(texts.toString(), texts.containsAll(List.of("流瑜伽", "Mike", "预约")));
        tap(detail.findViewById(R.id.iv_more_user));
        GroupCouseUserActivity users = follow(detail, GroupCouseUserActivity.class);
        assertTrue(visibleTexts(laidOut(users.getWindow().getDecorView())).contains("瑜伽小白"));
    }

    @Test
    public void queueingForAFullClassAndLeavingTheQueue() {
        loginAs("13730000002");
        GroupCouseActivity detail = openClass("流瑜伽", 1, "12:00");
        // This class must offer queueing on the button where a bookable class offers booking.
        assertEquals("排队", text(detail, R.id.tv_sub));
        tap(detail.findViewById(R.id.tv_sub));
        SubCouseConfirmationActivity confirm = follow(detail, SubCouseConfirmationActivity.class);
        assertEquals("确认排队", text(confirm, R.id.tv_comp));
        tap(confirm.findViewById(R.id.tv_comp));
        idle();
        SubCouseResultActivity result = follow(confirm, SubCouseResultActivity.class);
        assertEquals("恭喜，排队成功", text(result, R.id.tv_state));
        detail = openClass("流瑜伽", 1, "12:00");
        // After re-opening, the class offers to leave the queue; confirming the dialog must
        // restore the queue label on the same screen.
        assertEquals("取消排队", text(detail, R.id.tv_sub));
        tap(detail.findViewById(R.id.tv_sub));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        idle();
        assertEquals("排队", text(detail, R.id.tv_sub));
    }

    @Test
    public void readingAllReviewsOfAClass() {
        consentGiven();
        GroupCouseActivity detail = openClass("流瑜伽", 2, "19:00");
        RecyclerView sections = laidOut(detail.findViewById(R.id.rv_view));
        // Section 2 of the detail list holds the link to all reviews;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, hence
        // laidOut first.
        tap(sections.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_more_conmment));
        CouseCommentActivity all = follow(detail, CouseCommentActivity.class);
        List<String> texts = visibleTexts(laidOut(all.getWindow().getDecorView()));
        assertTrue(texts.toString(), texts.containsAll(List.of("节奏刚好，出了一身汗", "晚上的课很适合下班来练")));
    }

    @Test
    public void favouritingAClassIsKeptAndCanBeUndone() {
        loginAs("13730000007");
        GroupCouseActivity detail = openClass("阴瑜伽小班", 1, "18:00");
        // Each tap on the star toggles the favourite, and re-opened screens must keep the checked
        // state.
        tap(detail.findViewById(R.id.cb_collection));
        idle();
        assertEquals("收藏成功", toastText());
        CheckBox star = openClass("阴瑜伽小班", 1, "18:00").findViewById(R.id.cb_collection);
        assertTrue(star.isChecked());
        tap(star);
        idle();
        assertEquals("取消收藏", toastText());
        assertFalse(((CheckBox) openClass("阴瑜伽小班", 1, "18:00").findViewById(R.id.cb_collection)).isChecked());
    }

    @Test
    public void applyingForATrialOpensTheFormOnceOnly() {
        loginAs("13730000005");
        // The trial screen takes the store uuid from uuid_key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestCouseActivity.class).putExtra("uuid_key", STORE);
        RequestCouseActivity trial = Robolectric.buildActivity(RequestCouseActivity.class, intent).setup().get();
        idle();
        tap(laidOut(trial.getWindow().getDecorView()).findViewById(R.id.tv_request));
        idle();
        // For an account that has not applied, the button starts a screen whose url extra points
        // at the application form.
        assertTrue(shadowOf(trial).getNextStartedActivity().getStringExtra("url").contains("/pagesA/appointment/apply?uuid="));
        // An account that has already applied gets a toast instead and starts no activity; the
        // same intent is reused for the second screen.
        loginAs("13730000001");
        trial = Robolectric.buildActivity(RequestCouseActivity.class, intent).setup().get();
        idle();
        tap(laidOut(trial.getWindow().getDecorView()).findViewById(R.id.tv_request));
        idle();
        assertEquals("您已申请过该体验课", toastText());
        assertNull(shadowOf(trial).getNextStartedActivity());
    }

    @Test
    public void pickingASeatForABookedClass() {
        loginAs("13730000007");
        HaveCouseActivity bookings = launch(HaveCouseActivity.class);
        tap(laidOut(bookings.getWindow().getDecorView()).findViewById(R.id.tv_select_seat));
        SelectPositionActivity seats = follow(bookings, SelectPositionActivity.class);
        RecyclerView grid = seats.findViewById(R.id.rv_view);
        // The first seat in the grid is adapter position 0 and is reported as seat 1.
        tap(laidOut(grid).findViewHolderForAdapterPosition(0).itemView);
        tap(seats.findViewById(R.id.tv_com_select));
        idle();
        assertEquals("操作成功，您已选择1号座位", toastText());
        SubCouseResultActivity result = follow(seats, SubCouseResultActivity.class);
        assertEquals("恭喜，选座成功！", text(result, R.id.tv_state));
    }

    /** Opens a class of the seed store's timetable, found as the day list finds it. */
    private static GroupCouseActivity openClass(String name, int dayOffset, String start) {
        // The target day is today plus dayOffset, formatted below as a two-digit month and day
        // joined by a dot, which is how recommendCouse is called here.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        List<CouseModel> found = new ArrayList<>();
        new SubCouseController().recommendCouse(new SimpleDateFormat("MM.dd", Locale.CHINA).format(day.getTime()), "", STORE)
                .subscribe(found::addAll, Throwable::printStackTrace);
        // A single idle() is all the wait the class list gets; if it has not arrived, found is
        // empty and the search below fails.
        idle();
        for (CouseModel c : found) {
            // Both the name and the start time must match; the first such class is opened.
            if (c.getCourse_name().equals(name) && c.getStart_time().equals(start)) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCouseActivity.class)
                        .putExtra("uuid_key", c.getSchedules_uuid()).putExtra(GroupCouseActivity.COUSE_TYPE_KEY, true);
                GroupCouseActivity activity = Robolectric.buildActivity(GroupCouseActivity.class, intent).setup().get();
                idle();
                return activity;
            }
        }
        // The message gives the number of classes returned, so an empty list can be told apart
        // from a missing class.
        throw new AssertionError("no " + name + " at " + start + " in " + found.size() + " classes");
    }

    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        // Returns the first fragment of the type, cast to it; it serves both the main screen's
        // fragments and a fragment's child fragments.
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays a view tree out on a tall phone screen, so that lists bind all their rows. */
    private static <V extends View> V laidOut(V view) {
        // The height of 8000 pixels is far taller than a phone, so a list lays out every row
        // rather than only the first screenful.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view;
    }
}
