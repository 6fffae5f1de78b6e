/*
 * Holds two suspend lambdas that take a result of type T, along with the shared hooks it inherits
 * from IxrotorEdgeCallback.
 */
package com.cyvarix.taoliapp.fx.protocol

/**
 * 自定义接口数据回调
 */
class IxrotorCallback<T> : IxrotorEdgeCallback() {
    var _onSuccess: (suspend (T) -> Unit)? = null
    var _onFetched: (suspend (T) -> Unit)? = null

    fun onSuccess(block: suspend (T) -> Unit) {
        _onSuccess = block
    }

    fun onFetched(block: suspend (T) -> Unit) {
        _onFetched = block
    }
}
