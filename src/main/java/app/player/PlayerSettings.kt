/*
 * Holds player defaults as in-memory variables and keeps a per-tag guided flag stored through
 * MmkvWrapper under PREFS_NAME.
 */
package app.player

import app.common.MmkvWrapper

object PlayerSettings {
    const val PREFS_NAME = "ixrotor_player"

    var autoPlayEnabled: Boolean = true
    var maxCacheSize: Long = 10 * 2048L
    var cacheClearThreshold: Long = 100L
    var seekStepMs: Int = 1000
    var startupTimeout: Int = 3000
    var retryCount: Int = 3
    var maxBufferDuration: Int = 50000
    var highBufferDuration: Int = 30000
    var startBufferDuration: Int = 500
    var lastPosition: Long = 0

    /**
     * The key embeds bizTag, so tag course reads is_course_controller_guided; it stays false until
     * setControllerGuided runs for that tag.
     */
    fun isControllerGuided(bizTag: String): Boolean {
        return MmkvWrapper.getValue("is_${bizTag}_controller_guided", false, PREFS_NAME)
    }

    fun setControllerGuided(bizTag: String) {
        MmkvWrapper.setValue("is_${bizTag}_controller_guided", true, PREFS_NAME)
    }
}
