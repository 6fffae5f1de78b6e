/*
 * Holds one okdownload callback: event names the callback that fired, and the nullable fields
 * carry that callback's arguments, left null when the event does not supply them.
 */
package com.cyvarix.taoliapp.fx.common.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is a var with a default, so a state can be built with just the fields its event
 * needs; equals and copy cover all of them.
 */
data class FileDownloadState(
    var event: FileDownloadEvent = FileDownloadEvent.default,
    var task: DownloadTask? = null,
    var requestHeaderFields: Map<String, List<String>>? = null,
    var responseCode: Int? = null,
    var responseHeaderFields: Map<String, List<String>>? = null,
    var info: BreakpointInfo? = null,
    var cause: ResumeFailedCause? = null,
    var blockIndex: Int? = null,
    var increaseBytes: Long? = null,
    var contentLength: Long? = null,
    var endCause: EndCause? = null,
    var realCause: Exception? = null,
) : IProguard
