/*
 * Robolectric tests of picture upload. Each writes small PNGs to shared storage, picks them
 * through the app's own album dialog, lets the upload go through the OSS SDK to the test server,
 * then fetches the stored URL and compares its bytes with the original file. The cases are
 * feedback, a course review, an avatar, an article picture, two files with the same name in
 * different folders, a file deleted before posting, and reading a QR code from a picked picture.
 * picture writes a file, pick and choose drive the add cell, the permission prompt and the album
 * list, and awaitThat keeps idling because the upload runs on threads that idle does not drain.
 */
package com.dk.yoga;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.GuideActivity;
import com.dk.yoga.activity.couse.have.CouseCommentInfoActivity;
import com.dk.yoga.activity.couse.have.HaveCouseActivity;
import com.dk.yoga.activity.couse.have.PostCouseCommentActivity;
import com.dk.yoga.activity.my.FeedbackActivity;
import com.dk.yoga.activity.my.SettingsActivity;
import com.dk.yoga.activity.other.ScanActivity;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.MMKVManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.tellazo.coach.activity.community.CreateArticleActivity;
import cn.tellazo.coach.activity.community.PersonInfoEditActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.bo.CommonPostListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.PostBriefInfoBean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures picked from the device go through the OSS SDK to the server and come back, and a code is read from a picture. */
public class UploadJobsTest extends AppTestBase {

