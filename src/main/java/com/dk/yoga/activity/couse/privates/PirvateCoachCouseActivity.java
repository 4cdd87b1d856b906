/*
 * Shows a private coach's page: profile, photos, store address, student comments and the courses
 * the coach offers on a day picked from a date strip of up to seven entries. initData starts two
 * loads side by side: the strip, built from the months around today, and the coach details from
 * SubCouseController. getPrivateTeacherRecommentCouse runs when either load finishes and returns
 * early until the coach details exist, so the later of the two sends a request that has both the
 * store and the strip selection. The arrow buttons move the strip over mListDaysInfoBO through
 * mCurrentStartPosition. A popup month calendar lets the user jump to any day, which rebuilds the
 * strip starting there. The radio groups set the course and comment types sent with each request,
 * and every change fetches that list again.
 */
package com.dk.yoga.activity.couse.privates;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.activity.community.PersonPageActivity;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.CouseCommentActivity;
import com.dk.yoga.activity.other.MapsNavigationActivity;
import com.dk.yoga.adapter.couse.group.GroupCouseCommentAdapter;
import com.dk.yoga.adapter.couse.privates.CoachPhotoAdapter;
import com.dk.yoga.adapter.couse.privates.PirvateCoachCouseAdapter;
import com.dk.yoga.adapter.home.HomeGroupCouseDateAdapter;
import com.dk.yoga.adapter.home.HomeGroupRecommendCouseAdapter;
import com.dk.yoga.adapter.weekcouse.SelectDateDailogWeekAdapter;
import com.dk.yoga.adapter.weekcouse.SelectDateDialogWekkDaysAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityPrivateCoachCouseBinding;
import com.dk.yoga.model.CommentModel;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.PrivateTeacherInfoModel;
import com.dk.yoga.model.SchdulesCouseCommentModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PirvateCoachCouseActivity extends BaseActivity<ActivityPrivateCoachCouseBinding> {
    /**
     * Index, inside the visible seven-day window, of the day to select first. It comes from the
     * M_SELECT_DATE_POSITION_KEY extra, and checkToDay rewrites it when the window has to be
     * shifted.
     */
    private int selectDatePositon;
    /**
     * Date in "MM.dd" form from the intent, matched against the strip entries. When it is empty,
     * the strip opens on the entry labelled as today.
     */
    private String fromDate;
    /**
     * Full date strip across all the months built, one entry per day in date order. The visible
     * window is always a subList of it.
     */
    private List<DaysInfoBO> mListDaysInfoBO;
    private HomeGroupCouseDateAdapter homeGroupCouseDateAdapter;
    private GroupCouseCommentAdapter groupCouseCommentAdapter;
    private CoachPhotoAdapter coachPhotoAdapter;
    private HomeGroupRecommendCouseAdapter homeGroupRecommendCouseAdapter;
    private PirvateCoachCouseAdapter pirvateCoachCouseAdapter;
    private String staffUuid;
    private String isHideCourse;
    /**
     * Comment type sent to commentList. The default "1" matches rb_tk_comment, which initView
     * checks.
     */
    private String couseCommentType = "1";
    /**
     * Course type sent to privateTeacherRecommentCouse. The default "3" matches rb_coach, which
     * initView checks, and checkCouseList picks the adapter from it.
     */
    private String recommendCouseType = "3";
    private PrivateTeacherInfoModel mPrivateTeacherInfoModel;
    private SubCouseController subCouseController;
    /**
     * Index in mListDaysInfoBO of the first day shown in the strip. checkToDay, checkSelect and
     * the two arrow methods keep it in step with the window they return.
     */
    private int mCurrentStartPosition;
    /**
     * Exists only while the calendar popup is open: showDateDialog creates it and the dismiss
     * listener sets it back to null.
     */
    private SelectDateDialogWekkDaysAdapter selectDateDialogWekkDaysAdapter;
    /**
     * Year and month shown in the calendar popup. showDateDialog resets them to today, and the
     * arrows step them with a wrap across the year.
     */
    private int currentYears;
    private int currentMonth;
    /**
     * Extra key for the window index of the day to select, read in initData.
     */
    public static final String M_SELECT_DATE_POSITION_KEY = "mSelectDatePositonKey";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_coach_couse;
    }

    @Override
    protected String getTitleName() {
        return "私教课";
    }

    @Override
    protected void initView() {



        // Three-column photo grid that never scrolls itself, so all photos are laid out inside the
        // page's own scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvCoachPhoto.setLayoutManager(gridLayoutManager);

        LinearLayoutManager reCommmentLayoutManager = new LinearLayoutManager(this);
        reCommmentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRecommedCouse.setLayoutManager(reCommmentLayoutManager);
        // Nested scrolling is turned off so this list scrolls with the outer page and not on its
        // own.
        binding.rvRecommedCouse.setNestedScrollingEnabled(false);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvComment.setLayoutManager(linearLayoutManager);
        binding.rvComment.setNestedScrollingEnabled(false);

        // Created here and not in initData because onClick attaches its item listener, so it must
        // exist before that.
        pirvateCoachCouseAdapter = new PirvateCoachCouseAdapter();

        // Checks the radio buttons that match the default recommendCouseType "3" and
        // couseCommentType "1".
        binding.rbCoach.setChecked(true);
        binding.rbTkComment.setChecked(true);

        // Horizontal layout for the date strip. setGroupCourseDate fills its adapter once the days
        // are built.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvDate.setLayoutManager(layoutManager);
        binding.rvDate.setNestedScrollingEnabled(false);

        homeGroupCouseDateAdapter = new HomeGroupCouseDateAdapter();
        binding.rvDate.setAdapter(homeGroupCouseDateAdapter);
    }

    @Override
    protected void onClick() {
        // The arrows swap the strip for the previous or next window of up to seven days. Both
        // helpers also move mCurrentStartPosition.
        binding.ivTtDateLeft.setOnClickListener(view -> homeGroupCouseDateAdapter.update(checkLeftDate()));
        binding.ivTtDateRight.setOnClickListener(view -> homeGroupCouseDateAdapter.update(checkRightDate()));
        // Maps the checked button to the type code "1", "2" or "3" and fetches the course list
        // again. Any other id keeps the previous type but still fetches again.
        binding.rgView.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_tk:
                    recommendCouseType = "1";
                    break;
                case R.id.rb_min_class:
                    recommendCouseType = "2";
                    break;
                case R.id.rb_coach:
                    recommendCouseType = "3";
                    break;
                default:
                    break;
            }

            getPrivateTeacherRecommentCouse();
        });
        // Same mapping for comments, followed by a new comment request of the chosen type.
        binding.rgViewComment.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_tk_comment:
                    couseCommentType = "1";
                    break;
                case R.id.rb_min_class_comment:
                    couseCommentType = "2";
                    break;
                case R.id.rb_coach_comment:
                    couseCommentType = "3";
                    break;
                default:
                    break;
            }

            getPrivateTeacherCommentList();
        });

        // The address text and its icon both open map navigation. toNativeMap does nothing without
        // store info.
        binding.tvAddress.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                toNativeMap();
            }
        });

        binding.ivAddress.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                toNativeMap();
            }
        });

        binding.tvMoreConmment.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Opens the full comment list for this coach and store. The type 2 matches the
                // first argument that both comment requests pass.
                if (mPrivateTeacherInfoModel != null && mPrivateTeacherInfoModel.getStore_info() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid_key", mPrivateTeacherInfoModel.getUuid());
                    bundle.putInt("comment_type_key", 2);
                    bundle.putString("store_id_key", mPrivateTeacherInfoModel.getStore_info().getUuid());
                    toActivity(CouseCommentActivity.class, bundle, -1);
                }


            }
        });

        // A course in the private coach adapter opens its detail page with the coach uuid and the
        // strip's selected "MM.dd" date. This needs a selected strip entry.
        pirvateCoachCouseAdapter.setClickListener(new PirvateCoachCouseAdapter.ClickEvent() {
            @Override
            public void onItemClicl(String coachUuid) {
                getIntent().getExtras().getString("from_cocah_couse_date");
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", coachUuid);
                bundle.putString("from_cocah_couse_date", homeGroupCouseDateAdapter.getSelect().getDate());
                toActivity(CocachCouseInfoActivity.class, bundle, -1);
            }
        });

        // Picking a day in the strip fetches that day's courses again.
        homeGroupCouseDateAdapter.setDateSelect(() -> getPrivateTeacherRecommentCouse());
        binding.ivDate.setOnClickListener(view -> showDateDialog());
        binding.ivUserIcon.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Opens the coach's personal page only when the details have loaded and carry a
                // user uuid.
                if (mPrivateTeacherInfoModel == null || TextUtils.isEmpty(mPrivateTeacherInfoModel.getUser_uuid())) {
                    return;
                }
                Intent intent = new Intent(PirvateCoachCouseActivity.this, PersonPageActivity.class);
                intent.putExtra("id", mPrivateTeacherInfoModel.getUser_uuid());
                startActivity(intent);
            }
        });

        binding.ivMoreIntrodeuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    protected void initData() {
        // All these extras are read without a null check on getExtras, so the starting intent must
        // carry a bundle.
        fromDate = getIntent().getExtras().getString("from_cocah_couse_date");
        selectDatePositon = getIntent().getExtras().getInt(M_SELECT_DATE_POSITION_KEY);

        groupCouseCommentAdapter = new GroupCouseCommentAdapter();
        binding.rvComment.setAdapter(groupCouseCommentAdapter);

        coachPhotoAdapter = new CoachPhotoAdapter();
        binding.rvCoachPhoto.setAdapter(coachPhotoAdapter);

        homeGroupRecommendCouseAdapter = new HomeGroupRecommendCouseAdapter();

        staffUuid = getIntent().getExtras().getString("uuid_key");
        // Defaults to "0" when the extra is missing. It is passed on unchanged to
        // privateTeacherInfo.
        isHideCourse = getIntent().getExtras().getString("is_hide_course", "0");
        subCouseController = new SubCouseController();
        // These two loads run at the same time and in no fixed order. The course request that
        // needs both is triggered from each of them.
        setGroupCourseDate();
        getTeacherInfo();
    }

    /**
     * Shows the loading dialog, and closeLoadingDialog hides it when the request ends. On success
     * setTeacherInfo fills the page. On error a toast is shown and the activity finishes, because
     * the page cannot work without the coach.
     */
    private void getTeacherInfo() {
        showLoadingDialog();
        subCouseController.privateTeacherInfo(staffUuid, isHideCourse).
                compose(bindToLife()).compose(closeLoadingDialog()).doOnNext(privateTeacherInfoModel -> setTeacherInfo(privateTeacherInfoModel)).
                doOnError(throwable -> {
                    ToastUtils.toastMessage("课程获取失败");
                    finish();
                }).subscribe(new EmptyObserver<>());
    }


    /**
     * The date list is previous month (unless the current month is 1), current month and next
     * month, in order. It is mapped off the main thread to entries with a week label and an
     * "MM.dd" date, then used on the main thread.
     */
    private void setGroupCourseDate() {
        int month = DateUtils.getCurrentMonth();
        List<Date> dateList = DateUtils.getDayListOfMonth();
        dateList.addAll(DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1));

        if (month != 1) {
            dateList.addAll(0, DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1));
        }

        Observable.fromIterable(dateList).map(date ->
                DaysInfoBO.builder().week(DateUtils.getWeekStr(date)).date(DateUtils.time2Str(date.getTime(), "MM.dd")).build()).toList().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(daysInfoBOS -> mListDaysInfoBO = daysInfoBOS)
                .doOnNext(daysInfoBOS -> homeGroupCouseDateAdapter.setTotalWidth(binding.rvDate.getWidth()))
                .doOnNext(daysInfoBOS -> {
                    // checkToDay picks the first window. selectDatePositon, possibly rewritten by
                    // checkToDay, then picks the current day within it, so the window needs more
                    // than selectDatePositon entries.
                    List<DaysInfoBO> list = checkToDay(daysInfoBOS);
                    homeGroupCouseDateAdapter.setMcurrentDaysBo(list.get(selectDatePositon));
                    homeGroupCouseDateAdapter.update(list);
                })
                .doOnNext(daysInfoBOS -> getPrivateTeacherRecommentCouse())
                .doOnNext(daysInfoBOS -> dateList.clear())
                .subscribe(new EmptyObserver<>());
    }


    /**
     * Builds the calendar grid for the popup. dateList is the shown month and lastdateList is the
     * month before it. Both are mapped to entries with only a "dd" date and zipped, so the padding
     * step gets both lists at once.
     */
    private void setGroupCourseDate(List<Date> dateList, List<Date> lastdateList) {
        Observable.zip(Observable.fromIterable(dateList).map(date -> DaysInfoBO.builder().week(DateUtils.getWeekStr(date))
                        .date(DateUtils.time2Str(date.getTime(), "dd")).build()).toList().toObservable(),
                Observable.fromIterable(lastdateList).map(date -> DaysInfoBO.builder().week(DateUtils.getWeekStr(date))
                                .date(DateUtils.time2Str(date.getTime(), "dd")).build()).toList().toObservable(), new BiFunction<List<DaysInfoBO>, List<DaysInfoBO>, List<DaysInfoBO>>() {
                    @Override
                    public List<DaysInfoBO> apply(List<DaysInfoBO> daysInfoBOS, List<DaysInfoBO> daysInfoBOS2) throws Throwable {
                        // Pad the start of the month with the trailing days of the previous month
                        int week = DateUtils.date2Week(dateList.get(0));
                        // Example: if date2Week gives 4 for the first day, three days are inserted
                        // at the front. With a 30-day previous month, i = 0 inserts day 30, then
                        // 29 and 28 go in ahead of it, so the row begins 28, 29, 30, 1.
                        int calculationWeek = week - 1;
                        for (int i = 0; i < calculationWeek; i++) {
                            daysInfoBOS.add(0, daysInfoBOS2.get(daysInfoBOS2.size() - (i + 1)));
                        }
                        return daysInfoBOS;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(daysInfoBOS -> selectDateDialogWekkDaysAdapter.updateY(currentYears, currentMonth))
                .doOnNext(daysInfoBOS -> selectDateDialogWekkDaysAdapter.update(daysInfoBOS))
                .doOnNext(daysInfoBOS -> {
                    dateList.clear();
                    lastdateList.clear();
                }).subscribe(new EmptyObserver<>());

    }


    /**
     * Returns the first window of up to seven entries and sets mCurrentStartPosition to its start.
     * Without fromDate it starts at the entry whose week label is "今天". Otherwise it finds the
     * entry equal to fromDate. If nothing matches, the result is empty.
     */
    private List<DaysInfoBO> checkToDay(List<DaysInfoBO> list) {
        List<DaysInfoBO> result = new ArrayList<>();
        if (TextUtils.isEmpty(fromDate)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getWeek().equals("今天")) {
                    // At least seven entries are left when size - i > 6, so the window is i to i +
                    // 7. Otherwise it runs to the end of the list.
                    int end = list.size() - i > 6 ? i + 7 : list.size();
                    result = list.subList(i, end);
                    mCurrentStartPosition = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                String ret = list.get(i).getDate();
                if (ret.equals(fromDate)) {
                    // Example with 92 entries: fromDate at i = 50 and selectDatePositon = 3 gives
                    // a start of 47 and keeps 3. With i = 2, the start is clamped to 0 and the
                    // offset becomes 2.
                    mCurrentStartPosition = Math.max(0, Math.min(i - selectDatePositon, list.size() - 7));
                    // The start is kept inside the list, and the selected offset follows it so it
                    // still points at fromDate.
                    selectDatePositon = i - mCurrentStartPosition;
                    result = list.subList(mCurrentStartPosition, Math.min(mCurrentStartPosition + 7, list.size()));
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Moves forward one whole week when there is one to move to. If start + 7 already reaches the
     * end, the start stays and the same tail comes back. Example with 92 entries: start 84 moves
     * to 91 and returns just entry 91.
     */
    private List<DaysInfoBO> checkRightDate() {
        List<DaysInfoBO> result = new ArrayList<>();
        int temp = mCurrentStartPosition + 7;
        if (temp >= mListDaysInfoBO.size()) {
            result = mListDaysInfoBO.subList(mCurrentStartPosition, mListDaysInfoBO.size());
        } else {
            mCurrentStartPosition = temp;
            temp = mCurrentStartPosition + 7;

            if (temp >= mListDaysInfoBO.size()) {
                result = mListDaysInfoBO.subList(mCurrentStartPosition, mListDaysInfoBO.size());
            } else {
                result = mListDaysInfoBO.subList(mCurrentStartPosition, temp);
            }
        }


        return result;
    }

    /**
     * Moves back seven entries, or resets to 0 when that would not stay above 0. Example: start 14
     * returns 7 to 13, while start 7 or less returns 0 to 6. The list must hold at least seven
     * entries.
     */
    private List<DaysInfoBO> checkLeftDate() {
        List<DaysInfoBO> result = new ArrayList<>();
        if (mCurrentStartPosition - 7 > 0) {
            mCurrentStartPosition = mCurrentStartPosition - 7;
            result = mListDaysInfoBO.subList(mCurrentStartPosition, mCurrentStartPosition + 7);
        } else {
            mCurrentStartPosition = 0;
            result = mListDaysInfoBO.subList(mCurrentStartPosition, 7);
        }

        return result;
    }


    /**
     * Fetches all comments with a null type, only to show the total count in the header. The list
     * shown below comes from getPrivateTeacherCommentList.
     */
    private void getAllPrivateTeacherCommentList() {
        if (mPrivateTeacherInfoModel != null && mPrivateTeacherInfoModel.getStore_info() != null) {
            // Both comment requests ask for page 1 with 100 items, for this coach and the coach's
            // store. Without store info no request is sent.
            subCouseController.commentList(2, staffUuid, null, mPrivateTeacherInfoModel.getStore_info().getUuid(), 1, 100, "")
                    .doOnNext(commentModel -> binding.tvCommentNumber.setText("学员评价（" + commentModel.getTotal() + "条）"))
                    .compose(bindToLife()).doOnError(throwable -> checkCommentList(null)).subscribe(new EmptyObserver<>());

        }
    }

    /**
     * Fetches comments of the type chosen in rgViewComment and fills the comment list from the
     * result.
     */
    private void getPrivateTeacherCommentList() {

        if (mPrivateTeacherInfoModel != null && mPrivateTeacherInfoModel.getStore_info() != null) {
            subCouseController.commentList(2, staffUuid, couseCommentType, mPrivateTeacherInfoModel.getStore_info().getUuid(), 1, 100, "")
                    .doOnNext(commentModel -> checkCommentList(commentModel))
                    .compose(bindToLife()).doOnError(throwable -> checkCommentList(null)).subscribe(new EmptyObserver<>());

        }

    }

    /**
     * A null model, null data or an empty list shows the empty-state view and hides the list and
     * the "more" link.
     */
    private void checkCommentList(CommentModel commentModel) {
        List<SchdulesCouseCommentModel> list = commentModel == null ? null : commentModel.getData();
        if (list == null || list.isEmpty()) {
            binding.llNotData.setVisibility(View.VISIBLE);
            binding.rvComment.setVisibility(View.GONE);
            binding.tvMoreConmment.setVisibility(View.GONE);
        } else {
            binding.llNotData.setVisibility(View.GONE);
            binding.rvComment.setVisibility(View.VISIBLE);
            binding.tvMoreConmment.setVisibility(View.VISIBLE);
            // Longer lists show only a short preview, with the link to the full comment page.
            // Lists of up to three are shown whole and the link is hidden.
            if (list.size() > 3) {
                groupCouseCommentAdapter.update(list.subList(0, 2));
                binding.tvMoreConmment.setVisibility(View.VISIBLE);
            } else {
                groupCouseCommentAdapter.update(list);
                binding.tvMoreConmment.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Needs the coach details. It sends the selected strip day as "yyyy-MM-dd", or today when the
     * strip has no adapter or no selection yet.
     */
    private void getPrivateTeacherRecommentCouse() {
        if (mPrivateTeacherInfoModel == null) {
            return;
        }

        String queryDate;
        if (homeGroupCouseDateAdapter == null || homeGroupCouseDateAdapter.getSelect() == null) {
            queryDate = DateUtils.time2Str(System.currentTimeMillis(), "yyyy-MM-dd");
        } else {
            // Strip dates hold only "MM.dd", so their year is put in front: the current year, or the
            // next year when the strip runs past December. Example: "03.05"
            // becomes "2024-03-05" when the current year is 2024.
            String selectDate = homeGroupCouseDateAdapter.getSelect().getDate();
            queryDate = DateUtils.getYearOfMonthDay(selectDate) + "-" + selectDate.replace(".", "-");
        }

        // Uses the coach's store when the details include one, and otherwise the store uuid kept
        // by MMKVManager.
        subCouseController.privateTeacherRecommentCouse(staffUuid, recommendCouseType, mPrivateTeacherInfoModel.getStore_info() == null ? MMKVManager.getStoreUUid() : mPrivateTeacherInfoModel.getStore_info().getUuid(), queryDate).compose(bindToLife())
                .doOnNext(couseModels -> checkCouseList(couseModels)).subscribe(new EmptyObserver<>());
    }

    /**
     * Switches the empty-state view first. It then swaps the RecyclerView's adapter, so the layout
     * matches the type just fetched.
     */
    private void checkCouseList(List<CouseModel> list) {
        if (list == null || list.isEmpty()) {
            binding.llNotCouseData.setVisibility(View.VISIBLE);
            binding.rvRecommedCouse.setVisibility(View.GONE);
        } else {
            binding.llNotCouseData.setVisibility(View.GONE);
            binding.rvRecommedCouse.setVisibility(View.VISIBLE);
        }

        // Types "1" and "2" always use the group layout. Type "3" uses the private coach layout
        // only when the coach's private type is 2.
        if (recommendCouseType.equals("1") || recommendCouseType.equals("2")) {
            homeGroupRecommendCouseAdapter.udateList(list);
            binding.rvRecommedCouse.setAdapter(homeGroupRecommendCouseAdapter);
        } else {
            if (mPrivateTeacherInfoModel.getPrivate_type() == 2) {
                pirvateCoachCouseAdapter.update(list);
                binding.rvRecommedCouse.setAdapter(pirvateCoachCouseAdapter);
            } else {
                homeGroupRecommendCouseAdapter.udateList(list);
                binding.rvRecommedCouse.setAdapter(homeGroupRecommendCouseAdapter);

            }

        }


    }

    /**
     * A null model leaves the page as it is. Otherwise the model is stored, because the click
     * handlers and requests read mPrivateTeacherInfoModel, and the fields are filled in.
     */
    private void setTeacherInfo(PrivateTeacherInfoModel privateTeacherInfoModel) {
        if (privateTeacherInfoModel == null) {
            return;
        }

        mPrivateTeacherInfoModel = privateTeacherInfoModel;
        binding.tvUserName.setText(privateTeacherInfoModel.getName());
        LoadIamgeUtil.loadingImage(privateTeacherInfoModel.getImg(), binding.ivUserIcon);
        // Runs 150 ms after this method returns, after the texts and photos set below are in
        // place. It reads the two blocks' current heights and fixes them, with a background chosen
        // by content: the plain one when there is neither intro nor photos, and otherwise the
        // other one with a larger bottom margin.
        binding.ivUserIcon.postDelayed(() -> {
            int x = binding.rlCoachView.getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlCoachView.getLayoutParams();
            if (TextUtils.isEmpty(privateTeacherInfoModel.getIntro()) && (privateTeacherInfoModel.getView_photo() == null || privateTeacherInfoModel.getView_photo().isEmpty())) {
                binding.rlCoachView.setBackgroundResource(R.mipmap.new_teacher_bg);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.sw_3dp);
            } else {
                binding.rlCoachView.setBackgroundResource(R.mipmap.new_teacher_bg1);
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.sw_5dp);
            }
            layoutParams.height = x;
            binding.rlCoachView.setLayoutParams(layoutParams);
            binding.rlCoachView.setVisibility(View.VISIBLE);

            int z = binding.rlAddressView.getHeight();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.rlAddressView.getLayoutParams();
            binding.rlAddressView.setBackgroundResource(R.mipmap.new_teacher_bg);
            // The address block is fixed at its measured height plus dp_10 before it is shown.
            layoutParams1.height = z + getResources().getDimensionPixelOffset(R.dimen.dp_10);
            binding.rlAddressView.setLayoutParams(layoutParams1);
            binding.rlAddressView.setVisibility(View.VISIBLE);
        }, 150);


        if (TextUtils.isEmpty(privateTeacherInfoModel.getScore())) {
            binding.tvUserScore.setText("综合评分：0");
        } else {
            String score = privateTeacherInfoModel.getScore();
            // The fraction is dropped, so a score of "4.8" shows as 4.
            int i = new BigDecimal(score).intValue();
            binding.tvUserScore.setText("综合评分：" + i);
        }

        if (TextUtils.isEmpty(privateTeacherInfoModel.getIntro())) {

            binding.tvIntroduce.setText("暂无简介");
        } else {
            binding.tvIntroduce.setText(privateTeacherInfoModel.getIntro());

        }

        coachPhotoAdapter.update(privateTeacherInfoModel.getView_photo());

        if (privateTeacherInfoModel.getStore_info() != null) {
            binding.tvChangs.setText(privateTeacherInfoModel.getStore_info().getName());
            StoreItemModel storeItemModel = privateTeacherInfoModel.getStore_info();
            if (storeItemModel != null) {
                // The address is the four parts joined with no separator between them.
                String result = storeItemModel.getProvince() + storeItemModel.getCity() + storeItemModel.getCounty() + storeItemModel.getAddress();
                binding.tvAddress.setText(result);
            }
        } else {
            binding.rlAddressView.setVisibility(View.GONE);
        }

        // The page needs the coach's store, so these three requests are sent only once the details
        // exist: the typed comment list, the courses for the selected day and the total comment
        // count.
        getPrivateTeacherCommentList();
        getPrivateTeacherRecommentCouse();
        getAllPrivateTeacherCommentList();

    }

    private void toNativeMap() {
        if (mPrivateTeacherInfoModel != null && mPrivateTeacherInfoModel.getStore_info() != null) {
            MapsNavigationActivity.toMapNavigation(this, mPrivateTeacherInfoModel.getStore_info());
        }
    }


    /**
     * Opens the month calendar as a popup at the bottom of the screen, starting at today's month.
     * The popup is focusable and touchable outside, so a tap outside closes it. Picking a day
     * closes it and rebuilds the strip from that day.
     */
    private void showDateDialog() {

        currentYears = DateUtils.getCurrentYear();
        currentMonth = DateUtils.getCurrentMonth();
        PopupWindow maps = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_week_couse_select_date, null, false);
        maps.setOutsideTouchable(true);
        maps.setFocusable(true);
        maps.setContentView(view);
        maps.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        maps.setHeight(DPUtils.dip2px(this, 358));
        maps.showAtLocation(binding.ivUserIcon, Gravity.BOTTOM, 0, 0);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("" + currentYears + "年" + currentMonth + "月");
        ImageView ivLeft = view.findViewById(R.id.iv_to_left_m);
        ImageView ivRight = view.findViewById(R.id.iv_to_right_m);


        ivLeft.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                // The previous-month step wraps from month 1 to month 12 of the year before. The
                // step runs only when OnCLickUtils.isClick() allows it.
                if (currentMonth == 1) {
                    currentMonth = 12;
                    currentYears--;
                } else {
                    currentMonth--;
                }

                tvTitle.setText("" + currentYears + "年" + currentMonth + "月");
                getDateList();
            }
        });

        ivRight.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                // The next-month step wraps from month 12 to month 1 of the next year.
                if (currentMonth == 12) {
                    currentMonth = 1;
                    currentYears += 1;
                } else {
                    currentMonth += 1;
                }

                tvTitle.setText("" + currentYears + "年" + currentMonth + "月");
                getDateList();

            }
        });


        // Seven-column header that holds the week labels from createWeekSingle.
        RecyclerView rvWeek = view.findViewById(R.id.rv_week);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvWeek.setLayoutManager(gridLayoutManager);
        rvWeek.setNestedScrollingEnabled(false);
        SelectDateDailogWeekAdapter selectDateDailogWeekAdapter = new SelectDateDailogWeekAdapter();
        rvWeek.setAdapter(selectDateDailogWeekAdapter);
        selectDateDailogWeekAdapter.update(DateUtils.createWeekSingle());

        RecyclerView rvDays = view.findViewById(R.id.rv_days);
        rvDays.setLayoutManager(new GridLayoutManager(this, 7));
        selectDateDialogWekkDaysAdapter = new SelectDateDialogWekkDaysAdapter();
        // Passes the strip's selected "MM.dd" to the calendar, so the dialog needs a selected
        // strip entry when it opens.
        selectDateDialogWekkDaysAdapter.setSelectData(homeGroupCouseDateAdapter.getSelect().getDate());
        rvDays.setAdapter(selectDateDialogWekkDaysAdapter);
        selectDateDialogWekkDaysAdapter.setDateSelectInterface((year, month, day) -> {
            maps.dismiss();
            selectDayChange(year, month, day);
        });

        // On dismiss the days adapter is cleared and dropped, and the window alpha goes back to 1.
        maps.setOnDismissListener(() -> {
            selectDateDialogWekkDaysAdapter.clear();
            selectDateDialogWekkDaysAdapter = null;
            darkenBackground(1f);
        });

        getDateList();
        // Dims the whole window while the popup is shown.
        darkenBackground(0.55f);

    }

    /**
     * Loads the shown month and the month before it for the padding. Example: for month 1 of 2024
     * the month before is month 12 of 2023.
     */
    private void getDateList() {
        List<Date> list = null;
        if (currentMonth > 1) {

            list = DateUtils.getDayListOfYearMonth(currentYears, currentMonth - 1);
        } else {

            list = DateUtils.getDayListOfYearMonth(currentYears - 1, 12);
        }
        setGroupCourseDate(DateUtils.getDayListOfYearMonth(currentYears, currentMonth), list);
    }

    /**
     * Rebuilds the strip so it starts on the day picked in the dialog. The range is built from
     * today's month, as in setGroupCourseDate, and the previous month is skipped when the current
     * month is January.
     */
    private void selectDayChange(int year, int month, int day) {
        // Rebuilds the same range as setGroupCourseDate: previous month (unless the current month
        // is 1), current month and next month.
        List<Date> dateList = DateUtils.getDayListOfMonth();
        dateList.addAll(DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1));

        if (DateUtils.getCurrentMonth() != 1) {
            dateList.addAll(0, DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1));
        }

        Observable.fromIterable(dateList).map(date ->
                DaysInfoBO.builder().week(DateUtils.getWeekStr(date)).date(DateUtils.time2Str(date.getTime(), "MM.dd")).build()).toList().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(daysInfoBOS -> mListDaysInfoBO = daysInfoBOS)
                .doOnNext(daysInfoBOS -> homeGroupCouseDateAdapter.setTotalWidth(binding.rvDate.getWidth()))
                .doOnNext(daysInfoBOS -> homeGroupCouseDateAdapter.update(checkSelect(daysInfoBOS, month, day), 0))
                .doOnNext(daysInfoBOS -> getPrivateTeacherRecommentCouse())
                .doOnNext(daysInfoBOS -> dateList.clear())
                .subscribe(new EmptyObserver<>());

    }

    /**
     * Zero-pads the month and day to match the "MM.dd" entries, so month 3 and day 5 look for
     * "03.05". It returns up to seven entries from that day and sets mCurrentStartPosition, so the
     * arrows continue from there.
     */
    private List<DaysInfoBO> checkSelect(List<DaysInfoBO> list, int month, int day) {

        String selectMonth = month < 10 ? "0" + month : String.valueOf(month);
        String selectDay = day < 10 ? "0" + day : String.valueOf(day);
        List<DaysInfoBO> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String ret = list.get(i).getDate();
            if (ret.equals(selectMonth + "." + selectDay)) {
                int end = list.size() - i > 6 ? i + 7 : list.size();
                result = list.subList(i, end);
                mCurrentStartPosition = i;
                break;
            }
        }

        return result;
    }

    /**
     * Sets the alpha of the activity's whole window: 0.55 while the calendar is open and 1 once it
     * is closed.
     */
    protected void darkenBackground(Float bgcolor) {


        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgcolor;
        window.setAttributes(lp);


    }
}
