/*
 * Names the kind of load that was triggered: Load is a class so it can carry a message, while the
 * other two are singletons.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

/**
 * 加载事件，是对加载类型的描述。初始瞬间，下拉刷新，加载更多，重试。
 */
sealed class LceEvent {
    companion object {
        /**
         * Shared Load with an empty message, for callers that need no text.
         */
        val emptyLoad: Load = Load()
    }

    class Load(val message: String = "") : LceEvent()

    /**
     * 下拉刷新操作。
     */
    object PullToRefresh : LceEvent()

    /**
     * 加载更多。
     */
    object LoadMore : LceEvent()

    override fun toString(): String = when (this) {
        is Load -> "LceEvent[Load->message=$message]"
        PullToRefresh -> "LceEvent[PullToRefresh]"
        LoadMore -> "LceEvent[LoadMore]"
    }
}
