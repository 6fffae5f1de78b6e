/*
 * Masks a phone number, e.g. "13812345678" becomes "138****5678".
 */
package com.cyvarix.taoliapp.fx.common.util

object PhoneUtils {

    fun maskPhone(phone: String): String {
        return tryOrDefault(phone) {
            val len = phone.length
            // 将倒数第8位到倒数第5位替换为 ****
            val startIndex = len - 8
            val endIndex = len - 4
            phone.replaceRange(startIndex, endIndex, "****")
        }
    }

}
