/*
 * A centred loading dialog of 60 by 60 dp, built entirely in the constructor from the
 * view_dialog_loading layout with the given theme. It ignores outside touches, and the back-press
 * override also keeps the back key from closing it.
 */
package com.dk.yoga.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.util.DPUtils;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_dialog_loading, null);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(DPUtils.dip2px(context,60),DPUtils.dip2px(context,60));
        getWindow().setContentView(inflate);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // back key cannot close the dialog while it is showing
        if(isShowing()){
            return;
        }
        // This line is reached only when the dialog is not showing.
        super.onBackPressed();
    }
}
