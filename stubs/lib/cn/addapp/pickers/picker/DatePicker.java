// Stand-in for android-pickers (served only on JitPack, not here): the members the app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final int mode;
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private int selectedYear, selectedMonth, selectedDay;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private OnDatePickListener onDatePickListener;
    private NumberPicker monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int startYear, int startMonth) {
        setRangeStart(startYear, startMonth, 1);
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth) {
        setRangeEnd(endYear, endMonth, 31);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    // 滚轮宽度按权重分配，这里总是等分
    public void setWeightEnable(boolean weightEnable) {
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    @Override
    protected void makeWheels(LinearLayout wheelLayout) {
        NumberPicker yearWheel = addWheel(wheelLayout, yearLabel);
        monthWheel = addWheel(wheelLayout, monthLabel);
        if (mode == YEAR_MONTH_DAY) {
            dayWheel = addWheel(wheelLayout, dayLabel);
            dayWheel.setOnValueChangedListener((wheel, oldVal, newVal) -> selectedDay = valueOf(wheel));
        }
        yearWheel.setOnValueChangedListener((wheel, oldVal, newVal) -> {
            selectedYear = valueOf(wheel);
            refreshMonths();
        });
        monthWheel.setOnValueChangedListener((wheel, oldVal, newVal) -> {
            selectedMonth = valueOf(wheel);
            refreshDays();
        });
        selectedYear = Math.max(startYear, Math.min(selectedYear, endYear));
        setWheelItems(yearWheel, numbers(startYear, endYear), selectedYear - startYear);
        refreshMonths();
    }

    // 起止年份的月份按范围截取
    private void refreshMonths() {
        int first = selectedYear == startYear ? startMonth : 1;
        int last = selectedYear == endYear ? endMonth : 12;
        selectedMonth = Math.max(first, Math.min(selectedMonth, last));
        setWheelItems(monthWheel, numbers(first, last), selectedMonth - first);
        refreshDays();
    }

    private void refreshDays() {
        if (dayWheel == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        int first = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == endYear && selectedMonth == endMonth) {
            last = Math.min(last, endDay);
        }
        selectedDay = Math.max(first, Math.min(selectedDay, last));
        setWheelItems(dayWheel, numbers(first, last), selectedDay - first);
    }

    private static List<String> numbers(int first, int last) {
        List<String> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    private static int valueOf(NumberPicker wheel) {
        return Integer.parseInt(wheel.getDisplayedValues()[wheel.getValue()]);
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(selectedYear);
        String month = selectedMonth < 10 ? "0" + selectedMonth : String.valueOf(selectedMonth);
        String day = selectedDay < 10 ? "0" + selectedDay : String.valueOf(selectedDay);
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(year, month, day);
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(year, month);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
