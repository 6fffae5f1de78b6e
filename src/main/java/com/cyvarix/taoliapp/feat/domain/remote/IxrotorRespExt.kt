/*
 * Turns suspend calls that return IxrotorResp into either a returned IxrotorResult or a set of
 * callbacks. fetchResult and fetchMapResult run one call in the caller's coroutine and report
 * non-ok codes and exceptions through onError instead of throwing, except for cancellation. The
 * CoroutineScope fetch extensions build a callback object from an optional builder block and pass
 * a work block to fetchApiCore, which launches it and routes the outcome to the start, success,
 * fetched, cancelled, failed and finally hooks. executeApi and executeApiSequence unwrap one
 * response and throw on null or a non-ok code, so the failure path in fetchApiCore runs. The
 * Sequence variants pass each unwrapped result as the argument of the next call.
 */
package com.cyvarix.taoliapp.feat.domain.remote

import app.net.IxrotorExceptionFactory
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.printStackTraceIfDevelop
import com.cyvarix.taoliapp.fx.protocol.IxrotorCallback
import com.cyvarix.taoliapp.fx.protocol.IxrotorDataNullException
import com.cyvarix.taoliapp.fx.protocol.IxrotorEdgeCallback
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorHttpBusinessException
import com.cyvarix.taoliapp.fx.protocol.IxrotorPairCallback
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorTripleCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Delegates with an identity transform, so the Success value is the unwrapped content itself.
 */
suspend fun <T> fetchResult(
    apiFn: suspend () -> IxrotorResp<T>,
    onSuccess: (suspend (T) -> Unit)? = null,
    onEmpty: (suspend () -> Unit)? = null,
    onError: ((IxrotorException) -> Unit)? = null
): IxrotorResult<T> =
    fetchMapResult(apiFn, onSuccess, onEmpty, onError) { it }

suspend fun <T, R> fetchMapResult(
    apiFn: suspend () -> IxrotorResp<T>,
    onSuccess: (suspend (T) -> Unit)? = null,
    onEmpty: (suspend () -> Unit)? = null,
    onError: ((IxrotorException) -> Unit)? = null,
    transform: (T) -> R
): IxrotorResult<R> {
    return try {
        val resp = apiFn()
        // An ok code with data gives Success, an ok code without data gives Empty, and any other
        // code gives Error.
        if (resp.isCodeOk()) {
            if (resp.isNotEmptyData()) {
                @Suppress("UNCHECKED_CAST")
                val respT = resp.getContent() as T
                // onSuccess runs before transform, so if transform throws, the catch below still
                // returns Error after onSuccess has already run.
                onSuccess?.invoke(respT)
                IxrotorResult.Success(transform(respT))
            } else {
                onEmpty?.invoke()
                IxrotorResult.Empty
            }
        } else {
            // A non-ok code is not thrown. It goes to onError and comes back as IxrotorResult.Error.
            val e = IxrotorHttpBusinessException(resp)
            "fetchMapResult: error > $e".logd()
            e.printStackTraceIfDevelop()
            onError?.invoke(e)
            IxrotorResult.Error(e.errorCode, e.errorMessage)
        }
    } catch (e: Exception) {
        // Rethrowing cancellation lets the caller's coroutine stop; otherwise the broad catch
        // would turn cancellation into an Error result.
        if (e is CancellationException) throw e
        "fetchMapResult: error > $e".logd()
        e.printStackTraceIfDevelop()
        val ixrotorException = IxrotorExceptionFactory.toIxrotorException(e)
        onError?.invoke(ixrotorException)
        IxrotorResult.Error(ixrotorException.errorCode, ixrotorException.errorMessage)
    }
}

fun <T> CoroutineScope.fetchApi(
    apiFn: suspend () -> IxrotorResp<T>?,
    callbackFn: ((IxrotorCallback<T>.() -> Unit)?) = null
): Job {
    // When no builder block is given, callback stays null and every hook call below is skipped.
    val callback = callbackFn?.let { IxrotorCallback<T>().apply(callbackFn) }
    // onSuccess only gets non-null data, while _onFetched gets every successful result, including
    // null content.
    return fetchApiCore(block = {
        executeApi(apiFn)
    }, edgeCallback = callback, onSuccess = { callback?._onSuccess?.invoke(it) }) {
        callback?._onFetched?.invoke(it)
    }
}

fun <A, B> CoroutineScope.fetchPairApi(
    firstApiFn: suspend () -> IxrotorResp<A>,
    secondApiFn: suspend () -> IxrotorResp<B>,
    parallel: Boolean = true,
    callbackFn: ((IxrotorPairCallback<A, B>.() -> Unit)?) = null
): Job {
    val callback = callbackFn?.let { IxrotorPairCallback<A, B>().apply(callbackFn) }
    return fetchApiCore(block = {
        if (parallel) {
            // Both calls run at once inside the coroutineScope that fetchApiCore opens, so if one
            // throws, the other is cancelled and the exception goes to the failure path.
            val firstDeferred = async { executeApi(firstApiFn) }
            val secondDeferred = async { executeApi(secondApiFn) }
            Pair(firstDeferred.await(), secondDeferred.await())
        } else {
            // In the sequential branch, the second call starts only after the first has returned
            // an ok code.
            val firstData = executeApi(firstApiFn)
            Pair(firstData, executeApi(secondApiFn))
        }
    }, edgeCallback = callback) {
        callback?._onFetched?.invoke(it.first, it.second)
    }
}

