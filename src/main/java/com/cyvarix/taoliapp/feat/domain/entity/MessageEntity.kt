package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * One row of the message list; routeUrl is opened on click.
 */
data class MessageEntity(
    val title: String = "",
    val msgContent: String = "",
    val time: String = "",
    val avatarUrl: String = "",
    val imgUrl: String? = null,
    val routeUrl: String = "",
) : IProguard
