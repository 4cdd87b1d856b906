/*
 * Binds each video course to a list row with cover image, name, viewing validity, duration with
 * view count and price, and opens the course detail screen when a row is tapped. Each row reads
 * its model by position from BaseAdapter's data list.
 */
package com.dk.yoga.adapter.couse.video;

import android.content.Intent;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.video.VideoCouseInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterVideoCouseListBinding;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class VideoCouseListAdapter extends BaseAdapter<VideoCouseListModel, AdapterVideoCouseListBinding> {

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterVideoCouseListBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position).getLogo_url(), holder.vdb.ivCourseIcon);
        holder.vdb.tvCouseName.setText(data.get(position).getName());

        // This uses the same period rule as the recommended card: show_type 1 means unlimited, 2
        // means a number of days after viewing, and anything else shows end_time unchanged.
        String pay_time;
        if (data.get(position).getShow_type() == 1) {
            pay_time = "不限制";
        } else if (data.get(position).getShow_type() == 2) {
            pay_time = "观看后" + data.get(position).getDay() + "天";
        } else {
            pay_time = data.get(position).getEnd_time();
        }

        holder.vdb.tvCouseTime.setText("观看有效期：" + pay_time);

        // Joins the duration in minutes and the play count into one label, so duration 45 and
        // play_number 1200 give "45分钟 | 浏览1200".
        holder.vdb.tvCouseBrowseNumber.setText(data.get(position).getDuration() + "分钟 | 浏览" + data.get(position).getPlay_number());

        // is_pay 1 shows the price and its tag. Any other value shows "免费" (free) and hides the
        // tag while keeping its space.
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
                // Passes the course uuid and store uuid under the same keys the recommended
                // adapter uses, so both lists open the detail screen the same way.
                Intent intent = new Intent(view.getContext(), VideoCouseInfoActivity.class);

                intent.putExtra("uuid_key", data.get(position).getUuid());
                intent.putExtra("store_id_key", data.get(position).getStore_uuid());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_video_couse_list;
    }

}
