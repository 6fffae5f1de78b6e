/*
 * Defines the one-shot effect emitted when a favorite word is removed from the list.
 */
package com.cyvarix.taoliapp.user.collect.word

import com.cyvarix.taoliapp.feat.domain.entity.FavoriteWordEntity

sealed class CollectedWordListEffect {
    // effect event
    class ItemRemovedEffect(val item: FavoriteWordEntity) : CollectedWordListEffect()
}
