/*
 * Selector that returns HomeState's mainTabIndex as a HomeState-to-Int function object.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

object MainTabIndexRef : Function1<HomeState, Int> {
	override fun invoke(state: HomeState): Int {
		return state.mainTabIndex
	}
}
