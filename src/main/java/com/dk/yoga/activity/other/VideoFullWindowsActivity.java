/*
 * Plays one video URL straight into full-screen mode, starting at a given offset, and closes
 * itself as soon as the player leaves full screen. A caller starts it through
 * toFullWindowsActivity, which puts the URL and offset into the intent. onCreate reads them back
 * and configures the player. The player's callback object drives what happens next: rotation and
 * full-screen entry once preparation starts, and finish on exit from full screen. Shared player
 * resources are released in onDestroy.
 */
package com.dk.yoga.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dk.yoga.R;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoFullWindowsActivity extends Activity {

    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    private String url;
    private int position;

    /**
     * The extra keys used here must match those read in onCreate; the offset defaults to 0 there
     * when absent.
     */
    public static void toFullWindowsActivity(Context context, int position, String url) {
        Intent intent = new Intent(context, VideoFullWindowsActivity.class);
        intent.putExtra("video_url_key", url);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar gets dark text and the layout is not fitted to system windows, so the
        // player can draw under the bar.
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).fitsSystemWindows(false).init();
        setContentView(R.layout.activity_detail_player);
        standardGSYVideoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.detail_player);
        url = getIntent().getStringExtra("video_url_key");
        position = getIntent().getIntExtra("position", 0);
        // Must run after url and position are read, because it passes both to the player.
        initVideoBuilderMode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GSYVideoManager is shared by the whole app, so this stops and frees every active player,
        // not just this screen's.
        GSYVideoManager.releaseAllVideos();
    }


    /**
     * The inline player is only a launching point: title and back button are hidden because the
     * full-screen window takes over once preparation starts.
     */
    public void initVideoBuilderMode() {
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        // The second argument turns on caching while playing; the title is empty since the title
        // view is hidden.
        standardGSYVideoPlayer.setUp(url, true, "");
        // The intent's position becomes the offset playback seeks to when it starts.
        standardGSYVideoPlayer.setSeekOnStart(position);
        // With auto-sizing off, the switch to full screen does not depend on the video's width and
        // height.
        standardGSYVideoPlayer.setAutoFullWithSize(false);
        standardGSYVideoPlayer.setShowFullAnimation(true);
        // Bound to this activity and player; used below to rotate the screen when going full
        // screen.
        OrientationUtils orientationUtils = new OrientationUtils(this, standardGSYVideoPlayer);
        standardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                // Rotation, full-screen entry and the start of playback happen in this order each
                // time preparation begins.
                orientationUtils.resolveByClick();
                standardGSYVideoPlayer.startWindowFullscreen(VideoFullWindowsActivity.this, true, true);
                standardGSYVideoPlayer.startPlayLogic();
            }

            // This and the other empty callbacks are left as no-ops; only preparation start and
            // full-screen exit change behaviour.
            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving full screen is the only way out of playback here, so it closes the whole
                // activity and returns to the caller.
                finish();
            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }

            @Override
            public void onComplete(String s, Object... objects) {

            }
        });
    }
}
