/*
 * Binds a list of course models into recommendation cards for a RecyclerView and opens the group
 * course screen when a card is tapped. udateList swaps in a new list and asks for a full rebind.
 * onBindViewHolder fills in the image, a shortened name, the difficulty rating, a teacher and time
 * line, the hot badge and the booking state. An optional bottom margin in dp, given to the
 * constructor, is applied to every item, and getItemCount reports 0 until a list has been set.
 */
package com.dk.yoga.adapter.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterHomeRecommendGroupCourseBinding;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class HomeGroupRecommendCouseAdapter extends RecyclerView.Adapter<HomeGroupRecommendCouseAdapter.GroupRecommendViewHolder> {

    /**
     * Held by reference and null until udateList is first called; getItemCount treats null as an
     * empty list.
     */
    private List<CouseModel> couseModels;

    /**
     * Bottom margin in dp for each item; 0, which the no-argument constructor leaves in place,
     * means the layout's own margin is kept.
     */
    private int mButtom;

    public HomeGroupRecommendCouseAdapter(int mButtom) {
        this.mButtom = mButtom;
    }

    /**
     * Passing null empties the list, because getItemCount then returns 0; every visible row is
     * rebound, not just changed ones.
     */
    public void udateList(List<CouseModel> couseModels){
        this.couseModels = couseModels;
        notifyDataSetChanged();
    }

    public HomeGroupRecommendCouseAdapter() {
    }

    @Override
    public GroupRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the XML root keeps its layout params, which the margin step in
        // onBindViewHolder casts to RecyclerView.LayoutParams; attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_recommend_group_course,parent,false);
        return new GroupRecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupRecommendViewHolder holder, int position) {
        // Final so the click listener created below can capture this item's model.
        final CouseModel couseModel = couseModels.get(position);
        LoadIamgeUtil.loadingImage(couseModel.getView_cover(), holder.adapterHomeRecommendGroupCourseBinding.ivCourseIcon);
        String course_name = couseModel.getCourse_name();
        // A name longer than 12 characters is cut to 12 plus "...", so a 15-character name shows
        // as 15 characters in total; a null name would throw here.
        if(course_name.length() > 12){
            course_name = course_name.substring(0,12) + "...";
        }
        holder.adapterHomeRecommendGroupCourseBinding.tvCourseName.setText(course_name);
        holder.adapterHomeRecommendGroupCourseBinding.simpleRatingBar.setRating(couseModel.getCourse_diff_level());

        // A null or empty value becomes "", so the concatenations below never print "null".
        String tea = TextUtils.isEmpty(couseModel.getStaff_name()) ? "" : couseModel.getStaff_name();
        String startTime = TextUtils.isEmpty(couseModel.getStart_time()) ? "" : couseModel.getStart_time();
        String endTime = TextUtils.isEmpty(couseModel.getEnd_time()) ? "" : couseModel.getEnd_time();

        // The teacher name is shortened to 7 characters plus "..." only when a start time is also
        // present; a 10-character name then shows as 7 characters and the ellipsis.
        if (!TextUtils.isEmpty(tea) && !TextUtils.isEmpty(startTime)){
            int length = tea.length();
            if (length > 7){
                tea = tea.substring(0,7) + "...";
            }
        }

        // The teacher appears only when is_show_staff is 1 and the name is non-empty, giving "name
        // | start-end". When both times are empty, the line is just "-".
        if (couseModel.getIs_show_staff() == 1){
            if (TextUtils.isEmpty(tea)){
                holder.adapterHomeRecommendGroupCourseBinding.tvTime.setText(startTime + "-" + endTime);
            }else {
                holder.adapterHomeRecommendGroupCourseBinding.tvTime.setText(tea + " | " + startTime + "-" + endTime);
            }
        }else {
            holder.adapterHomeRecommendGroupCourseBinding.tvTime.setText(startTime + "-" + endTime);
        }

        // The else branch must reset the badge, because recycled holders keep the visibility of
        // the item bound before.
        if (couseModel.getIs_hot() == 1){
            holder.adapterHomeRecommendGroupCourseBinding.tvHot.setVisibility(View.VISIBLE);
        }else {
            holder.adapterHomeRecommendGroupCourseBinding.tvHot.setVisibility(View.GONE);
        }

        // Cases 3 and 5 show the action button with their own background and text and hide the
        // status text. Every other listed case shows a status text and hides the button. A value
        // outside 1–9 changes neither view, so the row keeps whatever the previously bound item
        // set.
        switch (couseModel.getAppointment_status()){
            case 1:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setText("过期");
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.GONE);
                break;
            case 2:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setText("已过预约时间");
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.GONE);
                break;
            case 3:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.GONE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setBackgroundResource(R.drawable.shape_sub_bg);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setText("预约");
                break;
            case 4:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setText("已约满");
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.GONE);
                break;
            case 5:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.GONE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setBackgroundResource(R.drawable.shape_pd_bg);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setText("排队");
                break;
            case 6:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setText("停止排队");
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.GONE);
                break;
            case 7:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setText("暂不可预约");
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.GONE);
                break;
            case 8:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setText("已约");
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.GONE);
                break;
            case 9:
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setText("排队中");
                holder.adapterHomeRecommendGroupCourseBinding.tvFailureContent.setVisibility(View.VISIBLE);
                holder.adapterHomeRecommendGroupCourseBinding.tvSub.setVisibility(View.GONE);
                break;
        }

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // schedule uuid of its current item, passed under "uuid_key" with true under
        // "couse_type_key".
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                Intent intent = new Intent(view.getContext(), GroupCouseActivity.class);
                intent.putExtra("uuid_key", couseModel.getSchedules_uuid());
                intent.putExtra("couse_type_key", true);
                view.getContext().startActivity(intent);

            }
        });

        // When mButtom is 0 the params are not touched, so a recycled row keeps whatever margin it
        // already has.
        if (mButtom != 0){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.bottomMargin = DPUtils.dip2px(holder.itemView.getContext(), mButtom);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return couseModels == null ? 0 : couseModels.size();
    }

    /**
     * Binds the inflated view once at creation, so each bind reuses the generated binding fields
     * instead of looking views up again.
     */
    class GroupRecommendViewHolder extends RecyclerView.ViewHolder{

        AdapterHomeRecommendGroupCourseBinding adapterHomeRecommendGroupCourseBinding;

        public GroupRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            adapterHomeRecommendGroupCourseBinding = DataBindingUtil.bind(itemView);
        }
    }
}
