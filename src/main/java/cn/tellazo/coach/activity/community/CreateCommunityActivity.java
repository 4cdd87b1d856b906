/*
 * A form for creating a new community or topic, or editing an existing one when an "id" extra is
 * passed. initData loads the Ali OSS upload config and, in edit mode, the existing detail, which
 * setViews copies into the name, introduction, category and cover preview. The category is chosen
 * in CreateTypeChoseActivity and comes back through onActivityResult, and the cover comes from the
 * EasyPhotos album. On submit, create() checks the form, uploads a newly picked cover through
 * AliOssUtils with the config fetched earlier, and passes the resulting path list to uploadData.
 * uploadData then calls createCommunity or updateCommunity, posts an EventBus event and finishes.
 */
package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.tellazo.coach.bo.CreateCommunityRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.CommunityUpdateEvent;
import cn.tellazo.coach.model.CommunityDetailPageBean;
import cn.tellazo.coach.model.CreateTypeBean;

import com.dk.yoga.R;
import com.dk.yoga.adapter.AddImageSelectAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityCreateCommunityBinding;
import com.dk.yoga.model.AliOssModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.FileUtils;
import com.dk.yoga.util.MyImageEngine;
import com.dk.yoga.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public class CreateCommunityActivity extends BaseActivity<ActivityCreateCommunityBinding> {

    /**
     * Uuid of the community being edited. When it is empty or null the screen is in create mode,
     * which decides between createCommunity and updateCommunity and which cover checks apply.
     */
    private String id;
    private int communityType;   // 1  社区  2 话题
    private AddImageSelectAdapter addImageSelectAdapter;
    /**
     * Local paths of a newly picked cover, replaced as a whole on each pick. When it is non-empty,
     * create() uploads the cover before saving.
     */
    private ArrayList<String> picsPath = new ArrayList<>();
    /**
     * Filled asynchronously by initData and passed to AliOssUtils only when a new cover is
     * uploaded.
     */
    private AliOssModel aliOssModel;
    private CommunityController communityController;
    private CommunityDetailPageBean bean;
    /**
     * Selected category. It stays null until it is picked or restored from the detail, and
     * create() refuses to submit while it is null.
     */
    private CreateTypeBean mTypeBean;
    /**
     * Made absolute in setViews and sent as the cover when the user picks no new picture during an
     * edit.
     */
    private String perPicUrl;  // 原有的封面地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_community;
    }

    @Override
    protected String getTitleName() {
        return !TextUtils.isEmpty(getIntent().getStringExtra("id")) ? "编辑" : "新建";
    }

    @Override
    protected void initView() {

        GridLayoutManager manager = new GridLayoutManager(this, 3);

        // On any focus change, waits 200 ms and then moves the cursor to the end of the name text,
        // so a prefilled name can be appended to.
        binding.etName.setOnFocusChangeListener((v, hasFocus) -> binding.etName.postDelayed(() -> binding.etName.setSelection(binding.etName.getText().toString().length()), 200));

        binding.rvPhoto.setLayoutManager(manager);
        addImageSelectAdapter = new AddImageSelectAdapter();
        // The cover is a single picture, matching setCount(1) in startCamera.
        addImageSelectAdapter.setMaxCount(1);
        binding.rvPhoto.setAdapter(addImageSelectAdapter);

        // The adapter reports taps on its add slot through this LiveData, and each emission opens
        // the album picker.
        addImageSelectAdapter.getIsAddImage().observe(this, s -> {
                    //添加图片按钮按下
                    startCamera();
                }
        );
        // Turns off nested scrolling so the grid scrolls with the page instead of handling the
        // scroll itself.
        binding.rvPhoto.setNestedScrollingEnabled(false);


        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter label, e.g. 37 characters show "37/100".
                int length = binding.etInput.getText().toString().length();
                binding.tvWordCount.setText(length + "/100");
            }
        });

    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // Defaults to 1 (community) when the extra is absent. The value also picks the hint text
        // and is sent as community_type.
        communityType = getIntent().getIntExtra("type", 1);
        binding.etInput.setHint(communityType == 1 ? "请填写社区简介" : "请填写话题简介");
        communityController = new CommunityController();
        // Fetches the upload config in the background. A failure only shows a toast and leaves
        // aliOssModel null.
        communityController.getAliOssConfig()
                .doOnNext(aliOssModel1 -> aliOssModel = aliOssModel1)
                .doOnError(throwable -> ToastUtils.toastMessage("获取阿里云参数失败"))
                .subscribe(new EmptyObserver());

        // Edit mode loads the existing detail and fills the form. The loading dialog is dismissed
        // on both success and error.
        if (!TextUtils.isEmpty(id)) {
            showLoadingDialog();
            communityController.getCommunityDetail(id)
                    .doOnNext(communityDetailBeanResponse -> dismmisLoadingDialog())
                    .doOnNext(communityDetailBeanResponse -> {
                        bean = communityDetailBeanResponse;
                        setViews();
                    })
                    .doOnError(throwable -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver());
        }
    }

    @Override
    protected void onClick() {
        // Passes the type and the current selection so the picker can mark it. 10010 is the
        // request code checked in onActivityResult.
        binding.rlTypeChoseFrame.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", communityType);
            bundle.putSerializable("bean", mTypeBean);
            toActivity(CreateTypeChoseActivity.class, bundle, 10010);

        });
        binding.tvCreate.setOnClickListener(v -> create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the category request changes the selection. A cancelled
        // picker or a missing bean keeps the previous mTypeBean.
        if (resultCode == Activity.RESULT_OK && requestCode == 10010) {
            if (data == null) {
                return;
            }
            CreateTypeBean bean = (CreateTypeBean) data.getSerializableExtra("bean");
            if (bean == null) {
                return;
            }
            mTypeBean = bean;
            binding.tvType.setText(mTypeBean.name);
        }
    }

    /**
     * Restores the category only when the detail carries a category uuid. The cover path gets a
     * fixed OSS host prefix unless it already starts with "http" in any case, and is then shown as
     * the single preview. perPicUrl stays unset when the detail has no image.
     */
    private void setViews() {
        binding.etName.setText(bean.getCommunity_name());
        binding.etInput.setText(bean.getCommunity_introduction());
        if (!TextUtils.isEmpty(bean.getCommunity_category_uuid())) {
            mTypeBean = new CreateTypeBean();
            mTypeBean.name = bean.getType_name();
            mTypeBean.id = bean.getCommunity_category_uuid();
            binding.tvType.setText(mTypeBean.name);
        }
        if (!TextUtils.isEmpty(bean.getCommunity_img())) {
            perPicUrl = bean.getCommunity_img();
            if (!perPicUrl.toLowerCase().startsWith("http")) {
                perPicUrl = "https://oss-media.example/" + perPicUrl;
            }
            List<String> list = new ArrayList<>();
            list.add(perPicUrl);
            addImageSelectAdapter.updateImageList(list);
        }
    }


    /**
     * Opens the album for one compressed image. A non-empty result replaces picsPath and the
     * preview, while an empty result changes nothing, so an earlier pick or the original cover
     * stays.
     */
    private void startCamera() {
        EasyPhotos.createAlbum(this, true, MyImageEngine.getMyImageEngine())
                .setCount(1)
                .filter(Type.image())
                .isCompress(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (!paths.isEmpty()) {
                            picsPath.clear();
                            picsPath.addAll(paths);
                            addImageSelectAdapter.updateImageList(paths);
                        }
                    }
                });
    }

    /**
     * Checks run in order: name, then category, then cover. A new item needs a freshly picked
     * cover, and an edit may keep perPicUrl when nothing new was picked.
     */
    private void create() {
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtils.toastMessage("请输入名称");
            return;
        }
        if (mTypeBean == null) {
            ToastUtils.toastMessage("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(id) && picsPath.size() == 0) {
            ToastUtils.toastMessage("请选择封面");
            return;
        }
        if (!TextUtils.isEmpty(id) && TextUtils.isEmpty(perPicUrl) && picsPath.size() == 0) {
            ToastUtils.toastMessage("请选择封面");
            return;
        }
        List<String> picList = new ArrayList<>();
        for (String path : picsPath) {
            if (path.toLowerCase().startsWith("content://")) {
                path = FileUtils.getRealPathFromUri(this, Uri.parse(path));
                picList.add(path);
            } else {
                picList.add(path);
            }
        }
        // A new cover goes through OSS and uploadData receives the uploaded paths. Otherwise the
        // existing cover URL is sent as the only entry.
        if (picList.size() > 0) {// 说明重新传了图片
            showLoadingDialog();
            try {
                // Upload errors dismiss the dialog and toast the error message. A TimeoutException
                // thrown while starting the upload is handled the same way.
                AliOssUtils.getInstance(aliOssModel).uploadFile(picList)
                        .doOnNext(this::uploadData)
                        .doOnError(throwable -> {
                            dismmisLoadingDialog();
                            ToastUtils.toastMessage(throwable.getMessage());
                        }).subscribe(new EmptyObserver());
            } catch (TimeoutException e) {
                dismmisLoadingDialog();
                ToastUtils.toastMessage(e.getMessage());
            }
        } else {
            // Reached only in edit mode with perPicUrl set, because the checks above reject every
            // other case without a picture.
            List<String> pic = new ArrayList<>();
            pic.add(perPicUrl);
            uploadData(pic);
        }
    }

    /**
     * Only the first entry of pics is sent as the cover. Without an id it calls createCommunity
     * and posts CommunityCreatedOrJoinedEvent. With an id it calls updateCommunity with that uuid,
     * posts CommunityUpdateEvent and returns RESULT_OK.
     */
    private void uploadData(List<String> pics) {

        if (TextUtils.isEmpty(id)) {
            communityController.createCommunity(
                    CreateCommunityRequestBO.builder()
                            .community_img(pics.get(0))
                            .community_name(binding.etName.getText().toString())
                            .community_type(communityType)
                            .community_introduction(binding.etInput.getText().toString())
                            .community_category_uuid(mTypeBean.id)
                            .build()
            )
                    .doOnNext(s -> dismmisLoadingDialog())
                    .doOnNext(s -> {
                        ToastUtils.toastMessage("创建成功");
                        EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                        // Finishing is posted on a view with a 500 ms delay, so the success toast
                        // shows first.
                        binding.tvCreate.postDelayed(this::finish, 500);
                    })
                    .doOnError(throwable -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver());
        } else {
            communityController.updateCommunity(
                    CreateCommunityRequestBO.builder()
                            .uuid(id)
                            .community_img(pics.get(0))
                            .community_name(binding.etName.getText().toString())
                            .community_type(communityType)
                            .community_introduction(binding.etInput.getText().toString())
                            .community_category_uuid(mTypeBean.id)
                            .build()
            )
                    .doOnNext(s -> dismmisLoadingDialog())
                    .doOnNext(s -> {
                        ToastUtils.toastMessage("更新成功");
                        EventBus.getDefault().post(new CommunityUpdateEvent());
                        // The caller gets RESULT_OK, with no data, after the same 500 ms delay.
                        binding.tvCreate.postDelayed(() -> {
                            setResult(RESULT_OK);
                            finish();
                        }, 500);
                    })
                    .doOnError(throwable -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver());
        }
    }
}
