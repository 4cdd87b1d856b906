/*
 * Lists city names and marks one selected row with a check icon and red text. The selected index
 * starts at the constructor argument and moves to whichever row is tapped. The whole list is then
 * redrawn, and the SelectInterface, which must be set beforehand, receives the tapped city name
 * and its index.
 */
package com.dk.yoga.adapter.stores;

import android.graphics.Color;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterSelectCityBinding;

public class StoresSelectCityAdapter extends BaseAdapter<String, AdapterSelectCityBinding> {

    /**
     * Holds the selected index and is separate from the onBindViewHolder parameter that shadows
     * it; an index outside the list, such as -1, leaves every row unselected.
     */
    private int position;

    public StoresSelectCityAdapter(int position){
        this.position=position;
    }

    private SelectInterface selectInterface;

    public void setSelectInterface(SelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_city;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSelectCityBinding> holder, int position) {
        holder.vdb.ivSelectState.setVisibility(position == this.position ? View.VISIBLE : View.GONE);
        if (this.position==position){
            holder.vdb.tvCityName.setTextColor(Color.parseColor("#FFF55566"));

        }else {
            holder.vdb.tvCityName.setTextColor(Color.parseColor("#1E1E26"));

        }
        holder.vdb.tvCityName.setText(data.get(position));

        holder.itemView.setOnClickListener(v -> {
            this.position=position;
            // Rebinds every row so the old selection loses its icon and color at the same time as
            // the new one gains them.
            notifyDataSetChanged();
            selectInterface.itemSelect(data.get(position),position);
        });


    }

    public interface SelectInterface {
        void itemSelect(String type, int position);
    }
}
