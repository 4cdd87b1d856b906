/*
 * Binds each recommended video course to a card with its cover image, name, viewing-period label
 * and price, and opens the course detail screen when the card is tapped. Rows are read by position
 * from BaseAdapter's data list, and getLayoutId supplies the card layout.
 */
package com.dk.yoga.adapter.couse.video;

import android.content.Intent;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.video.VideoCouseInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterRecommendVideoBinding;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class RecommendVideoAdapter extends BaseAdapter<VideoCouseListModel, AdapterRecommendVideoBinding> {

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterRecommendVideoBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position).getLogo_url(), holder.vdb.ivCourseIcon);
        holder.vdb.tvCouseName.setText(data.get(position).getName());

        // show_type picks the period text: 1 gives "不限制" (no limit), 2 builds it from getDay (day
        // 7 gives "观看后7天"), and any other value shows the end time string as given.
        String pay_time;
        if (data.get(position).getShow_type() == 1) {
            pay_time = "不限制";
        } else if (data.get(position).getShow_type() == 2) {
            pay_time = "观看后" + data.get(position).getDay() + "天";
        } else {
            pay_time = data.get(position).getEnd_time();
        }

        holder.vdb.tvEndTime.setText("截止时间：" + pay_time);

        // Only is_pay equal to 1 shows the price with its tag; INVISIBLE rather than GONE keeps
        // the tag's space in the layout.
        if (data.get(position).getIs_pay() == 1) {
            holder.vdb.tvPrice.setText(data.get(position).getPrice());
            holder.vdb.tvPriceTag.setVisibility(View.VISIBLE);
        } else {
            holder.vdb.tvPrice.setText("免费");
            holder.vdb.tvPriceTag.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // The detail screen receives the course uuid and store uuid under "uuid_key" and
                // "store_id_key", taken from the position captured when this row was bound.
                Intent intent = new Intent(view.getContext(), VideoCouseInfoActivity.class);

                intent.putExtra("uuid_key", data.get(position).getUuid());
                intent.putExtra("store_id_key", data.get(position).getStore_uuid());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_recommend_video;
    }

}
