/*
 * Describes an available app upgrade: download URL, app identity, target version, upgrade notes in
 * two languages and an upgrade flag.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import android.text.TextUtils
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * isForcedUpgrade returns true only when upgrade equals "2"; any other upgrade string counts as
 * not forced.
 */
data class UpgradeEntity(
    var apkUrl: String = "",
    var appCode: String = "",
    var appName: String = "",
    var upgrade: String = "",
    var version: String = "",
    var upgradePoint: String = "",
    var upgradePointEn: String = ""
) : IProguard {
    /**
     * 是否是强制更新
     */
    fun isForcedUpgrade() = TextUtils.equals(upgrade, "2")
}
