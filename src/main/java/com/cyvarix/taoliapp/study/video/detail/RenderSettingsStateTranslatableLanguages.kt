/*
 * Property reference whose get casts the receiver to VideoDetailState and returns its
 * translatableLanguages, declared as a java.util.List getter.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderSettingsStateTranslatableLanguages : PropertyReference1Impl(
    VideoDetailState::class.java,
    "translatableLanguages",
    "getTranslatableLanguages()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).translatableLanguages
}
