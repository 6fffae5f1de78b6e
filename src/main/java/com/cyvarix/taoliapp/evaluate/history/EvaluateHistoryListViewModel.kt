package com.cyvarix.taoliapp.evaluate.history

import com.cyvarix.taoliapp.feat.domain.entity.EvaluateHistoryEntity
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import container.AppContainer
import net.launchNet

class EvaluateHistoryListViewModel : ListLceMviViewModel<EvaluateHistoryEntity, EvaluateHistoryState, EvaluateHistoryEffect>() {
    init {
        // Both states are set before any event is processed, so observers never see an unset
        // value.
        setState2(LceState())
        setState(EvaluateHistoryState())
    }

    /**
     * The loading dialog is shown before the repository call and hidden on completion.
     */
    override suspend fun fetchContent() =
        launchNet({
            AppContainer.behaviorRepository().getEvaluateHistory()
        }, loadingAction = { showLoadingDialog() }, completeAction = { hideLoadingDialog() })

    override fun process(event: EvaluateHistoryEffect) {
        super.process(event)
        when (event) {
            is EvaluateHistoryEffect.OpenReport -> {
                // OpenReport is forwarded as a ShowReportEffect with the same report id.
                setEffect(EvaluateHistoryListEffect.ShowReportEffect(event.reportId))
            }
        }
    }
}
