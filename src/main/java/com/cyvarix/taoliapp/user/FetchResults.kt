package com.cyvarix.taoliapp.user

import app.config.FetchResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult

/**
 * A CoroutineLauncher answer ([FetchResult]) in the form the LCE view models give back
 * ([IxrotorResult]): the same three cases.
 */
fun <T> FetchResult<T>.toIxrotorResult(): IxrotorResult<T> = when (this) {
    is FetchResult.Success -> IxrotorResult.Success(data)
    is FetchResult.Error -> IxrotorResult.Error(code, message)
    FetchResult.Empty -> IxrotorResult.Empty
}
