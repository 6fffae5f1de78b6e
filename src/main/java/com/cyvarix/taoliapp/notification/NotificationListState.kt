package com.cyvarix.taoliapp.notification

import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity

/**
 * 通知列表页面的状态（UI State）
 * 被 ViewModel 持有。A null data value is distinct from an empty list.
 */
data class NotificationListState(
    val data: List<MessageEntity>? = null

)