fun <A, B> CoroutineScope.fetchPairApiSequence(
    firstApiFn: suspend () -> IxrotorResp<A>,
    secondApiFn: suspend (A) -> IxrotorResp<B>,
    callbackFn: ((IxrotorPairCallback<A, B>.() -> Unit)?) = null
): Job {
    val callback = callbackFn?.let { IxrotorPairCallback<A, B>().apply(callbackFn) }
    // The first call's content is the argument to the second call, so a failing first call means
    // the second never runs.
    return fetchApiCore(block = {
        val firstData = executeApi(firstApiFn)
        Pair(firstData, executeApiSequence(firstData, secondApiFn))
    }, edgeCallback = callback) {
        callback?._onFetched?.invoke(it.first, it.second)
    }
}

fun <A, B, C> CoroutineScope.fetchTripleApi(
    firstApiFn: suspend () -> IxrotorResp<A>,
    secondApiFn: suspend () -> IxrotorResp<B>,
    thirdApiFn: suspend () -> IxrotorResp<C>,
    parallel: Boolean = true,
    callbackFn: ((IxrotorTripleCallback<A, B, C>.() -> Unit)?) = null
): Job {
    val callback = callbackFn?.let { IxrotorTripleCallback<A, B, C>().apply(callbackFn) }
    return fetchApiCore(block = {
        if (parallel) {
            // As in the pair version, the first failure cancels the other two calls.
            val firstDeferred = async { executeApi(firstApiFn) }
            val secondDeferred = async { executeApi(secondApiFn) }
            val thirdDeferred = async { executeApi(thirdApiFn) }
            Triple(firstDeferred.await(), secondDeferred.await(), thirdDeferred.await())
        } else {
            val firstData = executeApi(firstApiFn)
            val secondData = executeApi(secondApiFn)
            val thirdData = executeApi(thirdApiFn)
            Triple(firstData, secondData, thirdData)
        }
    }, edgeCallback = callback) {
        callback?._onFetched?.invoke(it.first, it.second, it.third)
    }
}

fun <A, B, C> CoroutineScope.fetchTripleApiSequence(
    firstApiFn: suspend () -> IxrotorResp<A>,
    secondApiFn: suspend (A) -> IxrotorResp<B>,
    thirdApiFn: suspend (B) -> IxrotorResp<C>,
    callbackFn: ((IxrotorTripleCallback<A, B, C>.() -> Unit)?) = null
): Job {
    val callback = callbackFn?.let { IxrotorTripleCallback<A, B, C>().apply(callbackFn) }
    // Each step feeds the next: A goes into the second call and B into the third, and a failure at
    // any step stops the chain.
    return fetchApiCore(block = {
        val firstData = executeApi(firstApiFn)
        val secondData = executeApiSequence(firstData, secondApiFn)
        val thirdData = executeApiSequence(secondData, thirdApiFn)
        Triple(firstData, secondData, thirdData)
    }, edgeCallback = callback) {
        callback?._onFetched?.invoke(it.first, it.second, it.third)
    }
}

suspend fun <T> executeApi(apiFun: suspend () -> IxrotorResp<T>?): T {
    // A null response becomes IxrotorDataNullException, which fetchApiCore turns into a failure.
    val resp = apiFun() ?: throw IxrotorDataNullException()
    // The cast is unchecked and emptiness is not tested, so an ok response with no content still
    // counts as success here, unlike in fetchMapResult, which returns Empty.
    return if (resp.isCodeOk()) {
        @Suppress("UNCHECKED_CAST")
        (resp.getContent() as T)
    } else {
        throw IxrotorHttpBusinessException(resp)
    }
}

/**
 * Works like executeApi but passes a to apiFun, which is how the chained variants hand one result
 * to the next call.
 */
suspend fun <A, B> executeApiSequence(a: A, apiFun: suspend (A) -> IxrotorResp<B>?): B {
    val resp = apiFun(a) ?: throw IxrotorDataNullException()
    return if (resp.isCodeOk()) {
        @Suppress("UNCHECKED_CAST")
        (resp.getContent() as B)
    } else {
        throw IxrotorHttpBusinessException(resp)
    }
}

/**
 * Runs [block] on the main dispatcher and routes its result, cancellation and failure to the callbacks.
 */
fun <T> CoroutineScope.fetchApiCore(
    block: suspend CoroutineScope.() -> T,
    edgeCallback: IxrotorEdgeCallback? = null,
    onSuccess: (suspend (T) -> Unit)? = null,
    onFetch: suspend (T) -> Unit
) = launch(context = Dispatchers.Main.immediate) {
    // _onStart is called before the try, so if it throws, neither _onFailed nor _onFinally runs.
    edgeCallback?._onStart?.invoke()
    try {
        // Checks for cancellation before the work starts and again after it, so a job cancelled
        // just as block finishes goes to _onCancelled rather than delivering data.
        ensureActive()
        // coroutineScope waits for every async child of block and rethrows the first child failure
        // here.
        val data = coroutineScope { block() }
        ensureActive()
        if (data != null) {
            onSuccess?.invoke(data)
        }
        onFetch(data)
    } catch (e: Throwable) {
        // Cancellation goes to _onCancelled and is not rethrown, which is still fine because the
        // launched job is already cancelled.
        if (e is CancellationException) {
            edgeCallback?._onCancelled?.invoke()
            "launchIxrotor: error > cancelled".logd()
        } else {
            // Every other throwable, including null-response and business-code exceptions from
            // executeApi, is converted to one IxrotorException for the callback and toast.
            val ex = IxrotorExceptionFactory.toIxrotorException(e)
            edgeCallback?._onFailed?.invoke(ex)
            // A toast is shown only when _onFailToast returns true; a missing callback or hook
            // means no toast.
            if (edgeCallback?._onFailToast?.invoke() == true) {
                ToastTextUtils.showShort(ex.errorMessage)
            }
            "launchIxrotor: error > $ex".logd()
        }
    } finally {
        // Runs after success, failure or cancellation, but only once the try has been entered.
        edgeCallback?._onFinally?.invoke()
    }
}
