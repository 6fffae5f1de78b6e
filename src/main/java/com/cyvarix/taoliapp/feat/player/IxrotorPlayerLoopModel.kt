/*
 * Loop modes are Int constants (normal, repeat one and repeat three) with a lint-only IntDef check
 * and lookups from a mode to its icon and its settings label. iconFor and labelOf fall back to the
 * normal mode for any value they do not know. getIconMap builds a separate map of the same three
 * icons under its own keys.
 */
package com.cyvarix.taoliapp.feat.player

import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.collection.ArrayMap

@IntDef(
    IxrotorPlayerLoopModel.REPEAT_THREE,
    IxrotorPlayerLoopModel.REPEAT_ONE,
    IxrotorPlayerLoopModel.NORMAL
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class IxrotorPlayerLoopModel {
    companion object {
        /**
         * 普通模式
         */
        const val NORMAL: Int = 0

        /**
         * 循环3次
         */
        const val REPEAT_THREE: Int = 2

        /**
         * 单集循环
         */
        const val REPEAT_ONE: Int = 1

        @DrawableRes
        fun iconFor(@IxrotorPlayerLoopModel type: Int): Int = when (type) {
            REPEAT_ONE -> R.drawable.player_ixrotor_ic_loop_model_repeat_1
            REPEAT_THREE -> R.drawable.player_ixrotor_ic_loop_model_repeat_3
            else -> R.drawable.player_ixrotor_ic_loop_model_normal
        }

        /** The words the settings show for a loop mode. */
        @StringRes
        fun labelOf(@IxrotorPlayerLoopModel type: Int): Int = when (type) {
            // As in iconFor, NORMAL and unknown values share the else label.
            REPEAT_ONE -> R.string.player_loop_model_repeat_one
            REPEAT_THREE -> R.string.player_loop_model_repeat_three
            else -> R.string.player_loop_model_normal
        }

        @DrawableRes
        fun getIconMap(): ArrayMap<Int, Int> {
            // The map is built fresh on each call; its keys 1, 3 and Int.MAX_VALUE hold the
            // normal, repeat-three and repeat-one icons.
            val map = ArrayMap<Int, Int>()
            map[1] = R.drawable.player_ixrotor_ic_loop_model_normal
            map[3] = R.drawable.player_ixrotor_ic_loop_model_repeat_3
            map[Int.MAX_VALUE] = R.drawable.player_ixrotor_ic_loop_model_repeat_1
            return map
        }
    }
}
