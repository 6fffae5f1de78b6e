/*
 * One lesson card in the stroke section: display fields plus the course and lesson ids.
 */
package com.cyvarix.taoliapp.home.main.entrance

data class EntranceStrokeLessonItem(
    val name: String = "",
    val coverUrl: String = "",
    val tag: String = "",
    val courseId: String = "",
    val lessonId: String = "",
) {
    override fun toString(): String {
        // Every field defaults to an empty string, never null.
        return "EntranceStrokeLessonItem(name=$name, coverUrl=$coverUrl, tag=$tag, courseId=$courseId, lessonId=$lessonId)"
    }
}
