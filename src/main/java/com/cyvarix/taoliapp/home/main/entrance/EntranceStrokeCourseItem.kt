package com.cyvarix.taoliapp.home.main.entrance

import utils.CollectionUtils

/**
 * lessons is nullable, so callers must handle null as well as an empty list.
 */
data class EntranceStrokeCourseItem(
    val name: String = "",
    val lessons: List<EntranceStrokeLessonItem>? = CollectionUtils.empty(),
) {
    /**
     * Lists each lesson through its own toString.
     */
    override fun toString(): String {
        return "EntranceStrokeCourseItem(name=$name, lessons=$lessons)"
    }
}
