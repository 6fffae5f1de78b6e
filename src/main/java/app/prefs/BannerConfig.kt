/*
 * Records which banner was shown last and when the daily banner last appeared. The index and date
 * properties persist through PreferenceDelegate, while the first-coming and runtime-shown flags
 * live only in CacheMemoryUtils' in-memory cache. shouldShowRuntimeBanner combines the in-memory
 * flag with a comparison of the stored date against today, and updateLastShowBannerDate and
 * resetRuntimeBanner are the calls that move the date.
 */
package app.prefs

import com.blankj.utilcode.util.CacheMemoryUtils
import app.common.PreferenceDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Banner 配置存储（开机屏、运行时屏、日常 Banner）。
 */
internal object BannerConfig {

    const val PREFS_NAME = "ixrotor_banner_config"

    /**
     * Each index reads -1 until a value has been written.
     */
    var splashBannerIndex by PreferenceDelegate("last_splash_banner_index", -1, PREFS_NAME)

    var entranceAndRoadmapFloatBannerIndex by PreferenceDelegate("last_entrance_and_roadmap_banner_index", -1, PREFS_NAME)

    var oralFloatBannerIndex by PreferenceDelegate("last_oral_banner_index", -1, PREFS_NAME)

    var oralVietnamFloatBannerIndex by PreferenceDelegate("last_oral_vietnam_banner_index", -1, PREFS_NAME)

    var everydayBannerIndex by PreferenceDelegate("last_everyday_banner_index", -1, PREFS_NAME)

    var lastEverydayBannerShowDate by PreferenceDelegate("last_show_banner_date", "", PREFS_NAME)

    fun isFirstComing(): Boolean {
        // Returns true until setFirstComing stores a value in the memory cache.
        return CacheMemoryUtils.getInstance().get("firstComing", true) as Boolean
    }

    fun setFirstComing(isFirstTime: Boolean) {
        CacheMemoryUtils.getInstance().put("firstComing", isFirstTime)
    }

    fun isRuntimeBannerShowed(): Boolean {
        return CacheMemoryUtils.getInstance().get("is_runtime_banner_showed", false) as Boolean
    }

    fun setRuntimeBannerShowed(showed: Boolean) {
        CacheMemoryUtils.getInstance().put("is_runtime_banner_showed", showed)
    }

    /**
     * A new formatter is built on each call, using the device's default locale.
     */
    fun createDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun shouldShowRuntimeBanner(): Boolean {
        // Returns true if the flag was set earlier in this process, or if updateLastShowBannerDate
        // already ran today, since both dates are formatted the same way.
        return isRuntimeBannerShowed() || lastEverydayBannerShowDate == createDateFormat().format(Date())
    }

    fun updateLastShowBannerDate() {
        lastEverydayBannerShowDate = createDateFormat().format(Date())
    }

    fun resetRuntimeBanner() {
        // Clearing the date makes the date check fail until updateLastShowBannerDate runs again.
        lastEverydayBannerShowDate = ""
        setRuntimeBannerShowed(false)
    }
}
