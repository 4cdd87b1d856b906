/*
 * Collects a nickname, birthday, gender and optional invite code, then registers the account.
 * initData reads the phone, a "from" flag, a third-party flag and any ThirdLoginBO from the intent
 * extras. The click handlers let the gender labels set the radio buttons and open a date picker
 * that fills birth. startPost checks the input, builds an AccountRegisterBO (adding third-party
 * fields when present) and submits it through LoginController. On success it sets a push alias
 * from the returned user uuid, then either posts a login event and finishes or opens MainActivity
 * and closes.
 */
package com.dk.yoga.activity.initial;

import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.AccountRegisterBO;
import com.dk.yoga.bo.ThirdLoginBO;
import com.dk.yoga.controller.LoginController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityInitPersonalBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.SelectDateDialog;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class PersonalInformationActivity extends BaseActivity<ActivityInitPersonalBinding> {

    /**
     * Set only by the date dialog callback; it stays null until a date is picked, so startPost
     * refuses to submit before then.
     */
    private String birth ;
    private String phone;
    private LoginController loginController ;
    /**
     * Chooses the exit path after a successful registration: finish back to the caller when true,
     * otherwise go to MainActivity.
     */
    private boolean isFromOther ;
    /**
     * Controls only whether the third-party type is sent; the other third-party fields depend on
     * thirdLoginBO alone.
     */
    private boolean isThirdparty = false ;
    private ThirdLoginBO thirdLoginBO ;
    public static final String THIRDPARTY = "Thirdparty" ;

    @Override
    protected void initView() {
        super.initView();
        // The girl option is preselected, so the gender sent is 2 unless the user picks the other
        // option.
        binding.rbGirl.setChecked(true);
    }

    @Override
    protected boolean isBack() {
        return false;
    }

    @Override
    protected void initData() {
        // Without extras, phone stays null and isFromOther stays false, so a successful
        // registration goes to MainActivity.
        if(getIntent().getExtras() != null){
            isFromOther = getIntent().getExtras().getBoolean("from");
            phone = getIntent().getExtras().getString("phone");
            isThirdparty = getIntent().getExtras().getBoolean(THIRDPARTY) ;
            // A missing key leaves thirdLoginBO null and registration proceeds as a plain phone
            // signup.
            thirdLoginBO = (ThirdLoginBO) getIntent().getExtras().getSerializable("third_login_key");
        }
        loginController = new LoginController();
    }

    @Override
    protected void onClick() {

        binding.tvSelectBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });

        binding.tvSon.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                binding.rbMan.setChecked(true);
            }
        });


        binding.tvGrid.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                binding.rbGirl.setChecked(true);
            }
        });

        binding.tvPost.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                startPost();
            }
        });

    }

    private void startPost() {
        String nickName = binding.edName.getText().toString();
        if(TextUtils.isEmpty(nickName)){
            ToastUtils.toastMessage("请填写名称");
            return;
        }

        if(TextUtils.isEmpty(birth)){
            ToastUtils.toastMessage("请选择出生日期");
            return;
        }

        // Gender is 2 when the girl radio is checked and 1 otherwise; the invite code is sent
        // exactly as typed and may be empty.
        AccountRegisterBO.AccountRegisterBOBuilder builder = AccountRegisterBO.builder()
                .nick_name(nickName)
                .birthday(birth)
                .store_uuid(MMKVManager.getStoreUUid())
                .invite_code(binding.tvInviteCode.getText().toString())
                .phone(phone)
                .gender(binding.rbGirl.isChecked() ? 2 : 1);

        //如果不为空，说明是第三方登录
        if(thirdLoginBO != null) {
            // The type is the third-party type turned into a string by concatenation (for example
            // 3 becomes "3") only when isThirdparty is set; otherwise an empty string is sent.
            builder
                    .third_id(thirdLoginBO.getThird_id())
                    .avatar_url(thirdLoginBO.getAvatar_url())
                    .session_key(thirdLoginBO.getSession_key())
                    .third_nick_name(thirdLoginBO.getThird_nick_name())
                    .third_secret(thirdLoginBO.getThird_secret())
                    .type(isThirdparty ? thirdLoginBO.getType() + "" : "");
        }

        // The loading dialog opens here and is closed by the closeLoadingDialog transformer in the
        // chain below.
        showLoadingDialog();
        loginController.accountRegister(builder.build())
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(l -> {
                    // The alias is the returned user uuid with a random sequence number. Because
                    // this doOnNext comes first, it runs before the navigation step.
                    JPushInterface.setAlias(this, new Random().nextInt(), l.getUser_vo().getUuid());
                })
                .doOnNext(userInfoModel -> {
                    if(isFromOther){
                        EventBus.getDefault().post(new LoginStateChangeEvent(true));
                        finish();
                    }else {
                        toActivityAndClose(MainActivity.class);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    private void selectDate() {
        SelectDateDialog selectDateDialog = new SelectDateDialog(this);
        // The text shown and the value stored are the same string returned by the dialog.
        selectDateDialog.setSelectDateInterface(date -> {
            binding.tvSelectBirthday.setText(date);
            birth = date ;
        });
        selectDateDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init_personal;
    }
}
