package com.cyvarix.taoliapp.manager

import android.content.Context
import com.google.auto.service.AutoService
import com.cyvarix.taoliapp.feat.exporter.I18nProvider

/**
 * Found through ServiceLoader and delegates to I18nManager; init does nothing.
 */
@AutoService(I18nProvider::class)
class I18nExporter : I18nProvider {

    override fun getLanguage(): String {
        return I18nManager.getLanguage()
    }

    override fun isChinese(): Boolean {
        return I18nManager.isChinese()
    }

    override fun init(context: Context) {
    }
}
