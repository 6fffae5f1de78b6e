/*
 * Bridges share requests from a web page to native share features, with execute picking one of
 * four handlers by the action string. The dialog path shows a platform picker on the top
 * WebActivity, then writes the chosen platform into the same JSON arguments and reuses shareUrl or
 * shareImage. The enable path toggles the share icon in the title bar of a WrapperActivity. Each
 * handler looks up the top activity at call time and reports back through the JsCallback with
 * success, failure, or call(-1) when the user cancels a share.
 */
package com.cyvarix.taoliapp.plugin4js

import com.blankj.utilcode.util.ActivityUtils
import com.mob.tools.utils.ResHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.web.WebActivity
import com.cyvarix.taoliapp.fx.common.util.Base64ImageUtils
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity
import com.cyvarix.taoliapp.platform.getShareFailToast
import com.cyvarix.taoliapp.platform.share.ShareProxy
import com.cyvarix.taoliapp.share.ShareDialogFragment
import org.json.JSONObject

/**
 * @description：分享插件
 */
class SharePlugin : NativePlugin() {

    companion object {
        const val NAME = "share"

        const val ACTION_SHOW_DIALOG = "show_dialog"
        const val ACTION_ENABLE = "enable"

        /**
         * 分享url 给到H5的关键词
         */
        const val ACTION_SHARE_URL = "share_url"

        /**
         * 分享图片 给到H5的关键词
         */
        const val ACTION_SHARE_IMAGE = "share_image"

        /**
         * 分享URL时 H5传递的参数的key
         */
        const val ARG_PLATFORM = "platform"
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val ARG_DESC = "desc"
        const val ARG_COVER_URL = "cover_url"

        /**
         * ARG_TYPE is read only by showDialog to choose the follow-up share, and ARG_ENABLE only
         * by updateShareMenu.
         */
        const val ARG_TYPE = "type"
        const val ARG_ENABLE = "enable"
    }


    /**
     * Each action is handled by matching the exact string against the ACTION_ constants;
     * argsJsonObj is passed through unchanged, so every handler must cope with null.
     */
    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {

        when (action) {
            ACTION_SHOW_DIALOG -> showDialog(argsJsonObj, callback)
            ACTION_SHARE_URL -> shareUrl(argsJsonObj, callback)
            ACTION_SHARE_IMAGE -> shareImage(argsJsonObj, callback)
            ACTION_ENABLE -> updateShareMenu(argsJsonObj, callback)
            else -> {

            }
        }

    }

    /**
     * 更新分享选项的可见性 [argsJsonObj] 为null 时，等同于 enable=false
     */
    private fun updateShareMenu(argsJsonObj: JSONObject?, callback: JsCallback) {
        (ActivityUtils.getTopActivity() as? WrapperActivity<*, *>)?.let {

            //默认enable=false
            val enable = argsJsonObj?.optBoolean(ARG_ENABLE) ?: false

            // The icon is set only when enabling; disabling just hides it, so an icon already set
            // stays on the activity. optBoolean also yields false when the key is missing or not a
            // boolean.
            if (enable){
                it.setTitleRightIcon(R.drawable.ic_share, null)
            }

            it.switchTitleRightIconVisible(enable)

            callback.callSuccess("shareable update success")
        } ?: run {
            callback.callFail("shareable update fail")
        }
    }

    /**
     * 显示分享弹窗
     */
    private fun showDialog(argsJsonObj: JSONObject?, callback: JsCallback) {
        (ActivityUtils.getTopActivity() as? WebActivity)?.let { activity ->
            ShareDialogFragment().apply {

                // The selected platform value arrives as it. With type "share_url" or
                // "share_image" the share proceeds and its outcome reaches JS through that
                // method's callbacks; any other type, including a null argsJsonObj (type becomes
                // ""), just returns the platform to JS under the key "platform".
                onPlatformSelected = {
                    //拿到platform后 ，调用 shareImage 或者shareUrl

                    val type = argsJsonObj?.optString(ARG_TYPE) ?: ""

                    if (type == ACTION_SHARE_URL) {
                        // put overwrites any platform already present and mutates the caller's
                        // JSON object, so the later optInt(ARG_PLATFORM) in shareUrl reads the
                        // picked value.
                        argsJsonObj?.put(ARG_PLATFORM, it)
                        shareUrl(argsJsonObj, callback)
                    } else if (type == ACTION_SHARE_IMAGE) {
                        argsJsonObj?.put(ARG_PLATFORM, it)
                        shareImage(argsJsonObj, callback)
                    } else {

                        callback.callSuccess("share dialog click $it platform", mapOf("platform" to it))
                    }

                    //关闭窗口
                    dismissAllowingStateLoss()

                }

                // The dialog is shown on the top WebActivity; when the top activity is not a
                // WebActivity, the failure branch below runs instead and no dialog appears.
                show(activity)

            }
        }
            ?: run {
                callback.callFail("share dialog show fail")
            }

    }


