/*
 * Source-retained annotation marking int values as a three-way mode, UNSET (-1), OFF (0) or ON
 * (1); the nested holder repeats the same three values as public static constants.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

/**
 * 开关状态（数字）类别：未设置、关、开。
 */
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface IntModeFlag {
    int UNSET = -1;
    int OFF = 0;
    int ON = 1;

    /**
     * Shared holder instance exposed on the annotation, so the holder's constants are reachable
     * from it.
     */
    @NotNull
    ModeConstants DEFAULT_HOLDER = ModeConstants.INSTANCE;

    /**
     * 注解常量持有者
     */
    final class ModeConstants {
        public static final int UNSET_VALUE = -1;
        public static final int OFF_VALUE = 0;
        public static final int ON_VALUE = 1;

        public static final ModeConstants INSTANCE = new ModeConstants();
    }
}
