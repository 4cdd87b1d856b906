/*
 * Collects feedback text and up to six images and submits them to the server. The image grid's
 * adapter signals when the user wants to add a picture, which runs the permission check and then
 * the EasyPhotos album picker; picked paths are stored in the adapter. A text watcher and the
 * picker callback share one rule for the submit button: it is enabled while there is any text or
 * at least one image. On submit, text-only feedback is sent directly; with images, the chain
 * fetches OSS settings, uploads the image paths, and then sends the returned strings with the
 * text. Success closes the activity.
 */
package com.dk.yoga.activity.my;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.AddImageSelectAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.FeedBackController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityFeedbackBinding;
import com.dk.yoga.event.UpdateCouseSubStateListEvent;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.MyImageEngine;
import com.dk.yoga.util.PermissionsUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {


    /**
     * Holds the picked image paths; getImageUrl() is what the enable checks, the counter label and
     * the upload all read.
     */
    private AddImageSelectAdapter addImageSelectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getTitleName() {
        return "意见反馈";
    }

    private FeedBackController feedBackController;

    @Override
    protected void initView() {
        super.initView();
        // Submit starts disabled because there is no text and no image yet; only afterTextChanged
        // and the picker callback turn it back on.
        binding.tvComp.setEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvPhoto.setLayoutManager(gridLayoutManager);
        addImageSelectAdapter = new AddImageSelectAdapter();
        // The cap of 6 matches setCount(6) in the picker and the "/6" shown in the labels.
        addImageSelectAdapter.setMaxCount(6);
        binding.rvPhoto.setAdapter(addImageSelectAdapter);

        // Every emission of the adapter's add-image signal goes through the permission check, so
        // the picker is never opened from here without it.
        addImageSelectAdapter.getIsAddImage().observe(this, v -> {
            requestPermissions();
        });

        binding.rvPhoto.setNestedScrollingEnabled(false);

    }

    @Override
    protected void onClick() {
        super.onClick();
        binding.edFeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The count uses String.length(), so typing 15 characters shows "15/200".
                int length = binding.edFeed.getText().toString().length();
                binding.tvContentSize.setText(length + "/200");
                // Text or images alone is enough: clearing all text while two images are picked
                // keeps submit enabled.
                if (length > 0 || addImageSelectAdapter.getImageUrl().size() > 0) {
                    binding.tvComp.setEnabled(true);
                } else {
                    binding.tvComp.setEnabled(false);
                }
            }
        });
        binding.tvComp.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // postComment rechecks the same text-or-image rule before sending anything.
                postComment();
            }
        });
    }

    @Override
    protected void initData() {
        feedBackController = new FeedBackController();
    }


    /**
     * Collects only the permissions not yet granted among storage read, camera and storage write;
     * when all three are granted the list stays empty and the picker opens at once.
     */
    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionList.isEmpty()) {
            //都已经授予了，可以拍照
            startCamera();
            return;
        }

        // Missing permissions are explained in a dialog first.
        DialogInterface dialogInterface = new DialogInterface() {
            // Agreeing in the dialog calls startCamera directly, and refusing only shows a toast,
            // so the picker stays closed.
            @Override
            public void confirm() {
                startCamera();
            }

            @Override
            public void cancle() {
                ToastUtils.toastMessage("您拒绝了相机和存储权限，该功能不能使用");
            }
        };
        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_permissions_message)
                .confirmText("同意")
                .cancleText("拒绝")

                .message("设置图片需要您授权相机和存储权限，如果拒绝该功能将不能使用。").
                        dialogInterface(dialogInterface)
                .build();
        CentralMessageDialog centralMessageDialog =
                new CentralMessageDialog(FeedbackActivity.this, dialogBuilder);
        centralMessageDialog.show();
    }


    /**
     * A null or empty permission array shows the "go to settings" toast and returns before any
     * request is made.
     */
    private void onStartPermisson(String[] permission, List<String> list) {
        if (permission != null && permission.length != 0) {
        } else {
            ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one boolean that is true only when every permission in the array is
        // granted; a false value shows a toast and hands the original list to
        // PermissionsUtils.refusedPermissions.
        rxPermissions.request(permission)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限");
                })
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        startCamera();
                    } else {
                        ToastUtils.toastMessage("您拒绝了上传照片所需对应的权限");
                        PermissionsUtils.refusedPermissions(list);

                    }
                }).subscribe(new EmptyObserver<>());
    }

    private void startCamera() {
        // Opens the album limited to images with compression on, allowing up to 6 picks in one
        // pass.
        EasyPhotos.createAlbum(FeedbackActivity.this, true, MyImageEngine.getMyImageEngine())
                .setCount(6)
                .filter(Type.image())
                .isCompress(true)//是否需要压缩
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> images, boolean isOriginal) {
                        // A non-empty pick is appended to the adapter and always enables submit,
                        // because at least one image now exists.
                        if (!images.isEmpty()) {
                            addImageSelectAdapter.addImage(images);
                            binding.tvImageNumber.setText(addImageSelectAdapter.getImageUrl().size() + "/6");
                            binding.tvComp.setEnabled(true);
                        } else {
                            // An empty pick, such as backing out of the album, disables submit
                            // only when there is neither text nor a previously picked image.
                            if (binding.edFeed.getText().toString().length() == 0 && addImageSelectAdapter.getImageUrl().size() <= 0) {
                                binding.tvComp.setEnabled(false);
                            }
                        }
                        // This runs for both branches and sets the label last, so with three
                        // images the counter reads "上传图片  (3/6)" after every pick, even an empty
                        // one.
                        binding.tvImageNumber.setText("上传图片  (" + addImageSelectAdapter.getImageUrl().size() + "/6)");
                    }
                });
    }

    private void postComment() {
        // When both the text and the image list are empty, only a toast is shown and no request is
        // sent.
        if (TextUtils.isEmpty(binding.edFeed.getText().toString()) &&
                addImageSelectAdapter.getImageUrl().isEmpty()) {
            ToastUtils.toastMessage("请填写反馈意见或添加图片");
        } else {
            showLoadingDialog();
            // Text-only path: the image argument is null. On success it posts
            // UpdateCouseSubStateListEvent on EventBus and then finishes, with no success toast.
            if (addImageSelectAdapter.getImageUrl().isEmpty()) {
                feedBackController.feedBack(null, binding.edFeed.getText().toString())
                        .compose(bindToLife())
                        .compose(closeLoadingDialog())
                        .doOnNext(aBoolean -> EventBus.getDefault().post(new UpdateCouseSubStateListEvent()))
                        .doOnNext(model -> {
                            finish();
                        })
                        .subscribe(new EmptyObserver<>());
            } else {
                // Image path: each flatMap starts only after the previous step emits. An error
                // from the OSS config, the upload or the feedback call skips every doOnNext below
                // it, so the activity stays open.
                feedBackController.getAliOssConfig()
                        .flatMap(aliOssModel -> {
                            return AliOssUtils.getInstance(aliOssModel).uploadFile(addImageSelectAdapter.getImageUrl());
                        }).flatMap(strings -> {
                    return feedBackController.feedBack(strings, binding.edFeed.getText().toString());
                })
                        .doOnNext(aBoolean -> {
                            dismmisLoadingDialog();
                        })
                        .compose(bindToLife())
                        .compose(closeLoadingDialog())
                        .doOnNext(aBoolean -> {
                            // Only the image path shows this success toast, and it does not post
                            // the EventBus event.
                            ToastUtils.toastMessage("提交成功！");
                        })
                        .doOnNext(model -> {
                            finish();
                        })
                        .subscribe(new EmptyObserver<>());

            }
        }
    }


}
