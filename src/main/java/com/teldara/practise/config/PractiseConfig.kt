/*
 * Persists a scan-save time in a named preference file and checks whether a millisecond timestamp
 * falls less than three minutes before now.
 */
package com.teldara.practise.config

import app.common.PreferenceDelegate

object PractiseConfig{

    private const val EGG_FILE_NAME = "ixroTor_practise2"

    /**
     * 扫码保存时间
     */
    var examScanEntityCacheTime by PreferenceDelegate(
        "examScanEntityCacheTime",
        0L,
        EGG_FILE_NAME
    )

    /**
     * 时间戳单位为毫秒，判断距当前时间是否在三分钟以内
     */
    fun isWithinThreeMinutes(timestamp: Long?): Boolean {
        if (timestamp == null || timestamp <=0 ) return false
        val currentTime: Long = System.currentTimeMillis()
        val diff: Long = currentTime - timestamp
        // Example: 179,999 ms ago passes, while exactly 180,000 ms ago, a future time or zero
        // fails.
        return diff > 0 && diff < 3 * 60 * 1000
    }

}
