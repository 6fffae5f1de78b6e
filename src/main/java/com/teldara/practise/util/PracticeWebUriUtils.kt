/*
 * Builds the web URLs for the listening, reading and writing instruction pages. Each appends a
 * path segment to IxrotorConfig.channel, followed by the language, platform=1, the level, a
 * nav-hidden flag and the status bar height in dp. The three methods differ only in the path
 * segment.
 */
package com.teldara.practise.util

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import app.prefs.IxrotorConfig
import app.device.I18nExporter

object PracticeWebUriUtils {
    fun createListenInstructions(level: Int): String {
        // Converts the status bar height from pixels to dp as a Float. For example, 72 px at
        // density 3.0 gives 24.0, which appears as "24.0" in the query.
        val statusHeight = (BarUtils.getStatusBarHeight().toFloat() / ScreenUtils.getScreenDensity().toFloat())
        return IxrotorConfig.channel + "listen-instructions/" + "?language=" + I18nExporter.getLanguageOr() +
                "&platform=1" + "&level=$level&tl_navhidden=1&tl_statusheight=$statusHeight"
    }
    fun createReadInstructions(level: Int): String {
        val statusHeight = (BarUtils.getStatusBarHeight().toFloat() / ScreenUtils.getScreenDensity().toFloat())
        return IxrotorConfig.channel + "reading-instructions/" + "?language=" + I18nExporter.getLanguageOr() +
                "&platform=1" + "&level=$level&tl_navhidden=1&tl_statusheight=$statusHeight"
    }
    fun createWriteInstructions(level: Int): String {
        val statusHeight = (BarUtils.getStatusBarHeight().toFloat() / ScreenUtils.getScreenDensity().toFloat())
        return IxrotorConfig.channel + "writing-instructions/" + "?language=" + I18nExporter.getLanguageOr() +
                "&platform=1" + "&level=$level&tl_navhidden=1&tl_statusheight=$statusHeight"
    }
}
