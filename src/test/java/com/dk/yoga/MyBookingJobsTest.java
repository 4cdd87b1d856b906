/*
 * Drives the booking-history screen through Robolectric. Each test logs in with a different phone
 * number and opens the screen. It then reads course names from one tab's list, taps a row or a
 * row's button, and checks where the booking lands. Tabs are addressed by index constants. Each
 * list is measured and laid out by hand before its rows are read, because RecyclerView returns
 * view holders only for positions that have been laid out. After a cancel, sign-in or review, the
 * screen is launched again so the lists are reloaded.
 */
package com.dk.yoga;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.couse.have.CouseCommentInfoActivity;
import com.dk.yoga.activity.couse.have.HaveCouseActivity;
import com.dk.yoga.activity.couse.have.PostCouseCommentActivity;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My bookings and a booking's detail, cancel, sign in, review. */
public class MyBookingJobsTest extends AppTestBase {

    /**
     * Indexes into the screen's fragment list, so they must match the order in which the activity
     * holds its tab fragments. list() passes them straight to getFragments().get(tab).
     */
    private static final int BOOKED = 0, SIGNED = 1, CANCELLED = 2;

    @Test
    public void myBookingsListEachStateAndOpenABookingsDetail() {
        loginAs("13730000003");
        HaveCouseActivity bookings = launch(HaveCouseActivity.class);
        assertEquals(List.of("流瑜伽"), courseNames(bookings, BOOKED));
        assertEquals(List.of("阴瑜伽小班"), courseNames(bookings, SIGNED));
        // An empty expected list means the cancelled tab's adapter reports zero items, so
        // courseNames returns without reading any row.
        assertEquals(List.of(), courseNames(bookings, CANCELLED));
        tap(row(bookings, BOOKED, 0));
        SubCouseInfoActivity detail = follow(bookings, SubCouseInfoActivity.class);
        List<String> texts = visibleTexts(detail.findViewById(android.R.id.content));
        // The collected texts are passed as the failure message, so a failure shows every visible
        // string when any of the four is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("流瑜伽", "已预约", "10次卡", "A教室")));
    }

    @Test
    public void cancellingABookingMovesItToCancelled() {
        loginAs("13730000004");
        HaveCouseActivity bookings = launch(HaveCouseActivity.class);
        tap(row(bookings, BOOKED, 0).findViewById(R.id.tv_cancle));
        // confirmDialog taps the confirm view of the latest dialog and idles, so the cancel
        // completes before the screen is relaunched.
        confirmDialog();
        // Relaunching gives fresh fragments whose lists are loaded again, so the result of the
        // cancel is what gets read.
        bookings = launch(HaveCouseActivity.class);
        assertEquals(List.of(), courseNames(bookings, BOOKED));
        assertEquals(List.of("流瑜伽"), courseNames(bookings, CANCELLED));
        tap(row(bookings, CANCELLED, 0));
        SubCouseInfoActivity detail = follow(bookings, SubCouseInfoActivity.class);
        assertEquals("已取消", text(detail, R.id.tv_sub_state));
    }

    @Test
    public void signingInMovesABookingToSignedIn() {
        loginAs("13730000005");
        HaveCouseActivity bookings = launch(HaveCouseActivity.class);
        tap(row(bookings, BOOKED, 0).findViewById(R.id.tv_sign));
        confirmDialog();
        bookings = launch(HaveCouseActivity.class);
        assertEquals(List.of(), courseNames(bookings, BOOKED));
        assertEquals(List.of("流瑜伽"), courseNames(bookings, SIGNED));
    }

    @Test
    public void reviewingAnAttendedClassShowsTheReviewBack() {
        loginAs("13730000006");
        HaveCouseActivity bookings = launch(HaveCouseActivity.class);
        tap(row(bookings, SIGNED, 0).findViewById(R.id.tv_comment));
        PostCouseCommentActivity post = follow(bookings, PostCouseCommentActivity.class);
        ((EditText) post.findViewById(R.id.ed_input_comment)).setText("呼吸引导很好");
        tap(post.findViewById(R.id.tv_post));
        // Idling lets the post complete; the post screen is then expected to be finishing.
        idle();
        assertTrue(post.isFinishing());
        bookings = launch(HaveCouseActivity.class);
        // The review is read back from a freshly launched screen, through the query_comment view
        // of the same row under the signed tab.
        tap(row(bookings, SIGNED, 0).findViewById(R.id.query_comment));
        CouseCommentInfoActivity review = follow(bookings, CouseCommentInfoActivity.class);
        assertTrue(visibleTexts(review.findViewById(android.R.id.content)).contains("呼吸引导很好"));
    }

    /**
     * Uses whichever dialog was shown last, so it must be called right after the tap that opens
     * the confirm dialog.
     */
    private static void confirmDialog() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        idle();
    }

    /**
     * Finds a tab's list by its position in the fragment manager. It then forces an exact 1080 by
     * 5000 pixel measure and layout, so rows get bound to view holders without a real window.
     */
    private static RecyclerView list(HaveCouseActivity activity, int tab) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /**
     * findViewHolderForAdapterPosition yields null for a position that was not laid out, and
     * reading itemView would then throw a NullPointerException.
     */
    private static View row(HaveCouseActivity activity, int tab, int position) {
        return list(activity, tab).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads tv_couse_name from each adapter position in order, so the result follows adapter
     * order. For example, a booked tab with one item gives a one-element list such as 流瑜伽. It
     * relies on list() having laid out every position.
     */
    private static List<String> courseNames(HaveCouseActivity activity, int tab) {
        RecyclerView rv = list(activity, tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_couse_name)).getText().toString());
        }
        return names;
    }
}
