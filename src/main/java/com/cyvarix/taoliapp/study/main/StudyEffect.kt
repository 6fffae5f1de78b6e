package com.cyvarix.taoliapp.study.main

sealed class StudyEffect {
    /**
     * Sent on GoBack, and the only effect of the study page.
     */
    object NavigateToVideo : StudyEffect()
}
