package com.cyvarix.taoliapp.feat.domain.remote

import kotlinx.coroutines.CoroutineScope

/**
 * 在给定作用域中执行数据请求块
 */
internal suspend inline fun <R> fetchApiCoreData(
    scope: CoroutineScope,
    crossinline block: suspend CoroutineScope.() -> ApiResult<R>
) = block(scope)
