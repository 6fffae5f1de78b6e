/*
 * Groups practice settings, namely trial counts, teacher contact entries, and full and pass
 * scores, all of them nullable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only the two trial counts are var and can change.
 */
data class PracticeCloudConfigInfoEntity(
    val analysisTrialTimes: Int? = null,
    val contactTeachers: List<ThirdPartEntryEntity>? = null,
    val questionFullScore: QuestionFullScore? = null,
    val questionPassScore: QuestionPassScore? = null,
    var leftTrialTimes: Int? = null,
    var trialTimes: Int? = null,
) : IProguard
