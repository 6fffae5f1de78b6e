package com.cyvarix.taoliapp.operate.qrcode

/**
 * What the screen hands its view model: a scanned text, or the user leaving the scan.
 */
sealed class QrcodeIntent {
    class UriNavigation(val uriStr: String) : QrcodeIntent()
    /**
     * Lets the screen pause scanning while a result is handled and resume it afterwards.
     */
    class ScanStateChanged(val enabled: Boolean) : QrcodeIntent()
}
