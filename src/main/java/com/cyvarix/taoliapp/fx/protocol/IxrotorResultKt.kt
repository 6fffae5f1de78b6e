package com.cyvarix.taoliapp.fx.protocol

/**
 * 检查结果是否成功
 */
val IxrotorResult<*>.succeeded
    get() = this is IxrotorResult.Success && this.data != null
