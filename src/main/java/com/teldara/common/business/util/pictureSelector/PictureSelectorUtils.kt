/*
 * Picks the maximum picture size: SMALL_SIZE (5 * 1024 = 5120) on devices matching one brand, two
 * model prefixes and API level Q, otherwise NORMAL_SIZE (40 * 1024 = 40960).
 */
package com.teldara.common.business.util.pictureSelector

import android.os.Build

object PictureSelectorUtils {

    // 最大图片体积
    val NORMAL_SIZE = 40 * 1024L
    val SMALL_SIZE = 5 * 1024L

    /**
     * 获取最大图片限制大小
     */
    fun getMaxFileSize(): Long {
        return if(isSpecial()) SMALL_SIZE else NORMAL_SIZE
    }

    /**
     * 过滤 华为 android10 设备
     */
    fun isSpecial() : Boolean{
        return "HUAWEI" == Build.BRAND && ( Build.MODEL.startsWith("TAS") || Build.MODEL.startsWith("LIO")) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
    }

}
