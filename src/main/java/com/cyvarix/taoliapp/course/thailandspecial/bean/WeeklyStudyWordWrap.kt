/*
 * Groups vocabulary mastery entries into not-mastered, general and mastered lists with a
 * studied-word count; every field is mutable, nullable and null by default.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.feat.domain.entity.VocabularyMastery
import com.cyvarix.taoliapp.fx.common.IProguard

data class WeeklyStudyWordWrap(
    var notMasteredList: MutableList<VocabularyMastery>? = null,
    var generalMasteryList: MutableList<VocabularyMastery>? = null,
    var masteredList: MutableList<VocabularyMastery>? = null,
    var studyWordSum: Int? = null
) : IProguard
