/*
 * Lists teacher-led classes with an image, a name and a date range, and labels each row's button
 * according to the user's apply status. Tapping anywhere on the row opens that class's detail
 * screen by its uuid.
 */
package com.dk.yoga.adapter.couse.teacherclass;

import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.classroom.TeacherClassCouseActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterTeacherClassListBinding;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class TeacherClassListAdapter extends BaseAdapter<TeacherClassListModel, AdapterTeacherClassListBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_teacher_class_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterTeacherClassListBinding> holder, int position) {
        holder.vdb.tvCouseName.setText(data.get(position).getName());
        LoadIamgeUtil.loadingImage(data.get(position).getImg(),holder.vdb.ivCourseIcon);
        // Start and end are joined by 至 with a space on each side, so A and B show as "A 至 B".
        holder.vdb.tvDate.setText(data.get(position).getStart_time()+" 至 "+ data.get(position).getEnd_time());

        // Statuses 1 to 4 each get the inactive background with their own label: 2 expired, 1
        // signed up, 3 finished, 4 full. Any other value, including 0, gets the active background
        // and the sign-up label. Every branch sets both background and text, so a recycled row
        // never keeps the previous row's status.
        if(data.get(position).getMy_apply_status() == 2){
            holder.vdb.tvYy.setBackgroundResource(R.drawable.shape_not_yy);
            holder.vdb.tvYy.setText("已过期");
        }else if(data.get(position).getMy_apply_status() == 1){
            holder.vdb.tvYy.setBackgroundResource(R.drawable.shape_not_yy);
            holder.vdb.tvYy.setText("已报名");
        }else if(data.get(position).getMy_apply_status() == 3){
            holder.vdb.tvYy.setBackgroundResource(R.drawable.shape_not_yy);
            holder.vdb.tvYy.setText("已结课");
        }else if(data.get(position).getMy_apply_status() == 4){
            holder.vdb.tvYy.setBackgroundResource(R.drawable.shape_not_yy);
            holder.vdb.tvYy.setText("已约满");
        }else{
            holder.vdb.tvYy.setBackgroundResource(R.drawable.shape_yy_tv_bg);
            holder.vdb.tvYy.setText("报名");
        }
        // The row opens the detail screen whatever the apply status is.
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                TeacherClassCouseActivity.toTeacherClassInfoActivity(view.getContext(),data.get(position).getUuid());
            }
        });
    }
}
