// Stand-in for Android-PickerView (served only on jcenter, not here): the members the app calls.
// Shows the custom layout at the bottom of the screen, as the library's picker does.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.listener.CustomListener;

public class TimePickerView {

    private final Dialog dialog;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener) {
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        customListener.customLayout(contentView);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
