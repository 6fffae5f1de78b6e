/*
 * Runtime-retained annotation whose body only carries constants. The codes 312 and 313 appear both
 * as its own fields and in the nested AchieveConfigValues, which is reached through defaultConfig.
 */
package com.cyvarix.taoliapp.user.achieve;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.RUNTIME)
public @interface AchieveConfig {
    int FIRST_CODE = 312;
    int SECOND_CODE = 313;

    // Holder of the same codes, exposed through defaultConfig
    public static final class AchieveConfigValues {
        public static final int FIRST_CODE = 312;
        public static final int SECOND_CODE = 313;
        /**
         * Annotation fields are implicitly public static final, so defaultConfig always points at
         * this INSTANCE.
         */
        public static final AchieveConfigValues INSTANCE = new AchieveConfigValues();
    }

    @NotNull
    public static final AchieveConfigValues defaultConfig = AchieveConfigValues.INSTANCE;
}
