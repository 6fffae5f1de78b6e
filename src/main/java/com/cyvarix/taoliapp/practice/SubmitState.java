/*
 * Source-only int annotation for submit button states, with a helper that picks a state from a
 * flag, names a code and sorts codes into groups.
 */
package com.cyvarix.taoliapp.practice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface SubmitState {

    @NotNull
    SubmitStateHelper STATE_HELPER = SubmitStateHelper.INSTANCE;

    int COMPLETE = -2;
    int NEXT_QUESTION = -1;
    int SUBMIT_DISABLE = 0;
    int SUBMIT_ENABLE = 1;

    final class SubmitStateHelper {

        public static final SubmitStateHelper INSTANCE = new SubmitStateHelper();

        public static final int COMPLETE_VALUE = -2;
        public static final int DISABLE_VALUE = 0;
        public static final int ENABLE_VALUE = 1;
        public static final int NEXT_VALUE = -1;

        /**
         * A finished practice gives COMPLETE (-2); otherwise it gives NEXT_QUESTION (-1).
         */
        public final int toNextValue(boolean isFinished) {
            return isFinished ? COMPLETE_VALUE : NEXT_VALUE;
        }

        /**
         * Gives 1 (enable) with an answer and 0 (disable) without one.
         */
        public final int toSubmitValue(boolean hasAnswer) {
            return hasAnswer ? ENABLE_VALUE : DISABLE_VALUE;
        }

        /**
         * Any unlisted code, such as 5, is labeled "SUBMIT_DISABLE", the same as 0.
         */
        @NotNull
        public final String labelFor(int code) {
            return switch (code) {
                case COMPLETE_VALUE -> "COMPLETE";
                case NEXT_VALUE -> "NEXT_QUESTION";
                case ENABLE_VALUE -> "SUBMIT_ENABLE";
                default -> "SUBMIT_DISABLE";
            };
        }

        public final boolean isEnabledOrDisabled(int code) {
            return code == DISABLE_VALUE || code == ENABLE_VALUE;
        }

        /**
         * Counts both NEXT_QUESTION and COMPLETE, so isTerminal(-1) is true. isEnabledOrDisabled
         * covers the other two states, and any other number falls into neither group.
         */
        public final boolean isTerminal(int code) {
            return code == NEXT_VALUE || code == COMPLETE_VALUE;
        }

        public final boolean isNextQuestion(int code) {
            return code == NEXT_VALUE;
        }
    }
}
