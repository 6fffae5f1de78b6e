package com.cyvarix.taoliapp.fx.i18n;

import java.util.Locale;

public final class I18nUtils {

    private I18nUtils() {
    }

    /** Whether two locales have the same language (zh-TW and zh-CN do); false when either is null. */
    public static boolean equalsLocaleByLanguage(Locale a, Locale b) {
        return a != null && b != null && a.getLanguage().equals(b.getLanguage());
    }
}
