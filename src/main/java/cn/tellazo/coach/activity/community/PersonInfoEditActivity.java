/*
 * Edits the signed-in user's profile and keeps the server, the screen, the locally cached user
 * info and other listeners in step. initData reads the uuid extra and fetches object-storage
 * config into aliOssModel, and onResume reloads the profile into bean and the labels. Nickname and
 * signature are edited in other screens, and their results come back through onActivityResult by
 * request code. City and height are picked in dialogs and saved at once with savePersonInfo, each
 * request carrying only the uuid and the changed field. An avatar change runs from the permission
 * check to the album pick, the upload and then savePersonInfo with the first uploaded URL.
 */
package cn.tellazo.coach.activity.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.tellazo.coach.bo.SavePersonInfoRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.UserAvatarChangeEvent;
import cn.tellazo.coach.model.PersonPageDetailBean;
import cn.tellazo.coach.model.ProvinceCityAreaBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityPersonInfoEditBinding;
import com.dk.yoga.model.AliOssModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.FileUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.MyImageEngine;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state is kept in the fields below and shared by the click handlers, result handling and
 * network callbacks, all on the activity instance.
 */
public class PersonInfoEditActivity extends BaseActivity<ActivityPersonInfoEditBinding> {

    /**
     * The uuid taken from the "id" extra, sent as uuid in every save request and passed on to the
     * nickname and signature editors.
     */
    private String id;
    private CommunityController communityController;
    /**
     * The profile from the last successful getPersonInfo, null until that first result arrives;
     * results from the nickname and signature editors are written back into it.
     */
    private PersonPageDetailBean bean;

