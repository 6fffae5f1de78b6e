/*
 * Drives the redeem screen. ScreenResume loads an image captcha, and SubmitCode sends its uuid
 * along with the code. The response status sets redeemState to 1 for status 0, leaves it alone and
 * reloads the captcha for status 5, and sets it to 2 for any other status. BackClick and
 * CoinDetailClick then branch on redeemState to refresh the user, emit an effect, or reset to 0.
 * Submit and refresh both show a loading dialog and hide it in onFinally.
 */
package com.cyvarix.taoliapp.user.redeem

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi

class RedeemViewModel : MviViewModel<RedeemState, RedeemEffect, RedeemEvent>() {

    init {
        // 初始默认状态
        state = RedeemState()
    }

    /**
     * Reached from BackClick in success state: it refreshes the user, then picks the effect from
     * the stored result. Type 0 shows a message, while any other type, or a null result, opens the
     * detail page.
     */
    fun handleRedeemSuccess() {
        viewModelScope.fetchApi({
            AppContainer.memberRepository().getUserEntity()
        }) {
            onStart { showLoadingDialog() }
            // 用户信息刷新成功后，按兑换结果类型发出页面效果
            onSuccess {
                val entity = state.redeemResultEntity
                effect = if (entity?.type == 0) RedeemEffect.ShowMessage else RedeemEffect.OpenDetailPage
            }
            // 监听异常
            onFailed {
                updateToastEffect(it.errorMessage)
            }
            onFinally { hideLoadingDialog() }
        }
    }

    /**
     * clearVerifyCode is written in the same copy as the new captcha, so the clear flag and image
     * change together. Ordinary reloads set it back to false.
     */
    private fun loadImageCode(clearVerifyCode: Boolean = false) {
        viewModelScope.fetchApi({
            AppContainer.accountApi().getImageCode()
        }) {
            // 验证码请求成功时更新状态（赋予 uuid 且刷新图片）
            onSuccess { imgCodeEntity ->
                state = state.copy(imgCodeEntity = imgCodeEntity, clearVerifyCode = clearVerifyCode)
            }
            // 启用异常兜底提示
            onFailToast { true }
        }
    }

    override fun process(event: RedeemEvent) {
        super.process(event)
        when (event) {
            // 拉取新验证码
            is RedeemEvent.ScreenResume -> {
                loadImageCode()
            }
            // 提交兑换码
            is RedeemEvent.SubmitCode -> {
                // 用户点击提交兑换按钮
                RedeemAnalytics.INSTANCE.trackRedeemAction()
                viewModelScope.fetchApi({
                    // state.imgCodeEntity is read when the request runs, which pairs the code with
                    // the captcha loaded most recently.
                    AppContainer.operationRepository()
                        .redeemCode(event.redeemCode, state.imgCodeEntity.uuid)
                }) {
                    onStart { showLoadingDialog() }
                    onSuccess { entity ->
                        when (entity.status) {
                            // Status 0 stores the result under redeemState 1, so BackClick can
                            // later refresh the user and choose the effect from the result's type.
                            0 -> {
                                state = 
                                    state.copy(
                                        redeemState = 1,
                                        redeemResultEntity = entity
                                    )
                                
                            }
                            5 -> { // 验证码错误
                                // redeemState is not changed here. Only a fresh captcha, with
                                // clearVerifyCode set, and a toast follow.
                                loadImageCode(clearVerifyCode = true)
                                updateToastEffect(R.string.redeem_invalid_code)
                            }
                            else -> {
                                // Every other status, for example 3, becomes failure state 2 with
                                // the entity kept.
                                state = 
                                    state.copy(
                                        redeemState = 2,
                                        redeemResultEntity = entity
                                    )
                                
                            }
                        }
                    }
                    onFailToast { true }
                    onFinally { hideLoadingDialog() }
                }
            }
            is RedeemEvent.SelectLevel -> {
                // The level is the selected position; redeemState stays the redemption's status.
                state = state.copy(position = event.level)
            }

            is RedeemEvent.BackClick -> {
                // Back refreshes the user in state 1, opens details in state 2, and does nothing
                // in state 0.
                if (state.redeemState == 1) {
                    handleRedeemSuccess()
                } else if (state.redeemState == 2) {
                    effect = RedeemEffect.OpenDetailPage
                }
            }

            is RedeemEvent.CoinDetailClick -> {
                // The same click retries from failure state 2 and opens details from state 0. In
                // success state 1 it does nothing.
                if (state.redeemState == 2) {
                    // 兑换失败时复位为输入状态并刷新验证码
                    state = state.copy(redeemState = 0)
                    loadImageCode()
                } else if (state.redeemState == 0) {
                    effect = RedeemEffect.OpenDetailPage
                }
            }
            is RedeemEvent.RuleClick -> {
                effect = RedeemEffect.OpenRulePage
            }

        }
    }
}
