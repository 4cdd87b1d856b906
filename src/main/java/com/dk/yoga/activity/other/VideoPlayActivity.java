/*
 * Shows a detail video player for a URL and title taken from the intent extras, using the GSY
 * detail base activity. onCreate inflates the layout, reads the extras, then hands setup to the
 * base class, which gets its player and options from the two overrides below. Auto-rotation is off
 * and the back button closes the screen.
 */
package com.dk.yoga.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dk.yoga.R;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.util.LoadIamgeUtil;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {
    private StandardGSYVideoPlayer detailPlayer;
    private ImageView ivCover;

    public static final String VIDEO_URL_KEY = "video_url_key";
    public static final String VIDEO_TITLE_KEY = "video_title_key";

    private String title;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_player);
        detailPlayer = (StandardGSYVideoPlayer) findViewById(R.id.detail_player);
        // Must run before initVideoBuilderMode, since the option builder reads url and title.
        initData();
        initVideoBuilderMode();
        detailPlayer.getBackButton().setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                finish();
            }
        });
    }

    private void initData() {
        url = getIntent().getExtras().getString(VIDEO_URL_KEY);
        title = getIntent().getExtras().getString(VIDEO_TITLE_KEY);
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ivCover = new ImageView(this);
        // The cover image is loaded from the raw URL, before any prefix is added below.
        LoadIamgeUtil.loadingImage(url, ivCover);
        if (!url.contains("https")) {
            url = "https://media.example/" + url;
        }
        return new GSYVideoOptionBuilder()
                .setThumbImageView(ivCover)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(title)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public void clickForFullScreen() {
    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }
}
