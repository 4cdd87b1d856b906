/*
 * assistActivity hangs a global layout listener on the view, and the listener keeps the helper
 * alive. On each layout pass it reads the window's visible frame and, if the bottom edge moved,
 * sets the view's height to that bottom and requests layout. checkDeviceHasNavigationBar reads the
 * system boolean config_showNavigationBar.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the given view within the visible window area, so it ends above a soft navigation bar.
 */
public class AndroidWorkaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    private AndroidWorkaround(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        // Read once here, and the listener edits this same object, so the view must already have
        // layout params.
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // r.bottom is measured from the window's top, so it serves as a height. For example, a
        // 1920 px screen with a 126 px bar gives 1794.
        int usableHeightNow = r.bottom;
        // Comparing with the last value stops a loop, because requestLayout causes another global
        // layout pass.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource does not exist, and that case counts as no
        // bar.
        return id > 0 && rs.getBoolean(id);
    }
}
