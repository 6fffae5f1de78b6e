/*
 * Measures elapsed milliseconds between a start and a stop timestamp and returns the duration as a
 * number, a single-entry map or a pair.
 */
package app.stat

import androidx.collection.arrayMapOf

/**
 * 用来统计代码执行的时间
 */
class StopWatch(var startTime: Long = 0, var endTime: Long = 0) {

    val duration: Long
        get() = endTime - startTime

    val isStarted: Boolean
        get() = startTime > 0

    fun reset() {
        startTime = 0
        endTime = 0
    }

    fun start(start: Long = System.currentTimeMillis()) {
        reset()
        startTime = start
    }

    /**
     * For example, stop(1500) after start(1000) returns 500 and keeps endTime for later reads of
     * duration.
     */
    fun stop(end: Long = System.currentTimeMillis()): Long {
        endTime = end
        return duration
    }

    /**
     * 结束并返回结果
     * @param end 结束时间
     * @param key 标签
     * @return 结果
     */
    fun stopAsMap(end: Long = System.currentTimeMillis(), key: String = "duration"): Map<String, Long> {
        endTime = end
        return arrayMapOf(key to duration)
    }

    /**
     * 结束并返回结果
     * @param end 结束时间
     * @param key 标签
     * @return 结果
     */
    fun stopAsPair(end: Long = System.currentTimeMillis(), key: String = "duration"): Pair<String, Long> {
        endTime = end
        return key to duration
    }
}
