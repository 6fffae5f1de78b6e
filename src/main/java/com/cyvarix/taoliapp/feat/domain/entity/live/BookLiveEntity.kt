/*
 * Holds a booked live session; state is the only field without a default and the only mutable one.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.cyvarix.taoliapp.fx.common.IProguard

data class BookLiveEntity(
    val roomId: String = "",
    val title: String = "",
    val hostName: String = "",
    val startTime: String = "",
    var state: Int
) : IProguard
