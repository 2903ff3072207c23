package com.symerel.sharedpreferences;

public class UserSharedPreference {

    /**
     * False until saveIsUserLoggedIn(true) has run.
     */
    public static boolean readIsUserLoggedIn() {
        return SharedPref.read("isUserLogin", false);
    }

    /**
     * Shares the "isFirstLogin" key with isShowThumbID; both must keep the same key name.
     */
    public static void showThumbID(boolean value) {
        SharedPref.save("isFirstLogin", value);
    }


    public static boolean isShowThumbID() {
        return SharedPref.read("isFirstLogin", false);
    }

    public static void saveIsUserLoggedIn(boolean status) {
        SharedPref.save("isUserLogin", status);
    }

    public static String readUserToken() {
        return SharedPref.read("userToken", "");
    }

    public static void saveUserToken(String token) {
        SharedPref.save("userToken", token);
    }

    public static String readUserCDAToken() {
        return SharedPref.read("userCDAToken", "");
    }

    public static void saveUserCDAToken(String token) {
        SharedPref.save("userCDAToken", token);
    }

    public static void saveCNIC(String cnic) {
        SharedPref.save("saveCNIC",cnic);
    }

    public static String readCNIC() {
        return SharedPref.read("saveCNIC","");
    }

    public static void saveContact(String contact) {
        SharedPref.save("contact",contact);
    }

    public static String readContact() {
        return SharedPref.read("contact","");
    }

    /**
     * Saved as int; reading this key with another type throws.
     */
    public static void saveNationality(int nationality) {
        SharedPref.save("saveNationality",nationality);
    }

    public static int readNationality() {
        // 0 means nothing has been saved yet, unless 0 was saved.
        return SharedPref.read("saveNationality",0);
    }

    public static void saveLoginType(int loginType) {
        SharedPref.save("saveLoginType",loginType);
    }


    public static int readLoginType() {
        return SharedPref.read("saveLoginType",0);
    }

    public static void saveEmail(String email) {
        SharedPref.save("email",email);
    }

    public static void savePassword(String password) {
        SharedPref.save("password",password);
    }

    public static String readPassword() {
        return SharedPref.read("password","");
    }

    public static String readEmail() {
        return SharedPref.read("email","");
    }

    public static void saveIsProfileUpdated(boolean isUpdated) {
        SharedPref.save("isProfileUpdated",isUpdated);
    }

    /**
     * Name of the file last queued for download; the download-complete receivers compare against it.
     */
    public static void saveFileName(String fileName) {
        SharedPref.save("fileName",fileName);
    }

    public static String readFileName() {
        return SharedPref.read("fileName","");
    }

    /**
     * Clears the stored name only when it is fileName.
     */
    public static void deleteFileName(String fileName) {
        if (readFileName().equals(fileName)) {
            SharedPref.save("fileName","");
        }
    }

    /**
     * Saved as int, like saveNationality.
     */
    public static void saveTotalBadgeCount(int count) {
        SharedPref.save("totalBadgeCount",count);
    }

    public static int readTotalBadgeCount() {
        return SharedPref.read("totalBadgeCount",0);
    }
}
