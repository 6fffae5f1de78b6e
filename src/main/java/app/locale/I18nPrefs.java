/*
 * Derives the locale preferences name: package name plus a fixed suffix, no separator.
 */
package app.locale;

import android.content.Context;

/**
 * 语言参数
 */
public class I18nPrefs {
    public final String prefsName;

    public I18nPrefs(Context context) {
        this.prefsName = context.getPackageName() + "I18nSharedPrefs";
    }
}
