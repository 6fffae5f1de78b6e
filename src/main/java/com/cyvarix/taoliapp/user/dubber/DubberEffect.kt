/*
 * Effects the dubber list screen emits: dismissing the screen, or opening a dubber as published or
 * unpublished.
 */
package com.cyvarix.taoliapp.user.dubber

import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity

sealed class DubberEffect {
    object Dismiss : DubberEffect()
    class DubberUnpublished(val dubber: DubberEntity) : DubberEffect()
    class DubberPublished(val dubber: DubberEntity) : DubberEffect()
}
