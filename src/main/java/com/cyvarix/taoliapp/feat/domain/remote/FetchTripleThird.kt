package com.cyvarix.taoliapp.feat.domain.remote

/**
 * Hands the third of three calls to executeApi and returns its result.
 */
internal suspend fun <T3 : Any> fetchTripleThird(
    thirdApiFn: suspend () -> ApiResult<T3>
) = executeApi(thirdApiFn)
