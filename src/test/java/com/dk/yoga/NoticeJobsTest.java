/*
 * Covers two notice flows. The first opens the notice centre directly with its position extra,
 * then follows a tapped notice into a web page carrying the notice text. The second turns off
 * class messages through the My tab, settings and notice settings. It then checks, after a fresh
 * launch, that the switch shows the value read back rather than the local one.
 */
package com.dk.yoga;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.activity.my.MessageNoticeSettingsActivity;
import com.dk.yoga.activity.my.SettingsActivity;
import com.dk.yoga.activity.notice.NoticeActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.databinding.ActivityMainBinding;
import com.dk.yoga.util.MMKVManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Notices and notification settings. */
public class NoticeJobsTest extends AppTestBase {

    @Test
    public void noticeCentreListsMyStoresNoticesAndOpensOne() {
        consentGiven();
        // 通知中心没有入口（孤立页面），按它自己的参数打开
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class);
        // The position extra is read by the activity itself; the store notice the test taps is
        // expected in the list shown for position 1.
        intent.putExtra(NoticeActivity.SELECT_POSITION_KEY, 1);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        idle();
        RecyclerView list = notices.findViewById(R.id.rv_data);
        tap(rowWith(list, "门店消防演练"));
        WebViewActivity page = follow(notices, WebViewActivity.class);
        // The notice body is checked on the content extra of the intent that started the web page.
        assertEquals("本周三下午门店进行消防演练，课程照常。", page.getIntent().getStringExtra("content"));
    }

    @Test
    public void turningOffClassRemindersIsKeptOnTheServer() {
        loginAs("13720001403");
        MainActivity main = launch(MainActivity.class);
        openMyTab(main);
        tap(main.findViewById(R.id.iv_settings));
        SettingsActivity settings = follow(main, SettingsActivity.class);
        tap(settings.findViewById(R.id.ll_notice_settings));
        MessageNoticeSettingsActivity switches = follow(settings, MessageNoticeSettingsActivity.class);
        CheckBox classes = switches.findViewById(R.id.cb_couse_message);
        assertTrue(classes.isChecked());
        tap(classes);
        // Idling lets the switch change finish before the local flag is reset below.
        idle();

        // 本地开关清掉后，从“我的”重新读取服务端的设置
        MMKVManager.changeUserCouseMessageSwitch(true);
        // With the local flag set back to true just above, a false checkbox after this fresh
        // launch can only come from what the My tab loads.
        MainActivity again = launch(MainActivity.class);
        openMyTab(again);
        assertFalse(launch(MessageNoticeSettingsActivity.class).<CheckBox>findViewById(R.id.cb_couse_message).isChecked());
        assertTrue(MMKVManager.switch_User_Message());
    }

    /** The My tab is tapped on view5, the cover over rb_my, which has no id of its own. */
    private static void openMyTab(MainActivity main) {
        ActivityMainBinding binding = DataBindingUtil.findBinding(main.findViewById(R.id.rb_my));
        // Idling after the tap lets the My tab finish loading before the caller continues.
        tap(binding.view5);
        idle();
    }
}
