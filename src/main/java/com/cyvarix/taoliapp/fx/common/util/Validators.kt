package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.RegexUtils

/**
 * Input checks of the login and bind-phone forms.
 */
object Validators {

    /** No area code, or China's (+86): the number follows the mainland rule. */
    fun isPhoneAreaEmpty(areaCode: String?): Boolean =
        areaCode.isNullOrBlank() || areaCode.removePrefix("+") == "86"

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isPhone(phone: String?): Boolean = phone != null && Regex("1\\d{10}").matches(phone)

    /** A number of another area: 5 to 15 digits. */
    fun isPhoneForeign(phone: String?): Boolean = phone != null && Regex("\\d{5,15}").matches(phone)

    fun isEmail(email: String?): Boolean = email != null && RegexUtils.isEmail(email)

    /** A verification code: 4 to 6 digits. */
    fun isVerificationCode(code: String?): Boolean = code != null && Regex("\\d{4,6}").matches(code)
}
