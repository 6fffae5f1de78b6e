/*
 * Runs before every ARouter navigation, first rewriting the request and then deciding whether the
 * router should go on with it. Query keys on the uri and keys in the extras are mapped through
 * RouterKeyAliasMapper, and the aliased entries are added next to the originals. The home and
 * browser routes are then handled here, and the method returns false so the router goes no
 * further. Home routes close every activity above HomeActivity and post an EventBus event that
 * carries tab and report parameters, built either from the uri query or from the extras. Every
 * other route returns true and continues with the rewritten postcard.
 */
package com.cyvarix.taoliapp.router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.route.AppRoutes
import app.route.RouterKeyAliasMapper
import app.route.withAny
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.ThirdPartUtils
import com.cyvarix.taoliapp.fx.common.util.decodeBase64Value
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils.runOrDefault
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.home.buildReportParams
import com.cyvarix.taoliapp.home.main.entrance.HomeEventTracker
import bridge.LogTags
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/service/pretreatment")
class RouterPretreatmentService : PretreatmentService {

    override fun init(context: Context?) {
        LogHelper.logDebug("Router#PretreatmentService#init", isEnableLog = LogTags.isEnabled())
    }

    override fun onPretreatment(context: Context?, postcard: Postcard?): Boolean {
        // With no postcard there is nothing to rewrite, so the navigation is left to go on.
        if (postcard == null) return true

        LogHelper.logDebug("Router#PretreatmentService#onPretreatment: $postcard", isEnableLog = LogTags.isEnabled())

        val keys = postcard.uri?.queryParameterNames
        var queryString = StringBuilder()
        if (!keys.isNullOrEmpty()) {
            val aliases: Map<String, Any?> = RouterKeyAliasMapper.aliasesOf(keys)
            if (aliases.isNotEmpty()) {
                for ((rawKey, key) in aliases) {
                    queryString.let {
                        val value = postcard.uri?.getQueryParameter(rawKey)
                        if (value != null) {
                            it.append("&").append(key).append("=").append(Uri.encode(value))
                        }
                    }
                }
                // The uri is rebuilt only when at least one aliased key had a value.
                if (queryString.isNotEmpty()) {
                    var url = "${postcard.uri}$queryString"
                    postcard.setUri(Uri.parse(url))
                }
            }
        }

        val rawExtras = postcard.extras?.toMap() ?: emptyMap()
        postcard.extras?.toMap()?.takeIf { it.isNotEmpty() }?.let {
            // Null values are dropped before aliasing. Each non-null aliased entry is then written
            // back into the postcard's extras next to the raw keys.
            val aliasedExtras = RouterKeyAliasMapper.toAliasedMap(rawExtras.nonNullValues())
            if (aliasedExtras.isNotEmpty()) {
                for ((key, value) in aliasedExtras) {
                    if (value != null) {
                        postcard.withAny(key, value)
                    }
                }
            }
        }

        // This runs after aliasing, so the home and browser handlers see the aliased keys too. A
        // uri whose path starts with /app/home has its query parsed by openHomeContent. The uri is
        // non-null here because its path matched.
        if (postcard.uri?.path?.startsWith("/app/home") == true) {
            openHomeContent(postcard.uri!!)
            return false
        }

        // A navigation that matches the home path but has no matching uri path is driven by the
        // extras instead of the query.
        if (postcard.path?.startsWith("/app/home") == true) {
            openHomeWithExtras(postcard.extras?.toMap()?.toMutableMap() ?: mutableMapOf())
            return false
        }

        // The url query value is Base64-decoded before it is opened. The navigation stops even
        // when no url parameter is present.
        if (TextUtils.equals(postcard.path, "/browser")) {
            postcard.uri?.getQueryParameter("url")?.let {
                ThirdPartUtils.openUrl(it.decodeBase64Value())
            }
            return false
        }

        return true
    }

    /**
     * A tab_index that is missing or not a number parses to the Int.MIN_VALUE sentinel and becomes
     * tab 0. For example, "tab_index=2" gives 2 and "tab_index=abc" gives 0. The report parameters
     * use that tab's name and an empty from.
     */
    private fun openHomeByTabIndex(uri: Uri) {
        val index = StringParser.parseIntOrDefault(uri.getQueryParameter("tab_index"), Int.MIN_VALUE)
        val tabIndex = if (index == Int.MIN_VALUE) 0 else index
        val extras = HashMap<String, Any?>(buildReportParams(tabIndex, AppRoutes.Home.MainTab.nameOf(tabIndex), from = ""))
        openHomeWithExtras(extras)
    }

    private fun openHomeWithExtras(extras: MutableMap<String, Any?>) {
        // Whenever a tab name is present, the entry "/app/main" is set to 0 before the event is
        // posted.
        if (extras.containsKey("tab_name")) {
            extras.put("/app/main", 0)
        }
        // Passing false finishes the activities above HomeActivity but keeps HomeActivity itself.
        // Only after that is the event posted with the non-null entries.
        ActivityUtils.finishToActivity(HomeActivity::class.java, false)
        EventBus.getDefault().post(EventCenter.SWITCH_MAIN_TAB_MENU_EXTRAS_PARAM(extras.nonNullValues()))
    }

