/*
 * Carries an audio load state and an item index, both mutable; the defaults are STATE_DEFAULT and
 * -1.
 */
package com.cyvarix.taoliapp.event

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 音频加载事件
 */
data class LoadAudioEvent(
    var state: Int = STATE_DEFAULT,
    var index: Int = -1,
) : IProguard {
    companion object {
        /** 默认状态 */
        const val STATE_DEFAULT: Int = 0
        /** 加载中 */
        const val STATE_LOADING: Int = 1
        /** 加载结束 */
        const val STATE_END: Int = 2
        /** 加载异常 */
        const val STATE_ERROR: Int = -1
    }
}
