/*
 * Gives the app's request entry points in two shapes that share no state. The five scope-taking
 * methods are one and the same call to fetchApi under different names, kept @JvmStatic for Java,
 * and each returns the launched Job. The suspending methods all go through fetchResult and differ
 * only in which callbacks they pass on, with fetch adding the response's total.
 */
package app.net

import app.config.FetchResult
import app.config.SingleParamCallbacks
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Starts the app's API requests: the launching forms run [fetchApi] in a scope and report to the
 * callbacks; the suspending forms await the request and give its [FetchResult].
 */
object CoroutineLauncher {

    /**
     * The request may give null, which fetchApi reports to onError as a failure; a cancellation of
     * the returned Job is rethrown, not reported as an error.
     */
    @JvmStatic
    fun <T> fetchApi(
        scope: CoroutineScope,
        request: suspend () -> IxrotorResp<T>?,
        callbacks: (SingleParamCallbacks<T>.() -> Unit)? = null,
    ): Job = scope.fetchApi(request, callbacks)

    @JvmStatic
    fun <T> launch(
        scope: CoroutineScope,
        request: suspend () -> IxrotorResp<T>?,
        callbacks: (SingleParamCallbacks<T>.() -> Unit)? = null,
    ): Job = scope.fetchApi(request, callbacks)

    @JvmStatic
    fun <T> launchApi(
        scope: CoroutineScope,
        request: suspend () -> IxrotorResp<T>?,
        callbacks: (SingleParamCallbacks<T>.() -> Unit)? = null,
    ): Job = scope.fetchApi(request, callbacks)

    /**
     * launchFetch and launchRequest also exist below as suspending forms; which one a call reaches
     * depends on whether a scope is passed.
     */
    @JvmStatic
    fun <T> launchRequest(
        scope: CoroutineScope,
        request: suspend () -> IxrotorResp<T>?,
        callbacks: (SingleParamCallbacks<T>.() -> Unit)? = null,
    ): Job = scope.fetchApi(request, callbacks)

    @JvmStatic
    fun <T> launchFetch(
        scope: CoroutineScope,
        request: suspend () -> IxrotorResp<T>?,
        callbacks: (SingleParamCallbacks<T>.() -> Unit)? = null,
    ): Job = scope.fetchApi(request, callbacks)

    /** [onSuspendAction] gets the total that the response reports. */
    suspend fun <T> fetch(
        request: suspend () -> IxrotorResp<T>,
        onStart: (suspend () -> Unit)? = null,
        onSuccess: (suspend (T) -> Unit)? = null,
        onFinish: (suspend () -> Unit)? = null,
        onError: ((IxrotorException) -> Unit)? = null,
        onSuspendAction: (suspend (Int) -> Unit)? = null,
    ): FetchResult<T> {
        // Stays 0 when the request throws before any response arrives.
        var total = 0
        // The total is read from every response, even one whose code is not ok, because the also
        // block runs before fetchResult checks the code.
        val result = fetchResult({ request().also { total = it.total } }, onStart, onSuccess, onFinish, onError)
        // Only a Success reaches the action. For example, an ok response with data and total 37
        // gives onSuspendAction(37), while an empty or failed one skips it.
        if (result is FetchResult.Success) onSuspendAction?.invoke(total)
        return result
    }

    /**
     * Passes no onStart, onFinish or onError, so a failure shows only in the returned Error.
     */
    suspend fun <T> request(
        request: suspend () -> IxrotorResp<T>,
        onSuccess: (suspend (T) -> Unit)? = null,
    ): FetchResult<T> = fetchResult(request, onSuccess = onSuccess)

    /**
     * Passes only onStart and onFinish, as the suspending launchFetch and launchRequest below also
     * do, so errors and data come back only in the result.
     */
    suspend fun <T> awaitResult(
        request: suspend () -> IxrotorResp<T>,
        onStart: (suspend () -> Unit)? = null,
        onFinish: (suspend () -> Unit)? = null,
    ): FetchResult<T> = fetchResult(request, onStart = onStart, onFinish = onFinish)

    suspend fun <T> launchFetch(
        request: suspend () -> IxrotorResp<T>,
        onStart: (suspend () -> Unit)? = null,
        onFinish: (suspend () -> Unit)? = null,
    ): FetchResult<T> = fetchResult(request, onStart = onStart, onFinish = onFinish)

    suspend fun <T> launchRequest(
        request: suspend () -> IxrotorResp<T>,
        onStart: (suspend () -> Unit)? = null,
        onFinish: (suspend () -> Unit)? = null,
    ): FetchResult<T> = fetchResult(request, onStart = onStart, onFinish = onFinish)
}