    // Course parameters are only taken from the uri on the ai_course or region tabs.
    private fun courseBooleanParam(
        uri: Uri,
        tabName: String,
        topTabName: String,
        key: String,
        default: Boolean = false
    ): Boolean {
        // The uri value is used only when the tab gate passes, and an unparsable value falls back
        // to the default. For example, tab_name=ai_course with is_last_lesson=true gives true,
        // while tab_name=roadmap gives false whatever the query says.
        return runOrDefault(default) {
            var value = default
            if (tabName == "ai_course" || topTabName == "ai_course" || topTabName == "region") {
                val param = uri.getQueryParameter(key)
                if (param != null) {
                    value = StringParser.parseBooleanOrDefault(param, value)
                }
            }
            value
        }
    }

    private fun courseIntParam(
        uri: Uri,
        tabName: String,
        topTabName: String,
        key: String,
        default: Int = 0
    ): Int {
        // The gate is the same as for the boolean parameter. For example, unit_index=3 on the
        // ai_course tab gives 3, and unit_index=x gives the default 0.
        return runOrDefault(default) {
            var value = default
            if (tabName == "ai_course" || topTabName == "ai_course" || topTabName == "region") {
                val param = uri.getQueryParameter(key)
                if (param != null) {
                    value = StringParser.parseIntOrDefault(param, value)
                }
            }
            value
        }
    }

    private fun courseStringParam(
        uri: Uri,
        tabName: String,
        topTabName: String,
        key: String,
        default: String = ""
    ): String {
        // Under the gate the raw string is taken as it is, so an empty query value replaces the
        // default.
        return runOrDefault(default) {
            var value = default
            if (tabName == "ai_course" || topTabName == "ai_course" || topTabName == "region") {
                val param = uri.getQueryParameter(key)
                if (param != null) {
                    value = param
                }
            }
            value
        }
    }

    // Roadmap parameters are only taken from the uri on the roadmap top tab.
    private fun roadmapStringParam(uri: Uri, topTabName: String, key: String, default: String = ""): String {
        // A tab_name of roadmap with no top_tab_name still qualifies, because openHomeContent
        // copies the tab name into topTabName.
        return runOrDefault(default) {
            var value = default
            if (topTabName == "roadmap") {
                val param = uri.getQueryParameter(key)
                if (param != null) {
                    value = param
                }
            }
            value
        }
    }

    private fun openHomeContent(uri: Uri) {
        // -999 and "xxx" mark a missing tab index and tab name
        var index = StringParser.parseIntOrDefault(uri.getQueryParameter("tab_index"), -999)
        var tabName = uri.getQueryParameter("tab_name") ?: "xxx"
        // When only one of index and name is given, the other is derived from it. When neither is
        // given, the home defaults to the entrance tab at index 0. When both are given, both are
        // kept even if they disagree.
        if (index != -999 && tabName == "xxx") {
            tabName = AppRoutes.Home.MainTab.nameOf(index)
        }
        if (index == -999 && tabName != "xxx") {
            index = AppRoutes.Home.MainTab.indexOf(tabName)
        }
        if (index == -999 && tabName == "xxx") {
            tabName = "entrance"
            index = 0
        }
        var topTabName = uri.getQueryParameter("top_tab_name") ?: ""
        // For example, "?tab_name=roadmap" gives index indexOf("roadmap") and topTabName
        // "roadmap", which opens the gate for the station and prize parameters.
        if (topTabName.isEmpty() && (tabName == "roadmap" || tabName == "ai_course")) {
            topTabName = tabName
        }
        val from = uri.getQueryParameter("from") ?: ""
        // The arguments are passed by position, so their order has to match buildReportParams.
        postHomeContent(
            buildReportParams(
                index,
                tabName,
                topTabName,
                from,
                roadmapStringParam(uri, topTabName, "station_id"),
                roadmapStringParam(uri, topTabName, "prize_id"),
                courseStringParam(uri, tabName, topTabName, "course_id"),
                courseStringParam(uri, tabName, topTabName, "unit_id"),
                courseIntParam(uri, tabName, topTabName, "unit_index"),
                courseStringParam(uri, tabName, topTabName, "lesson_id"),
                courseIntParam(uri, tabName, topTabName, "lesson_index"),
                courseBooleanParam(uri, tabName, topTabName, "is_last_lesson"),
                courseStringParam(uri, tabName, topTabName, "report_id")
            )
        )
    }

    private fun postHomeContent(extras: Map<String, Any>) {
        // The router flag is set first, before any activity is finished or the content event is
        // posted.
        HomeEventTracker.isFromRouter = true
        ActivityUtils.finishToActivity(HomeActivity::class.java, false)
        EventBus.getDefault().post(EventCenter.HOME_UPDATE_CONTENT_TO_MAIN(extras))
    }
}

/** The entries with a value (the extras events and the alias mapper take no null values). */
private fun Map<String, Any?>.nonNullValues(): Map<String, Any> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
