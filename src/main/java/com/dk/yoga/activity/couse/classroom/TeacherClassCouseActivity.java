/*
 * Shows the detail page of one teacher-led class, identified by a uuid passed in the launching
 * intent. initData stores that uuid, creates the controller and calls getTeacherClassInfo. That
 * call passes the loaded model to getMyVipCard, which checks the user's membership cards, then
 * calls setViewContent and hands the model to the list adapter; onResume repeats the whole load.
 * Click handlers, the scroll listener and the network callbacks share the loaded model, the
 * needBuyVip and isCollect flags, and the isClickScroll flag that keeps the section tabs and the
 * list scroll position in step with each other. The page also offers collecting, sharing to
 * WeChat, calling the store and opening a membership purchase page.
 */
package com.dk.yoga.activity.couse.classroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.GroupCouseUserActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.trainer.SearchTrainerActivity;
import com.dk.yoga.adapter.couse.group.GroupCouseInfoAdapter;
import com.dk.yoga.adapter.couse.teacherclass.TeacherClassCouseInfoAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.CollectionBO;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.TeacherClassController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityQualiyClassCouseBinding;
import com.dk.yoga.event.WxShareResult;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.ShareXcxModel;
import com.dk.yoga.model.TeacherClassInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AnimationUtils;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.ViewUtils;
import com.dk.yoga.util.WxApiUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherClassCouseActivity extends BaseActivity<ActivityQualiyClassCouseBinding> {
    /**
     * Class uuid read from the "uuid_key" extra in initData; used for the detail request and as
     * class_uuid in every collection request.
     */
    private String uuid;
    /**
     * Created in initData; onResume reloads only once this is non-null.
     */
    private TeacherClassController teacherClassController;
    private TeacherClassCouseInfoAdapter teacherClassCouseInfoAdapter;
    /**
     * Latest detail model, assigned in setViewContent; the participant-list and phone handlers
     * return early while it is null.
     */
    private TeacherClassInfoModel mTeacherClassInfoModel = null;
    /**
     * Mirrors the server's collection status (true when my_collection_status is 1), is flipped
     * after each successful collect request, and selects the op_type sent by collect().
     */
    private boolean isCollect;
    /**
     * Starts true and is only ever cleared, when getMyVipCard receives a non-empty card list;
     * setViewContent reads it to choose between the sign-up button and the non-member bar for
     * status 0.
     */
    private boolean needBuyVip = true;
    /**
     * True while a tab click is driving the list scroll, so the scroll listener does not re-check
     * tabs from intermediate positions.
     */
    private boolean isClickScroll = false;
    /**
     * Holds the share dialog so onMessageShowEvent can dismiss it; the phone dialog uses a local
     * variable instead and is not affected.
     */
    private CentralMessageDialog centralMessageDialog;

    /**
     * Puts the uuid under "uuid_key", the same key initData reads back.
     */
    public static void toTeacherClassInfoActivity(Context context, String uuid) {
        Intent intent = new Intent(context, TeacherClassCouseActivity.class);
        intent.putExtra("uuid_key", uuid);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh and load-more are both off; fresh data comes from the reload in onResume
        // instead.
        binding.smView.setEnableLoadMore(false);
        binding.smView.setEnableRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvView.setLayoutManager(layoutManager);
        binding.rvView.setAdapter(new GroupCouseInfoAdapter());

        // The second setAdapter call replaces the first, so this instance is the one that stays
        // attached, and getMyVipCard and setViewContent push the model and the hide flags into it.
        teacherClassCouseInfoAdapter = new TeacherClassCouseInfoAdapter();
        binding.rvView.setAdapter(teacherClassCouseInfoAdapter);
        //获取显示权限配置
        ViewConfigBO configBO = MMKVManager.getViewShowConfig();
        // A null config keeps the default labels; only a config that hides card purchases relabels
        // and greys out both buy buttons, and the tvBuyVip click handler checks the same flag
        // again.
        if (configBO != null && !configBO.isShowBuyVipCard()) {
            binding.tvBuyVip.setText("预约");
            binding.tvBuyVip2.setText("预约");
            //不显示购买会员
            binding.tvBuyVip2.setBackgroundResource(R.drawable.shape_not_yy);
            binding.tvBuyVip.setBackgroundResource(R.drawable.shape_not_yy);
        }
        // The phone button appears only when a config exists and allows it; with no stored config
        // it stays hidden.
        if (configBO != null) {
            binding.tvCallPhone.setVisibility(configBO.isShowPhone() ? View.VISIBLE : View.GONE);
        } else {
            binding.tvCallPhone.setVisibility(View.GONE);
        }
        // setViewContent checks this tab again on every load and also sets its bold typeface
        // explicitly.
        binding.rbOpen.setChecked(true);
    }

    @Override
    protected void onClick() {
        // Only restyles the tabs: the checked one becomes bold and the other two normal. Scrolling
        // is handled by the per-tab click listeners, so check() calls from the scroll listener
        // change the style without scrolling.
        binding.rgView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_open:
                        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        binding.rbCouseJs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case R.id.rb_couse_js:
                        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseJs.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case R.id.rb_couse_infp:
                        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseJs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                }
            }
        });
        // Tab-to-item mapping is rb_open to position 0, rb_couse_infp to 1 and rb_couse_js to 2.
        // The handler collapses the app bar, jumps to the item, and clears isClickScroll 80 ms
        // later so scroll events from the jump are ignored.
        binding.rbOpen.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                isClickScroll = true;
                binding.barLayout.setExpanded(false, true);
                binding.rvView.scrollToPosition(0);
                binding.rvView.postDelayed(() -> {
                    isClickScroll = false;
                }, 80);
            }
        });
        // Collapses and jumps to position 1, then after 80 ms collapses and jumps again while
        // keeping isClickScroll set. The flag is cleared only after a further 80 ms, so about 160
        // ms pass in total.
        binding.rbCouseInfp.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                isClickScroll = true;
                binding.barLayout.setExpanded(false, true);
                binding.rvView.scrollToPosition(1);
                binding.rvView.postDelayed(() -> {
                    isClickScroll = true;
                    binding.barLayout.setExpanded(false, true);
                    binding.rvView.scrollToPosition(1);
                    binding.rvView.postDelayed(() -> {
                        isClickScroll = false;
                    }, 80);
                }, 80);
            }
        });
        // Jumps to position 2, the intro item, with the same 80 ms suppression window as the first
        // tab.
        binding.rbCouseJs.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                isClickScroll = true;
                binding.barLayout.setExpanded(false, true);
                binding.rvView.scrollToPosition(2);
                binding.rvView.postDelayed(() -> {
                    isClickScroll = false;
                }, 80);
            }
        });
        // Keeps the tabs in step with manual scrolling. The first visible item position selects
        // the tab: 0 for rb_open, 1 for rb_couse_infp, 2 for rb_couse_js; any other position
        // leaves the tab unchanged. For example, if item 1 reaches the top, rb_couse_infp is
        // checked and the change listener makes it bold.
        binding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isClickScroll) {
                    return;
                }
                // The cast depends on the LinearLayoutManager installed in initView.
                int position = ((LinearLayoutManager) binding.rvView.getLayoutManager()).findFirstVisibleItemPosition();
                Log.d("position", "position:" + position);
                if (position == 0) {
                    binding.rgView.check(R.id.rb_open);
                } else if (position == 1) {
                    binding.rgView.check(R.id.rb_couse_infp);
                } else if (position == 2) {
                    binding.rgView.check(R.id.rb_couse_js);
                }
            }

        });
        // For apply status 1 this opens a web detail page addressed by the user-class uuid and the
        // class uuid. Otherwise it passes the whole model, serialized in the bundle, to the
        // sign-up screen. setViewContent disables this button for every status other than 0 and 1.
        binding.tvSub.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                if (mTeacherClassInfoModel.getMy_apply_status() == 1) {
                    //查看详情
                    String url = "https://m.studio-app.example/pages/mine/class/detail?uuid=" +
                            mTeacherClassInfoModel.getUser_class_uuid() + "&class_uuid=" + mTeacherClassInfoModel.getUuid();
                    WebViewActivity.start(v.getContext(), url, "详情");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("teacher_class_model_key", mTeacherClassInfoModel);
                    toActivity(TeacherClassSignUpActivity.class, bundle, -1);
                }
            }
        });
        binding.tvShare.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                shareDialog();
            }
        });
        // Swaps the star icon before the request and animates it only when adding. collect() then
        // flips isCollect on success or restores the icon on failure, so the icon always ends up
        // matching the server result.
        binding.rlCollect.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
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
        // Opens the trainer search screen with request type 3.
        rightIcon.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("request_type_key", 3);
                toActivity(SearchTrainerActivity.class, bundle, -1);
            }
        });
        // Opens the participant list for this class, passing its uuid, the store uuid and
        // type_class set to true.
        binding.ivMoreUser.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                if (mTeacherClassInfoModel == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", mTeacherClassInfoModel.getUuid());
                bundle.putString("store_id_key", mTeacherClassInfoModel.getStore_uuid());
                bundle.putBoolean("type_class", true);
                toActivity(GroupCouseUserActivity.class, bundle, -1);
            }
        });
        // The number comes from the loaded model; showPhoneDialog handles an empty number.
        binding.tvCallPhone.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                if (mTeacherClassInfoModel == null) {
                    return;
                }
                String phone = mTeacherClassInfoModel.getStore_phone();
                showPhoneDialog(phone);
            }
        });
        // Reads the view config again at click time. When purchase is hidden it shows a toast
        // instead; otherwise it opens a payment page built from the stored latitude, longitude and
        // city plus the class's store uuid.
        binding.tvBuyVip.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                ViewConfigBO configBO = MMKVManager.getViewShowConfig();
                if (configBO != null && !configBO.isShowBuyVipCard()) {
                    ToastUtils.toastMessage("请联系线下门店");
                    return;
                }
                String url = "https://m.studio-app.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude()
                        + "&city=" + MMKVManager.getLocationCity() + "&store_uuid="
                        + mTeacherClassInfoModel.getStore_uuid();
                WebViewActivity.start(v.getContext(), url, "购买会员卡");
            }
        });
    }

    @Override
    protected void initData() {
        // The banner is initialized before any load so that setMultMediaUrl can feed it data.
        binding.llBannerView.initViewPage(this);
        uuid = getIntent().getStringExtra("uuid_key");
        teacherClassController = new TeacherClassController();
        // Starts the first load; onResume also calls this once the controller exists.
        getTeacherClassInfo();
    }

    /**
     * 获取我的会员卡
     **/
    private void getMyVipCard(TeacherClassInfoModel model) {
        // Requests the user's cards for this store and class, and then always renders, whether the
        // request succeeds or fails. On error the page is drawn with needBuyVip unchanged. On
        // success a non-empty list clears it first; for example, 2 cards make needBuyVip false, so
        // status 0 shows the sign-up button.
        teacherClassController.userCardDoing(model.getStore_uuid(), model.getUuid())
                .compose(bindToLife())
                .doOnError(error -> {
                    setViewContent(model);
                    teacherClassCouseInfoAdapter.setTeacherClassInfoModel(model);
                })
                .doOnNext(cardDoingModels -> {
                    // An empty list leaves needBuyVip at its earlier value.
                    if (cardDoingModels.size() > 0) {
                        needBuyVip = false;
                    }
                })
                .doOnNext(list -> {
                    // Must come after the needBuyVip update because setViewContent reads that flag
                    // to pick the status-0 layout.
                    setViewContent(model);
                })
                .doOnNext(list -> teacherClassCouseInfoAdapter.setTeacherClassInfoModel(model))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Shows a loading dialog and dismisses it on both success and error. Only a successful result
     * moves on to getMyVipCard, so the page is drawn only after the card check.
     */
    private void getTeacherClassInfo() {
        showLoadingDialog();
        teacherClassController.getTeacherClassInfo(uuid)
                .compose(bindToLife())
                .doOnNext(model -> {
                    dismmisLoadingDialog();
                })
                .doOnError(error -> {
                    dismmisLoadingDialog();
                })
                .compose(bindToLife())
                .doOnNext(model -> {
                    getMyVipCard(model);
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * A null model shows a toast and closes the screen. The hide flags for empty course lists and
     * empty intros are only ever set to true here, so a section hidden on one load stays hidden on
     * later reloads.
     */
    private void setViewContent(TeacherClassInfoModel model) {
        mTeacherClassInfoModel = model;
        if (mTeacherClassInfoModel == null) {
            ToastUtils.toastMessage("获取详情失败");
            finish();
            return;
        }
        if (model.getCourse_list_vo_list() == null || model.getCourse_list_vo_list().isEmpty()) {
            teacherClassCouseInfoAdapter.setGoneCouse(true);
            binding.rbCouseInfp.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(model.getIntro())) {
            teacherClassCouseInfoAdapter.setGoneJs(true);
            binding.rbCouseJs.setVisibility(View.GONE);
        }
        binding.rbOpen.setChecked(true);
        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setMultMediaUrl(model);
        if (TextUtils.isEmpty(model.getDescription())) {
            binding.tvCouseAbstract.setVisibility(View.GONE);
        } else {
            binding.tvCouseAbstract.setText(model.getDescription());
        }
        binding.tvCouseName.setText(model.getName());
        // Avatars fill from the right-hand slot. With 3 or more users, icons 1 to 3 get the first
        // three. With 2 users, icon2 and icon3 get users 0 and 1 and icon1 is untouched. With 1
        // user, only icon3 is filled. A null or empty list hides the row and the more-users
        // button.
        if (mTeacherClassInfoModel.getUser_list() != null && !mTeacherClassInfoModel.getUser_list().isEmpty()) {
            if (mTeacherClassInfoModel.getUser_list().size() >= 3) {
                binding.llYkUser.setVisibility(View.VISIBLE);
                LoadIamgeUtil.loadingImage(mTeacherClassInfoModel.getUser_list().get(0).getAvatar_url(), binding.ivCourseIcon1);
                binding.ivCourseIcon1.setVisibility(View.VISIBLE);
                LoadIamgeUtil.loadingImage(mTeacherClassInfoModel.getUser_list().get(1).getAvatar_url(), binding.ivCourseIcon2);
                binding.ivCourseIcon2.setVisibility(View.VISIBLE);
                LoadIamgeUtil.loadingImage(mTeacherClassInfoModel.getUser_list().get(2).getAvatar_url(), binding.ivCourseIcon3);
                binding.ivCourseIcon3.setVisibility(View.VISIBLE);
            } else if (mTeacherClassInfoModel.getUser_list().size() > 1) {
                binding.llYkUser.setVisibility(View.VISIBLE);
                LoadIamgeUtil.loadingImage(mTeacherClassInfoModel.getUser_list().get(0).getAvatar_url(), binding.ivCourseIcon2);
                binding.ivCourseIcon2.setVisibility(View.VISIBLE);
                LoadIamgeUtil.loadingImage(mTeacherClassInfoModel.getUser_list().get(1).getAvatar_url(), binding.ivCourseIcon3);
                binding.ivCourseIcon3.setVisibility(View.VISIBLE);
            } else {
                binding.llYkUser.setVisibility(View.VISIBLE);
                LoadIamgeUtil.loadingImage(mTeacherClassInfoModel.getUser_list().get(0).getAvatar_url(), binding.ivCourseIcon3);
                binding.ivCourseIcon3.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llYkUser.setVisibility(View.GONE);
            binding.ivMoreUser.setVisibility(View.GONE);
        }
        //收藏状态
        isCollect = mTeacherClassInfoModel.getMy_collection_status() == 1;
        // Re-syncs the star from the server on every load, replacing any local toggle.
        if (isCollect) {
            binding.ivCloce.setImageResource(R.mipmap.ic_group_star_02);
        } else {
            binding.ivCloce.setImageResource(R.mipmap.ic_group_star_01);
        }
        // Status 0 depends on needBuyVip: false shows the sign-up button and hides the non-member
        // bar, and true shows the bar and hides the button. Status 1 enables a details button and
        // retitles the page. Statuses 2, 3 and 4, and any other value, show the button disabled on
        // the grey background, each with its own label.
        if (mTeacherClassInfoModel.getMy_apply_status() == 0) {
            if (!needBuyVip) {
                binding.tvSub.setText("报名");
                binding.tvSub.setVisibility(View.VISIBLE);
                binding.llNotVip.setVisibility(View.GONE);
            } else {
                binding.llNotVip.setVisibility(View.VISIBLE);
                binding.tvSub.setVisibility(View.GONE);
            }
        } else if (mTeacherClassInfoModel.getMy_apply_status() == 1) {
            binding.tvSub.setText("查看详情");
            binding.tvSub.setVisibility(View.VISIBLE);
            binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
            binding.tvSub.setEnabled(true);
            binding.llNotVip.setVisibility(View.GONE);
            // Looked up by id rather than through the binding; the null check skips retitling when
            // that view is not in the hierarchy.
            TextView title = findViewById(R.id.tv_title);
            if (title != null) {
                title.setText("详情");
            }
        } else if (mTeacherClassInfoModel.getMy_apply_status() == 2) {
            binding.tvSub.setText("已过期");
            binding.tvSub.setVisibility(View.VISIBLE);
            binding.tvSub.setBackgroundResource(R.drawable.shape_not_yy);
            binding.tvSub.setEnabled(false);
        } else if (mTeacherClassInfoModel.getMy_apply_status() == 3) {
            binding.tvSub.setText("已结课");
            binding.tvSub.setVisibility(View.VISIBLE);
            binding.tvSub.setBackgroundResource(R.drawable.shape_not_yy);
            binding.tvSub.setEnabled(false);
        } else if (mTeacherClassInfoModel.getMy_apply_status() == 4) {
            binding.tvSub.setText("已约满");
            binding.tvSub.setVisibility(View.VISIBLE);
            binding.tvSub.setBackgroundResource(R.drawable.shape_not_yy);
            binding.tvSub.setEnabled(false);
        } else {
            binding.tvSub.setText("已失效");
            binding.tvSub.setVisibility(View.VISIBLE);
            binding.tvSub.setBackgroundResource(R.drawable.shape_not_yy);
            binding.tvSub.setEnabled(false);
        }
    }

    /**
     * 设置多媒体内容
     **/
    private void setMultMediaUrl(TeacherClassInfoModel model) {

        // Auto-roll is switched on first so that every load starts from the same state. The list
        // always holds a single item: a video (named after the class, with the class image as its
        // cover and auto-roll off) when a video url exists, and the class image otherwise.
        binding.llBannerView.setAutoRoll(true);
        List<MultimediaBO> list = new ArrayList<>();

        if (!TextUtils.isEmpty(model.getVideo_url())) {
            list.add(MultimediaBO.builder().url(model.getVideo_url())
                    .isVideo(true)
                    .videoName(model.getName())
                    .video_over(model.getImg())
                    .build());
            binding.llBannerView.setAutoRoll(false);
        } else {
            list.add(MultimediaBO.builder().url(model.getImg())
                    .isVideo(false)
                    .build());
        }
        binding.llBannerView.loadingData(list);
    }

    /**
     * 收藏
     **/
    private void collect() {
        // op_type 2 is sent when the class is already collected and 1 otherwise, with course_type
        // 4 and the intent uuid. For example, with isCollect false, a click shows the filled star
        // and sends op_type 1; success sets isCollect to true and shows the collected toast, while
        // failure puts the empty star back.
        CollectionBO collectionBO = CollectionBO.builder()
                .course_type(4)
                .class_uuid(uuid)
                .op_type(isCollect ? 2 : 1)
                .build();

        teacherClassController.collectCouse(collectionBO)
                .compose(bindToLife())
                .doOnNext(baseModel -> {
                    // Must run before the toast step, which reads the flipped value to choose its
                    // message.
                    isCollect = !isCollect;
                })
                .doOnNext(baseModel -> {
                    ToastUtils.toastMessage(isCollect ? "收藏成功" : "取消收藏");
                })
                .doOnError(throwable -> {
                    // isCollect is still the pre-click value here, so this undoes the optimistic
                    // icon swap made in the click handler.
                    if (isCollect) {
                        binding.ivCloce.setImageResource(R.mipmap.ic_group_star_02);
                    } else {
                        binding.ivCloce.setImageResource(R.mipmap.ic_group_star_01);
                    }
                }).subscribe(new EmptyObserver<>());
    }

    /**
     * 分享弹窗
     **/
    private void shareDialog() {
        // Keeps the dialog in the field so a share result event can close it. The WeChat button
        // shares with type 0 and the other button with type 1.
        centralMessageDialog = ViewUtils.shareDialog(this);
        centralMessageDialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShare(0);
            }
        });
        centralMessageDialog.findViewById(R.id.tv_share_friend).setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                getShare(1);
            }
        });

    }

    /**
     * Type 1 loads the full bitmap on an io thread and builds a ShareModel whose content is a web
     * share link carrying the class, user and store uuids plus fixed type and jump_type values.
     * Any other type loads the image as a byte array through the Max128 loader and builds a
     * ShareXcxModel with an in-app page path. In the first chain the map runs on the io thread
     * because it sits before observeOn; in the second it runs on the main thread. Both chains send
     * the share request on the main thread.
     */
    private void getShare(int type) {
        if (type == 1) {
            String image = LoadIamgeUtil.checkImageUrl(mTeacherClassInfoModel.getImg());
            //朋友圈
            Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, image);
            }).map(bitmap -> {
                return ShareModel.builder()
                        .key(mTeacherClassInfoModel.getName())
                        .title(mTeacherClassInfoModel.getName())
                        .img(bitmap)
                        .content("https://m.studio-app.example/pages/share/class-share?"
                                + "uuid=" + mTeacherClassInfoModel.getUuid() + "&"
                                + "user_uuid=" + MMKVManager.getUserInfo().getUser_uuid() + "&"
                                + "store_uuid=" + mTeacherClassInfoModel.getStore_uuid() + "&"
                                + "type=1" + "&"
                                + "jump_type=34")
                        .build();

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(shareModel -> {
                        WxApiUtils.getInstance().requestShare(shareModel);
                    }).subscribe(new EmptyObserver<>());
        } else {
            String image = LoadIamgeUtil.checkImageUrl(mTeacherClassInfoModel.getImg());
            //朋友
            Observable.create((ObservableOnSubscribe<byte[]>) emitter -> LoadIamgeUtil.loadNetworkImage2BitmapMax128(emitter, image))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(bitmap -> {
                        ShareXcxModel model = new ShareXcxModel();
                        model.setKey(mTeacherClassInfoModel.getName());
                        model.setTitle(mTeacherClassInfoModel.getName());
                        model.setDesBit(bitmap);
                        model.setContent("/pagesA/appointment/class/detail?"
                                + "uuid=" + mTeacherClassInfoModel.getUuid() +
                                "&user_uuid=" + MMKVManager.getUserInfo().getUser_uuid() +
                                "&store_uuid=" + mTeacherClassInfoModel.getStore_uuid());
                        return model;
                    }).doOnNext(shareXcxModel -> {
                WxApiUtils.getInstance().requestShareFriend(shareXcxModel);
            }).subscribe(new EmptyObserver<>());
        }
    }

    /**
     * 打电话弹窗
     **/
    private void showPhoneDialog(String data) {
        // A null or empty number shows a toast and no dialog is opened.
        if (TextUtils.isEmpty(data)) {
            ToastUtils.toastMessage("暂无联系方式");
            return;
        }
        // The dialog is 280 dp wide, converted to pixels for this screen, and confirming it calls
        // call() with the same number.
        DialogBuilder builder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_phone)
                .width(DPUtils.dip2px(this, 280))
                .message("电话：" + data)
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        call(data);
                    }
                }).build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this, builder);
        centralMessageDialog.show();
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShowEvent(WxShareResult result) {
        if (centralMessageDialog != null) {
            if (centralMessageDialog.isShowing()) {
                centralMessageDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (teacherClassController != null) {
            getTeacherClassInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualiy_class_couse;
    }

    @Override
    protected String getTitleName() {
        return "详情";
    }
}
