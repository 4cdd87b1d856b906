/*
 * Holds the settings that CentralMessageDialog reads, with a builder generated by Lombok. Fields
 * marked Builder.Default keep their initial values when the builder leaves them unset. layoutId,
 * onTouchOutside, title, message and dialogInterface fall back to 0, false or null.
 */
package com.dk.yoga.view.dialog;

import android.view.Gravity;
import android.view.WindowManager;

import com.dk.yoga.R;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class DialogBuilder {

    private int layoutId;
    private boolean onTouchOutside;
    @Builder.Default
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    @Builder.Default
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private String title;
    private String message;
    @Builder.Default
    private int gravity = Gravity.CENTER;
    private DialogInterface dialogInterface;
    @Builder.Default
    private String confirmText = "确认";
    @Builder.Default
    private String cancleText = "取消";
    @Builder.Default
    private int bgResId = R.drawable.shape_message_dialog_bg;
}
