/*
 * Posts a comment for a booked course: a star rating, text, and up to six photos. Tapping the
 * adapter's add tile checks the storage and camera permissions, then opens the EasyPhotos picker,
 * whose chosen paths go into the adapter. The post button calls postComment. Without photos it
 * sends the comment at once. With photos it fetches the object storage config, uploads the local
 * paths and sends the returned list. On success it posts UpdateCouseSubStateListEvent so other
 * screens can refresh, then closes this activity.
 */
package com.dk.yoga.activity.couse.have;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.AddImageSelectAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ToCommentCouseBO;
import com.dk.yoga.controller.MySubCouseListControler;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityPostCouseCommentBinding;
import com.dk.yoga.event.UpdateCouseSubStateListEvent;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.MyImageEngine;
import com.dk.yoga.util.PermissionsUtils;
import com.dk.yoga.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***** @Description
 * 课程评论
 * ****/
public class PostCouseCommentActivity extends BaseActivity<ActivityPostCouseCommentBinding> {
    /**
     * CouseCommentInfoActivity reads its extra with the same string.
     */
    public static final String TO_COMMENT_BO_KEY = "to_comment_bo_key";
    private AddImageSelectAdapter addImageSelectAdapter;
    private MySubCouseListControler subCouseControler;
    private ToCommentCouseBO toCommentCouseBO; //课程主体信息

