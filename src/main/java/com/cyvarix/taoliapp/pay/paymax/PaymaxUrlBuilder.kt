/*
 * Builds the front-end callback URLs that the order request sends to Paymax. Each URL joins the
 * configured channel, the payment/result/ path, the current language and the caller's from value
 * as nativeFrom. For example, with language "en" and from "course", the plain URL ends in
 * payment/result/?language=en&platform=1&from=native&nativeFrom=course. The system-course variant
 * uses from=native_system_course and also hides the web page's navigation and passes the status
 * bar height.
 */
package com.cyvarix.taoliapp.pay.paymax

import app.device.I18nExporter
import app.prefs.IxrotorConfig
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Builds the result page URL handed to Paymax, based on IxrotorConfig.channel, which must end with a
 * slash.
 */
object PaymaxUrlBuilder {
    fun buildResultUrl(from: String): String {
        val channel = IxrotorConfig.channel
        val language = "?language=" + I18nExporter.getLanguageOr()
        val nativeFrom = "&nativeFrom=$from"
        return "${channel}payment/result/${language}&platform=1&from=native${nativeFrom}"
    }

    fun buildSystemCourseResultUrl(from: String): String {
        // Converts the status bar height from pixels to density-independent units; 72 px at
        // density 3.0 gives 24.0, which is a float, so the query reads tl_statusheight=24.0.
        val statusHeight = BarUtils.getStatusBarHeight() / ScreenUtils.getScreenDensity()

        val channel = IxrotorConfig.channel
        val language = "?language=" + I18nExporter.getLanguageOr()
        val nativeFrom = "&nativeFrom=$from"
        val navHidden = "&tl_navhidden=1"
        val statusHeightQuery = "&tl_statusheight=${statusHeight}"
        // The language is added a second time at the end of the query.
        val langQuery = "&language=" + I18nExporter.getLanguageOr()

        return "${channel}payment/result/${language}&platform=1&from=native_system_course${nativeFrom}${navHidden}${statusHeightQuery}${langQuery}"
    }
}
