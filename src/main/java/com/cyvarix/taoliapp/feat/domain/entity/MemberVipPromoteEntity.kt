package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A limited offer shown when a payment is left; times are "yyyy-MM-dd HH:mm:ss" of the server, and
 * the offer runs from currentTime until endTime.
 */
data class MemberVipPromoteEntity(
    val startTime: String? = null,
    val currentTime: String? = null,
    val endTime: String? = null,
    val recordId: String? = null,
) : IProguard {

    /**
     * Seconds left of the offer; 0 when a time is missing or can't be read.
     */
    val countDownSecond: Long
        get() {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            return try {
                val now = format.parse(currentTime ?: return 0L) ?: return 0L
                val end = format.parse(endTime ?: return 0L) ?: return 0L
                ((end.time - now.time) / 1000L).coerceAtLeast(0L)
            } catch (e: Exception) {
                0L
            }
        }
}
