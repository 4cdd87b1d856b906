/*
 * Binds membership card models from BaseAdapter's data list into cards. Each card shows the image,
 * price, name, a buy or claim label, and an amount whose source and unit depend on the card type.
 * A tap opens WebViewActivity on a card detail page whose query string carries the card uuid along
 * with the stored latitude, longitude, store uuid and token read from MMKVManager.
 */
package com.dk.yoga.adapter.home;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterHomeVipBinding;
import com.dk.yoga.model.VipCardModel;
import com.dk.yoga.util.DoubleToInt;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;

import java.math.BigDecimal;

public class HomeVipAdapter extends BaseAdapter<VipCardModel, AdapterHomeVipBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_home_vip;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterHomeVipBinding> holder, final int position) {

        LoadIamgeUtil.loadingImage(data.get(position).getImage(),holder.vdb.ivCourseIcon);
        holder.vdb.tvPrice.setText(data.get(position).getPrice());
        holder.vdb.tvUseNumber.setText(data.get(position).getName());
        // Only a price_type of exactly "2" gets the buy label; any other value, including null,
        // gets the claim label, since TextUtils.equals accepts null.
        if (TextUtils.equals(data.get(position).getPrice_type(),"2")){
            holder.vdb.tvBuy.setText("购买");
        }else {
            holder.vdb.tvBuy.setText("领取");
        }
        // Type 1 shows effective_number with a day unit, type 2 shows the quota and type 3 the
        // price. Both of the latter are formatted through BigDecimal and DoubleToInt, so a
        // non-numeric string makes new BigDecimal throw NumberFormatException. Any other type
        // leaves tvOnce and tvUnit as the recycled row had them.
        int type = data.get(position).getType();
        switch (type){
            //时间卡
            case 1:
                holder.vdb.tvUnit.setText("天");
                holder.vdb.tvOnce.setText(data.get(position).getEffective_number());
                break;
            //次数卡
            case 2:
                //总次数
                holder.vdb.tvOnce.setText(DoubleToInt.getDoubleString(new BigDecimal(data.get(position).getQuota())));
                holder.vdb.tvUnit.setText("次");
                break;
            case 3:
                holder.vdb.tvOnce.setText(DoubleToInt.getDoubleString(new BigDecimal(data.get(position).getPrice())));
                holder.vdb.tvUnit.setText("元");
                break;
        }

        // The URL is built inside the tap handler, so it reads the location, store and token
        // stored at the time of the tap rather than at bind time.
        holder.itemView.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                String url = "https://m.studio.example/pages/mine/vip-pay/detail"+"?uuid="+data.get(position).getUuid()+"&lat="+ MMKVManager.getLatitude()+"&long="+MMKVManager.getLongitude()+"&store_uuid="
                        +MMKVManager.getStoreUUid()+"&token="+MMKVManager.getToken();
                WebViewActivity.start(view.getContext(),url,"购买会员卡",true);
            }
        });

    }
}
