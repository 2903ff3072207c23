/*
 * Converts between millisecond strings, formatted date strings and Calendar objects, and opens
 * date picker dialogs for form fragments. The convertDate overloads clean their input and pass it
 * through dateStringToLong before formatting. changeDateFormat and getCalendarFromFormat parse
 * with English month and day names, and they report failure by returning an empty string or null.
 * Every picker method sets the process-wide default locale to English before showing its dialog.
 * After that, any SimpleDateFormat built here without a locale, as in convertDate, also formats in
 * English. Each picker passes the given fragment to the dialog as its listener, so the chosen date
 * is delivered back to that fragment.
 */
package com.symerel.utils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.symerel.R;
import com.symerel.fragment.birthcertificate.BirthCertificatePersonalInfo;
import com.symerel.fragment.deathcertificate.DeathCertificatePersonalInfo;
import com.symerel.fragment.domicile.DomicileApplicantInfoFragment;
import com.symerel.fragment.domicile.DomicileChildrenInfoFragment;
import com.symerel.fragment.idp.IDPApplicantInfoFragment;
import com.symerel.fragment.idp.IDPDrivingLicenseDetailFragment;
import com.symerel.fragment.idp.IDPPassportDetailFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The deprecation suppression covers Resources.getColor(int), which the picker methods use to
 * colour the dialog buttons and accent.
 */
@SuppressWarnings({"SameParameterValue", "SpellCheckingInspection", "deprecation"})
public class DateTimeOp {

    // Formats an epoch-millisecond value held as text, using the default time zone and default
    // locale.
    public static String convertDate(String dateInMs, String pattern) {
        // A null argument fails the instanceof test, so null becomes "0". An empty string is
        // replaced by "0" on the next line, so both cases format the instant 0 of the epoch.
        dateInMs = (dateInMs instanceof String) ? dateInMs : "0";
        dateInMs = (!dateInMs.isEmpty()) ? dateInMs : "0";
        return new SimpleDateFormat(pattern).format(new Date(dateStringToLong(dateInMs)));
    }

    // Same as the two-argument overload, but the output is rendered in the named zone rather than
    // the device zone.
    public static String convertDate(String dateInMs, String pattern, String timeZone) {
        dateInMs = (dateInMs instanceof String) ? dateInMs : "0";
        dateInMs = (!dateInMs.isEmpty()) ? dateInMs : "0";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a misspelt
        // zone silently gives GMT output.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        return simpleDateFormat.format(new Date(dateStringToLong(dateInMs)));
    }

    // Keeps only digits and dots, then parses the result as a long. For example "ts:1000" becomes
    // "1000" and returns 1000. A leftover dot, or a string with no digits at all, makes
    // Long.parseLong throw NumberFormatException, and nothing here catches it.
    public static long dateStringToLong(String dateInMs) {
        dateInMs = (dateInMs instanceof String) ? dateInMs : "0";
        dateInMs = (!dateInMs.isEmpty()) ? dateInMs : "0";
        // Stripping every other character lets a value wrapped in letters or brackets still parse.
        // It also removes a leading minus sign, so negative input comes back positive.
        dateInMs = dateInMs.replaceAll("[^\\d.]", "");
        return Long.parseLong(dateInMs);
    }

