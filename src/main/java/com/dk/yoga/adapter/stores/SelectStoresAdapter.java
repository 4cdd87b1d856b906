/*
 * Shows stores to pick from, with image, name, full address and distance. Tapping the info label
 * or the distance opens StoresInfoActivity for that store's uuid. Tapping the row posts a
 * StoresSelectEvent on the default EventBus that carries the store and the selection type. The
 * type set through setIsSelecttype decides whether the tap also saves the store as the default
 * through MMKVManager; type 0, which is also the unset value, does.
 */
package com.dk.yoga.adapter.stores;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterSelectStoresBinding;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;

import org.greenrobot.eventbus.EventBus;

public class SelectStoresAdapter extends BaseAdapter<StoreItemModel, AdapterSelectStoresBinding> {

    private int isSelecttype;
    public void setIsSelecttype(int isSelecttype){
        this.isSelecttype=isSelecttype;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.adapter_select_stores;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSelectStoresBinding> holder, int position) {
      StoreItemModel storeItemModel=  data.get(position);
        LoadIamgeUtil.loadingImage(storeItemModel.getImg(),holder.vdb.ivLogo);
        holder.vdb.tvStoresName.setText(storeItemModel.getName());

        // Joins province, city, county and street with no separators; a null part would appear as
        // the text "null".
        String stores_address = storeItemModel.getProvince() + storeItemModel.getCity() + storeItemModel.getCounty() + storeItemModel.getAddress();
        // An address longer than 21 characters gets one line break after the 21st; for example, a
        // 30-character address shows 21 characters and then 9 on the next line. Only one break is
        // inserted, however long the text.
        if (stores_address.length() > 21) {
            stores_address = stores_address.substring(0, 21) + "\n" + stores_address.substring(21);
        }
        holder.vdb.tvStoresAddress.setText(stores_address);

        // An empty or null distance clears the text so a recycled row does not keep another
        // store's distance.
        if (TextUtils.isEmpty(storeItemModel.getDistance())) {
            holder.vdb.tvDistance.setText("");
        } else {
            holder.vdb.tvDistance.setText(storeItemModel.getDistance());
        }

        holder.vdb.tvInfo.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent=new Intent(v.getContext(), StoresInfoActivity.class);
                intent.putExtra("uuid_key",data.get(position).getUuid());
                v.getContext().startActivity(intent);
            }
        });
        holder.vdb.tvDistance.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent=new Intent(v.getContext(),StoresInfoActivity.class);
                intent.putExtra("uuid_key",data.get(position).getUuid());
                v.getContext().startActivity(intent);
            }
        });

        // Uses the storeItemModel captured at bind time, while the info and distance listeners
        // read data at the bound position.
        holder.itemView.setOnClickListener(v -> {
            if (isSelecttype==0){
           //设置默认门店
                MMKVManager.saveRecommendStores(storeItemModel);
            }

            // The event is posted for every selection type; subscribers read isSelecttype to tell
            // the cases apart.
            EventBus.getDefault().post(new StoresSelectEvent(storeItemModel,isSelecttype));
        });

        
    }
}
