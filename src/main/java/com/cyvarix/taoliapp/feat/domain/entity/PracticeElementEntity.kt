/*
 * Tree node with a required tag, an optional value and optional children.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class PracticeElementEntity(
    val tag: String,
    val value: String?,
    val children: List<PracticeElementEntity>?
) : IProguard
