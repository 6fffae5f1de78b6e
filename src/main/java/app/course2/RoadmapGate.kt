package app.course2

import app.common2.I18nManager

/**
 * Whether the region course (the Vietnamese situational-dialogue course, type 334, the "region" course tab and its
 * VIP page) is offered beside the roadmap. It follows the app's language, as the app's other Vietnamese-only parts
 * do (the Zalo channel, the Vietnamese fonts): on for Vietnamese, off otherwise, when "region" falls back to
 * "roadmap".
 */
object RoadmapGate {
    @JvmStatic
    fun isEnabled(): Boolean = I18nManager.isVietnamese

    @JvmStatic
    fun isAvailable(): Boolean = isEnabled()
}
