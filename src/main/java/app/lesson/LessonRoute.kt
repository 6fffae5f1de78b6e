/*
 * Packs a lesson route into one Int made of a stage flag, a step flag and a sequence number in the
 * low byte, and reads each part back out. Stage and step are each found by testing flags in a
 * fixed order, and the first match wins; the path, value and key helpers all build on those two
 * lookups.
 */
package app.lesson

import com.cyvarix.taoliapp.fx.common.util.hasFlag
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class LessonRoute {
    companion object {
        // 高位为阶段标志，256~2048 为步骤标志，低8位为序列号
        const val ROUTE_FLAG_1 = LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1
        const val ROUTE_FLAG_2 = LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_2
        const val ROUTE_FLAG_3 = LessonStage.Companion.TEACH or LessonStep.Companion.STEP_1
        const val ROUTE_FLAG_4 = LessonStage.Companion.TEACH or LessonStep.Companion.STEP_2
        const val ROUTE_FLAG_5 = LessonStage.Companion.TEACH or LessonStep.Companion.STEP_3
        const val ROUTE_FLAG_6 = LessonStage.Companion.USE or LessonStep.Companion.STEP_1
        const val ROUTE_FLAG_7 = LessonStage.Companion.USE or LessonStep.Companion.STEP_4

        // 低8位（0xFF = 11111111）
        @JvmName("lowByteOf")
        private fun Int.lowByte() = this and 0xFF

        /** The sequence number in the low byte of [rawValue]. */
        fun lowByte(rawValue: Int): Int = rawValue.lowByte()

        /**
         * Tested TEACH, then USE, then PREVIEW, so a value holding several stage flags resolves to
         * the first of these; no match gives 0.
         */
        fun resolveCategory(rawValue: Int): Int {
            return when {
                rawValue.hasFlag(LessonStage.Companion.TEACH) -> LessonStage.Companion.TEACH
                rawValue.hasFlag(LessonStage.Companion.USE) -> LessonStage.Companion.USE
                rawValue.hasFlag(LessonStage.Companion.PREVIEW) -> LessonStage.Companion.PREVIEW
                else -> {
                    0 // 默认
                }
            }
        }

        fun toIntValue(rawValue: Int): Int {
            return resolveRoute(rawValue).run {
                // The cast holds because resolveRoute returns an Int, a step constant or 0,
                // whenever isRoutePath is false.
                this as Int
            }
        }

        /**
         * 根据 type 值返回对应路由路径或路由值
         * @param isRoutePath 是否返回路由路径, 如果为 false 则返回路由值
         */
        private fun resolveRoute(type: Int, isRoutePath: Boolean = false): Any {
            return when {
                // Steps are checked 2, 3, 4, then 1, so step 1 wins only when none of the others
                // is set; no step gives "" or 0.
                type.hasFlag(LessonStep.Companion.STEP_2) ->
                    if (isRoutePath) "/app/course/ai/lesson/detail/video" else LessonStep.Companion.STEP_2
                type.hasFlag(LessonStep.Companion.STEP_3) ->
                    if (isRoutePath) "/app/course/ai/lesson/detail/practice" else LessonStep.Companion.STEP_3
                type.hasFlag(LessonStep.Companion.STEP_4) ->
                    if (isRoutePath) "/app/course/ai/lesson/detail/chat" else LessonStep.Companion.STEP_4
                type.hasFlag(LessonStep.Companion.STEP_1) ->
                    if (isRoutePath) "/app/course/ai/lesson/detail/splash" else LessonStep.Companion.STEP_1
                else -> if (isRoutePath) "" else {
                    0
                }
            }
        }

        /**
         *  返回对应路由路径
         */
        fun toRoutePath(rawValue: Int): String {
            // Every branch returns a path when isRoutePath is true, so this cast holds.
            return resolveRoute(rawValue, true) as String
        }

        /**
         * 返回对应路由键
         *
         * 阶段描述-步骤描述-序列号
         */
        fun toRouteKey(rawValue: Int): String {
            // Sequence 3 gives "<stage label>-<step label>-3"; unmatched parts pass 0 to the label
            // lookups.
            return "${LessonStage.Companion.INSTANCE.getStageLabel(resolveCategory(rawValue))}-" + LessonStep.Companion.INSTANCE.getStepLabel(
                toIntValue(rawValue)
            ) + "-" + rawValue.lowByte()
        }
    }
}
