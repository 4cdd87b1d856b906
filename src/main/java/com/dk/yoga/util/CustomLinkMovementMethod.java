/*
 * Link movement method that lets clickable spans in a TextView handle touches and, when no span
 * does, passes a finger-up to the parent view group as a click.
 */
package com.dk.yoga.util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Spans get the first chance; only an unhandled ACTION_UP reaches the parent, and its
        // performClick result is returned.
        boolean handled = super.onTouchEvent(widget,buffer,event);
        if(!handled){
            //span没有捕获事件，则往上传递
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if(parent instanceof ViewGroup){
                    return ((ViewGroup) parent).performClick();
                }
            }
        }
        return handled;
    }

    /**
     * One instance is created on the first call and shared by all later callers.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
