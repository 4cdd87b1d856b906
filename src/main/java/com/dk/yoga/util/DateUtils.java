/*
 * Static date helpers built on java.util.Calendar and SimpleDateFormat in the default time zone.
 * They split the current month into five Monday-to-Sunday weeks, list every day of a month or a
 * week as Dates, convert strings and millisecond stamps to Dates and back, and label dates as
 * today, tomorrow, the day after, "MM.dd" or a weekday name. getThisMonthWeekDate relies on
 * getFirstDayOfFirstWeekOfMonth, which relies on getFirstDayOfMonth. The day-list methods and
 * dateTimeToStampLong go through dateToStamp. getDateDay and getWeekStr compare dates through
 * time2Str. The only shared state is the isLog flag.
 */
package com.dk.yoga.util;

import android.text.TextUtils;
import android.util.Log;

import com.dk.yoga.bo.WeekInfoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    // 日志输出
    private static boolean isLog = false;

    /**
     * 创建星期的展示
     *
     * @return
     */
    public static List<String> createWeekSingle() {
        // Sunday comes first, so the label for a Calendar.DAY_OF_WEEK value (1 for Sunday to 7 for
        // Saturday) sits at index DAY_OF_WEEK - 1.
        return Arrays.asList("日", "一", "二", "三", "四", "五", "六");
    }

    /**
     * 获取本月的起始日期、结束日期 -- 按照每月5周取值
     *
     * @return
     */
    public static List<WeekInfoModel> getThisMonthWeekDate() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 存放每周的起止信息
        List<WeekInfoModel> arrDateList = new ArrayList<>();

        // 得到本月的第一天
        Date dFirstDayOfMonth = getFirstDayOfMonth();
        // Used only to read the weekday of the 1st; its first-day-of-week setting does not change
        // DAY_OF_WEEK.
        Calendar cBeginMonth = Calendar.getInstance();
        cBeginMonth.setFirstDayOfWeek(Calendar.MONDAY);
        // 初始化某月第一天的日期信息
        cBeginMonth.setTime(dFirstDayOfMonth);

        // Starts on the first Monday on or after the 1st and is stepped back a week below when the
        // 1st falls midweek.
        Calendar cFirstDayOfMonth = Calendar.getInstance();
        cFirstDayOfMonth.setFirstDayOfWeek(Calendar.MONDAY);
        // 获得本月第一个周一的日期
        Date dStartDateOfMonth = getFirstDayOfFirstWeekOfMonth();
        cFirstDayOfMonth.setTime(dStartDateOfMonth);

        Calendar cBeginDay = Calendar.getInstance();
        // 用来得到统计结束的日期
        Calendar cEndDay = Calendar.getInstance();
        cBeginDay.setFirstDayOfWeek(Calendar.MONDAY);
        cEndDay.setFirstDayOfWeek(Calendar.MONDAY);

        // Sunday maps to 0 and Saturday to 6. When the 1st is a Saturday, Sunday or Monday, week 1
        // starts on the first Monday (the 3rd, 2nd or 1st), so a leading Saturday or Sunday
        // belongs to no week; for example, a month starting on Saturday leaves days 1 and 2
        // uncovered.
        int iMonthFirstWeek = cBeginMonth.get(Calendar.DAY_OF_WEEK) - 1;
        // 如果本月第一天是周六、周日或周一
        if (iMonthFirstWeek == 6 || iMonthFirstWeek == 0 || iMonthFirstWeek == 1) {

        } else {
            // 否则往前退一周，从包含本月第一天的那一周的周一开始
            cFirstDayOfMonth.getTime();
            // When the 1st falls Tuesday to Friday, the first Monday is 6 to 3 days later, so
            // going back 7 days reaches the Monday of the week holding the 1st. For example, a
            // Wednesday 1st gives a first Monday on the 6th, and week 1 starts two days before the
            // 1st, in the previous month.
            cFirstDayOfMonth.add(Calendar.DATE, -7);
            dStartDateOfMonth = cFirstDayOfMonth.getTime();
        }

        // 初始化起止日期信息
        cBeginDay.setTime(dStartDateOfMonth);
        cEndDay.setTime(dStartDateOfMonth);

        // From here on, dFirstDayOfMonth holds the start Monday of the week being built, not the
        // 1st.
        dFirstDayOfMonth = cEndDay.getTime();
        cEndDay.getTime();
        // 34 days after the start Monday is the Sunday that ends the fifth week, so the five weeks
        // span 35 days.
        cEndDay.add(Calendar.DATE, 34);

        Date dEndMonth = cEndDay.getTime();
        Date dCtnMonth = new Date();
        // The end date is clipped to now, and it is read only by the log line below.
        if (dCtnMonth.getTime() < dEndMonth.getTime()) {
            dEndMonth = dCtnMonth;
        }

        if (isLog) {
            System.out.println(" 本月统计起止时间是：" + simpleDateFormat.format(dStartDateOfMonth) + " 到 " + simpleDateFormat.format(dEndMonth));
            System.out.println("-------------------------------------------------------------------------------");
        }


        // 开始计算
        for (int i = 0; i < 5; i++) {

            WeekInfoModel weekInfoModel = new WeekInfoModel();

            Calendar itemBeginDay = Calendar.getInstance();
            itemBeginDay.setFirstDayOfWeek(Calendar.MONDAY);
            // Each week ends on its Monday with the clock set to 23:59:59 and then moved 6 days
            // on, which gives the Sunday at 23:59:59. The start keeps the time carried by the
            // start date.
            itemBeginDay.setTime(dFirstDayOfMonth);
            itemBeginDay.set(Calendar.HOUR_OF_DAY, 23);
            itemBeginDay.set(Calendar.MINUTE, 59);
            itemBeginDay.set(Calendar.SECOND, 59);
            itemBeginDay.add(Calendar.DATE, 6);

            weekInfoModel.setIndexOfWeek(i + 1);
            weekInfoModel.setStartDateOfWeek(dFirstDayOfMonth);
            weekInfoModel.setEndDateOfWeek(itemBeginDay.getTime()
            );
            // Every model is stamped with the moment it was built.
            weekInfoModel.setCurrDate(new Date());

            arrDateList.add(weekInfoModel);
            // 移到下一周的周一
            cBeginDay.add(Calendar.DATE, 7);
            // Only cBeginDay advances, by 7 days per pass, so the five starts are the start Monday
            // plus 0, 7, 14, 21 and 28 days.
            dFirstDayOfMonth = cBeginDay.getTime();
        }

        return arrDateList;
    }

    /**
     * 得到某月的第一天
     */
    public static Date getFirstDayOfMonth() {
        Calendar gc = Calendar.getInstance();
        // Moves today to day 1 at 00:00:00. MILLISECOND is not set, so the result keeps the
        // milliseconds the clock read.
        gc.set(Calendar.DATE, gc.getActualMinimum(Calendar.DAY_OF_MONTH));
        gc.set(gc.HOUR_OF_DAY, 0);
        gc.set(gc.MINUTE, 0);
        gc.set(gc.SECOND, 0);
        return gc.getTime();
    }

    /**
     * 获取月份的第一个周的第一天
     *
     * @return
     */
    public static Date getFirstDayOfFirstWeekOfMonth() {
        Calendar ca = Calendar.getInstance();

        ca.setFirstDayOfWeek(Calendar.MONDAY);
        ca.setTime(getFirstDayOfMonth());

        int iTemp = 1;
        // Walks forward until the weekday is Monday. The first pass sets DATE to 1, the same day,
        // and later passes set 2, 3 and so on. For example, a Tuesday 1st tries days 1 through 7
        // and stops on the 7th. Any seven consecutive days hold a Monday, so the loop ends.
        while (true) {
            if (ca.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                break;
            }
            ca.set(Calendar.DATE, iTemp);
            iTemp++;
        }

        Date dFirstMonday = ca.getTime();

        // The formatted string feeds only the log output; the Date returned is the same instant.
        String sss = new SimpleDateFormat("yyyy-MM-dd").format(dFirstMonday);

        if (isLog) {
            System.out.println("-------------------------------------------------------------------------------");
            System.out.println(" 本月第一周第一天是：" + sss);
            System.out.println("-------------------------------------------------------------------------------");
        }


        return ca.getTime();
    }

    /**
     * 获取周数 -- 当前日期
     *
     * @return
     */
    public static WeekInfoModel getThisWeekDate() {

        WeekInfoModel model = new WeekInfoModel();
        Calendar calendar = Calendar.getInstance();
        Date currDate = new Date();
        calendar.setTime(currDate);
        // This calendar is not set to a Monday start, so WEEK_OF_MONTH follows the default
        // locale's week rules rather than the Monday weeks built by getThisMonthWeekDate.
        int indexOfWeek = calendar.get(Calendar.WEEK_OF_MONTH);
        // Only indexOfWeek is filled; the model's other fields stay at their defaults.
        model.setIndexOfWeek(indexOfWeek);
        Log.d("week-wom", indexOfWeek + "");
        return model;
    }

    /**
     * 获取当前月的每一天数据
     *
     * @return
     */
    public static List<Date> getDayListOfMonth() {
        List<Date> dateList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        //这个日期的年、月、日信息
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;

        // 获取月份的最大的天
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String monthStr = (month < 10) ? "0" + month : month + "";
        // Each day is rebuilt as a zero-padded "yyyy-MM-dd" string and parsed, which gives
        // midnight in the default time zone. For example, February of a leap year yields 29 Dates,
        // from 2-01 to 2-29.
        for (int i = 1; i <= daysOfMonth; i++) {
            String dateStr = (i < 10) ? "0" + i : "" + i;
            dateList.add(dateToStamp(String.valueOf(year) + "-" + monthStr + "-" + dateStr,"yyyy-MM-dd"));
        }
        return dateList;
    }

    /**
     * 获取当前周的每一天数据
     *
     * @return
     */
    public static List<Date> getWeekDate(int weekOffset) {


        List<Date> dateList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        // 通过Calendar把获取时间丢进去
        Calendar cal = Calendar.getInstance();
        //得到日期
        // 1, 2, 3, 4, 5, 6, 7  =》  日, 一, 二, 三, 四, 五, 六
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        // 代表没有偏差，
        if (weekOffset == 0) {
            // 周日后退一天即可
            if (Calendar.SUNDAY == weekDay) {
                // When the calendar's weeks begin on Sunday, setting DAY_OF_WEEK to MONDAY on a
                // Sunday would move forward a day. Stepping back to Saturday first keeps the
                // result on the Monday that opens the week ending today.
                cal.add(Calendar.DATE, -1);
            }
        } else {
            if (Calendar.SUNDAY == weekDay) {
                // +offset，周日要在此基础上再退一天
                cal.add(Calendar.DATE, weekOffset * 7 - 1);
            } else {
                // A nonzero offset moves whole weeks before the Monday is picked; -1 gives last
                // week and 2 gives the week after next.
                cal.add(Calendar.DATE, weekOffset * 7);
            }
        }

        // 设置天
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // The week's Monday, with the current time of day kept.
        dateList.add(cal.getTime());

        // 先获取周一的日期长度，再逐一递增添加
        for (int i = 1; i < 7; i++) {

            // Each later day is rebuilt from now, not from cal, and receives the same whole-week
            // shift.
            Calendar dayCal = Calendar.getInstance();
            // 通过Calendar把获取时间丢进去
            //得到日期
            // 1, 2, 3, 4, 5, 6, 7  =》  日, 一, 二, 三, 四, 五, 六
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            // 代表没有偏差，
            if (weekOffset == 0) {
                // 周日后退一天即可
                if (Calendar.SUNDAY == dayOfWeek) {
                    dayCal.add(Calendar.DATE, -1);
                }
            } else {
                if (Calendar.SUNDAY == dayOfWeek) {
                    // +offset，周日要在此基础上再退一天
                    dayCal.add(Calendar.DATE, weekOffset * 7 - 1);
                } else {
                    dayCal.add(Calendar.DATE, weekOffset * 7);
                }
            }

            // 每天设置日期，按周二、周三、周四、周五、周六、周日依次设置
            dayCal.setFirstDayOfWeek(Calendar.MONDAY);
            // With weeks set to begin on Monday, a Sunday today stays in the week that ends on it.
            // i = 1 to 6 sets DAY_OF_WEEK to MONDAY+1 through MONDAY+6, which is Tuesday through
            // the closing Sunday; MONDAY+6 is one past SATURDAY, and the lenient Calendar resolves
            // it as the seventh day of the week.
            dayCal.set(Calendar.DAY_OF_WEEK, dayCal.getFirstDayOfWeek() + i);

            dateList.add(dayCal.getTime());
        }
        return dateList;
    }

    /**
     * 获取指定年月的每一天数据
     *
     * @return
     */
    public static List<Date> getDayListOfMonth(int year, int month) {

        List<Date> dateList = new ArrayList<>();
        // 格式-yyyy-MM
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            // An unpadded month such as "2024-3" still parses against "yyyy-MM". The parsed Date
            // only supplies the day count, and the day strings below pad the month themselves.
            date = sdf.parse(year + "-" + month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 获取月份的最大的天
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String monthStr = (month < 10) ? "0" + month : month + "";
        // Each entry is midnight of that day in the default time zone; for example, April gives 30
        // entries.
        for (int i = 1; i <= daysOfMonth; i++) {
            String dayStr = (i < 10) ? "0" + i : "" + i;
            dateList.add(dateToStamp(String.valueOf(year) + "-" + monthStr + "-" + dayStr, "yyyy-MM-dd"));
        }
        return dateList;
    }

    /**
     * 获取当前为本月第几天
     *
     * @return
     */
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 获取当前月份
     *
     * @return
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 只有月日（"MM.dd"或"MM-dd"）的日期所在的年份：日期条只往后排一两个月，
     * 所以比当前月份早半年以上的月份属于明年，例如十二月里的"01.05"；空的日期算今年
     */
    public static int getYearOfMonthDay(String monthDay) {
        if (!monthDay.matches("\\d{1,2}[.-]\\d{1,2}")) {
            return getCurrentYear();
        }
        int month = Integer.parseInt(monthDay.split("[.-]")[0]);
        // For example, in November "02.14" gives 2 - 11 = -9, below -6, so it is next year. In
        // March "12.30" gives 9, so it is this year. "2024-01-05" fails the pattern and gets the
        // current year.
        return month - getCurrentMonth() < -6 ? getCurrentYear() + 1 : getCurrentYear();
    }


    /**
     * 获取指定年月的每一天数据
     *
     * @return
     */
    public static List<Date> getDayListOfYearMonth(int year, int month) {

        // The month is padded before parsing here, so "2024-03" is parsed rather than "2024-3".
        String monthStr = (month < 10) ? "0" + month : month + "";
        String stringDate = year + "-" + monthStr;
        //小写的mm表示的是分钟
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        List<Date> dateList = new ArrayList<>();

        //解析
        Date date = null;
        try {
            date = sdf.parse(stringDate);
            //设置时间
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTime(date);
            // 获取月份的最大的天
            int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            // A ParseException is thrown before any day is added, so the returned list is then
            // empty.
            for (int i = 1; i <= daysOfMonth; i++) {
                String dayStr = (i < 10) ? "0" + i : "" + i;
                dateList.add(dateToStamp(String.valueOf(year) + "-" + monthStr + "-" + dayStr, "yyyy-MM-dd"));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateList;
    }

    /**
     * 字符串转成 Date，解析失败时返回当前时间
     *
     * @param date    date
     * @param pattern pattern
     * @return date
     */
    public static Date dateToStamp(String date, String pattern) {

        // TextUtils.isEmpty is true for null as well as "", so both fall back to "yyyy-MM-dd
        // HH:mm:ss".
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date dt = null;
        try {
            // parse reads from the start of the string and ignores trailing text, so "2024-03-05
            // extra" still parses with "yyyy-MM-dd".
            dt = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            dt = new Date();
        }
        return dt;
    }

    /**
     * date 转成  毫秒
     *
     * @param date    date
     * @param pattern pattern
     * @return timeStamp
     */
    public static Long dateTimeToStampLong(String date, String pattern) {
        // Milliseconds since the epoch. Because dateToStamp returns now on a parse failure, bad
        // input yields the current stamp.
        return dateToStamp(date, pattern).getTime();
    }

    /**
     * 秒转化成时间 小时-分钟-秒
     *
     * @param second
     * @return
     */
    public static String second2Time(int second) {
        String ssMM = "";
        // Any value under 60, negatives included, takes this branch; for example, -5 gives "-5秒".
        if (second < 60) {
            ssMM = second + "秒";// 秒
        } else if (second >= 60 && second < 3600) {
            int m = second / 60;
            int s = second % 60;
            ssMM = m + "分" + s + "秒";
        } else {
            // For example, 3725 gives 3725 / 3600 = 1 hour with 125 left over, then 2 minutes and
            // 5 seconds, so the result is "1小时2分5秒".
            int h = second / 3600;
            int M = second % 3600;
            int m = M / 60;
            int s = M % 60;
            ssMM = h + "小时" + m + "分" + s + "秒";
        }
        return ssMM;
    }

    /**
     * 将时间戳转为字符串
     *
     * @param cc_time
     * @return
     */
    public static String time2Str(Long cc_time, String pattern) {
        SimpleDateFormat formatter = null;
        // Null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
        if (TextUtils.isEmpty(pattern)) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            formatter = new SimpleDateFormat(pattern);
        }
        // Unboxes the Long stamp, which is read as milliseconds since the epoch.
        long lcc_time = Long.valueOf(cc_time);
        String re_StrTime = formatter.format(new Date(lcc_time));
        return re_StrTime;
    }

    /**
     * 将日期转为字符串,根据传入的格式化来进行转化
     *
     * @param cc_time
     * @return
     */
    public static String date2Str(Date cc_time, String pattern) {
        SimpleDateFormat formatter = null;
        if (TextUtils.isEmpty(pattern)) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            formatter = new SimpleDateFormat(pattern);
        }
        String re_StrTime = formatter.format(cc_time);
        return re_StrTime;
    }

    /**
     * 获取日期的显示文字：今天、明天、后天，否则为 月.日
     *
     * @param date
     * @return
     */
    public static String getDateDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK);
        if (android.text.format.DateUtils.isToday(date.getTime())) {
            return "今天";
        }

        // Tomorrow and the day after are found by comparing "yyyy-MM-dd" strings of date with now
        // plus 1 or 2 days, so the time of day plays no part.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        mCalendar.add(Calendar.DATE, 1);

        String lastDate = DateUtils.time2Str(date.getTime(), "yyyy-MM-dd");
        String currDate = DateUtils.time2Str(mCalendar.getTime().getTime(), "yyyy-MM-dd");
        boolean bbb = lastDate.equals(currDate);

        // 如果是明天
        if (bbb == true) {
            return "明天";
        }

        Calendar mCalendar1 = Calendar.getInstance();
        mCalendar1.setTime(new Date());
        mCalendar1.add(Calendar.DATE, 2);

        String lastDate1 = DateUtils.time2Str(date.getTime(), "yyyy-MM-dd");
        String currDate1 = DateUtils.time2Str(mCalendar1.getTime().getTime(), "yyyy-MM-dd");
        // 如果是后天
        if (lastDate1.equals(currDate1) == true) {
            return "后天";
        }

        // Every weekday case formats the same way, so any date that is not today, tomorrow or the
        // day after, past or future, shows as "MM.dd", such as "03.08".
        switch (w) {
            case 2:
                return DateUtils.time2Str(date.getTime(), "MM.dd");
            case 3:
                return DateUtils.time2Str(date.getTime(), "MM.dd");
            case 4:
                return DateUtils.time2Str(date.getTime(), "MM.dd");
            case 5:
                return DateUtils.time2Str(date.getTime(), "MM.dd");
            case 6:
                return DateUtils.time2Str(date.getTime(), "MM.dd");
            case 7:
                return DateUtils.time2Str(date.getTime(), "MM.dd");
            case 1:
                return DateUtils.time2Str(date.getTime(), "MM.dd");
        }

        return "未知";
    }


    /**
     * 获取当前日期是周几，今天、明天单独显示
     *
     * @param date
     * @return
     */
    public static String getWeekStr(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK);
        // Unlike getDateDay there is no day-after case; any date other than today or tomorrow
        // shows its weekday name, even weeks away or in the past.
        if (android.text.format.DateUtils.isToday(date.getTime())) {
            return "今天";
        }

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        mCalendar.add(Calendar.DATE, 1);

        String lastDate = DateUtils.time2Str(date.getTime(), "yyyy-MM-dd");
        String currDate = DateUtils.time2Str(mCalendar.getTime().getTime(), "yyyy-MM-dd");
        boolean bbb = lastDate.equals(currDate);

        // 如果是明天
        if (bbb == true) {
            return "明天";
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so case 1 is Sunday and case 2 is
        // Monday.
        switch (w) {
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
            case 1:
                return "周日";
        }

        return "未知";
    }

    /**
     * 获取当前日期是周几
     *
     * @param date
     * @return
     */
    public static String getWeekAllStr(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK);

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        mCalendar.add(Calendar.DATE, 1);

        // Same weekday mapping as getWeekStr, with no today or tomorrow wording.
        switch (w) {
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
            case 1:
                return "周日";
        }

        return "未知";
    }

    /**
     * 获取星期几
     *
     * @param date
     * @return
     */
    public static int date2Week(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Returns 1 for Sunday through 7 for Saturday, whatever the calendar's first day of week.
        return cal.get(Calendar.DAY_OF_WEEK);
    }
}
