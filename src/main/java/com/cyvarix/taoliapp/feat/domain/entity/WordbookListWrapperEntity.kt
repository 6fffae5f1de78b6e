/*
 * Holds the wordbooks listed under a single type name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every parameter has a default, so a no-arg constructor exists.
 */
data class WordbookListWrapperEntity(
    val typeName: String? = "",
    val books: List<WordbookEntity> = emptyList()
) : IProguard
