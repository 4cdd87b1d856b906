/*
 * Binds each session of a teacher-led class: course name, coach line, classroom, and a start date
 * followed by the start and end times.
 */
package com.dk.yoga.adapter.couse.teacherclass;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterTeacherClassItemCouseBinding;
import com.dk.yoga.model.TeacherClassInfoModel;

public class TeacherClassItemAdapter extends BaseAdapter<TeacherClassInfoModel.CouseListVoList, AdapterTeacherClassItemCouseBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_teacher_class_item_couse;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterTeacherClassItemCouseBinding> holder,  int position) {
        holder.vdb.tvCouseName.setText(data.get(position).getCourse_name());
        // A null or empty staff name shows a placeholder saying the coach is yet to be updated.
        if(!TextUtils.isEmpty(data.get(position).getStaff_name()))
            holder.vdb.tvTeacherName.setText("教练："+data.get(position).getStaff_name());
        else
            holder.vdb.tvTeacherName.setText("教练：教练待更新");
        String classroomName = data.get(position).getClassroom_name();
        // A null classroom name becomes an empty string, so the view shows nothing rather than
        // keeping old text.
        if(TextUtils.isEmpty(classroomName)){
            classroomName = "";
        }
        holder.vdb.tvAddressRoom.setText(classroomName);
        // The format is the date, two spaces, then start-end: date D, start S and end E show as "D
        // S-E".
        holder.vdb.tvTime.setText(data.get(position).getStart_date() +"  "+ data.get(position).getStart_time() + "-" + data.get(position).getEnd_time());
    }
}
