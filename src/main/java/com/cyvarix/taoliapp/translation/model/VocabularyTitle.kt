/*
 * Bundles a vocabulary word's id, text, grade and sound link, all nullable, with mutable favorite,
 * favorite-loading and playing flags defaulting to false.
 */
package com.cyvarix.taoliapp.translation.model

import com.cyvarix.taoliapp.fx.common.IProguard

data class VocabularyTitle(
    var id: String? = null,
    var word: String? = null,
    var hskGrade: String? = null,
    var isFavorite: Boolean = false,
    var isFavoriteLoading: Boolean = false,
    var soundUrl: String? = null,
    var isPlaying: Boolean = false,
): IProguard
