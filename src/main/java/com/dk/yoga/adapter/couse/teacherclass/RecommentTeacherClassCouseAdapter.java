/*
 * Binds recommended teacher-led class entries with an image, a name and a start-to-end range, and
 * opens the class detail screen for the tapped entry's uuid. It also gives every row except the
 * last a bottom margin, so rows are spaced apart with no trailing gap.
 */
package com.dk.yoga.adapter.couse.teacherclass;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.classroom.TeacherClassCouseActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterRecommedTeacherClassListBinding;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class RecommentTeacherClassCouseAdapter extends BaseAdapter<TeacherClassListModel, AdapterRecommedTeacherClassListBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_recommed_teacher_class_list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterRecommedTeacherClassListBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position).getImg(),holder.vdb.ivCourseIcon);
        holder.vdb.tvCouseName.setText(data.get(position).getName());
        // The two values are joined by 至 with no spaces: start A and end B show as A至B.
        holder.vdb.tvDate.setText( data.get(position).getStart_time() + "至"+ data.get(position).getEnd_time());
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                TeacherClassCouseActivity.toTeacherClassInfoActivity(view.getContext(),data.get(position).getUuid());
            }
        });
        // Both branches write the margin because holders are recycled. Without that, a holder last
        // bound as the final row and then reused mid-list, or the reverse, would keep the wrong
        // margin.
        if(position != data.size() - 1){
            // The cast relies on the item view's layout params being RecyclerView.LayoutParams,
            // which holds when the row is a direct child of the RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = holder.itemView.getResources().getDimensionPixelSize(R.dimen._sw_12dp);
            holder.itemView.setLayoutParams(layoutParams);
        }else{
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }
}
