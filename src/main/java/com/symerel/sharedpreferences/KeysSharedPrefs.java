/*
 * Key names shared by callers that store values through SharedPref.
 */
package com.symerel.sharedpreferences;

public class KeysSharedPrefs {

    public static String USER_INFO_KEY = "UserInfo";

    public static final String UserAccountID="UserAccountID";
}
