package com.cyvarix.taoliapp.feat.domain.remote

/**
 * Hands the first of three calls to executeApi and returns its result.
 */
internal suspend fun <T1 : Any> fetchTripleFirst(
    firstApiFn: suspend () -> ApiResult<T1>
) = executeApi(firstApiFn)
