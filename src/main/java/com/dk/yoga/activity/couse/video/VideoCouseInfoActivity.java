/*
 * Shows one video course's detail page. initData reads the course uuid and store id from the
 * launching Intent, and getInfo fetches the course through VideoCouseController. setCouseInfo then
 * fills a banner of images plus the video, the validity and view-count line, the price, the main
 * action button, the favourite star and an HTML intro in a WebView. It also stores the model in
 * mVideoCouseListModel and sets isNeedBuy and isCollect, which the click handlers registered in
 * onClick read later. Those handlers open BuyActivity or play and report the video, toggle the
 * favourite, or share to WeChat. onResume re-fetches the detail once the controller exists, so
 * coming back from another screen such as BuyActivity reloads the page.
 */
package com.dk.yoga.activity.couse.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.CollectionBO;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.bo.TOVideoBuyBO;
import com.dk.yoga.controller.VideoCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityVideoCouseInfoBinding;
import com.dk.yoga.event.PlayVideoEvent;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.ShareXcxModel;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AnimationUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.ViewUtils;
import com.dk.yoga.util.WxApiUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoCouseInfoActivity extends BaseActivity<ActivityVideoCouseInfoBinding> {
    /**
     * Decides whether tvSub opens the purchase screen or plays the video; setCouseInfo overwrites
     * it on every load, so the default only matters before the first response arrives.
     */
    private boolean isNeedBuy = true;
    private VideoCouseController videoCouseController;
    private String uuid;
    private String storeId;
    /**
     * Mirrors my_collection_status after each load, flips after each successful collect request,
     * and picks op_type in collect().
     */
    private boolean isCollect;//是否收藏

    @Override
    protected void initView() {
        binding.llBannerView.initViewPage(VideoCouseInfoActivity.this);
        // With auto-roll off, the banner only moves when the user swipes or when the play path
        // calls toVideoIndex.
        binding.llBannerView.setAutoRoll(false);
        // These settings serve the course intro HTML: JavaScript and DOM storage on, no cache so
        // each load renders fresh content, and a wide viewport with overview mode so wide markup
        // is fitted to the screen.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        settings.setBuiltInZoomControls(true);   // 设置显示缩放按钮
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_couse_info;
    }

    @Override
    protected void onClick() {
        binding.tvSub.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                // Purchase path. The cover is the first entry of imgs, falling back to logo_url
                // when the list is empty. The store id falls back to the store saved in
                // MMKVManager when the course has none. This relies on setCouseInfo having already
                // set mVideoCouseListModel.
                if (isNeedBuy) {
                    String img;
                    if (mVideoCouseListModel.getImgs().isEmpty()) {
                        img = mVideoCouseListModel.getLogo_url();
                    } else {
                        img = mVideoCouseListModel.getImgs().get(0);
                    }
                    TOVideoBuyBO index = TOVideoBuyBO.builder()
                            .image(img)
                            .name(mVideoCouseListModel.getName())
                            .price(mVideoCouseListModel.getPrice())
                            .storeId(TextUtils.isEmpty(mVideoCouseListModel.getStore_uuid()) ? MMKVManager.getStoreUUid() : mVideoCouseListModel.getStore_uuid())
                            .uuid(mVideoCouseListModel.getUuid()).build();
                    Intent intent = new Intent(VideoCouseInfoActivity.this, BuyActivity.class);
                    intent.putExtra("to_buy_video_key", index);
                    startActivity(intent);
                } else {
                    // Play path: scroll the banner to the video, which is always its last item,
                    // and post the video url for the player, then report the play to the server.
                    // On success the local count goes up by one and the label is rebuilt as in
                    // setCouseInfo; for example show_type 2, day 30 and play count 41 becomes
                    // "观看后30天 | 浏览量42".
                    binding.llBannerView.toVideoIndex();
                    EventBus.getDefault().post(new PlayVideoEvent(mVideoCouseListModel.getUrl()));
                    videoCouseController.videoPlay(uuid, storeId).doOnNext(baseModel -> {
                        String s;
                        if (mVideoCouseListModel.getShow_type() == 1) {
                            s = "不限时间";
                        } else if (mVideoCouseListModel.getShow_type() == 2) {
                            s = "观看后" + mVideoCouseListModel.getDay() + "天";
                        } else {
                            s = mVideoCouseListModel.getEnd_time();
                        }
                        mVideoCouseListModel.setPlay_number(mVideoCouseListModel.getPlay_number() + 1);
                        binding.tvCouseBrowseNumber.setText(s + " | 浏览量" + mVideoCouseListModel.getPlay_number());
                    }).subscribe(new EmptyObserver<>());
                }
            }
        });

        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog();
            }
        });

        binding.rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star icon is switched before the request is sent, with the zoom animation
                // only when adding. If the request fails, the error handler in collect() restores
                // the icon from the unchanged isCollect.
                if (!isCollect) {
                    binding.ivCloce.setImageResource(R.mipmap.ic_group_star_02);
                } else {
                    binding.ivCloce.setImageResource(R.mipmap.ic_group_star_01);
                }
                if (!isCollect) {
                    AnimationUtils.zoomView(binding.ivCloce);
                }
                collect();
            }
        });
    }

    @Override
    protected void initData() {
        // Both extras are passed unchanged to every controller call and into the share links, so a
        // caller that omits them sends nulls along.
        uuid = getIntent().getStringExtra("uuid_key");
        storeId = getIntent().getStringExtra("store_id_key");
        videoCouseController = new VideoCouseController();
        getInfo();
    }

    /**
     * Last course loaded by getInfo; it stays null until the first detail response, and every
     * click handler and both share paths read it.
     */
    private VideoCouseListModel mVideoCouseListModel;

    /**
     * Each call issues a fresh detail request. The result reaches the UI only through doOnNext,
     * and EmptyObserver is the subscriber that starts the stream.
     */
    private void getInfo() {
        showLoadingDialog();
        videoCouseController.videoDetail(uuid, storeId).compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(videoCouseListModel -> setCouseInfo(videoCouseListModel))
                .subscribe(new EmptyObserver<>());
    }

    private void setCouseInfo(VideoCouseListModel model) {
        mVideoCouseListModel = model;
        // getTitleName returns an empty string, so the course name is written into the title view
        // here instead.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mVideoCouseListModel.getName());
        // Banner order puts images 2..n first and then the video, using the first image as the
        // video cover. For example, imgs [a,b,c] gives [b,c,video with cover a]. A single image
        // gives only the video, and an empty list uses logo_url as the cover.
        List<MultimediaBO> multimediaBOList = new ArrayList<>();
        if (model.getImgs().size() > 1) {
            for (int i = 1; i < model.getImgs().size(); i++) {
                multimediaBOList.add(MultimediaBO.builder().url(model.getImgs().get(i)).build());
            }
        }
        //除第一张外的图片在前，视频放在最后，第一张图片作视频封面
        multimediaBOList.add(MultimediaBO.builder().isVideo(true)
                .url(mVideoCouseListModel.getUrl())
                .isCanPlay(model.getIs_pay() != 1 || model.getMy_pay_status() == 1)
                .videoName(mVideoCouseListModel.getName())
                .video_over(model.getImgs().isEmpty() ? model.getLogo_url() : model.getImgs().get(0))
                .build());

        binding.llBannerView.loadingData(multimediaBOList);
        binding.tvCouseName.setText(model.getName());

        //1：不限时间，2：观看后生效，3：固定时间
        String s;
        // Any show_type other than 1 or 2 shows the raw end_time string.
        if (model.getShow_type() == 1) {
            s = "不限时间";
        } else if (model.getShow_type() == 2) {
            s = "观看后" + model.getDay() + "天";
        } else {
            s = model.getEnd_time();
        }
        binding.tvCouseBrowseNumber.setText(s + " | 浏览量" + model.getPlay_number());

        // A paid course shows its price. If the user has bought it, type 1 plays, and types 2 and
        // 3 play unless end_time is set and its day has passed, which shows a disabled "已过期". If
        // the user has not bought it, types 1 and 2 offer purchase, and type 3 offers purchase
        // until its end day has passed.
        if (model.getIs_pay() == 1) {
            binding.tvPrice.setText(model.getPrice());
            if (model.getMy_pay_status() == 1) {
                if (model.getShow_type() == 1) {
                    binding.tvSub.setText("播放");
                    isNeedBuy = false;
                    binding.tvSub.setEnabled(true);
                    binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
                } else if (model.getShow_type() == 3 || model.getShow_type() == 2) {
                    if (TextUtils.isEmpty(model.getEnd_time())) {
                        binding.tvSub.setText("播放");
                        isNeedBuy = false;
                        binding.tvSub.setEnabled(true);
                        binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
                    } else {
                        // Appending " 23:59:59" keeps the course valid through the whole of its
                        // end day: an end_time of day D expires only after D 23:59:59 is earlier
                        // than the current time.
                        if (DateUtils.dateTimeToStampLong(model.getEnd_time() + " 23:59:59", "yyyy-MM-dd HH:mm:ss") < System.currentTimeMillis()) {
                            binding.tvSub.setText("已过期");
                            isNeedBuy = false;
                            binding.tvSub.setEnabled(false);
                            binding.tvSub.setBackgroundResource(R.drawable.shape_not_yy);
                        } else {
                            binding.tvSub.setText("播放");
                            isNeedBuy = false;
                            binding.tvSub.setEnabled(true);
                            binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
                        }
                    }
                }
            } else {
                if (model.getShow_type() == 1) {//不限时间
                    binding.tvSub.setText("立即购买");
                    isNeedBuy = true;
                    binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
                } else if (model.getShow_type() == 2) { //观看生效
                    binding.tvSub.setText("立即购买");
                    isNeedBuy = true;
                    binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
                } else if (model.getShow_type() == 3 || model.getShow_type() == 2) {
                    // Unbought fixed-period course: once the end day is over, buying is disabled
                    // and isNeedBuy is cleared, so the button no longer leads to BuyActivity.
                    if (DateUtils.dateTimeToStampLong(model.getEnd_time() + " 23:59:59", "yyyy-MM-dd HH:mm:ss") < System.currentTimeMillis()) {
                        binding.tvSub.setText("已过期");
                        isNeedBuy = false;
                        binding.tvSub.setEnabled(false);
                        binding.tvSub.setBackgroundResource(R.drawable.shape_not_yy);
                    } else {
                        binding.tvSub.setText("立即购买");
                        isNeedBuy = true;
                        binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
                    }
                }
            }
        } else {
            // Free course (is_pay not 1): the price reads "免费", the price tag is hidden, and tvSub
            // plays the video; the banner item was already marked playable above.
            binding.tvPrice.setText("免费");
            binding.tvPriceTag.setVisibility(View.GONE);
            binding.tvSub.setText("播放");
            isNeedBuy = false;
        }
        // The icon is resynced with the server on each load, which replaces any icon state left
        // from an earlier tap.
        isCollect = model.getMy_collection_status() == 1;
        if (isCollect) {
            binding.ivCloce.setImageResource(R.mipmap.ic_group_star_02);
        } else {
            binding.ivCloce.setImageResource(R.mipmap.ic_group_star_01);
        }

        // The intro is rendered with a null base URL, wrapped by setWebVIewImage.
        binding.webView.loadDataWithBaseURL(null, setWebVIewImage(model.getIntro()), "text/html", "utf-8", null);
    }

    /**
     * 将图片设置到webView
     */
    public static String setWebVIewImage(String intro) {
        // Wraps the intro fragment in a full page with a device-width, non-scalable viewport and
        // CSS that caps img and table widths at 100%. This keeps wide content inside the WebView.
        // The intro is concatenated as-is, so a null intro renders the text "null".
        String s = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "<style>table{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>"
                + "<body>"
                + intro
                + "</body>"
                + "</html>";
        return s;
    }

    /**
     * course_type is fixed at 2. op_type is 1 to add when not yet collected and 2 to remove when
     * collected, so it always reflects the state before the toggle.
     */
    private void collect() {
        showLoadingDialog();
        CollectionBO bo = CollectionBO.builder()
                .course_type(2)
                .video_uuid(mVideoCouseListModel.getUuid())
                .op_type(isCollect ? 2 : 1)
                .build();

        videoCouseController.collectCouse(bo).compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(baseModel -> {
                    // The flip happens only on a successful response, so the toast that follows
                    // reads the new state: adding shows "收藏成功" and removing shows "取消收藏".
                    isCollect ^= true;
                })
                .doOnNext(baseModel -> ToastUtils.toastMessage(isCollect ? "收藏成功" : "取消收藏"))
                .doOnError(e -> {
                    // On failure isCollect still holds the old state, so this puts back the icon
                    // that the click handler had switched in advance.
                    if (isCollect) {
                        binding.ivCloce.setImageResource(R.mipmap.ic_group_star_02);
                    } else {
                        binding.ivCloce.setImageResource(R.mipmap.ic_group_star_01);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    @Override
    protected String getTitleName() {
        // An empty title here; setCouseInfo puts the course name into tv_title itself.
        return "";
    }

    private void shareDialog() {
        CentralMessageDialog centralMessageDialog = ViewUtils.shareDialog(this);
        // The WeChat button shares as a mini-program (type 0) and the friend button shares as a
        // web page (type 1).
        centralMessageDialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShare(0);
            }
        });

        centralMessageDialog.findViewById(R.id.tv_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShare(1);
            }
        });
    }

    /**
     * 分享
     *
     * @param type 0 小程序分享 1 网页分享
     */
    private void getShare(int type) {
        if (type == 1) {
            // Web share prefers logo_url and falls back to the first image, the reverse of the
            // mini-program branch. The image loads on the io scheduler and becomes a ShareModel
            // whose key is the intro and whose content is the share page link carrying uuid and
            // storeId. The share request is then sent on the main thread.
            String share_img = TextUtils.isEmpty(mVideoCouseListModel.getLogo_url()) ? mVideoCouseListModel.getImgs().get(0) : mVideoCouseListModel.getLogo_url();
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                    LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, share_img);
                }
            }).map(new Function<Bitmap, ShareModel>() {
                @Override
                public ShareModel apply(@NonNull Bitmap bitmap) throws Throwable {
                    return ShareModel.builder().key(mVideoCouseListModel.getIntro())
                            .title(mVideoCouseListModel.getName())
                            .img(bitmap)
                            .content("https://m.studio.example/pages/share/video-share"
                                    + "?uuid=" + uuid
                                    + "&storeId=" + storeId
                                    + "&type=0"
                                    + "&jump_type=23")
                            .build();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<ShareModel>() {
                        @Override
                        public void accept(@NonNull ShareModel s) throws Throwable {
                            WxApiUtils.getInstance().requestShare(s);
                        }
                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            String share_img;
            // Mini-program share prefers the first image and falls back to logo_url. The image is
            // loaded on the io scheduler as bytes via the Max128 loader.
            if (mVideoCouseListModel.getImgs().isEmpty()) {
                share_img = mVideoCouseListModel.getLogo_url();
            } else {
                share_img = mVideoCouseListModel.getImgs().get(0);
            }
            Observable.create(new ObservableOnSubscribe<byte[]>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<byte[]> emitter) throws Throwable {
                    LoadIamgeUtil.loadNetworkImage2BitmapMax128(emitter, share_img);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<byte[], ShareXcxModel>() {
                        // This map runs on the main thread because it comes after observeOn. The
                        // mini-program path embeds uuid, the signed-in user's uuid from
                        // MMKVManager and storeId, and the name is used as both key and title.
                        @Override
                        public ShareXcxModel apply(@NonNull byte[] bitmap) throws Throwable {
                            ShareXcxModel shareModel = new ShareXcxModel();
                            shareModel.setKey(mVideoCouseListModel.getName());
                            shareModel.setTitle(mVideoCouseListModel.getName());
                            shareModel.setDesBit(bitmap);
                            String path = "/pagesA/appointment/video/detail"
                                    + "?uuid=" + uuid
                                    + "&user_uuid=" + MMKVManager.getUserInfo().getUser_uuid()
                                    + "&storeId=" + storeId;
                            shareModel.setContent(path);
                            return shareModel;
                        }
                    })
                    .doOnNext(new Consumer<ShareXcxModel>() {
                        @Override
                        public void accept(ShareXcxModel shareXcxModel) throws Throwable {
                            WxApiUtils.getInstance().requestShareFriend(shareXcxModel);
                        }
                    })
                    .subscribe(new EmptyObserver<>());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The controller is only created in initData, so this guard keeps onResume from requesting
        // the detail before the uuid and store id have been read.
        if (videoCouseController != null) {
            getInfo();
        }
    }
}
