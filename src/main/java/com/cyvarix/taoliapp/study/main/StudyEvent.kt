/*
 * Lists the inputs that StudyViewModel.process handles, covering the routed page's filters and
 * panels and the fragment version's login, popup and navigation flow. CategorySelected and
 * DiffSelected carry a list position.
 */
package com.cyvarix.taoliapp.study.main

sealed class StudyEvent {

    object GoBack : StudyEvent()

    object Retry : StudyEvent()

    class CategorySelected(val index: Int) : StudyEvent()

    class DiffSelected(val index: Int) : StudyEvent()

    object Reset : StudyEvent()

    object ToggleRefreshing : StudyEvent()

    object ToggleExpanded : StudyEvent()

    // the fragment version of the page
    object FetchStudyData : StudyEvent()

    object UserInfoChanged : StudyEvent()

    object Logout : StudyEvent()

    /**
     * Handled like UserInfoChanged, so each activation re-reads the current user's avatar and
     * nickname.
     */
    object Active : StudyEvent()

    object Inactive : StudyEvent()

    object SearchClicked : StudyEvent()

    object ModifyNicknameClicked : StudyEvent()

    object ModifyNickname : StudyEvent()

    object CloseModifyNicknamePopup : StudyEvent()

    object EvaluationClicked : StudyEvent()

    object EvaluationAgain : StudyEvent()

    object CloseEvaluationPopup : StudyEvent()

    class ShareGradeClicked(val gradeCode: Int, val gradeDesc: String) : StudyEvent()

}
