/*
 * Immutable PlayerNode pairing start and end timestamps with the OralLessonNodeEntity it carries,
 * also marked IProguard.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonNodeEntity
import com.cyvarix.taoliapp.fx.common.IProguard
import playernode.PlayerNode

data class OralLessonPlayerNode(
    override val startTimestamp: Long,
    override val endTimestamp: Long,
    val extra: OralLessonNodeEntity
) : PlayerNode, IProguard
