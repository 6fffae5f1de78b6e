/*
 * Keeps VIP promotion state: the VIP type config lives in the disk cache under a key built from
 * the country code, and two shown-flags live in the default SPUtils store.
 */
package app.prefs

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.SPUtils
import app.locale.LocaleUtils

/**
 * The cache key is rebuilt from the country code on every access, so after a locale change
 * vipTypes reads and writes a different entry. A missing entry reads as an empty string.
 */
object VipPromotePrefs {

    /**
     * 会员类型配置，按 LocaleUtils.getIso3CountryCode() 前缀存储
     */
    var vipTypes: String
        get() = CacheDiskStaticUtils.getString(LocaleUtils.getIso3CountryCode() + "_vip_types") ?: ""
        set(value) = CacheDiskStaticUtils.put(LocaleUtils.getIso3CountryCode() + "_vip_types", value)

    /**
     * 会员推广是否已展示
     */
    var isMemberPromoteDisplayed: Boolean
        get() = SPUtils.getInstance().getBoolean("is_member_promote_displayed", false)
        set(value) = SPUtils.getInstance().put("is_member_promote_displayed", value)

    /**
     * 地区推广是否已展示
     */
    var isRegionPromoteDisplayed: Boolean
        get() = SPUtils.getInstance().getBoolean("is_region_promote_displayed", false)
        set(value) = SPUtils.getInstance().put("is_region_promote_displayed", value)
}
