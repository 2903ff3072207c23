/*
 * Named getters and setters for the signed-in user's state, each mapped to a fixed key in the
 * shared preference file. String reads default to "", int reads to 0 and boolean reads to false,
 * so an unset value can't be told apart from a stored default. The password takes another path: it
 * is sealed with AES-GCM under a key held in the Android Keystore before it is stored, and opened
 * when it is read.
 */
package com.symerel.sharedpreferences;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class UserSharedPreference {

    public static boolean readIsUserLoggedIn() {
        return SharedPref.read("isUserLogin", false);
    }

    public static void showThumbID(boolean value) {
        // Shares the key "isFirstLogin" with isShowThumbID, so that getter returns what this
        // stores.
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

    public static void saveNationality(int nationality) {
        SharedPref.save("saveNationality",nationality);
    }

    public static int readNationality() {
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

    /**
     * The password is kept sealed (AES-GCM, "iv:ciphertext" in Base64) with a key that never leaves
     * the Android Keystore. Below API 23 the Keystore holds no AES keys, so nothing is kept.
     */
    public static void savePassword(String password) {
        // Stays "" when the API level is below 23 or sealing fails, so even a failed save
        // overwrites any earlier stored password with "".
        String sealed = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // No IV is passed here, so the Keystore cipher picks a fresh random one; getIV
                // reads it back so it can be stored beside the text.
                cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
                byte[] text = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
                // Standard Base64 never contains ':', so the stored value splits into exactly two
                // parts on reading.
                sealed = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(text, Base64.NO_WRAP);
            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
            }
        }
        SharedPref.save("password",sealed);
    }

    /**
     * "" when nothing is kept or the kept value can't be opened (an older unsealed value, or a key
     * lost with a restore to another device).
     */
    public static String readPassword() {
        // Example: "" splits into one part, and an old plain password such as "secret" also gives
        // one part, so both return ""; a plain value with one colon passes this check but then
        // fails to decode or authenticate and returns "" from the catch.
        String[] sealed = SharedPref.read("password","").split(":");
        if (sealed.length != 2 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return "";
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the GCM tag length in bits, matching what sealing used; a wrong key or
            // altered text makes doFinal throw AEADBadTagException, which is a
            // GeneralSecurityException.
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, Base64.decode(sealed[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(sealed[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return "";
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private static SecretKey passwordKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The key is made once under the Keystore alias "password" and reused on later calls; if
        // that key is deleted, no stored password can be opened.
        if (keyStore.containsAlias("password"))
            return (SecretKey) keyStore.getKey("password", null);
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Allowing only GCM with no padding matches the cipher string used by savePassword and
        // readPassword; the Keystore refuses any other transformation for this key.
        generator.init(new KeyGenParameterSpec.Builder("password", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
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
        // A receiver finishing an earlier file thus leaves a newer queued name in place.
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
        // Returns 0 when no count is stored.
        return SharedPref.read("totalBadgeCount",0);
    }
}
