/*
 * Handles the page's share actions: showing or hiding the title-bar share icon, showing a platform
 * picker dialog, and sharing a URL or an image through ShareProxy. Page requests enter through
 * execute, which picks a handler by action name. The picker feeds the chosen platform back into
 * the same URL or image handlers by writing it into the request JSON. Results return to the page
 * as JsCallback success, fail, or call(-1) on cancel. The native share-icon path reports through
 * toasts and through JsRequest messages that dispatchJxnJs sends to the top web or report
 * activity.
 */
package app.jsbridge

import android.view.View
import androidx.collection.arrayMapOf
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import app.robot.NativePlugin
import app.route.AppRoutes
import app.share.ShareProxy
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.fx.common.util.Base64ImageUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.common.util.getTopFragmentActivity
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity
import com.cyvarix.taoliapp.roadmap.station.report.StationStudyReportActivity
import com.cyvarix.taoliapp.share.ShareDialogFragment
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import mobtech.ErrorMapper
import org.json.JSONObject

class SharePlugin : NativePlugin() {

    companion object {

        const val PLUGIN_NAME = "share"

        /**
         * web页面分享功能是否可用
         */
        const val ACTION_ENABLE = "enable"
        /**
         * Shares its string value with ACTION_ENABLE; one names the action, the other the JSON
         * field that holds the boolean.
         */
        const val KEY_ENABLE = "enable"

        const val KEY_PLATFORM = "platform"

        /**
         * 分享类型平台
         */
        const val ACTION_SHOW_DIALOG = "show_dialog"

        /**
         * Read by showDialog: "url" marks the dialog as a URL share, while "share_url" or
         * "share_image" chooses which share runs after a platform is picked.
         */
        const val KEY_TYPE = "type"

        /**
         * 分享url
         */
        const val ACTION_SHARE_URL = "share_url"

        /**
         * Also the field that holds the image path or base64 data for shareImage, and the first
         * argument of the JsShareGetInfo request.
         */
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_DESC = "desc"
        const val KEY_COVER_URL = "cover_url"

        /**
         * 分享图片
         */
        const val ACTION_SHARE_IMAGE = "share_image"

    }

    /**
     * Needs a WrapperActivity on top and non-null args; a missing platform reads as 0 and missing
     * text fields as empty strings. Completion answers success with code 1, an error answers
     * callFail with a platform-specific message from ErrorMapper, and a cancel answers code -1.
     */
    private fun shareUrl(json: JSONObject?, callback: JsCallback?) {
        if (getWrapperActivity() != null) {
            if (json != null) {
                val platform = json.optInt(KEY_PLATFORM)
                ShareProxy(platform)
                    .shareUrl(
                        json.optString(KEY_URL),
                        json.optString(KEY_TITLE),
                        json.optString(KEY_DESC),
                        json.optString(KEY_COVER_URL)
                    ) {
                        onComplete { _, _, _ ->
                            callback?.callSuccess("share url success", arrayMapOf("code" to 1))
                        }
                        onError { _, _, error ->
                            callback?.callFail(ErrorMapper.getShareErrorMessage(platform, error))
                        }
                        onCancel { _, _ ->
                            callback?.call(-1, "share url invoke success but user cancel")
                        }
                    }
            } else {
                callback?.callFail("share url fail case args is null")
            }
        } else {
            callback?.callFail("share url fail case top activity is null web")
        }
    }

    /**
     * Only an IxrotorWebActivity or a StationStudyReportActivity on top can host the picker; any
     * other top activity fails the call at once.
     */
    private fun showDialog(args: JSONObject?, callback: JsCallback) {
        val topActivity = getTopFragmentActivity()
        val activity = if (topActivity is IxrotorWebActivity || topActivity is StationStudyReportActivity) {
            topActivity
        } else {
            null
        }
        if (activity != null) {
            LogHelper.logInfo("$args", tag = "SharePlugin")
            // True only when type is exactly "url"; null args or a missing type give false.
            val isUrlShare = args?.optString(KEY_TYPE) ?: "" == KEY_URL
            val shareDialogFragment = ShareDialogFragment(isUrlShare)
            // On a pick, the page is first told the chosen platform, then the choice is routed by
            // type, and finally the dialog is dismissed.
            shareDialogFragment.onPlatformSelected = f@{ platform ->
                dispatchJxnJs(JsRequest.JxnJsShareResultRequest(platform, AppRoutes.platformName(platform)))
                val type = args?.optString(KEY_TYPE) ?: ""
                if (type == ACTION_SHARE_URL) {
                    // Writing the platform into args lets shareUrl and shareImage read it as they
                    // would a direct request; this changes the caller's JSON object.
                    args?.put(KEY_PLATFORM, platform)
                    shareUrl(args, callback)
                } else if (type == ACTION_SHARE_IMAGE) {
                    args?.put(KEY_PLATFORM, platform)
                    shareImage(args, callback)
                } else {
                    // For any other type the page receives only the platform and does the sharing
                    // itself.
                    callback.callSuccess("share dialog click $platform platform", arrayMapOf(KEY_PLATFORM to platform))
                }
                shareDialogFragment.dismissAllowingStateLoss()
            }
            shareDialogFragment.show(activity)
        } else {
            callback.callFail("share dialog show fail")
        }
    }

