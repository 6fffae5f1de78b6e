/*
 * Answers I18nProvider queries from the I18nManager in this package; @AutoService registers it for
 * ServiceLoader lookup, and init does nothing.
 */
package com.cyvarix.taoliapp.manager

import android.content.Context
import android.view.View
import com.google.auto.service.AutoService
import com.cyvarix.taoliapp.feat.exporter.I18nProvider

@AutoService(I18nProvider::class)
class I18nExporter : I18nProvider {

    override fun getLanguageCode(): String {
        return I18nManager.getLanguage()
    }

    override fun getRegionCode(): String {
        return I18nManager.getLocale().country
    }

    override fun isLocalized(): Boolean {
        return I18nManager.isChinese()
    }

    override fun applyLocale(context: Context?, rootView: View?) {
        // Calls the I18nManager in package app.common2, not this package's, to apply fonts to the
        // view tree.
        app.common2.I18nManager.applyFontToViews(context, rootView)
    }

    override fun init(context: Context) {
    }
}
