/*
 * Builds and submits a community post with a title, body text, an optional topic, community and
 * location, and either up to nine pictures or one video. Setup reads intent extras, fetches the
 * object-storage configuration and, unless a topic was passed in, loads recent topics into a
 * horizontal chooser. The album picker fills two grid adapters, and the selected flag on llPic
 * decides which media list every later step uses. On submit the media are uploaded first and the
 * returned URLs go to createArticle. For a video, a cover frame is saved and uploaded, then the
 * video, then the post. On success events are posted on the EventBus and the screen closes.
 */
package cn.tellazo.coach.activity.community;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import cn.tellazo.coach.adapter.AddImgSelectAdapter;
import cn.tellazo.coach.adapter.TopicCreateHotTopicAdapter;
import cn.tellazo.coach.bo.CreateArticleRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.CreateArticleFromSocialPageEvent;
import cn.tellazo.coach.model.LocationInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.model.VideoInfoBean;
import cn.tellazo.coach.utils.AlertDialogUtils;
import cn.tellazo.coach.utils.BitmapUtils;
import cn.tellazo.coach.utils.VideoUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityCreateArticleByCoachBinding;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

/**
 * The selected state of llPic is the one switch between picture and video mode, read by
 * startCamera, submit, uploadData and uploadVideoData.
 */
public class CreateArticleByCoachActivity extends BaseActivity<ActivityCreateArticleByCoachBinding> {

    /**
     * The same list object is handed to mTopicAdapter, so recent topics are appended to it and the
     * adapter is notified instead of the list being replaced.
     */
    private ArrayList<RecommendCommunityBean> mTopicData = new ArrayList<>();
    private TopicCreateHotTopicAdapter mTopicAdapter;
    private AddImgSelectAdapter addVideoSelectAdapter;
    private AddImgSelectAdapter addImageSelectAdapter;
    /**
     * Paths from the last picture pick, passed back to the picker as its preselection and replaced
     * as a whole by each non-empty result; urlListVideo does the same for the single video.
     */
    private ArrayList<String> urlListPic = new ArrayList<>();
    private ArrayList<String> urlListVideo = new ArrayList<>();

    private CommunityController communityController;
    /**
     * Stays null until getAliOssConfig emits, and submit stops with a toast while it is null.
     */
    private AliOssModel aliOssModel;

    /**
     * Taken from the "topic" extra; when present it preselects the topic and stops the
     * recent-topic list from loading.
     */
    private RecommendCommunityBean mFromTopic;

    private RecommendCommunityBean selectedTopicBean;
    private RecommendCommunityBean selectedCommunityBean;
    private LocationInfoBean selectedLocationBean;

