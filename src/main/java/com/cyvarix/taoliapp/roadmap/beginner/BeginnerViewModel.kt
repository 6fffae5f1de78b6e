/*
 * Maps beginner guide events to work or one-time effects. Load starts a wordbook status check in
 * viewModelScope with retry allowed and errors only logged. StartClicked and ErrorCode set effect
 * without touching BeginnerState.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import androidx.lifecycle.viewModelScope
import container.AppContainer
import app.net.CoroutineLauncher
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

/**
 * MVI 版本的 ViewModel
 * 
 * 使用 Event/State/Effect 模式
 */
class BeginnerViewModel :
    MviViewModel<BeginnerState, BeginnerEffect, BeginnerEvent>() {

    init {
        // 初始状态
        state = BeginnerState()
    }

    override fun process(event: BeginnerEvent) {
        super.process(event)
        when (event) {
            is BeginnerEvent.Load -> {
                // The check's result is not stored in state; only a failure leaves a trace,
                // through the log.
                CoroutineLauncher.launch(
                    viewModelScope,
                    { AppContainer.speechEvaluateApi().checkWordbookStatus() },
                    {
                        canRetry { true }
                        onError { error -> logMessage(error.errorAndSrcMessage) }
                    }
                )
            }
            
            is BeginnerEvent.StartClicked -> {
                // Proceed carries no data, so moving on depends on the effect alone.
                effect = BeginnerEffect.Proceed
            }
            
            is BeginnerEvent.ErrorCode -> {
                // 显示错误消息
                effect = BeginnerEffect.ShowMessage(event.code)
            }
        }
    }
}
