// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail (not served): a detail page with one player; sets the
// builder's options on it, wires its full-screen button and pauses, resumes and releases it with the page.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity {

    private OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
            if (getDetailOrientationRotateAuto()) {
                orientationUtils.resolveByClick();
            }
            getGSYVideoPlayer().startWindowFullscreen(this, true, true);
            clickForFullScreen();
        });
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getGSYVideoPlayer().isInPlayingState()) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
    }
}
