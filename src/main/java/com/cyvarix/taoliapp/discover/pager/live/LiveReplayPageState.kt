/*
 * Sealed set of states that the live-replay page can show: a card or a replay with its data, or
 * one of four states that carry no data.
 */
package com.cyvarix.taoliapp.discover.pager.live

import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.ReplayEntity

sealed class LiveReplayPageState {
    class CardShown(val entity: LiveCardLocalEntity) : LiveReplayPageState()
    object Idle : LiveReplayPageState()
    object Empty : LiveReplayPageState()
    object Error : LiveReplayPageState()
    object Hidden : LiveReplayPageState()
    class ReplayShown(val replay: ReplayEntity) : LiveReplayPageState()
}
