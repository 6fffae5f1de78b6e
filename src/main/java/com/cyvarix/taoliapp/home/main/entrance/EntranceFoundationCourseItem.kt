package com.cyvarix.taoliapp.home.main.entrance

import androidx.annotation.DrawableRes

/**
 * Carries both iconResId and iconUrl. Either may be left at its default of 0 or "", so the
 * consumer decides which icon source to use.
 */
data class EntranceFoundationCourseItem(
	private val foundationType: Int = 0,
	private val name: String = "",
	private val desc: String = "",
	@DrawableRes private val iconResId: Int = 0,
	private val iconUrl: String = "",
	private val routeUriStr: String = "",
) {

	fun getType(): Int = foundationType

	fun getTitle(): String = name

	fun getRoute(): String = routeUriStr

	fun getDescText(): String = desc

	@DrawableRes
	fun getIconRes(): Int = iconResId

	fun getIconLink(): String = iconUrl
}
