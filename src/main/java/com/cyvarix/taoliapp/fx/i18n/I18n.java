package com.cyvarix.taoliapp.fx.i18n;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * The app's language: the locale the user switched to (kept by {@link I18nSharedPrefs}), or the
 * system's (tracked by {@link I18nComponentCallbacks}) while the app follows the system.
 */
public final class I18n {

    private static volatile I18n sDefault;

    private final I18nSharedPrefs mPrefs;

    private I18n(Application application) {
        mPrefs = new I18nSharedPrefs(application);
        I18nComponentCallbacks.register(application);
    }

    /** Made on first use, for the application that Utils was initialised with. */
    public static I18n getDefault() {
        if (sDefault == null) {
            synchronized (I18n.class) {
                if (sDefault == null) {
                    sDefault = new I18n(Utils.getApp());
                }
            }
        }
        return sDefault;
    }

    /** The locale the user chose, or null while the app follows the system. */
    public Locale getCurrentLocale() {
        return mPrefs.getFollowSystem() ? null : mPrefs.getTargetLocale();
    }

    public Locale getSystemLocale() {
        return I18nComponentCallbacks.getSystemLocale();
    }

    /** Whether the app's language (the chosen one, else the system's) is the language of [locale]. */
    public boolean isLocale(Locale locale) {
        Locale current = getCurrentLocale();
        return I18nUtils.equalsLocaleByLanguage(current != null ? current : getSystemLocale(), locale);
    }

    /** Keeps [locale] as the user's choice and applies it to [context]'s resources. */
    public void switchLocale(Context context, Locale locale) {
        mPrefs.saveTargetLocale(locale);
        mPrefs.setFollowSystem(false);
        attach(context);
    }

    /** Applies the chosen locale to [context]'s resources; nothing while the app follows the system. */
    void attach(Context context) {
        Locale locale = getCurrentLocale();
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
