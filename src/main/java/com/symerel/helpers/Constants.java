/*
 * Holds app-wide constants: navigation tags, string keys for toolbar, dial and location values,
 * request codes, date and e-mail patterns, size limits, and builders for dropdown lists of
 * services, time slots, incidents and districts. Most fields are static final, but navItemIndex,
 * MAX_ITEMS_TO_LOAD, QUARTER_MB and IN_MB are mutable statics shared by every caller. Each list
 * method returns a new ArrayList per call, so a caller may change its copy without affecting
 * others.
 */
package com.symerel.helpers;

import android.content.Context;

import com.symerel.R;

import java.util.ArrayList;

public class Constants {
    /**
     * Tag values are distinct lowercase identifiers and must match exactly when compared with
     * equals.
     */
    public static final String TAG_HOME = "dashboard";
    public static final String TAG_PROFILE = "profile";
    public static final String TAG_LOGOUT = "logout";
    public static final String TAG_APPOINTMENTS = "appointments";
    public static final String TAG_VERIFICATIONS = "verifications";
    public static final String TAG_ONLINE_SERVICES = "online_services";
    public static final String TAG_EVENTS = "events";
    public static final String TAG_CITY_GUIDE = "city_guide";
    public static final String TAG_NOTIFICATIONS = "notifications";
    /**
     * Mutable and shared process-wide; it starts at 0 and is never reset here, so the last writer
     * decides what every reader sees.
     */
    public static int navItemIndex = 0;

    /**
     * Key strings for display options; FOOTER_IMAGE_VISIBLE maps to "bottom_image_visible", so the
     * key's name and its value differ.
     */
    public static final String LOCATION_TEXT_VISIBLE = "location_text_visible";
    public static final String FOOTER_IMAGE_VISIBLE = "bottom_image_visible";
    public static final String TOOLBAR_TITLE = "toolbar_title";
    public static final String TOOLBAR_TITLE_COLOR = "toolbar_title_color";
    public static final String TOOLBAR_BG_COLOR = "toolbar_bg_color";
    public static final String COMPASS_BG_COLOR = "compass_bg_color";
    public static final String ANGLE_TEXT_COLOR = "angle_text_color";
    public static final String DRAWABLE_DIAL = "drawable_dial";
    public static final String DRAWABLE_QIBLA = "drawable_qibla";

    /**
     * The five REQUEST_ codes here, together with REQUEST_ID_MULTIPLE_PERMISSIONS, use 1 through 6
     * with no repeats among them, so a result handler can tell them apart by value.
     */
    public static final int REQUEST_CHOOSE_FROM_GALLERY = 5;
    public static final int REQUEST_OTHER_ADDRESS = 6;
    public static final int REQUEST_CAPTURE_IMAGE = 4;
    public static final int REQUEST_PERM_ADDRESS = 2;
    public static final int REQUEST_TEMP_ADDRESS = 1;


    public static final String EMAIL_PATTERN = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * These are SimpleDateFormat patterns: 14:05 formats as "14:05" with HH and as "02:05 PM" with
     * "hh:mm a", whose AM/PM text follows the default locale.
     */
    public static final String PRAYER_TIME_24_HOUR_FORMAT = "HH:mm";
    public static final String PRAYER_TIME_12_HOUR_FORMAT = "hh:mm a";
    /**
     * Month comes before day here, while DATE_FORMAT_1 and DATE_FORMAT_2 put the year first;
     * DATE_FORMAT_3 spells out the weekday and the abbreviated month with no year.
     */
    public static final String GREGORIAN_DATE_FORMAT = "MM/dd/yyyy";
    public static final String DATE_FORMAT_1 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_2 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_3 = "EEEE, MMM dd";

    /**
     * This page size is mutable, so changing it at runtime affects every later reader.
     */
    public static int MAX_ITEMS_TO_LOAD = 10;

    public static final int STATUS_PASSED = 1;
    public static final int STATUS_UPCOMMING = 2;

    public static final int locationDialogRequestKey = 1;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 3;

    /**
     * 1048576 is 1024 × 1024 bytes, so IN_MB is one mebibyte and QUARTER_MB is 262144 bytes; the
     * integer division is exact.
     */
    public static int QUARTER_MB = 1048576 / 4;
    public static int IN_MB = 1048576;

    /**
     * Key strings for address fields: country, city and province each have a paired _ID key, while
     * POSTAL and ADDRESS have none.
     */
    public static final String COUNTRY = "country";
    public static final String COUNTRY_ID = "country_id";
    public static final String CITY = "city";
    public static final String CITY_ID = "city_id";
    public static final String PROVINCE = "province";
    public static final String PROVINCE_ID = "province_id";
    public static final String POSTAL = "postal";
    public static final String ADDRESS = "address";


