/*
 * Shows the week header of the timetable: each DaysInfoBO becomes a row with its weekday and date
 * text. The list comes in through BaseAdapter's update or addMore.
 */
package com.dk.yoga.adapter.weekcouse;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.databinding.AdapterWeekCouseDateBinding;

/**
 * 课表周 顶部日期
 */
public class WeekCouseDateAdapter extends BaseAdapter<DaysInfoBO, AdapterWeekCouseDateBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterWeekCouseDateBinding> holder, int position) {
        // position is always below getItemCount, so data is non-null here and the index is in
        // range.
        holder.vdb.tvWeek.setText(data.get(position).getWeek());
        holder.vdb.tvDate.setText(data.get(position).getDate());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_week_couse_date;
    }
}
