/*
 * Defines three fixed integer status codes, 0, 1 and 2, as shared constants.
 */
package com.cyvarix.taoliapp.user.pkg;

public final class PkgStatus {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_EXPIRED = 2;
}
