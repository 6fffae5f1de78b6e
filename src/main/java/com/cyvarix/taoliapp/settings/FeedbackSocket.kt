package com.cyvarix.taoliapp.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils

/**
 * The live channel of the customer-service feedback: while connected (the home screen connects it,
 * signing out disconnects it) it holds the count of service replies the user has not read yet.
 * The code names no address of the feedback server, so nothing adds to the count here. The user tab
 * shows the count on its feedback entry and adds it to the tab's badge; opening the feedback page
 * resets it.
 */
object FeedbackSocket {

    private val unreadCount = MutableLiveData(0)

    private var isConnected = false

    /** Unread service replies, as the view models add them to the message count. */
    val unreadNum: Int
        @JvmName("unreadNumValue") get() = unreadCount.value ?: 0

    fun getUnreadNum(): Int = unreadNum

    fun getUnreadCount(): LiveData<Int> = unreadCount

    fun connect() {
        isConnected = true
    }

    /** Closes the channel; the replies counted for the signed-out user are dropped. */
    fun disconnect() {
        isConnected = false
        resetUnreadCount()
    }

    fun resetUnreadCount() {
        MainThreadUtils.runOnMainThread { unreadCount.value = 0 }
    }
}
