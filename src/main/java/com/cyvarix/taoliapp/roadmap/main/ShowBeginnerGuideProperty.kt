package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.home.HomeState

/**
 * 是否显示新手引导
 *
 */
fun HomeState.getShowBeginnerGuideProperty() = isFirstRun
