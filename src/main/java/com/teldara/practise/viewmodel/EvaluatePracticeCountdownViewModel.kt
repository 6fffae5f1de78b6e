/*
 * Runs a one-second countdown through countdownLiveData. A coroutine in viewModelScope emits 3, 2
 * and 1, holding each for a second, and then emits 0 once after the loop ends.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EvaluatePracticeCountdownViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "EvaluatePracticeCountdownViewModel"
    }

    /**
     * 倒计时数据
     */
    val countdownLiveData = MutableLiveData<Int>()

    /**
     * 倒计时（从3开始，到0结束）
     */
    fun startCountDown() {
        viewModelScope.launch {
            var countdown = 3
            while (true) {
                // The check comes before the emit, so 0 never appears inside the loop and
                // observers see 3, 2, 1, 0 exactly once each.
                if (countdown <= 0) {
                    break
                }
                countdownLiveData.value = countdown
                delay(1000L)
                countdown--
            }

            countdownLiveData.value = countdown // 到这里 countdown 是0，退出循环

        }
    }

}
