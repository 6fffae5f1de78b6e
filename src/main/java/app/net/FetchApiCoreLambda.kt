/*
 * Invokes the block directly with this scope as its receiver and returns its result, without
 * launching a new coroutine.
 */
package app.net

import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.fetchApiCoreLambda(c: suspend CoroutineScope.() -> R):R = c()
