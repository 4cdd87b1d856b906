/*
 * Fills each cell of a row of week labels with one string from the list, with no click handling.
 */
package com.dk.yoga.adapter.weekcouse;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterSelectDateWeekBinding;

public class SelectDateDailogWeekAdapter extends BaseAdapter<String, AdapterSelectDateWeekBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSelectDateWeekBinding> holder, int position) {
        holder.vdb.tvWeek.setText(data.get(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_date_week;
    }
}
