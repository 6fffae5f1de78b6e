/*
 * Property reference whose get casts the receiver to VideoDetailState and returns
 * translatingSentence, typed by its getter signature as a SentenceCapEntity.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object RenderTranslateStateTranslatingSentence : PropertyReference1Impl(
    VideoDetailState::class.java,
    "translatingSentence",
    "getTranslatingSentence()Lcom/cyvarix/taoliapp/feat/domain/entity/SentenceCapEntity;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).translatingSentence
}
