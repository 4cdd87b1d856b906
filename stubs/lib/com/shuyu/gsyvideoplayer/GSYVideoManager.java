// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): holds the one player in use, as the real manager
// holds the one media player; a player that starts releases the one before it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager videoManager = new GSYVideoManager();

    private StandardGSYVideoPlayer listener;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return videoManager;
    }

    public void setListener(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer last = listener;
        listener = player;
        if (last != null && last != player) {
            last.release();
        }
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public void setNeedMute(boolean needMute) {
        // Stored but never applied in this stub; the real manager mutes playback.
        this.needMute = needMute;
    }

    public static void releaseAllVideos() {
        instance().setListener(null);
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    /**
     * 当前播放器在全屏时退出全屏并返回 true
     */
    public static boolean backFromWindowFull(Context context) {
        return instance().listener != null && instance().listener.onBackFullscreen();
    }
}
