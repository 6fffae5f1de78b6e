/*
 * Sealed coin-page events; only ItemClickEvent carries data, an item index.
 */
package com.cyvarix.taoliapp.user.coin

sealed class UserCoinEvent {
    object ClickRightTitleEvent : UserCoinEvent()

    class ItemClickEvent(val index: Int) : UserCoinEvent()

    object ClickCoinDetail : UserCoinEvent()
}
