package appconfig

import app.common.PreferenceDelegate
import com.blankj.utilcode.util.TimeUtils

/** The promo dialog shows at most once a day: the last show time is kept across runs. */
object PromoManager {
    private const val INTERVAL_MS = 24L * 60 * 60 * 1000

    private var lastShowTime by PreferenceDelegate("promo_last_show_time", 0L, "promo")

    fun shouldShowPromo(): Boolean = TimeUtils.getNowMills() - lastShowTime >= INTERVAL_MS

    fun recordShowTime(timeMillis: Long) {
        lastShowTime = timeMillis
    }
}
