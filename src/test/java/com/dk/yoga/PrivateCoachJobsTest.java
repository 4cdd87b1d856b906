/*
 * Walks the private-lesson path. The first test goes from the main screen's coach team to a
 * coach's page and its recommended lesson. The second starts from a store found by name and goes
 * through a coach, a lesson, a time slot and the confirmation to the booking result. That test
 * builds the coach team screen itself from a store model extra. It takes the second entry of the
 * date strip and the first enabled time slot.
 */
package com.dk.yoga;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.couse.group.SubCouseResultActivity;
import com.dk.yoga.activity.couse.privates.CocachCouseInfoActivity;
import com.dk.yoga.activity.couse.privates.PirvateCoachCouseActivity;
import com.dk.yoga.activity.couse.privates.PrivateCouseConfirmationActivity;
import com.dk.yoga.activity.trainer.PersonalTrainerActivity;
import com.dk.yoga.controller.SearchController;
import com.dk.yoga.model.StoreItemModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The coach team, a coach's page, a private lesson and booking it. */
public class PrivateCoachJobsTest extends AppTestBase {

    /** The device's clock shows the real date, so that the date strips find 今天. */
    @Before
    public void deviceClockIsNow() {
    }

    @Test
    public void coachTeamOfMyStoreOpensACoachPage() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.tv_all_coach));
        PersonalTrainerActivity team = follow(main, PersonalTrainerActivity.class);
        RecyclerView rows = team.findViewById(R.id.rv_view);
        assertTrue(visibleTexts(rowWith(rows, "Lily")).contains("哈他瑜伽、体态矫正，授课8年"));
        rowWith(rows, "Mike");

        tap(rowWith(rows, "Lily"));
        PirvateCoachCouseActivity coach = follow(team, PirvateCoachCouseActivity.class);
        assertEquals("Lily", ((TextView) coach.findViewById(R.id.tv_user_name)).getText().toString());
        assertTrue(visibleTexts(row(coach.findViewById(R.id.rv_recommed_couse), 0)).contains("私教·体态"));
    }

    @Test
    public void bookingAPrivateLessonForTomorrowIsConfirmed() {
        loginAs("13740000001");
        PirvateCoachCouseActivity coach = follow(coachTeamOf("福田"), PirvateCoachCouseActivity.class);
        // The second entry of the date strip is chosen, which the test name treats as tomorrow.
        tap(row(coach.findViewById(R.id.rv_date), 1));
        tap(row(coach.findViewById(R.id.rv_recommed_couse), 0));
        CocachCouseInfoActivity lesson = follow(coach, CocachCouseInfoActivity.class);
        assertEquals("私教·减脂", ((TextView) lesson.findViewById(R.id.tv_couse_name)).getText().toString());

        tap(lesson.findViewById(R.id.tv_sub));
        PrivateCouseConfirmationActivity confirm = follow(lesson, PrivateCouseConfirmationActivity.class);
        tap(confirm.findViewById(R.id.iv_time));
        // The time slots live in the dialog that iv_time opens, so they are read from the latest
        // dialog.
        RecyclerView slots = ShadowDialog.getLatestDialog().findViewById(R.id.rv_time);
        // Steps forward to the first enabled row; for example, with rows 0 and 1 disabled, free
        // ends at 2.
        int free = 0;
        while (!row(slots, free).isEnabled()) free++;
        tap(row(slots, free));
        tap(confirm.findViewById(R.id.tv_comp));
        SubCouseResultActivity result = follow(confirm, SubCouseResultActivity.class);
        List<String> texts = visibleTexts(result.getWindow().getDecorView());
        // The success heading and the fee-and-points line are checked together, with all texts as
        // the message.
        assertTrue(texts.toString(), texts.contains("预约成功") && texts.contains("课程费用已扣除。获赠1个积分"));
    }

    /** The coach team of a store found by name, as the store page's "全部教练" opens it, with Anna tapped. */
    private static PersonalTrainerActivity coachTeamOf(String storeName) {
        // The search result is gathered by subscribing and then idling; only the first matching
        // store is used.
        List<StoreItemModel> stores = new ArrayList<>();
        new SearchController().searchStores(storeName).subscribe(stores::addAll);
        idle();
        Bundle extras = new Bundle();
        // The store model goes into a Bundle as a Serializable under the activity's
        // STORE_MODEL_KEY.
        extras.putSerializable(PersonalTrainerActivity.STORE_MODEL_KEY, stores.get(0));
        PersonalTrainerActivity team = Robolectric.buildActivity(PersonalTrainerActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        idle();
        // Anna's row is tapped here, so callers only need to follow the started activity to reach
        // the coach page.
        tap(rowWith(team.findViewById(R.id.rv_view), "Anna"));
        return team;
    }

}
