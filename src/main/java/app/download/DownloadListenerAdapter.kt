package app.download

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

/**
 * Every DownloadListener callback is overridden with an empty body. Subclasses override only the
 * events they need, and callbacks they leave out do nothing.
 */
open class DownloadListenerAdapter:DownloadListener{
    override fun taskStart(task: DownloadTask) {

    }

    /**
     * Regarding break-point model ([Build.HIGH_SPEED]) is invalid for this callback for
     * Breakpoint info ([info]) is fake in this callback and not the one associated with this [task].
     * It is single connection breakpoint info for simulate breakpoint info of multiple connection.
     * These task is running in multiple connection model ([Build.HIGH_SPEED] or
     * the block count more than 1).
     *
     * For other case with getting the real break-point info ([info]) for the [task] of a start or
     * resume downloading.
     *
     *
     * Offset and length of ex-info are all zero when the first time task running and none of the
     * sync of info record happens.
     */
    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
    }

    /**
     * Mark the second time download begins. This time is valid break-point info for the task.
     *
     *
     * Base on breakpoint information([info]) for resolve for connecting to resource breakpoint
     * resuming download
     */
    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
    }

    /**
     * Run in multiple connection mode.
     * Notify the bytes of currently receiving progress and offsets.
     * This callback will not triggered if not running in multiple connections mode.
     *
     * @param blockIndex   Block index for current downloading
     * @param contentLength The content length for current block
     *
     * This callback will be triggered immediately when run the block transmit for
     * multiple-connections mode.
     */
    override fun fetchStart(task: DownloadTask,
                                     blockIndex: Int, contentLength: Long) {
    }

    /**
     * Run in multiple connection mode.
     * Notify the bytes of currently receiving progress and offsets for each block progress.
     * This callback will not triggered if not running in multiple connections mode.
     *
     * @param increaseBytes the bytes increased by there is a trigger of the fetch progress.
     *
     * Notice this callback might will never be called, which is only 1, when the speed of
     * reading response is slow enough.
     */
    override fun fetchProgress(task: DownloadTask,
                                        blockIndex: Int, increaseBytes: Long) {
    }

    /**
     * Run in multiple connection mode.
     * Notify the bytes of current finished receiving and offsets for current block is finished.
     * This callback will not triggered if not running in multiple connections mode.
     *
     * @param blockIndex    Block index for current downloading
     * @param contentLength The content length for current block
     */
    override fun fetchEnd(task: DownloadTask,
                                   blockIndex: Int, contentLength: Long) {
    }

    /**
     * Receives the request headers that are about to be sent for the trial connection. The base
     * version ignores them.
     */
    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {

    }

    /**
     * Receives the response code and headers of the trial connection. Nothing is done with them
     * here.
     */
    override fun connectTrialEnd(task: DownloadTask,
                                          responseCode: Int, responseHeaderFields: Map<String, List<String>>) {

    }

    /**
     * blockIndex identifies the connection. With a single connection it is 0.
     */
    override fun connectStart(task: DownloadTask, blockIndex: Int,
                                       requestHeaderFields: Map<String, List<String>>) {

    }

    /**
     * Reports the response code and headers for the connection of the given blockIndex.
     */
    override fun connectEnd(task: DownloadTask, blockIndex: Int,
                                     responseCode: Int, responseHeaderFields: Map<String, List<String>>) {

    }


    /**
     * realCause is nullable, so overrides must handle a null exception. cause alone describes how
     * the task ended.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {

    }
}
