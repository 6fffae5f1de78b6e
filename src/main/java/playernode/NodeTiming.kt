/*
 * Null-tolerant helpers for PlayerNode timestamps. Two of them map a missing or non-positive end
 * to a sentinel, Long.MAX_VALUE or Long.MIN_VALUE, which the caller picks so comparisons land on
 * the side it needs. The third tests inclusive containment of a timestamp.
 */
package playernode

/**
 * 返回播放片段的结束时间戳, 如果该时间戳无效, 则返回 [Long.MAX_VALUE].
 */
fun PlayerNode?.endTimestampOrMax(): Long {
    val endTimestamp = this?.endTimestamp
    return when {
        // E.g. an end of 0 gives Long.MAX_VALUE, so a check like position >= end stays false.
        endTimestamp == null || endTimestamp <= 0 -> Long.MAX_VALUE
        else -> endTimestamp
    }
}

/**
 * 返回播放片段的结束时间戳, 如果该时间戳无效, 则返回 [Long.MIN_VALUE].
 */
fun PlayerNode?.endTimestampOrMin(): Long {
    val endTimestamp = this?.endTimestamp
    return when {
        endTimestamp == null || endTimestamp <= 0 -> Long.MIN_VALUE
        else -> endTimestamp
    }
}

/**
 * 时间戳是否落在播放片段的起止时间之间（含两端）.
 */
fun PlayerNode?.isTimestampInNode(timestamp: Long): Boolean {
    val startTimestamp = this?.startTimestamp
    val endTimestamp = this?.endTimestamp
    // Both bounds are inclusive: a node spanning 1000 to 5000 contains 1000 and 5000.
    return this != null &&
            startTimestamp != null &&
            endTimestamp != null &&
            timestamp <= this.endTimestamp && this.startTimestamp <= timestamp
}
