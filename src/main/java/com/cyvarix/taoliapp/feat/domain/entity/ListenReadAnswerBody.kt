/*
 * Nullable, mutable holder that bundles course, unit, lesson and article ids, a module type, doId
 * and a list of SubtitleReadAnswer entries.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class ListenReadAnswerBody(
    var courseId: String? = null,
    var unitId: String? = null,
    var lessonId: String? = null,
    var articleId: String? = null,
    var moduleType: Int? = null,
    var doId: String? = null,
    var answers: List<SubtitleReadAnswer>? = null,
) : IProguard
