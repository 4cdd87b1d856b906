/*
 * Click listener base that ignores clicks OnCLickUtils.isClick rejects. When built with
 * isNeedLogin, it sends logged-out users to LoginActivity with FROM set to true instead of calling
 * onClickNext.
 */
package com.dk.yoga.custom;

import android.content.Intent;
import android.view.View;

import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.OnCLickUtils;

/**
 * 过滤重复点击；isNeedLogin 为 true 时，未登录先去登录，不执行点击
 */
public abstract class CustomOnClickListener implements View.OnClickListener {

    /**
     * False with the no-argument constructor, so no login check is made.
     */
    private boolean isNeedLogin;

    public CustomOnClickListener() {
    }

    public CustomOnClickListener(boolean isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    @Override
    public void onClick(View v) {
        // Checked first, so a rejected click neither runs onClickNext nor opens login.
        if (!OnCLickUtils.isClick()) {
            return;
        }
        if (isNeedLogin && !MMKVManager.isLogin()) {
            Intent intent = new Intent(v.getContext(), LoginActivity.class);
            intent.putExtra(LoginActivity.FROM, true);
            v.getContext().startActivity(intent);
            return;
        }
        onClickNext(v);
    }

    public abstract void onClickNext(View v);
}
