/*
 * Property reference reading isFullscreen from a VideoDetailState receiver through a cast; a
 * receiver of another type throws.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderVipStateIsFullscreen : PropertyReference1Impl(
    VideoDetailState::class.java,
    "isFullscreen",
    "isFullscreen()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).isFullscreen
}
