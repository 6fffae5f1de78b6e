/*
 * Records a learner's chosen grade or latest Chinese test through the behavior repository and then
 * tells the screen where to go next. The screen receives this through LiveData fields it observes.
 * updateHskGrade sends one request and routes on the returned grade code. updateLatestChineseTest
 * makes two calls, publishes the grade score list, and then either asks for the HSK picker or goes
 * to the target level screen. Both methods hold the loading dialog open for at least three seconds
 * before emitting, and both feed the shared navToTargetLevel field.
 */
package com.cyvarix.taoliapp.study.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.domain.remote.fetchPairApi
import com.cyvarix.taoliapp.feat.router.Router.Study.Collect.TargetLevel
import com.cyvarix.taoliapp.fx.common.util.SingleLiveEvent
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import kotlinx.coroutines.delay

class StudyLevelViewModel : WrapperViewModel() {

    private val _navToLevel8 = SingleLiveEvent<Boolean>()
    val navToLevel8: LiveData<Boolean> = _navToLevel8

    /**
     * First value is the target level status. The second is the grade code, or -1 when no code
     * comes from the response.
     */
    private val _navToTargetLevel = SingleLiveEvent<Pair<Int, Int>>()
    val navToTargetLevel: LiveData<Pair<Int, Int>> = _navToTargetLevel

    /**
     * A plain MutableLiveData rather than a SingleLiveEvent, so the last list stays held for
     * observers.
     */
    private val _hskLevels = MutableLiveData<List<GradeScoreEntity>>()
    val hskLevels: LiveData<List<GradeScoreEntity>> = _hskLevels

    private val _showHsk = SingleLiveEvent<Boolean>()
    val showHsk: LiveData<Boolean> = _showHsk

    fun updateHskGrade(gradeSubId: Long) {
        val deltaTime = 3 * 1000L

        val startTime = System.currentTimeMillis()
        viewModelScope.fetchApi({
            RepoModule.provideBehavior().updateHSKGrade(UserCenter.getUserId(), gradeSubId)
        }) {
            onStart { showLoadingDialog() }
            onSuccess {
                // keep the loading dialog visible for at least deltaTime
                val endTime = System.currentTimeMillis()
                val wasteTime = endTime - startTime
                // Example: a 1200 ms request waits 1800 ms more. A 3500 ms request gives -500,
                // which coerceAtLeast(0) turns into no wait.
                val delay = (deltaTime - wasteTime).coerceAtLeast(0)
                delay(delay)

                // Grade codes of 8 or more take the level 8 route. Lower codes are passed on with
                // the status.
                if (it.ixrotorGradeCode >= 8) {
                    _navToLevel8.value = true
                } else {
                    _navToTargetLevel.value = Pair(TargetLevel.STATUS_TEST_BEFORE, it.ixrotorGradeCode)
                }
            }
            onFinally { hideLoadingDialog() }
        }
    }

    fun updateLatestChineseTest(name: String) {
        val deltaTime = 3 * 1000L

        val startTime = System.currentTimeMillis()
        viewModelScope.fetchPairApi({
            RepoModule.provideBehavior().updateLatestChineseTest(UserCenter.getUserId(), name)
        }, {
            RepoModule.provideBehavior().getGradeScores(1)
        }) {
            onStart { showLoadingDialog() }
            onFetched { _, levels ->
                _hskLevels.value = levels

                // keep the loading dialog visible for at least deltaTime
                val endTime = System.currentTimeMillis()
                val wasteTime = endTime - startTime
                val delay = (deltaTime - wasteTime).coerceAtLeast(0)
                delay(delay)

                // Matches the localized resource text exactly, so any other spelling takes the
                // target level path.
                if (getResStr(R.string.hsk) == name) {
                    _showHsk.value = true
                } else {
                    _navToTargetLevel.value = Pair(TargetLevel.STATUS_TEST_BEFORE, -1)
                }
            }
            // On failure it still navigates with -1, and shows the error message as a toast.
            onFailed {
                _navToTargetLevel.value = Pair(TargetLevel.STATUS_TEST_BEFORE, -1)
                ToastTextUtils.showShort(it.errorMessage)
            }
            onFinally { hideLoadingDialog() }
        }
    }

}
