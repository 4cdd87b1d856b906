/*
 * Shows a seven-day timetable for the currently selected store, using a time column, a weekday
 * date header and a seven-column grid of course cells. getCurrentWeek builds the day labels for
 * the week at offset currentDatePosition, fills the header and the date range, then calls
 * getCouseList. getCouseList fetches that week's schedules for storeItemModel and fills the time
 * column and course grid, or shows the empty view on error. A refresh is triggered on resume, when
 * the fragment is unhidden, by the previous/next buttons, and (course data only) when a
 * StoresSelectEvent arrives; a non-null subCouseController marks that initData has already run.
 */
package com.dk.yoga.fragment.couse.group;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.weekcouse.WeekCouseContentAdapter;
import com.dk.yoga.adapter.weekcouse.WeekCouseDateAdapter;
import com.dk.yoga.adapter.weekcouse.WeekCouseTimeAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentScheduleWeekBinding;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.WeekSchedulesModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleWeekFragment extends BaseFragment<FragmentScheduleWeekBinding> {

    private WeekCouseDateAdapter weekCouseDateAdapter;
    private WeekCouseContentAdapter weekCouseContentAdapter;
    private SubCouseController subCouseController;

    private WeekCouseTimeAdapter weekCouseTimeAdapter;

    /**
     * Week offset from the current week: 0 is this week, -1 the previous one. It is not bounded,
     * and the same value goes to both DateUtils.getWeekDate and weekSchedules, so the header and
     * the data always describe the same week.
     */
    private int currentDatePosition = 0;

    private StoreItemModel storeItemModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_week;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }


    @Override
    protected void initView() {


        // The list cannot scroll vertically, and nested scrolling is off, so the time rows only
        // move with their containing layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvTime.setLayoutManager(linearLayoutManager);
        databing.rvTime.setNestedScrollingEnabled(false);
        databing.rvTime.setFocusable(false);
        // Seven columns, one per weekday. The grid takes neither scroll direction, so the header
        // stays aligned above the course grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        databing.rvDate.setLayoutManager(layoutManager);
        databing.rvDate.setNestedScrollingEnabled(false);
        databing.rvDate.setFocusable(false);


        // The course grid fills items in order, seven per row, so the flat list built in
        // checkCouse lines up by weekday only if each time slot holds one entry per day.
        GridLayoutManager layoutContent = new GridLayoutManager(getContext(), 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        databing.rvCouseTab.setLayoutManager(layoutContent);
        databing.rvCouseTab.setNestedScrollingEnabled(false);
        databing.rvCouseTab.setFocusable(false);


        weekCouseDateAdapter = new WeekCouseDateAdapter();
        weekCouseContentAdapter = new WeekCouseContentAdapter();
        weekCouseTimeAdapter = new WeekCouseTimeAdapter();


        databing.rvCouseTab.setAdapter(weekCouseContentAdapter);
        databing.rvTime.setAdapter(weekCouseTimeAdapter);
        databing.rvDate.setAdapter(weekCouseDateAdapter);

    }

    @Override
    protected void onClick() {
        databing.tvLastWeek.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Only the offset changes here; getCurrentWeek recomputes the dates and refetches
                // from it.
                currentDatePosition--;
                getCurrentWeek();
            }
        });
        databing.tvNextWeek.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                currentDatePosition++;
                getCurrentWeek();

            }
        });
    }

    @Override
    protected void initData() {
        subCouseController = new SubCouseController();
        // May be null, in which case getCouseList does nothing until a StoresSelectEvent supplies
        // a store.
        storeItemModel = MMKVManager.getRecommendStores();
    }


    /**
     * Kept in a field so the delayed setTimeInterval reads the most recently built week.
     */
    private List<DaysInfoBO> mCurrentDate;

    private void setTimeInterval(List<DaysInfoBO> mCurrentDate) {
        // Takes the first and last day labels, e.g. "03月04" and "03月10", and turns them into
        // "03-04 至 03-10". An empty list would throw here.
        String timeInterval = (mCurrentDate.get(0).getDate() + " 至 " +
                mCurrentDate.get(mCurrentDate.size() - 1).getDate()).replace("月", "-");

        databing.tvTimeInterval.setText(timeInterval);


    }

    private void getCurrentWeek() {
        // Each date of the week is mapped to a weekday label and an "MM月dd" label, then collected
        // into one list. The work is subscribed on io, and the doOnNext steps run in order on the
        // main thread.
        List<Date> currentDate = DateUtils.getWeekDate(currentDatePosition);
        Observable.fromIterable(currentDate)
                .map(itemDate -> {
                    return DaysInfoBO.builder()
                            .week(DateUtils.getWeekAllStr(itemDate))

                            .date(DateUtils.time2Str(itemDate.getTime(), "MM月dd"))
                            .build();
                })
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mCurrentDate -> {
                    this.mCurrentDate = mCurrentDate;
                })
                .doOnNext(mCurrentDate -> {
                    weekCouseDateAdapter.update(mCurrentDate);
                })
                .doOnNext(mCurrentDate -> {


                    // The range text is set 150 ms later by a post on a view. It reads the field
                    // rather than the lambda argument, so quick repeated clicks show the latest
                    // week.
                    databing.tvLastWeek.postDelayed(() -> {
                        setTimeInterval(this.mCurrentDate);
                    }, 150);
                })
                .doOnNext(mCurrentDate -> {
                    // Runs after the header is updated, using the same currentDatePosition.
                    getCouseList();
                })
                .subscribe(new EmptyObserver<>());

    }


    private void getCouseList() {
        // Without a store there is no request, and the grids keep their previous content.
        if (storeItemModel == null) {
            return;
        }
        showLoadingDialog();
        // The first two doOnNext steps come before observeOn, so they may run off the main thread;
        // getCouseTime and checkCouse therefore post their view updates.
        subCouseController.weekSchedules(currentDatePosition, storeItemModel.getUuid())
                .doOnNext(weekSchedulesModel -> {
                    getCouseTime(weekSchedulesModel.getSchedules());
                })
                .doOnNext(weekSchedulesModel -> {


                    checkCouse(weekSchedulesModel.getSchedules());

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(weekSchedulesModel -> {
                    dismmisLoadingDialog();
                })
                .doOnError(e -> dismmisLoadingDialog())
                .doOnError(e -> checkCouse(null))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Builds the time column: the header "时间" first, then one time per schedule row. A null list
     * leaves only the header.
     */
    private void getCouseTime(List<WeekSchedulesModel.WeekScheduleItem> schedules) {
        if (schedules == null) {
            databing.rvTime.post(() -> weekCouseTimeAdapter.update(Arrays.asList("时间")));
            return;
        }
        List<String> couseList = new ArrayList<>();
        for (WeekSchedulesModel.WeekScheduleItem weekSchedulesModel : schedules) {
            couseList.add(weekSchedulesModel.getTime());
        }
        couseList.add(0, "时间");
        databing.rvTime.post(() -> weekCouseTimeAdapter.update(couseList));

    }

    private void checkCouse(List<WeekSchedulesModel.WeekScheduleItem> schedules) {
        if (schedules == null) {

            databing.rvCouseTab.post(() -> {
                // An empty list clears the grid before the no-data view replaces the content.
                weekCouseContentAdapter.update(Arrays.asList(new WeekSchedulesModel.WeekScheduleItemCouse[0]));
                databing.llNotData.setVisibility(View.VISIBLE);
                databing.llContentView.setVisibility(View.GONE);
            });

        } else {
            List<WeekSchedulesModel.WeekScheduleItemCouse> couseList = new ArrayList<>();
            for (WeekSchedulesModel.WeekScheduleItem scheduleItem : schedules) {
                // Flattens row by row, taking each time slot's courses in their given order. A
                // null course list would throw.
                for (WeekSchedulesModel.WeekScheduleItemCouse itemCouse : scheduleItem.getCourse()) {
                    couseList.add(itemCouse);
                }

            }
            databing.rvCouseTab.post(() -> {
                databing.llNotData.setVisibility(View.GONE);
                databing.llContentView.setVisibility(View.VISIBLE);
                weekCouseContentAdapter.update(couseList);
            });

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent itemModelMap) {
        // Only events from the home screen, or of type 0 or 1, change the store. The controller
        // check skips the fetch when the event arrives before initData.
        if (itemModelMap.isFromHomeSend() || itemModelMap.getType() == 0 || itemModelMap.getType() == 1) {
            storeItemModel = itemModelMap.getStoreItemModel();
            if (subCouseController != null) {
                getCouseList();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (subCouseController != null) {
            getCurrentWeek();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The parent shows and hides this fragment when tabs change, so showing it reloads the
        // week.
        if (!hidden) {
            if (subCouseController != null) {
                getCurrentWeek();
            }
        }
    }


}
