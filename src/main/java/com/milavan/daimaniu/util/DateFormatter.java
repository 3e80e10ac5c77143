package com.milavan.daimaniu.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 获取时间类 简单 格式化 时间
 */
public class DateFormatter {
    //1分钟的毫秒数
    private static final  long minute = 60000L;
    //1小时的毫秒数
    private static final  long hour = 3600000L;
    //1天的毫秒数
    private static final  long day = 86400000L;
    //1周 = 7天
    private static final  long week = 604800000L;
    //1月 = 31天
    private static final  long month = 2678400000L;
    //1年 = 12 * 31天
    private static final  long year = 32140800000L;
    /**
     * A null or empty format falls back to the default pattern, whose HH is the 24-hour hour
     * field.
     */
    public static  String formatDate(String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy/MM/dd HH:mm:ss";
        }
        DateTime data = new DateTime();
        return data.toString(format);
    }

    /** 获得一个  某人最后更新数据的 时间
     */
    public static String getRecentlyTimeFormatText(DateTime last) {
        String timeStr = null;
        if (last == null) return null;
        long current = new Date().getTime();
        long lastTime = last.getMillis();
        // A negative difference (a future time) falls through to "刚刚". Hours and minutes use
        // integer division: 9,000,000 ms / 3,600,000 gives "2小时前".
        long diff = current - lastTime; //相差的毫秒数
        if (diff > year) {
            timeStr = last.toString("yyyy年MM月dd日");
        } else if (diff > day) {
            timeStr = last.toString("MM月dd日");
        } else if (diff > hour) {
            timeStr = (diff / hour) + "小时前";
        } else if (diff > minute) {
            timeStr = (diff / minute) + "分钟前";
        } else {
            timeStr = "刚刚";
        }
        return timeStr;
    }

    /**
     * 获取几天之前
     */
    public static StringBuilder daysAgo(long times) {
        // Whole dates are compared: created the day before today, even across a month's end,
        // gives "昨天" plus HH:mm.
        int today;
        int create;
        StringBuilder sbdate = new StringBuilder();
        today = getDay(System.currentTimeMillis());//获得今天的日
        create = getDay(times);
        DateTime dateTime = new DateTime(times);
        if (today == create) {//是否是今天  如果是就只显示时间
            sbdate.append(dateTime.toString("HH:mm"));
        } else if (today - create == 1) {//是否是昨天
            sbdate.append("昨天"+dateTime.toString("HH:mm"));
        } else {
            sbdate.append(dateTime.toString("MM月dd日"));
        }
        return sbdate;
    }
    // 取日期，为1970年1月1日之后的第几天
    private static int getDay(long time) {
        return Days.daysBetween(new LocalDate(1970, 1, 1), new LocalDate(time)).getDays();
    }

    /**
     * 根据 long 时间获取String
     * @param date Date中获取的结果
     * @return "yyyy年MM月dd日 HH:mm:ss  EE"
     */
    public static String getTime(long date){
        return new DateTime(date).toString("yyyy年MM月dd日 HH:mm:ss  EE", Locale.CHINESE);
    }
    /**
     * 根据 long 时间获取String
     * @param date Date中获取的结果
     * @return "yyyy-MM-dd"
     */
    public static String getShortTime(long date){
        return new DateTime(date).toString("yyyy-MM-dd", Locale.CHINESE);
    }
    /**
     * 根据 long 时间获取String
     * @param date Date中获取的结果
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public static String getShortTimes(long date){
        return new DateTime(date).toString("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    }
    /**
     * 根据 long 时间获取String
     * @param date Date中获取的结果
     * @return "MM-dd HH:mm"
     */
    public static String getShortShortTime(long date){
        return new DateTime(date).toString("MM-dd HH:mm", Locale.CHINESE);
    }
    public static String getTimeLines(long date){
        return new DateTime(date).toString(" yyyy年MM月dd日 \n EE HH:mm", Locale.CHINESE);
    }
    public static String getShortTimeLines(long date){
        return new DateTime(date).toString("  MM — dd \n EE HH:mm", Locale.CHINESE);
    }
    /**
     * A string that fails to parse leaves date null, and getAge then throws a RuntimeException.
     */
    public static int  getYear(String dataDesc){
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
             date = sdf.parse(dataDesc);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getAge(date);
    }
    public static int getAge(Date birthDate) {
        if (birthDate == null)
            throw new RuntimeException("出生日期不能为null");

        // Only year and month count; the day is ignored. Born 2000-08 with now 2024-05 gives 24 -
        // 1 = 23.
        int age = 0;
        Date now = new Date();

        SimpleDateFormat format_y = new SimpleDateFormat("yyyy");
        SimpleDateFormat format_M = new SimpleDateFormat("MM");

        String birth_year = format_y.format(birthDate);
        String this_year = format_y.format(now);

        String birth_month = format_M.format(birthDate);
        String this_month = format_M.format(now);

        age=Integer.parseInt(this_year) - Integer.parseInt(birth_year);
        // Two-digit month strings compare in the same order as the numbers.
        if(this_month.compareTo(birth_month) < 0)
            age -= 1;
        // A birth date in a later year than now gives a negative value, clamped to 0.
        if(age < 0)
            age = 0;
        return age;
    }
    public static long getTime(String dataDesc){
        Date date = null;
        try {
            // HH is the 24-hour field, so a picked 12:30 stays 12:30.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = sdf.parse(dataDesc);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }
}
