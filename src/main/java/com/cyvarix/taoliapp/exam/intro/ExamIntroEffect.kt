/*
 * Enumerates the one-off outputs the exam intro screen reacts to: navigation to a report, home or
 * back, login and purchase prompts, and display updates for loading, progress, an exam, an HSK
 * level, retry or empty views.
 */
package com.cyvarix.taoliapp.exam.intro

import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity

sealed class ExamIntroEffect {
    /**
     * report defaults to null, so this effect can be sent with only from set.
     */
    class NavigateReport(val from: String, val report: ExamReportEntity? = null) : ExamIntroEffect()
    class SetLoading(val expanded: Boolean) : ExamIntroEffect()
    class ShowProgress(val count: Int) : ExamIntroEffect()
    class ShowExam(val exam: ExamEntity) : ExamIntroEffect()
    class ShowHskLevel(val hskLevel: HskLevelEntity) : ExamIntroEffect()
    object ShowRetry : ExamIntroEffect()
    object ShowEmpty : ExamIntroEffect()
    object NavigateHome : ExamIntroEffect()
    object NavigateBack : ExamIntroEffect()
    object ShowLogin : ExamIntroEffect()
    object ShowPurchase : ExamIntroEffect()
}
