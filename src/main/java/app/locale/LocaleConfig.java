/*
 * Lists the locales the app offers and the language codes it uses, and reads the currently chosen
 * locale from LocaleManager. The singleton and the locale array are both built in the static block
 * when the class loads.
 */
package app.locale;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 语言配置
 */
public final class LocaleConfig {
    @NotNull
    public static final LocaleConfig INSTANCE;

    @Nullable
    public final Locale getCurrentLocale() {
        // Nullable because LocaleManager.getLocale passes on whatever LocaleSettings holds as the
        // target; isSameAsCurrent shows the fallback to the system locale when it is null.
        return LocaleManager.getInstance().getLocale();
    }

    @NotNull
    public final Locale[] getSupportedLocales() {
        // Returns the shared array itself, so writing into it changes the list every caller sees.
        return supportedLocales;
    }

    static {
        INSTANCE = new LocaleConfig();
        // Six entries in this order: en_US, th_TH, vi_VN, in_ID, ar_AR and zh_CN; Indonesian is
        // built with the legacy code in.
        Locale[] localeArr = new Locale[]{Locale.US, new Locale(LanguageCode.LanguageCodeValues.THAI, "TH"), new Locale(LanguageCode.LanguageCodeValues.VIETNAMESE, "VN"), new Locale(LanguageCode.LanguageCodeValues.INDONESIAN_LEGACY, "ID"), new Locale(LanguageCode.LanguageCodeValues.ARABIC, "AR"), Locale.CHINA};
        supportedLocales = localeArr;
    }


    @NotNull
    public static final Locale[] supportedLocales;

    /**
     * Source-only marker for language-code strings; its constants copy the values in
     * LanguageCodeValues, where both id and in exist for Indonesian.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @Retention(RetentionPolicy.SOURCE)
    public @interface LanguageCode {
        @NotNull
        String ENGLISH = LanguageCodeValues.ENGLISH;
        @NotNull
        String CHINESE = LanguageCodeValues.CHINESE;
        @NotNull
        String THAI = LanguageCodeValues.THAI;
        @NotNull
        String VIETNAMESE = LanguageCodeValues.VIETNAMESE;
        @NotNull
        String INDONESIAN = LanguageCodeValues.INDONESIAN;
        @NotNull
        String INDONESIAN_LEGACY = LanguageCodeValues.INDONESIAN_LEGACY;
        @NotNull
        String ARABIC = LanguageCodeValues.ARABIC;
        @NotNull
        LanguageCodeValues codesHolder = LanguageCodeValues.INSTANCE;

        final class LanguageCodeValues {
            @NotNull
            public static final String ENGLISH = "en";
            @NotNull
            public static final String CHINESE = "zh";
            @NotNull
            public static final String THAI = "th";
            @NotNull
            public static final String VIETNAMESE = "vi";
            @NotNull
            public static final String INDONESIAN = "id";
            @NotNull
            public static final String INDONESIAN_LEGACY = "in";
            @NotNull
            public static final String ARABIC = "ar";
            public static final LanguageCodeValues INSTANCE = new LanguageCodeValues();

        }
    }
}
