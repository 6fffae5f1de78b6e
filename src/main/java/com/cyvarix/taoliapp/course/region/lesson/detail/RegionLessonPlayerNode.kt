/*
 * Pairs a lesson node entity with its start and end timestamps as a player node.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonNodeEntity
import com.cyvarix.taoliapp.fx.common.IProguard
import playernode.PlayerNode

data class RegionLessonPlayerNode(
    override val startTimestamp: Long,
    override val endTimestamp: Long,
    val extra: RegionLessonNodeEntity
) : PlayerNode, IProguard
