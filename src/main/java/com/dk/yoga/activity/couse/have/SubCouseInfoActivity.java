/*
 * Shows the details of one booked class, looked up by the subscription uuid passed in the launch
 * intent, and offers sign-in, cancel and comment actions on it. initData reads the uuid and starts
 * getCouseInfo, whose result goes to setViewContent; that method fills every view, keeps the model
 * for later requests and decides which action buttons are visible. Sign-in and cancel each ask for
 * confirmation in a dialog, call the controller, post UpdateCouseSubStateListEvent and then
 * reload. onMessageEvent re-fetches and re-renders whenever that event arrives.
 */
package com.dk.yoga.activity.couse.have;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.SelectPositionActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ToCommentCouseBO;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.controller.MySubCouseListControler;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivitySubCouseInfoBinding;
import com.dk.yoga.event.UpdateCouseSubStateListEvent;
import com.dk.yoga.model.SubCouseInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.CustomLinkMovementMethod;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubCouseInfoActivity extends BaseActivity<ActivitySubCouseInfoBinding> {


    /**
     * Intent extra under which the subscription uuid travels; initData reads it back into the uuid
     * field.
     */
    public static final String COUSE_ID_KEY = "couse_id_key";

    /**
     * 跳转到SubCouseInfoActivity的方法 参数分别为当前的context,课程的id
     */
    public static void toSubCouseInfoActivity(Context context, String uuid) {
        // The uuid given here is the subscription id that later goes to subCouseInfo, cancleSub
        // and both comment screens.
        Intent intent = new Intent(context, SubCouseInfoActivity.class);
        intent.putExtra(COUSE_ID_KEY, uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onClick() {
        // Builds the comment request from the text already on screen, so course name and start
        // time are only meaningful after setViewContent has filled tvCouseName and
        // tvOpenCouseTime.
        binding.tvComment.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PostCouseCommentActivity.toPostCouseComment(SubCouseInfoActivity.this,
                                ToCommentCouseBO.builder()
                                        .subscribe_uuid(uuid)
                                        .couseName(binding.tvCouseName.getText().toString())
                                        .startTime(binding.tvOpenCouseTime.getText().toString())
                                        .build());
                    }
                }
        );

        // Sends the same three values as the comment button, but opens the screen that shows an
        // existing comment; setViewContent makes only one of the two buttons visible.
        binding.tvQueryComment.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CouseCommentInfoActivity.toCouseCommentInfo(
                                SubCouseInfoActivity.this,
                                ToCommentCouseBO.builder()
                                        .subscribe_uuid(uuid)
                                        .couseName(binding.tvCouseName.getText().toString())
                                        .startTime(binding.tvOpenCouseTime.getText().toString())
                                        .build());
                    }
                }
        );


        // Sign-in is not sent on tap; it only opens the confirmation dialog, and siginCouse runs
        // from its confirm callback.
        binding.tvSign.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showSiginDialog();
            }
        });
        // Passes the uuid field, so the cancel request targets the same subscription that was
        // loaded.
        binding.tvCancle.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showCancleDialog(uuid);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_couse_info;
    }

    @Override
    protected String getTitleName() {
        return "约课详情";
    }

    /**
     * Returns true so that this activity can take part in the event bus; onMessageEvent relies on
     * that to hear UpdateCouseSubStateListEvent.
     */
    @Override
    protected boolean isEventBus() {
        return true;
    }

    private MySubCouseListControler subCouseControler;
    /**
     * Subscription id from the intent; it stays null when the extra is missing, and every request
     * then gets null.
     */
    private String uuid;

    @Override
    protected void initData() {
        // The controller and uuid must be set before getCouseInfo, which uses both straight away.
        subCouseControler = new MySubCouseListControler();
        uuid = getIntent().getStringExtra(COUSE_ID_KEY);
        getCouseInfo();
    }

    /**
     * Shows the loading dialog, then on success renders the model before dismissing the dialog; on
     * error it only dismisses. EmptyObserver is the subscriber that starts the request.
     */
    private void getCouseInfo() {
        showLoadingDialog();
        subCouseControler.subCouseInfo(uuid)
                .doOnNext(model -> setViewContent(model))
                .doOnNext(model -> dismmisLoadingDialog())
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());


    }

    /**
     * Last model rendered; siginCouse reads the course and schedule uuids from it, so sign-in
     * needs a model that has already loaded.
     */
    private SubCouseInfoModel mSubCouseInfoModel;

    private void setViewContent(SubCouseInfoModel model) {
        mSubCouseInfoModel = model;
        SubCouseInfoModel.MiniAppointmentCard_vo appointmentCard_vo = model.getMini_appointment_card_vo();
        // With no card data, the card description block is hidden and the card fields keep their
        // layout values.
        if (appointmentCard_vo != null) {
            int type = appointmentCard_vo.getType();
            {

                binding.tvCardNumber.setText(appointmentCard_vo.getCard_no());
                binding.tvCardDescribe.setText(appointmentCard_vo.getCard_name());
                // Prefixes the end date with "valid until", e.g. "有效期至：" followed by the server's
                // end_time text.
                binding.tvCardExpTime.setText("有效期至：" + appointmentCard_vo.getEnd_time());
                binding.tvHolderCardUser.setText(appointmentCard_vo.getUser_name());
                binding.tvUserPhone.setText(appointmentCard_vo.getUser_phone());
                binding.tvCreateCardAddress.setText(appointmentCard_vo.getStore_name());
            }
        } else {
            binding.llCardDescribe.setVisibility(View.GONE);
        }
        SubCouseInfoModel.MiniAppointmentVo miniAppointmentVo = model.getMini_appointment_vo();
        if (miniAppointmentVo != null) {
            binding.tvCouseName.setText(miniAppointmentVo.getCourse_name());
            binding.simpleRatingBar.setRating(miniAppointmentVo.getCourse_diff_level());
            binding.tvOpenCouseTime.setText(miniAppointmentVo.getClass_time());
            // Hides the coach row when is_show_staff is 0; no branch here sets it visible again.
            if (miniAppointmentVo.getIs_show_staff() == 0) {
                binding.lvCoachView.setVisibility(View.GONE);
            }
            // Seat 0 means no fixed seat and is shown as "随机". Otherwise, for seat 12, des is
            // "12【查看】" (6 chars) and the text is "12【查看】点击可查看座位"; colour and click cover indices 0
            // to 6 only.
            if (miniAppointmentVo.getSeat() == 0) {
                binding.tvSet.setText("随机");
            } else {
                // 点击可查看.
                binding.tvSet.setVisibility(View.VISIBLE);
                String des = miniAppointmentVo.getSeat() +"【查看】";
                String local = des + "点击可查看座位";
                SpannableString spannableString = new SpannableString(local);
                //设置前景色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4c8bfa")),
                        0, des.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//EXCLUSIVE_EXCLUSIVE 不包括两端字符
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Identifies the seat map by classroom, subscription and schedule uuids
                        // from the appointment.
                        ToSubResultBO subResultBO = ToSubResultBO.builder()
                                .classroom_uuid(miniAppointmentVo.getClassroom_uuid())
                                .subscribe_uuid(miniAppointmentVo.getUuid())
                                .schedules_uuid(miniAppointmentVo.getSchedules_uuid())
                                .build();
                        Intent intent = new Intent(widget.getContext(), SelectPositionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("sub_result_bo", subResultBO);
                        // Opens the seat screen with can_select set to false alongside the BO
                        // under "sub_result_bo".
                        bundle.putBoolean("can_select", false);
                        intent.putExtras(bundle);
                        widget.getContext().startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Replaces the default link look: it uses the paint's link colour and
                        // drops the underline.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }

                }, 0, des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//点击事件的范围

                binding.tvSet.setText(spannableString);
                // A ClickableSpan only receives taps when the TextView has a link-handling
                // movement method, so without this line the seat link would not react.
                binding.tvSet.setMovementMethod(CustomLinkMovementMethod.getInstance());
            }

            binding.tvCoach.setText(miniAppointmentVo.getStaff_name());
            // TextUtils.isEmpty covers both null and "", and either one shows "不指定".
            binding.tvOpenCouseClassRoom.setText(
                    TextUtils.isEmpty(miniAppointmentVo.getClassroom()) ? "不指定" : miniAppointmentVo.getClassroom());
            // Shows the deduction as a count per visit, e.g. number 2 becomes "2/次".
            binding.tvDeduction.setText(miniAppointmentVo.getNumber() + "/次");
            binding.tvOpenCouseAddress.setText(miniAppointmentVo.getStore_name());
            binding.tvAddressPhone.setText(miniAppointmentVo.getStore_phone());
            SubCouseInfoModel.MiniAppointmentCard_vo cardVo = model.getMini_appointment_card_vo();
            if (cardVo != null) {
                int type = cardVo.getType();
                // Type 1 gives card1 and type 2 gives card3. Type 3 and every other value give
                // card2, because default falls through into case 3.
                switch (type) {
                    case 1:
                        binding.ivCardIcon.setImageResource(R.mipmap.ic_vip_card1);
                        break;
                    case 2:
                        binding.ivCardIcon.setImageResource(R.mipmap.ic_vip_card3);
                        break;
                    default:
                    case 3:
                        binding.ivCardIcon.setImageResource(R.mipmap.ic_vip_card2);
                        break;
                }
            } else {
                // Without a card, the icon falls back to card1 and the card row is hidden.
                binding.ivCardIcon.setImageResource(R.mipmap.ic_vip_card1);
                binding.rlCardDescribe.setVisibility(View.GONE);
            }

            // An empty or null card name is shown as "无卡预约".
            binding.tvCard.setText(
                    TextUtils.isEmpty(miniAppointmentVo.getCard_name()) ?
                            "无卡预约" : miniAppointmentVo.getCard_name());


            // The course-type row is shown only when is_taste is exactly 1.
            if (miniAppointmentVo.getIs_taste() == 1) {
                binding.llCouseType.setVisibility(View.VISIBLE);
            } else {
                binding.llCouseType.setVisibility(View.GONE);

            }
            // Status 4, and any value not listed, falls outside every case, so tvSubState keeps
            // its previous text.
            int status = miniAppointmentVo.getStatus();
            //   预约状态1 预约成功(未签到）2 排队中 3已签到 5已取消 6已取消签到 7候补失败 8候补成功
            switch (status) {

                case 1:
                    binding.tvSubState.setText("已预约");
                    binding.llSubTime.setVisibility(View.VISIBLE);
                    binding.tvSubTime.setText(miniAppointmentVo.getSubscribe_time());
                    break;
                case 3:
                    binding.tvSubState.setText("已签到");
                    binding.llSubSiginTime.setVisibility(View.VISIBLE);
                    binding.llSubSiginTime.setVisibility(View.VISIBLE);
                    // The sign time comes from the separate message object; when that object is
                    // null, the field is cleared to "".
                    if (model.getMini_appointment_message_vo() != null) {
                        binding.tvSubSiginTime.setText(
                                model.getMini_appointment_message_vo().getSign_time());
                    } else {
                        binding.tvSubSiginTime.setText("");
                    }
                    break;
                case 5:
                    binding.tvSubState.setText("已取消");
                    binding.tvSubTitle.setText("已取消");
                    binding.llSubTime.setVisibility(View.VISIBLE);
                    // For cancelled bookings the subscription-time row is reused to show the
                    // cancel reason rather than a time.
                    binding.tvSubTime.setText(miniAppointmentVo.getCancel_reason());
                    break;
                case 7:
                    binding.tvSubState.setText("候补失败");
                    break;
                case 8:
                    binding.tvSubState.setText("候补成功");
                    break;
                case 2:
                    binding.tvSubState.setText("排队中");
                    break;
                case 6:
                    binding.tvSubState.setText("已取消签到");
                    break;


            }


            // Once a comment exists, only the view button shows. Otherwise the comment button
            // shows only when is_can_comment is 1, so both can end up hidden.
            if (miniAppointmentVo.getIs_comment() == 1) {
                binding.tvComment.setVisibility(View.GONE);
                binding.tvQueryComment.setVisibility(View.VISIBLE);
            } else {
                binding.tvQueryComment.setVisibility(View.GONE);
                if (miniAppointmentVo.getIs_can_comment() == 1) {
                    binding.tvComment.setVisibility(View.VISIBLE);
                } else {
                    binding.tvComment.setVisibility(View.GONE);
                }
            }
            // mSubCouseInfoModel was set from model at the top of this method, so this checks the
            // same status as above. Cancel needs is_can_cancel 1 and status 1 (booked) or 8
            // (waitlist success).
            if (miniAppointmentVo.getIs_can_cancel() == 1
                    && (mSubCouseInfoModel.getMini_appointment_vo().getStatus() == 1 ||
                    mSubCouseInfoModel.getMini_appointment_vo().getStatus() == 8)) {
                //显示取消按钮
                binding.tvCancle.setVisibility(View.VISIBLE);
            } else {
                binding.tvCancle.setVisibility(View.GONE);
            }
            // Sign-in uses the same status pair as cancel, gated by is_can_sign instead.
            if ( miniAppointmentVo.getIs_can_sign() == 1 &&
                    (mSubCouseInfoModel.getMini_appointment_vo().getStatus() == 1 ||
                            mSubCouseInfoModel.getMini_appointment_vo().getStatus() == 8)) {
                //显示签到按钮
                binding.tvSign.setVisibility(View.VISIBLE);
            } else {
                binding.tvSign.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sends the course uuid, schedule uuid and subscription uuid. On success it dismisses the
     * loading dialog, tells listeners that the subscription list changed and reloads the details;
     * on error it only dismisses.
     */
    private void siginCouse() {
        showLoadingDialog();
        subCouseControler.couseSigin(mSubCouseInfoModel.getMini_appointment_vo().getCourse_uuid(),
                mSubCouseInfoModel.getMini_appointment_vo().getSchedules_uuid(),
                uuid).compose(bindToLife())
                .doOnNext(model -> dismmisLoadingDialog())
                .doOnNext(model -> EventBus.getDefault().post(new UpdateCouseSubStateListEvent()))
                .doOnNext(model -> getCouseInfo())
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    private void showSiginDialog() {
        // The title is empty and the width is 280 dp converted to pixels for this screen's
        // density.
        DialogBuilder builder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_phone)
                .title("")
                .width(DPUtils.dip2px(this, 280))
                .message("是否确认签到")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        siginCouse();

                    }
                })
                .build();
        CentralMessageDialog dialog = new CentralMessageDialog(this, builder);
        dialog.show();
    }

    /**
     * The uuid is carried through the dialog's confirm callback into cancleSub.
     */
    private void showCancleDialog(String s) {
        DialogBuilder builder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_phone)
                .title("取消预约")
                .width(DPUtils.dip2px(this, 280))
                .message("是否确认取消预约")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        cancleSub(s);
                    }
                })
                .build();
        CentralMessageDialog dialog = new CentralMessageDialog(this, builder);
        dialog.show();
    }

    /**
     * The update event is posted as soon as the cancel call succeeds, before the dialog is
     * dismissed and the details are reloaded.
     */
    private void cancleSub(String s) {
        showLoadingDialog();
        subCouseControler.cancleSub(s)
                .doOnNext(model -> {
                    EventBus.getDefault().post(new UpdateCouseSubStateListEvent());
                })
                .compose(bindToLife())
                .doOnNext(model -> dismmisLoadingDialog())
                .doOnNext(model -> getCouseInfo())
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Runs on the main thread because it touches views. It re-renders without a loading dialog,
     * and any error ends in EmptyObserver. Because siginCouse and cancleSub post this event, this
     * refresh can run in addition to their own getCouseInfo call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCouseSubStateListEvent updateCouseSubStateListEvent) {
        subCouseControler.subCouseInfo(uuid)
                .compose(bindToLife())
                .doOnNext(model -> setViewContent(model))
                .subscribe(new EmptyObserver<>());
    }
}
