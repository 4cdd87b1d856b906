/*
 * A bottom sheet with year, month and day wheels that hands the chosen date as a string to a
 * SelectDateInterface. The constructor makes the window full width at the bottom and turns off
 * every kind of cancel, then initView fills the wheels. Changing the year or month rebuilds the
 * day wheel from the number of dates DateUtils gives for that pair. Only the two buttons close the
 * dialog.
 */
package com.dk.yoga.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.view.picekr.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 底部滑动Dialog
 */
public class SelectDateDialog extends Dialog {
    /**
     * Set through setSelectDateInterface before confirm is tapped; it is cleared after each
     * confirm, so a reused dialog needs it set again.
     */
    private SelectDateInterface selectDateInterface;

    public void setSelectDateInterface(SelectDateInterface selectDateInterface) {
        this.selectDateInterface = selectDateInterface;
    }

    private WheelView<Integer> wheelView;
    private WheelView<Integer> mmwheelView;
    private WheelView<Integer> ddwheelView;
    /**
     * date caches the years 1959 to 2038 and monthList caches 1 to 12; daysList is a single list
     * object that every getDays call clears and refills.
     */
    private List<Integer> date;
    private List<Integer> monthList;
    List<Integer> daysList;

    public SelectDateDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_select_date);
        wheelView = findViewById(R.id.wv_y);
        findViewById(R.id.tv_cancle).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_comp).setOnClickListener(view -> {
            // Joins the three selections with no zero padding, so 1990, 3 and 7 become "1990-3-7".
            String data = String.valueOf(wheelView.getSelectedItemData()) + "-" + String.valueOf(mmwheelView.getSelectedItemData()) + "-" + String.valueOf(ddwheelView.getSelectedItemData());
            if (selectDateInterface != null) {
                selectDateInterface.onItemSelect(data);
            }
            // After one delivery the listener is dropped, so a second confirm reports nothing
            // unless a listener is set again.
            selectDateInterface = null;
            dismiss();
        });

        wheelView.setData(createYear());
        wheelView.setDividerColor(0xFFE5E5E5);
        //显示分割线
        wheelView.setShowDivider(true);
        //滚轮是否有弧度？
        wheelView.setCurved(false);
        //未选中的item样式字体
        wheelView.setTextSize(16, true);
        //选中的item样式字体
        wheelView.setSelectTextSize(21, true);
        //最好给个单数
        wheelView.setVisibleItems(7);
        //是否显示单位
        wheelView.setLabel(true);
        wheelView.setLabelName("年");
        //居中展示
        wheelView.setTextAlign(1);
        //行距
        wheelView.setLineSpacing(12, true);
        //选中字体颜色
        wheelView.setSelectedItemTextColor(0xFF333333);
        //非选中字体颜色
        wheelView.setNormalItemTextColor(0x38333333);
        //单行分割线
        wheelView.setDividerType(0);
        //默认显示位置
        wheelView.setSelectedItemPosition(31);

        mmwheelView = findViewById(R.id.wv_m);
        mmwheelView.setData(monthList());
        mmwheelView.setDividerColor(0xFFE5E5E5);
        //显示分割线
        mmwheelView.setShowDivider(true);
        //滚轮是否有弧度？
        mmwheelView.setCurved(false);
        //未选中的item样式字体
        mmwheelView.setTextSize(16, true);
        //选中的item样式字体
        mmwheelView.setSelectTextSize(21, true);
        //最好给个单数
        mmwheelView.setVisibleItems(7);
        //是否显示单位
        mmwheelView.setLabel(true);
        mmwheelView.setLabelName("月");
        //居中展示
        mmwheelView.setTextAlign(1);
        //行距
        mmwheelView.setLineSpacing(12, true);
        //选中字体颜色
        mmwheelView.setSelectedItemTextColor(0xFF333333);
        //非选中字体颜色
        mmwheelView.setNormalItemTextColor(0x38333333);
        //单行分割线
        mmwheelView.setDividerType(0);
        //默认显示位置
        mmwheelView.setSelectedItemPosition(0);

        ddwheelView = findViewById(R.id.wv_d);
        // The first day list is built for the first entries of both lists, 1959 and 1. It relies
        // on createYear and monthList having been filled above.
        ddwheelView.setData(getDays(date.get(0), monthList.get(0)));
        ddwheelView.setDividerColor(0xFFE5E5E5);
        //显示分割线
        ddwheelView.setShowDivider(true);
        //滚轮是否有弧度？
        ddwheelView.setCurved(false);
        //未选中的item样式字体
        ddwheelView.setTextSize(16, true);
        //选中的item样式字体
        ddwheelView.setSelectTextSize(21, true);
        //最好给个单数
        ddwheelView.setVisibleItems(7);
        //是否显示单位
        ddwheelView.setLabel(true);
        ddwheelView.setLabelName("日");
        //居中展示
        ddwheelView.setTextAlign(1);
        //行距
        ddwheelView.setLineSpacing(12, true);
        //选中字体颜色
        ddwheelView.setSelectedItemTextColor(0xFF333333);
        //非选中字体颜色
        ddwheelView.setNormalItemTextColor(0x38333333);
        //单行分割线
        ddwheelView.setDividerType(0);
        //默认显示位置
        ddwheelView.setSelectedItemPosition(0);

        // Each listener pairs the value just picked with the other wheel's current value. For
        // example, picking month 2 while the year wheel shows 1990 reloads the days for February
        // 1990.
        wheelView.setOnItemSelectedListener((v, data, position) -> ddwheelView.setData(getDays(data, mmwheelView.getSelectedItemData())));
        mmwheelView.setOnItemSelectedListener((v, data, position) -> ddwheelView.setData(getDays(wheelView.getSelectedItemData(), data)));
    }

    private List<Integer> createYear() {
        // Returns the cached list when it is present; otherwise it builds 80 years, from 1959 + 0
        // through 1959 + 79 = 2038.
        if (date != null && !date.isEmpty()) return date;
        date = new ArrayList<>();
        for (int i = 0; i < 80; i++) {
            date.add(1959 + i);
        }
        return date;
    }

    private List<Integer> monthList() {
        if (monthList != null) return monthList;
        // Arrays.asList gives a fixed-size list, so nothing may be added to it or removed from it.
        return monthList = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
    }

    private List<Integer> getDays(int year, int month) {
        // Only the size of the returned list is used; a month with 28 dates yields the day numbers
        // 1 to 28.
        List<Date> dayList = DateUtils.getDayListOfYearMonth(year, month);
        int size = dayList.size();
        if (daysList == null) {
            daysList = new ArrayList<>();
        } else {
            daysList.clear();
        }

        for (int i = 0; i < size; i++) {
            daysList.add(i + 1);
        }
        return daysList;
    }

    public interface SelectDateInterface {
        void onItemSelect(String date);
    }
}
