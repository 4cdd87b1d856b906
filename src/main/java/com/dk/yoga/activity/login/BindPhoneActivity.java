/*
 * Lets a user who signed in through a third party enter a phone number and request a verification
 * code. The Next button stays disabled until the input has exactly 11 characters. A tap, passed
 * through OnCLickUtils.isClick, calls verifySend with the phone and the third-party type. On
 * success the returned code uuid is stored in ThirdLoginBO, and the phone, the login data, from
 * type 0 and the login type extra are handed to FillInCodeActivity while this screen closes.
 */
package com.dk.yoga.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ThirdLoginBO;
import com.dk.yoga.controller.LoginController;
import com.dk.yoga.databinding.ActivityBindPhoneBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.OnCLickUtils;

import java.io.Serializable;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {

    private LoginController loginController ;
    private ThirdLoginBO thirdLoginBO ;

    @Override
    protected void initView() {
        super.initView();
        // Disabled until the text watcher sees a full-length number.
        binding.tvNext.setEnabled(false);
    }

    @Override
    protected void initData() {
        loginController = new LoginController();
        if(getIntent().getExtras() != null){
            Serializable seriSerializable = getIntent().getExtras().getSerializable(FillInCodeActivity.THIRD_LOGIN_KEY);
            if(seriSerializable != null){
                thirdLoginBO = (ThirdLoginBO) seriSerializable;
            }
        }
    }

    @Override
    protected void onClick() {
        binding.edInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Only the character count is checked, not whether the characters are digits.
                if(phone.length() == 11 ) {
                    binding.tvNext.setEnabled(true);
                }else {
                    binding.tvNext.setEnabled(false);
                }
            }
        });

        binding.tvNext.setOnClickListener(v -> {
            if(OnCLickUtils.isClick()){
                checkPhone();
            }
        });
    }

    private void checkPhone() {
        // Without third-party login data the tap does nothing.
        if(thirdLoginBO == null){
            return;
        }

        loginController.verifySend(binding.edInputPhone.getText().toString(), thirdLoginBO.getType()+"")
                .doOnNext(sendCodeModel ->{
                    toFillInCode(sendCodeModel.getUuid());
                })
                .subscribe(new EmptyObserver<>());
    }

    private void toFillInCode( String codeId) {
        // The code id travels inside ThirdLoginBO so FillInCodeActivity can use it without sending
        // a new code.
        thirdLoginBO.setCodeId(codeId);

        Bundle bundle = new Bundle() ;
        bundle.putString("phone" , binding.edInputPhone.getText().toString());
        bundle.putSerializable( FillInCodeActivity.THIRD_LOGIN_KEY , thirdLoginBO);
        bundle.putInt(FillInCodeActivity.FROM_TYPE , 0);
        // The literal key here has the same value as FillInCodeActivity.THIRD_LOGIN_TYPE_KEY. This
        // line reads getExtras() without a null check, so it relies on the extras being present.
        bundle.putInt(FillInCodeActivity.THIRD_LOGIN_TYPE_KEY,
                getIntent().getExtras().getInt("third_loogin_type_key")) ;

        toActivityAndClose(FillInCodeActivity.class , bundle);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }
}
