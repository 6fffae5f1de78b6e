/*
 * Keeps typed server responses in DataCache under string keys, exposed as read-write properties
 * whose getters and setters call the inherited get and set. Study goals and both VIP product lists
 * use keys prefixed with the current language code, fetched from I18nProvider through ARouter on
 * every access. Each language therefore keeps its own entry, and a language change makes these
 * properties read a different key. Server config uses one key for all languages. getVipPayProducts
 * and setVipPayProducts pick between the standard and oral product lists by a flag.
 */
package com.cyvarix.taoliapp.feat.domain.cache

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.cache.SimpleDataCacheKey.kOralVipPayProducts
import com.cyvarix.taoliapp.feat.domain.cache.SimpleDataCacheKey.kServerConfig
import com.cyvarix.taoliapp.feat.domain.cache.SimpleDataCacheKey.kStandardVipPayProducts
import com.cyvarix.taoliapp.feat.domain.cache.SimpleDataCacheKey.kStudyGoalCache
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.exporter.I18nProvider
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

object SimpleDataCache : DataCache() {
    // ------------------------------------- StudyGoal --------------------------------------------
    private fun studyGoalCacheKey(): String {
        // Resolved on each call rather than stored, so the key follows the language currently
        // reported; e.g. code "en" gives "enstudyGoalCache".
        val i18nProvider = ARouter.getInstance().navigation(I18nProvider::class.java)
        return "${i18nProvider.languageCode}${kStudyGoalCache}"
    }

    var studyGoal: IxrotorResp<List<StudyGoalEntity>>?
        get() = get(studyGoalCacheKey())
        set(value) = set(studyGoalCacheKey(), value)

    // --------------------------------------------------------------------------------------------

    var serverConfig: IxrotorResp<ConfigEntity>?
        get() = get(kServerConfig)
        set(value) = set(kServerConfig, value)


    // ------------------------------------- Vip Products -----------------------------------------
    private fun standardVipPayProductsKey(): String {
        val i18nProvider = ARouter.getInstance().navigation(I18nProvider::class.java)
        return "${i18nProvider.languageCode}${kStandardVipPayProducts}"
    }

    private fun oralVipPayProductsKey(): String {
        val i18nProvider = ARouter.getInstance().navigation(I18nProvider::class.java)
        return "${i18nProvider.languageCode}${kOralVipPayProducts}"
    }

    /**
     * A value set while one language is active is not returned after a switch, since the getter
     * then reads the other language's key.
     */
    var standardVipPayProducts: IxrotorResp<List<StandardVipProductEntity>>?
        get() = get(standardVipPayProductsKey())
        set(value) {
            set(standardVipPayProductsKey(), value)
        }

    var oralVipPayProducts: IxrotorResp<List<StandardVipProductEntity>>?
        get() = get(oralVipPayProductsKey())
        set(value) {
            set(oralVipPayProductsKey(), value)
        }

    fun getVipPayProducts(isStandard: Boolean): IxrotorResp<List<StandardVipProductEntity>>? {
        return if (isStandard) standardVipPayProducts else oralVipPayProducts
    }

    /**
     * Only accepts a non-null response, unlike the properties, which also accept null.
     */
    fun setVipPayProducts(isStandard: Boolean, cache: IxrotorResp<List<StandardVipProductEntity>>) {
        if (isStandard) standardVipPayProducts = cache else oralVipPayProducts = cache
    }

    // --------------------------------------------------------------------------------------------
}
