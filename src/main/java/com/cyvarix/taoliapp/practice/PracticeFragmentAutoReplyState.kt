package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.practice.bridge.PracticeEvent as BridgeEvent
import kotlinx.coroutines.delay

internal suspend fun PracticeFragment.launchAutoReplyState() {
    // Submits the reply flagged as automatic before the bridge state is refreshed.
    viewModel.process(PracticeEvent.ReplySubmitted(true))
    // Wait briefly before refreshing the bridge state
    delay(500L)
    // Runs only if the coroutine was not cancelled during the delay.
    bridgeViewModel.process(BridgeEvent.Refresh)
}
