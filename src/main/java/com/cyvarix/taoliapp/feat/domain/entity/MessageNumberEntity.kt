package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Unread counts: service messages, system messages and their total.
 */
data class MessageNumberEntity(
    val serviceNum: Int = 0,
    val messageNum: Int = 0,
    val totalNum: Int = 0,
) : IProguard
