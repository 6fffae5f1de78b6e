/*
 * Wraps a Locale array in an android.os.LocaleList, keeping its order.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListFactory {
    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
