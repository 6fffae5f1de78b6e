/*
 * Pairs a banner list with a roadmap list into a Pair, banners first, without copying or filtering
 * either.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.contentPairLoader(
    banners: List<BannerEntity>,
    roadmaps: List<RoadmapEntity>,
) = banners to roadmaps
