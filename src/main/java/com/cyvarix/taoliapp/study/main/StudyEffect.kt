package com.cyvarix.taoliapp.study.main

sealed class StudyEffect {
    /**
     * Sent on GoBack, and the only effect of the routed study page (the others are the fragment's).
     */
    object NavigateToVideo : StudyEffect()

    // the fragment version of the page
    object NavToLogin : StudyEffect()

    object NavToUserInfo : StudyEffect()

    object NavToSearch : StudyEffect()

    object NavToEvaluation : StudyEffect()

    class NavToShareGradePicture(val gradeCode: Int, val gradeDesc: String) : StudyEffect()
}
