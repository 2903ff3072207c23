/*
 * Holds app-wide tag strings, request codes, date patterns and a few mutable static settings, plus
 * factory methods that build option lists for pickers. Each factory creates and returns a new
 * ArrayList on every call, so a caller may sort or edit its list without changing what any other
 * caller gets. Some lists hold plain strings, either literals or text read from string resources
 * through the given Context. The others hold id and label objects whose ids start at 1 and follow
 * list order. Static fields that are not final, such as navItemIndex, are shared by every caller
 * in the process.
 */
package com.symerel.utils;

import android.content.Context;

import com.symerel.R;
import com.symerel.items.ApplyingForBO;
import com.symerel.items.CNICAreaBO;
import com.symerel.items.CommercialCategoryBO;
import com.symerel.items.EducationBO;
import com.symerel.items.GenderBO;
import com.symerel.items.MaritalBO;
import com.symerel.items.OccupationBO;
import com.symerel.items.OwnerTypeBO;
import com.symerel.items.ReligionBO;
import com.symerel.items.TaxPayerTypeBO;
import com.symerel.items.VehicleBodyTypeBO;
import com.symerel.items.VehicleCategoryBO;
import com.symerel.items.VehicleClassBO;
import com.symerel.items.VehiclePurchaseTypeBO;

