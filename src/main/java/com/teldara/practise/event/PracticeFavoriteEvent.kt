package com.teldara.practise.event

/**
 * 试题收藏事件
 */
data class PracticeFavoriteEvent(
    var id: String? = "",
    var isFavorite: Boolean = false,
    var params: Any? = null
)
