/*
 * Draws its text itself, character by character, instead of calling the superclass onDraw. It
 * wraps at the content width and stops after maxLines. On the last line, the tail is replaced with
 * an ending string read from a styleable attribute. onDraw recomputes the paint, line height,
 * content width and ending width on every draw, then hands off to drawSBCLines, which places each
 * glyph.
 */
package cn.tellazo.coach.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dk.yoga.R;

/**
 * 功能描述：自定义结尾
 */
public class CustomEndTextView extends AppCompatTextView {

    private TextPaint mPaint;
    private int mTextHeight;
    private int mContentWidth;
    private float mLineY;
    private Layout mLayout;
    private float ellipsizeEndWidth;
    private String ellipsizeEnd="";
    private boolean isToEllipsize=false;

    public CustomEndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEndTextView);
        // Only the first attribute present in the XML is read; when it is absent the ending is
        // empty, so ellipsizeEndWidth becomes 0.
        ellipsizeEnd = typedArray.getIndexCount() > 0 ? typedArray.getString(typedArray.getIndex(0)) : null;
        if (ellipsizeEnd == null) ellipsizeEnd = "";
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint = getPaint();
        mPaint.setColor(getCurrentTextColor());
        mPaint.drawableState = getDrawableState();

        String text = getText()==null?"":getText().toString();
        // Nothing is drawn for empty text or before a layout exists, since the spacing values come
        // from the layout.
        if(text.isEmpty())return;
        mLayout = getLayout();
        if(mLayout==null)return;

        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Line height is the ascent-to-descent span, scaled by the multiplier and then the extra
        // spacing added. For example, 30 px with no extra spacing and a multiplier of 1.2 gives
        // 36.
        mTextHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        mTextHeight = (int) (mTextHeight*mLayout.getSpacingMultiplier()+mLayout.getSpacingAdd());
        mContentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        ellipsizeEndWidth = StaticLayout.getDesiredWidth(ellipsizeEnd, getPaint());

        drawSBCLines(canvas, text);
    }

    /**
     * 逐字绘制文本，到达最大行数末尾时以 ellipsizeEnd 结尾
     */
    private void drawSBCLines(Canvas canvas,String text) {
        isToEllipsize=false;
        int lineCount = 1;
        // The first baseline sits one text size below the top padding; each later line moves down
        // by mTextHeight.
        mLineY =  getTextSize() + getPaddingTop();
        float lineX = getPaddingLeft();
        for (int i = 0; i < text.length(); i++) {
            String ch = String.valueOf(text.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(ch, getPaint());
            // On the last allowed line, once the next character would reach the space reserved for
            // the ending, the ending is drawn in its place and the loop stops. Example: content
            // width 300 and ending width 40 trigger this when lineX + charWidth - letterSpacing >=
            // 260.
            if(lineCount==getMaxLines()&&lineX+charWidth-getLetterSpacing()>=mContentWidth-ellipsizeEndWidth){
                ch = ellipsizeEnd;
                isToEllipsize=true;
            }
            canvas.drawText(ch, lineX, mLineY, getPaint());
            lineX = lineX+getLetterSpacing()+charWidth;
            // A line wraps when another character of the same width would pass the right edge, or
            // on a newline character; on the last allowed line the loop stops instead.
            if (lineX+charWidth-getLetterSpacing()>getPaddingLeft() + mContentWidth || ch.equals("\n")) {
                if (lineCount >= getMaxLines()) {
                    break;
                }
                lineCount++;
                mLineY += mTextHeight;
                lineX = getPaddingLeft();
            } else if (lineX+charWidth>getPaddingLeft() + mContentWidth){
                lineX-=getLetterSpacing();
            }
            if(isToEllipsize){
                break;
            }
        }
    }


}
