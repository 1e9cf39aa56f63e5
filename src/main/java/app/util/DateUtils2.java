/*
 * Static helpers for dates, times and durations built on Calendar, SimpleDateFormat and
 * BigDecimal, with Chinese labels for months and weekdays. Every formatting method builds a new
 * formatter per call in the default locale and time zone, so no formatter is shared between calls.
 * getMonthDays and getFutureDates produce FutureEntity lists whose weekday field is a
 * Calendar.DAY_OF_WEEK value that getWeekdayChinese turns into a label.
 */
package app.util;

import android.content.Context;

import com.solmezo.motion.entity.FutureEntity;
import com.solmezo.motion.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 时间 时间戳处理类
 */
public final class DateUtils2 {

    public static final DateUtils2 INSTANCE = new DateUtils2();

    /**
     * Twelve entries indexed by month minus one, so getChineseMonth(1) reads index 0 and
     * getChineseMonth(12) reads index 11.
     */
    public static String[] CHINESE_NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    // 格式化月份为中文（1→一，12→十二）
    public static final String getChineseMonth(int month) {
        // Out-of-range months return an empty string instead of indexing past the array; 0 and 13
        // both give "".
        return (month < 1 || month > 12) ? "" : CHINESE_NUMBERS[month - 1];
    }

    // 格式化为两位数（如1转为"01"）
    public static final String padZero(int value) {
        // Only 0 to 9 gain a leading zero: 7 gives "07", 10 gives "10", and -5 stays "-5".
        return (0 <= value && value < 10) ? "0" + value : String.valueOf(value);
    }

