package com.cyvarix.taoliapp.feat.domain.entity

import android.text.TextUtils
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * @Desc: 版本更新信息实体
 */
data class UpdateEntity(
    var apkUrl: String = "",
    var appCode: String = "",
    var appName: String = "",
    var upgrade: String = "",
    var version: String = "",
    var upgradePoint: String = "",
    var upgradePointEn: String = "",
) : IProguard {

    /** 是否强制升级：根据 upgrade=="2" 判定 */
    val isForcedUpgrade: Boolean
        get() = TextUtils.equals(upgrade, "2")
}
