package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

/** 新手引导中 */
val BeginnerGuideShowingProperty: (state: HomeState) -> Boolean = { it.isFirstRun }
