/*
 * Immutable debug-panel state: unlock status, build info text, and the static and dynamic build
 * types.
 */
package com.cyvarix.taoliapp.router.egg

import app.common.BuildTypeManager
import app.common.ChannelManager
import app.prefs.AppConfig
import com.blankj.utilcode.util.AppUtils

/**
 * Legal Token:
 *  1    -   已通过 (灰度及以上环境不需要解锁)
 *  0    -   未输入
 *  -1   -   校验失败
 */
data class EggState(
    val legal: Int = if (BuildTypeManager.isRuntimeGrayscaleOrAbove()) {
        /**
         * Grayscale-or-above runtimes start unlocked; other builds start at 0 until a code is
         * submitted.
         */
        1
    } else {
        0
    },
    val apkInfo: String = """
        GitRevision: 2d7b6d985
        BuildType: ${BuildTypeManager.runtimeBuildType.uppercase()}
        VersionName: ${AppUtils.getAppVersionName()}
        VersionCode: ${AppUtils.getAppVersionCode()}
        Channel: ${ChannelManager.getChannel()}
    """.trimIndent(),
    val staticBuildType: String = AppConfig.staticBuildType.takeIf {
        // A blank stored override counts as unset, so the manager's current value is shown; the
        // dynamic type below does the same.
        it.isNotBlank()
    } ?: BuildTypeManager.runtimeBuildType,

    val dynamicBuildType: String = AppConfig.dynamicBuildType.takeIf {
        it.isNotBlank()
    } ?: BuildTypeManager.dynamicBuildType,
)
