/*
 * Delegates the block unchanged to fetchJob and returns its result, with the type parameter B
 * inferred from the block.
 */
package app.net

import kotlinx.coroutines.CoroutineScope

suspend fun<B> CoroutineScope.fetchTripleSecondLambda(b:suspend ()->B) = fetchJob(b)
