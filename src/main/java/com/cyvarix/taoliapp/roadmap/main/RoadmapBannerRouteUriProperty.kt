package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.home.HomeState

/**
 * 路线图横幅路由
 *
 */
fun HomeState.getRoadmapBannerRouteUriProperty() = roadmapBannerRouteUriStr
