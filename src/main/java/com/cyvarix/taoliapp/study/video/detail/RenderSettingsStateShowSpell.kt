/*
 * Property reference whose get casts the receiver to VideoDetailState and returns showSpell; other
 * receivers throw.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderSettingsStateShowSpell : PropertyReference1Impl(
    VideoDetailState::class.java,
    "showSpell",
    "getShowSpell()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).showSpell
}
