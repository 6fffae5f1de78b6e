/*
 * Defines three fixed integer redeem status codes, 0, 1 and 2, as shared constants.
 */
package com.cyvarix.taoliapp.user.redeem;

public final class RedeemStatus {
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
}
