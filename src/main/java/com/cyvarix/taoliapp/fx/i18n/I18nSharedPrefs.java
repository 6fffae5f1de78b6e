/*
 * Persists the user's chosen language and country, plus a follow-system flag, in a private
 * preferences file named by the package name followed by this class's simple name. Every write
 * uses commit, so each setter blocks until the values are stored. getTargetLocale rebuilds a
 * Locale from the two stored parts and returns null when no language is stored.
 */
package com.cyvarix.taoliapp.fx.i18n;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;

import java.util.Locale;

/**
 * 用于保存用户切换的区域语言特征
 */
class I18nSharedPrefs {

    /**
     * 首选项
     */
    private final SharedPreferences mSharedPrefs;

    /**
     * 用户自定义首选语言
     */
    private static final String TARGET_LANGUAGE_KEY = "TARGET_LANGUAGE";

    /**
     * 用户自定义首选国家
     */
    private static final String TARGET_COUNTRY_KEY = "TARGET_COUNTRY";

    /**
     * 是否跟随系统，默认切换应用跟随系统语言
     */
    private static final String FOLLOW_SYSTEM_KEY = "FOLLOW_SYSTEM";

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    I18nSharedPrefs(Context context) {
        // The file name is built from getSimpleName(), so renaming this class would point reads at
        // a new, empty file.
        mSharedPrefs = ShadowSharedPreferences.getSharedPreferences(
                context,
                context.getPackageName() + getClass().getSimpleName(),
                Context.MODE_PRIVATE
        );
    }

    /**
     * 保存区域语言特征
     *
     * @param locale 区域语言特征
     */
    void saveTargetLocale(Locale locale) {
        // Only language and country are stored, so any script or variant on the passed locale is
        // dropped; a locale with a variant comes back from getTargetLocale without it.
        mSharedPrefs.edit()
                .putString(TARGET_LANGUAGE_KEY, locale.getLanguage())
                .putString(TARGET_COUNTRY_KEY, locale.getCountry())
                .commit();
    }

    void clearTargetLocale() {
        // Removes both parts in one commit, so getTargetLocale returns null afterwards; the
        // follow-system flag is left as it is.
        mSharedPrefs.edit().remove(TARGET_LANGUAGE_KEY).remove(TARGET_COUNTRY_KEY).commit();
    }

    /**
     * @return 得到区域语言特征
     */
    Locale getTargetLocale() {
        String language = mSharedPrefs.getString(TARGET_LANGUAGE_KEY, "");
        String country = mSharedPrefs.getString(TARGET_COUNTRY_KEY, "");
        // A missing language means nothing is saved; a saved language with no country still gives
        // a language-only locale.
        if (!TextUtils.isEmpty(language)) {
            return new Locale(language, country);
        } else {
            return null;
        }
    }

    //====================== 关于跟随系统，还是跟随应用======================//

    /**
     * 是否跟随系统
     */
    boolean getFollowSystem() {
        // Defaults to true, so a fresh install follows the system until setFollowSystem(false) is
        // written.
        return mSharedPrefs.getBoolean(FOLLOW_SYSTEM_KEY, true);
    }

    /**
     * 设置是否跟随系统
     *
     * @param followSystem
     */
    void setFollowSystem(boolean followSystem) {
        mSharedPrefs.edit().putBoolean(FOLLOW_SYSTEM_KEY, followSystem).commit();
    }

}
