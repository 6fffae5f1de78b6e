/*
 * Adapts the Zalo SDK to the app's ZaloProvider contract and is registered for ARouter lookup
 * under the route path below. initZalo wraps the Application with the SDK only when enable is
 * true, and login is handed straight to ZaloAuthorizer. shareMessage packs the link fields into a
 * FeedData and posts it through OpenAPIService, and the SDK callback is passed to onShareResult.
 * onActivityResult forwards activity results to the SDK.
 */
package com.cyvarix.taoliapp.zalo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import zalo.auth.ZaloAuthorizer
import callbacks.LoginCallback
import callbacks.ShareCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.ZaloProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.zing.zalo.zalosdk.oauth.FeedData
import com.zing.zalo.zalosdk.oauth.OpenAPIService
import com.zing.zalo.zalosdk.oauth.ZaloSDK
import com.zing.zalo.zalosdk.oauth.ZaloSDKApplication

@Route(path = "/bizzalo/exporter/zalo")
class ZaloInjector : ZaloProvider {

    /**
     * Left empty: SDK setup is done in initZalo instead.
     */
    override fun init(context: Context?) {
    }

    override fun initZalo(context: Application, enable: Boolean) {
        if (enable) {
            ZaloSDKApplication.wrap(context)
        }
    }

    override fun setAuthListener(callback: LoginCallback) {
        ZaloAuthorizer.login(callback)
    }

    override fun shareMessage(
        activity: Activity?,
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        shareCallback: ShareCallback,
    ) {
        val feedData = FeedData().apply {
            setMsg(description)
            setLink(url)
            setLinkTitle(urlTitle)
            // The same url serves as both the link and its source.
            setLinkSource(url)
            // The thumbnail list holds exactly one entry, the cover URL.
            setLinkThumb(arrayOf(coverUrl))
        }
        OpenAPIService.getInstance()
            .shareMessage(
                activity,
                feedData
            ) { isSuccess, errorCode, msg, jsonData ->
                onShareResult(shareCallback, isSuccess, errorCode, msg, jsonData)
            }
    }

    /**
     * The host activity has to call this from its own onActivityResult so the SDK receives results
     * for flows it started.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        ZaloSDK.Instance.onActivityResult(activity, requestCode, resultCode, data)
    }

    companion object {
        private fun onShareResult(
            callback: ShareCallback,
            isSuccess: Boolean,
            errorCode: Int,
            msg: String?,
            jsonData: String?,
        ) {
            LogHelper.logInfo("isSuccess=$isSuccess,errorCode=$errorCode,msg=$msg,jsonData=$jsonData")
            // Only the success flag reaches the caller; the error code, message and JSON payload
            // are logged and then dropped.
            callback.onComplete(isSuccess)
        }
    }
}
