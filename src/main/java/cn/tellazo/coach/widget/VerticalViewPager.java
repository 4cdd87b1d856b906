/*
 * Makes a ViewPager page on vertical swipes by remapping each touch so that vertical movement
 * reaches the pager as horizontal movement.
 */
package cn.tellazo.coach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 竖向滑动的ViewPager，通过交换触摸事件的x、y坐标实现
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // MotionEvent.obtain copies the event so the swapped coordinates do not alter the event
        // seen by other handlers.
        return super.onTouchEvent(swapTouchEvent(MotionEvent.obtain(ev)));
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(swapTouchEvent(MotionEvent.obtain(ev)));
    }

    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Each axis is scaled into the other's range. On 1080x1920, a touch at (270, 1440) becomes
        // (810, 480).
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);
        return event;
    }
}
