/*
 * Converts between Date, epoch milliseconds and text in several patterns. Each call builds a new
 * SimpleDateFormat, which uses the default time zone and locale. Parse failures are printed and
 * turn into null.
 */
package sakura.com.lanhotelapp.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式转换
 */
public class DateUtils {

    /**
     * "yyyy年MM月dd日" 转为日期，日历与各页面都用此格式传递日期
     */
    public static Date str2Date(String str) {
        return str2Date(str, "yyyy年MM月dd日");
    }

    /**
     * Returns null when the text does not match format, so callers that chain on the result depend
     * on valid input.
     */
    public static Date str2Date(String str, String format) {
        try {
            return new SimpleDateFormat(format).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String date2Str(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 毫秒转为 yyyy-MM-dd
     */
    public static String getDay(long time) {
        return date2Str(new Date(time), "yyyy-MM-dd");
    }

    /**
     * 毫秒转为 yyyy年MM月dd日
     */
    public static String getDay2(long time) {
        return date2Str(new Date(time), "yyyy年MM月dd日");
    }

    /**
     * 毫秒转为 MM月dd日
     */
    public static String getonlyDay(long time) {
        return date2Str(new Date(time), "MM月dd日");
    }

    /**
     * 毫秒转为 yyyy-MM-dd HH:mm
     */
    public static String getMillon(long time) {
        return date2Str(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyyMMdd 的下一天，格式 MM月dd日
     */
    public static String tonextday(String day) {
        Calendar calendar = Calendar.getInstance();
        // The input must be yyyyMMdd. Calendar rolls months over, so a day string ending in 0131
        // becomes 02月01日.
        calendar.setTime(str2Date(day, "yyyyMMdd"));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return date2Str(calendar.getTime(), "MM月dd日");
    }

    /**
     * "MM月dd日" 补上年份，转为 yyyy年MM月dd日：今年的日期，早于今天的算明年
     */
    public static String withYear(String day) {
        Calendar calendar = Calendar.getInstance();
        // Starts from the current year, and day must be in MM月dd日 form so the combined string
        // parses.
        String date = calendar.get(Calendar.YEAR) + "年" + day;
        // Compares against today at midnight, obtained by formatting now and parsing it back, so
        // today itself stays in this year. For example, on 12月30日 the input 01月02日 falls before
        // today and gets next year.
        if (str2Date(date).before(str2Date(getDay2(calendar.getTimeInMillis())))) {
            date = (calendar.get(Calendar.YEAR) + 1) + "年" + day;
        }
        return date;
    }
}
