/*
 * Binds each signed-in booking row from a CouseSubStateListModel into the layout named by
 * getLayoutId, using the same field formatting as the other booking adapters. It also chooses
 * between a view-comment button and a post-comment button, based on the model's comment flags.
 * Both buttons start a comment screen with a ToCommentCouseBO holding the booking uuid, course
 * name and start time. Tapping the row itself opens SubCouseInfoActivity.
 */
package com.dk.yoga.adapter.couse.have;

import android.text.TextUtils;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.have.CouseCommentInfoActivity;
import com.dk.yoga.activity.couse.have.PostCouseCommentActivity;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.bo.ToCommentCouseBO;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterSiginSubCouseBinding;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.util.DateUtils;

public class SiginSubCouseAdapter extends BaseAdapter<CouseSubStateListModel, AdapterSiginSubCouseBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSiginSubCouseBinding> holder, int position) {
        CouseSubStateListModel model = data.get(position);
        holder.vdb.tvCouseName.setText(model.getCourse_name());
        // Types 1 and 2 map to their own tag text and background. Every other value falls to the
        // default style.
        switch (model.getCourse_type()){
            case 1 :
                holder.vdb.tvCouseTag.setBackgroundResource(R.drawable.shape_tk_bg);
                holder.vdb.tvCouseTag.setText("团课");
                break;
            case 2 :
                holder.vdb.tvCouseTag.setBackgroundResource(R.drawable.shape_jpxb_bg);
                holder.vdb.tvCouseTag.setText("精品小班");
                break;
            default:
                holder.vdb.tvCouseTag.setBackgroundResource(R.drawable.shape_sjk_bg);
                holder.vdb.tvCouseTag.setText("私教课");
                break;
        }
        holder.vdb.simpleRatingBar.setRating(model.getCourse_diff_level());
        // Only a non-empty class_time writes the time view. Every space is replaced, so '<day>
        // <start>' becomes '<day>(<week>) <start>', with the week text supplied by DateUtils.
        if(!TextUtils.isEmpty(model.getClass_time())){
            String dateStr = DateUtils.getWeekAllStr(DateUtils.dateToStamp(model.getClass_time(), ""));
            if(!TextUtils.isEmpty(model.getClass_end_time())){
                // class_end_time must contain a space. The piece after it is appended after '~',
                // giving '<day>(<week>) <start>~<end>'.
                String time = model.getClass_end_time().split(" ")[1];
                holder.vdb.tvCouseTime.setText(model.getClass_time().replace(" ", "(" + dateStr + ") ") + "~" + time);
            }else {
                holder.vdb.tvCouseTime.setText(model.getClass_time().replace(" ", "(" + dateStr + ") "));
            }

        }
        holder.vdb.tvCoachName.setText(model.getStaff_name());
        holder.vdb.tvCousePlace.setText(model.getStore_name());
        holder.vdb.tvDeduction.setText(model.getNumber() + "/次");
        // A null or empty classroom falls back to the fixed placeholder label.
        holder.vdb.tvCouseClassRoom.setText(TextUtils.isEmpty(model.getClassroom()) ? "不指定" : model.getClassroom());
        holder.vdb.tvPlacePhone.setText(model.getStore_phone());
        switch (model.getType()){
            case 1 :
                break;
            default:
                break;
        }
        holder.vdb.tvSubCard.setText(model.getCard_name());
        // The coach row is hidden when staff display is off and shown otherwise, so a recycled
        // view gets the right state.
        if (model.getIs_show_staff() == 0){
            holder.vdb.lvCoachView.setVisibility(View.GONE);
        }else {
            holder.vdb.lvCoachView.setVisibility(View.VISIBLE);
        }
        // The trial row is visible for is_taste == 1 only.
        if (model.getIs_taste() == 1) {
            holder.vdb.llCouseType.setVisibility(View.VISIBLE);
        }else {
            holder.vdb.llCouseType.setVisibility(View.GONE);
        }
        // At most one comment button shows. If is_comment is 1, only view-comment shows. If
        // is_comment is not 1 and is_can_comment is 1, only post-comment shows. Otherwise both are
        // hidden. Every branch sets both views, so recycled holders never keep an earlier row's
        // buttons.
        if(model.getIs_comment() == 1){
            holder.vdb.queryComment.setVisibility(View.VISIBLE);
            holder.vdb.tvComment.setVisibility(View.GONE);
        }else {
            holder.vdb.queryComment.setVisibility(View.GONE);
            if (model.getIs_can_comment() == 1){
                holder.vdb.tvComment.setVisibility(View.VISIBLE);
            }else {
                holder.vdb.tvComment.setVisibility(View.GONE);
            }
        }
        // Listeners are attached whether or not the button is visible; a GONE view cannot be
        // tapped, so only the shown button acts. Both handlers build the same ToCommentCouseBO
        // from this bind's model.
        holder.vdb.queryComment.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                CouseCommentInfoActivity.toCouseCommentInfo(v.getContext(),
                        ToCommentCouseBO.builder().
                                subscribe_uuid(model.getUuid()).
                                couseName(model.getCourse_name()).
                                startTime(model.getClass_time()).
                                build());
            }
        });
        holder.vdb.tvComment.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // This opens the post-comment screen, while the view-comment handler above opens
                // the comment detail screen.
                PostCouseCommentActivity.toPostCouseComment(v.getContext(),
                        ToCommentCouseBO.builder().
                                subscribe_uuid(model.getUuid()).
                                couseName(model.getCourse_name()).
                                startTime(model.getClass_time()).
                                build());
            }
        });
        // Tapping anywhere else on the row opens the booking detail by uuid.
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                SubCouseInfoActivity.toSubCouseInfoActivity(v.getContext(), model.getUuid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_sigin_sub_couse;
    }
}
