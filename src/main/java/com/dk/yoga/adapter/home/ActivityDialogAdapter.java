/*
 * Shows each coupon in a dialog list as a type label, a value and a currency tag, and forwards
 * taps to a ClickInfo callback. A tap on the details text calls queryInfo and a tap on the use
 * button calls pullDownCoupons, each with the row's CouponsListModel. setClickInfo must be called
 * before any row is tapped, because both listeners call clickInfo directly.
 */
package com.dk.yoga.adapter.home;

import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterActivityDialogBinding;
import com.dk.yoga.model.CouponsListModel;
import com.dk.yoga.util.DoubleToInt;

import java.math.BigDecimal;

public class ActivityDialogAdapter extends BaseAdapter<CouponsListModel, AdapterActivityDialogBinding> {

    /**
     * Receives both kinds of row tap and is set from outside through setClickInfo.
     */
    private ClickInfo clickInfo;

    public void setClickInfo(ClickInfo clickInfo) {
        this.clickInfo = clickInfo;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterActivityDialogBinding> holder, int position) {

        // discount_type 1 is a spend-and-reduce coupon shown in whole currency units. Other values
        // show the reduce value as a 折 discount, formatted through DoubleToInt.
        if (data.get(position).getDiscount_type() == 1) {
            // Rounding to scale 0 uses half-even, so 100.5 becomes 100 but 101.5 becomes 102.
            String price = new BigDecimal(data.get(position).getPrice()).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
            String reduce = new BigDecimal(data.get(position).getReduce()).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString();
            String type = "满" + price + "减" + reduce;
            // Labels longer than ten characters are cut to seven characters plus "...". For
            // example, "满10000减1000" has 11 characters and becomes "满10000减...".
            if (type.length()>10){
                type = type.substring(0,7)+"...";
            }
            holder.vdb.tvType.setText(type);
            holder.vdb.tvPrice.setText("" + new BigDecimal(data.get(position).getReduce()).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString());
            holder.vdb.tvPriceTag.setText("￥");
        } else {
            holder.vdb.tvType.setText(DoubleToInt.getDoubleString(new BigDecimal(data.get(position).getReduce())) + "折券");
            holder.vdb.tvPrice.setText(DoubleToInt.getDoubleString(new BigDecimal(data.get(position).getReduce())) + "折");
            holder.vdb.tvPriceTag.setText("");
        }

        holder.vdb.tvOnClickInfo.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                clickInfo.queryInfo(data.get(position));
            }
        });
        holder.vdb.tvToUse.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                clickInfo.pullDownCoupons(data.get(position));
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_activity_dialog;
    }

    /**
     * Callbacks for the two tappable views of a row. Both methods receive the model of the tapped
     * row.
     */
    public interface ClickInfo {
        void queryInfo(CouponsListModel couponsListModel);

        void pullDownCoupons(CouponsListModel couponsListModel);
    }
}
