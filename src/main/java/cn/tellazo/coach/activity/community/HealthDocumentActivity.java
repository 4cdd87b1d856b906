/*
 * Shows a shareable card for the store uuid read from MMKVManager. loadData fills it with names,
 * counts, background, avatar and a code image. The camera button, visible only when is_change is
 * "1", fetches a new background. Long-pressing the card offers three things: sending it, saving it
 * as a PNG rendered from mainFrame, or opening the store page for the same uuid. Sending saves the
 * image first and then hands the file to an external share screen. The left button opens login
 * when no user uuid is stored; otherwise, or once a login event arrives, it opens a web page built
 * from the stored city and coordinates.
 */
package cn.tellazo.coach.activity.community;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.utils.AlertDialogUtils;
import cn.tellazo.coach.utils.UIUtils;

import com.dk.yoga.R;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityHealthDocumentBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.CustomLinkMovementMethod;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthDocumentActivity extends BaseActivity<ActivityHealthDocumentBinding> {

    private CommunityController communityController;

    /**
     * Store uuid used by the card request, the background change and the store-page extra.
     */
    private String id;

    @Override
    protected void initData() {
        id = MMKVManager.getStoreUUid();
        // Pull-to-refresh is turned off. Its listener is still wired to loadData, the same call
        // made once at the end of initData.
        binding.srlRefresh.setEnabled(false);
        binding.srlRefresh.setOnRefreshListener(this::loadData);
        communityController = new CommunityController();
        loadData();
    }

    @Override
    protected void onClick() {
        binding.leftBtn.setOnClickListener(v -> {
            UserInfoModel userInfo = MMKVManager.getUserInfo();
            // A missing user or an empty user_uuid counts as logged out, and LoginActivity gets
            // "from"=true. When a LoginStateChangeEvent with isLogin true is delivered,
            // onLoginStatusChangeEvent continues to the same page that jumpToHarkDevicePage opens
            // here.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getUser_uuid())) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("from", true);
                startActivity(intent);
            } else {
                jumpToHarkDevicePage();
            }
        });
        binding.cameraBtn.setOnClickListener(v -> changeBackground());
        binding.mainFrame.setOnLongClickListener(v -> {
            List<CommunityEditOptionBean> optionList = new ArrayList<>();
            optionList.add(new CommunityEditOptionBean("发送给朋友"));
            optionList.add(new CommunityEditOptionBean("保存图片"));
            optionList.add(new CommunityEditOptionBean("识别图中的二维码"));
            // The switch matches on the chosen option's label text, so each case string must stay
            // identical to the label added above; a mismatch falls through with no action.
            AlertDialogUtils.showBottomDialog(this, optionList, true, option -> {
                switch (option.getText()) {
                    case "发送给朋友":
                        AlertDialogUtils.showSharePlatformPanel(this, platform -> {
                            // Storage permission is asked for after a platform is picked, and a
                            // denial does nothing. On grant, saveSharePic must run first because
                            // it sets shearPicFileName. If that save fails, the path points to no
                            // file, so the share intent is sent without an image stream.
                            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Throwable {
                                            if (aBoolean) {
                                                saveSharePic(false);
                                                sharePicToWechat(shearPicFileName, platform);
                                            }
                                        }
                                    });
                        }, true);
                        break;
                    case "保存图片":
                        // On grant, saving shows a success or failure toast; a denial does
                        // nothing.
                        new RxPermissions(HealthDocumentActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Throwable {
                                        if (aBoolean) {
                                            saveSharePic(true);
                                        }
                                    }
                                });
                        break;
                    case "识别图中的二维码":
                        // Opens the store page for this same store uuid, passed under "uuid_key".
                        Intent intent = new Intent(this, StoresInfoActivity.class);
                        intent.putExtra("uuid_key", id);
                        startActivity(intent);
                        break;
                }
            });
            // Returning true consumes the long press.
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_document;
    }

    @Override
    protected String getTitleName() {
        return "长按保存图片";
    }

    private void loadData() {
        // Each field comes straight from the response. On error nothing on screen changes, so the
        // layout's initial content stays.
        communityController.getDaKaData(id)
                .doOnNext(daKaPageInfoBean -> {
                    binding.tvName.setText(daKaPageInfoBean.nick_name);
                    binding.tvTip.setText(daKaPageInfoBean.signature);
                    binding.times.setText(daKaPageInfoBean.this_month_num);
                    binding.duration.setText(daKaPageInfoBean.duration);
                    LoadIamgeUtil.loadingImageWithDefault(daKaPageInfoBean.img, binding.ivBackground, R.mipmap.pic_health_document_bg);
                    LoadIamgeUtil.loadingImageWithDefault(daKaPageInfoBean.avatar_url, binding.ivAvatar, R.mipmap.ic_community_default_head);
                    LoadIamgeUtil.loadingImage(daKaPageInfoBean.code_url, binding.ivCode);
                    // Shows the camera button only when is_change equals "1"; null, empty or any
                    // other value hides it.
                    binding.cameraBtn.setVisibility(!TextUtils.isEmpty(daKaPageInfoBean.is_change) && daKaPageInfoBean.is_change.equals("1") ? View.VISIBLE : View.GONE);
                })
                .doOnError(throwable -> {
                })
                .subscribe(new EmptyObserver<>());
    }


    private void changeBackground() {
        showLoadingDialog();
        // The current time in milliseconds is sent with the id, so repeated taps never send the
        // same pair. The returned value is loaded directly into the background view.
        communityController.getDaKaBackground(id, String.valueOf(System.currentTimeMillis()))
                .doOnNext(integralDetailBeans -> {
                    dismmisLoadingDialog();
                    LoadIamgeUtil.loadingImage(integralDetailBeans, binding.ivBackground);
                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }


    /**
     * Path of the most recently saved card image. saveSharePic writes it and the share step reads
     * it right after.
     */
    String shearPicFileName;

    final void saveSharePic(boolean showToast) {
        // Each save gets a new name from the current time, for example the external storage root +
        // "/mySharePic-community12345.png" for a time value of 12345.
        shearPicFileName = Environment.getExternalStorageDirectory() + "/" + "mySharePic-community" + System.currentTimeMillis() + ".png";
        boolean saveSuccess = UIUtils.saveViewAsImage(binding.mainFrame, shearPicFileName);
        if (saveSuccess) {
            File file = new File(shearPicFileName);
            Uri uri = Uri.fromFile(file);
            // The media-scanner broadcast lets gallery apps see the new file. It is sent only
            // after a successful save, whether or not the toast is shown.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
            if (showToast) {
                ToastUtils.toastMessage("保存图片成功");
            }
        } else {
            ToastUtils.toastMessage("保存图片失败");
        }
    }

    final void sharePicToWechat(String path, int platform) {
        //1:微信 2:朋友圈
        try {
            Intent intent = new Intent();

            // Platform 1 selects ShareImgUI and 2 selects ShareToTimeLineUI, matching the inline
            // comment. Any other value keeps the ShareImgUI component set here.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");

            if (platform == 1) {
                comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            } else if (platform == 2) {
                comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            }
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            if (!TextUtils.isEmpty(path)) {
                intent.setType("image/*");
                File file = new File(path);
                if (file.isFile() && file.exists()) {
                    Uri u;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        u = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
                    } else {
                        u = Uri.fromFile(file);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, u);
                }
            }
            // Any exception while building or starting the chooser is printed and reported with a
            // failure toast instead of crashing.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastMessage("分享失败");
        }
    }

    /**
     * Delivered on the main thread. Only a logged-in event opens the device page, and a logout
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChangeEvent(LoginStateChangeEvent event) {
        if (event.isLogin()) {
            jumpToHarkDevicePage();
        }
    }

    /**
     * 跳转到智能设备
     */
    private void jumpToHarkDevicePage() {
        // Builds the query from stored values as they are, e.g. city X, longitude 1.5 and latitude
        // 2.5 give "?city=X&long=1.5&lat=2.5".
        String param = "?city=" + MMKVManager.getLocationCity() + "&long=" + MMKVManager.getLongitude() + "&lat=" + MMKVManager.getLatitude();
        WebViewActivity.start(this, "https://m.studio-h5.example/pagesA/hardware/city" + param, "健康档案");
    }

    /**
     * 展示协议弹窗
     */
    private void showAgreementDialog() {
        // Confirming opens the device page and cancelling does nothing. The link styling is
        // applied after show(), because the text view is looked up inside the shown dialog.
        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_agreement)
                .confirmText("同意并继续")
                .cancleText("不同意")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        jumpToHarkDevicePage();
                    }

                    @Override
                    public void cancle() {
                    }
                }).build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this, dialogBuilder);
        centralMessageDialog.show();
        TextView textView = centralMessageDialog.findViewById(R.id.tv_agreement);
        String agreement = textView.getText().toString();
        SpannableString spannableString = new SpannableString(agreement);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F55566"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#F55566"));
        // Offsets are fixed character positions in the layout's agreement text: 5 up to 13 (end
        // exclusive) is the first link and 14 up to 20 the second. Editing that text means
        // updating these numbers and the matching clickable spans below.
        spannableString.setSpan(foregroundColorSpan, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan userServiceAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // OnCLickUtils.isClick gates the tap before the user agreement page opens. The
                // widget highlight is cleared so the tapped span is not left tinted.
                if (OnCLickUtils.isClick()) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    String agreement = "https://m.studio-h5.example/pages/mine/setting/content?token=&type=user_agreement";
                    WebViewActivity.start(HealthDocumentActivity.this, agreement, "用户服务协议");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in color_56 without the default underline.
                ds.setColor(getResources().getColor(R.color.color_56));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan secretKeyAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (OnCLickUtils.isClick()) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    String agreement = "https://m.studio-h5.example/pages/mine/setting/content?token=&type=privacy_agreement";
                    WebViewActivity.start(HealthDocumentActivity.this, agreement, "隐私政策");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_56));
                ds.setUnderlineText(false);
            }
        };
        // Same ranges as the color spans, so each colored section is also the tap target for its
        // page.
        spannableString.setSpan(userServiceAgreement, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(secretKeyAgreement, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // CustomLinkMovementMethod lets the ClickableSpans receive taps, and the transparent
        // highlight keeps a tapped link from showing a colored background.
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


}
