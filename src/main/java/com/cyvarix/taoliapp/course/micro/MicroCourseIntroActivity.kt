/*
 * Shows a micro course's intro page in a web view and shares it. The page URL joins the configured
 * course-detail base, courseId, the current language and a platform number. Tapping the title
 * bar's right button asks the page for share info, then shares a link through ShareProxy and
 * toasts the result.
 */
package com.cyvarix.taoliapp.course.micro

import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.web.WebActivity
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.common.util.resToastShort
import com.cyvarix.taoliapp.fx.common.util.toastShort
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import com.cyvarix.taoliapp.manager.I18nManager
import com.cyvarix.taoliapp.platform.share.IShare
import com.cyvarix.taoliapp.platform.share.ShareProxy

import cn.sharesdk.wechat.utils.WechatClientNotExistException

import org.json.JSONObject

class MicroCourseIntroActivity : WebActivity() {
    @JvmField
    var courseId = ""

    /**
     * The loaded page uses platform 1, while the link shared from onResponse uses platform 2, so
     * the two URLs differ only in that last value.
     */
    override fun injectUrl(): String = generateUrl(1)

    /**
     * courseId is appended directly after the base, so id 42 with language en and platform 2 gives
     * base + "42&language=en&platform=2".
     */
    private fun generateUrl(platform: Int) =
        IxrotorConfig.courseDetailUrl + courseId + "&language=${I18nManager.getLanguage()}&platform=${platform}"

    override fun onRightClick(titleBar: TitleBar?) {
        binding.ixrotorWebLayout.requestJs(JsRequest.JsShareClickEntry())
        binding.ixrotorWebLayout.requestJs(
            JsRequest.JsShareGetInfo(
                "micro-intro",
                object : NativeCallback {
                    override fun onResponse(resp: JSONObject?) {
                        (ShareProxy(2) as IShare).apply {
                            val url = generateUrl(2)
                            val title = resp?.optJSONObject("content")?.optString("title") ?: ""
                            val description = resp?.optJSONObject("content")?.optString("describe") ?: ""
                            shareUrl(url, title, description) {
                                onSuccess { platform, _, _ ->
                                    R.string.share_success.resToastShort()
                                }
                                // A message containing "install" or a
                                // WechatClientNotExistException gets the not-installed toast
                                // naming WeChat; any other failure gets the generic failure toast.
                                onFailed { platform, _, t ->
                                    if (t?.localizedMessage?.contains("install") == true ||
                                        t is WechatClientNotExistException
                                    ) {
                                        resStr(
                                            R.string.share_fail_not_install,
                                            getResStr(R.string.share_platform_wechat)
                                        ).toastShort()
                                    } else R.string.share_fail.resToastShort()
                                }
                            }
                        }
                    }
                })
        )
    }

}
