/*
 * Holds the QR scan screen's from and uriStr values; copy() yields changed states.
 */
package com.cyvarix.taoliapp.operate.qrcode

data class QrcodeState(val from: String = "", val uriStr: String = "")
