/*
 * Measures elapsed milliseconds. start records a begin time, and end or endMap records the finish
 * and returns end minus start. A start of zero means the duration has not started.
 */
package com.cyvarix.taoliapp.fx.stat

class StatDuration(
    private var start: Long = 0,
    private var end: Long = 0,
) {
    val value: Long
        get() = end - start

    val isStart: Boolean
        get() = start > 0

    fun start(start: Long = System.currentTimeMillis()) {
        reset()
        this.start = start
    }

    fun end(end: Long = System.currentTimeMillis()): Long {
        this.end = end
        return value
    }

    /**
     * For example, a start of 1000 and an end of 3500 give a map of duration to 2500 under the
     * default key.
     */
    fun endMap(end: Long = System.currentTimeMillis(), key: String = "duration"): Map<String, Long> {
        this.end = end
        return mapOf(key to value)
    }

    fun reset() {
        start = 0
        end = 0
    }
}

fun StartStatDuration(): StatDuration {
    return StatDuration(System.currentTimeMillis())
}
