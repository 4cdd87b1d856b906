/*
 * Binds course rows showing cover, name, difficulty as a rating, a staff and start-time line and a
 * booking state, and reports taps to a ClickEvent callback with the course uuid. The appointment
 * status picks which of two views shows: a plain status text or an action button with its own
 * background.
 */
package com.dk.yoga.adapter.couse.privates;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterPrivateCoachCouseBinding;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class PirvateCoachCouseAdapter extends BaseAdapter<CouseModel, AdapterPrivateCoachCouseBinding> {
    private ClickEvent clickEvent;

    public void setClickListener(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterPrivateCoachCouseBinding> holder, int position) {
        CouseModel couseModel = data.get(position);

        LoadIamgeUtil.loadingImage(couseModel.getView_cover(), holder.vdb.ivCourseIcon);
        holder.vdb.tvCourseName.setText(couseModel.getCourse_name());
        // The difficulty level is used directly as the rating bar value.
        holder.vdb.simpleRatingBar.setRating(couseModel.getCourse_diff_level());



        // Null values become empty strings, so the joined text never shows "null".
        String staff = TextUtils.isEmpty(couseModel.getStaff_name())?"":couseModel.getStaff_name();
        String startTime = TextUtils.isEmpty(couseModel.getStart_time())?"":couseModel.getStart_time();
        // The separator is added only when both parts are present: staff "A" and time "10:00" give
        // "A | 10:00", while a missing staff gives just "10:00".
        if (!TextUtils.isEmpty(staff) && !TextUtils.isEmpty(startTime)){
            holder.vdb.tvTime.setText(staff + " | " + startTime);
        } else {
            holder.vdb.tvTime.setText(staff + startTime);
        }

        // Statuses 3, 5 and 8 show the action button with its text and background and hide the
        // status text; 1, 2, 4, 6, 7 and 9 show a status text and hide the button. A value outside
        // 1 to 9 changes neither view, so a reused row keeps the previous row's state.
        switch (couseModel.getAppointment_status()) {
            case 1:
                //过期
                holder.vdb.tvFailureContent.setText("过期");
                holder.vdb.tvFailureContent.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setVisibility(View.GONE);
                break;
            case 2:
                //已过预约时间
                holder.vdb.tvFailureContent.setText("已过预约时间");
                holder.vdb.tvFailureContent.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setVisibility(View.GONE);
                break;
            case 3:
                //预约
                holder.vdb.tvFailureContent.setVisibility(View.GONE);
                holder.vdb.tvSub.setVisibility(View.VISIBLE);
                // Booking (3) and booked (8) share one background; queueing (5) uses another.
                holder.vdb.tvSub.setBackgroundResource(R.drawable.shape_sub_bg);
                holder.vdb.tvSub.setText("预约");

                break;
            case 4:
                //已约满
                holder.vdb.tvFailureContent.setText("已约满");
                holder.vdb.tvFailureContent.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setVisibility(View.GONE);
                break;
            case 5:
                //排队
                holder.vdb.tvFailureContent.setVisibility(View.GONE);
                holder.vdb.tvSub.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setBackgroundResource(R.drawable.shape_pd_bg);
                holder.vdb.tvSub.setText("排队");

                break;
            case 6:
                //停止排队
                holder.vdb.tvFailureContent.setText("停止排队");
                holder.vdb.tvFailureContent.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setVisibility(View.GONE);
                break;
            case 7:
                //暂不可预约
                holder.vdb.tvFailureContent.setText("暂不可预约");
                holder.vdb.tvFailureContent.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setVisibility(View.GONE);
                break;
            case 8:
                //已预约
                holder.vdb.tvFailureContent.setVisibility(View.GONE);
                holder.vdb.tvSub.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setBackgroundResource(R.drawable.shape_sub_bg);
                holder.vdb.tvSub.setText("已预约");
                break;
            case 9:
                //排队中
                holder.vdb.tvFailureContent.setText("排队中");
                holder.vdb.tvFailureContent.setVisibility(View.VISIBLE);
                holder.vdb.tvSub.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent = new Intent(v.getContext(), GroupCouseActivity.class);
                intent.putExtra("uuid_key", couseModel.getSchedules_uuid());
                intent.putExtra("couse_type_key", true);
                v.getContext().startActivity(intent);
            }
        });

        // A tap passes the row's course uuid to clickEvent, which is called without a null check,
        // so setClickListener must be called before rows can be tapped.
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                clickEvent.onItemClicl(data.get(position).getCourse_uuid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_private_coach_couse;
    }

    /**
     * Implemented by the owning screen to receive the course uuid of a tapped row.
     */
    public interface ClickEvent {
        void onItemClicl(String couseId);
    }
}
