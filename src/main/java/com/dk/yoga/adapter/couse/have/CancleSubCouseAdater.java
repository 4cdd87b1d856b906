/*
 * Binds each booking row that carries a cancel reason, taking a CouseSubStateListModel from the
 * adapter's data list and filling the layout named by getLayoutId. onBindViewHolder writes course
 * name, type tag, difficulty rating, formatted time span, coach, store, classroom, phone, card,
 * deduction and the cancel reason, and toggles the trial and coach rows. Tapping the row opens
 * SubCouseInfoActivity with that booking's uuid.
 */
package com.dk.yoga.adapter.couse.have;

import android.text.TextUtils;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterCancleSubCouseBinding;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.util.DateUtils;

public class CancleSubCouseAdater extends BaseAdapter<CouseSubStateListModel, AdapterCancleSubCouseBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterCancleSubCouseBinding> holder, int position) {
        CouseSubStateListModel model = data.get(position);
        holder.vdb.tvCouseName.setText(model.getCourse_name());
        // Course types 1 and 2 each get their own tag text and background. Any other value,
        // including 0, gets the third style.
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
        // The time text is written only when class_time is non-empty; otherwise the view keeps its
        // previous text. replace swaps every space, so '<day> <start>' becomes '<day>(<week>)
        // <start>', where the week text comes from DateUtils.
        if(!TextUtils.isEmpty(model.getClass_time())){
            String dateStr = DateUtils.getWeekAllStr(DateUtils.dateToStamp(model.getClass_time(), ""));
            if(!TextUtils.isEmpty(model.getClass_end_time())){
                // The end time is expected as '<day> <end>'. Only the piece after the first space
                // is kept, giving '<day>(<week>) <start>~<end>'.
                String time = model.getClass_end_time().split(" ")[1];
                holder.vdb.tvCouseTime.setText(model.getClass_time().replace(" ", "(" + dateStr + ") ") + "~" + time);
            }else {
                holder.vdb.tvCouseTime.setText(model.getClass_time().replace(" ", "(" + dateStr + ") "));
            }
        }
        holder.vdb.tvCoachName.setText(model.getStaff_name());
        holder.vdb.tvCousePlace.setText(model.getStore_name());
        holder.vdb.tvDeduction.setText(model.getNumber() + "/次");
        // A null or empty classroom shows the fixed placeholder text instead of a name.
        holder.vdb.tvCouseClassRoom.setText(TextUtils.isEmpty(model.getClassroom()) ? "不指定" : model.getClassroom());
        holder.vdb.tvPlacePhone.setText(model.getStore_phone());
        switch (model.getType()){
            case 1 :
                break;
            default:
                break;
        }
        holder.vdb.tvSubCard.setText(model.getCard_name());
        // The trial row shows only when is_taste is exactly 1, so 0 or any other value hides it.
        if (model.getIs_taste() == 1) {
            holder.vdb.llCouseType.setVisibility(View.VISIBLE);
        }else {
            holder.vdb.llCouseType.setVisibility(View.GONE);
        }
        // Hides the coach row when staff is not shown and shows it otherwise, so a recycled holder
        // matches the current row.
        if (model.getIs_show_staff() == 0){
            holder.vdb.lvCoachView.setVisibility(View.GONE);
        }else {
            holder.vdb.lvCoachView.setVisibility(View.VISIBLE);
        }
        String reason = model.getCancel_reason();
        holder.vdb.tvCancleReason.setText(reason);
        // The listener captures this bind's model, so a tap opens the booking as it was when
        // bound.
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                SubCouseInfoActivity.toSubCouseInfoActivity(v.getContext(),model.getUuid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_cancle_sub_couse;
    }
}
