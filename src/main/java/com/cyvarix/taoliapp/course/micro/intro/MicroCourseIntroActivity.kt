/*
 * Shows a micro course intro as a web page, and shares it from the title bar's right button. The
 * page URL is built from a configured base URL, the course id set by the router, the current
 * language code and a platform number. Platform 1 is used for the page shown and platform 2 for
 * the shared link. A right click first notifies the page and then asks it for share info. The JSON
 * reply supplies the title, description and cover image, and the share result is either reported
 * back to the page or shown as an error toast.
 */
package com.cyvarix.taoliapp.course.micro.intro

import app.device.I18nExporter
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import app.prefs.IxrotorConfig
import app.route.AppRoutes
import app.share.ShareProxy
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import org.json.JSONObject

@Route(path = "/app/course/micro/intro")
class MicroCourseIntroActivity : IxrotorWebActivity() {

    /**
     * Filled from the "id" extra by the generated injector. If that extra is absent it stays "",
     * and the built URL then has nothing between the base URL and "&language=".
     */
    @Autowired(name = "id")
    @JvmField
    var courseId: String = ""

    /**
     * The course id is appended right after the base URL with no separator of its own, so the base
     * URL must end where the id belongs. For example, id "42", language "en" and platform 1 give
     * base + "42&language=en&platform=1".
     */
    private fun buildUrl(platform: Int): String {
        val baseUrl = IxrotorConfig.courseDetailUrl
        val languageCode = I18nExporter.getLanguageOr()
        return "${baseUrl}${courseId}&language=${languageCode}&platform=$platform"
    }

    /**
     * The page loaded here uses platform 1, while the link handed to the share SDK uses platform
     * 2.
     */
    override fun injectUrl() = buildUrl(1)

    /**
     * 右上角点击
     */
    override fun onRightClick(titleBar: TitleBar?) {
        // The entry notice is sent to the page before the share info is requested.
        requestJxnJs(JsRequest.JsShareClickEntry())
        // The callback runs when the page answers the "micro-intro" request. The result may be
        // null, and every field below is read null-safely.
        binding.ixrotorWebLayout.requestJs(JsRequest.JsShareGetInfo("micro-intro", object : NativeCallback {
            override fun onResponse(result: JSONObject?) {
                // 构建分享内容
                val content = result?.optJSONObject("content")
                val title = content?.optString("title") ?: ""
                // If the content object is missing, every field falls back to "" so the share
                // still proceeds. optString returns "" for a missing key, not null, so an empty
                // "desc" is treated as missing and "describe" is read instead.
                val desc = content?.optString("desc")?.takeIf { it.isNotEmpty() } ?: content?.optString("describe") ?: ""
                // A missing "cover_url" gives "", so the share is still attempted without an
                // image.
                val imageUrl = content?.optString("cover_url") ?: ""

                // 构建分享actor
                val proxy = ShareProxy(2)
                // The trailing block only registers callbacks. The share link is rebuilt with
                // platform 2, not the URL currently loaded.
                proxy.shareUrl(
                    buildUrl(2), title, desc, imageUrl
                ) {
                    // 设置分享完成回调
                    onComplete { platform, action, data ->
                        // 发送分享结果给web
                        val name = AppRoutes.platformName(2)
                        // Reports platform 2 and its route name to the page. The callback's own
                        // platform, action and data arguments are not read.
                        requestJxnJs(JsRequest.JxnJsShareResultRequest(2, name))

                        // Toast消息
                        R.string.share_success.showToastFromResourceId()
                    }

                    // 设置分享失败回调
                    onError { platform, action, throwable ->
                        val message = throwable?.localizedMessage
                        // A "not installed" case is detected in either of two ways: an error
                        // message containing "install", or the WeChat-specific exception type.
                        // Both show the long toast naming WeChat. Every other error shows the
                        // generic share failure toast.
                        if ((message != null && message.contains("install")) || // 尚未安装微信
                            throwable is WechatClientNotExistException) {
                            getFormattedString(
                                R.string.share_fail_not_install,
                                R.string.share_platform_wechat.getStringResource()
                            ).showToastMessageLong()
                        } else {
                            R.string.share_fail.showToastFromResourceId()
                        }
                    }
                }
            }
        }))
    }
}