import java.util.ArrayList;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class Constants {

    /**
     * Each tag is a distinct lower-case word or snake_case phrase, so a comparison by equals can
     * tell any two of them apart.
     */
    public static final String TAG_HOME = "dashboard";
    public static final String TAG_APPOINTMENTS = "appointments";
    public static final String TAG_EVENTS = "events";
    public static final String TAG_VERIFICATIONS = "verifications";
    public static final String TAG_ONLINE_SERVICES = "online_services";
    public static final String TAG_CITY_GUIDE = "city_guide";
    public static final String TAG_NOTIFICATIONS = "notifications";
    public static final String TAG_PROFILE = "profile";
    public static final String TAG_LOGOUT = "logout";

    /**
     * These are java.text date pattern letters. The first two patterns each give a four-digit
     * year, a two-digit month and a two-digit day joined by hyphens.
     */
    public static final String DATE_FORMAT_1 = "yyyy-MM-dd";
    public static final String DATE_FORMAT_2 = "yyyy-MM-dd";
    /**
     * EEEE gives the full weekday name, MMM the short month name and dd a zero-padded day, each in
     * the formatter's locale.
     */
    public static final String DATE_FORMAT_3 = "EEEE, MMM dd";

    /**
     * These fields are not final. QUARTER_MB is 262144 bytes, and IN_MB is 4 × 262144 = 1048576.
     * IN_MB is computed once, when the class initializes, so assigning QUARTER_MB later leaves
     * IN_MB unchanged.
     */
    public static int QUARTER_MB = 256 * 1024;
    public static int IN_MB = QUARTER_MB * 4;
    /**
     * This is a mutable static that starts at 10. Any code may assign it, and every later reader
     * in the process sees the new value.
     */
    public static int MAX_ITEMS_TO_LOAD = 10;

    /**
     * The request codes run from 1 to 6 with no repeats. A new code needs an unused value so that
     * results compared against these codes stay apart.
     */
    public static final int REQUEST_TEMP_ADDRESS = 1;
    public static final int REQUEST_PERM_ADDRESS = 2;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 3;
    public static final int REQUEST_CAPTURE_IMAGE = 4;
    public static final int REQUEST_CHOOSE_FROM_GALLERY = 5;
    public static final int REQUEST_OTHER_ADDRESS = 6;



    /**
     * This is a mutable static index that starts at 0 and is shared by all code that reads or
     * writes it. Nothing in this class resets it.
     */
    public static int navItemIndex = 0;

    /**
     * Each key's value is the lower-case form of its name, e.g. COUNTRY_ID is "country_id".
     * Changing a value means data stored or passed under the old string no longer matches.
     */
    public static final String COUNTRY = "country";
    public static final String COUNTRY_ID = "country_id";
    public static final String CITY = "city";
    public static final String CITY_ID = "city_id";
    public static final String PROVINCE = "province";
    public static final String PROVINCE_ID = "province_id";
    public static final String ADDRESS = "address";
    public static final String POSTAL = "postal";

    /**
     * Returns 12 service names as literal English strings, in the same order as the labels of
     * getServiceType. Position i here therefore matches id i + 1 there, e.g. "Copy of FIR" is at
     * index 6 here and has id 7 there.
     */
    public static ArrayList<String> getService(final Context context) {
        ArrayList<String> passport_types = new ArrayList<>();
        passport_types.add("Character Certificate");
        passport_types.add("Clearance Certificate");
        passport_types.add("Women Violation");
        passport_types.add("Foreigner Registration");
        passport_types.add("Lost report");
        passport_types.add("Overseas Services");
        passport_types.add("Copy of FIR");
        passport_types.add("Volunteer Registration");
        passport_types.add("Servant Registration");
        passport_types.add("Tenant Registration");
        passport_types.add("Traffic License verification");
        passport_types.add("Vehicle Verification");
        return passport_types;
    }

    /**
     * Builds half-hour slots as "HH:mm - HH:mm" strings, with spaces around the dash, from 09:00
     * to 22:00. Each slot starts where the previous one ends, so 13 hours × 2 gives 26 entries.
     */
    public static ArrayList<String> getTime(final Context context) {
        ArrayList<String> passport_types = new ArrayList<>();
        passport_types.add("09:00 - 09:30");
        passport_types.add("09:30 - 10:00");
        passport_types.add("10:00 - 10:30");
        passport_types.add("10:30 - 11:00");
        passport_types.add("11:00 - 11:30");
        passport_types.add("11:30 - 12:00");
        passport_types.add("12:00 - 12:30");
        passport_types.add("12:30 - 13:00");
        passport_types.add("13:00 - 13:30");
        passport_types.add("13:30 - 14:00");
        passport_types.add("14:00 - 14:30");
        passport_types.add("14:30 - 15:00");
        passport_types.add("15:00 - 15:30");
        passport_types.add("15:30 - 16:00");
        passport_types.add("16:00 - 16:30");
        passport_types.add("16:30 - 17:00");
        passport_types.add("17:00 - 17:30");
        passport_types.add("17:30 - 18:00");
        passport_types.add("18:00 - 18:30");
        passport_types.add("18:30 - 19:00");
        passport_types.add("19:00 - 19:30");
        passport_types.add("19:30 - 20:00");
        passport_types.add("20:00 - 20:30");
        passport_types.add("20:30 - 21:00");
        passport_types.add("21:00 - 21:30");
        passport_types.add("21:30 - 22:00");
        return passport_types;
    }

    /**
     * Returns 15 incident category names as literal strings, not resources, so they read the same
     * in every locale. "Other Category" is added last, so it sits at index 14.
     */
    public static ArrayList<String> getIncidents(final Context context) {
        ArrayList<String> passport_types = new ArrayList<>();
        passport_types.add("Murder");
        passport_types.add("Harassment");
        passport_types.add("Drugs/Alcohol");
        passport_types.add("Corruption");
        passport_types.add("Child Rights Voilation");
        passport_types.add("Abuse");
        passport_types.add("Accident");
        passport_types.add("Snatching at Gunpoint");
        passport_types.add("Snatching");
        passport_types.add("Robbery");
        passport_types.add("Kidnapped");
        passport_types.add("Missing");
        passport_types.add("Narcotics");
        passport_types.add("Assault");
        passport_types.add("Other Category");

        return passport_types;
    }

    /**
     * Returns district names as literal upper-case strings in ascending order, with no ids, so a
     * chosen district is known only by its text or its position. Inserting a name shifts the index
     * of every entry after it.
     */
    public static ArrayList<String> getDistricts(final Context context) {
        ArrayList<String> passport_types = new ArrayList<>();
        passport_types.add("ABBOTABAD");
        passport_types.add("ARIFWALA");
        passport_types.add("ATTOCK");
        passport_types.add("AURKAZAI AGENCY");
        passport_types.add("AWARAN");
        passport_types.add("AZAD JAMMU KASHMIR");
        passport_types.add("BAGH");
        passport_types.add("BAHAWAL NAGAR");
        passport_types.add("BAHAWALNAGAR");
        passport_types.add("BAHAWALPUR");
        passport_types.add("BAJAUR AGENCY");
        passport_types.add("BANNU");
        passport_types.add("BATTAGRAM");
        passport_types.add("BENAZIR ABAD");
        passport_types.add("BHAKHAR");
        passport_types.add("BHIMBER");
        passport_types.add("BONAIR");
        passport_types.add("BULTISTAN");
        passport_types.add("BUNER");
        passport_types.add("CHAGAI");
        passport_types.add("CHAGHI");
        passport_types.add("CHAK SAWARI");
        passport_types.add("CHAKWAL");
        passport_types.add("CHAMAN");
        passport_types.add("CHARSADDA");
        passport_types.add("CHINIOT");
        passport_types.add("CHITRAL");
        passport_types.add("D G KHAN");
        passport_types.add("D I KHAN");
        passport_types.add("DADU");
        passport_types.add("DATA MIGRATION");
        passport_types.add("DERA BUGHTI");
        passport_types.add("DIAMIR");
        passport_types.add("DIR");
        passport_types.add("DUNYA PUR");
        passport_types.add("FAISALABAD");
        passport_types.add("GAWADAR");
        passport_types.add("GHANCHE");
        passport_types.add("GHIZAR");
        passport_types.add("GHOTKI");
        passport_types.add("GILGIT");
        passport_types.add("GUJRANWALA");
        passport_types.add("GUJRAT");
        passport_types.add("HAFIZABAD");
        passport_types.add("HANGU");
        passport_types.add("HARIPUR");
        passport_types.add("HATIANBALA");
        passport_types.add("HAZARA");
        passport_types.add("HYDERABAD");
        passport_types.add("ISLAMABAD");
        passport_types.add("JACOBABAD");
        passport_types.add("JAFFARABAD");
        passport_types.add("JAMSHORO");
        passport_types.add("JHANG");
        passport_types.add("JHELUM");
        passport_types.add("KALAT");
        passport_types.add("KALU");
        passport_types.add("KAMAL AGENCY");
        passport_types.add("KAMBERSHAHDAD KOT");
        passport_types.add("KARACHI");
        passport_types.add("KARAK");
        passport_types.add("KASHMOOR");
        passport_types.add("KASUR");
        passport_types.add("KECH");
        passport_types.add("KHAIRPUR");
        passport_types.add("KHANEWAL");
        passport_types.add("KHARAN");
        passport_types.add("KHUSHAB");
        passport_types.add("KHUZDAR");
        passport_types.add("KHYBER AGENCY");
        passport_types.add("KILLA ABDULLAH");
        passport_types.add("KOHAT");
        passport_types.add("KOHISTAN");
        passport_types.add("KOHLU");
        passport_types.add("KOTLI");
        passport_types.add("KRCHHI");
        passport_types.add("KURAM AGENCY");
        passport_types.add("LAHORE");
        passport_types.add("LAKKI MARWAT");
        passport_types.add("LANDI KOTAL");
        passport_types.add("LARKANA");
        passport_types.add("LASBELA");
        passport_types.add("LAYYAH");
        passport_types.add("LODHRAN");
        passport_types.add("LORALAI");
        passport_types.add("MAKRAN");
        passport_types.add("MALAKAND AGENCY");
        passport_types.add("MALEER");
        passport_types.add("MANDI BAHAUDDIN");
        passport_types.add("MANSEHRA");
        passport_types.add("MARDAN");
        passport_types.add("MARI BUGTI");
        passport_types.add("MATIARI");
        passport_types.add("MEKRAN");
        passport_types.add("MERA MANDA KHEL");
        passport_types.add("MIANWALI");
        passport_types.add("MIRPUR");
        passport_types.add("MIRPURKHAS");
        passport_types.add("MOHMAND AGENCY");
        passport_types.add("MUCHNI");
        passport_types.add("MULTAN");
        passport_types.add("MUSA KHAIL");
        passport_types.add("MUSTONG");
        passport_types.add("MUZAFFARABAD");
        passport_types.add("MUZAFFARGARH");
        passport_types.add("NAGAR");
        passport_types.add("NANKANA SAHIB");
        passport_types.add("NAROWAL");
        passport_types.add("NASIRABAD");
        passport_types.add("NAUSHAHRO FEROZE");
        passport_types.add("NAUSHEROFEROZ");
        passport_types.add("NAWABSHAH");
        passport_types.add("NEELUM");
        passport_types.add("NEW AGENCY");
        passport_types.add("NORTH WAZIRISTAN AGE");
        passport_types.add("NOWSHERA");
        passport_types.add("OKARA");
        passport_types.add("OPAKZAI");
        passport_types.add("ORAK ZAI AGENCY");
        passport_types.add("PAKPATTAN");
        passport_types.add("PANJGUR");
        passport_types.add("PARACHANAR");
        passport_types.add("PESHAWAR");
        passport_types.add("PISHIN");
        passport_types.add("POONCH");
        passport_types.add("QASOOR");
        passport_types.add("QILLA ABDULLAH");
        passport_types.add("QILLA SAIF ULLAH");
        passport_types.add("QUETTA");
        passport_types.add("RAHIM YAR KHAN");
        passport_types.add("RAJANPUR");
        passport_types.add("RAWALA KOT");
        passport_types.add("RAWALPINDI");
        passport_types.add("SADHONOTI");
        passport_types.add("SAHIWAL");
        passport_types.add("SANGHAR");
        passport_types.add("SARGODHA");
        passport_types.add("SHADAE KOT");
        passport_types.add("SHAH BANDAR");
        passport_types.add("SHANGLA");
        passport_types.add("SHEIKHUPURA");
        passport_types.add("SHERANI");
        passport_types.add("SHIKARPUR");
        passport_types.add("SIALKOT");
        passport_types.add("SIBI");
        passport_types.add("SIDHNOTI");
        passport_types.add("SKARDU");
        passport_types.add("SOUTH WIZARISTAN");
        passport_types.add("SUKKAR");
        passport_types.add("SWABI");
        passport_types.add("SWAT");
        passport_types.add("TALA GANG");
        passport_types.add("TANDOALLAH YAR");
        passport_types.add("TANK");
        passport_types.add("THARPARKAR");
        passport_types.add("THATTA");
        passport_types.add("TOBA TEK SINGH");
        passport_types.add("TOR GHAR");
        passport_types.add("TUMBO");
        passport_types.add("TURBAT");
        passport_types.add("VANA");
        passport_types.add("VEHARI");
        passport_types.add("WAZIR ABAD");
        passport_types.add("WAZIRISTAN AGENCY");
        passport_types.add("ZHOB");
        passport_types.add("ZIARAT");
        return passport_types;
    }

    /**
     * Reads three entries from string resources through context, so the text follows the app's
     * locale. The list has no ids, so index 0, 1 or 2 is the only handle that stays the same
     * across languages.
     */
    public static ArrayList<String> getLandNature(final Context context) {
        ArrayList<String> passport_types = new ArrayList<>();
        passport_types.add(context.getString(R.string.ownership));
        passport_types.add(context.getString(R.string.cultivation));
        passport_types.add(context.getString(R.string.shamilat));
        return passport_types;
    }

    /**
     * Follows the same shape as getLandNature: three localized strings whose position is their
     * only identifier.
     */
    public static ArrayList<String> getFardPurpose(final Context context) {
        ArrayList<String> passport_types = new ArrayList<>();
        passport_types.add(context.getString(R.string.sale));
        passport_types.add(context.getString(R.string.record));
        passport_types.add(context.getString(R.string.surety_pledge));
        return passport_types;
    }

    /**
     * Pairs the fixed ids 1 to 7 with localized relation labels. Because the id is set in code, it
     * stays the same when the label is translated, e.g. id 4 here is R.string.son in every locale.
     */
    public static ArrayList<ApplyingForBO> getConcernedPerson(final Context context){
        ArrayList<ApplyingForBO> associated_list = new ArrayList<>();
        associated_list.add(new ApplyingForBO(1, context.getString(R.string.self)));
        associated_list.add(new ApplyingForBO(2, context.getString(R.string.father)));
        associated_list.add(new ApplyingForBO(3, context.getString(R.string.mother)));
        associated_list.add(new ApplyingForBO(4, context.getString(R.string.son)));
        associated_list.add(new ApplyingForBO(5, context.getString(R.string.daughter)));
        associated_list.add(new ApplyingForBO(6, context.getString(R.string.husband)));
        associated_list.add(new ApplyingForBO(7, context.getString(R.string.wife)));
        return associated_list;
    }

    /**
     * Gives id 1 to R.string.passenger and id 2 to R.string.goods.
     */
    public static ArrayList<CommercialCategoryBO> getCommercialCategory(final Context context) {
        ArrayList<CommercialCategoryBO> commercialCategoryBOS = new ArrayList<CommercialCategoryBO>();
        commercialCategoryBOS.add(new CommercialCategoryBO(1, context.getString(R.string.passenger)));
        commercialCategoryBOS.add(new CommercialCategoryBO(2, context.getString(R.string.goods)));
        return commercialCategoryBOS;
    }

    /**
     * Ids run from 1 to 5 in list order, so index i holds id i + 1; e.g. index 3 is id 4,
     * R.string.htv.
     */
    public static ArrayList<VehicleClassBO> getVehicleClassType(final Context context) {
        ArrayList<VehicleClassBO> vehiclClassBOS = new ArrayList<VehicleClassBO>();
        vehiclClassBOS.add(new VehicleClassBO(1, context.getString(R.string.motorcycle)));
        vehiclClassBOS.add(new VehicleClassBO(2, context.getString(R.string.motorcar)));
        vehiclClassBOS.add(new VehicleClassBO(3, context.getString(R.string.ltv)));
        vehiclClassBOS.add(new VehicleClassBO(4, context.getString(R.string.htv)));
        vehiclClassBOS.add(new VehicleClassBO(5, context.getString(R.string.psv)));
        return vehiclClassBOS;
    }

    /**
     * Reuses R.string.motorcycle and R.string.motorcar with the same ids 1 and 2 as
     * getVehicleClassType, then adds six body types up to id 8, R.string.truck.
     */
    public static ArrayList<VehicleBodyTypeBO> getVehicleBodyType(final Context context) {
        ArrayList<VehicleBodyTypeBO> bodyTypeBOS = new ArrayList<VehicleBodyTypeBO>();
        bodyTypeBOS.add(new VehicleBodyTypeBO(1, context.getString(R.string.motorcycle)));
        bodyTypeBOS.add(new VehicleBodyTypeBO(2, context.getString(R.string.motorcar)));
        bodyTypeBOS.add(new VehicleBodyTypeBO(3, context.getString(R.string.pickup)));
        bodyTypeBOS.add(new VehicleBodyTypeBO(4, context.getString(R.string.van)));
        bodyTypeBOS.add(new VehicleBodyTypeBO(5, context.getString(R.string.jeep)));
        bodyTypeBOS.add(new VehicleBodyTypeBO(6, context.getString(R.string.mini_bus)));
        bodyTypeBOS.add(new VehicleBodyTypeBO(7, context.getString(R.string.bus)));
        bodyTypeBOS.add(new VehicleBodyTypeBO(8, context.getString(R.string.truck)));
        return bodyTypeBOS;
    }

    /**
     * Three purchase types with ids 1 to 3, with R.string.local first.
     */
    public static ArrayList<VehiclePurchaseTypeBO> getVehiclePurchaseType(final Context context) {
        ArrayList<VehiclePurchaseTypeBO> purchaseTypeBOS = new ArrayList<VehiclePurchaseTypeBO>();
        purchaseTypeBOS.add(new VehiclePurchaseTypeBO(1, context.getString(R.string.local)));
        purchaseTypeBOS.add(new VehiclePurchaseTypeBO(2, context.getString(R.string.imported)));
        purchaseTypeBOS.add(new VehiclePurchaseTypeBO(3, context.getString(R.string.auctioned)));
        return purchaseTypeBOS;
    }

    /**
     * Ids 1 to 3 map to R.string.veh_private, veh_gov and veh_commercial, in that order.
     */
    public static ArrayList<VehicleCategoryBO> getVehicleCategoryType(final Context context) {
        ArrayList<VehicleCategoryBO> categoryTypeBOS = new ArrayList<VehicleCategoryBO>();
        categoryTypeBOS.add(new VehicleCategoryBO(1, context.getString(R.string.veh_private)));
        categoryTypeBOS.add(new VehicleCategoryBO(2, context.getString(R.string.veh_gov)));
        categoryTypeBOS.add(new VehicleCategoryBO(3, context.getString(R.string.veh_commercial)));
        return categoryTypeBOS;
    }

    /**
     * A two-entry list: id 1 is R.string.filer and id 2 is R.string.non_filer.
     */
    public static ArrayList<TaxPayerTypeBO> getTaxPayerType(final Context context) {
        ArrayList<TaxPayerTypeBO> taxPayerTypeBOS = new ArrayList<TaxPayerTypeBO>();

        taxPayerTypeBOS.add(new TaxPayerTypeBO(1, context.getString(R.string.filer)));
        taxPayerTypeBOS.add(new TaxPayerTypeBO(2, context.getString(R.string.non_filer)));
        return taxPayerTypeBOS;
    }

    /**
     * Id 1 is R.string.individual and id 2 is R.string.organization.
     */
    public static ArrayList<OwnerTypeBO> getOwnerType(final Context context) {
        ArrayList<OwnerTypeBO> ownerTypeBOS = new ArrayList<OwnerTypeBO>();

        ownerTypeBOS.add(new OwnerTypeBO(1, context.getString(R.string.individual)));
        ownerTypeBOS.add(new OwnerTypeBO(2, context.getString(R.string.organization)));
        return ownerTypeBOS;
    }

    /**
     * Five occupations with ids 1 to 5, with R.string.un_emplyeed last as id 5.
     */
    public static ArrayList<OccupationBO> getOccupation(final Context context) {
        ArrayList<OccupationBO> occupationBOS = new ArrayList<OccupationBO>();

        occupationBOS.add(new OccupationBO(1, context.getString(R.string.government_employee)));
        occupationBOS.add(new OccupationBO(2, context.getString(R.string.non_government_employee)));
        occupationBOS.add(new OccupationBO(3, context.getString(R.string.on_business)));
        occupationBOS.add(new OccupationBO(4, context.getString(R.string.student)));
        occupationBOS.add(new OccupationBO(5, context.getString(R.string.un_emplyeed)));
        return occupationBOS;
    }

    /**
     * Ids 1 to 7 run from R.string.primary up to R.string.phd, and R.string.no_edu comes last as
     * id 8. Sorting by id therefore puts no_edu after phd.
     */
    public static ArrayList<EducationBO> getEducation(final Context context) {
        ArrayList<EducationBO> educationBOS = new ArrayList<EducationBO>();

        educationBOS.add(new EducationBO(1, context.getString(R.string.primary)));
        educationBOS.add(new EducationBO(2, context.getString(R.string.middle)));
        educationBOS.add(new EducationBO(3, context.getString(R.string.ssc)));
        educationBOS.add(new EducationBO(4, context.getString(R.string.hssc)));
        educationBOS.add(new EducationBO(5, context.getString(R.string.bachelors)));
        educationBOS.add(new EducationBO(6, context.getString(R.string.masters)));
        educationBOS.add(new EducationBO(7, context.getString(R.string.phd)));
        educationBOS.add(new EducationBO(8, context.getString(R.string.no_edu)));
        return educationBOS;
    }

    /**
     * Ids 1 to 3 are male, female and transgender, all read from resources.
     */
    public static ArrayList<GenderBO> getGender(final Context context) {
        ArrayList<GenderBO> genderBOS = new ArrayList<GenderBO>();

        genderBOS.add(new GenderBO(1, context.getString(R.string.male)));
        genderBOS.add(new GenderBO(2, context.getString(R.string.female)));
        genderBOS.add(new GenderBO(3, context.getString(R.string.transgender)));
        return genderBOS;
    }

    /**
     * Two entries, with ids 1 and 2.
     */
    public static ArrayList<ReligionBO> getReligion(final Context context) {
        ArrayList<ReligionBO> religionBOS = new ArrayList<ReligionBO>();

        religionBOS.add(new ReligionBO(1, context.getString(R.string.islam)));
        religionBOS.add(new ReligionBO(2, context.getString(R.string.christian)));
        return religionBOS;
    }

    /**
     * Four statuses with ids 1 to 4, from R.string.single to R.string.widowed.
     */
    public static ArrayList<MaritalBO> getMaritalStatus(final Context context) {
        ArrayList<MaritalBO> maritalBOS = new ArrayList<MaritalBO>();

        maritalBOS.add(new MaritalBO(1, context.getString(R.string.single)));
        maritalBOS.add(new MaritalBO(2, context.getString(R.string.married)));
        maritalBOS.add(new MaritalBO(3, context.getString(R.string.divorced)));
        maritalBOS.add(new MaritalBO(4, context.getString(R.string.widowed)));
        return maritalBOS;
    }

    /**
     * Uses the ReligionBO id and label type for 12 half-hour slots from 09:30 to 15:30, written
     * without spaces around the dash, unlike getTime. Id n is the slot starting 30 × (n − 1)
     * minutes after 09:30, e.g. id 5 is 11:30-12:00.
     */
    public static ArrayList<ReligionBO> getTimeSlots(final Context context) {
        ArrayList<ReligionBO> religionBOS = new ArrayList<ReligionBO>();

        religionBOS.add(new ReligionBO(1, "09:30-10:00"));
        religionBOS.add(new ReligionBO(2, "10:00-10:30"));
        religionBOS.add(new ReligionBO(3, "10:30-11:00"));
        religionBOS.add(new ReligionBO(4, "11:00-11:30"));
        religionBOS.add(new ReligionBO(5, "11:30-12:00"));
        religionBOS.add(new ReligionBO(6, "12:00-12:30"));
        religionBOS.add(new ReligionBO(7, "12:30-13:00"));
        religionBOS.add(new ReligionBO(8, "13:00-13:30"));
        religionBOS.add(new ReligionBO(9, "13:30-14:00"));
        religionBOS.add(new ReligionBO(10, "14:00-14:30"));
        religionBOS.add(new ReligionBO(11, "14:30-15:00"));
        religionBOS.add(new ReligionBO(12, "15:00-15:30"));

        return religionBOS;
    }

    /**
     * Holds the same 12 labels as getService, in the same order, paired with ids 1 to 12 so each
     * choice carries a number as well as its text.
     */
    public static ArrayList<ReligionBO> getServiceType(final Context context) {
        ArrayList<ReligionBO> religionBOS = new ArrayList<ReligionBO>();

        religionBOS.add(new ReligionBO(1, "Character Certificate"));
        religionBOS.add(new ReligionBO(2, "Clearance Certificate"));
        religionBOS.add(new ReligionBO(3, "Women Violation"));
        religionBOS.add(new ReligionBO(4, "Foreigner Registration"));
        religionBOS.add(new ReligionBO(5, "Lost report"));
        religionBOS.add(new ReligionBO(6, "Overseas Services"));
        religionBOS.add(new ReligionBO(7, "Copy of FIR"));
        religionBOS.add(new ReligionBO(8, "Volunteer Registration"));
        religionBOS.add(new ReligionBO(9, "Servant Registration"));
        religionBOS.add(new ReligionBO(10, "Tenant Registration"));
        religionBOS.add(new ReligionBO(11, "Traffic License verification"));
        religionBOS.add(new ReligionBO(12, "Vehicle Verification"));

        return religionBOS;
    }

    /**
     * Four visa kinds as ReligionBO pairs with ids 1 to 4, with labels read from resources.
     */
    public static ArrayList<ReligionBO> getVisaType(final Context context) {
        ArrayList<ReligionBO> visaBO = new ArrayList<ReligionBO>();

        visaBO.add(new ReligionBO(1, context.getString(R.string.tourist_visa)));
        visaBO.add(new ReligionBO(2, context.getString(R.string.visit_visa)));
        visaBO.add(new ReligionBO(3, context.getString(R.string.business_visa)));
        visaBO.add(new ReligionBO(4, context.getString(R.string.student_visa)));

        return visaBO;
    }

    /**
     * Three passport kinds in the GenderBO id and label type, from id 1 (diplomatic) to id 3
     * (ordinary).
     */
    public static ArrayList<GenderBO> getPassportTypes(final Context context) {
        ArrayList<GenderBO> passport_types = new ArrayList<>();
        passport_types.add(new GenderBO(1, context.getString(R.string.diplomatic_passport)));
        passport_types.add(new GenderBO(2, context.getString(R.string.official_passport)));
        passport_types.add(new GenderBO(3, context.getString(R.string.ordinary_passport)));
        return passport_types;
    }

    /**
     * Each entry passes two literal strings to CNICAreaBO: a mostly lower-case key first and a
     * capitalised text second, e.g. "gilgit-baltistan" and "Gilgit Baltistan". Neither string
     * changes with locale.
     */
    public static ArrayList<CNICAreaBO> getAreas(final Context context) {
        ArrayList<CNICAreaBO> areaBOS = new ArrayList<CNICAreaBO>();
        areaBOS.add(new CNICAreaBO("khyber-pakhtunkhwa", "Khyber Pakhtunkhwa"));
        areaBOS.add(new CNICAreaBO("fata", "Fata"));
        areaBOS.add(new CNICAreaBO("sindh", "Sindh"));
        areaBOS.add(new CNICAreaBO("baluchistan", "Balushistan"));
        areaBOS.add(new CNICAreaBO("islamabad", "Islamabad"));
        areaBOS.add(new CNICAreaBO("gilgit-baltistan", "Gilgit Baltistan"));
        areaBOS.add(new CNICAreaBO("azad Kashmir", "Azad Khashmir"));
        areaBOS.add(new CNICAreaBO("punjab", "Punjab"));
        return areaBOS;
    }

}
