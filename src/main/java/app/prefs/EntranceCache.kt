/*
 * Keeps entrance banner and column strings in CacheDiskStaticUtils under keys prefixed with the
 * current user id, so each user reads only their own entries. Each getter returns an empty string
 * when nothing is stored.
 */
package app.prefs

import com.blankj.utilcode.util.CacheDiskStaticUtils

/**
 * 入口缓存（按用户隔离）。
 */
internal object EntranceCache {

    fun getEntranceBanners(): String {
        // The key is rebuilt on every call, so switching users immediately changes which entry is
        // read.
        return CacheDiskStaticUtils.getString(UserCenter.userIdOrEmpty + "_entrance_banners") ?: ""
    }

    fun setEntranceBanners(value: String) {
        CacheDiskStaticUtils.put(UserCenter.userIdOrEmpty + "_entrance_banners", value)
    }

    fun getEntranceColumns(): String {
        return CacheDiskStaticUtils.getString(UserCenter.userIdOrEmpty + "_entrance_columns") ?: ""
    }

    fun setEntranceColumns(value: String) {
        CacheDiskStaticUtils.put(UserCenter.userIdOrEmpty + "_entrance_columns", value)
    }

    /**
     * The V430 columns are kept under their own key, separate from the columns entry above.
     */
    fun getEntranceColumnsV430(): String {
        return CacheDiskStaticUtils.getString(UserCenter.userIdOrEmpty + "_entrance_columns_v430") ?: ""
    }

    fun setEntranceColumnsV430(value: String) {
        CacheDiskStaticUtils.put(UserCenter.userIdOrEmpty + "_entrance_columns_v430", value)
    }
}