    // Returns a Calendar in the default zone and locale, set to the given instant.
    public static Calendar dateMilisecondsToCalendar(long dateInMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMs);
        return calendar;
    }

    // Re-renders a date string in another pattern. For example "2020-03-05" read with "yyyy-MM-dd"
    // and written with "dd/MM/yyyy" gives "05/03/2020".
    public static String changeDateFormat(String dateToDecode, String sourcePattern, String targetPattern) {

        try {
            // The source is parsed with English names so that text such as "Mar" parses whatever
            // the device locale is. The target formatter uses the default locale.
            DateFormat formatSource = new SimpleDateFormat(sourcePattern, Locale.ENGLISH);
            DateFormat formatTarget = new SimpleDateFormat(targetPattern);
            return formatTarget.format(formatSource.parse(dateToDecode));

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure or invalid pattern produces an empty string, so callers cannot
            // tell bad input from an empty date.
            return "";
        }
    }

    // Formats the current moment in the device zone.
    public static String getCurrentDateTime(String dateFormat) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            return sdf.format(new Date());
        } catch (Exception e) {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which is reported here as null.
            return null;
        }
    }

    // Same as getCurrentDateTime, except the zone is fixed to zero offset.
    public static String getCurrentDateTimeInUTC(String dateFormat) {
        try {

            final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // Give it to me in UTC time.
            sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
            return sdf.format(new Date()); // time should be in UTC
        } catch (Exception e) {
            return null;
        }
    }

    // Parses a picker date string into a Calendar, or returns null if the text does not match the
    // pattern.
    public static Calendar getCalendarFromFormat(String selectedPickerDate, String sourcePattern) {
        Calendar selectedCalendar = Calendar.getInstance();
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(sourcePattern, Locale.ENGLISH);
            // Only the parsed instant is copied into the Calendar. Fields the pattern lacks, such
            // as the time of day, come out as midnight from the parse.
            selectedCalendar.setTime(simpleDateFormat.parse(selectedPickerDate));
            return selectedCalendar;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param firstDate  first date
     * @param secondDate second date
     * @return true if first date is greater than second otherwise false.
     */
    public static boolean isFirstDateGreater(Date firstDate, Date secondDate) {

        // Compares raw millisecond values, so two equal instants give false.
        return firstDate.getTime() > secondDate.getTime();
    }

    // Today's date in the device zone as, for example, "2024-01-31", always with ASCII digits
    // because the locale is English.
    public static String getDate(){
        Date c = Calendar.getInstance().getTime();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return simpleDateFormat.format(c);
    }

    // Opens a picker with a latest allowed date of today, so no future date can be chosen. A year
    // of 0 means nothing has been chosen yet, and the dialog starts on today's date. Month is
    // zero-based, as in Calendar.MONTH.
    public static void showDOBPicker(DomicileApplicantInfoFragment fragment, FragmentManager fragmentManager, Context activity, int year, int month, int day) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // This changes the locale for the whole process, not just the dialog. The change stays in
        // effect after the dialog closes.
        Locale.setDefault(Locale.ENGLISH);
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The library requires the fragment to implement its OnDateSetListener, and the chosen
        // year, month and day are returned through that callback.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(activity.getString(R.string.cancel_en));
        datePickerDialog.setOkText(activity.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));
        // The calendar holds the current time of day as well as today's date. Today itself is
        // therefore still selectable.
        datePickerDialog.setMaxDate(calendar);
        // The tag lets the FragmentManager identify the dialog. All pickers here share the same
        // tag.
        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }
    // Same behaviour as the picker above: a year of 0 starts on today, and today is the latest
    // allowed date.
    public static void showDOBPicker(BirthCertificatePersonalInfo fragment, FragmentManager fragmentManager, Context activity, int year, int month, int day) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(activity.getString(R.string.cancel_en));
        datePickerDialog.setOkText(activity.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setMaxDate(calendar);
        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }
    // Same behaviour as the picker above: a year of 0 starts on today, and today is the latest
    // allowed date.
    public static void showDOBPicker(DeathCertificatePersonalInfo fragment, FragmentManager fragmentManager, Context activity, int year, int month, int day) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(activity.getString(R.string.cancel_en));
        datePickerDialog.setOkText(activity.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setMaxDate(calendar);
        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }



    // Unlike the other pickers, this one limits the range in one direction chosen by the flag.
    // When isForIssDate is false, today is the latest date; when it is true, today is the earliest
    // date.
    public static void showDOBPicker(IDPPassportDetailFragment fragment, FragmentManager fragmentManager, Context context, int year, int month, int day, boolean isForIssDate) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(context.getString(R.string.cancel_en));
        datePickerDialog.setOkText(context.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(context.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(context.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(context.getResources().getColor(R.color.colorPrimary));
        // Exactly one bound is set, so the other end of the range stays open.
        if (!isForIssDate)
        datePickerDialog.setMaxDate(calendar);
        else
        datePickerDialog.setMinDate(calendar);

        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }
    // Same behaviour as the picker above: a year of 0 starts on today, and today is the latest
    // allowed date.
    public static void showDOBPicker(DomicileChildrenInfoFragment fragment, FragmentManager fragmentManager, Context activity, int year, int month, int day) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(activity.getString(R.string.cancel_en));
        datePickerDialog.setOkText(activity.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setMaxDate(calendar);
        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }
    // Takes no starting date, so the dialog always opens on today even when a date was chosen
    // before.
    public static void showDOBPicker(IDPApplicantInfoFragment fragment, FragmentManager fragmentManager, Context activity) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        // These values are read before the calendar is moved back, so they still describe today
        // and become the dialog's starting date.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(activity.getString(R.string.cancel_en));
        datePickerDialog.setOkText(activity.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));

        // latest selectable birth date is 18 years before today
        calendar.set(year - 18, month, day);
        // The calendar is lenient, so a start of 29 February moves 18 years back into a non-leap
        // year and rolls over to 1 March.
        datePickerDialog.setMaxDate(calendar);
        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }
    // Same rules as the plain pickers: a year of 0 starts on today, and no date after today can be
    // chosen.
    public static void showCNICIssueDatePicker(IDPApplicantInfoFragment fragment, FragmentManager fragmentManager, Context activity, int year, int month, int day) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(activity.getString(R.string.cancel_en));
        datePickerDialog.setOkText(activity.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setMaxDate(calendar);
        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }
    // When isForExpiry is false, today is the latest date; when it is true, today is the earliest
    // date.
    public static void showDOBPicker(IDPDrivingLicenseDetailFragment fragment, FragmentManager fragmentManager, Context activity, int year, int month, int day, boolean isForExpiry) {

        final Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        if (year == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(fragment, year, month, day);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setCancelText(activity.getString(R.string.cancel_en));
        datePickerDialog.setOkText(activity.getString(R.string.ok_en));
        datePickerDialog.setCancelColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setOkColor(activity.getResources().getColor(R.color.white));
        datePickerDialog.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));
        // Only one bound is applied, so the opposite end of the range is left open.
        if (!isForExpiry)
            datePickerDialog.setMaxDate(calendar);
        else
            datePickerDialog.setMinDate(calendar);
        datePickerDialog.show(fragmentManager, "Datepickerdialog");
    }
}
