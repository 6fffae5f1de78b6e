package com.cyvarix.taoliapp.home.main.entrance

/**
 * Fields are private and exposed only through getters, so callers cannot read the constructor
 * names directly.
 */
data class EntranceFoundationColumnItem(
	private val name: String = "",
	private val courses: List<EntranceFoundationCourseItem> = emptyList(),
) {

	fun getTitle() = name

	fun getCourseList(): List<EntranceFoundationCourseItem> = courses
}
