package com.cyvarix.taoliapp.notification

import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity

/**
 * A null data value is distinct from an empty list.
 */
data class NotificationListState(
    val data: List<NotificationEntity>? = null
)
