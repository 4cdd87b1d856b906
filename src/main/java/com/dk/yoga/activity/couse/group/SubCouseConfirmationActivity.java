/*
 * Shows a booking confirmation screen for a scheduled course. It fetches the course details for
 * the uuid and store id passed in the intent, then fills the media pager and info labels. It next
 * requests the membership cards usable for that session and lists them in a collapsible picker.
 * Picking a card stores it and shows the fee deducted and what remains. The confirm button submits
 * the note, schedule uuid, chosen card and store id, then opens the result screen with the
 * response and closes this one. The fetched course model and the chosen card are the shared state
 * that the submit step checks before it sends anything.
 */
package com.dk.yoga.activity.couse.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.privates.SelectVipCardAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.databinding.ActivitySubCouseConfirmationBinding;
import com.dk.yoga.model.SubCouseCompModel;
import com.dk.yoga.model.SubCouseModel;
import com.dk.yoga.model.SupportCardModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DoubleToInt;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SubCouseConfirmationActivity extends BaseActivity<ActivitySubCouseConfirmationBinding> {

    /**
     * Read from the intent in initView to relabel the confirm button, then overwritten from the
     * booking response status to pick the result screen's form type.
     */
    private boolean isNeedSort;
    private String uuid;
    private String storeid;
    private SubCouseController subCouseController;
    private SelectVipCardAdapter selectVipCardAdapter;
    /**
     * Assigned as soon as appointInfo emits, before any UI step runs; subCouse refuses to submit
     * while it is still null.
     */
    private SubCouseCompModel subCouseCompModel;
    /**
     * Currently chosen card. It stays null until a card is chosen or auto-selected, and it is
     * reset to null when a count card has no residue; submission is blocked while it is null.
     */
    private SupportCardModel supportCardModel;
    /**
     * Starts false, so the first toggle expands the card list; every handler flips it after
     * updating the views.
     */
    private boolean isShowMoreVip;

    @Override
    protected void initData() {
        uuid = getIntent().getExtras().getString("uuid_key");
        // The same store id is reused for the card lookup and the booking request, so all three
        // calls target one store.
        storeid = getIntent().getExtras().getString("store_id_key");
        subCouseController = new SubCouseController();
        getSubCouseComp();
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(R.mipmap.ic_back_left_whilt);
        // Defaults to true when the extra is absent, so the button shows the queue label unless
        // the caller passes false.
        isNeedSort = getIntent().getExtras().getBoolean("need_sort_key",true);
        if (isNeedSort) {
            binding.tvComp.setText("确认排队");
        }
        binding.multiply.initViewPage(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSelectVipCard.setLayoutManager(linearLayoutManager);
        binding.rvSelectVipCard.setNestedScrollingEnabled(false);
        selectVipCardAdapter = new SelectVipCardAdapter();
        binding.rvSelectVipCard.setAdapter(selectVipCardAdapter);

        // The staff avatar is hidden when the extra is missing or 0. setSubCouseInfo still loads
        // the image, but it stays hidden.
        if (getIntent().getExtras().getInt("is_show_staff", 0) == 0) {
            binding.ivUserIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClick() {
        binding.ivShowMoreVip.setOnClickListener(view -> {
            // The toggle only acts when OnCLickUtils.isClick() returns true. The views are set
            // from the old flag value: if it was false, the list is shown with the hide icon, and
            // the flag then becomes true.
            if (OnCLickUtils.isClick()) {
                if (isShowMoreVip) {
                    binding.rvSelectVipCard.setVisibility(View.GONE);
                    binding.ivShowMoreVip.setImageResource(R.mipmap.ic_show_more_vip_card);
                }else {
                    binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                    binding.ivShowMoreVip.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreVip = !isShowMoreVip;
            }

        });
        // Tapping the card name toggles the list exactly like the arrow icon.
        binding.tvNumberVip.setOnClickListener(view -> {
            if (OnCLickUtils.isClick()) {
                if (isShowMoreVip) {
                    binding.rvSelectVipCard.setVisibility(View.GONE);
                    binding.ivShowMoreVip.setImageResource(R.mipmap.ic_show_more_vip_card);
                }else {
                    binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                    binding.ivShowMoreVip.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreVip = !isShowMoreVip;
            }
        });
        binding.tvComp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // subCouse does its own null checks, so the button stays active even before data
                // has loaded.
                subCouse();
            }
        });
        // Selecting a card toggles the list the same way as the header taps, so an open list
        // collapses, and then the chosen card's figures are applied.
        selectVipCardAdapter.setCardSelectListener(model -> {
            if (isShowMoreVip) {
                binding.rvSelectVipCard.setVisibility(View.GONE);
                binding.ivShowMoreVip.setImageResource(R.mipmap.ic_show_more_vip_card);
            }else {
                binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                binding.ivShowMoreVip.setImageResource(R.mipmap.ic_hind_more_vip_card);
            }
            isShowMoreVip = !isShowMoreVip;
            setCardInitInfo(model);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_couse_confirmation;
    }

    private void getSubCouseComp() {
        showLoadingDialog();

        // The course model is stored first so that later steps and subCouse can read it. The
        // dialog is closed before the UI is filled. flatMap then requests supported cards using
        // the course uuid, start date and start time together with the store id.
        subCouseController.appointInfo(uuid,storeid)
                .doOnNext(subCouseCompModel -> this.subCouseCompModel = subCouseCompModel)
                .compose(closeLoadingDialog())
                .doOnNext(this::setMultMediaUrl)
                .doOnNext(this::setSubCouseInfo)
                .flatMap(subCouseCompModel -> subCouseController.supportCard(subCouseCompModel.getCourse_uuid(),subCouseCompModel.getStart_date(),subCouseCompModel.getStart_time(),storeid))
                .doOnNext(supportCardModels -> {
                    // With exactly one card it is auto-selected. With zero or, say, three cards,
                    // the fee rows are hidden and supportCardModel stays null until the user picks
                    // one. The adapter receives the full list in every case.
                    if (supportCardModels.size() == 1) {
                        setCardInitInfo(supportCardModels.get(0));
                    }else {
                        isShowReduceNumber(false);
                    }
                })
                .doOnNext(supportCardModels -> selectVipCardAdapter.update(supportCardModels))
                .subscribe(new EmptyObserver());
    }

    private void setMultMediaUrl(SubCouseCompModel subCouseCompModel) {
        List<MultimediaBO> list = new ArrayList<>();
        // Cover images are added first and the video, if any, last, so the pager shows all images
        // before the video.
        for (String img : subCouseCompModel.getView_cover()) {
            list.add(MultimediaBO.builder().url(img).build());
        }
        if (!TextUtils.isEmpty(subCouseCompModel.getVideo())) {
            list.add(MultimediaBO.builder().url(subCouseCompModel.getVideo()).isVideo(true).videoName(subCouseCompModel.getCourse_name()).build());
        }
        binding.multiply.loadingData(list);
    }

    private void setSubCouseInfo(SubCouseCompModel subCouseCompModel) {
        binding.tvCouseName.setText(subCouseCompModel.getCourse_name());
        // Only types 1 and 2 have their own tags; any other value falls through to the private
        // course tag and style.
        switch (subCouseCompModel.getType()) {
            case 1:
                binding.tvCouseTag.setBackgroundResource(R.drawable.shape_tk_bg);
                binding.tvCouseTag.setText("团课");
                break;
            case 2:
                binding.tvCouseTag.setBackgroundResource(R.drawable.shape_jpxb_bg);
                binding.tvCouseTag.setText("精品小班");
                break;
            default:
                binding.tvCouseTag.setBackgroundResource(R.drawable.shape_sjk_bg);
                binding.tvCouseTag.setText("私教课");
                break;
        }
        binding.simpleRatingBar.setRating(subCouseCompModel.getCourse_diff_level());
        LoadIamgeUtil.loadingImage(subCouseCompModel.getStaff_info().getStaff_img(),binding.ivUserIcon);
        // The coach name is shown only when the model's flag equals 1; otherwise the label keeps
        // its layout default.
        if (subCouseCompModel.getIs_show_staff() == 1) {
            binding.tvCoachName.setText(subCouseCompModel.getStaff_info().getStaff_name());
            binding.tvCoachName.setVisibility(View.VISIBLE);
        }
        binding.tvDate.setText("日期："+subCouseCompModel.getStart_date());
        binding.tvTime.setText("时间："+ subCouseCompModel.getStart_time() + "-" + subCouseCompModel.getEnd_time() + "  (" + subCouseCompModel.getDuration() + "分钟)");
        binding.tvAddress.setText("场馆："+subCouseCompModel.getStore_name());
        binding.tvRemainingNumber.setText("还可预约" + subCouseCompModel.getSurplus_appointment_num() + "人");
        String cancel = "";
        // Cancel type 1 counts minutes before the start and 2 after the start; any other value
        // counts after the course ends. The chosen sentence becomes item 3 of the instructions.
        switch (subCouseCompModel.getConfig_info().getCancel_type()) {
            case 1:
                cancel = "3.开课前"+subCouseCompModel.getConfig_info().getCancel_min()+"分钟不可取消。\n";
                break;
            case 2:
                cancel = "3.开课后"+subCouseCompModel.getConfig_info().getCancel_min()+"分钟不可取消。\n";
                break;
            default:
                cancel = "3.课程结束后"+subCouseCompModel.getConfig_info().getCancel_min()+"分钟不可取消。\n";
                break;
        }
        binding.tvSubInstructions.setText(
                "1. 本课程需早于开课前"+ subCouseCompModel.getConfig_info().getBefore_start_minute() + "分钟预约。\n" +
                "2.预约成功后自动扣除相应费用。\n" +
                        cancel +
                        "4.取消预约不扣除费用。");
    }

    private void setCardInitInfo(SupportCardModel supportCardModel) {
        this.supportCardModel = supportCardModel;
        binding.tvNumberVip.setText(supportCardModel.getCard_name());
        // Card type 3 shows an amount. Fee and residue strings are parsed with BigDecimal, so
        // residue "100" and fee "35" display as "￥35" deducted and "￥65" remaining after
        // DoubleToInt formatting.
        if (supportCardModel.getCard_type() == 3) {
            binding.tvSubReduceNumberTitle.setText("本次减扣费用");
            binding.tvSubReduceNumber.setText("￥" + DoubleToInt.getDoubleString(new BigDecimal(supportCardModel.getFee())));
            binding.tvRemainingTitle.setText("预约后卡内剩余金额");
            binding.tvRemaining.setText("￥"+ DoubleToInt.getDoubleString(new BigDecimal(supportCardModel.getResidue_amount()).subtract(new BigDecimal(supportCardModel.getFee()))));
        }else if (supportCardModel.getCard_type() == 2){
            // A count card with an empty residue is rejected. The selection is cleared, and the
            // method returns before the rows are updated, so they keep their previous visibility.
            if (TextUtils.isEmpty(supportCardModel.getResidue_amount())) {
                ToastUtils.toastMessage("次会员卡已失效，请重新选择");
                this.supportCardModel = null;
                return;
            }
            binding.tvSubReduceNumberTitle.setText("本次减扣次数");
            // intValue drops any fraction. Residue "10" and fee "1" show "1次" deducted and "9次"
            // remaining.
            binding.tvSubReduceNumber.setText((new BigDecimal(supportCardModel.getFee()).intValue()) + "次");
            binding.tvRemaining.setText((new BigDecimal(supportCardModel.getResidue_amount()).subtract(new BigDecimal(supportCardModel.getFee())).intValue()) + "次");
            binding.tvRemainingTitle.setText("预约后卡内剩余次数");
            binding.line1.setVisibility(View.GONE);
            binding.llTvRemaining.setVisibility(View.GONE);
        }
        // Type 1 hides the deduction rows without updating their labels, and any other type shows
        // them. This runs after the type 2 branch, so that branch's rows end up visible.
        isShowReduceNumber(supportCardModel.getCard_type() != 1);
    }

    private void isShowReduceNumber(boolean isShow) {
        if (isShow) {
            binding.llSubReduceNumber.setVisibility(View.VISIBLE);
            binding.line1.setVisibility(View.VISIBLE);
            binding.llTvRemaining.setVisibility(View.VISIBLE);
        }else {
            binding.llSubReduceNumber.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
            binding.llTvRemaining.setVisibility(View.GONE);
        }
    }

    private void subCouse() {
        // The model is null while the details request is pending or if it failed.
        if (subCouseCompModel == null) {
            ToastUtils.toastMessage("获取信息失败");
            return;
        }
        if (supportCardModel == null) {
            ToastUtils.toastMessage("用户会员卡不能为空");
            return;
        }

        showLoadingDialog();

        // The note is sent exactly as typed and may be empty.
        subCouseController.subCouse(binding.edNote.getText().toString(),subCouseCompModel.getSchedules_uuid(),supportCardModel.getUser_card_uuid(),storeid)
                .compose(closeLoadingDialog())
                .map(this::subResult2SubResultBO)
                .doOnNext(subResultBO -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sub_result_bo",subResultBO);
                    // The response travels as a serializable bundle entry, and this screen closes
                    // so that going back skips it.
                    toActivityAndClose(SubCouseResultActivity.class,bundle);
                })
                .doOnError(throwable -> ToastUtils.toastMessage(throwable.getMessage()))
                .subscribe(new EmptyObserver());
    }

    private ToSubResultBO subResult2SubResultBO(SubCouseModel subCouseModel) {
        // Status 5 maps to form type 1 and any other status to 0; it also overwrites the flag
        // first read from the intent.
        isNeedSort = subCouseModel.getStatus() == 5 ? true : false;
        return ToSubResultBO.builder()
                .classroom_uuid(subCouseModel.getClassroom_uuid())
                .integral(subCouseModel.getIntegral())
                .is_open_seat(subCouseModel.getIs_open_seat())
                .schedules_uuid(subCouseModel.getSchedules_uuid())
                .store_uuid(subCouseModel.getStore_uuid())
                .subscribe_uuid(subCouseModel.getSubscribe_uuid())
                .formType(isNeedSort ? 1 : 0)
                .time(subCouseModel.getTime())
                .build();
    }
}
