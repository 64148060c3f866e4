/*
 * Date and time helpers that read the device clock through Calendar and System.currentTimeMillis
 * and turn dates into strings with SimpleDateFormat. Each call creates its own Calendar or
 * formatter, so calls share no state. formateddate and changeFormat catch their failures and
 * return an empty string, while UnixToDateFormat lets a bad number throw.
 */
package com.chad.sample.helper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    public static final String SET_TIMEZONE = "Asia/Jakarta";

    public static final String[] MONTHS = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * Get Day
     *
     * @return int day
     */
    public static int day() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Get Month
     *
     * @return int month. Ex: 12
     */
    public static int month() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Get Year
     *
     * @return int year. Ex: 2015
     */
    public static int year() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Get Timestamp
     *
     * @return long timestamp in seconds. Ex: 1518794298
     */
    public static long timestamp() {
        // Integer division drops the milliseconds: 1518794298765 ms becomes 1518794298 s.
        long unix = System.currentTimeMillis() / 1000L;

        return unix;
    }

    /**
     * Get Date
     *
     * @return Date date
     */
    public static Date date() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());

        return calendar.getTime();
    }

    /**
     * Get now
     *
     * @return string date format now. ex: 2018-01-01
     */
    public static String now() {
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = DateHelper.dateFormat("yyyy-MM-dd");

        String dateNow = simpleDateFormat.format(calendar.getTime());

        return dateNow;
    }


    public static String UnixToDateFormat(String unix,String format){
        // Month and day names are always in English, whatever the device locale; the default time
        // zone applies.
        DateFormat simple = new SimpleDateFormat(format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // unix is in seconds and is scaled to milliseconds, so "1518794298" becomes 1518794298000.
        // A non-numeric string throws NumberFormatException.
        calendar.setTimeInMillis(Long.valueOf(unix) * 1000);
        Date date = calendar.getTime();

        return simple.format(date);
    }

    public static String formateddate(Date date){

        // Uses the default locale and time zone. Any exception thrown by format, such as the one a
        // null date causes, is caught and yields "".
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        String datestring = null;
        try {
            datestring = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            datestring = "";
        }

        return datestring;
    }

    /**
     *
     * @param format date pattern
     * @return SimpleDateFormat of string format
     */
    public static SimpleDateFormat dateFormat(String format) {
        return new SimpleDateFormat(format, Locale.getDefault());
    }

    public static String changeFormat(String date){
        // Reads yyyy-MM-dd and writes dd MMM yyyy, so "2018-01-05" becomes "05 Jan 2018" under an
        // English default locale. Unparseable input returns "".
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat postFormater = new SimpleDateFormat("dd MMM yyyy");

        String newDateStr = "";
        try {
            Date oplahdate = form.parse(date);
            newDateStr = postFormater.format(oplahdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateStr;
    }
}
