package com.cyvarix.taoliapp.study.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel

/**
 * Holds the study goal list for the collect screen and signals when the sent goals (saved or not)
 * let the flow move on to level selection.
 */
class StudyGoalViewModel : WrapperViewModel() {
    private val _studyGoalList = MutableLiveData<List<StudyGoalEntity>>()
    val studyGoalList: LiveData<List<StudyGoalEntity>> = _studyGoalList

    private val _navToLevel = MutableLiveData<Any?>()
    val navToLevel: LiveData<Any?> = _navToLevel

    fun getStudyGoal() {
        viewModelScope.fetchApi(
            { RepoModule.provideMember().getStudyGoal() },
            {
                onSuccess {
                    // Set directly rather than posted, so observers see the list as soon as the
                    // success callback runs.
                    _studyGoalList.value = it
                }
            }
        )
    }

    fun postStudyGoal(studyGoals: List<StudyGoalEntity>) {
        viewModelScope.fetchApi(
            { RepoModule.provideMember().updateStudyGoal(UserCenter.userId, studyGoals) },
            {
                onStart { showLoadingDialog() }
                // The payload is always null; observers react to the emission itself, not its
                // value.
                onFetched { _navToLevel.postValue(null) }
                // A failure still moves on to the level screen, as the flow's other steps do, so
                // the screen is not left without its controls and skip.
                onFailed {
                    _navToLevel.postValue(null)
                    ToastTextUtils.showShort(it.errorMessage)
                }
                // Runs after success or failure, so the loading dialog shown at start never stays
                // up.
                onFinally { hideLoadingDialog() }
            }
        )
    }
}
