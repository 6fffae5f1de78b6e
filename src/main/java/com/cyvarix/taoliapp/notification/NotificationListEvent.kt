/*
 * A single notification-list event, raised when a notification entity is clicked.
 */
package com.cyvarix.taoliapp.notification

import com.cyvarix.taoliapp.feat.domain.entity.NotificationEntity

sealed class NotificationListEvent {
    class NotificationClicked(val notification: NotificationEntity) : NotificationListEvent()
}
