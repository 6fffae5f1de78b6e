/*
 * Base class for the typed callbacks. Each setter stores its lambda in the matching underscore
 * field, and calling the same setter again replaces the earlier block.
 */
package com.cyvarix.taoliapp.fx.protocol

/**
 * 自定义线程可执行命令
 * 用于代码“动作”的配置
 */
abstract class IxrotorEdgeCallback {
    var _onStart: (() -> Unit)? = null
    var _onFailed: ((IxrotorException) -> Unit)? = null
    var _onFinally: (suspend () -> Unit)? = null
    /**
     * This hook is non-null, unlike the others, and by default returns false.
     */
    var _onFailToast: () -> Boolean = { false }
    var _onCancelled: (() -> Unit)? = null

    fun onStart(block: () -> Unit) {
        _onStart = block
    }

    fun onFailed(block: (IxrotorException) -> Unit) {
        _onFailed = block
    }

    fun onFailToast(block: () -> Boolean) {
        _onFailToast = block
    }

    fun onCancelled(block: () -> Unit) {
        _onCancelled = block
    }

    fun onFinally(block: suspend () -> Unit) {
        _onFinally = block
    }
}
