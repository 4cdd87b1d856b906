package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.adapter.AddImgSelectAdapter;
import cn.tellazo.coach.adapter.TopicCreateHotTopicAdapter;
import cn.tellazo.coach.bo.CreateArticleRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.CreateArticleFromSocialPageEvent;
import cn.tellazo.coach.model.LocationInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityCreatArticleBinding;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.model.AliOssModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.FileUtils;
import com.dk.yoga.util.MMKVManager;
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

public class CreateArticleActivity extends BaseActivity<ActivityCreatArticleBinding> {

    private TopicCreateHotTopicAdapter mTopicAdapter;
    /**
     * Backs the horizontal strip of recent topics; it is filled once, by getLastPostTopic in
     * initData.
     */
    private ArrayList<RecommendCommunityBean> mTopicData = new ArrayList<>();

    private AddImgSelectAdapter addImageSelectAdapter;

    /**
     * 阿里云OSS参数
     */
    private AliOssModel aliOssModel;

    //选择的话题
    private RecommendCommunityBean selectedTopicBean;
    //选择的社团
    private RecommendCommunityBean selectedCommunityBean;
    //选择的位置
    private LocationInfoBean selectedLocationBean;

    //是否来自社交页
    private boolean mFromSocialPage;
    //传入的话题
    private RecommendCommunityBean mFromTopic;