    /**
     * Set from the "fromSocialPage" extra; when true, a successful post also sends
     * CreateArticleFromSocialPageEvent.
     */
    private boolean mFromSocialPage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_article_by_coach;
    }

    @Override
    protected String getTitleName() {
        return "发帖";
    }

    @Override
    protected void initView() {
        // The picture tab starts selected, so the album and submit treat media as pictures until
        // the video tab is tapped.
        binding.llPic.setSelected(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTopics.setLayoutManager(layoutManager);
        mTopicAdapter = new TopicCreateHotTopicAdapter(mTopicData);
        // Picking a recent topic stores it, shows its name in the hint and hides the whole list;
        // nothing on this screen shows the list again.
        mTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedTopicBean = mTopicData.get(position);
            binding.tvTopicHint.setText(selectedTopicBean.getCommunity_name());
            binding.rvTopics.setVisibility(View.GONE);
        });
        binding.rvTopics.setAdapter(mTopicAdapter);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvPhoto.setLayoutManager(manager);
        addImageSelectAdapter = new AddImgSelectAdapter();
        // Nine matches the picker count that startCamera sets for pictures.
        addImageSelectAdapter.setMaxCount(9);
        addImageSelectAdapter.setDefaultPicId(R.mipmap.ic_add_picture);
        binding.rvPhoto.setAdapter(addImageSelectAdapter);
        // Both add tiles open the same picker, and startCamera chooses pictures or video from the
        // current tab, not from which adapter fired.
        addImageSelectAdapter.getIsAddImage().observe(this, aBoolean -> {
            startCamera();
        });
        binding.rvPhoto.setNestedScrollingEnabled(false);

        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        binding.rvVideo.setLayoutManager(manager1);
        addVideoSelectAdapter = new AddImgSelectAdapter();
        addVideoSelectAdapter.setDefaultPicId(R.mipmap.ic_add_video);
        addVideoSelectAdapter.setMaxCount(1);
        binding.rvVideo.setAdapter(addVideoSelectAdapter);
        addVideoSelectAdapter.getIsAddImage().observe(this, aBoolean -> {
            startCamera();
        });
        binding.rvVideo.setNestedScrollingEnabled(false);

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the length against 20; for example "hello" shows 5/20. Nothing
                // here stops longer text.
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

                // Same counter for the body against 1000; submit checks only that the trimmed body
                // is not empty.
                binding.tvWordCount.setText(binding.etInput.getText().toString().length() + "/1000");

            }
        });

    }

    @Override
    protected void initData() {
        // A preset community from the "community" extra goes straight into selectedCommunityBean,
        // the field the request builders read.
        mFromSocialPage = getIntent().getBooleanExtra("fromSocialPage", false);
        mFromTopic = (RecommendCommunityBean) getIntent().getSerializableExtra("topic");
        selectedCommunityBean = (RecommendCommunityBean) getIntent().getSerializableExtra("community");

        if (mFromTopic != null) {
            selectedTopicBean = mFromTopic;
            binding.tvTopicHint.setText(selectedTopicBean.getCommunity_name());
        }

        if (selectedCommunityBean != null) {
            binding.tvCommunity.setText(selectedCommunityBean.getCommunity_name());
        }

        communityController = new CommunityController() ;

        // Fire-and-forget: success stores the config for submit, and failure only shows a toast,
        // leaving aliOssModel null.
        communityController.getAliOssConfig()
                .doOnNext(aliOssModel -> this.aliOssModel = aliOssModel)
                .doOnError(throwable -> ToastUtils.toastMessage("获取阿里云参数失败"))
                .subscribe(new EmptyObserver());

        if (mFromTopic == null) {
            // Recent topics load only when no topic was passed in, because a preset topic already
            // fills the hint.
            communityController.getLastPostTopic()
                    .doOnNext(communityBeans -> {
                        mTopicData.addAll(communityBeans);
                        mTopicAdapter.notifyDataSetChanged();
                    })
                    .doOnError(throwable -> {
                    })
                    .subscribe(new EmptyObserver());
        }

    }

    @Override
    protected void onClick() {

        // Switching tabs keeps the other tab's picked media, but submit sends only the current
        // tab's list.
        binding.llPic.setOnClickListener(v -> {
            binding.llPic.setSelected(true);
            binding.llVideo.setSelected(false);
            binding.tvPicture.getPaint().setFakeBoldText(true);
            binding.tvVideo.getPaint().setFakeBoldText(false);
            binding.rvPhoto.setVisibility(View.VISIBLE);
            binding.rvVideo.setVisibility(View.GONE);
        });

        binding.llVideo.setOnClickListener(v -> {
            binding.llPic.setSelected(false);
            binding.llVideo.setSelected(true);
            binding.tvPicture.getPaint().setFakeBoldText(false);
            binding.tvVideo.getPaint().setFakeBoldText(true);
            binding.rvPhoto.setVisibility(View.GONE);
            binding.rvVideo.setVisibility(View.VISIBLE);
        });

        binding.rlTopic.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("selectTopic", true);
            // Request codes 2001 to 2004 identify the chooser screens; onActivityResult has
            // branches for 2001, 2002 and 2003, so a result for 2004 changes nothing here.
            toActivity(HotTopicSquareActivity.class, bundle, 2001);
        });

        binding.rlCommunity.setOnClickListener(v -> {
            toActivity(CommunitySelectActivity.class, 2002);
        });

        binding.rlLocation.setOnClickListener(v -> {
            toActivity(LocationSelectActivity.class, 2003);
        });

        binding.tvCreate.setOnClickListener(v -> {
            submit();
        });

        binding.tvStore.setOnClickListener(v -> {
            toActivity(StoreSelectActivity.class, 2004);
        });

    }

    @Override
    protected void backFinash() {
        // The back arrow asks for confirmation only when the title, body or either media list is
        // non-empty. A chosen topic or community alone does not count here, unlike in
        // onBackPressed.
        if (isBack()) {
            findViewById(R.id.iv_back).setOnClickListener(new CustomOnClickListener() {
                @Override
                public void onClickNext(View v) {
                    if (TextUtils.isEmpty(binding.etName.getText().toString())
                            && TextUtils.isEmpty(binding.etInput.getText().toString())
                            && addImageSelectAdapter.getImageUrl().size() == 0
                            && addVideoSelectAdapter.getImageUrl().size() == 0) {
                        finish();
                    } else {
                        // The first action closes the screen. The second, "keep editing", runs an
                        // empty callback and leaves everything as it was.
                        AlertDialogUtils.confirmDialog(null, "您的帖子暂未编辑完成\n现在退出将重新编辑", "    退出    ", "继续编辑", CreateArticleByCoachActivity.this, () -> {
                            CreateArticleByCoachActivity.this.finish();
                        } , () -> {

                        });
                    }
                }
            });

            TextView textView = findViewById(R.id.tv_title);
            if (textView != null) {
                textView.setText(getTitleName());
            }
            rightIcon = findViewById(R.id.iv_right);
        }
    }

    @Override
    public void onBackPressed() {
        // System back also counts a selected topic or community. For example, opening with a
        // "topic" extra sets selectedTopicBean, so back always shows the dialog even with empty
        // fields.
        if (TextUtils.isEmpty(binding.etName.getText().toString())
                && TextUtils.isEmpty(binding.etInput.getText().toString())
                && selectedTopicBean == null
                && selectedCommunityBean == null
                && addImageSelectAdapter.getImageUrl().size() == 0
                && addVideoSelectAdapter.getImageUrl().size() == 0) {
            finish();
        } else {
            AlertDialogUtils.confirmDialog(null, "您的帖子暂未编辑完成\n现在退出将重新编辑", "    退出    ", "继续编辑", CreateArticleByCoachActivity.this, () -> {
                CreateArticleByCoachActivity.this.finish();
            } , () -> {

            });
        }
    }

    private void startCamera() {

        // The tab is read once, and the callback below uses the captured value to decide which
        // list to update.
        boolean isPIc = binding.llPic.isSelected();

        EasyPhotos.createAlbum(this, true, MyImageEngine.getMyImageEngine())
                .setCount(isPIc ? 9 : 1)//参数说明：最大可选数，默认1
                .filter(isPIc ? Type.image() : Type.video())// 过滤类型，默认Type.image() 单独显示图片Type.image() 单独显示视频 Type.video()
                .setMaxFileSize(1024 * 1024 * 100)//最大选择的文件大小
                .isCompress(true)//是否压缩，默认不压缩
                .setSelectedPhotoPaths(isPIc ? urlListPic : urlListVideo)//当前已选中的图片path集合
                .start(new SelectCallback() {//选择回调
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        //photos：选择的图片集合，包含uri，path，name，size，shoot时间，exifOrientation角度等信息。
                        //paths：如果你只是需要获得选择或者拍摄的图片的路径，这个字段提供了最直接的支持
                        //isOriginal：若是用户选中了原图功能(相当于微信的原图功能)，则此字段为true，否则false。
                        if (!paths.isEmpty()) {
                            if (isPIc) {
                                // The new list replaces the old one instead of being appended, so
                                // it becomes the preselection the next time the picker opens.
                                urlListPic = paths;
                                addImageSelectAdapter.updateImageList(urlListPic);
                            } else {
                                urlListVideo = paths;
                                addVideoSelectAdapter.updateImageList(urlListVideo);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each branch casts the named Serializable extra and
        // reads it without a null check, so the returning screen must supply that extra.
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

                // The hide flag shows a fixed label here and later makes both request builders
                // send a null address.
                if(selectedLocationBean.isHideLocationItem){
                    binding.tvLocation.setText("不显示");

                } else {
                    binding.tvLocation.setText(selectedLocationBean.name);
                }
            }

        }
    }

    private void submit() {

        // The body is trimmed before the check, so whitespace-only text is rejected; the title may
        // be empty.
        if (TextUtils.isEmpty(binding.etInput.getText().toString().trim())) {
            ToastUtils.toastMessage("请输入帖子内容");
            return;
        }

        if (aliOssModel == null) {
            ToastUtils.toastMessage("阿里云设置失败");
            return;
        }


        boolean isPic = binding.llPic.isSelected();

        List<String> lists = new ArrayList<>();
        List<String> list = isPic ? addImageSelectAdapter.getImageUrl() : addVideoSelectAdapter.getImageUrl();

        for (String item: list) {
            if (item.toLowerCase().startsWith("content://")) {
                String path = FileUtils.getRealPathFromUri(this, Uri.parse(item));
                lists.add(path);
            } else {
                lists.add(item);
            }
        }

        // The loading dialog stays up across the chained uploads and is dismissed on each failure
        // branch or when the post request finishes.
        showLoadingDialog();
        // With no media, the post is created at once with an empty media list.
        if (lists.size() > 0) {
            if (isPic) {
                try {
                    // The multi-file upload emits the list of uploaded URLs, which goes straight
                    // to uploadData as the picture entries.
                    AliOssUtils.getInstance(aliOssModel).uploadFile(lists)
                            .doOnNext(this::uploadData)
                            .doOnError(throwable -> {
                                dismmisLoadingDialog();
                                ToastUtils.toastMessage(throwable.getMessage());
                            })
                            .subscribe(new EmptyObserver<>());
                } catch (TimeoutException e) {
                    e.printStackTrace();

                    dismmisLoadingDialog();
                }
            } else {

                // Only the first path is used, which the video adapter's maximum of one keeps
                // consistent.
                VideoInfoBean videoInfoBean = VideoUtils.getVideoInfo(lists.get(0));
                if (videoInfoBean != null) {
                    // The video is rejected when there is no frame, when width or height is empty,
                    // or when duration is empty or not all digits. For example, a duration of
                    // "12.5" fails isDigitsOnly. This check is what lets uploadVideoData parse the
                    // duration as an integer.
                    if (videoInfoBean.screenShotBitmap == null
                            || TextUtils.isEmpty(videoInfoBean.duration)
                            || (!TextUtils.isEmpty(videoInfoBean.duration) && !TextUtils.isDigitsOnly(videoInfoBean.duration))
                            || TextUtils.isEmpty(videoInfoBean.height)
                            || TextUtils.isEmpty(videoInfoBean.width)) {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("所选视频资源无法被正确解析视频信息");
                        return;
                    }

                } else {
                    dismmisLoadingDialog();
                    ToastUtils.toastMessage("所选视频资源无法被正确解析");
                    return;
                }

                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                String fileName = "yoga-" + System.currentTimeMillis() + ".png";

                String uploadPath = "";
                // GINGERBREAD_MR1 is API level 10. From that level on, the frame is written to the
                // app's external DCIM directory; below it, to the root of external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    uploadPath = getExternalFilesDir(Environment.DIRECTORY_DCIM) + "/" + fileName;
                } else {
                    uploadPath = Environment.getExternalStorageDirectory().toString() + "/" + fileName;
                }

                BitmapUtils.saveBitmapToSDCard(videoInfoBean.screenShotBitmap, uploadPath);

                File file = new File(uploadPath);
                // The return value of saveBitmapToSDCard is not read, so a missing file is how a
                // failed save is detected.
                if (file.exists()) {
                    try {
                        AliOssUtils.getInstance(aliOssModel).uploadFile(uploadPath)
                                .doOnNext(s -> {
                                    // The uploaded cover URL s and the local video path start the
                                    // second stage. The local cover file is deleted only after its
                                    // upload succeeds; on failure it stays.
                                    uploadVideo(lists.get(0), s, videoInfoBean.duration);
                                    file.delete();
                                })
                                .doOnError(throwable -> {
                                    dismmisLoadingDialog();
                                    ToastUtils.toastMessage(throwable.getMessage());
                                })
                                .subscribe(new EmptyObserver<>());
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismmisLoadingDialog();
                    }
                } else {
                    dismmisLoadingDialog();
                    ToastUtils.toastMessage("保存视频截图失败");
                }


            }
        } else {
            uploadData(null);
        }

    }

    /**
     * Second stage of the video flow: uploads the video itself, then passes the cover URL, the
     * uploaded video URL and the raw duration string to uploadVideoData.
     */
    private void uploadVideo(String videoPath, String coverPath, String durationMilliseconds) {

        try {
            AliOssUtils.getInstance(aliOssModel).uploadFile(videoPath)
                    .doOnNext(s -> {
                        uploadVideoData(coverPath, s, durationMilliseconds);
                    })
                    .doOnError(throwable -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage(throwable.getMessage());
                    })
                    .subscribe(new EmptyObserver<>());
        } catch (Exception e) {
            e.printStackTrace();
            dismmisLoadingDialog();
        }


    }


    /**
     * Creates the post with picture or video URLs. A null list, as passed when nothing was picked,
     * gives an empty media list.
     */
    private void uploadData(List<String> list) {
        showLoadingDialog();

        List<CreateArticleRequestBO.MediaVO> mediaVOList = new ArrayList<>();

        if (list != null) {
            for (String item : list) {
                CreateArticleRequestBO.MediaVO mediaVO = new CreateArticleRequestBO.MediaVO();
                mediaVO.setMedia_img(item);
                // Type 0 means picture and 1 means video, taken from the tab at request time;
                // cover and time are left null for these entries.
                mediaVO.setMedia_type(binding.llPic.isSelected() ? 0 : 1);
                mediaVO.setVideo_cover(null);
                mediaVO.setVideo_time(null);
                mediaVOList.add(mediaVO);
            }
        }

        // Coordinates are parsed only when the stored latitude is non-empty. If latitude parses
        // but longitude throws, latitude keeps its value and longitude stays null.
        String latitude = MMKVManager.getLatitude();
        String longitude = MMKVManager.getLongitude();
        Double latitudeValue = null;
        Double longitudeValue = null;
        if (!TextUtils.isEmpty(latitude)) {
            try {
                latitudeValue = Double.parseDouble(latitude);
                longitudeValue = Double.parseDouble(longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The address is null when no location was chosen or when the chosen item is the hide
        // option.
        String name = selectedLocationBean != null ? selectedLocationBean.name : null;
        if (selectedLocationBean != null) {
            if (selectedLocationBean.isHideLocationItem) {
                name = null;
            }
        }

        // Community and topic UUIDs are sent as null when none is selected.
        communityController.createArticle(CreateArticleRequestBO.builder()
                .community_uuid(selectedCommunityBean != null ? selectedCommunityBean.getUuid() : null)
                .topic_uuid(selectedTopicBean != null ? selectedTopicBean.getUuid() : null)
                .post_title(binding.etName.getText().toString())
                .post_content(binding.etInput.getText().toString())
                .latitude(latitudeValue)
                .longitude(longitudeValue)
                .post_address(name)
                .media_vos(mediaVOList)
                .build())
                .doOnNext(postsBean -> dismmisLoadingDialog())
                .doOnNext(postsBean -> {

                    // The screen closes only on success. On error the dialog is dismissed without
                    // a message, so the user can edit and submit again.
                    if (mFromSocialPage) {
                        EventBus.getDefault().post(new CreateArticleFromSocialPageEvent());
                    }

                    EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                    EventBus.getDefault().post(new NavigationActionEvent(22));
                    finish();
                })
                .doOnError(throwable -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver());

    }

    /**
     * Same request as uploadData, but with one video entry that carries its cover URL and its
     * length in seconds.
     */
    private void uploadVideoData(String coverPath, String videoPath, String durationMilliseconds) {
        showLoadingDialog();

        List<CreateArticleRequestBO.MediaVO> mediaVOList = new ArrayList<>();

        if (videoPath != null) {
            CreateArticleRequestBO.MediaVO mediaVO = new CreateArticleRequestBO.MediaVO();
            mediaVO.setMedia_img(videoPath);
            mediaVO.setMedia_type(binding.llPic.isSelected() ? 0 : 1);
            mediaVO.setVideo_cover(coverPath);
            // The millisecond string becomes whole seconds by integer division: "125400" gives 125
            // and "999" gives 0. A digit string larger than the int range makes Integer.valueOf
            // throw.
            mediaVO.setVideo_time(Integer.valueOf(durationMilliseconds) / 1000);
            mediaVOList.add(mediaVO);
        }

        String latitude = MMKVManager.getLatitude();
        String longitude = MMKVManager.getLongitude();
        Double latitudeValue = null;
        Double longitudeValue = null;
        if (!TextUtils.isEmpty(latitude)) {
            try {
                latitudeValue = Double.parseDouble(latitude);
                longitudeValue = Double.parseDouble(longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String name = selectedLocationBean != null ? selectedLocationBean.name : null;
        if (selectedLocationBean != null) {
            if (selectedLocationBean.isHideLocationItem) {
                name = null;
            }
        }

        communityController.createArticle(CreateArticleRequestBO.builder()
                .community_uuid(selectedCommunityBean != null ? selectedCommunityBean.getUuid() : null)
                .topic_uuid(selectedTopicBean != null ? selectedTopicBean.getUuid() : null)
                .post_title(binding.etName.getText().toString())
                .post_content(binding.etInput.getText().toString())
                .latitude(latitudeValue)
                .longitude(longitudeValue)
                .post_address(name)
                .media_vos(mediaVOList)
                .build())
                .doOnNext(postsBean -> dismmisLoadingDialog())
                .doOnNext(postsBean -> {

                    if (mFromSocialPage) {
                        EventBus.getDefault().post(new CreateArticleFromSocialPageEvent());
                    }

                    EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                    EventBus.getDefault().post(new NavigationActionEvent(22));
                    finish();
                })
                .doOnError(throwable -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver());


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down only, the keyboard is hidden when the focused view is an EditText and
        // the touch lands outside it, and then normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when the window does
        // not consume them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for an EditText touched outside its window bounds. The comparisons are
     * strict, so a touch exactly on an edge counts as outside. For example, a field at left 40,
     * top 300, 600 wide and 120 high spans 40 to 640 and 300 to 420: a touch at (100, 350) keeps
     * the keyboard, and one at (100, 500) hides it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
