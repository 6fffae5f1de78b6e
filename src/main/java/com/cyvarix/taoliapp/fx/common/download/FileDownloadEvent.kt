package com.cyvarix.taoliapp.fx.common.download

/**
 * Which download callback a [FileDownloadState] reports (OkDownload's listener callbacks, in their order).
 */
enum class FileDownloadEvent {
    default,
    taskStart,
    connectTrialStart,
    connectTrialEnd,
    downloadFromBeginning,
    downloadFromBreakpoint,
    connectStart,
    connectEnd,
    fetchStart,
    fetchProgress,
    fetchEnd,
    taskEnd,
}
