/*
 * Builds random strings of the requested length, picking each character independently from a fixed
 * 62-letter alphanumeric set.
 */
package com.cyvarix.taoliapp.zego.utils

import java.util.Random

object ZeGoStringUtils {
    const val CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    //随机字符串
    fun generateRandomString(length: Int): String {
        val random = Random()
        // A negative length makes this StringBuilder constructor throw, and a length of 0 returns
        // "".
        val stringBuilder = StringBuilder(length)
        for (i in 0 until length) {
            // nextInt(62) yields 0 to 61, so the index always stays within CHARSET.
            val randomCharIndex = random.nextInt(CHARSET.length)
            val randomChar = CHARSET[randomCharIndex]
            stringBuilder.append(randomChar)
        }
        return stringBuilder.toString()
    }
}