    /**
     * A missing or false enable only hides the icon. When enabled, the icon gets a click listener
     * only in IxrotorWebActivity; other WrapperActivity screens show the icon with a null
     * listener.
     */
    private fun updateShareable(json: JSONObject?, callback: JsCallback) {
        val activity = getWrapperActivity()
        if (activity != null) {
            val enable = json?.optBoolean(KEY_ENABLE) ?: false
            if (enable) {
                val listener = if (activity is IxrotorWebActivity) {
                    View.OnClickListener {
                        showWebShareDialog(activity)
                    }
                } else {
                    null
                }
                activity.setTitleRightIcon(R.drawable.ic_share, listener)
            }
            activity.switchTitleRightIconVisible(enable)
            callback.callSuccess("shareable update success")
        } else {
            callback.callFail("shareable update fail")
        }
    }

    /**
     * An unknown action matches no branch and leaves the callback uncalled.
     */
    override fun execute(action: String, json: JSONObject?, callback: JsCallback) {
        when (action) {
            ACTION_SHARE_URL -> shareUrl(json, callback)
            ACTION_ENABLE -> updateShareable(json, callback)
            ACTION_SHOW_DIALOG -> showDialog(json, callback)
            ACTION_SHARE_IMAGE -> shareImage(json, callback)
        }
    }

    private fun getWebActivity(): WrapperActivity<*, *>? {
        val top = getTopActivity()
        return if (top is IxrotorWebActivity) top else null
    }

    /**
     * Accepts any WrapperActivity, including IxrotorWebActivity, so shareUrl, shareImage and
     * updateShareable work on more screens than showDialog does.
     */
    private fun getWrapperActivity(): WrapperActivity<*, *>? {
        val top = getTopActivity()
        return if (top is WrapperActivity<*, *>) top else null
    }

    /**
     * Shares the current page URL with "platform=1" rewritten to the picked platform; for example,
     * ".../a?platform=1" becomes ".../a?platform=3" for platform 3. Feedback goes to the user
     * through toasts, not to a JsCallback.
     */
    private fun showWebShareDialog(activity: IxrotorWebActivity) {
        val shareDialogFragment = ShareDialogFragment()
        shareDialogFragment.onPlatformSelected = f@{ platform ->
            dispatchJxnJs(JsRequest.JsShareClickEntry())
            // Platform 2 asks the page for share content first; the actual share happens inside
            // the callback handed over in the share.getInfo request.
            if (platform == 2) {
                // the page supplies the share content before sharing
                val callback: NativeCallback = object : NativeCallback {
                    override fun onResponse(content: JSONObject?) {
                        // desc is taken from content.desc, then from content.describe, then falls
                        // back to the empty string; title falls back to the title bar text.
                        val desc = content?.optJSONObject("content")?.optString("desc", null)
                            ?: content?.optJSONObject("content")?.optString("describe", null)
                            ?: ""
                        val coverUrl = content?.optJSONObject("content")?.optString("cover_url") ?: ""
                        val title = content?.optJSONObject("content")?.optString("title", null) ?: activity.titleBarText
                        ShareProxy(2)
                            .shareUrl(activity.currentUrl.replace("platform=1", "platform=$platform"), title, desc, coverUrl) {
                                onComplete { _, _, _ ->
                                    dispatchJxnJs(JsRequest.JxnJsShareResultRequest(2, AppRoutes.platformName(2)))
                                    R.string.share_success.showToastFromResourceId()
                                }
                                onError { _, _, error ->
                                    if (error?.localizedMessage?.contains("install") == true || error is WechatClientNotExistException) {
                                        getFormattedString(R.string.share_fail_not_install, R.string.share_platform_wechat.getStringResource()).showToastMessageLong()
                                    } else {
                                        R.string.share_fail.showToastFromResourceId()
                                    }
                                }
                            }
                    }
                }
                dispatchJxnJs(JsRequest.JsShareGetInfo(KEY_URL, callback))
            } else {
                // Other platforms report the share result to the page before sharing, whereas
                // platform 2 reports it only on completion.
                dispatchJxnJs(JsRequest.JxnJsShareResultRequest(platform, AppRoutes.platformName(platform)))
                ShareProxy(platform)
                    .shareUrl(activity.currentUrl.replace("platform=1", "platform=$platform"), activity.titleBarText, "", "") {
                        onComplete { _, _, _ ->
                            R.string.share_success.showToastFromResourceId()
                        }
                        onError { _, _, error ->
                            if (error?.localizedMessage?.contains("install") == true) {
                                getFormattedString(R.string.share_fail_not_install, AppRoutes.platformName(platform)).showToastMessageLong()
                            } else {
                                R.string.share_fail.showToastFromResourceId()
                            }
                        }
                        onCancel { _, _ ->
                            R.string.share_cancel.showToastFromResourceId()
                            // Only platform 3 dismisses the dialog on cancel; no other outcome
                            // here dismisses it.
                            if (platform == 3) {
                                shareDialogFragment.dismissAllowingStateLoss()
                            }
                        }
                    }
            }
        }
        shareDialogFragment.show(activity)
    }

