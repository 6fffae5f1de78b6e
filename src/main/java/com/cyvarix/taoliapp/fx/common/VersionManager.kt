/*
 * Keeps an upgrade history in the MMKV file "versions": each key "name#code" maps to the
 * "name#code" it moved to, or to a bare "#" for the first record. update() records the current app
 * version after the highest version found. The preview functions look up one exact from-to record
 * and use a per-upgrade MMKV file named after it to hold boolean flags per action, which default
 * to true and are only ever set to false.
 */
package com.cyvarix.taoliapp.fx.common

import com.blankj.utilcode.util.AppUtils
import com.cyvarix.taoliapp.fx.common.util.toIntOrDef

object VersionManager {

    fun update() {
        val mmkv = MmkvWrapper.getMmkv(FILE_NAME)
        var maxVersionCode = 0
        var maxVersionName = ""

        // Track the highest version seen among both the stored "from" keys and their "to" values
        mmkv?.allKeys()?.forEach {
            val fromVersionList = it.split(SPLIT)

            if (fromVersionList.size == 2) {
                val fromVersionName = fromVersionList[0]
                val fromVersionCode = fromVersionList[1].toIntOrDef(-1)

                // With >=, equal codes take the name from whichever entry is visited later.
                if (fromVersionCode >= maxVersionCode) {
                    maxVersionCode = fromVersionCode
                    maxVersionName = fromVersionName
                }

                val toVersionList = mmkv.getString(it, SPLIT)?.split(SPLIT)
                if (toVersionList != null && toVersionList.size == 2) {
                    val toVersionName = toVersionList[0]
                    val toVersionCode = toVersionList[1].toIntOrDef(-1)

                    if (toVersionCode >= maxVersionCode) {
                        maxVersionCode = toVersionCode
                        maxVersionName = toVersionName
                    }
                }
            }
        }

        val version = "${AppUtils.getAppVersionName()}$SPLIT${AppUtils.getAppVersionCode()}"
        // Example: with an empty store, app 1.0 code 10 writes "1.0#10" → "#". The next launch of
        // version 1.1 code 11 finds max 10 and writes "1.0#10" → "1.1#11", overwriting the earlier
        // value under the same key.
        val versionPair = if (maxVersionCode == 0) {
            version to SPLIT
        } else {
            "$maxVersionName$SPLIT$maxVersionCode" to version
        }

        MmkvWrapper.setValue(versionPair.first, versionPair.second, fileName = FILE_NAME)
    }

    @JvmStatic
    fun getPreviewVersionActionState(
        action: String,
        prevVersionName: String,
        prevVersionCode: Int,
        headerVersionName: String = AppUtils.getAppVersionName(),
        headerVersionCode: Int = AppUtils.getAppVersionCode()
    ): Boolean {
        val previewVersionFileName =
            getPreviewVersionFileName(prevVersionName, prevVersionCode, headerVersionName, headerVersionCode)

        // With no matching upgrade record, every action reads as true.
        return if (previewVersionFileName.isNotBlank()) {
            MmkvWrapper.getValue(action, true, previewVersionFileName)
        } else {
            true
        }
    }

    @JvmStatic
    fun updatePreviewVersionActionState(
        action: String,
        prevVersionName: String,
        prevVersionCode: Int,
        headerVersionName: String = AppUtils.getAppVersionName(),
        headerVersionCode: Int = AppUtils.getAppVersionCode()
    ) {
        val previewVersionFileName =
            getPreviewVersionFileName(prevVersionName, prevVersionCode, headerVersionName, headerVersionCode)

        // Writes only when an upgrade record from prev to header exists; it always stores false.
        if (previewVersionFileName.isNotBlank()) {
            MmkvWrapper.setValue(action, false, previewVersionFileName)
        }
    }

    /**
     * For prev 1.0#10 and header 1.1#11, a stored "1.0#10" → "1.1#11" yields "1.1#11$1.0#10". The
     * first matching key returns; "" means no match.
     */
    private fun getPreviewVersionFileName(
        prevVersionName: String,
        prevVersionCode: Int,
        headerVersionName: String,
        headerVersionCode: Int
    ): String {
        val mmkv = MmkvWrapper.getMmkv(FILE_NAME)

        mmkv?.allKeys()?.forEach {
            val versionPairStr = it.split(SPLIT)
            if (versionPairStr.size != 2) return@forEach

            val versionName = versionPairStr[0]
            val versionCode = versionPairStr[1].toIntOrDef(-1)
            if (prevVersionName != versionName || prevVersionCode != versionCode) return@forEach

            val headerVersionStr = mmkv.getString(it, SPLIT)
            val headerVersionPairStr = headerVersionStr?.split(SPLIT)
            if (headerVersionPairStr == null || headerVersionPairStr.size != 2) return@forEach

            val headerName = headerVersionPairStr[0]
            val headerCode = headerVersionPairStr[1].toIntOrDef(-1)

            if (headerVersionName == headerName && headerVersionCode == headerCode) {
                return headerVersionStr + LINK + it
            }
        }

        return ""
    }

    private const val FILE_NAME = "versions"
    private const val SPLIT = "#"
    private const val LINK = "$"
}
