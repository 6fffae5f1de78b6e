/*
 * Selector that returns HomeState's lastMainTabIndex as a HomeState-to-Int function.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

object LastMainTabIndexRef : Function1<HomeState, Int> {
	override fun invoke(state: HomeState): Int {
		return state.lastMainTabIndex
	}
}
