/*
 * Exposes I18nManager through I18nProvider, registered with ARouter at "/app/exporter/i18n". Each
 * method forwards to I18nManager and keeps no state of its own. init is empty, so no call order is
 * needed.
 */
package com.cyvarix.taoliapp.manager

import android.content.Context
import android.view.View
import app.common2.I18nManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.I18nProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper

@Route(path = "/app/exporter/i18n")
class I18nInjector : I18nProvider {
    override fun applyLocale(context: Context?, view: View?) {
        I18nManager.applyFontToViews(context, view)
    }

    override fun getLanguageCode(): String {
        return I18nManager.languageCode
    }

    override fun getRegionCode(): String {
        // Returns the same value as getLanguageCode, logging it first.
        val lan = I18nManager.languageCode
        LogHelper.logInfo("push lan :$lan")
        return lan
    }

    override fun isLocalized(): Boolean {
        // Reports I18nManager's isChinese flag.
        return I18nManager.isChinese
    }

    override fun init(context: Context) {
    }
}
