/*
 * Selector lambda that returns the nullable roadmap banner route URI string from HomeState.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

val RoadmapBannerRouteUriStrProperty: (state: HomeState) -> String? =
    { it.roadmapBannerRouteUriStr }
