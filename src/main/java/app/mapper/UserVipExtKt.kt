/*
 * Reads a possibly null UserEntity's membership and oral-VIP fields, and reads as 0 or empty
 * whenever the user or a field is null. getVipTypeCode folds state and tag into one code: positive
 * codes while active, negative codes once expired, and 999 and -999 for trial. The Int extensions
 * sort those codes into ranges, and formatDate turns stored date-time strings into date-only text.
 */
package app.mapper

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import app.config.isIntegerOne

/**
 * Example: state 1 with tag "quarter" gives 2, and state 2 with "quarter" gives -2; any other
 * state gives 0.
 */
fun UserEntity?.getVipTypeCode(): Int {
    val typeTag = this?.memberVipTag.orEmpty()
    val state = this?.memberVipState ?: 0
    val isFirstTime = this?.ifMemberByFreeState.isIntegerOne()
    return when (state) {
        // Any tag not listed, including "year" and the empty tag, counts as a yearly member.
        1 -> when (typeTag) {
            MEMBER_VIP_TAG_MONTHLY -> MEMBER_VIP_TYPE_MONTHLY
            MEMBER_VIP_TAG_QUARTER -> MEMBER_VIP_TYPE_QUARTER
            MEMBER_VIP_TAG_FOREVER -> MEMBER_VIP_TYPE_FOREVER
            MEMBER_VIP_TAG_TRIAL -> MEMBER_VIP_TYPE_TRIAL
            else -> MEMBER_VIP_TYPE_YEAR
        }
        // There is no "forever" branch here, so an expired "forever" tag falls through to
        // MEMBER_VIP_EXPIRED_YEAR.
        2 -> when (typeTag) {
            MEMBER_VIP_TAG_MONTHLY -> MEMBER_VIP_EXPIRED_MONTHLY
            MEMBER_VIP_TAG_QUARTER -> MEMBER_VIP_EXPIRED_QUARTER
            MEMBER_VIP_TAG_TRIAL -> MEMBER_VIP_EXPIRED_TRIAL
            else -> MEMBER_VIP_EXPIRED_YEAR
        }
        else -> { MEMBER_VIP_TYPE_NONE }
    }
}

fun getVipDurationMonths(
    typeTag: String,
    isFirstTime: Boolean = false
): Int {
    // Example: "trial" gives 0 when isFirstTime is true and 1 otherwise; "forever" gives 1.
    return when (typeTag) {
        MEMBER_VIP_TAG_YEAR -> 12
        MEMBER_VIP_TAG_QUARTER -> 3
        MEMBER_VIP_TAG_MONTHLY -> 1
        else -> if (isFirstTime) 0 else 1
    }
}

fun UserEntity?.getMemberVipDate(): String {
    return this?.memberVipDateStr.orEmpty()
}

fun UserEntity?.getMemberVipDateFormatted(): String {
    return this?.memberVipDateStr.formatDate()
}

fun UserEntity?.getMemberVipDays(): Int {
    return this?.memberVipDays ?: 0
}

fun UserEntity?.getMemberVipState(): Int {
    return this?.memberVipState ?: 0
}

fun UserEntity?.getOralVipDate(): String {
    return this?.oralVipDateStr.orEmpty()
}

fun UserEntity?.getOralVipDateFormatted(): String {
    return this?.oralVipDateStr.formatDate()
}

fun UserEntity?.getOralVipState(): Int {
    return this?.oralVipState ?: 0
}

fun UserEntity?.isMemberActive(): Boolean {
    return (this?.memberVipState ?: 0) == MEMBER_VIP_STATE_ACTIVE
}

fun UserEntity?.isMemberExpired(): Boolean {
    return (this?.memberVipState ?: 0) == MEMBER_VIP_STATE_EXPIRED
}

fun UserEntity?.isOralVipActive(): Boolean {
    return (this?.oralVipState ?: 0) == 1
}

fun UserEntity?.isFreeExpired(): Boolean {
    // The free-member flag is read through isIntegerOne, with null treated as 0.
    return this.getFreeMemberState().isIntegerOne()
}

