/*
 * Describes one banner entry with an optional title, link and image.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.cyvarix.taoliapp.fx.common.IProguard

data class LiveDetailBanner(
    val title: String? = "",
    val linkUri: String? = null,
    val image: String? = ""
) : IProguard
