/*
 * Hands the second call of a pair to executeApi and returns its result.
 */
package com.cyvarix.taoliapp.feat.domain.remote

internal suspend fun <T2 : Any> fetchPairSecond(
    secondApiFn: suspend () -> ApiResult<T2>
) = executeApi(secondApiFn)
