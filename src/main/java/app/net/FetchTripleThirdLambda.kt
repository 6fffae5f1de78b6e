/*
 * Passes the suspend block unchanged to fetchJob and returns its result, with the type parameter C
 * inferred from the block.
 */
package app.net

import kotlinx.coroutines.CoroutineScope

suspend fun<C> CoroutineScope.fetchTripleThirdLambda(b:suspend ()->C) = fetchJob(b)
