/*
 * Builds and shows the share sheet: a dialog from the view_share layout, anchored at the bottom,
 * full width, with a white background and onTouchOutside set to true.
 */
package com.dk.yoga.util;

import android.view.Gravity;
import android.view.ViewGroup;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;

/**
 * 跟控件加载相关的工具类
 */
public class ViewUtils {

    /**
     * 展示分享View的对话框
     */
    public static CentralMessageDialog shareDialog(BaseActivity activity) {
        DialogBuilder builder = DialogBuilder.builder().layoutId(R.layout.view_share)
                                    .gravity(Gravity.BOTTOM)
                                    .bgResId(R.color.white)
                                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                    .onTouchOutside(true).build();

        CentralMessageDialog dialog = new CentralMessageDialog(activity, builder
        );

        // The dialog is already showing when it is returned to the caller.
        dialog.show();
        return dialog;
    }

}
