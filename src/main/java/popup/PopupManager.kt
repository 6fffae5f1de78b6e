package popup

import app.prefs.BannerConfig

/**
 * Which home popup is due now: the daily banner ("EverydayBanner") until it has been shown today
 * (BannerConfig), else none.
 */
object PopupManager {
    fun currentType(): String? = if (BannerConfig.shouldShowRuntimeBanner()) null else "EverydayBanner"
}
