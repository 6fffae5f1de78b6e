/*
 * Runs the Paymax order flow. A PayRequestEvent creates an order through the pay repository and
 * stores the returned number, trade token, redirect URL and status. A ViewResultEvent then turns
 * that stored state into a NavigateEffect. On a failed request, waiting is cleared, hadPaid is set
 * when the error carries code 0002, and an ErrorEffect is emitted. A loading dialog is shown when
 * the call starts and hidden in onSuspendAction.
 */
package com.cyvarix.taoliapp.pay.paymax

import androidx.lifecycle.viewModelScope
import app.config.hasErrorCode
import app.net.CoroutineLauncher.fetchApi
import com.cyvarix.taoliapp.feat.domain.entity.PayOrderPayMaxEntity
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import container.AppContainer

class PaymaxPayViewModel : MviViewModel<PaymaxPayState, PaymaxPayEffect, PaymaxPayEvent>() {

    init {
        state = PaymaxPayState()
    }

    override fun process(event: PaymaxPayEvent) {
        super.process(event)
        when (event) {
            is PaymaxPayEvent.PayRequestEvent -> {
                createOrder(event)
            }

            PaymaxPayEvent.ViewResultEvent -> {
                // The status comes only from hadPaid, not from the order's own status: -1 when
                // hadPaid is true, otherwise 0. If no order was created first, courseId and
                // orderNum are empty strings.
                effect = PaymaxPayEffect.NavigateEffect(
                        courseId = state.courseId,
                        orderNum = state.orderNum,
                        status = if (state.hadPaid) -1 else 0,
                    )
            }
        }
    }

    private fun createOrder(event: PaymaxPayEvent.PayRequestEvent) {
        // Only the onError branch resets waiting to false.
        state = state.copy(waiting = true)
        fetchApi(viewModelScope, {
            AppContainer.payRepository().createMaxPayOrder(
                from = event.from,
                orderType = event.type,
                courseId = event.ixrotorProductId,
                payChannel = event.quantity,
                payType = event.pageNo,
                countryCode = event.countryCode,
                frontCallbackUrl = if (event.type == 6) {
                    PaymaxUrlBuilder.buildSystemCourseResultUrl(event.from)
                } else {
                    PaymaxUrlBuilder.buildResultUrl(event.from)
                },
                businessType = event.total,
            )
        }) {
            onStart {
                showLoadingDialog()
            }
            // hadPaid and waiting are left as they are
            onSingleFallback { result: PayOrderPayMaxEntity ->
                state = state.copy(
                    courseId = event.ixrotorProductId,
                    orderNum = result.num,
                    tradeToken = result.tradeToken,
                    redirectUrl = result.redirectUrl,
                    status = result.status,
                )
            }
            onError { e: IxrotorException ->
                if (e.errorCode == "051010") {
                    e.errorMessage.showToastMessageLong()
                }

                // Code 0002 sets hadPaid, so a later ViewResultEvent navigates with status -1.
                state = if (e.hasErrorCode("0002")) {
                    state.copy(hadPaid = true, waiting = false)
                } else {
                    state.copy(waiting = false)
                }
                effect = PaymaxPayEffect.ErrorEffect(e.errorMessage)
            }
            onSuspendAction {
                // Hides the dialog opened in onStart.
                hideLoadingDialog()
            }
        }
    }
}
