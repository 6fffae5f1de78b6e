/*
 * Loads grade scores and submits a study target through the behavior repository, and exposes the
 * results as LiveData. Each request records its start time. On success, it waits until a minimum
 * interval has passed before publishing, so the current screen stays up at least that long. Both
 * requests hide the loading dialog in onFinally.
 */
package com.cyvarix.taoliapp.study.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.common.util.SingleLiveEvent
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TargetLevelViewModel : WrapperViewModel() {

    private val _gradeScores = MutableLiveData<List<GradeScoreEntity>>()
    val gradeScores: LiveData<List<GradeScoreEntity>> = _gradeScores

    //学习时长（取决于当前等级与目标等级）
    private val _navToTargetLevel = SingleLiveEvent<Int>()
    val navToTargetLevel: LiveData<Int> = _navToTargetLevel

    fun fetchGradeScore() {
        val startTime = System.currentTimeMillis()
        // Calls getGradeScores with 6. On failure the list LiveData keeps its old value, and only
        // a toast is shown.
        viewModelScope.fetchApi({ RepoModule.provideBehavior().getGradeScores(6) }) {
            onSuccess {
                // 保证从请求开始至少间隔 1500ms 再下发数据
                val elapsedTime = System.currentTimeMillis() - startTime
                // For example, a reply after 400 ms waits 1100 ms more. A reply after 2000 ms
                // gives a negative value, which is coerced to 0, so there is no delay.
                val remainingTime = (1500L - elapsedTime).coerceAtLeast(0)
                if (remainingTime > 0) delay(remainingTime)
                _gradeScores.value = it
            }

            onFailed {
                ToastTextUtils.showShort(it.errorMessage)
            }
            onFinally {
                hideLoadingDialog()
            }
        }
    }

    fun updateStudyTargetForDuration(
        currGradeId: Long,
        targetGradeId: Long
    ) {
        val startTime = System.currentTimeMillis()
        viewModelScope.fetchApi(
            { RepoModule.provideBehavior().updateStudyTargetForDuration(currGradeId, targetGradeId) }
        ) {
            onStart { showLoadingDialog() }
            onSuccess {
                // The wait runs in a separately launched coroutine, so the onSuccess block returns
                // without waiting for it.
                viewModelScope.launch {
                    // 保证从请求开始至少间隔 3000ms 再跳转
                    val elapsedTime = System.currentTimeMillis() - startTime
                    val remainingTime = (3000L - elapsedTime).coerceAtLeast(0)
                    if (remainingTime > 0) delay(remainingTime)
                    _navToTargetLevel.value = it.studyDuration
                }
            }

            onFailed {
                // Failure still emits an event, with 0 in place of a study duration.
                _navToTargetLevel.value = 0
                ToastTextUtils.showShort(it.errorMessage)
            }
            onFinally {
                hideLoadingDialog()
            }
        }
    }

}
