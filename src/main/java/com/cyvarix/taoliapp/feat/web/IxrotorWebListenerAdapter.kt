/*
 * Gives empty bodies for the listener callbacks, so a subclass overrides only the ones it needs;
 * because the class is abstract, it must be subclassed before use.
 */
package com.cyvarix.taoliapp.feat.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Web 回调监听实现类
 * 如果只需要某些回调方法，直接使用此类，可避免不必要的覆写
 */
abstract class IxrotorWebListenerAdapter : IxrotorWebListener {

    override fun onTitle(title: String) {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onError(view: WebView) {
    }

    /**
     * This is declared open here rather than overriding a listener method, so only code that holds
     * this adapter type can call it.
     */
    open fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
    }

    override fun onPageFinished(view: WebView, url: String?) {
    }

    override fun openFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ) {
    }
}
