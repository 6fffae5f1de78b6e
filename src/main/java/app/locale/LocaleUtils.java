/*
 * Reads the default locale's codes and compares or applies locales on a context. isLocaleApplied
 * and the comparison helpers decide whether an update is needed; updateContextLocale rewrites the
 * resources configuration and the process default Locale, plus the default LocaleList from API 24,
 * and returns a context built from that configuration.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 语言设置
 */
public class LocaleUtils {

    /** The two-letter country code of the current locale, e.g. "TH". */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /** The three-letter country code of the current locale, e.g. "THA"; "" when it has none. */
    public static String getIso3CountryCode() {
        try {
            // getISO3Country throws MissingResourceException when no three-letter code exists,
            // which becomes an empty string.
            return Locale.getDefault().getISO3Country();
        } catch (java.util.MissingResourceException e) {
            return "";
        }
    }

    /** The language code of the current locale, e.g. "th". */
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
    public static boolean isLocaleApplied(Context context, Locale targetLocale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // From API 24 the configuration holds a list and only its first entry is compared; older
        // versions have a single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Locale currentLocale = configuration.getLocales().get(0);
            return isSameLocale(currentLocale, targetLocale);
        } else {
            return isSameLocale(configuration.locale, targetLocale);
        }
    }

    public static boolean isSameLocale(Locale locale, Locale other) {
        // Compares the whole locale, so en_US and en_GB differ; a null first argument throws.
        return locale.equals(other);
    }

    public static boolean isSameLanguage(Locale currentLocale, Locale nextLocale) {
        // Ignores country, so zh_CN and zh_TW count as the same language.
        if (!currentLocale.getLanguage().equals(nextLocale.getLanguage())) {
            return false;
        }
        return true;
    }

    /**
     * 获取Context环境
     *
     * @param context 系统上下文环境
     * @return 设置上下文
     */
    public static Context updateContextLocale(Context context, Locale locale) {
        Resources resource = context.getResources();
        Configuration configuration = resource.getConfiguration();
        DisplayMetrics displayMetrics = resource.getDisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            NoOpCompat.applyNoOp();
            LocaleList localeList = LocaleListFactory.toLocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            Locale.setDefault(locale);
            // Pushing the configuration into the existing Resources makes the passed context show
            // the locale too, not only the returned one.
            resource.updateConfiguration(configuration, displayMetrics);
            return context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);
            // Before API 24 the new context is created before the shared Resources are updated,
            // the reverse of the branch above.
            Context configContext = context.createConfigurationContext(configuration);
            resource.updateConfiguration(configuration, displayMetrics);
            Locale.setDefault(locale);
            return configContext;
        }
    }
}
