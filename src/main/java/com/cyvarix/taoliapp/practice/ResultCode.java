/*
 * Source-only int annotation listing result codes from -2 to 1, with a helper that maps a success
 * flag onto two of them.
 */
package com.cyvarix.taoliapp.practice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {

    /**
     * Makes the helper reachable from the annotation type as CODE_HELPER.
     */
    @NotNull
    ResultCodeHelper CODE_HELPER = ResultCodeHelper.INSTANCE;

    int CODE_NEG_TWO = -2;
    int CODE_NEG_ONE = -1;
    int CODE_ZERO = 0;
    int CODE_ONE = 1;

    final class ResultCodeHelper {

        public static final ResultCodeHelper INSTANCE = new ResultCodeHelper();

        public static final int CODE_NEG_TWO_VALUE = -2;
        public static final int CODE_NEG_ONE_VALUE = -1;
        public static final int CODE_ZERO_VALUE = 0;
        public static final int CODE_ONE_VALUE = 1;

        /**
         * Gives 1 for true and 0 for false; the two negative codes are never produced here.
         */
        public final int toCode(boolean isSuccess) {
            return isSuccess ? CODE_ONE_VALUE : CODE_ZERO_VALUE;
        }
    }
}
