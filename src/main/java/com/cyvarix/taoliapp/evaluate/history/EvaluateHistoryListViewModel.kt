/*
 * Loads the whole evaluation history in one call through ListLceMviViewModel's fetchContent, with
 * a loading dialog around the request. It also turns OpenReport events into a ShowReportEffect for
 * the view to consume.
 */
package com.cyvarix.taoliapp.evaluate.history

import com.cyvarix.taoliapp.feat.domain.entity.EvaluateHistoryEntity
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.remote.fetchResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult

class EvaluateHistoryListViewModel : ListLceMviViewModel<EvaluateHistoryEntity, EvaluateHistoryState, EvaluateHistoryListEffect, EvaluateHistoryEffect>() {
    /**
     * The initial LCE state and screen state are set here, before any event or fetch can read
     * them.
     */
    init {
        lceState = LceState()
        state = EvaluateHistoryState()
    }

    override suspend fun fetchContent(): IxrotorResult<out List<EvaluateHistoryEntity>> {
        showLoadingDialog()
        // hideLoadingDialog runs once fetchResult has returned its result.
        return fetchResult({
            AppContainer.behaviorRepository().getEvaluateHistory()
        }).also { hideLoadingDialog() }
    }

    override fun process(event: EvaluateHistoryEffect) {
        // super.process runs first, and then OpenReport is mapped to a one-shot effect that
        // carries the same report id.
        super.process(event)
        when (event) {
            is EvaluateHistoryEffect.OpenReport -> {
                effect = EvaluateHistoryListEffect.ShowReportEffect(event.reportId)
            }
        }
    }
}