    /**
     * 获取当前时间戳
     *
     * @return 当前时间
     */
    public static final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前日： 号
     **/
    public static final int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断是否是数字
     *
     * @param content 内容
     * @return true 是数字，false 不是数字
     */
    public static final boolean isNumeric(String content) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"[0-9]*\")");
        // The pattern allows zero digits, so an empty string counts as numeric; signs, spaces and
        // decimal points make it fail.
        Matcher matcher = pattern.matcher(content);
        Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(content)");
        return matcher.matches();
    }

    /**
     * 格式化通话时长
     *
     * @param callDuration 时长
     * @return 格式化后的
     */
    public static final String formatCallDuration(String callDuration, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The empty check comes first because isNumeric accepts "", which Long.parseLong would
        // reject; a digit string beyond the long range still makes parseLong throw
        // NumberFormatException.
        if (!(callDuration == null || callDuration.length() == 0) && isNumeric(callDuration)) {
            long callTime = Long.parseLong(callDuration);
            String textCallTime = callTime + context.getString(R.string.date_call_second);

            // 如果大于 60 秒,使用分钟显示
            if (callTime <= 60) {
                return textCallTime;

            } else {
                long minute = callTime / 60;
                textCallTime = minute + context.getString(R.string.date_call_minute);

                return textCallTime;
            }
        }
        // Null, empty or non-digit input gets this fixed Chinese text rather than a string
        // resource.
        return "0" + "秒";
    }

    /**
     * 获取当前月份（1-12）
     */
    public static final int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1; // Calendar的月份从0开始
    }

    /**
     * 将秒级时间戳格式化为日期
     */
    public static final String formatDateFromSeconds(Long secondsTimestamp) {
        // A null timestamp yields null; otherwise seconds are multiplied by 1000 in long
        // arithmetic and formatted in the default time zone.
        if (secondsTimestamp == null) return null;
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new java.util.Date(secondsTimestamp * 1000)); // 秒转毫秒
    }

    /**
     * 将秒级时间戳格式化为日期和时分
     */
    public static final String formatDateTimeFromSeconds(long secondsTimestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(secondsTimestamp * 1000)); // 秒转毫秒
    }

    /**
     * 将秒级时间戳格式化为日期和时分秒
     */
    public static final String formatFullDateTimeFromSeconds(long secondsTimestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(secondsTimestamp * 1000)); // 秒转毫秒
    }

    /**
     * 格式化年龄
     */
    public static final String getAgeFromBirthYear(String birthDate) {
        // 检查生日字符串是否有效
        if (birthDate == null || StringsKt.split(birthDate, new String[]{"-"}, false, 0).get(0) == null) {
            return "18";
        }

        // 提取出生年份
        int birthYear;
        // The age is the current year minus the birth year, ignoring month and day: a birth year
        // ten before the current one gives "10", and one equal to or after the current year gives
        // "18".
        try {
            // Only the text before the first "-" is parsed, so a string starting with four digits
            // and a dash yields those digits as the year, while "abc" or "" fails to parse and
            // falls back to "18".
            birthYear = Integer.parseInt(StringsKt.split(birthDate, new String[]{"-"}, false, 0).get(0));
        } catch (NumberFormatException e) {
            return "18";
        }

        // 检查出生年份是否有效
        if (birthYear < Calendar.getInstance().get(Calendar.YEAR)) {

            // 返回字符串结果
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - birthYear);
        }

        // 出生年份无效，返回默认值
        return "18";
    }


    /**
     * 获取某年某月的所有日期信息
     */
    public static final List<FutureEntity> getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        List<FutureEntity> weeks = new ArrayList<>();

        // 设置年和月
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1); // Calendar中月份从0开始
        // Day 1 is set before the month length is read so that a current day such as 31 cannot
        // push a short month like February into March first.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // 获取该月最后一天
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 遍历该月的每一天
        for (int day = 1; day <= lastDay; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);

            // Fields are read back from the lenient calendar, so an out-of-range month is reported
            // as the month it rolls to; month 13 lists January of the next year.
            int dateYear = calendar.get(Calendar.YEAR);
            int dateMonth = calendar.get(Calendar.MONTH) + 1;
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            // Each FutureEntity holds year, 1-based month, day of month and a DAY_OF_WEEK value
            // from 1 for Sunday to 7 for Saturday.
            weeks.add(new FutureEntity(dateYear, dateMonth, dayOfMonth, dayOfWeek));
        }

        return weeks;
    }

    /**
     * 获取指定日期时间
     *
     * @param dateString 例如"2023-04-03"
     * @param pattern    日期格式
     */
    public static final Calendar parseCalendar(String dateString, String pattern) {
        // A ParseException from text that does not match the pattern leaves through sneakyThrow
        // unchanged, as do failures of the null checks.
        try {
            Intrinsics.checkNotNullParameter(dateString, "dateString");
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            Date date = new SimpleDateFormat(pattern).parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            return calendar;
        } catch (Throwable thrown) {
            // 不声明受检异常，原样抛出
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 获取未来若干天的日期
     * 返回List<FutureEntity>，其中包含通过 FutureEntity 的构造函数创建的实例。
     *
     * @param days 天数
     *
     * @param includeToday 今天是否包含
     */
    public static final List<FutureEntity> getFutureDates(int days, boolean includeToday) {
        Calendar calendar = Calendar.getInstance(); // 实例化日历对象

        List<FutureEntity> dates = new ArrayList<>();

        // Each pass moves the same calendar one day forward, except the first pass when
        // includeToday is set; days of zero or less give an empty list. With days 3, excluding
        // today gives tomorrow and the two days after, and including it gives today, tomorrow and
        // the day after.
        for (int i = 1; i <= days; i++) {

            if (includeToday) {
                //添加今天
                if (i == 1) {
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
                } else {
                    // Setting DAY_OF_YEAR past the last day of the year relies on the lenient
                    // calendar rolling over, so the step after the last day comes out as January
                    // of the next year.
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
                }
            } else {
                // 不包含当前天
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1; // Month is 0-based
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            dates.add(new FutureEntity(year, month, day, dayOfWeek));
        }

        return dates;
    }

    public static final List<FutureEntity> getFutureDates(int days) {
        return getFutureDates(days, false);
    }

    /**
     * 获取星期的中文表示
     */
    public static final String getWeekdayChinese(int dayOfWeek) {
        // Expects Calendar.DAY_OF_WEEK numbers 1 to 7; any other value yields an empty string.
        switch(dayOfWeek) {
            case Calendar.SUNDAY:
                return "日";
            case Calendar.MONDAY:
                return "一";
            case Calendar.TUESDAY:
                return "二";
            case Calendar.WEDNESDAY:
                return "三";
            case Calendar.THURSDAY:
                return "四";
            case Calendar.FRIDAY:
                return "五";
            case Calendar.SATURDAY:
                return "六";
            default:
                return "";
        }
    }

     /**
     * 格式化日期
     *
     * @param millis 日期
     *
     * @param pattern 模式
     */
    public static final String formatTimestamp(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Date date = new Date(millis);
        String format = new SimpleDateFormat(pattern).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format.format(date)");

        return format;
    }

    /**
     * 格式化日期
     *
     * @param calendar 日期
     *
     * @param pattern 模式
     */
    public static final String formatCalendar(Calendar calendar, String pattern) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Only the calendar's instant is used; the formatter renders it in the default time zone,
        // not in the calendar's own zone.
        String format = new SimpleDateFormat(pattern).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format.format(calendar.time)");

        return format;
    }

    /**
     * 获取当前年份
     */
    public static final int getCurrentYear() {
        Calendar originalCalendar = Calendar.getInstance();
        return originalCalendar.get(Calendar.YEAR);
    }

    /**
     * These overloads all pass showSeconds false, so the value is divided by 60 as if it were
     * seconds.
     */
    public static final String formatMinutes(long timestampMillis) {
        return formatMinutes(timestampMillis, false);
    }

    public static final String formatMinutes(int duration) {
        return formatMinutes((long) duration, false);
    }

    public static final String formatMinutes(int duration, boolean showSeconds) {
        return formatMinutes((long) duration, showSeconds);
    }

    /**
     * 将时长转换为分钟（四舍五入取整）
     */
    public static final String formatMinutes(long timestampMillis, boolean showSeconds) {
        // With showSeconds the value is taken as milliseconds: divided by 1000 and then by 60,
        // each rounded half up to two places, then rounded to a whole number, so 90000 gives
        // 90.00, then 1.50, then "2min". Without it the value is divided by 60 directly: 89 gives
        // 1.48 and "1min", and 149 gives 2.48 and "2min".
        return ((showSeconds
                ? new BigDecimal(timestampMillis).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_HALF_UP)
                : new BigDecimal(timestampMillis).divide(new BigDecimal(60), 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_HALF_UP))).toString() + "min";
    }

    /**
     * 获取某年某月的日期列表（第几天）
     */
    public static final List<Integer> getDayNumbers(int year, int month) {
        List<Integer> result = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the given year and month, with day 1,
        // decide the length; February of a non-leap year gives 1 to 28.
        calendar.clear();

        // 设置年和月
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1); // 月份是从0开始的，所以需要减1

        calendar.set(Calendar.DAY_OF_MONTH, 1); // 从该月的第一天开始

        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 1; i <= maxDay; i++) {
            result.add(i);
        }

        return result;
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked exceptions pass without a
     * throws clause. The cast is erased, so the original exception object is rethrown, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...) to end the branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
