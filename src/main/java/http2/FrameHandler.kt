/*
 * Defines callbacks for HTTP/2 stream events (headers, push promises, data frames and stream
 * resets), plus a shared NO_OP handler that accepts every event. The boolean results of the first
 * three callbacks go back to the caller. For data frames, NO_OP consumes the payload from the
 * source itself.
 */
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * HTTP/2 流事件的回调
 */
interface FrameHandler {
    fun onHeaders(id: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    fun onPushPromise(streamId: Int, requestHeaders: List<Header>): Boolean

    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        // @JvmField makes NO_OP a plain static field for Java callers instead of a getter.
        @JvmField
        val NO_OP: FrameHandler = NoOpFrameHandler()

        class NoOpFrameHandler : FrameHandler {
            override fun onHeaders(id: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onPushPromise(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            @Throws(IOException::class)
            override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                // Skipping the payload, instead of leaving it in the source, means the next read
                // starts after this frame; okio's skip throws EOFException if the source ends
                // first.
                source.skip(length.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