    /**
     * Requests reach only an IxrotorWebActivity or a StationStudyReportActivity; with any other
     * top activity they are dropped.
     */
    private fun dispatchJxnJs(jsRequest: JsRequest) {
        val activity = getTopActivity()
        if (activity is IxrotorWebActivity) {
            activity.requestJxnJs(jsRequest)
        } else if (activity is StationStudyReportActivity) {
            activity.requestJxnJs(jsRequest)
        }
    }

    /**
     * Uses the same preconditions and result mapping as shareUrl, except that the url field
     * carries either base64 image data or a path.
     */
    private fun shareImage(json: JSONObject?, callback: JsCallback) {
        if (getWrapperActivity() != null) {
            if (json != null) {
                val platform = json.optInt(KEY_PLATFORM)
                var path = json.optString(KEY_URL)
                var shouldShareFile = false
                // Base64 PNG data is written under the app files directory to shareImages/<current
                // millis>.png. Only a non-blank saved path switches to file sharing; if saving
                // returns null, the original string falls through to shareImage.
                if (Base64ImageUtils.isBase64Png(path)) {
                    // base64图片分享
                    val dir = "${PathUtils.getInternalAppFilesPath()}/shareImages"
                    FileUtils.createOrExistsDir(dir)
                    val saveImage = Base64ImageUtils.saveImage(path, "$dir/${TimeUtils.getNowMills()}.png")
                    if (saveImage != null) {
                        shouldShareFile = saveImage.isNotBlank()
                        path = saveImage
                    }
                }
                // Non-base64 input always takes the shareImage branch because shouldShareFile
                // stays false; the existence check applies to the saved file.
                if (shouldShareFile && FileUtils.isFileExists(path)) {
                    ShareProxy(json.optInt(KEY_PLATFORM))
                        .shareImageFile(path, FileUtils.getFileByPath(path), json.optString(KEY_DESC)) {
                            onComplete { _, _, _ ->
                                callback.callSuccess("share image success", arrayMapOf("code" to 1))
                            }
                            onError { _, _, error ->
                                callback.callFail(ErrorMapper.getShareErrorMessage(platform, error))
                            }
                            onCancel { _, _ ->
                                callback.call(-1, "share image invoke success but user cancel")
                            }
                        }
                } else {
                    ShareProxy(json.optInt(KEY_PLATFORM))
                        .shareImage(path, json.optString(KEY_DESC)) {
                            onComplete { _, _, _ ->
                                callback.callSuccess("share image success", arrayMapOf("code" to 1))
                            }
                            onError { _, _, error ->
                                callback.callFail(ErrorMapper.getShareErrorMessage(platform, error))
                            }
                            onCancel { _, _ ->
                                callback.call(-1, "share image invoke success but user cancel")
                            }
                        }
                }
            } else {
                callback.callFail("share image fail case args is null")
            }
        } else {
            callback.callFail("share url image case top activity is null web")
        }
    }

}
