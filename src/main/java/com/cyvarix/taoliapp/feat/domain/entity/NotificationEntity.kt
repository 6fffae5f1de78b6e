/*
 * A notification whose redirect flag makes it new until redirected() sets the flag to "1".
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class NotificationEntity(
    val title: String,
    val content: String? = "",
    val extras: NotificationExtrasEntity,
    var redirect: String = "0"
) : IProguard {
    fun isNew(): Boolean {
        return redirect != "1"
    }

    fun redirected() {
        redirect = "1"
    }
}
