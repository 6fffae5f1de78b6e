/*
 * Source-only int annotation for stage values 0 to 3, plus a helper whose checks compare a stage
 * against the constants.
 */
package com.cyvarix.taoliapp.practice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface StageLabel {

    @NotNull
    StageLabelHelper STAGE_HELPER = StageLabelHelper.INSTANCE;

    /**
     * The annotation constants and the helper's _VALUE constants hold the same numbers, so
     * changing one set without the other would make them disagree.
     */
    int STAGE_ZERO = 0;
    int STAGE_ONE = 1;
    int STAGE_TWO = 2;
    int STAGE_THREE = 3;

    final class StageLabelHelper {

        public static final StageLabelHelper INSTANCE = new StageLabelHelper();

        public static final int STAGE_ZERO_VALUE = 0;
        public static final int STAGE_ONE_VALUE = 1;
        public static final int STAGE_TWO_VALUE = 2;
        public static final int STAGE_THREE_VALUE = 3;

        /**
         * Each check is an exact match: isStageOne(1) is true and isStageOne(2) is false. There is
         * no check for stage 0, and values outside 0 to 3 fail all three.
         */
        public final boolean isStageOne(int stage) {
            return stage == STAGE_ONE_VALUE;
        }

        public final boolean isStageTwo(int stage) {
            return stage == STAGE_TWO_VALUE;
        }

        public final boolean isStageThree(int stage) {
            return stage == STAGE_THREE_VALUE;
        }
    }
}
