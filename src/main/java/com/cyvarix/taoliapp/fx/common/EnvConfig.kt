/*
 * Classifies the running build by comparing two mutable strings, buildType and buildTypeBak,
 * against four constants. Each predicate reads buildType unless useBak is true, while isDevelop
 * and isBeta always read buildTypeBak.
 */
package com.cyvarix.taoliapp.fx.common

import com.cyvarix.taoliapp.fx.common.util.logd

object EnvConfig {

    const val RELEASE = "release"
    const val DEBUG = "debug"
    const val PREVIEW = "preview"
    const val GRAYSCALE = "grayscale"

    @JvmStatic
    fun isDevelop(): Boolean = isDebug(useBak = true)
    @JvmStatic
    fun isBeta(): Boolean = isOffline(useBak = true)

    @JvmStatic
    fun isOffline(useBak: Boolean = false): Boolean = isDebug(useBak) || isPreview(useBak) || isGrayscale(useBak)
    @JvmStatic
    fun isOnline(useBak: Boolean = false): Boolean = isRelease(useBak)

    @JvmStatic
    fun isDebug(useBak: Boolean = false): Boolean = if (useBak) buildTypeBak == DEBUG else buildType == DEBUG
    @JvmStatic
    fun isPreview(useBak: Boolean = false): Boolean = if (useBak) buildTypeBak == PREVIEW else buildType == PREVIEW
    @JvmStatic
    fun isGrayscale(useBak: Boolean = false): Boolean = if (useBak) buildTypeBak == GRAYSCALE else buildType == GRAYSCALE
    @JvmStatic
    fun isRelease(useBak: Boolean = false): Boolean = if (useBak) buildTypeBak == RELEASE else buildType == RELEASE

    var buildType: String = RELEASE
        set(value) {
            field = value
            "buildType:::set: $value".logd()
        }
    var buildTypeBak: String = RELEASE

}
