/*
 * Logs the start, end and failure of each OkHttp call and of its connection attempts, all under
 * one log tag. The factory hands every call a fresh listener, and that listener holds only its
 * tag. Events it does not override keep EventListener's empty defaults.
 */
package media.player

import com.cyvarix.taoliapp.fx.common.util.LogHelper
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

class OkHttpEventListenerFactory : EventListener.Factory {
    override fun create(call: Call): EventListener {
        return LoggingEventListener()
    }

    private class LoggingEventListener : EventListener() {
        private val tag = "Media#OkHttp"

        /**
         * Null-safe, so a missing call or request logs as "null".
         */
        fun callUrl(call: Call?) = call?.request()?.url?.toString()

        /**
         * The tag parameter becomes the message prefix while the class tag stays the log tag; a
         * null extra or exception message prints as "null".
         */
        private fun logFailure(tag: String, callUrl: String?, extra: String?, ioe: Throwable?) {
            LogHelper.logDebug("$tag: $callUrl, $extra, ${ioe?.message}", this.tag)
        }

        override fun callEnd(call: Call) {
            LogHelper.logDebug("callEnd: ${callUrl(call)}", tag)
        }

        override fun callFailed(call: Call, ioe: IOException) {
            logFailure("callFailed", callUrl(call), null, ioe)
        }

        override fun callStart(call: Call) {
            LogHelper.logDebug("callStart: ${callUrl(call)}", tag)
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
        ) {
            LogHelper.logDebug("connectEnd: ${callUrl(call)}, $inetSocketAddress, $proxy, $protocol", tag)
        }

        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException,
        ) {
            logFailure("connectFailed", callUrl(call), "$inetSocketAddress - $proxy - $protocol", ioe)
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            LogHelper.logDebug("connectStart: ${callUrl(call)}, $inetSocketAddress, $proxy", tag)
        }
    }
}
