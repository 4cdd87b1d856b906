/*
 * Draws the list's items as rows around a highlighted middle row and lets a vertical drag choose
 * another. Setters store style values and request a new layout when row height can change,
 * otherwise just a redraw. While a finger moves, scrollOffset shifts all drawn rows. On release
 * the offset is turned into a whole number of rows, the selection moves by that many, the offset
 * returns to zero and the listener hears of any change.
 */
package com.dk.yoga.view.picekr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 */
public class WheelView<T> extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<T> data = new ArrayList<>();
    /**
     * Index of the middle row; 0 for an empty list and otherwise kept inside the list by every
     * method that sets it.
     */
    private int selectedItemPosition;
    private OnItemSelectedListener<T> onItemSelectedListener;

    private float textSize;
    private float selectTextSize;
    private float lineSpacing;
    private float textBoundaryMargin;
    //0:左 1:居中 2:右
    private int textAlign = 1;
    private int normalItemTextColor = 0xFF999999;
    private int selectedItemTextColor = 0xFF333333;
    private int visibleItems = 5;
    private boolean curved;
    private boolean showDivider;
    private int dividerColor;
    //0:铺满 1:包裹文字
    private int dividerType;
    private boolean resetSelectedPosition;
    private boolean label;
    private String labelName = "";

    //手指拖动的距离
    private float scrollOffset;
    /**
     * Y of the previous event; each move adds only the change since then, so scrollOffset is
     * positive after a downward drag.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = toPx(TypedValue.COMPLEX_UNIT_SP, 15);
        selectTextSize = textSize;
        lineSpacing = toPx(TypedValue.COMPLEX_UNIT_DIP, 12);
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public void setData(List<T> data) {
        this.data = data;
        // Without a reset the old index is clamped into the new list: index 7 with 4 items becomes
        // 3, and an empty list gives 0.
        selectedItemPosition = resetSelectedPosition ? 0 : Math.max(0, Math.min(selectedItemPosition, data.size() - 1));
        requestLayout();
        invalidate();
    }

    public T getSelectedItemData() {
        // An empty list yields null rather than an index error.
        return data.isEmpty() ? null : data.get(selectedItemPosition);
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selectedItemPosition = position;
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setTextSize(float textSize, boolean isSp) {
        this.textSize = isSp ? toPx(TypedValue.COMPLEX_UNIT_SP, textSize) : textSize;
        requestLayout();
    }

    public void setSelectTextSize(float selectTextSize, boolean isSp) {
        this.selectTextSize = isSp ? toPx(TypedValue.COMPLEX_UNIT_SP, selectTextSize) : selectTextSize;
        requestLayout();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, lineSpacing) : lineSpacing;
        requestLayout();
    }

    public void setTextBoundaryMargin(float textBoundaryMargin, boolean isDp) {
        this.textBoundaryMargin = isDp ? toPx(TypedValue.COMPLEX_UNIT_DIP, textBoundaryMargin) : textBoundaryMargin;
        invalidate();
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
        invalidate();
    }

    public void setNormalItemTextColor(int normalItemTextColor) {
        this.normalItemTextColor = normalItemTextColor;
        invalidate();
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        this.selectedItemTextColor = selectedItemTextColor;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * 重新设置数据时是否回到第一项
     */
    public void setResetSelectedPosition(boolean resetSelectedPosition) {
        // Read only by setData, so it affects the next list that is set, not the current
        // selection.
        this.resetSelectedPosition = resetSelectedPosition;
    }

    /**
     * 是否在选中项后显示单位
     */
    public void setLabel(boolean label) {
        this.label = label;
        invalidate();
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
        invalidate();
    }

    private float itemHeight() {
        // Each row is as tall as the larger text size plus spacing: the defaults, 15 sp and 12 dp
        // at density 2, give 30 + 24 = 54 px.
        return Math.max(textSize, selectTextSize) + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItems rows plus padding, which is 5 × 54 = 270 px by default at
        // that density.
        int height = (int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // One row beyond half on each side: 5 visible rows give half = 3, so rows -3 to 3 are
        // drawn and an edge row can slide in during a drag.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selectedItemPosition + i;
            // Rows outside the list are skipped, which leaves blank space beside the first or last
            // item when it sits in the middle.
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float itemCenterY = centerY + i * itemHeight + scrollOffset;
            boolean selected = i == 0;
            float size = selected ? selectTextSize : textSize;
            //弧度：离中心越远字越小
            if (curved) {
                // Scale is 1 minus the row's distance from the middle divided by the view height:
                // 108 px away in a 270 px view gives 0.6, and it never goes below 0.
                size *= Math.max(0f, 1f - Math.abs(itemCenterY - centerY) / getHeight());
            }
            paint.setTextSize(size);
            paint.setColor(selected ? selectedItemTextColor : normalItemTextColor);
            String text = String.valueOf(data.get(position));
            float textWidth = paint.measureText(text);
            float x;
            if (textAlign == 0) {
                x = textBoundaryMargin;
            } else if (textAlign == 2) {
                x = getWidth() - textBoundaryMargin - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on itemCenterY.
            float baseline = itemCenterY - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, baseline, paint);
            if (label && selected && labelName != null) {
                // The label shares the selected row's paint and baseline and sits after the text,
                // half a line spacing away.
                canvas.drawText(labelName, x + textWidth + lineSpacing / 2f, baseline, paint);
            }
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            float left = dividerType == 0 ? 0 : textBoundaryMargin;
            float right = dividerType == 0 ? getWidth() : getWidth() - textBoundaryMargin;
            // Both lines sit half a row above and below the middle and ignore scrollOffset, so
            // they frame whichever row is dragged under them.
            canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, paint);
            canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is declined, so the gesture can go to other views.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松手后停在最近的一项
                int position = selectedItemPosition - Math.round(scrollOffset / itemHeight());
                position = Math.max(0, Math.min(data.size() - 1, position));
                scrollOffset = 0;
                invalidate();
                // A drag that settles back on the same row calls no listener.
                if (position != selectedItemPosition) {
                    selectedItemPosition = position;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(this, data.get(position), position);
                    }
                }
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
