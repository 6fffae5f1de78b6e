/*
 * Turns native page requests that come from FlutterBoost into app navigation. The page name picks
 * a branch, and the route arguments supply the target path or web URL. Unknown page names are only
 * logged, so nothing opens for them.
 */
package com.cyvarix.taoliapp.hybrid

import android.app.Activity
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.feat.router.nav
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.hybrid.boost.PushNativeRouterDelegate

class PushNativeRouter : PushNativeRouterDelegate {

    companion object {
        private const val NATIVE_ROUTER = "router"
        private const val NATIVE_LANGUAGE = "setLanguage"
        private const val NATIVE_WEB_URL = "openWebView"
        private const val NATIVE_LOGIN = "login"
    }

    override fun pushNativeRoute(topActivity: Activity, options: FlutterBoostRouteOptions) {
        val arguments = options.arguments()
        when (options.pageName()) {
            NATIVE_ROUTER -> {
                // A missing "uri" argument is rendered by the template as the text "null", and
                // that text is what gets navigated to.
                val path = "${arguments["uri"]}"
                "router -> $path".logd("PushNativeRouter")
                path.nav()
            }

            // Unlike the other branches, this one forwards the request code from the route options
            // together with the top activity.
            NATIVE_LOGIN -> {
                "/app/user/login"
                    .mark()
                    .navigation(topActivity, options.requestCode())
            }

            NATIVE_LANGUAGE -> {

                Router.Settings
                    .Locale
                    .nav("other")
            }

            NATIVE_WEB_URL -> {
                Router.Web.nav(
                    url = "${arguments["url"]}",
                    context = topActivity
                )
            }

            else -> {
                "unknown pageName=${options.pageName()}".logd("PushNativeRouter")
            }
        }
    }
}
