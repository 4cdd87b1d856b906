/*
 * Shows toasts through the application context, with at most one on screen. The static field holds
 * the last toast, so each call cancels it before building a new one. The String overload inflates
 * view_toast, fills its msg TextView and centers it; the View overload shows the caller's view at
 * the top.
 */
package com.dk.yoga.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.yoga.MyApp;
import com.dk.yoga.R;

public class ToastUtils {

    private static Toast toast;

    /** 吐司封装 */
    public static void toastMessage(String message){
        if (toast!=null){
            toast.cancel();
        }
        toast = new Toast(MyApp.getInstance().getApplicationContext());
        View view = LayoutInflater.from(MyApp.getInstance().getApplicationContext()).inflate(R.layout.view_toast, null, false);
        TextView msg = view.findViewById(R.id.msg);
        msg.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static void toastMessage(View view){
        if (toast!=null){
            toast.cancel();
        }
        toast = new Toast(MyApp.getInstance().getApplicationContext());
        toast.setGravity(Gravity.TOP, 0 , 0);
        toast.setView(view);
        toast.show();
    }

}
