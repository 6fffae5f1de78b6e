package com.cyvarix.taoliapp.study.main

sealed class StudyEvent {

    object GoBack : StudyEvent()

    object Retry : StudyEvent()

    /**
     * The index counts the leading "all" entry, so 0 selects it.
     */
    class CategorySelected(val index: Int) : StudyEvent()

    class DiffSelected(val index: Int) : StudyEvent()

    object Reset : StudyEvent()

    object ToggleRefreshing : StudyEvent()

    object ToggleExpanded : StudyEvent()

}
