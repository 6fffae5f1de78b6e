/*
 * Kotlin extensions around ARouter that turn route strings and URIs into Postcards, read arguments
 * back from them, and launch navigation. Strings pass through normalizeUri and
 * buildPostcardFromPath and get a _FROM extra. They are then navigated inside MainThreadUtils.post
 * blocks, so the public navigate calls return before the route opens. Readers such as
 * getStringOrNull and getIntOrNull look in the Postcard's extras first and fall back to the URI
 * query. The RouterExt object offers a subset of these under @JvmStatic names for callers that
 * cannot use extension syntax.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncodeUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.appendQuery
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.fx.common.util.toMap
import app.common.BuildTypeManager
import java.io.Serializable

/**
 * Casts whatever navigation() yields; a route that produces anything other than a DialogFragment
 * throws ClassCastException.
 */
fun com.alibaba.android.arouter.facade.Postcard.toDialogFragment(): DialogFragment {
    return navigation() as DialogFragment
}

fun com.alibaba.android.arouter.facade.Postcard.toFragment(): Fragment {
    return navigation() as Fragment
}

/**
 * The result is nullable, so callers must handle the case where no service is found for the class.
 */
fun <T> Class<T>.getService(): T? {
    return ARouter.getInstance().navigation(this)
}

/**
 * The cast is unchecked: T is whatever the route at this path produces.
 */
inline fun <reified T : Any> String.getObjectByPath(): T {
    return ARouter.getInstance().build(this).navigation() as T
}

/**
 * Picks the typed setter by runtime type in this order, so a boxed Int or a String reaches its own
 * setter before the Serializable branch. Any other type throws IllegalArgumentException unless the
 * build is a runtime release, where it is only logged and not added.
 */
fun com.alibaba.android.arouter.facade.Postcard.withAny(key: String, any: Any) {
    when (any) {
        is Byte -> withByte(key, any)
        is Char -> withChar(key, any)
        is Boolean -> withBoolean(key, any)
        is Int -> withInt(key, any)
        is Long -> withLong(key, any)
        is Float -> withFloat(key, any)
        is Double -> withDouble(key, any)
        is String -> withString(key, any)
        is Serializable -> withSerializable(key, any)
        is Parcelable -> withParcelable(key, any)
        else -> require(BuildTypeManager.isRuntimeRelease()) { "not support type" }.also {
            LogHelper.logDebug(
                "not support type of $any"
            )
        }
    }
}

fun com.alibaba.android.arouter.facade.Postcard.withStringRes(
    key: String,
    @StringRes resId: Int
): com.alibaba.android.arouter.facade.Postcard {
    // Resolves the text now, so the extra carries the string and not the resource id.
    return withString(key, resId.getStringResource())
}

/**
 * 规范化路由字符串
 */
fun String.normalizeUri(): String {
    // Decodes first so that input which is already percent-encoded is not encoded twice by the
    // branches below.
    var normalized = EncodeUtils.urlDecode(this)
    val prefix = "exampleapp://"
    // An input already using the app scheme is only re-encoded, keeping its URI delimiters.
    normalized = if (normalized.startsWith(prefix)) {
        Uri.encode(normalized, ":/?&=#@+,;")
    } else if (normalized.startsWith("/") && normalized.contains("://")) {
        Uri.encode(prefix + "www.exampleapp.example" + normalized, ":/?&=#@+,;")
    } else if (normalized.contains(":") || normalized.contains(" ")) {
        Uri.encode(prefix + "www.exampleapp.example" + normalized, ":/?&=#@+,;")
    } else {
        // A plain path such as "/detail" comes back decoded but otherwise unchanged.
        normalized
    }
    return normalized
}

/**
 * 获取整形参数
 */
fun com.alibaba.android.arouter.facade.Postcard.getIntOrNull(key: String): Int? {
    return when {
        // A key present in extras wins over the URI query; a query value that is not a number
        // gives null.
        extras.containsKey(key) -> extras.getInt(key)
        else -> uri?.getQueryParameter(key)?.toIntOrNull()
    }
}

fun com.alibaba.android.arouter.facade.Postcard.getIntOrDefault(key: String, default: Int): Int {
    return getIntOrNull(key) ?: default
}

/**
 * 获取前导路径
 */
fun com.alibaba.android.arouter.facade.Postcard?.getRoutePath(): String {
    // Prefers the URI path when it is non-blank, then the Postcard path; a null receiver or
    // neither gives "".
    this?.uri?.path?.ifBlank { null }?.let {
        return it
    }
    this?.path?.let {
        return it
    }
    return ""
}

/**
 * 获取字符串参数
 */
fun com.alibaba.android.arouter.facade.Postcard.getStringOrNull(key: String): String? {
    var value = when {
        extras.containsKey(key) -> extras.getString(key)
        else -> null
    }
    // A blank or missing extra falls back to the URI query, so a blank extra can come back as
    // null.
    if (value.isNullOrBlank()) {
        value = uri?.getQueryParameter(key)
    }

    return value
}

