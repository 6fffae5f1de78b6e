/*
 * One-shot effects for the coin page, each carrying an address string to open.
 */
package com.cyvarix.taoliapp.user.coin

sealed class UserCoinEffect {
    class OpenDetailPage(val url: String) : UserCoinEffect()

    class OpenRulePage(val url: String) : UserCoinEffect()

    class OpenUri(val uri: String) : UserCoinEffect()
}
