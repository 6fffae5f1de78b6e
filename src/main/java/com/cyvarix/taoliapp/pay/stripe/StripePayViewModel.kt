/*
 * Turns Stripe payment events into state updates and one-off effects. CreateOrder asks the pay
 * repository for an order and stores its number and client secret. The success, error and cancel
 * events then build their effects from that stored data. NotifyFlutter effects read courseId and
 * orderNum from state, so before an order succeeds they carry the empty defaults.
 */
package com.cyvarix.taoliapp.pay.stripe

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.isSpecialHttpBusinessException

class StripePayViewModel : MviViewModel<StripePayState, StripePayEffect, StripePayEvent>() {

    init {
        state = StripePayState()
    }

    override fun process(event: StripePayEvent) {
        super.process(event)
        when (event) {
            is StripePayEvent.CreateOrder -> {
                state = state.copy(waiting = true)
                // The ixrotorProductId sent here is saved as courseId once the order returns.
                viewModelScope.fetchApi({
                    RepoModule.providePay().createPayOrder(
                        orderType = event.orderType,
                        ixrotorProductId = event.ixrotorProductId,
                        payChannel = event.payChannel,
                        payType = event.payType
                    )
                }, {
                    // Waiting stays true after success; only StripePaySuccess, StripePayError or a
                    // failed order clears it.
                    onSuccess {
                        state = state.copy(
                                courseId = event.ixrotorProductId,
                                orderNum = it.num,
                                clientSecret = it.clientSecret
                            )
                    }

                    onFailed {
                        // business code "0002": the order has already been paid
                        if (it.isSpecialHttpBusinessException("0002")) {
                            // Setting hadPaid here makes a later CancelPay report -1 instead of 0.
                            state = state.copy(waiting = false, hadPaid = true)
                        } else {
                            state = state.copy(waiting = false)
                        }
                        // Both branches above emit this same effect, carrying the failure's error
                        // message.
                        effect = StripePayEffect.HadPaid(it.errorMessage)
                    }
                })
            }

            is StripePayEvent.StripePaySuccess -> {
                state = state.copy(waiting = false)
                // Status 1 marks a completed payment; CancelPay sends 0 or -1 instead.
                effect = StripePayEffect.NotifyFlutter(state.courseId, state.orderNum, 1)
            }

            is StripePayEvent.StripePayError -> {
                state = state.copy(waiting = false)
                effect = StripePayEffect.PayError(event.message)
            }

            is StripePayEvent.CancelPay -> {
                // Cancel leaves waiting unchanged and reports 0 unless an "already paid" failure
                // was seen, then -1.
                effect = StripePayEffect.NotifyFlutter(
                        state.courseId,
                        state.orderNum,
                        if (state.hadPaid.not()) 0 else -1,
                    )
            }
        }
    }
}
