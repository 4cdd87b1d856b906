/*
 * Renders the day cells of a date picker grid. Cells whose day number runs too far ahead of their
 * position are greyed and disabled, and today and the selected day are highlighted. The selection
 * is kept as a "month.day" string without leading zeros: setSelectData normalises input to that
 * form, and a tap rewrites it, redraws every cell and reports year, month and day through
 * DateSelectInterface. updateY must be called first so the month and year used for matching and
 * for the callback are set.
 */
package com.dk.yoga.adapter.weekcouse;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.databinding.AdapterDateDialogWeekDaysBinding;
import com.dk.yoga.util.DateUtils;

import java.util.List;

public class SelectDateDialogWekkDaysAdapter extends BaseAdapter<DaysInfoBO, AdapterDateDialogWeekDaysBinding> {
    private String selectData = "";

    private DateSelectInterface dateSelectInterface;

    public SelectDateDialogWekkDaysAdapter() {

    }

    public void setDateSelectInterface(DateSelectInterface dateSelectInterface) {
        this.dateSelectInterface = dateSelectInterface;
    }


    @Override
    public void update(List<DaysInfoBO> list) {
        super.update(list);
    }

    /**
     * A non-empty value must have at least two dot-separated fields. "03.07" becomes "3.7", the
     * same form onBindViewHolder builds from the integer month and day, while "10.20" stays
     * unchanged.
     */
    public void setSelectData(String date) {
        this.selectData = date;
        if (!TextUtils.isEmpty(selectData)) {
            String[] s = selectData.split("\\.");

            // strip a single leading zero from month and day
            String stringY = s[0];
            String stringD = s[1];
            if (stringY.length() > 1 && TextUtils.equals(String.valueOf(stringY.charAt(0)), "0")) {
                stringY = stringY.substring(1);
            }
            if (stringD.length() > 1 && TextUtils.equals(String.valueOf(stringD.charAt(0)), "0")) {
                stringD = stringD.substring(1);
            }

            selectData = stringY + "." + stringD;
        }
    }


    /**
     * Today's day and month are read once, when the adapter is created, and are not refreshed
     * later.
     */
    private int dayDate = DateUtils.getCurrentDay();
    private int mCurrentY = DateUtils.getCurrentMonth();

    private int mYear, month;

    public void updateY(int year, int month) {
        this.month = month;
        this.mYear = year;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterDateDialogWeekDaysBinding> holder, int position) {
        int day = Integer.valueOf(data.get(position).getDate());
        // The gap between day number and grid position decides whether a cell is usable. Day 30 at
        // position 0 gives 30 and is disabled, while day 6 at position 5 gives 1 and stays
        // enabled.
        int rang = day - position;
        if (rang > 2) {
            holder.itemView.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
        }

        // Today's cell gets the start background even when it is not selected, and the end
        // background once it is selected. In every branch a disabled cell falls back to white with
        // grey text.
        if (dayDate == day && month == mCurrentY) {
            if (rang > 2) {
                holder.itemView.setBackgroundResource(R.color.white);
                holder.vdb.tvDays.setTextColor(Color.parseColor("#CCCCCC"));
            } else {
                if (TextUtils.equals(selectData, month + "." + day)) {
                    holder.itemView.setBackgroundResource(R.drawable.shape_select_date_end_bg);
                    holder.vdb.tvDays.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.shape_select_date_start_bg);
                    holder.vdb.tvDays.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        } else {
            if (TextUtils.equals(selectData, month + "." + day)) {
                if (rang > 2) {
                    holder.itemView.setBackgroundResource(R.color.white);
                    holder.vdb.tvDays.setTextColor(Color.parseColor("#CCCCCC"));
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.shape_select_date_end_bg);
                    holder.vdb.tvDays.setTextColor(Color.parseColor("#ffffff"));
                }

            } else {
                if (rang > 2){
                    holder.vdb.tvDays.setTextColor(Color.parseColor("#CCCCCC"));
                }else {
                    holder.vdb.tvDays.setTextColor(Color.parseColor("#333333"));
                }
                holder.itemView.setBackgroundResource(R.color.white);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection string is stored before the full redraw, so the old highlight is
                // cleared and the new one drawn in one pass. The listener must be set before any
                // tap.
                selectData = month + "." + day;
                notifyDataSetChanged();
                dateSelectInterface.onItem(mYear, month, day);
            }
        });
        holder.vdb.tvDays.setText(day + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_date_dialog_week_days;
    }

    public interface DateSelectInterface {
        void onItem(int year, int month, int day);
    }
}
