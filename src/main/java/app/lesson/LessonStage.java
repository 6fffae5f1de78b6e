/*
 * Defines source-only lesson stage constants, plus a companion that maps a stage value to an
 * order, a next order, a known-stage check and a display label. The interface constants and the
 * Companion copies hold the same values, so either can be used in switch cases. Each stage is a
 * single distinct bit, from bit 16 to bit 19.
 */
package app.lesson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


import org.jetbrains.annotations.NotNull;

/**
 * SOURCE retention drops the annotation from class files, while the int constants are still
 * inlined at compile time.
 */
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface LessonStage {
    int PREVIEW = 65536;
    int TEACH = 131072;
    int USE = 262144;
    int END = 524288;
    @NotNull
    Companion Companion = LessonStage.Companion.INSTANCE;

    static public final class Companion {
        public static final int PREVIEW = 65536;
        public static final int TEACH = 131072;
        public static final int USE = 262144;
        public static final int END = 524288;
        public static final int ORDER_UNKNOWN = 0;
        public static final Companion INSTANCE = new Companion();
        public static final int ORDER_FIRST = 1;
        public static final int ORDER_SECOND = 2;

        public final int getOrderUnknown() {
            return ORDER_UNKNOWN;
        }

        public final int getOrderFirst() {
            return ORDER_FIRST;
        }

        public final int getOrderSecond() {
            return ORDER_SECOND;
        }

        public final int getNextUnknown() {
            return ORDER_UNKNOWN + 1;
        }

        public final int getNextFirst() {
            return ORDER_FIRST + 1;
        }

        public final int getNextSecond() {
            return ORDER_SECOND + 1;
        }

        /**
         * Only TEACH and USE have an order (1 and 2); every other value, PREVIEW and END included,
         * yields ORDER_UNKNOWN.
         */
        public final int getStageOrder(int stage) {
            switch (stage) {
                case TEACH:
                    return ORDER_FIRST;
                case USE:
                    return ORDER_SECOND;
                default:
                    return ORDER_UNKNOWN;
            }
        }

        /**
         * True only for PREVIEW, TEACH and USE; END and any other value give false.
         */
        public final boolean isKnownStage(int stage) {
            switch (stage) {
                case PREVIEW:
                case TEACH:
                case USE:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Matches the exact value only, so combined bits such as TEACH | USE fall to the
         * unknown-stage label.
         */
        @NotNull
        public final String getStageLabel(int stage) {
            String label;
            switch (stage) {
                case PREVIEW:
                    label = "环节1-情景预览";
                    break;
                case TEACH:
                    label = "环节2-精讲精练";
                    break;
                case USE:
                    label = "环节3-口语实战";
                    break;
                case END:
                    label = "环节4-结束";
                    break;
                default:
                    label = "未知环节";
            }

            return label;
        }

        /**
         * One past getStageOrder: TEACH gives 2, USE gives 3 and any other value gives 1.
         */
        public final int getNextStageOrder(int stage) {
            return getStageOrder(stage) + 1;
        }
    }
}
