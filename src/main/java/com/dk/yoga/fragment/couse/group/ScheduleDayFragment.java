/*
 * Shows a store's courses for one day, picked from a seven-day strip and filtered by a course-type
 * radio group. The strip is built the first time the fragment becomes visible: setGroupCourseDate
 * stores a day list spanning several months in mListDaysInfoBO and shows a seven-day window that
 * starts at mCurrentStartPosition. The arrow buttons move that window. A popup month calendar can
 * replace the whole list around a picked day through selectDayChange. onClick uses adapters
 * created in initView and initData, so both must run first. Every change of day, type, store or
 * visibility ends in getCouseList, which loads the day's courses and switches between the list and
 * the no-data view.
 */
package com.dk.yoga.fragment.couse.group;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.privates.PirvateCoachCouseActivity;
import com.dk.yoga.adapter.couse.privates.FreeModelPirvateCoachCouseAdapter;
import com.dk.yoga.adapter.home.HomeGroupCouseDateAdapter;
import com.dk.yoga.adapter.home.HomeGroupRecommendCouseAdapter;
import com.dk.yoga.adapter.weekcouse.SelectDateDailogWeekAdapter;
import com.dk.yoga.adapter.weekcouse.SelectDateDialogWekkDaysAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.databinding.FragmentScheduleDayBinding;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.event.UpdateTitleEvent;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.OnCLickUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleDayFragment extends BaseFragment<FragmentScheduleDayBinding> {

    /**
     * Adapter for the group, small-class and non-free-model coach lists; it is created in initData
     * because onClick and getCouseList read it.
     */
    private HomeGroupRecommendCouseAdapter homeGroupRecommendCouseAdapter;
    /**
     * Adapter for the seven-day strip; its selected entry supplies the date string that
     * getCouseList sends and that the coach click passes on.
     */
    private HomeGroupCouseDateAdapter homeGroupCouseDateAdapter;
    /**
     * Current store, read from MMKVManager in initData and replaced by StoresSelectEvent; while it
     * is null, getCouseList makes no request.
     */
    private StoreItemModel storeItemModel;
    /**
     * Its non-null value doubles as the sign in onResume that initData has run.
     */
    private SubCouseController subCouseController;
    /**
     * Index in mListDaysInfoBO of the first day shown in the strip; the check methods and the
     * arrow handlers move it.
     */
    private int mCurrentStartPosition;
    /**
     * Full day list, formatted as "MM.dd", behind the strip; it stays null until the first list
     * build finishes, and the arrow handlers depend on it.
     */
    private List<DaysInfoBO> mListDaysInfoBO;
    /**
     * Course type code sent with recommendCouse: "1" for rb_tk, "2" for rb_min_class, "3" for
     * rb_coach.
     */
    private String mCurrentCouseType;
    private FreeModelPirvateCoachCouseAdapter freeModelPirvateCoachCouseAdapter;
    /**
     * Year and month (1 to 12) shown in the popup calendar; they are reset to today each time the
     * popup opens.
     */
    private int currentYears;
    private int currentMonth;
    /**
     * Exists only while the popup is open; the dismiss listener clears it and sets it to null.
     */
    private SelectDateDialogWekkDaysAdapter selectDateDialogWekkDaysAdapter;

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        databing.rvCouse.setLayoutManager(linearLayoutManager);

        // Horizontal scrolling is switched off, so only the arrow buttons change the visible seven
        // days.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        databing.rvDate.setLayoutManager(linearLayoutManager1);
        databing.rvDate.setNestedScrollingEnabled(false);
        databing.rbTk.setChecked(true);
        freeModelPirvateCoachCouseAdapter = new FreeModelPirvateCoachCouseAdapter();

        // Pull-to-refresh is off; data reloads through the triggers that call getCouseList
        // instead.
        databing.smView.setEnableRefresh(false);
    }


    @Override
    protected void onClick() {

        // Each type change posts a new title, records the type code, picks the adapter and
        // reloads; getCouseList sets the adapter again once its result arrives.
        databing.rgView.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_coach) {
                EventBus.getDefault().post(new UpdateTitleEvent("私教课"));
                mCurrentCouseType = "3";
                // A coach list for a store whose private_type is 2 uses the free-model adapter;
                // every other case shares the recommend adapter.
                if (storeItemModel != null && storeItemModel.getPrivate_type() == 2) {
                    databing.rvCouse.setAdapter(freeModelPirvateCoachCouseAdapter);
                } else {
                    databing.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);
                }
            } else if (checkedId == R.id.rb_min_class) {
                EventBus.getDefault().post(new UpdateTitleEvent("精品小班"));
                mCurrentCouseType = "2";
                databing.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);
            } else if (checkedId == R.id.rb_tk) {
                EventBus.getDefault().post(new UpdateTitleEvent("团体课"));
                mCurrentCouseType = "1";
                databing.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);
            }
            getCouseList();
        });
        // The arrows replace the strip contents with the window that checkLeftDate or
        // checkRightDate computes; both need mListDaysInfoBO to be built already.
        databing.ivTtDateLeft.setOnClickListener(view -> {
            homeGroupCouseDateAdapter.update(checkLeftDate());
        });
        databing.ivTtDateRight.setOnClickListener(view -> {
            homeGroupCouseDateAdapter.update(checkRightDate());
        });

        // Picking a day in the strip reloads the courses for that day.
        homeGroupCouseDateAdapter.setDateSelect(() -> {
            getCouseList();
        });

        databing.ivDate.setOnClickListener(view -> {
            showDateDialog();
        });
        // Opens the coach course screen with the coach uuid, the selected strip date and its
        // position, so that screen can start on the same day.
        freeModelPirvateCoachCouseAdapter.setCoachItemClick(new FreeModelPirvateCoachCouseAdapter.CoachItemClick() {
            @Override
            public void onItemCick(String uuid) {
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", uuid);
                bundle.putString("from_cocah_couse_date", homeGroupCouseDateAdapter.getSelect().getDate());
                int position = homeGroupCouseDateAdapter.getSelectPosition();
                bundle.putInt("mSelectDatePositonKey", position);
                toActivity(PirvateCoachCouseActivity.class, bundle, -1);
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_day;
    }

    @Override
    protected void initData() {
        storeItemModel = MMKVManager.getRecommendStores();
        subCouseController = new SubCouseController();
        mCurrentCouseType = "1";

        homeGroupRecommendCouseAdapter = new HomeGroupRecommendCouseAdapter();
        databing.rvCouse.setAdapter(homeGroupRecommendCouseAdapter);

        homeGroupCouseDateAdapter = new HomeGroupCouseDateAdapter();
        databing.rvDate.setAdapter(homeGroupCouseDateAdapter);
    }

    /**
     * Builds the strip's day list from the previous, current and next month, shows the seven days
     * from today onward, then loads courses.
     */
    private void setGroupCourseDate() {
        showLoadingDialog();
        int currentMonth = DateUtils.getCurrentMonth();
        List<Date> dayListOfMonth = DateUtils.getDayListOfMonth();
        // The next month is appended at the end, and the previous month is prepended at index 0
        // when the current month is not 1.
        dayListOfMonth.addAll(DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1));
        if (currentMonth != 1) {
            dayListOfMonth.addAll(0, DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() - 1));
        }
        // map runs on the io scheduler; everything from observeOn onward runs on the main thread,
        // because it touches views and adapters.
        Observable.fromIterable(dayListOfMonth).map(new Function<Date, DaysInfoBO>() {
                    @Override
                    public DaysInfoBO apply(@NonNull Date date) throws Throwable {
                        return DaysInfoBO
                                .builder()
                                .week(DateUtils.getWeekStr(date))
                                .date(DateUtils.time2Str(date.getTime(), "MM.dd"))
                                .build();
                    }
                }).toList().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mListDaysInfoBO -> this.mListDaysInfoBO = mListDaysInfoBO)
                .doOnNext(list -> {
                    // The adapter gets the strip's measured width, which is only known once the
                    // view is laid out.
                    homeGroupCouseDateAdapter.setTotalWidth(databing.rvDate.getWidth());
                })
                .compose(closeLoadingDialog())
                .doOnNext(list -> {
                    // getCouseList runs after this update because it reads the strip adapter's
                    // selected date.
                    homeGroupCouseDateAdapter.update(checkToDay(list));
                }).doOnNext(list -> getCouseList())
                .doOnNext(list1 -> dayListOfMonth.clear())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Returns up to seven entries starting at the one whose week label is "今天", and records that
     * index as the window start. Example: in 90 entries with today at 40, the window is 40 to 46;
     * with today at 85, only the 5 entries 85 to 89 remain. If no entry matches, it returns an
     * empty list and leaves mCurrentStartPosition unchanged.
     */
    private List<DaysInfoBO> checkToDay(List<DaysInfoBO> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWeek().equals("今天")) {
                int end = 0;
                if (list.size() - i > 6) {
                    end = i + 7;
                } else {
                    end = list.size();
                }
                mCurrentStartPosition = i;
                Log.d("startDate", "mCurrentStartPosition" + mCurrentStartPosition);
                // subList is a view backed by the full list, not a copy.
                return list.subList(i, end);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Finds the entry whose date equals the zero-padded "MM.dd" form of month and day, for example
     * month 3 and day 5 give "03.05", and returns up to seven entries from there. The padding
     * matches the "MM.dd" format used by selectDayChange. If nothing matches, it returns an empty
     * list.
     */
    private List<DaysInfoBO> checkSelect(List<DaysInfoBO> list, int month, int days) {
        String monthStr;
        String dayStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = String.valueOf(month);
        }
        if (days < 10) {
            dayStr = "0" + days;
        } else {
            dayStr = String.valueOf(days);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDate().equals(monthStr + "." + dayStr)) {
                int end = 0;
                if (list.size() - i > 6) {
                    end = i + 7;
                } else {
                    end = list.size();
                }
                mCurrentStartPosition = i;
                return list.subList(i, end);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Moves the window seven days back. Example: a start of 40 gives entries 33 to 39, and the
     * start becomes 33. When start minus 7 is not above 0 (a start of 7 or less), the start resets
     * to 0 and entries 0 to 6 are returned, which needs at least seven entries.
     */
    private List<DaysInfoBO> checkLeftDate() {
        if (mCurrentStartPosition - 7 > 0) {
            int left = mCurrentStartPosition - 7;
            int end = mCurrentStartPosition;
            mCurrentStartPosition = left;
            return mListDaysInfoBO.subList(left, end);
        }
        mCurrentStartPosition = 0;
        return mListDaysInfoBO.subList(0, 7);
    }

    /**
     * Moves the window seven days forward. Example with 90 entries: a start of 80 moves to 87 and
     * returns 87 to 89. A start of 87 gives 94, which is not below 90, so the start stays at 87
     * and the same tail is returned again.
     */
    private List<DaysInfoBO> checkRightDate() {
        int right = mCurrentStartPosition + 7;
        if (right >= mListDaysInfoBO.size()) {
            return mListDaysInfoBO.subList(mCurrentStartPosition, mListDaysInfoBO.size());
        } else {
            mCurrentStartPosition = right;
            int rightM = mCurrentStartPosition + 7;
            if (rightM > mListDaysInfoBO.size()) {
                return mListDaysInfoBO.subList(mCurrentStartPosition, mListDaysInfoBO.size());
            } else {
                return mListDaysInfoBO.subList(mCurrentStartPosition, rightM);
            }
        }
    }


    /**
     * Opens a bottom popup month calendar with a seven-column weekday header and a seven-column
     * day grid. Picking a day closes the popup and rebuilds the strip around that day.
     */
    private void showDateDialog() {
        currentYears = DateUtils.getCurrentYear();
        currentMonth = DateUtils.getCurrentMonth();
        PopupWindow popupWindow = new PopupWindow();
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_week_couse_select_date, null, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(DPUtils.dip2px(getContext(), 358));
        popupWindow.showAtLocation(databing.rvCouse, Gravity.BOTTOM, 0, 0);
        TextView tvTitle = popupView.findViewById(R.id.tvTitle);
        tvTitle.setText(currentYears + "年" + currentMonth + "月");
        ImageView ivLeftMonth = popupView.findViewById(R.id.iv_to_left_m);
        ImageView ivRightMonth = popupView.findViewById(R.id.iv_to_right_m);
        // Month arrows act only when OnCLickUtils.isClick() returns true. Going left from January
        // moves to December of the year before, and going right from December moves to January of
        // the year after; both then redraw the grid.
        ivLeftMonth.setOnClickListener(view -> {
            if (OnCLickUtils.isClick()) {
                if (currentMonth == 1) {
                    currentMonth = 12;
                    currentYears = currentYears - 1;
                } else {
                    currentMonth = currentMonth - 1;
                }
                tvTitle.setText(currentYears + "年" + currentMonth + "月");
                getDateList();
            }
        });

        ivRightMonth.setOnClickListener(view -> {
            if (OnCLickUtils.isClick()) {
                if (currentMonth == 12) {
                    currentMonth = 1;
                    currentYears = currentYears + 1;
                } else {
                    currentMonth = currentMonth + 1;
                }
                tvTitle.setText(currentYears + "年" + currentMonth + "月");
                getDateList();
            }
        });

        RecyclerView rvWeek = popupView.findViewById(R.id.rv_week);
        // The header grid cannot scroll in either direction.
        rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvWeek.setNestedScrollingEnabled(false);
        SelectDateDailogWeekAdapter selectDateDailogWeekAdapter = new SelectDateDailogWeekAdapter();
        rvWeek.setAdapter(selectDateDailogWeekAdapter);
        selectDateDailogWeekAdapter.update(DateUtils.createWeekSingle());

        RecyclerView rvDays = popupView.findViewById(R.id.rv_days);
        rvDays.setLayoutManager(new GridLayoutManager(getContext(), 7));
        selectDateDialogWekkDaysAdapter = new SelectDateDialogWekkDaysAdapter();
        // Preselects the day currently chosen in the strip, when the strip adapter has a
        // selection.
        if (homeGroupCouseDateAdapter.getSelect() != null) {
            selectDateDialogWekkDaysAdapter.setSelectData(homeGroupCouseDateAdapter.getSelect().getDate());
        }
        rvDays.setAdapter(selectDateDialogWekkDaysAdapter);
        // dismiss runs before selectDayChange, so the dismiss listener has already set the day
        // adapter to null when the strip is rebuilt.
        selectDateDialogWekkDaysAdapter.setDateSelectInterface((year, month, day) -> {
            popupWindow.dismiss();
            selectDayChange(year, month, day);
        });
        // Dismissing in any way frees the day adapter and restores the background level that the
        // 0.55 call below set.
        popupWindow.setOnDismissListener(() -> {
            selectDateDialogWekkDaysAdapter.clear();
            selectDateDialogWekkDaysAdapter = null;
            darkenBackground(1.0f);
        });
        getDateList();
        darkenBackground(0.55f);
    }


    /**
     * Loads the grid for currentYears and currentMonth, along with the month before it; for month
     * 1, the month before is December of the year before.
     */
    private void getDateList() {
        List<Date> previousList;
        if (currentMonth > 1) {
            previousList = DateUtils.getDayListOfYearMonth(currentYears, currentMonth - 1);
        } else {
            previousList = DateUtils.getDayListOfYearMonth(currentYears - 1, 12);
        }
        List<Date> listOfYearMonth = DateUtils.getDayListOfYearMonth(currentYears, currentMonth);
        setGroupCourseDate(listOfYearMonth, previousList);
    }

    /**
     * Maps both months to DaysInfoBO with a "dd" date. The zip pads the front of the current month
     * with the previous month's last days, then hands the year, month and list to the popup's day
     * adapter. The input lists are cleared after use.
     */
    private void setGroupCourseDate(List<Date> dateList, List<Date> previousMonthList) {
        Observable<List<DaysInfoBO>> ovservableCurrent = Observable.fromIterable(dateList).map(new Function<Date, DaysInfoBO>() {
                    @Override
                    public DaysInfoBO apply(@NonNull Date date) throws Throwable {
                        return DaysInfoBO
                                .builder()
                                .week(DateUtils.getWeekStr(date))
                                .date(DateUtils.time2Str(date.getTime(), "dd"))
                                .build();
                    }
                }).toList().toObservable();
        Observable<List<DaysInfoBO>> ovservablePrivious = Observable.fromIterable(previousMonthList).map(new Function<Date, DaysInfoBO>() {
            @Override
            public DaysInfoBO apply(@NonNull Date date) throws Throwable {
                return DaysInfoBO
                        .builder()
                        .week(DateUtils.getWeekStr(date))
                        .date(DateUtils.time2Str(date.getTime(), "dd"))
                        .build();
            }
        }).toList().toObservable();

        Observable.zip(ovservableCurrent, ovservablePrivious, new BiFunction<List<DaysInfoBO>, List<DaysInfoBO>, List<DaysInfoBO>>() {
                    @Override
                    public List<DaysInfoBO> apply(List<DaysInfoBO> list, List<DaysInfoBO> list2) throws Throwable {
                        // Pad the front with the previous month's last days so the first day lines up with its weekday
                        int weekcurrent = DateUtils.date2Week(dateList.get(0)) - 1;
                        for (int i = 0; i < weekcurrent; i++) {
                            list.add(0, list2.get(list2.size() - i - 1));
                        }
                        return list;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> selectDateDialogWekkDaysAdapter.updateY(currentYears, currentMonth))
                .doOnNext(list -> {
                    selectDateDialogWekkDaysAdapter.update(list);
                }).doOnNext(list3 -> {
                    dateList.clear();
                    previousMonthList.clear();
                }).subscribe(new EmptyObserver<>());
    }

    /**
     * Rebuilds a multi-month strip around the picked month (the month before, the picked month
     * and the month after), and centres the window on the picked day through checkSelect. The
     * second argument of update is passed as 0.
     */
    private void selectDayChange(int year, int month, int day) {
        // The list is copied into a new ArrayList before the other two months are added to it.
        // December and January wrap into the next and the previous year.
        List<Date> dayListOfMonth = new ArrayList<>(DateUtils.getDayListOfMonth(year, month));
        dayListOfMonth.addAll(month == 12 ? DateUtils.getDayListOfMonth(year + 1, 1) : DateUtils.getDayListOfMonth(year, month + 1));
        dayListOfMonth.addAll(0, month == 1 ? DateUtils.getDayListOfMonth(year - 1, 12) : DateUtils.getDayListOfMonth(year, month - 1));
        Observable.fromIterable(dayListOfMonth).map(new Function<Date, DaysInfoBO>() {
                    @Override
                    public DaysInfoBO apply(@NonNull Date date) throws Throwable {
                        return DaysInfoBO
                                .builder()
                                .week(DateUtils.getWeekStr(date))
                                .date(DateUtils.time2Str(date.getTime(), "MM.dd"))
                                .build();
                    }
                }).toList().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mListDaysInfoBO -> this.mListDaysInfoBO = mListDaysInfoBO)
                .doOnNext(list -> {
                    homeGroupCouseDateAdapter.setTotalWidth(databing.rvDate.getWidth());
                })
                .doOnNext(list -> {
                    homeGroupCouseDateAdapter.update(checkSelect(list, month, day),0);
                }).doOnNext(list -> getCouseList())
                .doOnNext(list1 -> dayListOfMonth.clear())
                .subscribe(new EmptyObserver<>());
    }


    /**
     * Loads courses for the strip's selected date, or for an empty date string when nothing is
     * selected, at the current store. The free private course call is used only when rb_coach is
     * checked and private_type is 2; all other cases call recommendCouse with mCurrentCouseType.
     * Both paths set their own adapter, fill it, and then show the list or the no-data view; an
     * error also shows the no-data view.
     */
    private void getCouseList() {
        if (storeItemModel == null) {
            return;
        }
        if (databing.rbCoach.isChecked() && storeItemModel.getPrivate_type()==2){
            subCouseController.freePrivateCouse(homeGroupCouseDateAdapter.getSelect() != null ? homeGroupCouseDateAdapter.getSelect().getDate() : "", storeItemModel.getUuid())
                    .compose(bindToLife())
                    .doOnNext(list -> databing.rvCouse.setAdapter(freeModelPirvateCoachCouseAdapter))
                    .doOnNext(list -> {
                        freeModelPirvateCoachCouseAdapter.update(list);
                    }).doOnNext(list -> {
                        if (list.isEmpty()) {
                            setNotView();
                        } else {
                            databing.llNotData.setVisibility(View.GONE);
                            databing.smView.setVisibility(View.VISIBLE);
                            // The list is marked as having no more data, so any load-more action
                            // stays inactive.
                            databing.smView.setNoMoreData(true);
                        }
                    }).doOnError(e -> {
                        setNotView();
                    })
                    .subscribe(new EmptyObserver<>());

        }else {
            subCouseController.recommendCouse(homeGroupCouseDateAdapter.getSelect() != null ? homeGroupCouseDateAdapter.getSelect().getDate() : "", mCurrentCouseType, storeItemModel.getUuid())
                    .compose(bindToLife())
                    .doOnNext(list -> databing.rvCouse.setAdapter(homeGroupRecommendCouseAdapter))
                    .doOnNext(list -> {
                        homeGroupRecommendCouseAdapter.udateList(list);
                    }).doOnNext(list -> {
                        if (list.isEmpty()) {
                            setNotView();
                        } else {
                            databing.llNotData.setVisibility(View.GONE);
                            databing.smView.setVisibility(View.VISIBLE);
                            databing.smView.setNoMoreData(true);
                        }
                    }).doOnError(e -> {
                        setNotView();
                    })
                    .subscribe(new EmptyObserver<>());
        }

    }

    /**
     * Shows the no-courses message and hides the course list container.
     */
    private void setNotView() {
        showNotListData("暂无课程");
        databing.smView.setVisibility(View.GONE);
    }


    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent event) {
        // Only events sent from home, or of type 0 or 1, replace the store and reload the courses.
        if (event.isFromHomeSend() || event.getType() == 0 || event.getType() == 1) {
            storeItemModel = event.getStoreItemModel();
            getCouseList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NavigationActionEvent event) {
        // For navigation type 2, the event object must be an Integer index of a RadioButton child
        // of rgView. Checking that button fires the radio listener, which sets the title and type
        // and reloads.
        if (2 == event.getNavigationType()) {
            int index = (int) event.getObject();
            RadioButton radioButton = (RadioButton) databing.rgView.getChildAt(index);
            radioButton.setChecked(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again.
        if (!hidden) {
            getCouseList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The strip is built only on the first visible call, while the strip adapter is still
        // empty; later calls keep the current strip and window.
        if (isVisibleToUser && homeGroupCouseDateAdapter.getItemCount()==0) {
            setGroupCourseDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // subCouseController is null until initData runs, so this skips the reload before setup.
        if (subCouseController!=null){
            getCouseList();
        }
    }
}
