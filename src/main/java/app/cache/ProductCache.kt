/*
 * Holds cached server responses for VIP products, oral VIP products, study goals and config,
 * reading and writing them through MemoryCache's getCache and putCache. The product and study-goal
 * keys are rebuilt on every call from the current language code, which is looked up through the
 * I18nProvider service via ARouter. A lookup made after the language code changes therefore uses a
 * different key than the earlier store, while config keeps one fixed key. The isLong flag picks
 * between the VIP and oral VIP lists on both reads and saves.
 */
package app.cache

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.feat.exporter.I18nProvider
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * 商品缓存
 */
object ProductCache : MemoryCache() {

    /**
     * 获取口语会员商品缓存
     */
    fun getOralVipProducts(): IxrotorResp<List<VipProductEntity>>? =
        getCache(oralVipProductsKey())

    /**
     * 口语会员商品缓存键
     */
    fun oralVipProductsKey(): String {
        // The language code is prepended with no separator, so a code of "en" gives the key
        // "enoralVipPayProducts".
        return "${
            ARouter.getInstance().navigation(I18nProvider::class.java).languageCode
        }oralVipPayProducts"
    }

    /**
     * 获取配置
     */
    fun getConfig(): IxrotorResp<ConfigEntity>? =
        getCache("configCache")

    /**
     * 获取会员商品缓存
     */
    fun getVipProducts(): IxrotorResp<List<VipProductEntity>>? =
        getCache(vipProductsKey())

    /**
     * 会员商品缓存键
     */
    fun vipProductsKey(): String {
        // Uses the same language prefix as the oral key but a different suffix, so the two product
        // lists never share an entry.
        return "${
            ARouter.getInstance().navigation(I18nProvider::class.java).languageCode
        }vipPayProducts"
    }

    /**
     * 获取学习目标缓存
     */
    fun getStudyGoals(): IxrotorResp<List<StudyGoalEntity>>? =
        getCache(studyGoalKey())

    /**
     * 学习目标缓存键
     */
    fun studyGoalKey(): String =
        ARouter.getInstance().navigation(I18nProvider::class.java).languageCode +
                "studyGoalCache"

    /**
     * 获取缓存的会员商品列表
     */
    fun getCachedVipProducts(isLong: Boolean): IxrotorResp<List<VipProductEntity>>? {
        // A true isLong reads the VIP list and a false one reads the oral VIP list;
        // saveVipProducts applies the same mapping, so a read finds what a save with the same flag
        // stored.
        return if (isLong) getVipProducts() else getOralVipProducts()
    }

    /**
     * 设置口语会员商品缓存
     */
    fun setOralVipProducts(resp: IxrotorResp<List<VipProductEntity>>?) {
        // A null resp is passed straight to putCache; which removes the entry.
        putCache(oralVipProductsKey(), resp)
    }

    /**
     * 设置配置
     */
    fun setConfig(resp: IxrotorResp<ConfigEntity>?) {
        // Unlike the product and study-goal entries, config has no language prefix, so one entry
        // serves every language.
        putCache("configCache", resp)
    }

    /**
     * 设置会员商品缓存
     */
    fun setVipProducts(resp: IxrotorResp<List<VipProductEntity>>?) {
        putCache(vipProductsKey(), resp)
    }

    /**
     * 设置学习目标缓存
     */
    fun setStudyGoals(resp: IxrotorResp<List<StudyGoalEntity>>?) {
        putCache(studyGoalKey(), resp)
    }

    /**
     * 保存会员商品缓存
     */
    fun saveVipProducts(
        isLong: Boolean,
        cache: IxrotorResp<List<VipProductEntity>>
    ) {
        // The cache argument is non-null here, so this path always stores a value and never passes
        // null on to putCache.
        if (isLong) {
            setVipProducts(cache)
        } else {
            setOralVipProducts(cache)
        }
    }

}
