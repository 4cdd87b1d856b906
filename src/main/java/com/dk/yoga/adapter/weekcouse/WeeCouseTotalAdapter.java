/*
 * Hosts the whole weekly timetable as a single list item that holds three nested, non-scrolling
 * lists: time slots down the left, seven day headers across the top and a seven-column grid of
 * lessons. The week shown is an offset held by the adapter. The previous and next buttons shift
 * it, rebuild the day list and notify WeekLinerface, so the caller can load new lessons and pass
 * them to updateCouse. The nested lists and button handlers are set up only on the first bind and
 * reused afterwards.
 */
package com.dk.yoga.adapter.weekcouse;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterWeekCouseTotalBinding;
import com.dk.yoga.model.WeekSchedulesModel;
import com.dk.yoga.util.DateUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 课表周 总的view
 */
public class WeeCouseTotalAdapter extends BaseAdapter<String, AdapterWeekCouseTotalBinding> {

    /**
     * 左边时间段
     */
    private WeekCouseTimeAdapter weekCouseTimeAdapter;
    /**
     * 顶部 日期段
     */
    private WeekCouseDateAdapter weekCouseDateAdapter;
    /**
     * 课程内容
     */
    private WeekCouseContentAdapter weekCouseContentAdapter;
    /**
     * Week offset passed to DateUtils.getWeekDate. It starts at 0 and moves by one per button tap.
     */
    private int currentDatePosition = 0;

    private List<DaysInfoBO> mCurrentDate;

    private WeekLinerface weekLinerface;

    public void setWeekLinerface(WeekLinerface weekLinerface) {
        this.weekLinerface = weekLinerface;
    }

    public WeeCouseTotalAdapter() {
        // The week list is filled synchronously, so mCurrentDate is ready right after
        // construction.
        getCurrentWeek();

        getTimeList();

        getCouseContent();
    }

    public void updateTime(List<String> list) {
        weekCouseTimeAdapter.update(list);
    }

    private boolean notCouse = false;
    /**
     * The list must not be null. An empty list switches the item to the no-data view, and the full
     * notify rebinds the outer item so that toggle is applied.
     */
    public void updateCouse(List<WeekSchedulesModel.WeekScheduleItemCouse> list) {
        weekCouseContentAdapter.update(list);
        notCouse = list.isEmpty();

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterWeekCouseTotalBinding> holder, int position) {
        AdapterWeekCouseTotalBinding databing = holder.vdb;
        if (notCouse){
            databing.llNotData.setVisibility(View.VISIBLE);
            databing.llContentView.setVisibility(View.GONE);
        }else {
            databing.llNotData.setVisibility(View.GONE);
            databing.llContentView.setVisibility(View.VISIBLE);
        }
        // A non-null date adapter marks that the nested lists are already wired. Later binds
        // therefore only update the no-data toggle and skip rebuilding adapters and listeners.
        if (weekCouseDateAdapter != null){
            return;
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        databing.rvTime.setLayoutManager(linearLayoutManager);
        databing.rvTime.setNestedScrollingEnabled(false);
        databing.rvTime.setFocusable(false);

        // Seven columns, one per day, with scrolling turned off in both directions so the grid
        // lays out all its cells instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 7){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        databing.rvDate.setLayoutManager(gridLayoutManager);
        databing.rvDate.setNestedScrollingEnabled(false);
        databing.rvDate.setFocusable(false);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(holder.itemView.getContext(), 7){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        databing.rvCouseTab.setLayoutManager(gridLayoutManager2);
        databing.rvCouseTab.setNestedScrollingEnabled(false);
        databing.rvCouseTab.setFocusable(false);

        weekCouseDateAdapter = new WeekCouseDateAdapter();

        databing.tvLastWeek.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                currentDatePosition--;
                getCurrentWeek();
                weekCouseDateAdapter.update(mCurrentDate);
                // The range label is refreshed shortly after the week list has been replaced.
                databing.tvLastWeek.postDelayed(()->{
                    setTimeInterval(mCurrentDate,databing);
                },150);
                // WeekLinerface must be set before either button is tapped. It is called after the
                // offset and day headers have already moved.
                weekLinerface.previousWeek();
            }
        });

        databing.tvNextWeek.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Mirrors the previous-week handler, with the offset moved forward by one.
                currentDatePosition++;
                getCurrentWeek();
                weekCouseDateAdapter.update(mCurrentDate);
                databing.tvLastWeek.postDelayed(()->{
                    setTimeInterval(mCurrentDate,databing);
                },150);
                weekLinerface.nextWeek();
            }
        });


        databing.rvTime.setAdapter(weekCouseTimeAdapter);
        databing.rvDate.setAdapter(weekCouseDateAdapter);
        databing.rvCouseTab.setAdapter(weekCouseContentAdapter);

        // The label and date headers are filled from the week computed in the constructor, so the
        // first bind needs no button tap.
        setTimeInterval(mCurrentDate,databing);
        weekCouseDateAdapter.update(mCurrentDate);
    }

    private void setTimeInterval(List<DaysInfoBO> list, AdapterWeekCouseTotalBinding databing) {
        // Joins the first and last day with " 至 " and turns the month marker into a dash, so
        // "03月04 至 03月10" becomes "03-04 至 03-10". The list must hold at least one day.
        String time = list.get(0).getDate() + " 至 " +  list.get(list.size() - 1).getDate();
        databing.tvTimeInterval.setText(time.replace("月", "-"));
    }


    private void getCurrentWeek() {
        // Each date of the offset week becomes a DaysInfoBO holding its weekday text and an
        // "MM月dd" date string, which setTimeInterval later reformats.
        mCurrentDate = Observable.fromIterable(DateUtils.getWeekDate(currentDatePosition))
                .map(date -> DaysInfoBO.builder().week(DateUtils.getWeekAllStr(date)).date(DateUtils.time2Str(date.getTime(), "MM月dd")).build())
                .toList()
                .blockingGet();
    }


    private void getTimeList() {
        weekCouseTimeAdapter = new WeekCouseTimeAdapter();
    }

    private void getCouseContent() {
        weekCouseContentAdapter = new WeekCouseContentAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_week_couse_total;
    }

    public interface WeekLinerface{
        void previousWeek();

        void nextWeek();
    }
}