    /**
     * Labels come from string resources, so they follow the Context's locale; the order is sale,
     * record, surety pledge, and any caller matching by position depends on it.
     */
    public static ArrayList<String> getFardPurpose(Context ctx){
        ArrayList<String> list = new ArrayList<>();
        list.add(ctx.getString(R.string.sale));
        list.add(ctx.getString(R.string.record));
        list.add(ctx.getString(R.string.surety_pledge));
        return list;
    }
    /**
     * Same pattern as above: three localized labels in a fixed order.
     */
    public static ArrayList<String> getLandNature(Context ctx){
        ArrayList<String> list = new ArrayList<>();
        list.add(ctx.getString(R.string.ownership));
        list.add(ctx.getString(R.string.cultivation));
        list.add(ctx.getString(R.string.shamilat));
        return list;
    }


    /**
     * Unlike the two lists above, these 12 labels are fixed English text and do not change with
     * the locale.
     */
    public static ArrayList<String> getService (Context ctx){
        ArrayList<String> list = new ArrayList<>();
        list.add("Character Certificate");
        list.add("Clearance Certificate");
        list.add("Women Violation");
        list.add("Foreigner Registration");
        list.add("Lost report");
        list.add("Overseas Services");
        list.add("Copy of FIR");
        list.add("Volunteer Registration");
        list.add("Servant Registration");
        list.add("Tenant Registration");
        list.add("Traffic License verification");
        list.add("Vehicle Verification");
        return list;
    }

    /**
     * Builds 26 half-hour slots from 09:00 to 22:00 in 24-hour text; slot i starts 30·i minutes
     * after 09:00, so index 10 is "14:00 - 14:30".
     */
    public static ArrayList<String> getTime (Context ctx){
        ArrayList<String> list = new ArrayList<>();
        list.add("09:00 - 09:30");
        list.add("09:30 - 10:00");
        list.add("10:00 - 10:30");
        list.add("10:30 - 11:00");
        list.add("11:00 - 11:30");
        list.add("11:30 - 12:00");
        list.add("12:00 - 12:30");
        list.add("12:30 - 13:00");
        list.add("13:00 - 13:30");
        list.add("13:30 - 14:00");
        list.add("14:00 - 14:30");
        list.add("14:30 - 15:00");
        list.add("15:00 - 15:30");
        list.add("15:30 - 16:00");
        list.add("16:00 - 16:30");
        list.add("16:30 - 17:00");
        list.add("17:00 - 17:30");
        list.add("17:30 - 18:00");
        list.add("18:00 - 18:30");
        list.add("18:30 - 19:00");
        list.add("19:00 - 19:30");
        list.add("19:30 - 20:00");
        list.add("20:00 - 20:30");
        list.add("20:30 - 21:00");
        list.add("21:00 - 21:30");
        list.add("21:30 - 22:00");

        return list;
    }


    /**
     * Builds 15 fixed English labels, with "Other Category" last as the catch-all entry.
     */
    public static ArrayList<String> getIncidents (Context ctx){
        ArrayList<String> list = new ArrayList<>();
        list.add("Murder");
        list.add("Harassment");
        list.add("Drugs/Alcohol");
        list.add("Corruption");
        list.add("Child Rights Voilation");
        list.add("Abuse");
        list.add("Accident");
        list.add("Snatching at Gunpoint");
        list.add("Snatching");
        list.add("Robbery");
        list.add("Kidnapped");
        list.add("Missing");
        list.add("Narcotics");
        list.add("Assault");
        list.add("Other Category");
        return list;
    }

