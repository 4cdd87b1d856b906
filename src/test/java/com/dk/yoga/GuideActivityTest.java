/*
 * Drives the first-launch consent screen through Robolectric. Each test launches GuideActivity,
 * takes the dialog it shows from ShadowDialog and clicks its buttons. Accepting finishes the
 * guide, opens MainActivity and is remembered, so a second launch shows no dialog. Declining once
 * brings a firmer warning, and declining that finishes the guide without starting anything.
 */
package com.dk.yoga;

import android.app.Dialog;

import com.dk.yoga.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consent asked on first launch. */
public class GuideActivityTest extends AppTestBase {

    @Test
    public void acceptingOpensMainAndIsKeptForTheNextLaunch() {
        GuideActivity guide = launch(GuideActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertTrue(guide.isFinishing());
        follow(guide, MainActivity.class);

        // Clears the recorded dialogs so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        GuideActivity again = launch(GuideActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        follow(again, MainActivity.class);
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        GuideActivity guide = launch(GuideActivity.class);
        // The first refusal closes nothing; it shows a second dialog, which is fetched next and
        // declined again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancle).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        assertEquals("不同意将无法使用我们的产品和服务，并会退出APP",
                ((android.widget.TextView) second.findViewById(R.id.tvMessage)).getText().toString());
        second.findViewById(R.id.tvCancle).performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
