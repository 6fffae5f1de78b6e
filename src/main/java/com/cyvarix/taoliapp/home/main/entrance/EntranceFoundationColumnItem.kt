package com.cyvarix.taoliapp.home.main.entrance

/**
 * Fields are private and exposed only through the properties below, so callers cannot read the
 * constructor names directly.
 */
data class EntranceFoundationColumnItem(
	private val name: String = "",
	private val courses: List<EntranceFoundationCourseItem> = emptyList(),
) {

	val title get() = name

	val courseList: List<EntranceFoundationCourseItem> get() = courses
}