fun UserEntity?.getFreeMemberState(): Int {
    return this?.ifMemberByFreeState ?: 0
}

fun UserEntity?.isTrialVip(): Boolean {
    val state = this?.memberVipState ?: 0
    val tag = this?.memberVipTag.orEmpty()
    return state == MEMBER_VIP_STATE_ACTIVE && tag == MEMBER_VIP_TAG_TRIAL
}

fun UserEntity?.isPaidMember(): Boolean {
    // Active membership counts as paid only when the free-member flag is not set.
    return this.isMemberActive() && this.isFreeExpired().not()
}

fun UserEntity?.isMemberNotActive(): Boolean {
    return (this?.memberVipState ?: 0) != MEMBER_VIP_STATE_ACTIVE
}

// Falls back to the raw input when it cannot be parsed.
fun String?.formatDate(): String {
    // Null or blank input returns an empty string before any parsing is tried.
    return this?.takeIf { it.isNotBlank() }
        ?.let { input ->
            try {
                val date = TimeUtils.string2Date(input, MEMBER_VIP_DATE_TIME_FORMAT)
                TimeUtils.date2String(date, MEMBER_VIP_DATE_FORMAT)
            } catch (e: Exception) {
                input
            }
        }.orEmpty()
}

fun String.isForeverVip(): Boolean = this == MEMBER_VIP_TAG_FOREVER

fun String.isEmptyTag(): Boolean = this == MEMBER_VIP_TAG_EMPTY

fun String.isTrialVip(): Boolean = this == MEMBER_VIP_TAG_TRIAL

fun Int.isZeroDays(): Boolean = this == 0

fun Int.isPositiveDays(): Boolean = this > 0

fun Int.isNegativeDays(): Boolean = this < 0

/**
 * Only the trial code 999 and anything above it match.
 */
fun Int.isTrialDays(): Boolean = this >= MEMBER_VIP_TYPE_TRIAL

/**
 * Spans -998 to -1, so the expired-trial code -999 is left out.
 */
fun Int.isExpiredDays(): Boolean = this in -998 until 0

/**
 * Spans 1 to 998, so the trial code 999 is left out.
 */
fun Int.isActiveDays(): Boolean = this in 1 until 999

/**
 * Only -999 and anything below it match.
 */
fun Int.isExpiredTrialDays(): Boolean = this <= MEMBER_VIP_EXPIRED_TRIAL

const val MEMBER_VIP_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

const val MEMBER_VIP_STATE_NONE = 0

const val MEMBER_VIP_STATE_ACTIVE = 1

const val MEMBER_VIP_STATE_EXPIRED = 2

const val MEMBER_VIP_DATE_FORMAT = "yyyy-MM-dd"

const val MEMBER_VIP_TAG_EMPTY = ""

const val MEMBER_VIP_TAG_MONTHLY = "monthly"

const val MEMBER_VIP_TAG_QUARTER = "quarter"

const val MEMBER_VIP_TAG_YEAR = "year"

const val MEMBER_VIP_TAG_FOREVER = "forever"

const val MEMBER_VIP_TAG_TRIAL = "trial"

const val MEMBER_VIP_TYPE_NONE = 0

const val MEMBER_VIP_TYPE_MONTHLY = 1

const val MEMBER_VIP_TYPE_QUARTER = 2

const val MEMBER_VIP_TYPE_YEAR = 3

const val MEMBER_VIP_TYPE_FOREVER = 4

/**
 * Set to 999 so that it lies outside the range isActiveDays accepts.
 */
const val MEMBER_VIP_TYPE_TRIAL = 999

/**
 * Expired codes are the negated active codes, with the trial code at -999.
 */
const val MEMBER_VIP_EXPIRED_MONTHLY = -1

const val MEMBER_VIP_EXPIRED_QUARTER = -2

const val MEMBER_VIP_EXPIRED_YEAR = -3

const val MEMBER_VIP_EXPIRED_TRIAL = -999