/**
 * 获取字符串参数兜底默认值""
 */
fun com.alibaba.android.arouter.facade.Postcard.getStringOrEmpty(key: String): String {
    return getStringOrNull(key) ?: ""
}

fun com.alibaba.android.arouter.facade.Postcard.getFullUrl(): String {
    // With no URI, a URL is rebuilt from the path with the extras appended as query parameters.
    return uri?.toString() ?: path.appendQuery(extras?.toMap())
}

/**
 * activity 的依赖注入
 */
fun Activity.injectActivity() {
    ARouter.getInstance().inject(this)
}

fun Fragment.injectFragment() {
    ARouter.getInstance().inject(this)
}

/**
 * 通过uri构造postcard
 */
fun Uri.buildPostcard(): com.alibaba.android.arouter.facade.Postcard {
    return ARouter.getInstance().build(this)
}

fun String.buildPostcardFromPath(): com.alibaba.android.arouter.facade.Postcard {
    val uriStr = this.normalizeUri()
    // Only a bare path with no query characters is built by path; anything else, including scheme
    // URLs from normalizeUri, is parsed as a Uri so that its query reaches the Postcard.
    return if (uriStr.startsWith("/") && !uriStr.contains("?") && !uriStr.contains("&")) {
        ARouter.getInstance().build(uriStr)
    } else {
        ARouter.getInstance().build(Uri.parse(uriStr))
    }
}

/**
 * The default context is read at call time, but navigation runs later, inside the main-thread
 * post.
 */
fun Uri.navigateToUri(context: Context? = ActivityUtils.getTopActivity()) {
    MainThreadUtils.post{
        doNavigateUri(this, context)
    }
}

fun com.alibaba.android.arouter.facade.Postcard.navigateAsync() {
    MainThreadUtils.post {
        doNavigatePostcard(this)
    }
}

/**
 * The activity must be non-null for the result to come back to it with requestCode.
 */
fun String.navigateForResult(
    activity: Activity? = ActivityUtils.getTopActivity(),
    from: String = "",
    requestCode: Int,
) {
    MainThreadUtils.post {
        doNavigateForResult(
            targetUri = this,
            fromPage = from,
            activity = activity,
            requestCode = requestCode
        )
    }
}

/**
 * Opens the route or URI that this string names; [from] tells the target where the user came from.
 */
fun String.navigate(context: Context? = ActivityUtils.getTopActivity(), from: String = "") = navigateWithFrom(context, from)

fun String.navigateWithFrom(
    context: Context? = ActivityUtils.getTopActivity(),
    from: String = "",
) {
    MainThreadUtils.post {
        doNavigate(this, from, context)
    }
}

/**
 * Every string route is tagged with _FROM, which is empty when no source page is given.
 */
private fun doNavigate(
    targetUri: String,
    fromPage: String,
    context: Context?
) {
    targetUri.buildPostcardFromPath()
        .withString("_FROM", fromPage)
        .navigation(context)
}

private fun doNavigateForResult(
    targetUri: String,
    fromPage: String,
    activity: Activity?,
    requestCode: Int
) {
    targetUri.buildPostcardFromPath()
        .withString("_FROM", fromPage)
        .navigation(activity, requestCode)
}

private fun doNavigateUri(
    uri: Uri,
    context: Context?
) {
    // Unlike string routes, URIs skip normalizeUri and get no _FROM extra.
    ARouter.getInstance().build(uri).navigation(context)
}

private fun doNavigatePostcard(
    postcard: com.alibaba.android.arouter.facade.Postcard
) {
    // Uses the top activity current when the posted block runs, not when navigateAsync was called.
    postcard.navigation(ActivityUtils.getTopActivity())
}

/**
 * The route helpers by name, for the callers that reach them through the class.
 */
object RouterExt {
    @JvmStatic
    fun injectActivity(activity: Activity) = activity.injectActivity()

    @JvmStatic
    fun injectFragment(fragment: Fragment) = fragment.injectFragment()

    @JvmStatic
    fun inject(target: Any) = ARouter.getInstance().inject(target)

    /**
     * Builds directly from the path, without the normalization that buildPostcardFromPath applies.
     */
    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun buildPostcardFromPath(path: String): Postcard = path.buildPostcardFromPath()

    @JvmStatic
    fun toFragment(postcard: Postcard): Fragment = postcard.toFragment()

    @JvmStatic
    fun getStringOrNull(postcard: Postcard, key: String): String? = postcard.getStringOrNull(key)

    @JvmStatic
    fun getFullUrl(postcard: Postcard): String = postcard.getFullUrl()

    /**
     * Uses the top activity and an empty from page.
     */
    @JvmStatic
    fun navigate(uriStr: String) = uriStr.navigate()

    @JvmStatic
    fun navigateToUri(uri: Uri) = uri.navigateToUri()
}
