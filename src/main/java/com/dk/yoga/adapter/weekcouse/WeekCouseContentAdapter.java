/*
 * Draws one cell of the weekly lesson grid per schedule entry, where a null entry is a filler
 * cell. A filled cell shows the entry's color, a one-character course type tag, the name, the time
 * range and a booking status badge, then picks black or white text from the background brightness.
 * A tap routes by course type to the group, private or classroom detail screen, passing the
 * schedule uuid. Every cell is forced to a 94 dp square so the seven-column grid lines up.
 */
package com.dk.yoga.adapter.weekcouse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.classroom.TeacherClassCouseActivity;
import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.activity.couse.privates.CocachCouseInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterCouseContentBinding;
import com.dk.yoga.model.WeekSchedulesModel;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.MMKVManager;

/**
 * 课表 内容 课程内容
 */
public class WeekCouseContentAdapter extends BaseAdapter<WeekSchedulesModel.WeekScheduleItemCouse, AdapterCouseContentBinding> {

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterCouseContentBinding> holder, int position) {
        WeekSchedulesModel.WeekScheduleItemCouse weekScheduleItemCouse = data.get(position);
        // Null entries show the viewFg overlay, get the fixed size and ignore taps.
        if (weekScheduleItemCouse == null){
            holder.vdb.viewFg.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;
            layoutParams1.width = DPUtils.dip2px(holder.itemView.getContext(), 94);
            layoutParams1.height = DPUtils.dip2px(holder.itemView.getContext(), 94);
            holder.itemView.setLayoutParams(layoutParams1);
        }else {
            holder.vdb.viewFg.setVisibility(View.GONE);
            // The background comes from the entry's color string. A value that Color.parseColor
            // rejects is caught, and the previous background stays.
            try {
                holder.itemView.setBackgroundColor(Color.parseColor(weekScheduleItemCouse.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Course types 1 to 4 map to a single-character tag, and any other value clears it.
            switch (weekScheduleItemCouse.getCourse_type()) {
                case 1:
                    holder.vdb.tvCouseType.setText("团");
                    break;
                case 2:
                    holder.vdb.tvCouseType.setText("精");
                    break;
                case 3:
                    holder.vdb.tvCouseType.setText("私");
                    break;
                case 4:
                    holder.vdb.tvCouseType.setText("名");
                    break;
                default:
                    holder.vdb.tvCouseType.setText("");
            }

            holder.vdb.tvCouseName.setText(weekScheduleItemCouse.getCourse_name());
            holder.vdb.tvCouseTime.setText(weekScheduleItemCouse.getStart_time() + "-" + weekScheduleItemCouse.getEnd_time());

            // Statuses 3 and 5 get a filled badge with white text. Statuses 1, 2, 4 and 6 to 9 get
            // their own label in grey text on a transparent background.
            if (weekScheduleItemCouse.getAppointment_status() == 3) {
                holder.vdb.tvState.setTextColor(Color.parseColor("#ffffff"));
                holder.vdb.tvState.setBackgroundResource(R.drawable.shape_sub_bg);
                holder.vdb.tvState.setText("预约");
            } else if (weekScheduleItemCouse.getAppointment_status() == 5) {
                holder.vdb.tvState.setTextColor(Color.parseColor("#ffffff"));
                holder.vdb.tvState.setBackgroundResource(R.drawable.shape_pd_bg);
                holder.vdb.tvState.setText("排队");
            } else {
                holder.vdb.tvState.setTextColor(Color.parseColor("#8F99A3"));
                holder.vdb.tvState.setBackgroundColor(Color.parseColor("#00000000"));
                switch (weekScheduleItemCouse.getAppointment_status()) {
                    case 1:
                        holder.vdb.tvState.setText("过期");
                        break;
                    case 2:
                        holder.vdb.tvState.setText("已过预约时间");
                        break;
                    case 4:
                        holder.vdb.tvState.setText("已约满");
                        break;
                    case 6:
                        holder.vdb.tvState.setText("已停止排队");
                        break;
                    case 7:
                        holder.vdb.tvState.setText("暂不可预约");
                        break;
                    case 8:
                        holder.vdb.tvState.setText("已预约");
                        break;
                    case 9:
                        holder.vdb.tvState.setText("排队中");
                        break;
                }
            }
        }

        // Applied to every entry, null or not. It converts 94 dp to pixels for the screen density
        // so all cells share one size.
        ViewGroup.LayoutParams layoutParams2 = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams layoutParams3 = (RecyclerView.LayoutParams) layoutParams2;
        layoutParams3.width = DPUtils.dip2px(holder.itemView.getContext(), 94);
        layoutParams3.height = DPUtils.dip2px(holder.itemView.getContext(), 94);
        holder.itemView.setLayoutParams(layoutParams3);


        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                if (weekScheduleItemCouse == null){
                    return;
                }

                Intent intent = new Intent();
                // Types 1 and 2 both open GroupCouseActivity and differ only in the boolean
                // "couse_type_key" extra: true for type 1, false for type 2.
                switch (weekScheduleItemCouse.getCourse_type()) {
                    case 1:
                        intent.setClass(view.getContext(), GroupCouseActivity.class);
                        intent.putExtra("uuid_key", weekScheduleItemCouse.getSchedules_uuid());
                        intent.putExtra("couse_type_key", true);
                        view.getContext().startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(view.getContext(), GroupCouseActivity.class);
                        intent.putExtra("uuid_key", weekScheduleItemCouse.getSchedules_uuid());
                        intent.putExtra("couse_type_key", false);
                        view.getContext().startActivity(intent);
                        break;
                    case 3:
                        // Private lessons depend on the stored recommended store. Private type 2
                        // opens CocachCouseInfoActivity with the schedule uuid and the stored
                        // store uuid, and any other value opens GroupCouseActivity as for type 1.
                        if (MMKVManager.getRecommendStores().getPrivate_type() == 2) {
                            intent.setClass(view.getContext(), CocachCouseInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("uuid_key", weekScheduleItemCouse.getSchedules_uuid());
                            bundle.putString("store_id_key", MMKVManager.getStoreUUid());
                            intent.putExtras(bundle);
                            view.getContext().startActivity(intent);
                        } else {
                            intent.setClass(view.getContext(), GroupCouseActivity.class);
                            intent.putExtra("uuid_key", weekScheduleItemCouse.getSchedules_uuid());
                            intent.putExtra("couse_type_key", true);
                            view.getContext().startActivity(intent);
                        }
                        break;
                    case 4:
                        // Classroom lessons are opened through the activity's own static launcher
                        // with the schedule uuid.
                        TeacherClassCouseActivity.toTeacherClassInfoActivity(view.getContext(), weekScheduleItemCouse.getSchedules_uuid());
                        break;
                    default:
                        holder.vdb.tvCouseType.setText("");
                }
            }
        });

        // Runs after the status styling, so its black or white choice overrides the grey or white
        // status text set above. A color that is not seven characters long gives a null array, and
        // the resulting exception is caught, leaving the earlier text colors in place.
        try {
            int[] colorRgb = hex2RGB(weekScheduleItemCouse.getColor());
            boolean dark = isDark(colorRgb[0], colorRgb[1], colorRgb[2]);
            if (dark) {
                holder.vdb.tvCouseName.setTextColor(Color.parseColor("#ffffff"));
                holder.vdb.tvCouseTime.setTextColor(Color.parseColor("#ffffff"));
                holder.vdb.tvState.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.vdb.tvCouseName.setTextColor(Color.parseColor("#000000"));
                holder.vdb.tvCouseTime.setTextColor(Color.parseColor("#000000"));
                holder.vdb.tvState.setTextColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares a weighted sum of the channels with 192. White #FFFFFF gives about 252.7, so it is
     * light; #336699 (51, 102, 153) gives about 91.6, so it is dark.
     */
    public static boolean isDark(int R, int G, int B) {
        //计算灰度值
        return !(0.299 * R + 0.578 * G + 0.114 * B >= 192);
    }

    /**
     * Expects "#RRGGBB" and skips the first character, so "#1A2B3C" yields 26, 43 and 60. Null,
     * empty or any length other than seven returns null, and non-hex digits make Integer.valueOf
     * throw.
     */
    public int[] hex2RGB(String colorStr) {
        if (colorStr == null || "".equals(colorStr)) {
            return null;
        }

        if (colorStr.length() != 7) {
            return null;
        }

        return new int[]{
                Integer.valueOf(colorStr.substring(1, 3), 16),
                Integer.valueOf(colorStr.substring(3, 5), 16),
                Integer.valueOf(colorStr.substring(5, 7), 16)};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_couse_content;
    }
}
