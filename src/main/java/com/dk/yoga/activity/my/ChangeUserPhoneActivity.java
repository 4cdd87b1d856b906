/*
 * Takes a phone number and asks the server to send a verification code to it. It then passes the
 * phone, the from_type and the returned code id (wrapped in a ThirdLoginBO) to FillInCodeActivity
 * and closes itself. The from_type extra sets the title and picks which send call runs: type 3
 * sends to a new number, while types 2 and 4 send to the original number.
 */
package com.dk.yoga.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.login.FillInCodeActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ThirdLoginBO;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityChangePhoneBinding;
import com.dk.yoga.rxjava.EmptyObserver;

public class ChangeUserPhoneActivity extends BaseActivity<ActivityChangePhoneBinding> {

    PublicController publicController;
    private int fromType;
    /**
     * Intent extra key for the caller's purpose. AccountSettingsActivity passes 2 to change the
     * phone and 4 to unbind, and the value is forwarded unchanged to FillInCodeActivity.
     */
    public static final String FROM_TYPE = "from_type";

    @Override
    protected void initView() {
        binding.tvNext.setEnabled(false);
        // Callers pass a Bundle, and a missing key falls back to type 2. Next starts disabled
        // until the field has text.
        fromType = getIntent().getExtras().getInt(FROM_TYPE, 2);
        // Only types 3 and 1 set a title here; the other types keep the layout's title.
        if (fromType == 3) {
            binding.edInputTitle.setText("请输入新手机号");
        } else if (fromType == 1) {
            binding.edInputTitle.setText("绑定手机号");
        }

    }

    @Override
    protected void onClick() {
        binding.ivClearPhone.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                binding.edInputPhone.setText("");
            }
        });

        binding.edInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty input enables Next and shows the clear button. No format check is
                // made here, so the raw text goes to the server call.
                if (s.toString().length() > 0) {
                    binding.tvNext.setEnabled(true);
                    binding.ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNext.setEnabled(false);
                    binding.ivClearPhone.setVisibility(View.GONE);
                }
            }
        });


        binding.tvNext.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Type 1 has no branch here, so Next does nothing for it. Types 2 and 4 use the
                // same send-to-original-number request.
                if (fromType == 3) {
                    sendNewPhoneCode();
                } else if (fromType == 2) {
                    sendOrgPhoneCode();
                } else if (fromType == 4) {
                    unBindSendOrgPhoneCode();
                }
            }
        });

    }

    @Override
    protected void initData() {
        publicController = new PublicController();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    private void sendOrgPhoneCode() {
        // The uuid from the response becomes the ThirdLoginBO codeId. FillInCodeActivity receives
        // it under third_login_key, together with the phone and the type, and this screen closes.
        publicController.sendOrgPhoneCode(binding.edInputPhone.getText().toString())
                .doOnNext(sendCodeModel -> {
                    ThirdLoginBO thirdLoginBO = ThirdLoginBO.builder().codeId(sendCodeModel.getUuid()).build();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", binding.edInputPhone.getText().toString());
                    bundle.putInt(FROM_TYPE, fromType);
                    bundle.putSerializable("third_login_key", thirdLoginBO);
                    toActivityAndClose(FillInCodeActivity.class, bundle);
                })
                .subscribe(new EmptyObserver());
    }

    private void unBindSendOrgPhoneCode() {
        // Uses the same endpoint and the same extras as sendOrgPhoneCode; only the forwarded type,
        // 4, differs.
        publicController.sendOrgPhoneCode(binding.edInputPhone.getText().toString())
                .doOnNext(sendCodeModel -> {
                    ThirdLoginBO thirdLoginBO = ThirdLoginBO.builder().codeId(sendCodeModel.getUuid()).build();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", binding.edInputPhone.getText().toString());
                    bundle.putInt(FROM_TYPE, fromType);
                    bundle.putSerializable("third_login_key", thirdLoginBO);
                    toActivityAndClose(FillInCodeActivity.class, bundle);
                })
                .subscribe(new EmptyObserver());
    }

    private void sendNewPhoneCode() {
        // Uses the new-number send request, and the forwarded type is 3.
        publicController.sendNewPhoneCode(binding.edInputPhone.getText().toString())
                .doOnNext(sendCodeModel -> {
                    ThirdLoginBO thirdLoginBO = ThirdLoginBO.builder().codeId(sendCodeModel.getUuid()).build();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", binding.edInputPhone.getText().toString());
                    bundle.putInt(FROM_TYPE, fromType);
                    bundle.putSerializable("third_login_key", thirdLoginBO);
                    toActivityAndClose(FillInCodeActivity.class, bundle);
                })
                .subscribe(new EmptyObserver());
    }


}
