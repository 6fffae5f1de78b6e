/*
 * Property reference whose get casts the receiver to VideoDetailState and returns
 * visibleDurationOfSecondAddByShare, an Int by its getter signature; other receivers throw.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderVipStateVisibleDurationOfSecondAddByShare : PropertyReference1Impl(
    VideoDetailState::class.java,
    "visibleDurationOfSecondAddByShare",
    "getVisibleDurationOfSecondAddByShare()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).visibleDurationOfSecondAddByShare
}
