package com.cyvarix.taoliapp.feat.player

/**
 * The kind of source an IxrotorPlayer was loaded with (its sourceType).
 */
object IxrotorPlayerSource {
    const val NONE = -1
    const val URL = 0
    const val VID = 1

    fun isNone(sourceType: Int?): Boolean = sourceType == null || sourceType == NONE
}
