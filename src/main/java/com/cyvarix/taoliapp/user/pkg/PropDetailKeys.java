package com.cyvarix.taoliapp.user.pkg;

public final class PropDetailKeys {

    @tn.NotNull
    public static final String PROP_DETAIL_KEY = "pkg_prop_detail";
}
