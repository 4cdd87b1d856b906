// Stand-in for android-pickers (served only on JitPack, not here): the members the app calls.
// A bottom dialog with cancel / title / submit and platform NumberPicker wheels.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {

    protected final Activity activity;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private final View topLineView;
    private Dialog dialog;
    private boolean canLoop = true;
    private int topLineHeight = 1;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        cancelView = new TextView(activity);
        cancelView.setText("取消");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        submitView = new TextView(activity);
        submitView.setText("确定");
        topLineView = new View(activity);
    }

    // 创建滚轮，show()时调用
    protected abstract void makeWheels(LinearLayout wheelLayout);

    // 点了确定
    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout wheelLayout, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheelLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            wheelLayout.addView(labelView);
        }
        return wheel;
    }

    protected void setWheelItems(NumberPicker wheel, List<String> items, int selectedIndex) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(items.size() - 1, 0));
        wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(canLoop);
    }

    public void show() {
        LinearLayout titleBar = new LinearLayout(activity);
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        titleBar.setPadding(padding, padding, padding, padding);
        titleBar.addView(cancelView);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submitView);
        LinearLayout wheelLayout = new LinearLayout(activity);
        wheelLayout.setGravity(Gravity.CENTER_VERTICAL);
        makeWheels(wheelLayout);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(titleBar);
        root.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));
        root.addView(wheelLayout);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        dialog.show();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setTopLineColor(int topLineColor) {
        topLineView.setBackgroundColor(topLineColor);
    }

    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public void setTitleText(CharSequence titleText) {
        titleView.setText(titleText);
    }

    public void setTitleTextColor(int titleTextColor) {
        titleView.setTextColor(titleTextColor);
    }

    public void setTitleTextSize(int titleTextSize) {
        titleView.setTextSize(titleTextSize);
    }

    public void setSubmitText(CharSequence submitText) {
        submitView.setText(submitText);
    }

    public void setSubmitTextColor(int submitTextColor) {
        submitView.setTextColor(submitTextColor);
    }

    public void setSubmitTextSize(int submitTextSize) {
        submitView.setTextSize(submitTextSize);
    }

    public void setCancelText(CharSequence cancelText) {
        cancelView.setText(cancelText);
    }

    public void setCancelTextColor(int cancelTextColor) {
        cancelView.setTextColor(cancelTextColor);
    }

    public void setCancelTextSize(int cancelTextSize) {
        cancelView.setTextSize(cancelTextSize);
    }

    // 以下是滚轮的样式；NumberPicker用系统样式，不区分这些设置
    public void setTextSize(int textSize) {
    }

    public void setSelectedTextColor(int selectedTextColor) {
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }
}
