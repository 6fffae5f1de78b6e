/*
 * Keeps an upgrade history in the "versions" MMKV group and per-upgrade action flags in groups
 * named after each upgrade. Each history key is a "name#code" version and its value is the version
 * that followed it, or "#" for a first install. saveCurrentVersion must run for a record to exist.
 * shouldPerformAction and recordAction then resolve a previous→current pair to its group through
 * findRecordedKey. Each action flag there starts as true (pending) until recordAction stores
 * false.
 */
package app.common

import com.blankj.utilcode.util.AppUtils
import com.cyvarix.taoliapp.fx.common.util.StringParser

object VersionManager {

    const val VERSIONS_ID = "versions"
    private const val PAIR_SEPARATOR = "#"
    private const val KEY_SEPARATOR = "$"

    fun shouldPerformAction(
        action: String,
        prevVersionName: String,
        prevVersionCode: Int,
        headerVersionName: String = AppUtils.getAppVersionName(),
        curVersionCode: Int = AppUtils.getAppVersionCode(),
    ): Boolean {
        // A blank key means no matching upgrade was recorded, so the action is always allowed.
        val key = findRecordedKey(prevVersionName, prevVersionCode, headerVersionName, curVersionCode)
        return if (key.isBlank()) true else MmkvWrapper.getValue(action, true, key)
    }

    private fun findRecordedKey(
        prevVersionName: String,
        prevVersionCode: Int,
        curVersionName: String,
        curVersionCode: Int
    ): String {
        val mmkv = MmkvWrapper.getMmkv(VERSIONS_ID)
        // Scans every history key for the previous version, then checks that its stored successor
        // equals the current version.
        mmkv?.allKeys()?.forEach { key ->
            val prev = key.split(PAIR_SEPARATOR)
            if (prev.size == 2 && prev[0] == prevVersionName && StringParser.parseIntOrDefault(prev[1], -1) == prevVersionCode) {
                // A missing value falls back to "#", the same text used as the first-install
                // marker.
                val value = mmkv.getString(key, PAIR_SEPARATOR)
                val cur = value?.split(PAIR_SEPARATOR)
                if (cur?.size == 2) {
                    val verName = cur[0]
                    val verCode = StringParser.parseIntOrDefault(cur[1], -1)
                    if (curVersionName == verName && curVersionCode == verCode) {
                        // Builds the group id from both versions, e.g. value "2.0#6" and key
                        // "1.0#5" give "2.0#6$1.0#5".
                        return "$value$KEY_SEPARATOR$key"
                    }
                }
            }
        }
        return ""
    }

    fun saveCurrentVersion() {
        val mmkv = MmkvWrapper.getMmkv(VERSIONS_ID)
        var maxVerCode = 0
        var maxVerName = ""
        // Finds the highest version code among both keys and values; with >=, a tie goes to the
        // entry seen later.
        mmkv?.allKeys()?.forEach { key ->
            val prev = key.split(PAIR_SEPARATOR)
            if (prev.size == 2) {
                val verName = prev[0]
                val verCode = StringParser.parseIntOrDefault(prev[1], -1)
                if (verCode >= maxVerCode) {
                    maxVerCode = verCode
                    maxVerName = verName
                }
                val value = mmkv.getString(key, PAIR_SEPARATOR)
                val cur = value?.split(PAIR_SEPARATOR)
                if (cur?.size == 2) {
                    val curVerName = cur[0]
                    val curVerCode = StringParser.parseIntOrDefault(cur[1], -1)
                    if (curVerCode >= maxVerCode) {
                        maxVerCode = curVerCode
                        maxVerName = curVerName
                    }
                }
            }
        }
        val key = "${AppUtils.getAppVersionName()}$PAIR_SEPARATOR${AppUtils.getAppVersionCode()}"
        // With no usable record, maxVerCode stays 0 and the current version is stored with "#".
        // Otherwise the highest known version maps to the current one, e.g. history "1.0#5" on 2.0
        // (code 6) writes "1.0#5" → "2.0#6".
        val value = if (maxVerCode == 0) key to PAIR_SEPARATOR else "$maxVerName$PAIR_SEPARATOR$maxVerCode" to key
        MmkvWrapper.setValue(value.first, value.second, VERSIONS_ID)
    }

    /**
     * Records the action as done only when a matching upgrade record exists; it writes false into
     * that upgrade's group.
     */
    fun recordAction(
        action: String,
        prevVersionName: String,
        prevVersionCode: Int,
        headerVersionName: String = AppUtils.getAppVersionName(),
        curVersionCode: Int = AppUtils.getAppVersionCode()
    ) {
        val key = findRecordedKey(prevVersionName, prevVersionCode, headerVersionName, curVersionCode)
        // Writes false, since shouldPerformAction treats a stored true (the default) as still
        // pending.
        if (key.isNotBlank()) MmkvWrapper.setValue(action, false, key)
    }
}
