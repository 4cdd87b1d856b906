/*
 * Exercises the community side of the app. It reaches a poster's personal page from the community
 * tab and checks its communities, topics and posts. It opens a community's QR code screen to save
 * the image, share it to WeChat Moments, and then show the user's own code. It also covers the
 * monthly check-in card: its background is changed and read back from the server, and its
 * long-press sheet saves the image and recognises the code. Storage write permission is granted
 * before any save, and a visitor tapping the card icon is expected to be sent to login.
 */
package com.dk.yoga;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.dk.yoga.activity.GuideActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.util.MMKVManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.tellazo.coach.activity.community.ArticleDetailVideoGroupActivity;
import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.HealthDocumentActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.activity.community.QRCode2Activity;
import cn.tellazo.coach.activity.community.QRCodeActivity;
import cn.tellazo.coach.controller.CommunityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's personal page, community and personal QR codes, the monthly check-in card.
 */
public class PersonPageJobsTest extends AppTestBase {

    @Test
    public void tappingAPostersNameOpensTheirPageWithCommunitiesTopicsAndPosts() {
        loginAs("13700076001");
        // The main screen is reached by following what the guide screen starts, rather than
        // launching it directly.
        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        tap(main.findViewById(R.id.view_4));
        tap(rowWith(social(main).findViewById(R.id.rv_listView), "今日晨练打卡").findViewById(R.id.tv_name));
        PersonPageActivity page = follow(main, PersonPageActivity.class);
        List<String> texts = visibleTexts(page.getWindow().getDecorView());
        // All four strings are checked in one condition, with the texts list as the message so a
        // failure shows what was visible.
        assertTrue(texts.toString(), texts.contains("Lily教练") && texts.contains("南山瑜伽社") && texts.contains("#每日打卡#")
                && texts.contains("一分钟肩颈放松"));
        tap(rowWith(page.findViewById(R.id.rv_listView), "一分钟肩颈放松"));
        // The post's detail screen is only checked by the class of the next started activity; it
        // is not built.
        assertEquals(ArticleDetailVideoGroupActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCommunityCodeIsSavedAndSharedToWechatAndMyOwnPageShowsMine() {
        loginAs("13700068001");
        // The write permission is granted on the shadow application before the save and share taps
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        tap(main.findViewById(R.id.view_4));
        tap(social(main).findViewById(R.id.iv_avatar));
        PersonPageActivity page = follow(main, PersonPageActivity.class);
        tap(rowWith(page.findViewById(R.id.rv_clubListView), "林教练瑜伽社"));
        CommunityActivity club = follow(page, CommunityActivity.class);
        tap(club.findViewById(R.id.iv_share));
        QRCodeActivity code = follow(club, QRCodeActivity.class);
        // The code screen's title joins the owner's name and the community name, as in 林教练的林教练瑜伽社.
        assertEquals("林教练的林教练瑜伽社", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());

        tap(code.findViewById(R.id.ll_save_pic));
        idle();
        assertEquals("保存图片成功", toastText());
        tap(code.findViewById(R.id.ll_share_wxcircle));
        idle();
        // The share is wrapped, and the real target intent sits in EXTRA_INTENT; the test unwraps
        // it to check its component and attached stream.
        Intent shared = shadowOf(code).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", shared.getComponent().getClassName());
        // The image is attached as a content URI under the app's file provider authority, not as a
        // file path.
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.dk.yoga.fileprovider/"));

        // The personal page is still alive under the code screens, so its own QR icon is tapped
        // directly.
        tap(page.findViewById(R.id.iv_qrcode));
        QRCode2Activity mine = follow(page, QRCode2Activity.class);
        assertEquals("林教练", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theCheckInCardShowsThisMonthsClassesAndGetsANewBackground() {
        loginAs("13700078001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class);
        // The card is opened from the tab icon of the row labelled 开拓城市; the last test taps the
        // same icon as a visitor.
        tap(rowWith(main.findViewById(R.id.rv_couse_tab), "开拓城市").findViewById(R.id.iv_tab_icon));
        idle();
        HealthDocumentActivity card = follow(main, HealthDocumentActivity.class);
        List<String> texts = visibleTexts(card.findViewById(R.id.main_frame));
        // Texts are collected from main_frame only, the same view the long presses below act on.
        assertTrue(texts.toString(), texts.contains("打卡达人") && texts.contains("每天进步一点点") && texts.contains("2") && texts.contains("120"));

        // The background is compared as the server returns it before and after the camera tap, not
        // as the image view draws it.
        String before = backgroundOfMyCard();
        tap(card.findViewById(R.id.camera_btn));
        idle();
        assertNotEquals(before, backgroundOfMyCard());

        // Each long press opens a new option sheet, and chooseOption picks from whichever dialog
        // is latest.
        card.findViewById(R.id.main_frame).performLongClick();
        chooseOption("保存图片");
        assertEquals("保存图片成功", toastText());
        card.findViewById(R.id.main_frame).performLongClick();
        chooseOption("识别图中的二维码");
        Intent store = shadowOf(card).getNextStartedActivity();
        assertEquals(StoresInfoActivity.class.getName(), store.getComponent().getClassName());
        // Recognising the code must open the store page for the store uuid currently held in MMKV.
        assertEquals(MMKVManager.getStoreUUid(), store.getStringExtra("uuid_key"));
    }

    @Test
    public void aVisitorTappingTheCheckInIconIsSentToLogin() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        tap(rowWith(main.findViewById(R.id.rv_couse_tab), "开拓城市").findViewById(R.id.iv_tab_icon));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The background the server now holds for my card, read as the card screen reads it. */
    private static String backgroundOfMyCard() {
        // The result is gathered into a list so it can leave the lambda, and idle() lets the
        // request finish before get(0). An error is only printed, which leaves the list empty and
        // makes get(0) throw.
        List<String> img = new ArrayList<>();
        new CommunityController().getDaKaData(MMKVManager.getStoreUUid()).subscribe(bean -> img.add(bean.img), Throwable::printStackTrace);
        idle();
        return img.get(0);
    }

    /** The community tab's view. */
    private static View social(MainActivity main) {
        // Returns the view of the first attached SocialFragment; the AssertionError fails the test
        // when none is attached.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dk.yoga.fragment.social.SocialFragment) return f.getView();
        }
        throw new AssertionError("no community tab");
    }

    /** Taps the row with the given text in the bottom option sheet that is showing. */
    private static void chooseOption(String text) {
        // Idling first lets the sheet from the long press appear before the latest dialog is
        // taken.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(rowWith(sheet.findViewById(R.id.listView), text));
    }
}
