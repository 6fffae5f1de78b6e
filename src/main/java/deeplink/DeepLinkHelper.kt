package deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.home.HomeActivity
import app.route.RouterExt

/**
 * 深链接处理工具类
 * 负责处理应用外部链接的解析、路由与外部 URL 打开
 */
object DeepLinkHelper {
    const val TAG = "DeepLinkHelper"

    const val HOST = "app-host.example"
    const val HTTP_SCHEME = "http"
    const val TAOLIX_SCHEME = "taolix"
    const val INNER_URL_PARAM = "inner_url"
    const val APP_PATH = "/app"

    /**
     * 分发深链接（统一入口）
     *
     * 根据 Intent 的 Uri scheme 自动判断走 HTTP 还是 IxrotorX 分支
     *
     * @param activity 来源 Activity
     * @param intent 包含 Uri 数据的 Intent
     */
    fun dispatch(activity: Activity, intent: Intent?) {
        val uri = intent?.data ?: return
        val scheme = uri.scheme.orEmpty()

        // Prefix match, so "https" also takes this branch; any other scheme is ignored.
        if (scheme.startsWith(HTTP_SCHEME)) {
            handleHttpDeepLink(activity, uri)
        } else if (scheme.startsWith(TAOLIX_SCHEME)) {
            handleTaoLixDeepLink(uri)
        }
    }

    /**
     * 处理 HTTP(S) 类型的深链接
     *
     * 包含：
     * - HTTP scheme 转换为 taolix 并启动 HomeActivity
     *
     * @param activity 来源 Activity
     * @param uri 深链接 Uri
     */
    fun handleHttpDeepLink(activity: Activity, uri: Uri) {
        LogUtils.i("${TAG} handleHttpDeepLink uri:${uri}")
        val host = uri.host.orEmpty()
        // Only hosts starting with HOST are rewritten; other http links are left untouched.
        if (host.startsWith(HOST)) {
            // 该链接是内部链接时，转换为 taolix scheme 打开 HomeActivity
            val newUriBuilder = uri.buildUpon()
            // Only the scheme changes. Host, path and query, including inner_url, carry over, so
            // HomeActivity receives a taolix link that handleTaoLixDeepLink can route.
            newUriBuilder.scheme(TAOLIX_SCHEME)
            val newUri = newUriBuilder.build()
            val homeUri = Intent(activity, HomeActivity::class.java)
            // NEW_TASK lets HomeActivity start as its own task entry, since the source activity is
            // finished just before.
            homeUri.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            homeUri.data = newUri
            // The source activity is finished before launching home, so back navigation does not
            // return to the link handler.
            activity.finish()
            activity.startActivity(homeUri)
        }
    }

    /**
     * 处理 taolix 类型的深链接
     *
     * 包含：
     * - taolix scheme 深链接路由处理
     *
     * @param uri 深链接 Uri
     */
    fun handleTaoLixDeepLink(uri: Uri) {
        LogUtils.i("${TAG} handleTaoLixDeepLink uri:${uri}")
        val host = uri.host.orEmpty()
        // 仅处理指定 host 的链接
        if (host.startsWith(HOST)) {
            val innerUrl = uri.getQueryParameter(INNER_URL_PARAM)
            if (!innerUrl.isNullOrEmpty()) {
                val innerUrl2 = innerUrl.decodeBase64IfEncoded()
                LogUtils.i("${TAG} handleTaoLixDeepLink innerUrl:$innerUrl2")
                // The path may arrive Base64-encoded and is decoded first. Only routes under
                // APP_PATH are navigated; anything else is dropped silently.
                if (!innerUrl2.isNullOrEmpty() && innerUrl2.startsWith("$APP_PATH")) {
                    RouterExt.buildPostcardFromPath(innerUrl2).navigation()
                }
            }
        }
    }

    /**
     * 打开外部 URL（交给系统浏览器或其他应用处理）
     *
     * 当无法在应用内处理该 URL 时，交给外部处理
     *
     * @param activity 来源 Activity
     * @param url 外部 URL 字符串
     */
    fun openExternalUrl(activity: Activity, url: String) {
        val uri = url.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without a resolvable handler startActivity would throw, so the URL is ignored instead.
        if (intent.resolveActivity(activity.applicationContext.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
