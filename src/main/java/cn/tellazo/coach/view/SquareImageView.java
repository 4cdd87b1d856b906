/*
 * An ImageView measured as a square whose side follows the width constraint.
 */
package cn.tellazo.coach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * <功能描述> 一个宽高相等的ImageView
 */
public class SquareImageView extends ImageView
{
    public SquareImageView(Context context)
    {
        this(context, null);
    }
    
    public SquareImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width spec is passed for both dimensions so the view measures square; if the
        // measured height still differs, it is forced to equal the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = this.getMeasuredWidth();
        if (width != getMeasuredHeight())
        {
            setMeasuredDimension(width, width);
        }
    }
}
