/*
 * Ranks video by resolution. The four constants are the heights 360, 480, 720 and 1080 in pixels,
 * and any width and height pair is snapped to one of them by its shorter side. toLabel turns a
 * rank into text, and definitionOf reads the size from a player TrackInfo. SOURCE retention means
 * the IntDef only guides lint.
 */
package com.cyvarix.taoliapp.feat.player

import androidx.annotation.IntDef
import com.aliyun.player.nativeclass.TrackInfo
import kotlin.math.min

@IntDef(
    IxrotorPlayerDefinition.Companion.LOW,
    IxrotorPlayerDefinition.Companion.STANDARD,
    IxrotorPlayerDefinition.Companion.HIGH,
    IxrotorPlayerDefinition.Companion.FULL_HD
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class IxrotorPlayerDefinition {
    companion object {

        const val LOW: Int = 360
        const val STANDARD: Int = 480
        const val HIGH: Int = 720
        const val FULL_HD: Int = 1080

        fun toLabel(definition: Int, pretty: Boolean = true): String {
            // With pretty set, any number is printed as it is, e.g. 720 gives "720P"; otherwise
            // only LOW, HIGH and FULL_HD have their own codes.
            return if (pretty) "${definition}P" else when (definition) {
                LOW -> "LD"
                HIGH -> "SD"
                FULL_HD -> "HD"
                else -> "FD"
            }
        }

        fun normalizeDefinition(width: Int?, height: Int?): Int {
            // A null or non-positive side counts as 480, so a width of 1920 with no height gives
            // min(1920, 480) = 480 and STANDARD.
            val w = (width?.takeIf { it > 0 } ?: STANDARD)
            val h = (height?.takeIf { it > 0 } ?: STANDARD)
            // The shorter side decides, so 1920x1080 and 1080x1920 both give 1080 and FULL_HD; the
            // bands are up to 360, 361 to 480, 481 to 720, and above 720.
            return when (min(w, h)) {
                in Int.MIN_VALUE..LOW -> LOW
                in LOW + 1..STANDARD -> STANDARD
                in STANDARD + 1..HIGH -> HIGH
                else -> FULL_HD
            }
        }

        fun definitionOf(trackInfo: TrackInfo?): Int {
            // A null track gives null for both sides, which ends as STANDARD.
            return normalizeDefinition(trackInfo?.videoWidth, trackInfo?.videoHeight)
        }
    }
}
