/*
 * Shows a coach's time slots, greys out and disables slots whose is_work flag is 0, and lets the
 * user pick one of the rest. The chosen position is kept in selectPosition. A tap first reports
 * the slot's time string to the OnItemClick listener, then records the position and rebinds every
 * row so that only that slot carries the selected colours.
 */
package com.dk.yoga.adapter.couse.privates;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterSelectCouseTimeBinding;
import com.dk.yoga.model.CoachRestModel;

public class SelectCouseTimeAdapter extends BaseAdapter<CoachRestModel, AdapterSelectCouseTimeBinding> {
    private OnItemClick onItemClick;
    /**
     * -1 means nothing is selected yet, so no row matches it on the first bind.
     */
    private int selectPosition = -1;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_couse_time;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterSelectCouseTimeBinding> holder, int position) {
        // Slots with is_work 0 are disabled, so their row click does not fire and they cannot
        // become selected. Any other value counts as available.
        if(data.get(position).getIs_work() == 0){
            holder.itemView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            holder.itemView.setEnabled(false);
            holder.vdb.tvTime.setTextColor(Color.parseColor("#8f99a3"));
        }else{
            // Enabled is set back to true here because a recycled holder may have been disabled by
            // an earlier bind.
            holder.itemView.setEnabled(true);
            if(selectPosition == position){
                holder.itemView.setBackgroundColor(Color.parseColor("#6c89fc"));
                holder.vdb.tvTime.setTextColor(Color.parseColor("#ffffff"));
            }else{
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.vdb.tvTime.setTextColor(Color.parseColor("#8f99a3"));
            }
        }
        holder.vdb.tvTime.setText(data.get(position).getTime());
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                // The listener hears the time before the highlight moves, and it must be set
                // before any tap.
                onItemClick.onClick(data.get(position).getTime());
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public interface OnItemClick{
        void onClick(String time);
    }
}
