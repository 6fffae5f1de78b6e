package app.net

import app.config.FetchResult
import app.config.SingleParamCallbacks
import app.config.createFromResponse
import com.cyvarix.taoliapp.fx.protocol.IxrotorDataNullException
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [apiFn] on the main thread of [this] scope and reports to [callbacks]: onStart first, then
 * the data to onSingleAction and onSingleFallback and onSuccess, or the failure as an
 * [IxrotorException] to onError, and last onSuspendAction and onFinish whatever the outcome.
 * A response whose code is not ok is a failure.
 */
fun <T> CoroutineScope.fetchApi(
    apiFn: suspend () -> IxrotorResp<T>?,
    callbacks: (SingleParamCallbacks<T>.() -> Unit)? = null,
): Job {
    val callback = SingleParamCallbacks<T>().apply { callbacks?.invoke(this) }
    return launch(Dispatchers.Main.immediate) {
        callback.onStart?.invoke()
        try {
            val data = fetchJob { contentOf(apiFn() ?: throw IxrotorDataNullException()) }
            callback.onSingleAction?.invoke(data)
            callback.onSingleFallback?.invoke(data)
            callback.onSuccess?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            callback.onError?.invoke(IxrotorExceptionFactory.toIxrotorException(e))
        } finally {
            callback.onSuspendAction?.invoke()
            callback.onFinish?.invoke()
        }
    }
}

/** Runs one request of a fetch in this scope and gives its result. */
suspend fun <T> CoroutineScope.fetchJob(block: suspend () -> T): T = block()

/**
 * The data of [resp], which may be null; a response whose code is not ok is thrown as an
 * [IxrotorException].
 */
@Suppress("UNCHECKED_CAST")
fun <T> contentOf(resp: IxrotorResp<T>): T {
    if (!resp.isCodeOk()) throw createFromResponse(resp)
    return resp.getContent() as T
}

/**
 * Awaits [apiFn] and gives its outcome: Success with the data, Empty when the response has none,
 * or Error with the failure's code and message.
 */
suspend fun <T> fetchResult(
    apiFn: suspend () -> IxrotorResp<T>,
    onStart: (suspend () -> Unit)? = null,
    onSuccess: (suspend (T) -> Unit)? = null,
    onFinish: (suspend () -> Unit)? = null,
    onError: ((IxrotorException) -> Unit)? = null,
): FetchResult<T> {
    onStart?.invoke()
    return try {
        val resp = apiFn()
        if (!resp.isCodeOk()) throw createFromResponse(resp)
        if (resp.isNotEmptyData()) {
            val data = resp.getData()
            onSuccess?.invoke(data)
            FetchResult.Success(data)
        } else {
            FetchResult.Empty
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val ex = IxrotorExceptionFactory.toIxrotorException(e)
        onError?.invoke(ex)
        FetchResult.Error(ex.errorCode, ex.errorMessage)
    } finally {
        onFinish?.invoke()
    }
}
