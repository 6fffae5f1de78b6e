/*
 * Defines source-only lesson step constants, plus a companion that turns a step value into a fixed
 * display label. Steps use bits 8 to 11 (256 to 2048), so they never overlap the stage bits 16 to
 * 19.
 */
package app.lesson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


import org.jetbrains.annotations.NotNull;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface LessonStep {
    int STEP_1 = 256;
    int STEP_2 = 512;
    int STEP_3 = 1024;
    int STEP_4 = 2048;
    @NotNull
    Companion Companion = LessonStep.Companion.INSTANCE;

    static public final class Companion {
        public static final int STEP_1 = 256;
        public static final int STEP_2 = 512;
        public static final int STEP_3 = 1024;
        public static final int STEP_4 = 2048;
        public static final Companion INSTANCE = new Companion();

        /**
         * Matches the exact value only, so a combined value such as 256 | 512, or a stage value,
         * falls to the unknown-step label.
         */
        @NotNull
        public final String getStepLabel(int step) {
            String label;
            switch (step) {
                case STEP_1:
                    label = "步骤1-闪屏";
                    break;
                case STEP_2:
                    label = "步骤2-视频";
                    break;
                case STEP_3:
                    label = "步骤3-练习";
                    break;
                case STEP_4:
                    label = "步骤4-对话";
                    break;
                default:
                    label = "未知步骤";
            }

            return label;
        }
    }
}
