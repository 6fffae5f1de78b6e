/*
 * Declares source-only int flags for lesson regions and decodes their parts. episodeType reads the
 * stage bit, routeValueOf reads the step bit as an int or as a route path, and lowByte takes the
 * index. routeKey calls all three and joins the labels and the index with hyphens.
 */
package app.region

import app.lesson.LessonStage
import app.lesson.LessonStep
import com.cyvarix.taoliapp.fx.common.util.hasFlag
import kotlin.annotation.AnnotationRetention

/**
 * With source retention the annotation marks Int parameters for readers and lint only and is
 * absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LessonFlags {

    companion object {
        // A flag combines an episode type bit (0x10000, 0x20000 or 0x40000), a page bit
        // (0x100 splash, 0x200 video, 0x400 practice, 0x800 chat) and an index in the low byte.
        const val REGION_LESSON_PREVIEW_BASE = 65792
        const val REGION_LESSON_PREVIEW_FULL = 66048

        const val REGION_LESSON_TEACH_BASE = 131328
        const val REGION_LESSON_TEACH_FULL = 131584

        const val REGION_LESSON_USE_BASE = 132096
        const val REGION_LESSON_USE_FULL = 262400

        const val REGION_LESSON_USE_CHAT = 264192

        // teach, use and preview episode bits
        @LessonStage
        fun episodeType(@LessonFlags flag: Int): Int {
            // The checks run teach, use, then preview, so a flag with several stage bits reports
            // teach. A flag with none gives 0.
            return when {
                flag.hasFlag(LessonStage.Companion.TEACH) -> {
                    LessonStage.Companion.TEACH
                }
                flag.hasFlag(LessonStage.Companion.USE) -> {
                    LessonStage.Companion.USE
                }
                flag.hasFlag(LessonStage.Companion.PREVIEW) -> {
                    LessonStage.Companion.PREVIEW
                }
                else -> {
                    0
                }
            }
        }

        /**
         * Example: a low byte of 0x03 in any flag yields 3.
         */
        fun lowByte(@LessonFlags flag: Int) = flag and 255

        fun getIntValue(flag: Int): Int {
            // routeValueOf returns an Int when asString is false, so this cast holds. An unmatched
            // flag gives 0.
            return routeValueOf(flag) as Int
        }

        fun routePath(flag: Int): String {
            // With asString true every branch returns a String, and an unmatched flag gives an
            // empty path.
            return routeValueOf(flag, true) as String
        }

        fun routeKey(@LessonFlags flag: Int): String {
            // Both labels come from the stage and step objects for the decoded values, followed by
            // the index from the low byte.
            return "${LessonStage.Companion.INSTANCE.getStageLabel(episodeType(flag))}-${LessonStep.Companion.INSTANCE.getStepLabel(getIntValue(flag))}-${lowByte(flag)}"
        }

        private fun routeValueOf(flag: Int, asString: Boolean = false): Any {
            return when {
                // STEP_1, the splash route, is checked last, so a flag that carries it alongside
                // another step bit resolves to that other step.
                flag.hasFlag(LessonStep.Companion.STEP_2) -> {
                    if (asString) "/app/course/region/lesson/detail/video" else LessonStep.Companion.STEP_2
                }
                flag.hasFlag(LessonStep.Companion.STEP_3) -> {
                    if (asString) "/app/course/region/lesson/detail/practice" else LessonStep.Companion.STEP_3
                }
                flag.hasFlag(LessonStep.Companion.STEP_4) -> {
                    if (asString) "/app/course/region/lesson/detail/chat" else LessonStep.Companion.STEP_4
                }
                flag.hasFlag(LessonStep.Companion.STEP_1) -> {
                    if (asString) "/app/course/region/lesson/detail/splash" else LessonStep.Companion.STEP_1
                }
                else -> {
                    if (asString) "" else 0
                }
            }
        }
    }
}
