/*
 * Clips itself and its children to a rounded rectangle and can stroke a border on top. The clip
 * path is rebuilt in onLayout from the measured size, and again whenever the radius changes. draw
 * clips before super.draw paints the background and children, then strokes the border over them.
 */
package cn.tellazo.coach.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @description 圆角布局，可设置圆角半径和边框
 */
public class RoundLayout extends RelativeLayout {


    /**
     * Radius in pixels, passed directly to the path and to drawRoundRect.
     */
    private float roundLayoutRadius = 20;
    private Path roundPath;
    private RectF rectF;
    private RectF rectFBorder;
    private Paint paint;
    private int borderColor = 0xFFFFFFFF;
    private int borderWidth = 0;

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundLayout(Context context) {
        this(context, null);
    }

    private void init() {
        // A ViewGroup that will not draw may skip draw() entirely, which would lose both the clip
        // and the border.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
    }

    private void setRoundPath() {
        roundPath.reset();
        roundPath.addRoundRect(rectF, roundLayoutRadius, roundLayoutRadius, Path.Direction.CW);
    }

    public void setRoundLayoutRadius(float radius) {
        this.roundLayoutRadius = radius;
        setRoundPath();
        postInvalidate();
    }

    public void setRoundLayoutBorder(int borderColor, int borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        paint.setColor(borderColor);
        // A stroke is centred on the rectangle edge and its outer half falls outside the view, so
        // doubling leaves borderWidth visible; width 2 strokes 4, showing 2 px.
        paint.setStrokeWidth(borderWidth * 2);
        postInvalidate();
    }

    /**
     * Null is ignored, and only positive fields are applied; zero or negative values keep the
     * current radius or border.
     */
    public void setBorderInfo(BorderInfo info) {
        if (info != null) {
            if (info.radius > 0) {
                this.setRoundLayoutRadius(info.radius);
            }
            if (info.borderWidth > 0) {
                this.setRoundLayoutBorder(info.borderColor, info.borderWidth);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before the first layout the rect is empty, so the clip path only becomes meaningful
        // here.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    @Override
    public void draw(Canvas canvas) {
        //这个draw()方法用于绘制该view自身，和它的背景色
        if (roundLayoutRadius > 0) {
            try {
                // A clipPath failure is printed and drawing continues without the clip.
                canvas.clipPath(roundPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.draw(canvas);
        if (borderWidth > 0) {
            // The STROKE style is set on the first draw that has a border; the border rect
            // follows the size at every draw.
            if (rectFBorder == null) {
                paint.setStyle(Paint.Style.STROKE);
                rectFBorder = new RectF();
            }
            rectFBorder.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            canvas.drawRoundRect(rectFBorder, roundLayoutRadius, roundLayoutRadius, paint);
        }
    }


    /**
     * A non-static inner class, so creating one requires a RoundLayout instance.
     */
    public class BorderInfo {
        public float radius;
        public int borderColor;
        public int borderWidth;

    }
}
