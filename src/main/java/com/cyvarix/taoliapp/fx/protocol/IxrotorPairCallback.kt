/*
 * Callback variant whose fetch hook is a suspend lambda receiving two values of types A and B.
 */
package com.cyvarix.taoliapp.fx.protocol

/**
 * 自定义接口双数据回调
 */
class IxrotorPairCallback<A, B> : IxrotorEdgeCallback() {
    var _onFetched: (suspend (A, B) -> Unit)? = null

    fun onFetched(block: suspend (A, B) -> Unit) {
        _onFetched = block
    }
}
