/*
 * Immutable state for the live-replay screen: the type list with its visibility and selected
 * position, the load type, the current card and the tab; change it by copying.
 */
package com.cyvarix.taoliapp.discover.pager.live

import app.device.I18nExporter
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity

data class LiveStreamState(
    val types: List<LiveReplayTypeBean> = emptyList(),
    val rvTypesVisible: Boolean = false,
    val typesEntry: Boolean = false,
    val lastSelectPosition: Int = 0,
    val loadType: String = "",
    val liveCardLocalEntity: LiveCardLocalEntity? = null,
    val tabId: Int = 2,
) {
    /**
     * Combines the language from I18nExporter with tabId, so each language and tab gets its own
     * key; the default tab 2 ends in "_tag_2".
     */
    fun buildListKey(): String {
        val at = I18nExporter.getCurrentLanguage()
        return "discover_live_replay_list_${at}_tag_${tabId}"
    }
}
