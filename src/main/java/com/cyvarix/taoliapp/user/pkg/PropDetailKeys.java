/*
 * Holds one fixed string key as a shared compile-time constant.
 */
package com.cyvarix.taoliapp.user.pkg;

import org.jetbrains.annotations.NotNull;

public final class PropDetailKeys {

    @NotNull
    public static final String PROP_DETAIL_KEY = "pkg_prop_detail";
}
