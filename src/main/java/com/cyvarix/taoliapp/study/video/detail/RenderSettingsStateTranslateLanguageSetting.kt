/*
 * Property reference whose get casts the receiver to VideoDetailState and returns the boolean
 * translateLanguageSetting; other receivers throw.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderSettingsStateTranslateLanguageSetting : PropertyReference1Impl(
    VideoDetailState::class.java,
    "translateLanguageSetting",
    "getTranslateLanguageSetting()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).translateLanguageSetting
}
