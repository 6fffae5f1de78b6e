/*
 * One suggested nickname with pinyin, explanation and media links; only audioUrl can be
 * reassigned.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class RcmdNicknameEntity(
    val nickname: String,
    val pinyin: String,
    val explain: String,
    val avatarUrl: String,
    var audioUrl: String,
) : IProguard
