/*
 * Serializable record pairing a practice question with the user's answer and optional feedback for
 * display.
 */
package com.teldara.practise.bean

import com.teldara.common.business.bean.FeedbackBean
import java.io.Serializable

/**
 * Only hasParsed lacks a default, so every caller must pass it.
 */
data class PracticeAnswerDisplayBean(
    val questionDetail: PractiseBean? = null,
    val yourAnswerInfo: YourAnswerInfo? = null,
    var feedbackInfo: FeedbackBean? = null,
    var hasParsed: Boolean,
) : Serializable
