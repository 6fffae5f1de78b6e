/*
 * Catches uncaught exceptions in any coroutine whose context includes this element and logs the
 * message. It rethrows only in the builds that BuildTypeManager.isDebugPreviewOrUatGrayscale
 * reports.
 */
package app.net

import app.common.BuildTypeManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * @description: 协程异常统一拦截，在调用的地方设置协程Context，即调用coroutineScope还是lifecycleScope的时候传入此异常捕获
 */
class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogHelper.logError("IxrotorCoroutineExceptionHandler.handleException: ${exception.message}")
        // In those builds the failure surfaces again instead of being swallowed; in all other
        // builds it is only logged.
        if (BuildTypeManager.isDebugPreviewOrUatGrayscale()) throw exception
    }
}
