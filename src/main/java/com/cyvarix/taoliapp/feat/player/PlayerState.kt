package com.cyvarix.taoliapp.feat.player

/**
 * Source retention only; states travel as plain ints, so any int may arrive here.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PlayerState {
    companion object {
        /**
         * The values must stay in step with the toStateName cases.
         */
        const val STATE_UNKNOWN = -1
        const val STATE_IDLE = 0
        const val STATE_INITIALIZED = 1
        const val STATE_PREPARED = 2
        const val STATE_STARTED = 3
        const val STATE_PAUSED = 4
        const val STATE_STOPPED = 5
        const val STATE_COMPLETED = 6
        const val STATE_ERROR = 7

        /** This companion under the name that callers written against the Java form use. */
        val COMPANION: Companion
            get() = this

        fun isUnknown(state: Int) = state == STATE_UNKNOWN

        fun isIdle(state: Int) = state == STATE_IDLE

        fun isInitialized(state: Int) = state == STATE_INITIALIZED

        fun isPrepared(state: Int) = state == STATE_PREPARED

        fun isStarted(state: Int) = state == STATE_STARTED

        fun isPaused(state: Int) = state == STATE_PAUSED

        fun isStopped(state: Int) = state == STATE_STOPPED

        fun isCompleted(state: Int) = state == STATE_COMPLETED

        fun isError(state: Int) = state == STATE_ERROR

        /**
         * Prepared and not yet started: start() plays from the beginning.
         */
        fun isReadyToStart(state: Int) = isPrepared(state)

        /**
         * A source is set and prepare() runs (the player has no separate preparing state).
         */
        fun isPreparing(state: Int) = isInitialized(state)

        /**
         * The media is still loading: the player reports loading only while it prepares.
         */
        fun isBuffering(state: Int) = isPreparing(state)

        /**
         * Playback advances only while started.
         */
        fun isRunningState(state: Int) = isStarted(state)

        /**
         * A player that has just become prepared may start by itself.
         */
        fun shouldAutoPlay(oldState: Int, newState: Int) = isPrepared(newState) && oldState != newState

        /**
         * 当前状态为 Prepared 且前一个状态为 Started
         */
        fun isPreparedAndStarted(state: Int, preState: Int): Boolean {
            val isPrepared = isPrepared(state)
            val isStarted = isStarted(preState)
            return isPrepared && isStarted
        }

        /**
         * 是否为结束状态
         */
        fun isEndState(state: Int, preState: Int): Boolean {
            val isPreStateCompleted = isCompleted(preState)
            val isCurrentStateCompleted = isCompleted(state)
            val isPreStatePausedOrStopped = isPaused(preState) || isStopped(preState)
            // A current COMPLETED state alone is not enough: preState 4 or 5 gives true, preState 3
            // gives false.
            return isPreStateCompleted || (isCurrentStateCompleted && isPreStatePausedOrStopped)
        }

        /**
         * 返回状态的名字
         */
        fun toStateName(state: Int): String = when (state) {
            STATE_IDLE -> "IDLE"
            STATE_INITIALIZED -> "INITIALIZED"
            STATE_PREPARED -> "PREPARED"
            STATE_STARTED -> "STARTED"
            STATE_PAUSED -> "PAUSED"
            STATE_STOPPED -> "STOPPED"
            STATE_COMPLETED -> "COMPLETED"
            STATE_ERROR -> "ERROR"
            // -1 and any value outside 0..7 all map to "UNKNOWN".
            else -> "UNKNOWN"
        }
    }
}
