/*
 * Binds each group course search result: cover image, course name, a booking-state indicator, a
 * coach and time line, and one difficulty tag. Rows come from BaseAdapter's data list, and
 * getLayoutId supplies their layout. Tapping a row opens GroupCouseActivity for that row's
 * schedule.
 */
package com.dk.yoga.adapter.couse.group;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterGroupFindCouseBinding;
import com.dk.yoga.model.SearchCouseModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class GroupFindCouseAdapter extends BaseAdapter<SearchCouseModel, AdapterGroupFindCouseBinding> {

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterGroupFindCouseBinding> holder, final int position) {

        LoadIamgeUtil.loadingImage(data.get(position).getView_cover(), holder.vdb.ivUserIcon);
        holder.vdb.tvCouseName.setText(data.get(position).getCourse_name());
        // Status 3 swaps the text label for the image tag; every other status shows the text
        // label.
        if (data.get(position).getAppointment_status() == 3) {
            holder.vdb.ivStateTag.setVisibility(View.VISIBLE);
            holder.vdb.tvCouseState.setVisibility(View.GONE);
        } else {
            holder.vdb.ivStateTag.setVisibility(View.GONE);
            holder.vdb.tvCouseState.setVisibility(View.VISIBLE);
            // Only the default branch sets a different background, so white is reset on every bind
            // to clear what a recycled holder carried over.
            holder.vdb.tvCouseState.setBackgroundResource(R.color.white);
            switch (data.get(position).getAppointment_status()) {
                case 1:
                    holder.vdb.tvCouseState.setText("过期");
                    break;
                case 2:
                    holder.vdb.tvCouseState.setText("已过预约时间");
                    break;
                case 4:
                    holder.vdb.tvCouseState.setText("已约满");
                    break;
                case 7:
                    holder.vdb.tvCouseState.setText("暂不可预约");
                    break;
                case 8:
                    holder.vdb.tvCouseState.setText("已预约");
                    break;
                case 9:
                    holder.vdb.tvCouseState.setText("排队中");
                    break;
                // Any status not listed, such as 0, 5 or 6, gets the queue-available label on the
                // shape_pd_bg background.
                default:
                    holder.vdb.tvCouseState.setText("可排队");
                    holder.vdb.tvCouseState.setBackgroundResource(R.drawable.shape_pd_bg);
                    break;
            }
        }
        String couseTime = data.get(position).getStaff_name() + " | " + data.get(position).getStart_time() + "-" + data.get(position).getEnd_time();
        holder.vdb.tvTime.setText(couseTime);

        // Clearing first stops a recycled row from gaining an extra tag on each bind. Levels up to
        // 3 get the low-difficulty tag and higher levels get the high one.
        holder.vdb.llTagView.removeAllViews();
        TextView textView = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.view_couse_tag, null, false);
        textView.setText(data.get(position).getCourse_diff_level() <= 3 ? "低难度" : "高难度");
        holder.vdb.llTagView.addView(textView);
        // The listener uses the position captured at bind time to pick the schedule uuid.
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent = new Intent(v.getContext(), GroupCouseActivity.class);
                intent.putExtra("uuid_key", data.get(position).getSchedules_uuid());
                // couse_type_key is always true from this screen.
                intent.putExtra("couse_type_key", true);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_group_find_couse;
    }
}
