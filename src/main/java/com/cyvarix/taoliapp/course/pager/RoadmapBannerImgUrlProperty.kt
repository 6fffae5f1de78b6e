/*
 * Selector lambda that returns the nullable roadmap banner image URL from HomeState.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.home.HomeState

val RoadmapBannerImgUrlProperty: (state: HomeState) -> String? =
    { it.roadmapBannerImgUrl }
