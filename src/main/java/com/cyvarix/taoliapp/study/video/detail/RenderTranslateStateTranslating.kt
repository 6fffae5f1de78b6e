/*
 * Property reference whose get casts the receiver to VideoDetailState and returns the boolean
 * translating; other receivers throw.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderTranslateStateTranslating : PropertyReference1Impl(
    VideoDetailState::class.java,
    "translating",
    "getTranslating()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).translating
}
