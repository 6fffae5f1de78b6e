/*
 * Passes the suspend block unchanged to fetchJob and returns its result, with the type parameter A
 * inferred from the block.
 */
package app.net

import kotlinx.coroutines.CoroutineScope

suspend fun<A> CoroutineScope.fetchPairFirstLambda(b:suspend ()->A) = fetchJob(b)
