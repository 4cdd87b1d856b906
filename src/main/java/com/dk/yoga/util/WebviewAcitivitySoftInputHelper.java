/*
 * Resizes an activity's content view to the space the soft keyboard leaves. assistActivity
 * attaches a global-layout listener to the first child of android.R.id.content, and that listener
 * holds the only reference to the helper. On each layout pass where the usable height changed, it
 * sets that child's height and requests layout.
 */
package com.dk.yoga.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class WebviewAcitivitySoftInputHelper {

    private FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;
    private View mChildOfContent;
    private int navBtnFrameHeight = 0;//顶部状态栏的高度

    public static void assistActivity(Activity activity) {
        new WebviewAcitivitySoftInputHelper(activity);
    }

    private WebviewAcitivitySoftInputHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent(activity));
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        navBtnFrameHeight = SystemUiUtils.getStatusBarHeights(activity);

    }

    private void possiblyResizeChildOfContent(Activity activity) {
        int usableHeightNow = computeUsableHeight(activity);
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as the keyboard being open.
            // With root 2000 and usable 1200, the difference 800 exceeds 500, so the height
            // becomes 1200. With usable 1950, the height is 2000 minus the status bar height.
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard - navBtnFrameHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight(Context context) {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top) + SystemUiUtils.getStatusBarHeight(context);
    }
}
