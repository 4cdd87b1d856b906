/*
 * Subclasses the GSY standard video player without adding behavior. Both constructors pass
 * straight to the parent, and the two-argument one serves layout inflation.
 */
package cn.tellazo.coach.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面的列表播放器
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