    public static void toPostCouseComment(Context context,ToCommentCouseBO toCommentCouseBO){
        Intent intent = new Intent(context,PostCouseCommentActivity.class);
        intent.putExtra(TO_COMMENT_BO_KEY,toCommentCouseBO);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        binding.rvPhoto.setLayoutManager(gridLayoutManager);
        addImageSelectAdapter = new AddImageSelectAdapter();
        // Six is also the picker count in startCamera and the denominator in both image counter
        // texts, so these must change together.
        addImageSelectAdapter.setMaxCount(6);
        binding.rvPhoto.setAdapter(addImageSelectAdapter);
        // The emitted value is ignored. Every emission starts the permission check that leads to
        // the picker.
        addImageSelectAdapter.getIsAddImage().observe(this,aBoolean -> {
            requestPermissions();
        });
        addImageSelectAdapter.getRemoveImageData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The string sent when an image is removed becomes the numerator of the image
                // counter.
                binding.tvImageNumber.setText(s + "/6");
            }
        });
        binding.rvPhoto.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onClick() {
        binding.edInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count against 500 on each edit. This only updates the
                // counter and does not limit the input.
                binding.tvCommentLenght.setText(s.toString().length()+"/500");
            }
        });

        binding.tvPost.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                postComment();
            }
        });
    }

    @Override
    protected void initData() {
        // The header is filled only when the extra is present. postComment still reads the
        // subscribe uuid from this object.
        toCommentCouseBO = (ToCommentCouseBO) getIntent().getSerializableExtra(TO_COMMENT_BO_KEY);
        if (toCommentCouseBO != null){
            binding.tvCouseName.setText(toCommentCouseBO.getCouseName());
            binding.tvState2.setText(toCommentCouseBO.getStartTime());
        }

    }

    //动态申请权限
    private void requestPermissions() {
        // Collects only the permissions not yet granted, from the three that the picker and camera
        // need.
        List<String> permissions = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // If nothing is missing, the picker opens without asking the user.
        if (permissions.isEmpty()){ //已拥有所需权限 直接打开相册
            startCamera();
        }else {
            // The String[] that checkPermissions emits is what onStartPermisson requests. The
            // missing list is passed along for the refusal case.
            Observable.create(
                    new ObservableOnSubscribe<String[]>() {
                        @Override
                        public void subscribe(ObservableEmitter<String[]> e) throws Throwable {
                            PermissionsUtils.checkPermissions(permissions,e);
                        }
                    }
            ).doOnNext(
                    strings -> {
                        onStartPermisson(strings,permissions);
                    }
            ).subscribe(new EmptyObserver<>());

        }
    }

    /**
     * 进行动态权限申请
     *
     * @param requestPermissions 请求的权限，多个权限集合
     * @param permissionsList    封装权限列表
     */
    private void onStartPermisson(
            String[] requestPermissions,
            List<String> permissionsList) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole request, true only if every permission
        // asked for was granted.
        rxPermissions
                .request(requestPermissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限");
                })
                .doOnNext(
                        aBoolean -> {
                            if (aBoolean) { //相关权限被通过，打开相册
                                startCamera();
                            } else { //拒绝，无法上传照片
                                ToastUtils.toastMessage("您拒绝了上传照片所需对应的权限");
                                // Passes the original missing-permission list, not the requested
                                // array, to the refusal handler.
                                PermissionsUtils.refusedPermissions(permissionsList);
                            }

                        }
                )
                .subscribe(new EmptyObserver<>());
    }

    private void startCamera() {
        // Opens the album with the camera option shown. It allows six images per pick, shows
        // images only and asks for compressed results.
        EasyPhotos.createAlbum(this, true, MyImageEngine.getMyImageEngine())
                .setCount(6)
                .filter(Type.image())
                .isCompress(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // An empty selection changes nothing. Otherwise the counter is read back
                        // from the adapter after adding, so any limit the adapter applies shows in
                        // the count.
                        if (!paths.isEmpty()) {
                            addImageSelectAdapter.addImage(paths);
                            binding.tvImageNumber.setText( (addImageSelectAdapter.getImageUrl().size()
                            ) +"/"+6);
                        }
                    }
                });
    }

    private void postComment(){
        // The controller is created on the first post and reused on later taps.
        if (subCouseControler == null){
            subCouseControler = new MySubCouseListControler();
        }
        // At least text or one image is required. A rating alone cannot be posted.
        if (TextUtils.isEmpty(binding.edInputComment.getText().toString())
                &&addImageSelectAdapter.getImageUrl().isEmpty()){
            ToastUtils.toastMessage("请填写评论内容或添加图片");
            return;
        }
        // The dialog is shown before either branch. closeLoadingDialog in each chain is meant to
        // dismiss it again.
        showLoadingDialog();
        if (addImageSelectAdapter.getImageUrl().isEmpty()){
            // Text-only path. The rating is cast to int, so half stars are dropped: 3.5 is sent as
            // 3.
            subCouseControler.toCouseComment(toCommentCouseBO.getSubscribe_uuid(),
                    (int) binding.simpleRatingBar.getRating(),new ArrayList<>(),
                    binding.edInputComment.getText().toString()
                    )
                    .compose(bindToLife())
                    .compose(closeLoadingDialog())
                    .doOnNext(
                            baseModel -> {
                                // The refresh event is posted before finish, so listening lists
                                // update even though this screen closes.
                                EventBus.getDefault().post(new UpdateCouseSubStateListEvent());
                            }
                    )
                    .doOnNext(baseModel -> { //评论成功 关闭当前页面
                        finish();
                    })
                    .subscribe(new EmptyObserver<>());
        }else {
            // Image path: get the config, upload the images, then send the comment. Each step
            // starts only after the previous one emits, so if the config or the upload fails, no
            // comment is sent.
            subCouseControler.getAliOssConfig()
                    .flatMap(
                            aliOssModel -> {
                                // The adapter holds the local paths from the picker. The upload's
                                // result becomes the image list for the comment.
                                return AliOssUtils.getInstance(aliOssModel).uploadFile(addImageSelectAdapter.getImageUrl());
                            }
                    )
                    .flatMap(
                            images -> {
                                // The rating and text are read when the upload finishes, not when
                                // post was tapped.
                                return subCouseControler.toCouseComment(toCommentCouseBO.getSubscribe_uuid(),
                                        (int) binding.simpleRatingBar.getRating(),images,
                                        binding.edInputComment.getText().toString()
                                        );
                            }
                    )
                    .doOnNext(
                            baseModel -> {
                                // Closes the dialog as soon as the comment request returns, before
                                // the refresh event and finish.
                                dismmisLoadingDialog();
                            }
                    )
                    .compose(bindToLife())
                    .compose(closeLoadingDialog())
                    .doOnNext(
                            baseModel -> {
                                EventBus.getDefault().post(new UpdateCouseSubStateListEvent());

                            }
                    )
                    .doOnNext(baseModel -> { //评论成功 关闭当前页面
                        finish();
                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_couse_comment;
    }

    @Override
    protected String getTitleName() {
        return "课程评论";
    }
}
