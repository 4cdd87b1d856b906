/*
 * Shows one store's detail screen: header info, a seven-day date strip, a course list for the
 * chosen course type and date, and coach, class and experience-course sections. Loading runs as a
 * fixed chain. initData reads the store uuid, then setGroupCourseDate builds the two-month day
 * list and shows the window starting at today. Only after that does getStoresInfo fetch the store,
 * fill the header and call getOrther to load the sections. getCouseList needs both mStoreItemModel
 * and the date adapter's selection, so radio buttons, date taps and the initial load all go
 * through it; sharing, dialing and applying for an experience course are separate button actions.
 */
package com.dk.yoga.activity.stores;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.classroom.TeacheClassCouseListActivity;
import com.dk.yoga.activity.couse.privates.PirvateCoachCouseActivity;
import com.dk.yoga.activity.other.MapsNavigationActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.trainer.PersonalTrainerActivity;
import com.dk.yoga.adapter.couse.privates.FreeModelPirvateCoachCouseAdapter;
import com.dk.yoga.adapter.couse.privates.PirvateCoachCouseAdapter;
import com.dk.yoga.adapter.couse.teacherclass.RecommentExpenrienceCouseAdapter;
import com.dk.yoga.adapter.couse.teacherclass.RecommentTeacherClassCouseAdapter;
import com.dk.yoga.adapter.home.HomeCoachCourseAdapter;
import com.dk.yoga.adapter.home.HomeGroupCouseDateAdapter;
import com.dk.yoga.adapter.home.HomeGroupRecommendCouseAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityStoresInfoBinding;
import com.dk.yoga.event.UpdateTitleEvent;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.ShareXcxModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.TasteCouseListModel;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ViewUtils;
import com.dk.yoga.util.WxApiUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoresInfoActivity extends BaseActivity<ActivityStoresInfoBinding> {

    private HomeGroupRecommendCouseAdapter homeGroupRecommendCouseAdapter;
    private FreeModelPirvateCoachCouseAdapter freeModelPirvateCoachCouseAdapter;
    private StoresController storesController;
    private HomeGroupCouseDateAdapter homeGroupCouseDateAdapter;
    /**
     * Store uuid read from the "uuid_key" intent extra in initData; it is sent to every
     * store-level request and passed on to the "all" list screens.
     */
    private String uuid;
    private HomeCoachCourseAdapter homeCoachCourseAdapter;

    /**
     * Index into mListDaysInfoBO of the first day in the visible seven-day window. checkToDay sets
     * it, and the left/right arrow handlers move it.
     */
    private int mCurrentStartPosition;

    /**
     * Full day list covering this month and next, set once the date stream in setGroupCourseDate
     * emits; the arrow paging slices windows out of it.
     */
    private List<DaysInfoBO> mListDaysInfoBO;

    /**
     * Course type sent to recommendCouse: "1" for the group tab (rb_tk checked by default), "2"
     * for the small-class tab, "3" for the private-coach tab.
     */
    private String mCurrentCouseType = "1";
    /**
     * Stays null until storesInfo returns; getCouseList returns early while it is null.
     */
    private StoreItemModel mStoreItemModel;
    private PirvateCoachCouseAdapter pirvateCoachCouseAdapter;
    private RecommentTeacherClassCouseAdapter recommentTeacherClassCouseAdapter;
    private RecommentExpenrienceCouseAdapter recommentExpenrienceCouseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stores_info;
    }

    @Override
    protected void initView() {
        // Adapters are created here and are used by the listeners registered in onClick, so this
        // setup has to run before those listeners are attached.
        setDateCouseView();
        setCoachView();
        setTeacherClassCouseView();
        setTyCouseView();

        ViewConfigBO viewConfigBO = MMKVManager.getViewShowConfig();
        if (viewConfigBO != null) {
            // The call row appears only when the stored view config allows it; with no stored
            // config it is hidden.
            binding.rlViewCall.setVisibility(viewConfigBO.isShowPhone() ? View.VISIBLE : View.GONE);
        } else {
            binding.rlViewCall.setVisibility(View.GONE);
        }
    }

    private void setDateCouseView() {
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        binding.rvCouse.setLayoutManager(manager1);


        // Finger scrolling is disabled on the date strip, so the left/right arrows are the only
        // way to move between seven-day windows.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvDate.setLayoutManager(manager);
        binding.rvDate.setNestedScrollingEnabled(false);

        // Checking rb_tk keeps the radio state in step with the default mCurrentCouseType of "1".
        binding.rbTk.setChecked(true);
        homeGroupRecommendCouseAdapter = new HomeGroupRecommendCouseAdapter();
        binding.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);
        // Created but not attached to rvCouse here; the private-coach tab swaps it in when the
        // store's private_type is 2.
        freeModelPirvateCoachCouseAdapter = new FreeModelPirvateCoachCouseAdapter();

        homeGroupCouseDateAdapter = new HomeGroupCouseDateAdapter();
        binding.rvDate.setAdapter(homeGroupCouseDateAdapter);
    }

    private void setCoachView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvCoachCourse.setLayoutManager(manager);
        binding.rvCoachCourse.setNestedScrollingEnabled(false);
        homeCoachCourseAdapter = new HomeCoachCourseAdapter();
        binding.rvCoachCourse.setAdapter(homeCoachCourseAdapter);

    }

    private void setTeacherClassCouseView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvTeacherClass.setLayoutManager(manager);
        binding.rvTeacherClass.setNestedScrollingEnabled(false);
        recommentTeacherClassCouseAdapter = new RecommentTeacherClassCouseAdapter();
        binding.rvTeacherClass.setAdapter(recommentTeacherClassCouseAdapter);

    }

    private void setTyCouseView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvTyk.setLayoutManager(manager);
        binding.rvTyk.setNestedScrollingEnabled(false);
        recommentExpenrienceCouseAdapter = new RecommentExpenrienceCouseAdapter();
        binding.rvTyk.setAdapter(recommentExpenrienceCouseAdapter);

        // Tapping an experience course does not open a detail screen; it goes through queryTyK,
        // which opens the application web page.
        recommentExpenrienceCouseAdapter.setToTykClick(new RecommentExpenrienceCouseAdapter.ToTykClick() {
            @Override
            public void onItemClick(String uuid) {
                queryTyK(uuid);
            }
        });

    }

    @Override
    protected void onClick() {
        binding.ivShare.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                shareDialog();
            }
        });

        // Each tab posts a title event, sets the course type and reloads the list. Only the
        // private tab passes true, and that true selects the free-private request in getCouseList
        // only when private_type is 2. Otherwise the private tab reuses the recommend list with
        // type "3".
        binding.rgView.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_tk:
                    EventBus.getDefault().post(new UpdateTitleEvent("团体课"));
                    mCurrentCouseType = "1";
                    binding.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);
                    getCouseList(false);
                    break;

                case R.id.rb_min_class:
                    EventBus.getDefault().post(new UpdateTitleEvent("精品小班"));
                    mCurrentCouseType = "2";
                    binding.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);
                    getCouseList(false);
                    break;

                case R.id.rb_coach:
                    EventBus.getDefault().post(new UpdateTitleEvent("私教课"));
                    mCurrentCouseType = "3";
                    if (mStoreItemModel != null && mStoreItemModel.getPrivate_type() == 2) {
                        binding.rvCouse.setAdapter(freeModelPirvateCoachCouseAdapter);
                    } else {
                        binding.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);
                    }
                    getCouseList(true);
                    break;
            }
        });


        binding.tvAllCoach.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                Bundle bundle2 = new Bundle();
                // The whole store model is passed, so this is null if tapped before store info has
                // loaded.
                bundle2.putSerializable("store_model_key", mStoreItemModel);
                toActivity(PersonalTrainerActivity.class, bundle2, -1);
            }
        });

        binding.tvAllTeacherClass.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("store_id_key", uuid);
                toActivity(TeacheClassCouseListActivity.class, bundle, -1);
            }
        });

        binding.lvCall.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                showPhoneDialog();
            }
        });

        binding.tvAllTyk.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", uuid);
                toActivity(RequestCouseActivity.class, bundle, -1);
            }
        });

        binding.ivLocal.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                MapsNavigationActivity.toMapNavigation(StoresInfoActivity.this, mStoreItemModel);
            }
        });

        binding.tvDistance.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                MapsNavigationActivity.toMapNavigation(StoresInfoActivity.this, mStoreItemModel);
            }
        });


        binding.ivTtDateLeft.setOnClickListener(view -> {
            // Paging replaces the strip contents with the new window; it does not reload courses
            // by itself.
            homeGroupCouseDateAdapter.update(checkLeftDate());
        });

        binding.ivTtDateRight.setOnClickListener(view -> {
            homeGroupCouseDateAdapter.update(checkRightDate());
        });


        // Picking a date reloads the list. The coach radio state decides between the free-private
        // request and the recommend request, the same split the tab listener uses.
        homeGroupCouseDateAdapter.setDateSelect(() -> getCouseList(binding.rbCoach.isChecked()));

        freeModelPirvateCoachCouseAdapter.setCoachItemClick(new FreeModelPirvateCoachCouseAdapter.CoachItemClick() {
            @Override
            public void onItemCick(String coachCouseUuid) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", coachCouseUuid);
                // The selected date is passed along so the private-coach screen opens on the same
                // day the user picked in the strip.
                bundle.putString("from_cocah_couse_date", homeGroupCouseDateAdapter.getSelect().getDate());
                toActivity(PirvateCoachCouseActivity.class, bundle, -1);
            }
        });

    }

    @Override
    protected void initData() {
        storesController = new StoresController();
        uuid = getIntent().getStringExtra("uuid_key");
        // Starts the load chain; store info is requested only after the date list exists, because
        // course requests need a selected date.
        setGroupCourseDate();

    }

    private void getStoresInfo() {
        showLoadingDialog();
        // Both doOnNext steps run in order on the same emission, so mStoreItemModel is already set
        // when getOrther calls getCouseList; otherwise that call would hit the null guard and skip
        // the first load.
        storesController.storesInfo(uuid)
                .doOnNext(storeItemModel -> setStoresInfo(storeItemModel))
                .doOnNext(storeItemModel -> {
                    getOrther();
                })
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    private void setStoresInfo(StoreItemModel storeItemModel) {
        mStoreItemModel = storeItemModel;
        LoadIamgeUtil.loadingImage(storeItemModel.getImg(), binding.ivStoresIcon);
        binding.tvStoresName.setText(storeItemModel.getName());
        // The address is built by concatenating province, city, county and address with no
        // separator.
        binding.tvAddress.setText(storeItemModel.getProvince() + storeItemModel.getCity() + storeItemModel.getCounty() + storeItemModel.getAddress());
        if (TextUtils.isEmpty(storeItemModel.getDistance())) {
            binding.tvDistance.setText("");
        } else {
            binding.tvDistance.setText(storeItemModel.getDistance());
        }


    }

    /**
     * Runs once per store load. It fetches the initial group-course list (type "1", date from the
     * strip) and starts three independent requests for the coach, class and experience sections.
     */
    private void getOrther() {
        getCouseList(false);
        setCoachCourse();
        setRecommedTeacherClassCouse();
        setExpenrienceCouse();
    }


    /**
     * 获取团课、精品小班或私教课列表
     *
     * @param isFreeType 是否选中私教课
     */
    private void getCouseList(boolean isFreeType) {
        // Guards calls from the tabs or the date callback that arrive before store info or the
        // date adapter exist; such calls are dropped, not queued.
        if (mStoreItemModel == null || homeGroupCouseDateAdapter == null) {
            return;
        }

        // Free-model private listing applies only when the private tab is selected and the store's
        // private_type is 2. Every other combination uses recommendCouse with the current type,
        // date and store uuid.
        if (isFreeType && mStoreItemModel.getPrivate_type() == 2) {
            showLoadingDialog();
            storesController.freePrivateCouse(homeGroupCouseDateAdapter.getSelect().getDate(), mStoreItemModel.getUuid())
                    .compose(bindToLife())
                    .compose(closeLoadingDialog())
                    .doOnNext(list -> checkPrivateCouse(list))
                    .doOnError(throwable -> checkPrivateCouse(null))
                    .subscribe(new EmptyObserver());
        } else {
            showLoadingDialog();
            storesController.recommendCouse(mStoreItemModel.getUuid(), homeGroupCouseDateAdapter.getSelect().getDate(), mCurrentCouseType)
                    .compose(bindToLife())
                    .compose(closeLoadingDialog())
                    .doOnNext(couseModels -> checkCouse(couseModels))
                    .doOnError(throwable -> checkCouse(null))
                    .subscribe(new EmptyObserver());
        }

    }

    /**
     * Null or empty shows the "no data" view and hides the list; otherwise it fills the group
     * adapter, which is attached to rvCouse for every tab except the free-model private case.
     */
    private void checkCouse(List<CouseModel> couseModels) {
        if (couseModels == null || couseModels.isEmpty()) {
            binding.llCouseNotData.setVisibility(View.VISIBLE);
            binding.rvCouse.setVisibility(View.GONE);
        } else {
            binding.llCouseNotData.setVisibility(View.GONE);
            binding.rvCouse.setVisibility(View.VISIBLE);
            homeGroupRecommendCouseAdapter.udateList(couseModels);
        }
    }

    /**
     * Same empty/non-empty switch as checkCouse, but it feeds the free-model private adapter with
     * coach entries.
     */
    private void checkPrivateCouse(List<TeacherTeamModel> privateCouseModels) {
        if (privateCouseModels == null || privateCouseModels.isEmpty()) {
            binding.llCouseNotData.setVisibility(View.VISIBLE);
            binding.rvCouse.setVisibility(View.GONE);
        } else {
            binding.llCouseNotData.setVisibility(View.GONE);
            binding.rvCouse.setVisibility(View.VISIBLE);
            freeModelPirvateCoachCouseAdapter.update(privateCouseModels);
        }
    }


    /**
     * 日期
     */
    private void setGroupCourseDate() {
        //日期
        showLoadingDialog();
        // The list from getDayListOfMonth() is extended with the days returned for
        // getCurrentMonth() + 1, giving one flat list the arrows can page through.
        List<Date> dayListOfMonth = DateUtils.getDayListOfMonth();
        dayListOfMonth.addAll(DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1));
        Observable.fromIterable(dayListOfMonth)
                .map(date -> {
                    return DaysInfoBO.builder()
                            .week(DateUtils.getWeekStr(date))
                            .date(DateUtils.time2Str(date.getTime(), "MM.dd"))
                            .build();
                })
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .doOnNext(mListDaysInfoBO -> {
                    this.mListDaysInfoBO = mListDaysInfoBO;
                })
                .doOnNext(daysInfoBOS -> homeGroupCouseDateAdapter.setTotalWidth(binding.rvDate.getWidth()))
                .doOnNext(list -> homeGroupCouseDateAdapter.update(checkToDay(list)))
                .compose(closeLoadingDialog())
                .doOnNext(new Consumer<List<DaysInfoBO>>() {
                    @Override
                    public void accept(List<DaysInfoBO> daysInfoBOS) throws Throwable {
                        // Chaining the store request here guarantees the date adapter has a
                        // selection before any course request reads it.
                        getStoresInfo();
                    }
                })
                .subscribe(new EmptyObserver());


    }

    /**
     * Finds the first entry whose week label is "今天" and returns up to seven days starting there.
     * For example, with 61 days and today at index 10 it returns subList(10, 17). With today at
     * index 57, only 4 remain, so it returns subList(57, 61). If no entry matches, it returns an
     * empty list and leaves mCurrentStartPosition unchanged.
     */
    private List<DaysInfoBO> checkToDay(List<DaysInfoBO> daysInfoBOS) {
        for (int i = 0; i < daysInfoBOS.size(); i++) {
            if (daysInfoBOS.get(i).getWeek().equals("今天")) {
                int lastIndex;
                if ((daysInfoBOS.size() - i) > 6) {
                    lastIndex = i + 7;
                } else {
                    lastIndex = daysInfoBOS.size();
                }
                mCurrentStartPosition = i;
                return daysInfoBOS.subList(i, lastIndex);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Moves back seven days, or clamps to the start of the list. For example, a start of 10
     * becomes 3 and returns subList(3, 10). A start of 7 gives 0, which is not greater than 0, so
     * it resets to 0 and returns subList(0, 7). This relies on mListDaysInfoBO being set and
     * having at least seven days.
     */
    private List<DaysInfoBO> checkLeftDate() {

        if (mCurrentStartPosition - 7 > 0) {
            mCurrentStartPosition = mCurrentStartPosition - 7;
            return mListDaysInfoBO.subList(mCurrentStartPosition, mCurrentStartPosition + 7);
        } else {
            mCurrentStartPosition = 0;
            return mListDaysInfoBO.subList(0, 7);
        }
    }

    /**
     * Moves forward seven days but never past the last window. With 61 days and a start of 52, 59
     * < 61, so the start becomes 59 and, because 66 > 61, it returns subList(59, 61). Pressing
     * again at 59 hits the first check and returns the same tail without moving.
     */
    private List<DaysInfoBO> checkRightDate() {

        if (mCurrentStartPosition + 7 >= mListDaysInfoBO.size()) {
            return mListDaysInfoBO.subList(mCurrentStartPosition, mListDaysInfoBO.size());
        }

        mCurrentStartPosition = mCurrentStartPosition + 7;

        if ((mCurrentStartPosition + 7) > mListDaysInfoBO.size()) {
            return mListDaysInfoBO.subList(mCurrentStartPosition, mListDaysInfoBO.size());
        }

        return mListDaysInfoBO.subList(mCurrentStartPosition, mCurrentStartPosition + 7);

    }

    private void setCoachCourse() {
        // The second argument is passed as an empty string. The result only toggles the coach
        // section and does not affect the course list.
        storesController.storesTeachers(uuid, "")
                .compose(bindToLife())
                .doOnNext(list -> checkCoachList(list))
                .doOnError(throwable -> checkCoachList(null))
                .subscribe(new EmptyObserver());
    }

    /**
     * An empty or failed coach response hides the whole coach block, header included, instead of
     * showing an empty state.
     */
    private void checkCoachList(List<TeacherTeamModel> couseModels) {
        if (couseModels == null || couseModels.isEmpty()) {
            binding.llCoachTopView.setVisibility(View.GONE);
        } else {
            binding.llCoachTopView.setVisibility(View.VISIBLE);
            homeCoachCourseAdapter.update(couseModels);
        }
    }

    /**
     * Hides the class section on an empty list or an error, like the coach section.
     */
    private void setRecommedTeacherClassCouse() {
        storesController.storesClass(uuid)
                .doOnNext(list -> checkTeacherClassList(list))
                .doOnError(throwable -> checkTeacherClassList(null))
                .compose(bindToLife())
                .subscribe(new EmptyObserver());
    }

    private void checkTeacherClassList(List<TeacherClassListModel> myCouseModels) {

        if (myCouseModels == null || myCouseModels.isEmpty()) {
            binding.llTeacherClassTopView.setVisibility(View.GONE);
        } else {
            binding.llTeacherClassTopView.setVisibility(View.VISIBLE);
            recommentTeacherClassCouseAdapter.update(myCouseModels);
        }
    }

    /**
     * Fills the horizontal experience-course strip; tapping its items leads to queryTyK.
     */
    private void setExpenrienceCouse() {
        storesController.storesTasteCouse(uuid)
                .doOnNext(list -> checkTykList(list))
                .doOnError(throwable -> checkTykList(null))
                .compose(bindToLife())
                .subscribe(new EmptyObserver());
    }

    /**
     * Hides the experience block on empty or failed responses; otherwise it hands the list to the
     * adapter whose item taps lead to queryTyK.
     */
    private void checkTykList(List<TasteCouseListModel> tasteCouseListModels) {
        if (tasteCouseListModels == null || tasteCouseListModels.isEmpty()) {
            binding.llTykTopView.setVisibility(View.GONE);
        } else {
            binding.llTykTopView.setVisibility(View.VISIBLE);
            recommentExpenrienceCouseAdapter.update(tasteCouseListModels);
        }
    }

    /**
     * The store phone is preferred, and the mobile number is used when the phone is empty. It
     * reads mStoreItemModel directly, so it expects store info to have loaded.
     */
    private void showPhoneDialog() {
        String phone = mStoreItemModel.getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = mStoreItemModel.getMobile();
        }
        // Copied into a final local so the anonymous DialogInterface can use it in confirm.
        String finalPhone = phone;
        DialogBuilder confirmDialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_phone)
                .width(DPUtils.dip2px(StoresInfoActivity.this, 280.0F))
                .message("电话：" + phone)
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        call(finalPhone);
                    }
                }).build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(StoresInfoActivity.this, confirmDialogBuilder);
        centralMessageDialog.show();
    }

    private void call(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void shareDialog() {
        // The "weixin" button calls getShare(0), and the "friend" button calls getShare(1).
        CentralMessageDialog centralMessageDialog = ViewUtils.shareDialog(this);
        centralMessageDialog.findViewById(R.id.tv_share_weixin)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShare(0);
                    }
                });

        centralMessageDialog.findViewById(R.id.tv_share_friend)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShare(1);
                    }
                });
    }

    /**
     * A value of 1 shares a web-page model with a full Bitmap through requestShare; any other
     * value shares a page-path model with image bytes through requestShareFriend. Both branches
     * load the store image off the main thread and then call the share API on the main thread.
     */
    private void getShare(int friend) {
        if (friend == 1) {
            String imageUrl = "";
            if(!mStoreItemModel.getImg().isEmpty()){
                imageUrl = mStoreItemModel.getImg();
            }
            String finalImageUrl = imageUrl;
            // The emitter is handed to LoadIamgeUtil, which is what pushes the loaded bitmap into
            // the stream.
            Observable.<Bitmap>create(emitter -> LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, finalImageUrl))
                    .map(new Function<Bitmap, ShareModel>() {
                        @Override
                        public ShareModel apply(Bitmap bitmap) throws Throwable {
                            return ShareModel.builder()
                                    .key(mStoreItemModel.getName())
                                    .title(mStoreItemModel.getName())
                                    .img(bitmap)
                                    .content("https://m.studio-share.example/pages/share/store-share?uuid=" + uuid
                                            + "&lat=" + MMKVManager.getLatitude()
                                            + "&long=" + MMKVManager.getLongitude()
                                            + "&jump_type=32")
                                    .build();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(shareModel -> {
                        WxApiUtils.getInstance().requestShare(shareModel);
                    })
                    .subscribe(new EmptyObserver());
        } else {
            String imageUrl = "";
            if (!mStoreItemModel.getImg().isEmpty()) {
                imageUrl = mStoreItemModel.getImg();
            }
            String finalImageUrl = imageUrl;
            Observable.create(new ObservableOnSubscribe<byte[]>() {
                        @Override
                        public void subscribe(ObservableEmitter<byte[]> observableEmitter) throws Throwable {
                            LoadIamgeUtil.loadNetworkImage2BitmapMax128(observableEmitter, finalImageUrl);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<byte[], ShareXcxModel>() {
                        @Override
                        public ShareXcxModel apply(byte[] bitmap) throws Throwable {
                            ShareXcxModel shareXcxModel = new ShareXcxModel();
                            shareXcxModel.setKey(mStoreItemModel.getName());
                            shareXcxModel.setTitle(mStoreItemModel.getName());
                            shareXcxModel.setDesBit(bitmap);
                            // Unlike the web-page branch, the content is a relative page path
                            // carrying the store uuid and cached coordinates.
                            shareXcxModel.setContent("/pages/city/detail?uuid=" + uuid
                                    + "&lat=" + MMKVManager.getLatitude()
                                    + "&long=" + MMKVManager.getLongitude());
                            return shareXcxModel;
                        }
                    })
                    .doOnNext(shareModel -> {
                        WxApiUtils.getInstance().requestShareFriend(shareModel);
                    })
                    .subscribe(new EmptyObserver());
        }
    }

    /**
     * The parameter uuid is the experience course's uuid and shadows the store uuid field; that
     * course uuid is the one placed in the page address.
     */
    private void queryTyK(String uuid) {
        storesController.queryTyk(uuid)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // The returned String is not used; each emission opens the application
                        // page, filled with the cached user's nickname and phone.
                        WebViewActivity.start(StoresInfoActivity.this, "https://m.studio-share.example/pagesA/appointment/apply?uuid=" + uuid
                                + "&user_name=" + MMKVManager.getUserInfo().getUser_vo().getNick_name()
                                + "&phone=" + MMKVManager.getUserInfo().getPhone(), "申请体验课");
                    }
                })
                .subscribe(new EmptyObserver());
    }

}
