/*
 * Holds one fixed count of seconds, 60, as a shared compile-time constant.
 */
package com.cyvarix.taoliapp.user.login;

public final class SmsCodeConstants {
    public static final int RESEND_SECONDS = 60;
}
