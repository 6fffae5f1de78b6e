/*
 * Stores a single flag that records whether the clock-in tips dialog has been shown.
 */
package app.prefs

import app.common.MmkvWrapper
import app.common.PreferenceDelegate

/**
 * 节日相关配置（打卡提示弹窗）。
 */
internal object FestivalConfig {

    const val PREFS_NAME = "festival_config"

    var isShownTipDialog by PreferenceDelegate("show_clock_in_tips_dialog", false, PREFS_NAME)

    /**
     * Resets only this flag; clearAll below wipes the whole store.
     */
    fun resetTipDialog() {
        isShownTipDialog = false
    }

    fun clearAll() {
        // Does nothing when getMmkv returns null.
        MmkvWrapper.getMmkv(PREFS_NAME)?.clearAll()
    }
}
