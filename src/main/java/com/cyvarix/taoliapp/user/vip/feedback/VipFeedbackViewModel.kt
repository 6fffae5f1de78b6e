/*
 * Drives the VIP feedback screen in MVI style: events come into process, state holds the loaded
 * feedback entity, and effect carries one-off actions back to the screen. Refresh fetches the
 * entity through vipApi, showing a loading dialog on start and hiding it in onSuspendAction, while
 * the error handler only logs. OpenUrl and CloseClick map directly to effects; CopyText instead
 * writes the clipboard and raises a success toast.
 */
package com.cyvarix.taoliapp.user.vip.feedback

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ClipboardUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import container.AppContainer
import app.net.fetchApi

/**
 * 反馈界面的视图模型，处理业务逻辑
 */
class VipFeedbackViewModel : MviViewModel<VipFeedbackState, VipFeedbackEffect, VipFeedbackEvent>() {

    init {
        state = VipFeedbackState()
    }

    override fun process(event: VipFeedbackEvent) {
        super.process(event)
        when (event) {
            is VipFeedbackEvent.Refresh -> {
                // 刷新请求
                viewModelScope.fetchApi({
                    AppContainer.vipApi().getVipFeedback()
                }) {
                    // 加载数据
                    onStart { showLoading() }
                    // Replaces only the entity in the current state via copy, so force keeps its
                    // current value.
                    onSingleFallback { entity ->
                        state = state.copy(
                            vipFeedbackEntity = entity
                        )
                    }
                    onError { exception -> showError(exception) }
                    canRetry { true }
                    // Hides the loading dialog that onStart opened.
                    onSuspendAction {
                        hideLoadingDialog()
                    }
                }
            }
            is VipFeedbackEvent.OpenUrl -> {
                effect = VipFeedbackEffect.OpenUrl(event.url)
            }
            is VipFeedbackEvent.CopyText -> {
                ClipboardUtils.copyText(event.text)
                updateToastEffect(R.string.copy_success)
            }
            is VipFeedbackEvent.CloseClick -> {
                effect = VipFeedbackEffect.Close
            }
        }
    }

    /**
     * 显示加载数据中状态
     */
    private fun showLoading() {
        showLoadingDialog()
    }

    /**
     * 显示加载过程的异常
     */
    private fun showError(exception: IxrotorException) {
        // The failure reaches only the log; state keeps any entity loaded earlier.
        logInfo(exception.message)
    }

}
