/*
 * A numeric input capped at six characters that passes its text to a listener each time it reaches
 * that length.
 */
package com.dk.yoga.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框，输满位数后回调
 */
public class CEditText extends AppCompatEditText {
    //验证码位数
    private static final int CODE_LENGTH = 6;

    private OnFinishListener onFinishListener;

    public CEditText(Context context) {
        super(context);
        init();
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter also trims pasted text, so onTextChanged never sees more than six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires whenever the length equals six, and again if a digit is replaced at full length;
        // the null check means changes before a listener is set, including any during
        // construction, do nothing.
        if (onFinishListener != null && text.length() == CODE_LENGTH) {
            onFinishListener.onFinish(text.toString());
        }
    }

    public interface OnFinishListener {
        void onFinish(String code);
    }
}