    @Test
    public void feedbackWithAPictureIsUploadedAndSent() throws IOException {
        loginAs("13711005401");
        byte[] png = picture("feedback.png");
        SettingsActivity settings = launch(SettingsActivity.class);
        tap(settings.findViewById(R.id.ll_feedback));
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.ed_feed)).setText("更衣室的吹风机坏了");
        pick(feedback.findViewById(R.id.rv_photo), "feedback.png");
        // After one pick, the counter reads one of a maximum of six.
        assertEquals("上传图片  (1/6)", ((TextView) feedback.findViewById(R.id.tv_image_number)).getText().toString());
        tap(feedback.findViewById(R.id.tv_comp));
        assertTrue(awaitThat(feedback::isFinishing));
        assertEquals("提交成功！", toastText());
        // The server's recorded feedbacks are read by reflection, through its "state" field and
        // then that object's "feedbacks" list.
        List<Map<String, Object>> sent = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "state"), "feedbacks");
        Map<String, Object> mine = sent.stream().filter(f -> "更衣室的吹风机坏了".equals(f.get("content"))).findFirst().get();
        // The first image URL of this feedback must serve exactly the bytes written to the device.
        assertArrayEquals(png, fetch(((List<String>) mine.get("img")).get(0)));
    }

    @Test
    public void reviewWithAPictureShowsThePictureBack() throws IOException {
        loginAs("13711003301");
        byte[] png = picture("review.png");
        HaveCouseActivity bookings = launch(HaveCouseActivity.class);
        // Both visits use the first booking row, so the review written here is the same one opened
        // below.
        tap(signedRow(bookings).findViewById(R.id.tv_comment));
        PostCouseCommentActivity post = follow(bookings, PostCouseCommentActivity.class);
        ((EditText) post.findViewById(R.id.ed_input_comment)).setText("垫子很干净");
        pick(post.findViewById(R.id.rv_photo), "review.png");
        tap(post.findViewById(R.id.tv_post));
        assertTrue(awaitThat(post::isFinishing));

        bookings = launch(HaveCouseActivity.class);
        tap(signedRow(bookings).findViewById(R.id.query_comment));
        CouseCommentInfoActivity review = follow(bookings, CouseCommentInfoActivity.class);
        // Tapping the first photo opens the image viewer with the review's URLs in "list_url".
        tap(((RecyclerView) review.findViewById(R.id.rv_photo)).getChildAt(0));
        Intent viewer = shadowOf(review).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        List<String> urls = viewer.getStringArrayListExtra("list_url");
        assertEquals(1, urls.size());
        assertArrayEquals(png, fetch(urls.get(0)));
    }

    @Test
    public void changingMyAvatarUploadsItAndSavesIt() throws IOException {
        loginAs("13711005701");
        byte[] png = picture("avatar.png");
        // the member refused location when the app asked for it at start
        MMKVManager.setUserRejectLocationPermission(true);
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.view_5));
        tap(main.findViewById(R.id.iv_user_icon));
        PersonPageActivity page = follow(main, PersonPageActivity.class);
        tap(page.findViewById(R.id.tv_edit_btn));
        PersonInfoEditActivity edit = follow(page, PersonInfoEditActivity.class);
        tap(edit.findViewById(R.id.iv_avatar));
        choose(edit, "avatar.png");
        // The saved avatar URL keeps the picked file's name as its suffix.
        assertTrue(awaitThat(() -> MMKVManager.getUserInfo().getUser_vo().getAvatar_url().endsWith("_avatar.png")));
        // The upload's progress dialog must be closed once the avatar is saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String[] saved = new String[1];
        new CommunityController().getPersonInfo().subscribe(bean -> saved[0] = bean.getAvatar_url());
        // The result of the wait is not checked here, so if no answer arrives, fetch fails on a
        // null URL.
        awaitThat(() -> saved[0] != null);
        assertArrayEquals(png, fetch(saved[0]));
    }

    @Test
    public void postingAnArticleWithAPictureUploadsIt() throws IOException {
        loginAs("13711006701");
        byte[] png = picture("article.png");
        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        tap(main.findViewById(R.id.view_4));
        tap(main.findViewById(R.id.iv_camera));
        CreateArticleActivity editor = follow(main, CreateArticleActivity.class);
        ((EditText) editor.findViewById(R.id.et_name)).setText("雨天的窗边练习");
        ((EditText) editor.findViewById(R.id.et_input)).setText("听着雨声做了拜日式。");
        pick(editor.findViewById(R.id.rv_photo), "article.png");
        tap(editor.findViewById(R.id.tv_create));
        assertTrue(awaitThat(editor::isFinishing));
        // The new post must show in the main feed pager right after the editor closes.
        List<String> followed = visibleTexts(main.findViewById(R.id.vp_view));
        assertTrue(followed.toString(), followed.contains("雨天的窗边练习"));
        List<String> media = new ArrayList<>();
        // The test reads one page of up to 100 posts and takes the first media image of the post
        // with the matching title.
        new CommunityController().getPostList(CommonPostListRequestBO.builder().page_index(1).page_size(100).build())
                .subscribe(page -> {
                    for (PostBriefInfoBean post : page.getData()) if ("雨天的窗边练习".equals(post.getPost_title())) media.add(post.getMedia_vos().get(0).getMedia_img());
                }, Throwable::printStackTrace);
        idle();
        assertArrayEquals(png, fetch(media.get(0)));
    }

    @Test
    public void picturesOfTheSameNameFromTwoFoldersAreBothKept() throws IOException {
        loginAs("13711006701");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/photo.png");
        camera.getParentFile().mkdirs();
        saved.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", camera);
        // The 4 by 4 and 8 by 8 sizes make the two files' bytes differ, so each upload can be
        // matched to its own original.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", saved);
        List<String> urls = new ArrayList<>();
        new PublicController().getAliOssConfig()
                .flatMap(oss -> AliOssUtils.getInstance(oss).uploadFile(List.of(camera.getPath(), saved.getPath())))
                .subscribe(urls::addAll, Throwable::printStackTrace);
        assertTrue(awaitThat(() -> urls.size() == 2));
        Set<String> uploaded = new HashSet<>();
        // The bytes are stored as Base64 strings because arrays use identity equality and would
        // never match inside a Set.
        for (String url : urls) uploaded.add(Base64.getEncoder().encodeToString(fetch(url)));
        // Both originals must be present, so neither upload of "photo.png" replaced the other.
        assertEquals(Set.of(Base64.getEncoder().encodeToString(Files.readAllBytes(camera.toPath())),
                Base64.getEncoder().encodeToString(Files.readAllBytes(saved.toPath()))), uploaded);
    }

    @Test
    public void aPictureGoneBeforePostingIsReportedAndTheDraftStays() throws IOException {
        loginAs("13711006701");
        picture("gone.png");
        MainActivity main = follow(launch(GuideActivity.class), MainActivity.class);
        tap(main.findViewById(R.id.view_4));
        tap(main.findViewById(R.id.iv_camera));
        CreateArticleActivity editor = follow(main, CreateArticleActivity.class);
        ((EditText) editor.findViewById(R.id.et_input)).setText("照片被我删了");
        pick(editor.findViewById(R.id.rv_photo), "gone.png");
        // The file is deleted after it is picked but before create is tapped.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "gone.png").delete());
        tap(editor.findViewById(R.id.tv_create));
        assertEquals("file not exists", toastText());
        // On the missing file, the editor stays open with the draft and its progress dialog is
        // closed.
        assertFalse(editor.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scanningAPersonalCodeFromAnAlbumPictureOpensThatPage() throws Exception {
        loginAs("13711009501");
        String me = MMKVManager.getUserInfo().getUser_uuid();
        // The code holds JSON with type "userDetail" and the user's uuid.
        BitMatrix code = new QRCodeWriter().encode("{\"type\":\"userDetail\",\"uuid\":\"" + me + "\"}", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            // Set modules are painted black (0) and the others white (0xFFFFFF), which gives a
            // readable 200 by 200 code.
            for (int y = 0; y < 200; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        ImageIO.write(image, "png", new File(Environment.getExternalStorageDirectory(), "code.png"));
        ScanActivity scan = launch(ScanActivity.class);
        tap(scan.findViewById(R.id.iv_camera));
        choose(scan, "code.png");
        PersonPageActivity page = follow(scan, PersonPageActivity.class);
        // The test waits until the opened page shows the name the server holds for this member.
        assertTrue(awaitThat(() -> "学员9501".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString())));
    }

    /** A small PNG on the device's shared storage, where the photo picker looks. */
    private static byte[] picture(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // A new TYPE_INT_RGB image is all zeros, so the file is a 4 by 4 black PNG; the bytes are
        // read back so callers compare against exactly what is on disk.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return Files.readAllBytes(file.toPath());
    }

    /** Taps the grid's add cell, agrees to the permission notice and picks the named picture. */
    private static void pick(RecyclerView grid, String name) {
        // The grid gets a real 1080 by 1000 size so its cells exist, and the add cell is taken to
        // be the last child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image));
        choose((Activity) grid.getContext(), name);
    }

    /** Allows the access to photos as the screen asks for it (its own notice or the system's request), then picks. */
    private static void choose(Activity screen, String name) {
        // With no permission request yet and a latest dialog that is not an AlertDialog, that
        // dialog is taken to be the app's own notice, and its confirm button is tapped.
        if (shadowOf(screen).getLastRequestedPermission() == null && !(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog)) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // requested permission is reported as granted.
            int[] granted = new int[asked.requestedPermissions.length];
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            idle();
        }
        android.app.AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = album.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // The item whose label equals the file name is selected in the album list.
            if (name.equals(list.getItemAtPosition(i).toString())) shadowOf(album).clickOnItem(i);
        }
        // The positive button confirms the choice, and idle lets the screen handle it.
        album.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View signedRow(HaveCouseActivity bookings) {
        // The booked-course rows are taken from the view of the second fragment.
        RecyclerView rv = bookings.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_view);
        // A height of 5000 px leaves room for the first row to be laid out and bound, so its view
        // holder can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The upload runs on the OSS SDK's own threads, which idle() does not see: idle on until it is done. */
    private static boolean awaitThat(BooleanSupplier done) {
        // Idling up to 200 times stops early as soon as the condition holds, and the final check
        // is returned so callers can assert on it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
        }
        return done.getAsBoolean();
    }

}
