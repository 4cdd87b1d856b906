/*
 * Shows one page of an image/video pager. newInstance packs a MultimediaBO into the arguments,
 * onCreate unpacks it into url and isVideo, and initView builds either a tappable center-cropped
 * image or a video player inside llContent. For video pages, url is rewritten to a full https
 * address. That rewritten value is handed to the player and also compared against incoming
 * PlayVideoEvent URLs, so only the matching page starts playing. The player is paused in onPause
 * and released in onDestroy; image pages have no player, so each later player access is guarded by
 * a null check or by isVideo.
 */
package com.dk.yoga.fragment.couse.group.banner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.databinding.FragmentMultimediaBinding;
import com.dk.yoga.event.PlayVideoEvent;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.ToastUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片视频viewpager
 */

public class MuitimediaFragment extends BaseFragment<FragmentMultimediaBinding> {
    /**
     * Argument key under which newInstance stores the MultimediaBO and onCreate reads it back.
     */
    private static final String TYPE_BO = "type_bo";
    private MultimediaBO multimediaBO;
    /**
     * Set from the BO in onCreate; on video pages initView overwrites it with the https-prefixed
     * form, which onMessageEvent relies on for its comparison.
     */
    private String url;
    private boolean isVideo;
    /**
     * Only created on the image branch of initView; it stays null on video pages.
     */
    private ImageView imageView;
    /**
     * Only created on video pages and null on image pages, hence the null checks in onPause and
     * onDestroy.
     */
    private NormalGSYVideoPlayer standardGSYVideoPlayer;
    /**
     * Created in initPlay; it starts disabled and is enabled once the video is prepared.
     */
    private OrientationUtils orientationUtils;

    public static MuitimediaFragment newInstance(MultimediaBO bo) {
        Bundle bundle = new Bundle();
        MuitimediaFragment fragment = new MuitimediaFragment();
        bundle.putSerializable(TYPE_BO, bo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is read, so isVideo stays false, url stays null and initView
        // takes the image branch.
        if (getArguments() != null) {
            multimediaBO = (MultimediaBO) getArguments().getSerializable(TYPE_BO);
            isVideo = multimediaBO.isVideo();
            url = multimediaBO.getUrl();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        if (!isVideo) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView = new ImageView(getContext());
            databing.llContent.addView(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            LoadIamgeUtil.loadingImage(url, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the image viewer with the whole gallery when the BO carries one,
                    // starting at this image's index. For example, imags ["a","b","c"] with url
                    // "b" gives position 1, and a url absent from the list gives indexOf's -1.
                    // Without a gallery, the list holds only this url and no position extra is
                    // added.
                    Intent intent = new Intent(v.getContext(), ShowImageActivity.class);
                    List<String> imags = new ArrayList<>();
                    if (multimediaBO.getImags() != null) {
                        imags= multimediaBO.getImags();
                        intent.putExtra("position",imags.indexOf(url));
                    } else {
                        imags.add(url);
                    }
                    // The cast requires getImags to return an ArrayList, the type
                    // putStringArrayListExtra takes.
                    intent.putStringArrayListExtra("list_url", (ArrayList<String>) imags);
                    v.getContext().startActivity(intent);
                }
            });
        } else {
            // Inflated without a parent, then attached to llContent only once it is fully set up,
            // at the end of this branch.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_multimedia_video, null, false);
            standardGSYVideoPlayer =  inflate.findViewById(R.id.detail_player);
            standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The launcher icon shows until the cover image loaded below replaces it.
            thumb.setImageResource(R.mipmap.ic_launcher);
            standardGSYVideoPlayer.setThumbImageView(thumb);
            // contains is a substring test, not a prefix test. A relative path such as "v/1.mp4"
            // becomes the fixed base address followed by "v/1.mp4", while any value containing
            // "https" is kept as is.
            if (!url.contains("https")) {
                url = "https://media-bucket.example/" + url;
            }
            String video_over = multimediaBO.getVideo_over();
            // Uses the separate cover image when the BO has one; otherwise the image loader is
            // given the video URL itself.
            LoadIamgeUtil.loadingImage(TextUtils.isEmpty(video_over)?url:video_over, thumb);
            standardGSYVideoPlayer.setShowFullAnimation(true);
            standardGSYVideoPlayer.setAutoFullWithSize(true);
            standardGSYVideoPlayer.setUp(url,true,"");
            ImageView iv_view = inflate.findViewById(R.id.iv_view);
            // When the video may not be played, iv_view stays visible over the player. Its touch
            // listener returns true, consuming every touch so none reaches the player, and shows a
            // toast instead.
            if (multimediaBO.isCanPlay()) {
                iv_view.setVisibility(View.GONE);
            } else {
                iv_view.setVisibility(View.VISIBLE);
                iv_view.setOnTouchListener((v, event) -> {
                    ToastUtils.toastMessage("请先购买视频");
                    return true;
                });
            }
            databing.llContent.addView(inflate);
            // Runs after the player view is attached and applies the option builder to that same
            // player instance.
            initPlay();
        }
    }

    /**
     * Wires full-screen rotation. OrientationUtils starts disabled so the screen does not rotate
     * before the video is ready; onPrepared enables it, locking disables it while locked, and
     * leaving full screen returns to portrait.
     */
    private void initPlay() {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(getActivity(), standardGSYVideoPlayer);
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(TextUtils.isEmpty(multimediaBO.getVideoName()) ? "预览视频" : multimediaBO.getVideoName())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(standardGSYVideoPlayer);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets OrientationUtils resolve the orientation first, then opens the window
                // full-screen player on the hosting activity.
                orientationUtils.resolveByClick();
                standardGSYVideoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });
    }

    @Override
    protected boolean isEventBus() {
        // onMessageEvent only receives PlayVideoEvent while this fragment is registered with
        // EventBus, which this override asks the base class for.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multimedia;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayVideoEvent event) {
        // Image pages return here, before the null player could be touched.
        if (!isVideo) {
            return;
        }
        String playUrl = event.getUrl();
        // Applies the same prefix rule as initView so both sides of the comparison have the same
        // form. For example, an event URL "v/1.mp4" matches a page whose url was rewritten from
        // "v/1.mp4".
        if (!playUrl.contains("https")) {
            playUrl = "https://media-bucket.example/" + playUrl;
        }
        boolean b = TextUtils.equals(playUrl, url);
        if (!b) return;
        standardGSYVideoPlayer.startPlayLogic();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (standardGSYVideoPlayer != null) {
            standardGSYVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the current player only while it is in a playing state, then detaches the
        // orientation listener.
        if (standardGSYVideoPlayer != null && standardGSYVideoPlayer.isInPlayingState()) {
            standardGSYVideoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
