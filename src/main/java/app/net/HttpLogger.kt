package app.net

import com.cyvarix.taoliapp.fx.common.util.LogHelper
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes the lines of the HTTP log to the app's log when [enabled].
 */
class HttpLogger(private val enabled: Boolean) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogHelper.logInfo(message, "Http", isEnableLog = enabled)
    }
}
