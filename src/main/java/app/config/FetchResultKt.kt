package app.config

/**
 * 判断是否直接可用
 */
val FetchResult<*>.isSuccessWithData: Boolean
    get() = this is FetchResult.Success && this.data != null
