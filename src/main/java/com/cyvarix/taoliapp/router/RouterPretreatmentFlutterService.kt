/*
 * Catches ARouter postcards aimed at Flutter pages and opens them through FlutterPageHelper
 * instead, returning true when the postcard is consumed. Paths starting with /app/flutter-router
 * take the page key from a "path" query and forward every query parameter. Other /app/flutter
 * paths use the last path segment as the page and the extras as arguments. Before pushing,
 * intercept may redirect a micro-course postcard to a native intro route, and false is then
 * returned so routing goes on.
 */
package com.cyvarix.taoliapp.router

import android.net.Uri
import android.util.ArrayMap
import com.alibaba.android.arouter.facade.Postcard
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.hybrid.boost.FlutterPageHelper

object RouterPretreatmentFlutterService {

    @Suppress("BooleanMethodIsAlwaysInverted")
    fun onPretreatment(postcard: Postcard): Boolean {
        val path = postcard.path
        var handle = false
        // This branch must come before the /app/flutter check, since these paths also start with
        // that prefix.
        if (path.startsWith("/app/flutter-router")) {
            val uri = postcard.uri
            // Prefer the "path" query of the postcard uri, otherwise parse it from the postcard path
            val (key, originUri) = uri?.getQueryParameter("path")?.let { it to postcard.uri }
                ?: Uri.parse(postcard.path).let {
                    it.getQueryParameter("path") to it
                }

            if (key?.isNotBlank() == true && !handle) {
                val map = ArrayMap<String, Any?>()
                originUri?.run {
                    queryParameterNames?.forEach {
                        map[it] = getQueryParameter(it)
                    }
                }
                FlutterPageHelper.pushFlutterPage(
                    key, map
                )
                handle = true
            }
            // Every /app/flutter-router postcard counts as handled, even one with a blank key
            // where no page is pushed.
            handle = true
        } else if (path.startsWith("/app/flutter")) {
            // For example, /app/flutter/home gives the page name "home".
            val flutterPath =
                postcard.path.subSequence(path.lastIndexOf("/") + 1, postcard.path.length)
                    .toString()
            // A value of -1 means no request code, so the overload without one is used.
            val reqCode = postcard.extras.getInt("flutter_req_code", -1)
            val map = postcard.extras.toMap().toMutableMap()

            // Uri query values are read only when the extras are empty; a missing value becomes an
            // empty string.
            if (map.isEmpty() && postcard.uri != null) {
                postcard.uri.queryParameterNames.forEach { key ->
                    map.put(key, postcard.uri.getQueryParameter(key) ?: "")
                }
            }

            if (!intercept(postcard, map)) {
                if (reqCode == -1) {
                    FlutterPageHelper.pushFlutterPage(flutterPath, map)
                } else {
                    FlutterPageHelper.pushFlutterPage(flutterPath, map, reqCode)
                }
                handle = true
            }

            """
               Router#RouterPretreatmentFlutterService#onPretreatment: handle=$handle
                    postcard=$postcard
                    flutterPath=$flutterPath
                    map=$map
                    reqCode=$reqCode
            """.trimIndent().logd()
        }

        return handle
    }

    private fun intercept(postcard: Postcard, map: Map<String, *>): Boolean {
        val path = postcard.path
        var intercept = false
        // The redirect happens only for course_detail_micro paths whose arguments have no
        // purchased key; the id argument is carried over.
        if (path.contains("course_detail_micro") && !map.containsKey("purchased")) {
            postcard.path = "/app/course/micro/intro"
            postcard.withString("id", map["id"] as String?)
            postcard.withBoolean("intercept", true)
            intercept = true
        }

        return intercept
    }
}