    /**
     * 分享 链接
     */
    private fun shareUrl(argsJsonObj: JSONObject?, callback: JsCallback) {
        (ActivityUtils.getTopActivity() as? WebActivity)?.let { _ ->
            argsJsonObj?.let { arg ->

                //1. platform
                val platform = arg.optInt(ARG_PLATFORM)
                // optInt returns 0 when the key is missing or cannot be read as a number, so a
                // missing platform still builds a ShareProxy with platform type 0.
                val shareProxy = ShareProxy(platformType = platform)

                //url
                val url = arg.optString(ARG_URL)

                //title
                val title = arg.optString(ARG_TITLE)

                //desc
                val desc = arg.optString(ARG_DESC)

                //cover url
                val coverUrl = arg.optString(ARG_COVER_URL)

                // Missing url, title, desc or cover_url arrive as empty strings from optString.
                // Success reports code 1, failure sends the text from getShareFailToast for this
                // platform and error, and cancel uses status -1.
                shareProxy.shareUrl(
                    url = url,
                    urlTitle = title,
                    description = desc,
                    coverUrl = coverUrl,
                    callbacks = {
                        onSuccess { _, _, _ ->
                            callback.callSuccess("share url success", mapOf("code" to 1))
                        }
                        onFailed { _, _, err ->
                            callback.callFail(getShareFailToast(platform, err))
                        }
                        onCancelled { _, _ ->
                            callback.call(
                                -1,
                                "share url invoke success but user cancel"
                            )
                        }
                    })
            }
                ?: run {
                    callback.callFail("share url fail case args is null")
                }

        }
            ?: run {
                callback.callFail("share url fail case top activity is null web")
            }
    }


    /**
     * 分享 图片
     */
    private fun shareImage(argsJsonObj: JSONObject?, callback: JsCallback) {

        (ActivityUtils.getTopActivity() as? WebActivity)?.let { _ ->
            argsJsonObj?.let { arg ->

                val platform = arg.optInt(ARG_PLATFORM)
                // Declared var because a base64 PNG payload is swapped for the path of a saved
                // file before sharing.
                var imageUrl = arg.optString(ARG_URL)

                //如果是base64 字符串，先保存为文件 再分享
                if (Base64ImageUtils.isBase64Png(imageUrl)) {
                    // When saveImage returns null, imageUrl keeps the original base64 string and
                    // that string is what gets shared.
                    Base64ImageUtils.saveImage(
                        imageUrl,
                        ResHelper.getCachePath(getAppContext(), "images")
                    )?.let {
                        imageUrl = it
                    }
                }

                // Reads the platform a second time with the same optInt call, so it matches the
                // platform value used in the failure message.
                val shareProxy = ShareProxy(platformType = arg.optInt(ARG_PLATFORM))

                val desc = arg.optString(ARG_DESC)

                // The callbacks mirror shareUrl: code 1 on success, getShareFailToast text on
                // failure, and status -1 on cancel.
                shareProxy.shareImage(imageUrl, description = desc, callbacks = {

                    onSuccess { _, _, _ ->
                        callback.callSuccess("share image success", mapOf("code" to 1))
                    }
                    onFailed { _, _, err ->
                        callback.callFail(getShareFailToast(platform, err))
                    }
                    onCancelled { _, _ ->
                        callback.call(-1, "share image invoke success but user cancel")
                    }

                })

            }

                ?: run {
                    callback.callFail("share image fail case args is null")
                }
        } ?: run {
            callback.callFail("share url image case top activity is null web")
        }

    }


}
