/*
 * Defines the three caption modes as plain Int constants and maps each mode to its drawable and
 * display text. The IntDef has SOURCE retention, so it is checked at compile time only and nothing
 * of it exists at run time. iconFor and captionLabel answer for one mode and fall back for unknown
 * values, while getIconMap gives all three icons at once.
 */
package com.cyvarix.taoliapp.feat.player

import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.collection.ArrayMap

@IntDef(
    IxrotorPlayerCaptionType.NONE,
    IxrotorPlayerCaptionType.ALL,
    IxrotorPlayerCaptionType.ZH
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class IxrotorPlayerCaptionType {
    companion object {
        const val NONE: Int = 0
        const val ALL: Int = 1
        const val ZH: Int = 2

        @DrawableRes
        fun iconFor(@IxrotorPlayerCaptionType type: Int, @DrawableRes default: Int = R.drawable.player_ixrotor_ic_caption_all): Int {
            return when (type) {
                ZH -> R.drawable.player_ixrotor_ic_caption_zh
                ALL -> R.drawable.player_ixrotor_ic_caption_all
                NONE -> R.drawable.player_ixrotor_ic_caption_none
                else -> default
            }
        }

        fun captionLabel(@IxrotorPlayerCaptionType type: Int): String {
            // Any value outside the three modes gets the same text as NONE.
            return when (type) {
                NONE -> "不显示字幕"
                ZH -> "显示中文"
                ALL -> "显示中英"
                else -> "不显示字幕"
            }
        }

        @DrawableRes
        fun getIconMap(): ArrayMap<Int, Int> {
            // A new map is built on each call, so a caller may change it without affecting any
            // other caller.
            val map = ArrayMap<Int, Int>()
            map[NONE] = R.drawable.player_ixrotor_ic_caption_none
            map[ALL] = R.drawable.player_ixrotor_ic_caption_all
            map[ZH] = R.drawable.player_ixrotor_ic_caption_zh
            return map
        }
    }
}
