/*
 * Loads the package props and tracks a one-time "collect all" flow for the props that are still
 * unclaimed. While quickCollectionState is 0, fetchContent counts the unclaimed props and stores
 * them in state. takePrize then receives every prize, moves quickCollectionState from 1 to 2, and
 * starts showing unclaimed entities through showPropDetail. Each ConfirmClick shows the next
 * entity until the last one, which closes the popup and calls refresh.
 */
package com.cyvarix.taoliapp.user.pkg

import androidx.lifecycle.viewModelScope
import app.api2.RoadmapRepository
import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import container.AppContainer
import app.config.FetchResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import app.config.isSuccessWithData
import app.net.CoroutineLauncher

// quickCollectionState：0 未开始，1 领取中，2 已结束
class PkgViewModel : ListLceMviViewModel<PkgPropEntity, PkgState, PkgEffect, PkgEvent>() {

    /**
     * Both states are set up front because fetchContent and process read them directly.
     */
    init {
        state = PkgState()
        lceState = LceState()
    }

    /**
     * Wraps the repository call in show and hide loading-dialog callbacks, then converts the
     * FetchResult into an IxrotorResult.
     */
    override suspend fun fetchContent(): IxrotorResult<List<PkgPropEntity>> {
        val result = CoroutineLauncher.fetch(
            request = {
                RoadmapRepository.getPkgProps()
            },
            onStart = {
                showLoadingDialog()
            },
            onFinish = {
                hideLoadingDialog()
            },
        )

        // 快速领取尚未开始时，统计待领取的道具
        if (result.isSuccessWithData && state.quickCollectionState == 0) {
            // The cast relies on isSuccessWithData having already confirmed a Success that carries
            // data.
            val pkgProps = (result as FetchResult.Success<List<PkgPropEntity>>)
            var pendingPropTotalCount = 0  //需要领取的礼物总数
            val unclaimedList = ArrayList<PkgPropEntity>()
            for (pkgProp in pkgProps.data) {
                // For example, two flagged props with notReceiveCount 2 and 3 give unclaimedTotal
                // 5 and a two-item list. An unflagged prop adds nothing.
                if (pkgProp.haveUnclaimed) {
                    pendingPropTotalCount += pkgProp.notReceiveCount
                    unclaimedList.add(pkgProp)
                }
            }
            // The entry shows only when something is unclaimed. After quickCollectionState leaves
            // 0, this block is skipped, so later refreshes keep the stored list.
            state = state.copy(
                quickCollectionShowing = unclaimedList.isNotEmpty(),
                unclaimedTotal = pendingPropTotalCount,
                unclaimedList = unclaimedList
            )
        }

        return result.toIxrotorResult()
    }

    override fun process(event: PkgEvent) {
        // The base handling runs first, before the page-specific events below.
        super.process(event)
        when (event) {
            is PkgEvent.SelectProp -> {
                val pkgProps = lceState.data
                // If no data has loaded yet, the event is ignored and state stays unchanged.
                val lookPkgProp = pkgProps?.get(event.index) ?: return
                // Position and entity are stored even when the detail stays hidden because
                // receiveCount is 0.
                state = state.copy(
                    position = event.index,
                    lookPropEntity = lookPkgProp,
                    lookPropShowing = lookPkgProp.receiveCount > 0,
                )
            }

            PkgEvent.ClearSelection -> state = state.copy(lookPropShowing = false)

            PkgEvent.LoadPrizes -> takePrize()

            PkgEvent.HideDetail -> {
                state = state.copy(quickCollectionShowing = false)
            }

            PkgEvent.ConfirmClick -> {
                // When the shown entity matches what lastOrNull() picks from the unclaimed list,
                // the popup closes and the list reloads; otherwise the next prop is shown.
                if (state.unclaimedEntity == state.unclaimedList.lastOrNull()) {
                    state = state.copy(unclaimedPropShowing = false)
                    refresh()
                } else {
                    showPropDetail()
                }
            }

            // Unlike the ConfirmClick on the last entity, this closes the popup without calling
            // refresh.
            PkgEvent.ResetState ->
                state = state.copy(unclaimedPropShowing = false)
        }
    }

    /**
     * 统一领取所有礼物，领取成功后展示礼物详情，结束后关闭快速入口
     */
    fun takePrize() {
        // Only state 1 blocks the call, so a call in state 0 or 2 sends the request again.
        if (state.quickCollectionState == 1) return
        CoroutineLauncher.fetchApi(viewModelScope, {
            AppContainer.roadmapRepository.receivePrize(isReceiveAll = 1)
        }) {
            onStart {
                state = state.copy(quickCollectionState = 1)
                effect = PkgEffect.LoadingEffect(true)
            }
            onSuccess {
                showPropDetail()
            }
            onError { e ->
                updateToastEffect(e.errorMessage)
            }
            // Setting state 2 hides the quick entry and stops fetchContent from recounting
            // unclaimed props.
            onFinish {
                state = state.copy(
                    quickCollectionState = 2,
                    quickCollectionShowing = false
                )
                effect = PkgEffect.LoadingEffect(false)
            }
        }
    }

    /**
     * 展示下一个未领取的礼物
     */
    fun showPropDetail() {
        // If there is no next entity, state is left unchanged.
        val nextUnclaimedEntity = state.getNextUnclaimedEntity() ?: return
        // isUnclaimedLast uses the same lastOrNull comparison as ConfirmClick, so it is true
        // exactly when the next confirm closes the popup and refreshes.
        state = state.copy(unclaimedPropShowing = true,
            unclaimedEntity = nextUnclaimedEntity,
            isUnclaimedLast = nextUnclaimedEntity == state.unclaimedList.lastOrNull())
    }

}
