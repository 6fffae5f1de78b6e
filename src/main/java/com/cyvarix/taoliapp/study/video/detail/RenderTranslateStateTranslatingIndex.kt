/*
 * Property reference whose get casts the receiver to VideoDetailState and returns
 * translatingIndex, an Int by its getter signature.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderTranslateStateTranslatingIndex : PropertyReference1Impl(
    VideoDetailState::class.java,
    "translatingIndex",
    "getTranslatingIndex()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).translatingIndex
}
