/*
 * Immutable foundation course entry whose private constructor values are read only through the
 * renamed getters below.
 */
package com.cyvarix.taoliapp.home.main.entrance

import androidx.annotation.DrawableRes

data class EntranceFoundationCourseItem(
	private val foundationType: Int = 0,
	private val name: String = "",
	private val desc: String = "",
	@DrawableRes private val iconResId: Int = 0,
	private val iconUrl: String = "",
	private val routeUriStr: String = "",
) {

	val type: Int get() = foundationType

	val title: String get() = name

	val route: String get() = routeUriStr

	val descText: String get() = desc

	@get:DrawableRes
	val iconRes: Int get() = iconResId

	val iconLink: String get() = iconUrl
}
