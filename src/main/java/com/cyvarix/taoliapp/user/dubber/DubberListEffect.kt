/*
 * Sealed outcomes for the dubber list screen: two navigations carrying a DubberEntity, a toast
 * with its text, or back.
 */
package com.cyvarix.taoliapp.user.dubber

import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity

sealed class DubberListEffect {

    class NavToDub(val dubber: DubberEntity) : DubberListEffect()

    class NavToDetail(val dubber: DubberEntity) : DubberListEffect()

    class Toast(val text: String) : DubberListEffect()

    object Back : DubberListEffect()
}
