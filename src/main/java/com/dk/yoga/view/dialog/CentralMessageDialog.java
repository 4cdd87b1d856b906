/*
 * Shows a message dialog whose layout, texts, size, gravity, background and cancel behaviour all
 * come from the DialogBuilder passed at construction. onCreate first inflates and binds the views
 * through initView, then applies the window settings. The title, message, confirm and cancel views
 * are looked up by fixed ids, and each one is skipped if the layout lacks it. Either button
 * reports to the builder's DialogInterface, if one is set, and then dismisses the dialog.
 */
package com.dk.yoga.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dk.yoga.R;

/**
 * 屏幕中央显示dialog
 */
public class CentralMessageDialog extends Dialog {
    private DialogBuilder dialogBuilder;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvConfirm;
    private TextView tvCancle;

    public CentralMessageDialog(Context context, DialogBuilder dialogBuilder) {
        super(context);
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        Window win = getWindow();
        // One flag controls both back-key cancel and outside-touch cancel, so a builder left at
        // false gives a dialog that only its buttons can close.
        setCancelable(dialogBuilder.isOnTouchOutside());
        setCanceledOnTouchOutside(dialogBuilder.isOnTouchOutside());
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = dialogBuilder.getWidth();
        params.height = dialogBuilder.getHeight();
        params.gravity = dialogBuilder.getGravity();
        win.setAttributes(params);
        win.setBackgroundDrawableResource(dialogBuilder.getBgResId());
    }

    private void initView() {
        setContentView(dialogBuilder.getLayoutId());
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);

        // An empty or null title leaves whatever text the layout itself supplies.
        if (tvTitle != null && !TextUtils.isEmpty(dialogBuilder.getTitle())) tvTitle.setText(dialogBuilder.getTitle());

        if (tvMessage != null) tvMessage.setText(dialogBuilder.getMessage());

        tvConfirm = findViewById(R.id.tvConfirm);
        if (tvConfirm != null) {
            tvConfirm.setText(dialogBuilder.getConfirmText());
            tvConfirm.setOnClickListener(v -> {
                // The callback runs before dismiss; when no interface is set, the click only
                // closes the dialog.
                if (dialogBuilder.getDialogInterface() != null) dialogBuilder.getDialogInterface().confirm();
                dismiss();
            });
        }

        tvCancle = findViewById(R.id.tvCancle);
        if (tvCancle != null) {
            tvCancle.setText(dialogBuilder.getCancleText());
            tvCancle.setOnClickListener(v -> {
                if (dialogBuilder.getDialogInterface() != null) dialogBuilder.getDialogInterface().cancle();
                dismiss();
            });
        }
    }

}