    /**
     * Created in initData, so the OSS and topic requests and the later submit all go through this
     * one instance.
     */
    private CommunityController communityController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_article;
    }

    @Override
    protected String getTitleName() {
        return "发帖";
    }


    @Override
    protected void initView() {
        binding.llPic.setSelected(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvTopics.setLayoutManager(linearLayoutManager);

        mTopicAdapter = new TopicCreateHotTopicAdapter(mTopicData);
        mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a topic from the strip stores it and hides the strip; after that the topic
            // can only be changed through rlTopic (request 2001).
            selectedTopicBean = mTopicData.get(position);
            binding.tvTopicHint.setText(selectedTopicBean.getCommunity_name());

            binding.rvTopics.setVisibility(View.GONE);
        });
        binding.rvTopics.setAdapter(mTopicAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvPhoto.setLayoutManager(gridLayoutManager);

        // The adapter owns the chosen image paths. Each emission of getIsAddImage, observed with
        // this activity's lifecycle, opens the album picker.
        addImageSelectAdapter = new AddImgSelectAdapter();
        addImageSelectAdapter.setDefaultPicId(R.mipmap.ic_add_picture);
        binding.rvPhoto.setAdapter(addImageSelectAdapter);
        addImageSelectAdapter.getIsAddImage().observe(this, result -> {
            startCamera();
        });
        binding.rvPhoto.setNestedScrollingEnabled(false);

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the title length against 20, e.g. "7/20"; the counter alone does not cap
                // what can be typed.
                binding.tvTitleTextCount.setText(binding.etName.getText().toString().length() + "/20");
            }
        });

        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Body counter against 1000. The must-fill hint shows only while the untrimmed
                // body is empty, so typing spaces hides it, but submit still rejects a body of
                // only spaces.
                binding.tvWordCount.setText(binding.etInput.getText().toString().length() + "/1000");
                binding.tvMustFill.setVisibility(binding.etInput.getText().toString().length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        mFromSocialPage = getIntent().getBooleanExtra("fromSocialPage", false);
        // Both extras are optional. A passed topic becomes selectedTopicBean and hides the strip,
        // and a passed community fills its label.
        mFromTopic = (RecommendCommunityBean) getIntent().getSerializableExtra("topic");
        selectedCommunityBean = (RecommendCommunityBean) getIntent().getSerializableExtra("community");

        if (mFromTopic != null) {
            selectedTopicBean = mFromTopic;

            binding.tvTopicHint.setText(selectedTopicBean.getCommunity_name());
            binding.rvTopics.setVisibility(View.GONE);
        }

        if (selectedCommunityBean != null) {
            binding.tvCommunity.setText(selectedCommunityBean.getCommunity_name());
        }

        communityController = new CommunityController();

        // Fetched up front; until it arrives, submit stops with a toast instead of uploading.
        communityController
                .getAliOssConfig()
                .doOnNext(aliOssModel -> CreateArticleActivity.this.aliOssModel = aliOssModel)
                .doOnError(e -> ToastUtils.toastMessage("获取阿里云参数失败"))
                .subscribe(new EmptyObserver());

        // Recent topics load only when no topic was passed in; errors are ignored and leave the
        // strip empty.
        if (mFromTopic == null) {
            communityController
                    .getLastPostTopic()
                    .doOnNext(list -> {
                        mTopicData.addAll(list);
                        mTopicAdapter.notifyDataSetChanged();
                    })
                    .doOnError(e -> {
                    })
                    .subscribe(new EmptyObserver());
        }
    }

    @Override
    protected void onClick() {
        binding.rlTopic.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("selectTopic", true);
            // Opens the topic square in selection mode; the choice comes back as "selectedTopic"
            // under request 2001.
            toActivity(HotTopicSquareActivity.class, bundle, 2001);
        });

        binding.rlCommunity.setOnClickListener(v -> toActivity(CommunitySelectActivity.class, 2002));

        binding.rlLocation.setOnClickListener(v -> toActivity(LocationSelectActivity.class, 2003));

        binding.tvCreate.setOnClickListener(v -> {
            submit();
        });
    }

    @Override
    protected void backFinash() {
        // Replaces the base back-icon handling. This check counts only title, body and images,
        // while onBackPressed also counts a chosen topic or community.
        if (isBack()) {
            findViewById(R.id.iv_back).setOnClickListener(new CustomOnClickListener() {
                @Override
                public void onClickNext(View v) {
                    if (TextUtils.isEmpty(binding.etName.getText().toString())
                            && TextUtils.isEmpty(binding.etInput.getText().toString())
                            && addImageSelectAdapter.getImageUrl().size() == 0) {
                        finish();
                    } else {
                        // The first dialog action (exit) finishes the screen; the second (keep
                        // editing) does nothing.
                        AlertDialogUtils.confirmDialog(null, "您的帖子暂未编辑完成\n现在退出将重新编辑",
                                "    退出    ", "继续编辑", CreateArticleActivity.this, () -> {
                                    CreateArticleActivity.this.finish();
                                }, () -> {

                                });
                    }
                }
            });

            // This override also sets the toolbar title and looks up the right icon.
            TextView view1 = findViewById(R.id.tv_title);
            if (view1 != null) {
                view1.setText(getTitleName());
            }
            rightIcon = findViewById(R.id.iv_right);
        }
    }

    @Override
    public void onBackPressed() {
        // A topic or community passed in through the intent counts as draft content, so the
        // confirm dialog appears even when nothing was typed.
        if (TextUtils.isEmpty(binding.etName.getText().toString())
                && TextUtils.isEmpty(binding.etInput.getText().toString())
                && selectedTopicBean == null
                && selectedCommunityBean == null
                && addImageSelectAdapter.getImageUrl().size() == 0) {
            finish();
        } else {
            AlertDialogUtils.confirmDialog(null, "您的帖子暂未编辑完成\n现在退出将重新编辑",
                    "    退出    ", "继续编辑", CreateArticleActivity.this, () -> {
                        CreateArticleActivity.this.finish();
                    }, () -> {

                    });
        }
    }

    private void startCamera() {

        EasyPhotos.createAlbum(this, true, MyImageEngine.getMyImageEngine())
                .setCount(9)//最大可选9张图片
                .filter(Type.image())
                .isCompress(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        if (!paths.isEmpty()) {
                            addImageSelectAdapter.updateImageList(paths);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results that carry data are applied, and each request code reads its own
        // extra name.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2001 && data != null) {
                selectedTopicBean = (RecommendCommunityBean) data.getSerializableExtra("selectedTopic");
                binding.tvTopicHint.setText(selectedTopicBean.getCommunity_name());
            }

            if (requestCode == 2002 && data != null) {
                selectedCommunityBean = (RecommendCommunityBean) data.getSerializableExtra("selectedCommunity");
                binding.tvCommunity.setText(selectedCommunityBean.getCommunity_name());
            }

            if (requestCode == 2003 && data != null) {
                selectedLocationBean = (LocationInfoBean) data.getSerializableExtra("selectedLocation");
                // isHideLocationItem means the user chose not to show a location: the label shows
                // the hide text and uploadData sends no address.
                if (selectedLocationBean.isHideLocationItem) {
                    binding.tvLocation.setText("不显示");
                } else {
                    binding.tvLocation.setText(selectedLocationBean.name);
                }
            }
        }
    }

    private void submit() {
        // The body is required after trimming, so "   " is rejected; the title is optional.
        if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
            ToastUtils.toastMessage("请输入帖子内容");
            return;
        }

        if (aliOssModel == null) {
            ToastUtils.toastMessage("阿里云设置失败");
            return;
        }

        List<String> fileList = addImageSelectAdapter.getImageUrl();
        List<String> localFileList = new ArrayList<>();
        for (String path : fileList) {
            if (path.toLowerCase().startsWith("content://")) {
                Uri uri = Uri.parse(path);
                localFileList.add(FileUtils.getRealPathFromUri(this, uri));
            } else {
                localFileList.add(path);
            }
        }

        // Shown before the upload starts; uploadData shows it again, and each failure branch
        // dismisses it.
        showLoadingDialog();

        if (localFileList.size() > 0) {
            try {
                // The upload's result list goes to uploadData, which turns each entry into one
                // image media item.
                AliOssUtils
                        .getInstance(aliOssModel)
                        .uploadFile(localFileList)
                        .doOnNext(result -> uploadData(result))
                        .doOnError(e -> {
                            dismmisLoadingDialog();
                            ToastUtils.toastMessage(e.getMessage());
                        })
                        .subscribe(new EmptyObserver());
            } catch (TimeoutException e) {
                e.printStackTrace();
                dismmisLoadingDialog();
            }
        } else {
            // With no images, the post is created at once with an empty media list.
            uploadData(null);
        }
    }

    private void uploadData(List<String> fileList) {
        showLoadingDialog();

        List<CreateArticleRequestBO.MediaVO> mediaVOS = new ArrayList<>();
        if (fileList != null) {
            for (String s : fileList) {
                CreateArticleRequestBO.MediaVO mediaVO = new CreateArticleRequestBO.MediaVO();
                mediaVO.setMedia_img(s);
                // Every uploaded entry becomes media type 0, kept in upload order.
                mediaVO.setMedia_type(0);
                mediaVOS.add(mediaVO);
            }
        }

        String l = MMKVManager.getLatitude();
        String l1 = MMKVManager.getLongitude();
        Double latitude = null, longitude = null;
        // Coordinates come from MMKV and are parsed only when latitude is non-empty. With latitude
        // "31.2" and a longitude that fails to parse, latitude becomes 31.2 and longitude stays
        // null.
        if (!TextUtils.isEmpty(l)) {
            try {
                latitude = Double.parseDouble(l);
                longitude = Double.parseDouble(l1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String posiAddress = null;
        // An address is sent only when a location was chosen and not hidden.
        if (selectedLocationBean != null && !selectedLocationBean.isHideLocationItem) {
            posiAddress = selectedLocationBean.name;
        }

        communityController
                .createArticle(CreateArticleRequestBO.builder()
                        .community_uuid(selectedCommunityBean != null ? selectedCommunityBean.getUuid() : null)
                        .topic_uuid(selectedTopicBean != null ? selectedTopicBean.getUuid() : null)
                        .post_title(binding.etName.getText().toString())
                        .post_content(binding.etInput.getText().toString())
                        .latitude(latitude)
                        .longitude(longitude)
                        .post_address(posiAddress)
                        .media_vos(mediaVOS)
                        .build())
                .doOnNext(result -> dismmisLoadingDialog())
                .doOnNext(s -> {
                    // After success, the social-page event is posted only when the screen was
                    // opened with fromSocialPage. The created-or-joined event and
                    // NavigationActionEvent 22 are then posted every time, before the screen
                    // finishes.
                    if (mFromSocialPage) {
                        EventBus.getDefault().post(new CreateArticleFromSocialPageEvent());
                    }

                    EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                    EventBus.getDefault().post(new NavigationActionEvent(22));

                    CreateArticleActivity.this.finish();
                })
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down, the keyboard is hidden when the focused view is an EditText and the touch
        // falls outside it; the down event is still dispatched as normal.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Events other than down go to the window first, and to onTouchEvent only if the window
        // does not consume them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The EditText's bounds in window coordinates are tested against the touch point with
        // strict comparisons. For a field at top 200 with height 100, a touch at y 350 (or exactly
        // 300) counts as outside and returns true.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
