/*
 * Drives a seat picker where at most one seat is selected at a time. updateList records seat
 * numbers already taken, and onBindViewHolder draws each seat from that set, its status and the
 * current selection. Tapping a seat toggles selectPosition and rebinds every row, and
 * getSelectPosition then returns the chosen item. setCanSelect(false) makes taps do nothing and
 * draws the chosen seat as free.
 */
package com.dk.yoga.adapter.couse.group;

import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterSelectPositionBinding;
import com.dk.yoga.model.SeatInfoModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectPositionAdapter extends BaseAdapter<SeatInfoModel.SeatInfoItem, AdapterSelectPositionBinding> {

    /**
     * Seat numbers taken by existing users, matched against each item's getNum. Duplicates
     * collapse and entries are never removed.
     */
    private Set<Integer> selectSeat = new HashSet<>();
    /**
     * -1 means nothing is selected; otherwise it is an adapter position into data.
     */
    private int selectPosition = -1;
    private boolean isCanSelect = true;

    public SelectPositionAdapter() {
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    /**
     * Only adds to the set and does not refresh, so the change shows on the next rebind. A null
     * list throws.
     */
    public void updateList(List<SeatInfoModel.SeatUserInfoItem> list) {
        for (SeatInfoModel.SeatUserInfoItem item : list) {
            selectSeat.add(item.getSelect_seat());
        }
    }

    /**
     * Valid only while a seat is selected: with selectPosition at -1, data.get throws.
     */
    public SeatInfoModel.SeatInfoItem getSelectPosition() {
        return data.get(selectPosition);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSelectPositionBinding> holder, int position) {
        SeatInfoModel.SeatInfoItem seatInfoItem = data.get(position);
        if (selectSeat.contains(seatInfoItem.getNum())) {
            holder.itemView.setEnabled(false);
            holder.vdb.ivPositionState.setImageResource(R.mipmap.ic_yi_03);
        } else {
            // Only status "1" turns enablement back on. Statuses "2" to "4" disable the view.
            // Seats in selectSeat are always disabled, though the listener below ignores
            // enablement itself.
            switch (seatInfoItem.getStatus()) {
                case "1":
                    holder.itemView.setEnabled(true);
                    holder.vdb.tvPosition.setVisibility(View.VISIBLE);
                    // The chosen mark needs both a matching position and selection turned on, so
                    // turning selection off redraws the chosen seat as free.
                    if (selectPosition == position && isCanSelect) {
                        holder.vdb.ivPositionState.setImageResource(R.mipmap.ic_yi_03);
                    } else {
                        holder.vdb.ivPositionState.setImageResource(R.mipmap.ic_yi_02);
                    }
                    break;
                case "2":
                    holder.itemView.setEnabled(false);
                    holder.vdb.tvPosition.setVisibility(View.INVISIBLE);
                    holder.vdb.ivPositionState.setImageResource(R.color.color_e6);
                    break;
                case "3":
                    holder.itemView.setEnabled(false);
                    holder.vdb.tvPosition.setVisibility(View.VISIBLE);
                    holder.vdb.ivPositionState.setImageResource(R.mipmap.ic_yi_04);
                    break;
                case "4":
                    holder.itemView.setEnabled(false);
                    holder.vdb.ivPositionState.setImageResource(R.mipmap.ic_yi_03);
                    break;
            }
        }
        // Seats are numbered by position starting at 1, not by getNum.
        holder.vdb.tvPosition.setText("" + (position + 1));
        holder.itemView.setOnClickListener(v -> {
            if (!isCanSelect) {
                return;
            }
            // Tapping the selected seat clears it and tapping any other seat moves the selection
            // there. The full refresh redraws both the old seat and the new one.
            if (selectPosition == position) {
                selectPosition = -1;
            } else {
                selectPosition = position;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_position;
    }
}
