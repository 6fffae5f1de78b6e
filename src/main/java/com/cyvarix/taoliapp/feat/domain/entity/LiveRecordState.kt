package com.cyvarix.taoliapp.feat.domain.entity

/**
 * Where a live lesson stands against the server time: not started, live, recorded for playback,
 * or finished without a recording; UNKNOWN when a time is missing.
 */
enum class LiveRecordState {
    UNKNOWN,
    NOT_START,
    LIVE,
    PLAYBACK,
    FINISHED,
}
