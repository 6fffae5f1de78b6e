/*
 * Holds optional handlers that callers set through onSuccess, onFailed, onCancelled and onFinally
 * in a builder style, for PlatformCallbackProxy to invoke.
 */
package com.cyvarix.taoliapp.platform

import cn.sharesdk.framework.Platform

/**
 * 平台回调接口.
 */
class PlatformCallback {
    /**
     * Internal so the proxy can call them, while callers use the setters; each setter replaces any
     * earlier handler, and unset ones stay null and are skipped.
     */
    internal var _onSuccess: ((platform: Platform?, action: Int, result: Map<String, Any>?) -> Unit)? = null
    internal var _onFailed: ((platform: Platform?, action: Int, throwable: Throwable?) -> Unit)? = null
    internal var _onCancelled: ((platform: Platform?, action: Int) -> Unit)? = null
    internal var _onFinally: (() -> Unit)? = null

    fun onSuccess(block: (platform: Platform?, action: Int, result: Map<String, Any>?) -> Unit) {
        _onSuccess = block
    }

    fun onFailed(block: (platform: Platform?, action: Int, throwable: Throwable?) -> Unit) {
        _onFailed = block
    }

    fun onCancelled(block: ((platform: Platform?, action: Int) -> Unit)) {
        _onCancelled = block
    }

    fun onFinally(block: () -> Unit) {
        _onFinally = block
    }
}
