/*
 * Shares a URL through the routed platform provider, with title, description and cover defaulting
 * to empty strings. With no provider, the call is dropped and neither callback runs.
 */
package app.device

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.PlatformProvider

object PlatformExporter {

    fun getProvider(): PlatformProvider? {
        return ARouter.getInstance().build("/app/exporter/platform").navigation() as? PlatformProvider
    }

    fun shareToPlatform(
        shareType: Int, url: String, urlTitle: String = "", description: String = "", coverUrl: String = "",
        successBlock: () -> Unit, failBlock: () -> Unit) {
        getProvider()?.shareUrl(shareType, url, urlTitle, description, coverUrl, successBlock, failBlock)
    }
}
