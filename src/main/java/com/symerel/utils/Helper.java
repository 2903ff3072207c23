/*
 * String checks for form input: a zero-length test, exactly 13 or 11 characters drawn from digits
 * and '+', or containing '@'.
 */
package com.symerel.utils;

public class Helper {

    // return true if empty
    public boolean isEmpty(String string) {
        if (string.matches("")) {
            return true;
        }
        return false;
    }

    //valid CNIC
    public boolean isValidCnic(String cnic) {
        // Inside the brackets '+' is a literal character, so "+123456789012" also passes.
        if (cnic.matches("^[0-9+]{13}$")) {
            return true;
        }
        return false;
    }

    //valid Phone
    public boolean isValidPhone(String contact) {
        if (contact.matches("^[0-9+]{11}$")) {
            return true;
        }
        return false;
    }

    //valid Email
    public boolean isValidEmail(String email) {
        return email.contains("@");
    }
}
