package com.cyvarix.taoliapp.feat.domain.remote

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * The answer of an api call that the fetch helpers of this package unwrap.
 */
typealias ApiResult<T> = IxrotorResp<T>
