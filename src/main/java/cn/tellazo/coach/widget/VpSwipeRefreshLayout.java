/*
 * Keeps pull-to-refresh from stealing horizontal drags meant for a child pager. Once a move is
 * judged horizontal, interception is refused for the rest of that gesture. Otherwise each event
 * goes to SwipeRefreshLayout.
 */
package cn.tellazo.coach.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * <p>
 * 解决在ViewPager中使用SwipeRefreshLayout时与横向滑动的冲突：
 * 横向拖动时不拦截事件，交给子控件处理
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    //记录y轴的坐标
    private float startY;
    private final int mTouchSlop;
    private boolean mIsVpDragger;
    //记录x轴的坐标
    private float startX;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Device touch slop in pixels, the distance a move must cover before it counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                //初始化标记
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //正在横向拖动，不拦截
                if (mIsVpDragger) {
                    return false;
                }
                //拿到当前移动的坐标
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                //x轴滑动的距离 > mTouchSlop && x轴 > y轴
                if (distanceX > mTouchSlop && distanceY < distanceX) {
                    mIsVpDragger = true;
                    return false;

                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //释放手指重置
                mIsVpDragger = false;
                break;
        }
        // Down, up and cancel also reach the superclass so it can track the start and end of the
        // gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
