/*
 * Callback variant whose fetch hook is a suspend lambda receiving three values of types A, B and
 * C.
 */
package com.cyvarix.taoliapp.fx.protocol

/**
 * 自定义接口多数据回调
 */
class IxrotorTripleCallback<A, B, C> : IxrotorEdgeCallback() {
    var _onFetched: (suspend (A, B, C) -> Unit)? = null

    fun onFetched(block: suspend (A, B, C) -> Unit) {
        _onFetched = block
    }
}
