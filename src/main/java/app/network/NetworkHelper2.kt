/*
 * Looks up a network provider by route and returns its status code for the data, or 0 when none
 * resolves.
 */
package app.network

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.RouteNetworkProvider
import java.io.IOException

@Throws(IOException::class)
fun intercept(data: String): Int {
    return (ARouter.getInstance()
        .build("/featdomain/exporter/network-interceptor")
        .navigation() as? RouteNetworkProvider)?.fetchStatusCode(data) ?: 0
}
