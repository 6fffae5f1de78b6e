/*
 * A single notification-list effect, routing to a URI string.
 */
package com.cyvarix.taoliapp.notification

sealed class NotificationListEffect {
    class Route(val uriStr: String) : NotificationListEffect()
}