    /**
     * Builds 166 upper-case names in ascending string order. Some places appear under more than
     * one spelling as separate entries, for example "BAHAWAL NAGAR" and "BAHAWALNAGAR", so the
     * list does not hold exactly one entry per place.
     */
    public static ArrayList<String> getDistricts (Context ctx){
        ArrayList<String> list = new ArrayList<>();
        list.add("ABBOTABAD");
        list.add("ARIFWALA");
        list.add("ATTOCK");
        list.add("AURKAZAI AGENCY");
        list.add("AWARAN");
        list.add("AZAD JAMMU KASHMIR");
        list.add("BAGH");
        list.add("BAHAWAL NAGAR");
        list.add("BAHAWALNAGAR");
        list.add("BAHAWALPUR");
        list.add("BAJAUR AGENCY");
        list.add("BANNU");
        list.add("BATTAGRAM");
        list.add("BENAZIR ABAD");
        list.add("BHAKHAR");
        list.add("BHIMBER");
        list.add("BONAIR");
        list.add("BULTISTAN");
        list.add("BUNER");
        list.add("CHAGAI");
        list.add("CHAGHI");
        list.add("CHAK SAWARI");
        list.add("CHAKWAL");
        list.add("CHAMAN");
        list.add("CHARSADDA");
        list.add("CHINIOT");
        list.add("CHITRAL");
        list.add("D G KHAN");
        list.add("D I KHAN");
        list.add("DADU");
        list.add("DATA MIGRATION");
        list.add("DERA BUGHTI");
        list.add("DIAMIR");
        list.add("DIR");
        list.add("DUNYA PUR");
        list.add("FAISALABAD");
        list.add("GAWADAR");
        list.add("GHANCHE");
        list.add("GHIZAR");
        list.add("GHOTKI");
        list.add("GILGIT");
        list.add("GUJRANWALA");
        list.add("GUJRAT");
        list.add("HAFIZABAD");
        list.add("HANGU");
        list.add("HARIPUR");
        list.add("HATIANBALA");
        list.add("HAZARA");
        list.add("HYDERABAD");
        list.add("ISLAMABAD");
        list.add("JACOBABAD");
        list.add("JAFFARABAD");
        list.add("JAMSHORO");
        list.add("JHANG");
        list.add("JHELUM");
        list.add("KALAT");
        list.add("KALU");
        list.add("KAMAL AGENCY");
        list.add("KAMBERSHAHDAD KOT");
        list.add("KARACHI");
        list.add("KARAK");
        list.add("KASHMOOR");
        list.add("KASUR");
        list.add("KECH");
        list.add("KHAIRPUR");
        list.add("KHANEWAL");
        list.add("KHARAN");
        list.add("KHUSHAB");
        list.add("KHUZDAR");
        list.add("KHYBER AGENCY");
        list.add("KILLA ABDULLAH");
        list.add("KOHAT");
        list.add("KOHISTAN");
        list.add("KOHLU");
        list.add("KOTLI");
        list.add("KRCHHI");
        list.add("KURAM AGENCY");
        list.add("LAHORE");
        list.add("LAKKI MARWAT");
        list.add("LANDI KOTAL");
        list.add("LARKANA");
        list.add("LASBELA");
        list.add("LAYYAH");
        list.add("LODHRAN");
        list.add("LORALAI");
        list.add("MAKRAN");
        list.add("MALAKAND AGENCY");
        list.add("MALEER");
        list.add("MANDI BAHAUDDIN");
        list.add("MANSEHRA");
        list.add("MARDAN");
        list.add("MARI BUGTI");
        list.add("MATIARI");
        list.add("MEKRAN");
        list.add("MERA MANDA KHEL");
        list.add("MIANWALI");
        list.add("MIRPUR");
        list.add("MIRPURKHAS");
        list.add("MOHMAND AGENCY");
        list.add("MUCHNI");
        list.add("MULTAN");
        list.add("MUSA KHAIL");
        list.add("MUSTONG");
        list.add("MUZAFFARABAD");
        list.add("MUZAFFARGARH");
        list.add("NAGAR");
        list.add("NANKANA SAHIB");
        list.add("NAROWAL");
        list.add("NASIRABAD");
        list.add("NAUSHAHRO FEROZE");
        list.add("NAUSHEROFEROZ");
        list.add("NAWABSHAH");
        list.add("NEELUM");
        list.add("NEW AGENCY");
        list.add("NORTH WAZIRISTAN AGE");
        list.add("NOWSHERA");
        list.add("OKARA");
        list.add("OPAKZAI");
        list.add("ORAK ZAI AGENCY");
        list.add("PAKPATTAN");
        list.add("PANJGUR");
        list.add("PARACHANAR");
        list.add("PESHAWAR");
        list.add("PISHIN");
        list.add("POONCH");
        list.add("QASOOR");
        list.add("QILLA ABDULLAH");
        list.add("QILLA SAIF ULLAH");
        list.add("QUETTA");
        list.add("RAHIM YAR KHAN");
        list.add("RAJANPUR");
        list.add("RAWALA KOT");
        list.add("RAWALPINDI");
        list.add("SADHONOTI");
        list.add("SAHIWAL");
        list.add("SANGHAR");
        list.add("SARGODHA");
        list.add("SHADAE KOT");
        list.add("SHAH BANDAR");
        list.add("SHANGLA");
        list.add("SHEIKHUPURA");
        list.add("SHERANI");
        list.add("SHIKARPUR");
        list.add("SIALKOT");
        list.add("SIBI");
        list.add("SIDHNOTI");
        list.add("SKARDU");
        list.add("SOUTH WIZARISTAN");
        list.add("SUKKAR");
        list.add("SWABI");
        list.add("SWAT");
        list.add("TALA GANG");
        list.add("TANDOALLAH YAR");
        list.add("TANK");
        list.add("THARPARKAR");
        list.add("THATTA");
        list.add("TOBA TEK SINGH");
        list.add("TOR GHAR");
        list.add("TUMBO");
        list.add("TURBAT");
        list.add("VANA");
        list.add("VEHARI");
        list.add("WAZIR ABAD");
        list.add("WAZIRISTAN AGENCY");
        list.add("ZHOB");
        list.add("ZIARAT");

        return list;
    }


}
