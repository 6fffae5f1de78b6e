/*
 * ARouter service told of login, logout with the previous user id, and update.
 */
package com.cyvarix.taoliapp.feat.exporter

import com.alibaba.android.arouter.facade.template.IProvider

interface UserNotifyProvider: IProvider {
    fun notifyLogin()

    fun notifyLogout(oldUserId: String)

    fun notifyUpdate()
}
