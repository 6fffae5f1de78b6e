package com.cyvarix.taoliapp.feat.domain.entity.live

import util.CollectionUtils

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * liveList defaults to an empty list while replayList defaults to null, so callers must null-check
 * both.
 */
data class LiveDetailEntity(
    val imageBanner: LiveDetailListEntity.Icon = LiveDetailListEntity.Icon(),
    val liveList: List<BookLiveEntity>? = CollectionUtils.emptyList(),
    val replayList: List<ReplayEntity>? = null
) : IProguard
