/*
 * Drives the study page from StudyEvent input. On creation it loads the video categories; after
 * that, each event either rewrites StudyState through copy, starts a network fetch or emits a
 * StudyEffect for navigation. The difficulty and category panels are toggled so that opening one
 * closes the other. Selections change list entries in place, and actions that need an account pass
 * through checkLogin first.
 */
package com.cyvarix.taoliapp.study.main

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorException

import app.net.fetchApi
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import container.AppContainer
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory

class StudyViewModel : MviViewModel<StudyState, StudyEffect, StudyEvent>() {

    init {
        // State is set before loadData runs, because its success callback copies the current
        // state.
        state = StudyState()

        loadData()
    }

    /**
     * Shows a loading dialog while categories load. On success, cats becomes a fresh list headed
     * by a selected "all" entry. On error, the stateful view shows empty when the device is online
     * and no-network otherwise.
     */
    private fun loadData() {
        viewModelScope.fetchApi({
            AppContainer.videoRepository().getVideoCategories()
        }) {
            onStart {
                showLoadingDialog()
            }
            onSingleFallback { result ->
                val oldState = state
                // A new list is built on each load, so Retry replaces cats instead of adding a
                // second "all" entry; with 5 fetched categories, cats holds 6 and index 0 is
                // "all".
                val catList = mutableListOf<VideoCategoryEntity>()
                val allCat = VideoCategoryEntity(
                    isSelected = true,
                    tagName = R.string.study_video_type_all.getStringResource()
                )

                catList.add(allCat)
                catList.addAll(result)

                // Positional copy in which only the fourth argument, cats, changes; both panel
                // flags and diffs keep their values.
                val newState = oldState.copy(
                    oldState.isDiffsVisible,
                    oldState.diffs,
                    oldState.isCatsVisible,
                    catList
                )
                state = newState

                changeStateful(StatefulActionFactory.content())
            }
            // Retry is always offered on failure, and the Retry event reruns this whole load.
            canRetry { true }
            onError { exception: IxrotorException ->
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulActionFactory.empty())
                } else {
                    changeStateful(StatefulActionFactory.noNetwork())
                }
            }
            onSuspendAction {
                hideLoadingDialog()
            }
        }
    }

    /**
     * The base hook runs first, then the enter time is stamped for the matching leave report in
     * inactive.
     */
    override fun active(first: Boolean?, fromCreate: Boolean?) {
        super.active(first, fromCreate)
        StudyAnalytics.trackEnterHome()
    }

    override fun inactive(first: Boolean?) {
        super.inactive(first)
        StudyAnalytics.trackLeaveHome()
    }

    override fun process(event: StudyEvent) {
        super.process(event)

        when (event) {
            StudyEvent.GoBack -> {
                effect = StudyEffect.NavigateToVideo
            }

            StudyEvent.Retry -> loadData()

            // Hides both panels and keeps the lists and their selections.
            StudyEvent.Reset -> {
                val oldState = state
                val newState = oldState.copy(
                    false,
                    oldState.diffs,
                    false,
                    oldState.cats,
                )
                state = newState
            }

            // Flips the difficulty panel's visibility (the first argument) and closes the category
            // panel, so at most one panel is open.
            StudyEvent.ToggleRefreshing -> {
                val oldState = state
                val newState = oldState.copy(
                    !oldState.isDiffsVisible,
                    oldState.diffs,
                    false,
                    oldState.cats,
                )
                state = newState
            }

            is StudyEvent.DiffSelected -> {
                // Only the entry at event.index is marked selected and has its type reported. With
                // index 1 in a 3-entry list, entries 0 and 2 are cleared and entry 1 is selected;
                // an index outside the list clears every entry and reports nothing.
                val catList = state.diffs
                catList.forEachIndexed { index, entityDiff ->
                    entityDiff.isSelected = (index == event.index)
                    if (entityDiff.isSelected) {
                        StudyAnalytics.trackDifficultyClick(entityDiff.type)
                    }
                }
                // The entries were changed in place, so the copy keeps the same diffs list and
                // only closes the difficulty panel.
                val oldState = state
                val newState = oldState.copy(
                    false,
                    oldState.diffs,
                    oldState.isCatsVisible,
                    oldState.cats,
                )
                state = newState
            }

            // Flips the category panel and closes the difficulty panel, mirroring
            // ToggleRefreshing.
            StudyEvent.ToggleExpanded -> {
                val oldState = state
                val newState = oldState.copy(
                    false,
                    oldState.diffs,
                    !oldState.isCatsVisible,
                    oldState.cats,
                )
                state = newState
            }

            is StudyEvent.CategorySelected -> {
                // Same in-place selection as DiffSelected, but it tracks the chosen entry's tagId;
                // index 0 is the "all" entry built in loadData.
                val catList = state.cats
                catList.forEachIndexed { index, entityCat ->
                    entityCat.isSelected = (index == event.index)
                    if (entityCat.isSelected) {
                        StudyAnalytics.trackTopicClick(entityCat.tagId)
                    }
                }
                val oldState = state
                val newState = oldState.copy(
                    oldState.isDiffsVisible,
                    oldState.diffs,
                    false,
                    oldState.cats,
                )
                state = newState
            }

            // The events below come from the fragment version of the page.
            StudyEvent.FetchStudyData -> fetchStudyData()

            StudyEvent.UserInfoChanged, StudyEvent.Active -> updateUser()

            // Clears every user-bound field and closes both popups, and leaves the categories and
            // filters untouched.
            StudyEvent.Logout -> state = state.copy(
                userAvatarUrl = "",
                studyData = null,
                rcmdNicknameEntity = null,
                modifyNicknamePopupShow = false,
                evaluatePopupShow = false
            )

            // Leaving the page closes its popups.
            StudyEvent.Inactive -> state = state.copy(
                modifyNicknamePopupShow = false,
                evaluatePopupShow = false
            )

            StudyEvent.SearchClicked -> effect = StudyEffect.NavToSearch

            // A user with a recommended nickname sees it in the popup first; others go straight to
            // their info page.
            StudyEvent.ModifyNicknameClicked -> checkLogin {
                if (state.rcmdNicknameEntity != null) {
                    state = state.copy(modifyNicknamePopupShow = true)
                } else {
                    effect = StudyEffect.NavToUserInfo
                }
            }

            StudyEvent.ModifyNickname -> {
                state = state.copy(modifyNicknamePopupShow = false)
                effect = StudyEffect.NavToUserInfo
            }

            StudyEvent.CloseModifyNicknamePopup -> state = state.copy(modifyNicknamePopupShow = false)

            // The grade popup opens only when the study data has a grade; without one the level test
            // opens.
            StudyEvent.EvaluationClicked -> checkLogin {
                // A null studyData counts as having no grade, so a user whose data has not loaded
                // goes to the level test.
                if (state.studyData?.hasIxrotorGrade == true) {
                    state = state.copy(evaluatePopupShow = true)
                    // The popup opens first, and evaluateUrl is filled in afterwards, possibly
                    // only after a config request finishes.
                    fetchEvaluateUrl()
                } else {
                    effect = StudyEffect.NavToEvaluation
                }
            }

            StudyEvent.EvaluationAgain -> {
                state = state.copy(evaluatePopupShow = false)
                effect = StudyEffect.NavToEvaluation
            }

            StudyEvent.CloseEvaluationPopup -> state = state.copy(evaluatePopupShow = false)

            is StudyEvent.ShareGradeClicked ->
                effect = StudyEffect.NavToShareGradePicture(event.gradeCode, event.gradeDesc)
        }
    }

    /**
     * Because it is inline, the block's state and effect writes run directly inside process; a
     * logged-out user gets NavToLogin and the block is skipped.
     */
    private inline fun checkLogin(block: () -> Unit) {
        if (UserCenter.isLoggedIn()) block() else effect = StudyEffect.NavToLogin
    }

    /**
     * With no current user, the avatar becomes an empty string and the nickname suggestion null,
     * which sends ModifyNicknameClicked straight to the info page.
     */
    private fun updateUser() {
        val user = UserCenter.currentUser
        state = state.copy(
            userAvatarUrl = user?.avatarUrlOrRcmd.orEmpty(),
            rcmdNicknameEntity = user?.rcmdNickname
        )
    }

    /**
     * The same request as the course page's study header; it needs a logged-in user.
     */
    private fun fetchStudyData() {
        // Logged-out users trigger no request, and studyData keeps its previous value.
        if (!UserCenter.isLoggedIn()) return
        viewModelScope.fetchApi({ AppContainer.profile.getHomeStudyData() }) {
            onSingleFallback { response ->
                state = state.copy(studyData = response)
            }
        }
    }

    /**
     * The grade chart page, as the mine page loads it: the configured URL, or the config fetched
     * first when it is blank.
     */
    private fun fetchEvaluateUrl() {
        // A blank configured URL counts as missing, so a value of only spaces falls through to the
        // config request.
        val url = IxrotorConfig.gradeChartUrl.takeIf { it.isNotBlank() }
        if (url != null) {
            state = state.copy(evaluateUrl = url)
            return
        }
        viewModelScope.fetchApi({
            AppContainer.memberRepository.getConfig()
        }) {
            onSingleFallback {
                // The config is applied first and gradeChartUrl is then read back from
                // IxrotorConfig, so once it is non-blank, later calls skip this request.
                IxrotorConfig.applyConfig(it)
                state = state.copy(evaluateUrl = IxrotorConfig.gradeChartUrl)
            }
        }
    }

}
