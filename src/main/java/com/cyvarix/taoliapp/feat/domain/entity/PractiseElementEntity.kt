/*
 * Recursive tree node holding a tag, optional value and optional child nodes.
 */
package com.cyvarix.taoliapp.feat.domain.entity

data class PractiseElementEntity(
    val tag: String,
    val value: String?,
    val children: List<PractiseElementEntity>?
)
