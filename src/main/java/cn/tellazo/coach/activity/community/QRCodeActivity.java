/*
 * Shows a community's share card, with avatar, title and QR code, and lets the user save it or
 * send it to a messaging app. initData encodes a TypeIdBean of type "communityDetail" and the
 * community uuid as JSON in the QR code. Each of the three buttons first asks for storage write
 * permission. The save button renders rlPicFrame to a PNG. The two share buttons also save first
 * and then send that file's path, kept in shearPicFileName, to saveSharePic's partner
 * sharePicToWechat. onAttachedToWindow sizes the top spacer for notched screens.
 */
package cn.tellazo.coach.activity.community;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.TypeIdBean;
import cn.tellazo.coach.utils.UIUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityQRCodeBinding;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.SystemUiUtils;
import com.dk.yoga.util.ToastUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class QRCodeActivity extends BaseActivity<ActivityQRCodeBinding> {

    private CommunityController communityController;
    private String code;
    private String name;
    private String userName;
    private String avatar;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_r_code;
    }

    @Override
    protected int isAddTopHeight() {
        // This value is read in onAttachedToWindow as a height in dp and converted to pixels when
        // no vendor notch size is used.
        return 35;
    }

    @Override
    protected void onClick() {
        binding.llSavePic.setOnClickListener(view -> {
            // The callback acts only when permission is granted; a denial does nothing and shows
            // no message.
            new RxPermissions(QRCodeActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribeOn(Schedulers.io())//在子线程执行获取权限
                    .observeOn(AndroidSchedulers.mainThread())//在主线程响应
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Throwable {
                            if (aBoolean) {
                                saveSharePic(true);;
                            }
                        }
                    });
        });

        binding.llShareWx.setOnClickListener(view -> {
            new RxPermissions(QRCodeActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribeOn(Schedulers.io())//在子线程执行获取权限
                    .observeOn(AndroidSchedulers.mainThread())//在主线程响应
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Throwable {
                            if (aBoolean) {
                                // Saves without a toast, then shares the path that saveSharePic
                                // just stored; if the save failed, the file check in
                                // sharePicToWechat finds no file and the intent is sent with no
                                // image.
                                saveSharePic(false);
                                sharePicToWechat(shearPicFileName, 0);
                            }
                        }
                    });
        });

        binding.llShareWxcircle.setOnClickListener(view -> {
            new RxPermissions(QRCodeActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribeOn(Schedulers.io())//在子线程执行获取权限
                    .observeOn(AndroidSchedulers.mainThread())//在主线程响应
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Throwable {
                            if (aBoolean) {
                                saveSharePic(false);
                                // Same as the friend share, but shareTo 1 selects the timeline
                                // share activity.
                                sharePicToWechat(shearPicFileName, 1);
                            }
                        }
                    });
        });

    }

    /**
     * Path of the last image save that was attempted; it is set before the save runs, so it holds
     * the path even when writing failed.
     */
    String shearPicFileName;

    final void saveSharePic(boolean toast) {

        // Each save gets a new name from the current time in milliseconds, e.g. a time of 123
        // gives "<storage root>/mySharePic-community123.png", so earlier images are never
        // overwritten.
        String filePath = Environment.getExternalStorageDirectory() + "/mySharePic-community" + System.currentTimeMillis() + ".png";

        shearPicFileName = filePath;
        if (UIUtils.saveViewAsImage(binding.rlPicFrame, filePath)) {
            // The media scanner broadcast lets the gallery list the new file without waiting for a
            // rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            Uri uri = Uri.fromFile(new File(filePath));
            intent.setData(uri);
            sendBroadcast(intent);
            if (toast) {
                ToastUtils.toastMessage("保存图片成功");
            }
        } else {
            ToastUtils.toastMessage("保存图片失败");
        }
    }

    /**
     * shareTo 0 targets the friend share activity and 1 the timeline one; any other value keeps
     * the friend activity set just before. From Android N, file URIs cannot be handed to other
     * apps, so a FileProvider content URI with authority packageName + ".fileprovider" is attached
     * instead. Any exception, such as the target app being missing, ends in a failure toast.
     */
    final void sharePicToWechat(String shareImagePath, int shareTo) {
        try {
            Intent shareIntent = new Intent();
            //配置intent 分享到微信好友
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            if (shareTo == 0) {
                comp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI");
            } else if (shareTo == 1) {
                comp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            }
            shareIntent.setComponent(comp);
            shareIntent.setAction(Intent.ACTION_SEND);
            if (!TextUtils.isEmpty(shareImagePath)) {
                shareIntent.setType("image/*");
                File file = new File(shareImagePath);
                if (file.isFile() && file.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider", file);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    } else {
                        Uri uri = Uri.fromFile(file);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                }
            }
            // The new-task flag lets the chooser start as its own task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toastMessage("分享失败");
        }

    }

    @Override
    protected void initData() {
        communityController = new CommunityController();
        code = getIntent().getStringExtra("invite_code");
        name = getIntent().getStringExtra("name");
        userName = getIntent().getStringExtra("userName");
        avatar = getIntent().getStringExtra("avatar");
        id = getIntent().getStringExtra("id");

        LoadIamgeUtil.loadingImage(avatar, binding.ivAvatar);
        // The title joins userName and name with a possessive character, and a null extra shows as
        // the text null.
        binding.tvName.setText(userName + "的" + name);
        // The JSON is produced by Gson serialising TypeIdBean, so quoting and escaping of the uuid
        // are left to Gson.
        TypeIdBean bean = new TypeIdBean();
        bean.type = "communityDetail";
        bean.uuid = id;
        binding.ivCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(new Gson().toJson(bean), 500));
    }

    /**
     * Root window insets are only available once the window is attached, which is why the notch
     * check runs here and not in initData.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (SystemUiUtils.isAndroidPNotchScreen(getWindow().getDecorView().getRootWindowInsets())) {
            View view = findViewById(R.id.view_top);
            // Uses the vendor-reported notch height when that vendor check passes, and otherwise
            // isAddTopHeight() converted from dp, e.g. 35dp at density 3 gives 105px.
            int notchHeight = SystemUiUtils.hasNotchInScreenAtHuawei(this) ? SystemUiUtils.getNotchSizeAtHuawei(this) : DPUtils.dip2px(this, isAddTopHeight());
            // LinearLayout.LayoutParams are set, so view_top is expected to sit inside a
            // LinearLayout.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, notchHeight);
            view.setLayoutParams(mParams);
        }
    }
}
