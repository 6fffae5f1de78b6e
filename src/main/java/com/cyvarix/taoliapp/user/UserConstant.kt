/*
 * Gender codes 0 to 3 with their display labels, a lookup from code to label, sign tests on an
 * integer VIP value, and user grade constants 1 to 7.
 */
package com.cyvarix.taoliapp.user

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getResStr

const val GENDER_TYPE_UNKNOWN = 0
const val GENDER_TYPE_MALE = 1
const val GENDER_TYPE_FEMALE = 2
const val GENDER_TYPE_OTHER = 3

/**
 * The labels are read once, when these top-level properties are initialized, and are not looked up
 * again on each call.
 */
val GENDER_NAME_UNKNOWN = R.string.user_info_no_select.getResStr()
val GENDER_NAME_MALE = R.string.user_info_gender_male.getResStr()
val GENDER_NAME_FEMALE = R.string.user_info_gender_female.getResStr()
val GENDER_NAME_OTHER = R.string.user_info_gender_other.getResStr()

/**
 * Any code outside 1 to 3, such as 0 or 7, falls back to the unknown label.
 */
fun Int.genderName(): String {
    return when (this) {
        GENDER_TYPE_MALE -> GENDER_NAME_MALE
        GENDER_TYPE_FEMALE -> GENDER_NAME_FEMALE
        GENDER_TYPE_OTHER -> GENDER_NAME_OTHER
        else -> GENDER_NAME_UNKNOWN
    }
}

/**
 * The three VIP checks split the value by sign: 0 is not VIP, 5 is VIP and -1 is an expired VIP.
 */
fun Int.isNotVip(): Boolean = this == 0

fun Int.isVip(): Boolean = this > 0

fun Int.isVipButExpire(): Boolean = this < 0

// region 用户等级
const val USER_GRADE_1: Int = 1
const val USER_GRADE_2: Int = 2
const val USER_GRADE_3: Int = 3
const val USER_GRADE_4: Int = 4
const val USER_GRADE_5: Int = 5
const val USER_GRADE_6: Int = 6
const val USER_GRADE_7: Int = 7
// endregion
