/*
 * Property reference whose get casts the receiver to VideoDetailState and returns isFullscreen;
 * any other receiver type throws.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderSettingsStateIsFullscreen : PropertyReference1Impl(
    VideoDetailState::class.java,
    "isFullscreen",
    "isFullscreen()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).isFullscreen
}
