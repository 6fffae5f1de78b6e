/*
 * Holds the app-wide, mutable language code, starting as zh-CN.
 */
package com.cyvarix.taoliapp.user.learcollect.util

object LocaleConstant {

    var currentLanguage = "zh-CN"

}
