/*
 * Property reference whose get casts the receiver to VideoDetailState and returns
 * translateLanguage, which the getter signature types as a LanguageEntity.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderSettingsStateTranslateLanguage : PropertyReference1Impl(
    VideoDetailState::class.java,
    "translateLanguage",
    "getTranslateLanguage()Lcom/cyvarix/taoliapp/feat/domain/entity/LanguageEntity;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).translateLanguage
}
