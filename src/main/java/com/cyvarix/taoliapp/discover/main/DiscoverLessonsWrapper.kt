/*
 * Pairs a title with micro lessons, and both default to empty.
 */
package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.MicroLessonEntity

data class DiscoverLessonsWrapper(
    val title: String = "",
    val lessons: List<MicroLessonEntity> = emptyList()
)
