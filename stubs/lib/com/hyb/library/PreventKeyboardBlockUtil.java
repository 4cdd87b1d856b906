// Stand-in for PreventKeyboardBlockUtil (served only on JitPack, not here): the members the app calls.
// While registered, the view is moved up by the part of it that the soft keyboard covers.
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

public class PreventKeyboardBlockUtil {

    private static final Map<Activity, PreventKeyboardBlockUtil> INSTANCES = new WeakHashMap<>();

    private final View decorView;
    private View btnView;
    private View registeredView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private PreventKeyboardBlockUtil(Activity activity) {
        decorView = activity.getWindow().getDecorView();
    }

    // 每个Activity一个实例
    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        PreventKeyboardBlockUtil instance = INSTANCES.get(activity);
        if (instance == null) {
            instance = new PreventKeyboardBlockUtil(activity);
            INSTANCES.put(activity, instance);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        unRegister();
        View view = btnView;
        layoutListener = () -> {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int blocked = location[1] - (int) view.getTranslationY() + view.getHeight() - visible.bottom;
            view.setTranslationY(blocked > 0 ? -blocked : 0);
        };
        registeredView = view;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unRegister() {
        if (layoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            registeredView.setTranslationY(0);
            layoutListener = null;
        }
    }
}
