/*
 * Validates phone numbers, email addresses and verification codes entered as text; every check
 * returns false for null or empty input.
 */
package com.cyvarix.taoliapp.fx.common.util;

import android.text.TextUtils;

public class LegalUtils {
    public static boolean isOverseas(String countryCodePrefix) {
        // Any prefix other than exactly +86, including null, counts as overseas.
        return !"+86".equals(countryCodePrefix);
    }

    public static boolean checkOverseasPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        return phoneNumber.matches("^\\d{5,11}$");
    }

    public static boolean checkPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // Requires exactly 11 digits starting with 1.
        return phoneNumber.matches("^1[0-9]\\d{9}$");
    }

    public static boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return email.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
    }

    public static boolean checkVerificationCode(String verificationCode) {
        if (TextUtils.isEmpty(verificationCode)) {
            return false;
        }
        // Only length is checked, so any four or more characters pass.
        return verificationCode.length() >= 4;
    }
}
