package com.lorrono.aesadsnetwork.services;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashReportService {

    /** A date written as MM/dd/yyyy HH:mm:ss, or null when it can't be read. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
