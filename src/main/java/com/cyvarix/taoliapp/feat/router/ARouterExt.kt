/*
 * Extension helpers over ARouter that normalise route strings, build Postcards, and navigate to or
 * fetch routed objects. String routes pass through fixRoutePathOrUri before mark builds a
 * Postcard, and the nav variants navigate from the current top activity by default. uriStr turns a
 * Postcard back into a string route.
 */
package com.cyvarix.taoliapp.feat.router

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.cyvarix.taoliapp.fx.common.util.appendQuery
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.common.util.resStr

// App-scheme URIs and paths holding "://", ":" or " " are returned as an encoded app-scheme URI
fun String.fixRoutePathOrUri(): String {
    var path = EncodeUtils.urlDecode(this)

    if (path.startsWith("taolizhongwen://")) {
        path = EncodeUtils.urlEncode(path)
    } else if (path.startsWith("/") && path.contains("://") || path.contains(":") || path.contains(
            " "
        )
    ) {
        // Because && binds tighter than ||, this branch is taken when the path starts with "/" and
        // has "://", or has ":" or " " anywhere. For example, "/app/a b" gets the app-scheme
        // prefix and is encoded, while "/app/home" comes back unchanged.
        path = EncodeUtils.urlEncode("taolizhongwen://www.app.example$path")
    }

    return path
}

fun String.mark(): Postcard {
    val pathOrUri = fixRoutePathOrUri()

    // Only a plain path with no query characters goes through build(path). Anything else,
    // including the encoded app-scheme URIs, is parsed as a Uri.
    return if (pathOrUri.startsWith("/") && !pathOrUri.contains("?") && !pathOrUri.contains("&")) {
        ARouter.getInstance().build(pathOrUri)
    } else {
        ARouter.getInstance().build(pathOrUri.toUri())
    }
}

fun Uri.mark(): Postcard {
    return ARouter.getInstance().build(this)
}

/**
 * The default is evaluated at call time, so it is whichever activity is on top then, and it may be
 * null.
 */
fun String.nav(context: Context? = ActivityUtils.getTopActivity()) {
    mark().navigation(context)
}

fun Uri.nav(context: Context? = ActivityUtils.getTopActivity()) {
    mark().navigation(context)
}

fun Activity.injectByRouter() = ARouter.getInstance().inject(this)

fun Fragment.injectByRouter() = ARouter.getInstance().inject(this)

fun Postcard.withString(key: String, @StringRes strResId: Int): Postcard {
    return withString(key, strResId.resStr)
}

fun Postcard.nav() {
    navigation(ActivityUtils.getTopActivity())
}

fun Postcard.navFragment(): Fragment {
    // The cast throws if the routed object is null or is not a Fragment.
    return navigation() as Fragment
}

fun Postcard.navDialogFragment(): DialogFragment {
    return navigation() as DialogFragment
}

val Postcard.uriStr: String
    get() {
        val uri = uri
        // Without a uri, the route is rebuilt from its path, with the extras appended as query
        // parameters.
        return if (uri == null) {
            val path = path
            return path.appendQuery(extras?.toMap())
        } else {
            uri.toString()
        }
    }

/**
 * Throws if the object the path resolves to is not a T.
 */
inline fun <reified T> String.obtain(): T {
    return ARouter.getInstance().build(this).navigation() as T
}

/**
 * Looks up a routed service by its class rather than by a path.
 */
fun <T> Class<T>.obtain(): T {
    return ARouter.getInstance().navigation(this)
}
