package com.quavatec.android.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing of times in ms.
 */
public class DateUtil {

    public static String getFormatTimeString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    /**
     * The time the text gives in the pattern, or 0 when the text does not fit it.
     */
    public static long getDateLong(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getMMddHHmm(long time) {
        return getFormatTimeString(time, "MM-dd HH:mm");
    }

    public static String getyyMMddHHmm(long time) {
        return getFormatTimeString(time, "yy-MM-dd HH:mm");
    }

    /**
     * The start of the hour the date lies in.
     */
    public static long getStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The end of the hour the date lies in, which is the start of the next one.
     */
    public static long getEndTime(Date date) {
        return getStartTime(date) + 3600000L;
    }

    /**
     * The hour and minute of the date, on the day that lies the given number of days after today.
     */
    public static long getTimeOnDayFromToday(Date date, int days) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        String text = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(day.getTime()) + " "
                + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.ENGLISH).parse(text).getTime();
    }
}
