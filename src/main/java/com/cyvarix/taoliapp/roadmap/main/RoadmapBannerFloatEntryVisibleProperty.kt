/*
 * Returns HomeState.isRoadmapVisible under the banner float entry visibility name.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.home.HomeState

fun HomeState.getRoadmapBannerFloatEntryVisibleProperty() = isRoadmapVisible
