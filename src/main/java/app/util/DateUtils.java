package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for lists and detail screens, and parsing of the API's date strings.
 */
public class DateUtils {
    public static final String isoDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String slashDateFormat = "yyyy/MM/dd";
    public static final String chineseDateTimeFormat = "yyyy年MM月dd日 HH:mm";

    private static final long MINUTE = 60 * 1000L;

    public static String formatDateWith(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String formatDateTime(Date date) {
        return formatDateWith(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(Date date) {
        return formatDateWith(date, "yyyy-MM-dd");
    }

    public static Date parseDate(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Chat time: the time of day for today, 昨天 and the time for yesterday, the date and time
     * before that.
     */
    public static String formatRelativeTime(Date date) {
        if (date == null) {
            return "";
        }
        int days = daysBefore(date);
        if (days == 0) {
            return formatDateWith(date, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + formatDateWith(date, "HH:mm");
        } else if (isSameYear(date)) {
            return formatDateWith(date, "MM-dd HH:mm");
        }
        return formatDateTime(date);
    }

    /**
     * Conversation list time: the time of day for today, 昨天 for yesterday, the date before that.
     */
    public static String formatShortRelative(Date date) {
        if (date == null) {
            return "";
        }
        int days = daysBefore(date);
        if (days == 0) {
            return formatDateWith(date, "HH:mm");
        } else if (days == 1) {
            return "昨天";
        } else if (isSameYear(date)) {
            return formatDateWith(date, "MM-dd");
        }
        return formatDate(date);
    }

    public static boolean isWithinThreeMinutes(long time1, long time2) {
        return Math.abs(time1 - time2) < 3 * MINUTE;
    }

    private static int daysBefore(Date date) {
        Calendar day = startOfDay(date.getTime());
        Calendar today = startOfDay(System.currentTimeMillis());
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24.0 * 60 * MINUTE));
    }

    private static boolean isSameYear(Date date) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTime(date);
        return c.get(Calendar.YEAR) == year;
    }

    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
