/*
 * Builds the left column of the weekly timetable. Each string is a time label, and each row's
 * height is set by position so the column lines up with the date header and the course cells.
 */
package com.dk.yoga.adapter.weekcouse;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterWeekCouseTimeBinding;
import com.dk.yoga.util.DPUtils;

/**
 * 课表周 左边时间段
 */
public class WeekCouseTimeAdapter extends BaseAdapter<String, AdapterWeekCouseTimeBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterWeekCouseTimeBinding> holder, int position) {
        holder.vdb.tvTime.setText(data.get(position));
        // 第一行"时间"与顶部日期同高50dp，其余行与课程格子同高94dp
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // dip2px converts dp to pixels for the screen density. For example, 94 dp at density 3
        // gives about 282 px.
        layoutParams.height = DPUtils.dip2px(holder.itemView.getContext(), position == 0 ? 50 : 94);
        // The height is set again on every bind. A recycled holder that once showed position 0
        // therefore does not keep its 50 dp height at another position.
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_week_couse_time;
    }
}