    /**
     * The paths from the most recent album pick, cleared and refilled on each pick.
     */
    List<String> picUris = new ArrayList<>();
    /**
     * Filled in asynchronously by the config request in initData; startCamera passes whatever
     * value is current to AliOssUtils.getInstance, so it is null until that request succeeds.
     */
    private AliOssModel aliOssModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info_edit;
    }

    @Override
    protected String getTitleName() {
        return "个人信息";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        communityController = new CommunityController();

        // A failed config request only shows a toast, and a successful one only stores the model;
        // EmptyObserver is there just to start the chain.
        communityController
                .getAliOssConfig()
                .doOnNext(aliOssModel -> this.aliOssModel = aliOssModel)
                .doOnError(throwable -> ToastUtils.toastMessage("获取阿里云参数失败"))
                .subscribe(new EmptyObserver());

        // The empty-id branch only shows a toast, but getPersonInfo itself takes no id, and
        // onResume calls it without this check.
        if (!TextUtils.isEmpty(id)) {
            getPersonInfo();
        } else {
            ToastUtils.toastMessage("id lost");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes bean and every label after returning from an editor,
        // the album or a dialog, replacing local values with what the server returns.
        getPersonInfo();
    }

    @Override
    protected void onClick() {
        // The avatar and the camera icon start the same flow: check permissions, then open the
        // album.
        binding
                .ivAvatar
                .setOnClickListener(
                        v -> {
                            requestPermission();
                        });
        binding
                .ivCamera
                .setOnClickListener(
                        v -> {
                            requestPermission();
                        });
        binding
                .tvNickName
                .setOnClickListener(
                        v -> {
                            Bundle bundle = new Bundle();
                            // If bean is still null because the first load has not finished or has
                            // failed, the tap is ignored.
                            if (bean == null) return;
                            bundle.putString("name", bean.getNick_name());
                            bundle.putString("id", id);
                            // Request code 2002 is matched in onActivityResult, which copies the
                            // returned name into bean, the label and the cache.
                            toActivity(EditNickNameActivity.class, bundle, 2002);
                        });

        binding
                .tvSign
                .setOnClickListener(
                        v -> {
                            Bundle bundle = new Bundle();
                            // Passes the current signature so the editor opens pre-filled; request
                            // code 2003 is handled in onActivityResult.
                            bundle.putString("signature", bean.getSignature());
                            bundle.putString("id", id);
                            toActivity(EditUserSignatureActivity.class, bundle, 2003);
                        });

        binding
                .tvGender
                .setOnClickListener(
                        v -> {
                        });
        binding.tvBirthday.setOnClickListener(v -> {
        });
        binding.tvCity.setOnClickListener(v -> {
            // The callback parameter named bean hides the activity field of the same name, so
            // updateCity receives the picked province, city and area and not the loaded profile.
            AlertDialogUtils.showProvinceCityAreaChoseDialog(
                    this,
                    "选择城市",
                    null,
                    false,
                    new AlertDialogUtils.CallBackWithValue<ProvinceCityAreaBean>() {
                        @Override
                        public void run(ProvinceCityAreaBean bean) {
                            updateCity(bean);
                        }
                    });
        });
        binding.tvHeight.setOnClickListener(v -> {
            AlertDialogUtils.showBodyHeightChoseDialog(
                    this,
                    new AlertDialogUtils.CallBackWithValue<String>() {
                        @Override
                        public void run(String height) {
                            // The dialog's value carries a unit suffix that is stripped before
                            // saving, e.g. "170cm" becomes "170"; updateHeight adds "cm" back only
                            // for display.
                            String heightValue = height.replace("cm", "");
                            updateHeight(heightValue);
                        }
                    });
        });
    }

    /**
     * Collects only the permissions not yet granted among the storage read, storage write and
     * camera permissions; if none are missing the album opens at once and no dialog is shown.
     */
    private void requestPermission() {
        List<String> permissions = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(this);

        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!rxPermissions.isGranted(Manifest.permission.CAMERA))
            permissions.add(Manifest.permission.CAMERA);

        if (permissions.isEmpty()) {
            startCamera();
        } else {
            // Missing permissions are explained in a dialog first.
            DialogBuilder dialog =
                    DialogBuilder.builder()
                            .layoutId(R.layout.dialog_permissions_message)
                            .confirmText("同意")
                            .cancleText("拒绝")
                            .message("设置图片需要您授权相机和存储权限，如果拒绝该功能将不能使用。")
                            .dialogInterface(
                                    new DialogInterface() {
                                        @Override
                                        public void confirm() {
                                            // Confirming requests the missing permissions and
                                            // opens the album once they are all granted.
                                            rxPermissions
                                                    .request(permissions.toArray(new String[0]))
                                                    .subscribe(granted -> {
                                                        if (granted) {
                                                            startCamera();
                                                        } else {
                                                            ToastUtils.toastMessage("您拒绝了相机和存储权限，该功能不能使用");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void cancle() {
                                            ToastUtils.toastMessage("您拒绝了相机和存储权限，该功能不能使用");
                                        }
                                    })
                            .build();
            new CentralMessageDialog(this, dialog).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code, so the labels keep their
        // values.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // No save request is sent here; the name returned by the editor is only mirrored into
            // bean, the label and the MMKV user cache, and UserAvatarChangeEvent is posted so
            // other subscribers can re-read the cache.
            case 2002: { // 昵称
                if (null == data) return;

                String name = data.getStringExtra("name");
                bean.setNick_name(name);
                binding.tvNickName.setText(name);
                UserInfoModel userInfo = MMKVManager.getUserInfo();
                userInfo.getUser_vo().setNick_name(name);
                MMKVManager.saveUserInfo(userInfo);
                EventBus.getDefault().post(new UserAvatarChangeEvent());
                break;
            }
            // Mirrors the returned signature locally in the same way as the nickname case.
            case 2003: { // 个性签名
                if (null == data) return;

                String signature = data.getStringExtra("signature");
                bean.setSignature(signature);
                binding.tvSign.setText(signature);
                UserInfoModel userInfo = MMKVManager.getUserInfo();
                userInfo.getUser_vo().setSignature(signature);
                MMKVManager.saveUserInfo(userInfo);
                EventBus.getDefault().post(new UserAvatarChangeEvent());
                break;
            }
            case 2004: { // 性别
                if (null == data) return;

                int gender = data.getIntExtra("gender", 0);
                // Uses the same mapping as getPersonInfo: 0 gives an empty label, 1 the first
                // label and any other value the second, so 2 shows the second label.
                String genderStr = gender == 0 ? "" : (gender == 1 ? "帅哥" : "美女");
                binding.tvGender.setText(genderStr);
                break;
            }
        }
    }

    private void startCamera() {
        // Limits the pick to one image, with cropping and compression turned on, which is why
        // uploadAvatar reads only the first URL.
        EasyPhotos.createAlbum(PersonInfoEditActivity.this, true, MyImageEngine.getMyImageEngine())
                .setCount(1)
                .filter(Type.image())
                .isCrop(true)
                .isCompress(true)
                .start(
                        new SelectCallback() {
                            @Override
                            public void onResult(
                                    ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                // An empty result means nothing was picked, so no upload starts
                                // and no dialog is shown.
                                if (!paths.isEmpty()) {
                                    Log.e("aaaa", "pics = " + paths);
                                    picUris.clear();
                                    picUris.addAll(paths);

                                    List<String> uris = new ArrayList<>();
                                    for (String uri : picUris) {
                                        if (uri.toLowerCase().startsWith("content://")) {
                                            uris.add(FileUtils.getRealPathFromUri(PersonInfoEditActivity.this, Uri.parse(uri)));
                                        } else {
                                            uris.add(uri);
                                        }
                                    }
                                    // The loading dialog opened here is closed by the error
                                    // branch, by the TimeoutException catch or by uploadAvatar's
                                    // callbacks.
                                    showLoadingDialog();
                                    try {
                                        // On success uploadAvatar closes the loading dialog.
                                        AliOssUtils
                                                .getInstance(aliOssModel)
                                                .uploadFile(uris)
                                                .doOnNext(strings -> PersonInfoEditActivity.this.uploadAvatar(strings))
                                                .doOnError(throwable -> {
                                                    dismmisLoadingDialog();
                                                    ToastUtils.toastMessage(throwable.getMessage());
                                                })
                                                .subscribe(new EmptyObserver());
                                    } catch (TimeoutException e) {
                                        e.printStackTrace();
                                        dismmisLoadingDialog();
                                    }
                                }
                            }

                        });
    }

    /**
     * Saves only the uuid and the first uploaded URL, so the list must hold at least one entry.
     * Once the server accepts it, the avatar view, the cached user info and the posted event all
     * switch to that URL; on error only the dialog closes and nothing changes on screen.
     */
    private void uploadAvatar(List<String> urls) {


        communityController
                .savePersonInfo(
                        SavePersonInfoRequestBO
                                .builder()
                                .uuid(id)
                                .avatar_url(urls.get(0))
                                .build()
                )
                .doOnNext(s -> {
                    dismmisLoadingDialog();
                    Log.e("aaaa", "pic url = " + urls.get(0));
                    LoadIamgeUtil.loadingImage(urls.get(0), binding.ivAvatar);

                    UserInfoModel userInfo = MMKVManager.getUserInfo();
                    userInfo.getUser_vo().setAvatar_url(urls.get(0));
                    MMKVManager.saveUserInfo(userInfo);
                    EventBus.getDefault().post(new UserAvatarChangeEvent());
                })
                .doOnError(throwable -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver());

    }

    /**
     * The parts are joined with hyphens exactly as they are, so year 1990, month 5 and day 3 give
     * "1990-5-3", and that string is what the request sends.
     */
    private void updateBirthDay(AlertDialogUtils.YearMonthDayBean value) {
        String birthday = value.year + "-" + value.month + "-" + value.day;
        showLoadingDialog();
        communityController
                .savePersonInfo(SavePersonInfoRequestBO
                        .builder()
                        .uuid(id)
                        .birthday(birthday)
                        .build())
                .doOnNext(s -> dismmisLoadingDialog())
                .doOnNext(s -> binding.tvCity.setText(birthday))
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    /**
     * Sends province, city and county (from area) together; only the city name is shown in the
     * label afterwards. Like the other update methods, it closes the loading dialog on both
     * success and error and shows no message on failure.
     */
    final void updateCity(ProvinceCityAreaBean bean) {
        showLoadingDialog();
        communityController
                .savePersonInfo(SavePersonInfoRequestBO
                        .builder()
                        .uuid(id)
                        .privince(bean.province)
                        .city(bean.city)
                        .county(bean.area)
                        .build())
                .doOnNext(s -> dismmisLoadingDialog())
                .doOnNext(s -> binding.tvCity.setText(bean.city))
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    /**
     * Expects the value without a unit: "170" is sent as is, and the label then shows "170cm".
     */
    final void updateHeight(String value) {
        showLoadingDialog();
        communityController
                .savePersonInfo(SavePersonInfoRequestBO
                        .builder()
                        .uuid(id)
                        .height(value)
                        .build())
                .doOnNext(s -> dismmisLoadingDialog())
                .doOnNext(s -> binding.tvHeight.setText(value + "cm"))
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    /**
     * Shows no loading dialog itself but closes any open one when the result or an error arrives.
     * On success it replaces bean and fills every label: height gets "cm" only when it is
     * non-empty, and gender uses the same 0/1/other mapping as onActivityResult.
     */
    private void getPersonInfo() {
        communityController
                .getPersonInfo()
                .doOnNext(personPageDetailBean -> dismmisLoadingDialog())
                .doOnNext(
                        personPageDetailBean -> {
                            bean = personPageDetailBean;
                            // Falls back to the default head image when the avatar URL gives no
                            // image.
                            LoadIamgeUtil.loadingImageWithDefault(bean.getAvatar_url(), binding.ivAvatar, R.mipmap.ic_community_default_head);
                            binding.tvNickName.setText(bean.getNick_name());
                            binding.tvHeight.setText(TextUtils.isEmpty(bean.getHeight()) ? "" : bean.getHeight() + "cm");
                            binding.tvGender.setText(bean.getGender() == 0 ? "" : (bean.getGender() == 1 ? "帅哥" : "美女"));
                            binding.tvBirthday.setText(bean.getBirthday());
                            String city = bean.getCity();
                            binding.tvCity.setText(city);
                            binding.tvSign.setText(bean.getSignature());
                        })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }
}
