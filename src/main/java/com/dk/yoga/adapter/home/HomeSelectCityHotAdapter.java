/*
 * Shows the hot city names from BaseAdapter's data list and handles a tap on one of them. A tap
 * passes the name to the registered CitySelectInterface, stores it through MMKVManager and posts a
 * LocaltionChangeEvent(true) on the default EventBus so subscribers can react.
 * setCitySelectInterface has to be called before the first tap, because the click handler calls
 * the callback directly.
 */
package com.dk.yoga.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterSelectHotCityBinding;
import com.dk.yoga.event.LocaltionChangeEvent;
import com.dk.yoga.model.AllCityModel;
import com.dk.yoga.util.MMKVManager;

import org.greenrobot.eventbus.EventBus;

public class HomeSelectCityHotAdapter extends BaseAdapter<AllCityModel, AdapterSelectHotCityBinding> {


    private CitySelectInterface citySelectInterface;

    public void setCitySelectInterface(CitySelectInterface citySelectInterface) {
        this.citySelectInterface = citySelectInterface;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_hot_city;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterSelectHotCityBinding> holder, final int position) {
        holder.vdb.tvCityName.setText(data.get(position).getName());
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                // The position is fixed when the row is bound. The callback runs first, then the
                // city is saved, then the event is posted, so subscribers can already read the
                // stored city.
                citySelectInterface.onClickItem(data.get(position).getName());
                //保存选中的城市
                MMKVManager.changeLocationCity(data.get(position).getName());
                EventBus.getDefault().post(new LocaltionChangeEvent(true));
            }
        });

    }

    public interface CitySelectInterface{
        void onClickItem(String city);
    }
}
