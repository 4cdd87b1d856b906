/*
 * A TextView that wraps text itself. setAdaptiveText inserts a newline wherever the next character
 * would pass the view's inner width, measuring one character at a time with the view's Paint.
 * Original paragraph breaks are kept.
 */
package com.dk.yoga.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按控件宽度逐字换行的TextView
 */
public class SDAdaptiveTextView extends AppCompatTextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setAdaptiveText(String text){
        // The text is set first because adaptiveText reads it back from the view. The width comes
        // from the current layout, so before layout the usable width is 0 or less and each
        // character ends up on its own line.
        this.setText(text);
        this.setText(adaptiveText(this));
    }

    private String adaptiveText(TextView textView) {
        String text = textView.getText().toString();

        Paint textPaint = textView.getPaint();
        float textViewWidth = textView.getWidth()
                - textView.getPaddingLeft()
                - textView.getPaddingRight();
        String[] paragraphs = text.replaceAll("\r", "").split("\n");
        StringBuilder fitTextBuilder = new StringBuilder();

        String separator = "";
        for (String paragraph : paragraphs) {
            //保留原有的段落换行
            fitTextBuilder.append(separator);
            separator = "\n";
            float width = textPaint.measureText(paragraph);
            if(width <= textViewWidth){
                fitTextBuilder.append(paragraph);
            }else{
                width = 0;
                for(int i = 0, len = paragraph.length(); i != len; ++i){
                    char tempChar = paragraph.charAt(i);
                    float charWidth = textPaint.measureText(String.valueOf(tempChar));
                    width += charWidth;
                    //行首的字符即使超宽也放入，避免无限换行
                    if(width <= textViewWidth || width == charWidth){
                        fitTextBuilder.append(tempChar);
                    } else {
                        fitTextBuilder.append("\n");
                        // Stepping i back makes the loop retry the same character on the new line.
                        // At width 100 with 30-pixel characters, three fit (90); the fourth
                        // reaches 120, so it starts a new line.
                        --i;
                        width = 0;
                    }
                }
            }
        }
        return fitTextBuilder.toString();
    }
}
