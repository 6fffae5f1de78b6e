/*
 * One course in the stroke section of the entrance, with its name and lessons.
 */
package com.cyvarix.taoliapp.home.main.entrance


data class EntranceStrokeCourseItem(
    val name: String = "",
    val lessons: List<EntranceStrokeLessonItem>? = emptyList(),
) {
    override fun toString(): String {
        // A null lessons list prints as "null".
        return "EntranceStrokeCourseItem(name=$name, lessons=$lessons)"
    }
}
