/*
 * Binds each booking row of the general booking list from a CouseSubStateListModel, showing status
 * text, seat, time span, deduction and a set of action buttons chosen by the model's flags. Cancel
 * and sign taps are passed to the SubCouseListener set through setSubCouseListener. Comment, seat
 * and row taps start activities directly. The number of visible action buttons decides their
 * widths, so every button row fits.
 */
package com.dk.yoga.adapter.couse.have;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.SelectPositionActivity;
import com.dk.yoga.activity.couse.have.CouseCommentInfoActivity;
import com.dk.yoga.activity.couse.have.PostCouseCommentActivity;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.bo.ToCommentCouseBO;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterSubCouseBinding;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.util.CustomLinkMovementMethod;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.DateUtils;

public class SubCouseAdapter extends BaseAdapter<CouseSubStateListModel, AdapterSubCouseBinding> {

    /**
     * Receives the cancel and sign taps. It must be set before either button can be tapped,
     * because both handlers call it without a check.
     */
    private SubCouseListener subCouseListener;

    public void setSubCouseListener(SubCouseListener subCouseListener) {
        this.subCouseListener = subCouseListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSubCouseBinding> holder, final int position) {
        CouseSubStateListModel model = data.get(position);
        holder.vdb.tvCouseName.setText(model.getCourse_name());
        switch (model.getCourse_type()) {
            case 1:
                holder.vdb.tvCouseTag.setBackgroundResource(R.drawable.shape_tk_bg);
                holder.vdb.tvCouseTag.setText("团课");
                break;
            case 2:
                holder.vdb.tvCouseTag.setBackgroundResource(R.drawable.shape_jpxb_bg);
                holder.vdb.tvCouseTag.setText("精品小班");
                break;
            default:
                holder.vdb.tvCouseTag.setBackgroundResource(R.drawable.shape_sjk_bg);
                holder.vdb.tvCouseTag.setText("私教课");
                break;
        }
        // Status values 4 and any value not listed set no text, so the view keeps what a previous
        // bind left in it.
        switch (model.getStatus()) {
            case 1:
                holder.vdb.tvState.setText("已预约");
                break;
            case 2:
                holder.vdb.tvState.setText("排队中");
                break;
            case 3:
                holder.vdb.tvState.setText("已签到");
                break;
            case 5:
                holder.vdb.tvState.setText("已取消预约");
                break;
            case 6:
                holder.vdb.tvState.setText("已取消签到");
                break;
            case 7:
                holder.vdb.tvState.setText("候补失败");
                break;
            case 8:
                holder.vdb.tvState.setText("候补成功");
                break;
        }
        holder.vdb.simpleRatingBar.setRating(model.getCourse_diff_level());
        // Time is written only for a non-empty class_time. Every space becomes '(<week>) ', so
        // '<day> <start>' reads '<day>(<week>) <start>'.
        if (!TextUtils.isEmpty(model.getClass_time())) {
            String dateStr = DateUtils.getWeekAllStr(DateUtils.dateToStamp(model.getClass_time(), ""));
            if (!TextUtils.isEmpty(model.getClass_end_time())) {
                // The end time must have a space; the part after it yields '<day>(<week>)
                // <start>~<end>'.
                String time = model.getClass_end_time().split(" ")[1];
                holder.vdb.tvCouseTime.setText(model.getClass_time().replace(" ", "(" + dateStr + ") ") + "~" + time);
            } else {
                holder.vdb.tvCouseTime.setText(model.getClass_time().replace(" ", "(" + dateStr + ") "));
            }

        }
        // Seat 0 means no seat is assigned. The view shows a fixed label in a dark color, and
        // llSeat's visibility is left as it is.
        if (model.getSeat() == 0) {
            holder.vdb.tvSeat.setText("随机");
            holder.vdb.tvSeat.setTextColor(Color.parseColor("#ff1e1e26"));
        } else {
            holder.vdb.llSeat.setVisibility(View.VISIBLE);
            // For seat 12 with a six-character suffix, str1 is 8 characters. Characters 0 to 8 get
            // the blue color and the click span, and the trailing hint stays plain and not
            // clickable.
            String str1 = model.getSeat() + "【查看】";
            String str2 = str1 + "点击可查看座位";
            SpannableString spannableStr = new SpannableString(str2);
            spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#4c8bfa")), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // This reads the list at the bound position when tapped, not the captured
                    // model, so it uses whatever entry sits there at click time.
                    ToSubResultBO toSubResultBO = ToSubResultBO.builder().classroom_uuid(data.get(position).getClassroom_uuid())
                            .subscribe_uuid(data.get(position).getUuid()).schedules_uuid(data.get(position).getSchedules_uuid()).build();
                    Intent intent = new Intent(widget.getContext(), SelectPositionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sub_result_bo", toSubResultBO);
                    // can_select false opens the seat screen for viewing only. The separate
                    // select-seat button below leaves this flag out.
                    bundle.putBoolean("can_select", false);
                    intent.putExtras(bundle);
                    widget.getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //设置链接颜色
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);   //去掉下划线
                }
            };
            spannableStr.setSpan(clickableSpan, 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.vdb.tvSeat.setText(spannableStr);
            // A ClickableSpan only receives taps when the TextView has a link movement method, so
            // without this line the seat link would do nothing.
            holder.vdb.tvSeat.setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
        holder.vdb.tvCoachName.setText(model.getStaff_name());
        holder.vdb.tvCousePlace.setText(model.getStore_name());
        holder.vdb.tvCouseClassRoom.setText(TextUtils.isEmpty(model.getClassroom()) ? "不指定" : model.getClassroom());
        holder.vdb.tvPlacePhone.setText(model.getStore_phone());
        switch (model.getType()) {
            case 1:
                break;
            default:
                break;
        }
        // Type 1 shows no deduction and hides the deduction row. Type 2 shows the number with a
        // per-session suffix. Any other type shows it with a currency suffix.
        if (model.getType() == 1) {
            holder.vdb.tvDeduction.setText("无");
            holder.vdb.llKf.setVisibility(View.GONE);
        } else if (model.getType() == 2) {
            holder.vdb.tvDeduction.setText(model.getNumber() + "/次");
            holder.vdb.llKf.setVisibility(View.VISIBLE);
        } else {
            holder.vdb.tvDeduction.setText(model.getNumber() + "/元");
            holder.vdb.llKf.setVisibility(View.VISIBLE);
        }
        holder.vdb.tvSubCard.setText(model.getCard_name());
        if (model.getIs_taste() == 1) {
            holder.vdb.llCouseType.setVisibility(View.VISIBLE);
        } else {
            holder.vdb.llCouseType.setVisibility(View.GONE);
        }
        // count tallies the visible action buttons: select seat, view or post comment (never
        // both), cancel and sign. It can reach at most 4.
        int count = 0;
        // Select seat shows only when the class uses seats and none is assigned yet, that is,
        // is_seat 1 and seat 0.
        if (model.getIs_seat() == 1 && model.getSeat() == 0) {
            holder.vdb.tvSelectSeat.setVisibility(View.VISIBLE);
            count++;
        } else {
            holder.vdb.tvSelectSeat.setVisibility(View.GONE);
        }
        // View-comment and post-comment exclude each other, and post-comment also needs
        // is_can_comment == 1. Each path adds at most one to count.
        if (model.getIs_comment() == 1) {
            holder.vdb.tvQueryComment.setVisibility(View.VISIBLE);
            count++;
            holder.vdb.tvComment.setVisibility(View.GONE);
        } else {
            holder.vdb.tvQueryComment.setVisibility(View.GONE);
            if (model.getIs_can_comment() == 1) {
                count++;
                holder.vdb.tvComment.setVisibility(View.VISIBLE);
            } else {
                holder.vdb.tvComment.setVisibility(View.GONE);
            }
        }
        if (model.getIs_show_staff() == 0) {
            holder.vdb.lvCoachView.setVisibility(View.GONE);
        } else {
            holder.vdb.lvCoachView.setVisibility(View.VISIBLE);
        }
        if (model.getIs_can_cancel() == 1) {
            holder.vdb.tvCancle.setVisibility(View.VISIBLE);
            count++;
        } else {
            holder.vdb.tvCancle.setVisibility(View.GONE);
        }
        if (model.getIs_can_sign() == 1) {
            holder.vdb.tvSign.setVisibility(View.VISIBLE);
            count++;
        } else {
            holder.vdb.tvSign.setVisibility(View.GONE);
        }
        Context context = holder.itemView.getContext();
        // With all four buttons visible, each is set to 70dp so the row fits. Setting width on the
        // existing LayoutParams takes effect at the next layout pass.
        if (count >= 4) {
            holder.vdb.tvSign.getLayoutParams().width = DPUtils.dip2px(context, 70);
            holder.vdb.tvCancle.getLayoutParams().width = DPUtils.dip2px(context, 70);
            holder.vdb.tvComment.getLayoutParams().width = DPUtils.dip2px(context, 70);
            holder.vdb.tvSelectSeat.getLayoutParams().width = DPUtils.dip2px(context, 70);
            holder.vdb.tvQueryComment.getLayoutParams().width = DPUtils.dip2px(context, 70);
        } else if (position == 1) {
            holder.vdb.tvSign.getLayoutParams().width = DPUtils.dip2px(context, 84);
            holder.vdb.tvCancle.getLayoutParams().width = DPUtils.dip2px(context, 84);
            holder.vdb.tvComment.getLayoutParams().width = DPUtils.dip2px(context, 84);
            holder.vdb.tvSelectSeat.getLayoutParams().width = DPUtils.dip2px(context, 84);
            holder.vdb.tvQueryComment.getLayoutParams().width = DPUtils.dip2px(context, 84);
        }
        // Cancel passes only the booking uuid. Sign passes course, schedule and booking uuids in
        // that order, matching SubCouseListener.sigin.
        holder.vdb.tvCancle.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                subCouseListener.onCancle(model.getUuid());
            }
        });
        holder.vdb.tvSign.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                subCouseListener.sigin(model.getCourse_uuid(), model.getSchedules_uuid(), model.getUuid());
            }
        });
        holder.vdb.tvQueryComment.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Both comment handlers build the same ToCommentCouseBO (booking uuid, course
                // name, start time). They differ only in the target screen.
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
                PostCouseCommentActivity.toPostCouseComment(v.getContext(),
                        ToCommentCouseBO.builder().
                                subscribe_uuid(model.getUuid()).
                                couseName(model.getCourse_name()).
                                startTime(model.getClass_time()).
                                build());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubCouseInfoActivity.toSubCouseInfoActivity(v.getContext(), model.getUuid());
            }
        });
        // Opens the seat screen without can_select, so that screen's own default decides whether a
        // seat can be picked. The data is read from the list at the bound position when tapped.
        holder.vdb.tvSelectSeat.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                ToSubResultBO toSubResultBO = ToSubResultBO.builder().classroom_uuid(data.get(position).getClassroom_uuid())
                        .subscribe_uuid(data.get(position).getUuid()).schedules_uuid(data.get(position).getSchedules_uuid()).build();
                Intent intent = new Intent(v.getContext(), SelectPositionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sub_result_bo", toSubResultBO);
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_sub_couse;
    }

    /**
     * The host implements this to act on cancel and sign requests. The adapter itself performs
     * neither action.
     */
    public interface SubCouseListener {
        void onCancle(String subscribe_uuid);

        void sigin(String course_uuid, String schedules_uuid, String subscribe_uuid);
    }
}
