package com.dk.yoga;

import com.dk.yoga.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The app's start, as the README's start command runs it: the launcher screen, consent given, and
 * the home tab of MainActivity filled from the replacement server. Prints what the screen shows.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void startShowsHomeFilledFromServer() {
        GuideActivity guide = launch(GuideActivity.class);
        // Accepts the consent dialog shown on first launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        MainActivity main = follow(guide, MainActivity.class);
        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        System.out.println("== MainActivity shows:");
        for (String text : texts) System.out.println("  " + text);
        // The failure message lists everything shown. This store name comes from the server's
        // data.
        assertTrue(texts.toString(), texts.contains("南山旗舰店"));
    }
}
