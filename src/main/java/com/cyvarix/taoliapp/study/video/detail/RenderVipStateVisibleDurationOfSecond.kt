/*
 * Property reference whose get casts the receiver to VideoDetailState and returns
 * visibleDurationOfSecond, an Int by its getter signature.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderVipStateVisibleDurationOfSecond : PropertyReference1Impl(
    VideoDetailState::class.java,
    "visibleDurationOfSecond",
    "getVisibleDurationOfSecond()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).visibleDurationOfSecond
}
