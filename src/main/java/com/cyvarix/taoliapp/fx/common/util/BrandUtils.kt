/*
 * Checks the manufacturer name the device reports against a short list of brand markers.
 */
package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.DeviceUtils

/**
 * 设备信息类
 */
object BrandUtils {

    /**
     * 是否是华为品牌(包括：华为、荣耀)
     *
     * 如果与 华为|荣耀 有过其它关联的【例如：OCE】
     */
    fun isHuaweiBrand(): Boolean {
        val brand = DeviceUtils.getManufacturer()
        val hwBrands = listOf("huawei", "oce", "honor")
        // The match is on substrings and ignores case, so a maker name that merely contains a
        // marker also counts.
        return hwBrands.any { brand.contains(it, ignoreCase = true) }
    }


}
