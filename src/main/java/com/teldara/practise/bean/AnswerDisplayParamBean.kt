/*
 * Holds a question's identifiers, its course context, trial counters and ask-teacher contact
 * fields; every field has a default, so it can be built empty and filled in later.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Unlike the other Int fields, courseType is non-null and defaults to 0, so an unset course type
 * reads as 0.
 */
data class AnswerDisplayParamBean(
    var batchId: String? = null,
    var courseId: String? = null,
    var courseType: Int = 0,
    var lessonId: String? = null,
    var moduleType: Int? = null,
    var parentQuestionId: String? = null,
    var practiceBookId: String? = null,
    var questionId: String? = null,
    var type: Int? = null,
    var unitId: String? = null,
    var realType: Int? = null,
    var leftTrialDays: Int? = null,
    var trialDays: Int? = null,
    var leftTrialTimes: Int? = null,
    var trialTimes: Int? = null,
    var askSocialMediaName: String? = null, //问老师社媒号
    var askTeachersLinkUrl: String? = null, // 问老师链接

    ) : IProguard {
    /**
     * Both constants equal 1, so their values alone cannot tell them apart.
     */
    companion object {
        const val COURSE_TYPE_REAL_QUESTION = 1
        const val TYPE_WRONG_QUESTION = 1
    }
}
