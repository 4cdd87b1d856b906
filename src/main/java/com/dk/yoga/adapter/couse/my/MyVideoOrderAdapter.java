/*
 * Binds the user's video orders into rows showing order number, cover image, course name and
 * price; tapping a row opens the order detail screen for that order.
 */
package com.dk.yoga.adapter.couse.my;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.activity.my.MyVideoOrderInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterMyVideoOrderBinding;
import com.dk.yoga.model.VideoOrderInfoModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class MyVideoOrderAdapter extends BaseAdapter<VideoOrderInfoModel, AdapterMyVideoOrderBinding> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterMyVideoOrderBinding> holder, int position) {
        holder.vdb.tvOrderNumber.setText("订单编号：" + data.get(position).getOut_trade_no());

        LoadIamgeUtil.loadingImage(data.get(position).getImg(), holder.vdb.ivCouseIcon);
        holder.vdb.tvCouseName.setText(data.get(position).getName());
        // getPrice is handed straight to setText, so the price shows exactly as the model holds
        // it, with no formatting here.
        holder.vdb.tvPrice.setText(data.get(position).getPrice());

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), MyVideoOrderInfoActivity.class);
            // Only the order uuid is passed, under "uuid_key"; none of the bound fields travel
            // with it.
            intent.putExtra("uuid_key", data.get(position).getUuid());
            view.getContext().startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_my_video_order;
    }
}
