package util

import kotlin.math.abs

/**
 * Notify values for view states: each call gives a value that differs from the one before, so a
 * state copied with it is always a change; the sign carries a flag (negative when it is off).
 */
object StateFlagUtils {

    fun applyFlag(value: Int, flag: Boolean): Int {
        val next = abs(value) + 1
        return if (flag) next else -next
    }

    fun clearFlag(value: Int): Int = applyFlag(value, false)
}
