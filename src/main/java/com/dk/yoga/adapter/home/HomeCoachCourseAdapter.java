/*
 * Fills a list of coach cards with photo, name, total lessons taught and intro, and opens the
 * private coach course screen for the tapped coach. Each card after the first gets a left margin,
 * so the first card sits at the list edge and the others are spaced apart.
 */
package com.dk.yoga.adapter.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.privates.PirvateCoachCouseActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterHomeCoachCourseBinding;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;

public class HomeCoachCourseAdapter extends BaseAdapter<TeacherTeamModel, AdapterHomeCoachCourseBinding> {

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterHomeCoachCourseBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position).getImg(), holder.vdb.ivCourseIcon);
        holder.vdb.tvCourseName.setText(data.get(position).getName());
        holder.vdb.tvCourseNumber.setText("累计上课" + data.get(position).getCourse_num() + "节");
        // An empty or null intro shows the placeholder "暂无简介" (no intro yet) instead of blank
        // text.
        holder.vdb.tvCourseTag.setText(TextUtils.isEmpty(data.get(position).getIntro()) ? "暂无简介" : data.get(position).getIntro());
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                Intent intent = new Intent(view.getContext(), PirvateCoachCouseActivity.class);
                // The coach uuid and the is_hide_course value travel in a Bundle under "uuid_key"
                // and "is_hide_course".
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", data.get(position).getUuid());
                bundle.putString("is_hide_course", data.get(position).getIs_hide_course());
                intent.putExtras(bundle);
                view.getContext().startActivity(intent);
            }
        });


        // The cast requires the item's params to be RecyclerView.LayoutParams. Because params stay
        // with a recycled view, both branches assign the margin so no stale value is carried over.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        // Position 0 gets no left margin and every other position gets 10dp converted to pixels,
        // which puts gaps only between cards.
        if (position == 0) {
            marginLayoutParams.leftMargin = 0;
        } else {
            marginLayoutParams.leftMargin = DPUtils.dip2px(holder.itemView.getContext(), 10);
        }
        holder.itemView.setLayoutParams(marginLayoutParams);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_home_coach_course;
    }

}
