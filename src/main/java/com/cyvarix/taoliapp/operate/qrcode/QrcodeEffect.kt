package com.cyvarix.taoliapp.operate.qrcode

/**
 * One-off effects, as opposed to the persistent QrcodeState.
 */
sealed class QrcodeEffect {
    class UriNavigation(val uriStr: String) : QrcodeEffect()
    /**
     * Lets the screen pause scanning while a result is handled and resume it afterwards.
     */
    class ScanStateChanged(val enabled: Boolean) : QrcodeEffect()
}
