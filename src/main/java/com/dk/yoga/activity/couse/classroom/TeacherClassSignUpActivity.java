/*
 * Shows a sign-up screen for a teacher class passed in through the intent, lets the user pick one
 * of their membership cards, previews what that card will be charged, and submits the sign-up.
 * initView reads the class model and sets up the card list, initData fetches the user's usable
 * cards, maps them to SupportCardModel and preselects the first one, and onClick wires the card
 * picker and the submit button. The chosen card lives in supportCardModel and the amount text
 * lives in price. setCardInitInfo writes both and post reads them. The per-card deduction comes
 * from the class's own support list through checkCardNumber.
 */
package com.dk.yoga.activity.couse.classroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.SubCouseResultActivity;
import com.dk.yoga.adapter.couse.privates.SelectVipCardAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.PostSignUpBO;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.controller.TeacherClassController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityTeacherClassSignUpBinding;
import com.dk.yoga.model.EffectiveVipCardModel;
import com.dk.yoga.model.SupportCardModel;
import com.dk.yoga.model.TeacherClassInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DoubleToInt;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TeacherClassSignUpActivity extends BaseActivity<ActivityTeacherClassSignUpBinding> {

    private TeacherClassController teacherClassController;
    /**
     * Class being signed up for, read from the intent extras in initView. post checks it for null,
     * but the other methods use it directly.
     */
    private TeacherClassInfoModel teacherClassInfoModel;

    private SelectVipCardAdapter selectVipCardAdapter;

    /**
     * True while the card list is expanded. Each toggle handler flips it after switching the
     * visibility and the arrow icon, so it must stay in step with the RecyclerView's real
     * visibility.
     */
    private boolean isShowMoreVipCard;

    /**
     * Card currently chosen. It stays null until a card is selected, and it is set back to null
     * when a count card with an empty residue_amount is rejected. While it is null, post does
     * nothing.
     */
    private SupportCardModel supportCardModel;

    /**
     * Extras key under which callers put a serializable TeacherClassInfoModel. initView reads it
     * without a null check, so the activity must be started with this extra.
     */
    public static final String TEACHER_CLASS_MODEL_KEY = "teacher_class_model_key";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_class_sign_up;
    }

    @Override
    protected String getTitleName() {
        return "报名";
    }

    @Override
    protected void initView() {
        teacherClassInfoModel = (TeacherClassInfoModel) getIntent().getExtras().getSerializable(TEACHER_CLASS_MODEL_KEY);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvSelectVipCard.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        binding.rvSelectVipCard.setNestedScrollingEnabled(false);

        LoadIamgeUtil.loadingImage(teacherClassInfoModel.getImg(),binding.ivCourseIcon);
        binding.tvCouseName.setText(teacherClassInfoModel.getName());
        // Only the text before the first space of each time string is shown, which drops any
        // time-of-day part. A value without a space is shown whole.
        binding.tvDate.setText(teacherClassInfoModel.getStart_time().split(" ")[0]
                +" 至 "+teacherClassInfoModel.getEnd_time().split(" ")[0]);

        selectVipCardAdapter = new SelectVipCardAdapter();
        binding.rvSelectVipCard.setAdapter(selectVipCardAdapter);
    }

    @Override
    protected void onClick() {
        // Choosing a card updates the preview and then runs the same toggle as the header and the
        // arrow. With the list open, a selection therefore collapses it. This relies on
        // selectVipCardAdapter having been created in initView.
        selectVipCardAdapter.setCardSelectListener((supportCardModel) -> {
            setCardInitInfo(supportCardModel);
            if(isShowMoreVipCard){
                binding.rvSelectVipCard.setVisibility(View.GONE);
                binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_show_more_vip_card);
            }else{
                binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_hind_more_vip_card);
            }
            isShowMoreVipCard = !isShowMoreVipCard;
        });
        // The card-name text and the arrow both toggle the list with identical logic. A change to
        // one should be mirrored in the other and in the selection listener above.
        binding.tvSelectVipCard.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if(isShowMoreVipCard){
                    binding.rvSelectVipCard.setVisibility(View.GONE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_show_more_vip_card);
                }else{
                    binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreVipCard = !isShowMoreVipCard;
            }
        });
        binding.ivShowMoreVipCard.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if(isShowMoreVipCard){
                    binding.rvSelectVipCard.setVisibility(View.GONE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_show_more_vip_card);
                }else{
                    binding.rvSelectVipCard.setVisibility(View.VISIBLE);
                    binding.ivShowMoreVipCard.setImageResource(R.mipmap.ic_hind_more_vip_card);
                }
                isShowMoreVipCard = !isShowMoreVipCard;
            }
        });
        binding.tvComp.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                post();
            }
        });
    }

    /**
     * Submits the sign-up only when both the class and a card are set; otherwise the tap is
     * silently ignored. It recomputes residue minus deduction. For example, residue "20" and
     * deduction 30.0 give -10, so a count card (type 2) or a stored-value card (type 3) is refused
     * with a toast. Other card types skip this check.
     */
    private void post(){
        if(teacherClassInfoModel!=null&&supportCardModel!=null){

            BigDecimal surplus_price =  new BigDecimal(supportCardModel.getResidue_amount())
                    .subtract(new BigDecimal(checkCardNumber(supportCardModel.getCard_type(),supportCardModel.getStore_card_uuid()).doubleValue()));
            if (surplus_price.doubleValue() < 0d) {
                if (supportCardModel.getCard_type() == 2) {
                    ToastUtils.toastMessage("卡内次数不足，请换卡支付");
                    return;
                } else if (supportCardModel.getCard_type() == 3) {
                    ToastUtils.toastMessage("卡内余额不足，请换卡支付");
                    return;
                }
            }

            showLoadingDialog();
            // Sends the selected card's uuid in the user_card_uuid field, not its user_card_uuid.
            // The price sent is the text computed when the card was selected.
            PostSignUpBO postSignUpBO = PostSignUpBO.builder()
                    .class_uuid(teacherClassInfoModel.getUuid())
                    .store_uuid(teacherClassInfoModel.getStore_uuid())
                    .user_card_uuid(supportCardModel.getUuid())
                    .price(String.valueOf(price))
                    .build();
            teacherClassController.postBaoM(postSignUpBO)
                    .compose(bindToLife())
                    .compose(closeLoadingDialog())
                    .doOnNext((idEntity) -> {
                        ToSubResultBO bo = ToSubResultBO.builder()
                                .subscribe_uuid(idEntity.getData())
                                .store_uuid(teacherClassInfoModel.getStore_uuid())
                                .classroom_uuid(teacherClassInfoModel.getUuid())
                                .formType(5)
                                .object(teacherClassInfoModel.getName())
                                .build();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("sub_result_bo",bo);
                        toActivityAndClose(SubCouseResultActivity.class,bundle);
                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Written only by setCardInitInfo, in its type 3 and type 2 branches. For type 3 it holds the
     * deduction, clamped at zero.
     */
    private String price;//显示金额

    /**
     * Stores the chosen card and fills the deduction and remaining rows according to card_type.
     * Type 3 is treated as a money balance and type 2 as a count of visits; any other type hides
     * both rows. For type 3, residue "100" and a deduction of 30.0 show the deduction and a
     * remaining amount of 70.
     */
    private void setCardInitInfo(SupportCardModel supportCardModel) {
        this.supportCardModel = supportCardModel;
        binding.tvSelectVipCard.setText(supportCardModel.getCard_name());

        if(supportCardModel.getCard_type() == 3){

            binding.tvDkTitle.setText("本次减扣费用");
            Double price_doulble = checkCardNumber(supportCardModel.getCard_type(), supportCardModel.getStore_card_uuid());
            // A negative configured price is shown as zero.
            if(price_doulble< 0){
                price_doulble = 0.00d;
            }
            price = price_doulble + "";
            binding.tvReduceNumber.setText("￥"+ DoubleToInt.getDoubleString(new BigDecimal(price)));

            binding.tvSyTitle.setText("预约后卡内剩余金额");
            BigDecimal surplus_price = new BigDecimal(supportCardModel.getResidue_amount()).subtract(new BigDecimal(checkCardNumber(supportCardModel.getCard_type(),supportCardModel.getStore_card_uuid()).doubleValue()));
            Double syDouble = surplus_price.doubleValue();
            if (syDouble < 0d) {
                syDouble = 0d;
            }
            // Going through syDouble+"" with ROUND_DOWN truncates to two decimals before
            // DoubleToInt formats the value. For example, 70.129 becomes 70.12.
            binding.tvSurplusNumber.setText("￥"+ DoubleToInt.getDoubleString(new BigDecimal(syDouble+"").setScale(2, BigDecimal.ROUND_DOWN)));
            binding.llSyView.setVisibility(View.VISIBLE);
            binding.viewLineSy.setVisibility(View.VISIBLE);
            binding.llCurrentSale.setVisibility(View.VISIBLE);
        }else if(supportCardModel.getCard_type() == 2){
            // A count card with no residue is rejected and the selection is cleared, so post will
            // not submit it. The card name set above stays on screen.
            if(TextUtils.isEmpty(supportCardModel.getResidue_amount())){
                ToastUtils.toastMessage("次会员卡已失效，请重新选择");
                this.supportCardModel = null;
                return;
            }

            binding.tvDkTitle.setText("本次减扣次数");
            // The deduction is shown in whole visits. intValue truncates, so 1.5 shows as 1次.
            binding.tvReduceNumber.setText(new BigDecimal(checkCardNumber(supportCardModel.getCard_type(),supportCardModel.getStore_card_uuid()).doubleValue()).intValue() + "次");

            binding.tvSyTitle.setText("预约后卡内剩余次数");

            // Remaining visits: residue "5" minus 1.0 gives 4. Residue "0" minus 1.0 gives -1,
            // which is clamped to 0 for display.
            Integer surplus_price = new BigDecimal(supportCardModel.getResidue_amount()).subtract(new BigDecimal(checkCardNumber(supportCardModel.getCard_type(),supportCardModel.getStore_card_uuid()).doubleValue())).intValue();
            if(surplus_price < 0){
                surplus_price = 0;
            }
            price = surplus_price + "";
            binding.llSyView.setVisibility(View.VISIBLE);
            binding.tvSurplusNumber.setText(surplus_price + "次");
            binding.viewLineSy.setVisibility(View.VISIBLE);
            binding.llCurrentSale.setVisibility(View.VISIBLE);
        }else{
            binding.llSyView.setVisibility(View.GONE);
            binding.viewLineSy.setVisibility(View.GONE);
            binding.llCurrentSale.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the deduction for a card by walking the class's support list. It takes groups whose
     * card_type matches, then the first entry whose store_card_uuid equals the card's, and returns
     * that entry's price. If nothing matches it returns 0, so that card deducts nothing.
     */
    private Double checkCardNumber(int type,String store_card_uuid){
        List<TeacherClassInfoModel.SupportVolist> support_volist = teacherClassInfoModel.getSupport_volist();
        for (TeacherClassInfoModel.SupportVolist supportVolist : support_volist) {
            if(supportVolist.getCard_type() == type){
                List<TeacherClassInfoModel.NameRolist> name_rolist = supportVolist.getName_rolist();
                for (TeacherClassInfoModel.NameRolist nameRolist : name_rolist) {
                    if(TextUtils.equals(nameRolist.getStore_card_uuid(),store_card_uuid)){
                        return nameRolist.getPrice();
                    }
                }
            }
        }
        return 0d;
    }

    @Override
    protected void initData() {
        teacherClassController = new TeacherClassController();
        // The fetch needs teacherClassInfoModel and the adapter from initView, because its results
        // go straight into both.
        getSupperVipCard();
    }

    private void getSupperVipCard(){
        // Requests the user's cards usable for this class's store and the class itself.
        Observable<List<EffectiveVipCardModel>> cardOb = teacherClassController.userCardDoing(teacherClassInfoModel.getStore_uuid(), teacherClassInfoModel.getUuid());
        cardOb.compose(bindToLife())
                .flatMap((effectiveVipCard)->{
                    List<SupportCardModel> supportCardModels = new ArrayList<>();
                    for (EffectiveVipCardModel effectiveVipCardModel : effectiveVipCard) {
                        supportCardModels.add(SupportCardModel.builder()
                                .card_name(effectiveVipCardModel.getCard_name())
                                .card_no(effectiveVipCardModel.getCard_no())
                                .card_type(effectiveVipCardModel.getType())
                                .residue_amount(effectiveVipCardModel.getResidue_amount())
                                .fee(effectiveVipCardModel.getDeal_price())
                                .end_Time(effectiveVipCardModel.getEnd_time())
                                .user_card_uuid(effectiveVipCardModel.getCard_uuid())
                                .uuid(effectiveVipCardModel.getUuid())
                                .store_card_uuid(effectiveVipCardModel.getStore_card_uuid())
                                .build());
                    }
                    return Observable.just(supportCardModels);
                })
                .doOnNext((supportCardModels -> selectVipCardAdapter.update(supportCardModels)))
                .doOnNext(supportCardModels -> setCardInitInfo(supportCardModels.get(0)))
                .subscribe(new EmptyObserver<>());
    }

}
