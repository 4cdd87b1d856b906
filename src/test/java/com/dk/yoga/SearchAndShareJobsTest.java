/*
 * Tests class search and WeChat sharing. Search goes through the search screen: the text is set
 * and the editor's search action fired. The result list is then measured and laid out so its rows
 * can be read, re-bound and tapped, and the saved history is checked on a second open. Sharing
 * tests open a class or teacher-class screen with a uuid from a controller call, call
 * wechatRecords, tap a share option and read the recorded requests. A visitor is sent to login
 * with nothing recorded. The teacher-class test also feeds a success response through
 * WXEntryActivity and checks that the share sheet closes.
 */
package com.dk.yoga;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.couse.classroom.TeacherClassCouseActivity;
import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.trainer.SearchTrainerActivity;
import com.dk.yoga.controller.SearchController;
import com.dk.yoga.controller.TeacherClassController;
import com.dk.yoga.model.SearchCouseModel;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching classes and coaches, sharing to WeChat. */
public class SearchAndShareJobsTest extends AppTestBase {

    /**
     * Store uuid used for controller lookups and the search screen's store extra.
     */
    private static final String STORE = "846782090753224701";


    @Test
    public void searchingClassesByCoachOpensTheClassAndKeepsTheKeyword() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.view_3));
        idle();
        // The search screen is opened from iv_right on the main screen.
        tap(main.findViewById(R.id.iv_right));
        SearchTrainerActivity search = follow(main, SearchTrainerActivity.class);
        searchFor(search, "Mike");
        // Laid out by hand so visibleTexts sees bound rows.
        RecyclerView results = laidOut(search.findViewById(R.id.rv_search_data));
        List<String> found = visibleTexts(results);
        // The coach keyword must find the class Mike teaches and not the other class.
        assertTrue(found.toString(), found.contains("流瑜伽") && !found.contains("阴瑜伽小班"));
        // Forces every row to be bound again; after the second layout, row 0 must still hold
        // exactly one tag, so binding must not keep tags from the previous bind.
        results.getAdapter().notifyDataSetChanged();
        ViewGroup tags = laidOut(results).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_tag_view);
        assertEquals("a row redrawn keeps one difficulty tag", 1, tags.getChildCount());
        tap(results.findViewHolderForAdapterPosition(0).itemView);
        GroupCouseActivity detail = follow(search, GroupCouseActivity.class);
        assertTrue(visibleTexts(laidOut(detail.getWindow().getDecorView())).containsAll(List.of("流瑜伽", "Mike")));

        // The search screen is opened again from the same main screen to check the history saved
        // by the previous search.
        tap(main.findViewById(R.id.iv_right));
        SearchTrainerActivity again = follow(main, SearchTrainerActivity.class);
        RecyclerView history = laidOut(again.findViewById(R.id.rv_record));
        // Exactly one history entry, the keyword searched once.
        assertEquals(List.of("Mike"), visibleTexts(history));
        // Tapping a history row runs that search again, so results show up without typing.
        tap(history.findViewHolderForAdapterPosition(0).itemView);
        idle();
        assertTrue(visibleTexts(laidOut(again.findViewById(R.id.rv_search_data))).contains("流瑜伽"));
    }

    @Test
    public void aBlankSearchIsRefusedAndAnUnknownKeywordFindsNothing() {
        consentGiven();
        // The screen is built directly with the group-course request type and the store extra,
        // without going through the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTrainerActivity.class)
                .putExtra(SearchTrainerActivity.REQUEST_TYPE_KEY, SearchTrainerActivity.REQUEST_SEARCH_GROUP_COUSE)
                .putExtra("store_id_key", STORE);
        SearchTrainerActivity search = Robolectric.buildActivity(SearchTrainerActivity.class, intent).setup().get();
        idle();
        // Whitespace-only input counts as blank and only raises a toast.
        searchFor(search, "  ");
        assertEquals("请输入搜素内容", toastText());
        searchFor(search, "空中瑜伽");
        // An unknown keyword shows the empty text and leaves the result list hidden.
        assertTrue(visibleTexts(search.getWindow().getDecorView()).contains("没有搜索到相关内容"));
        assertFalse(search.findViewById(R.id.rv_search_data).isShown());
    }

    @Test
    public void sharingAClassSendsWechatTheMiniProgramCardAndTheMomentsLink() throws InterruptedException {
        loginAs(MEMBER_PHONE);
        // The schedule uuid from the search controller is what the expected mini-program path and
        // link are built from.
        SearchCouseModel flow = firstFound("流瑜伽");
        GroupCouseActivity detail = openClass(flow);
        wechatRecords();
        tap(detail.findViewById(R.id.tv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin));
        SendMessageToWX.Req card = sentToWechat(1);
        // The chat share must be a session-scene request carrying the title, a mini-program path
        // starting with the schedule uuid, and a non-empty thumbnail.
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene);
        assertEquals("流瑜伽", card.message.title);
        String path = ((WXMiniProgramObject) card.message.mediaObject).path;
        assertTrue(path, path.startsWith("/pagesA/appointment/detail?uuid=" + flow.getSchedules_uuid()));
        assertTrue(card.message.thumbData.length > 0);

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_friend));
        SendMessageToWX.Req moments = sentToWechat(2);
        // The second share goes to the timeline scene as a web page whose link holds the same uuid
        // and ends with jump_type=20.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        String url = ((WXWebpageObject) moments.message.mediaObject).webpageUrl;
        assertTrue(url, url.contains("uuid=" + flow.getSchedules_uuid()) && url.endsWith("&jump_type=20"));
    }

    @Test
    public void sharingATeacherClassClosesTheSheetWhenWechatAnswers() throws InterruptedException {
        loginAs(MEMBER_PHONE);
        List<TeacherClassListModel> classes = new ArrayList<>();
        // The teacher-class list is fetched through the controller so its first uuid can open the
        // detail screen.
        new TeacherClassController().getTeacherClassList(1, STORE, "", "哈他").subscribe(classes::addAll, Throwable::printStackTrace);
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherClassCouseActivity.class).putExtra("uuid_key", classes.get(0).getUuid());
        TeacherClassCouseActivity detail = Robolectric.buildActivity(TeacherClassCouseActivity.class, intent).setup().get();
        idle();
        wechatRecords();
        tap(detail.findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_share_friend));
        SendMessageToWX.Req moments = sentToWechat(1);
        assertEquals("哈他瑜伽教培班", moments.message.title);
        assertTrue(((WXWebpageObject) moments.message.mediaObject).webpageUrl.contains("uuid=" + classes.get(0).getUuid()));
        // Sending the request alone leaves the share sheet showing.
        assertTrue(sheet.isShowing());

        // An ERR_OK response is passed to WXEntryActivity.onResp, and the sheet must close after
        // idling.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aVisitorSharingToMomentsIsSentToLogin() {
        consentGiven();
        GroupCouseActivity detail = openClass(firstFound("流瑜伽"));
        wechatRecords();
        tap(detail.findViewById(R.id.tv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_friend));
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // No request was recorded, because the visitor was stopped before anything was sent.
        assertTrue(sentToWechat.isEmpty());
    }

    /**
     * The search is triggered through the editor's search action, as the keyboard's search key
     * would; idle() then lets the results arrive.
     */
    private static void searchFor(SearchTrainerActivity search, String keyword) {
        EditText box = search.findViewById(R.id.ed_input_search_content);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Collects the controller's results by subscribing and then idling. get(0) throws if nothing
     * was found or if the call failed and only printed its error.
     */
    private static SearchCouseModel firstFound(String keyword) {
        List<SearchCouseModel> found = new ArrayList<>();
        new SearchController().searchCouse(keyword, STORE).subscribe(found::addAll, Throwable::printStackTrace);
        idle();
        return found.get(0);
    }

    /** Opens a class found by the search, as its result row does. */
    private static GroupCouseActivity openClass(SearchCouseModel found) {
        // The schedule uuid goes under uuid_key, and COUSE_TYPE_KEY is set to true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCouseActivity.class)
                .putExtra("uuid_key", found.getSchedules_uuid()).putExtra(GroupCouseActivity.COUSE_TYPE_KEY, true);
        GroupCouseActivity activity = Robolectric.buildActivity(GroupCouseActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Measures and lays out at exactly 1080 by 8000 pixels so a RecyclerView binds view holders
     * for its rows. The generic return lets calls chain, as in
     * laidOut(results).findViewHolderForAdapterPosition(0).
     */
    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view;
    }

}
