/*
 * Extension functions on UserCenter that change fields of the current user. applyVipTag picks a
 * duration and a day count from the tag, then makes six updateUserField calls. Each call copies
 * currentUser with one field replaced and hands the copy to updateUser. Because every call starts
 * from whatever currentUser holds at that moment, the updates only build on one another if
 * updateUser replaces currentUser.
 */
package app.prefs

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.RcmdNicknameEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserLevelEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import java.util.Date
import kotlin.reflect.KProperty1

/**
 * 根据会员类型应用VIP标签
 * @param vipTag 会员类型标签，"year" 年度会员, "quarter" 季度会员, "monthly" 月度会员，其他值时长为0
 */
fun UserCenter.applyVipTag(vipTag: String) {
    // 时长（毫秒）按每月31天、每年365天计算
    val (duration, days) = when (vipTag) {
        "year" -> 31536000000L to 365
        "quarter" -> 3 * 2678400000L to 31 * 3
        "monthly" -> 2678400000L to 31
        else -> 0L to 0
    }

    // These three fields are written whatever the tag is, so an unknown tag still sets both states
    // to 1, with a zero duration and zero days.
    updateUserField(UserEntity::memberVipTag, vipTag)
    updateUserField(UserEntity::memberVipState, 1)
    updateUserField(UserEntity::oralVipState, 1)

    // The expiry is the current time plus the duration, formatted to the second. For "quarter"
    // this adds 3 × 2678400000 = 8035200000 ms, and for an unknown tag the expiry is the current
    // time.
    val dateStr = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(TimeUtils.getNowMills() + duration))
    updateUserField(UserEntity::memberVipDateStr, dateStr)
    // The day count comes from the same when branch, for example 93 for "quarter". Only the member
    // side gets a day count, while the oral side gets just the expiry date.
    updateUserField(UserEntity::memberVipDays, days)
    updateUserField(UserEntity::oralVipDateStr, dateStr)
}

/**
 * Matching uses only the property name, so the receiver type of field is never checked. Strings
 * are passed through toString, Ints through toString().toInt(), Booleans through
 * toString().toBoolean(), and the two entity fields by cast.
 */
fun UserCenter.updateUserField(field: KProperty1<*, *>, value: Any) {
    val up = when (field.name) {
        UserEntity::avatarUrl.name -> currentUser?.copy(avatarUrl = value.toString())
        UserEntity::phone.name -> currentUser?.copy(phone = value.toString())
        UserEntity::nickname.name -> currentUser?.copy(nickname = value.toString())
        UserEntity::birthday.name -> currentUser?.copy(birthday = value.toString())
        // A value whose text is not a decimal integer makes toInt throw NumberFormatException here
        // and in the other Int branches.
        UserEntity::gender.name -> currentUser?.copy(gender = value.toString().toInt())
        UserEntity::userCoin.name -> currentUser?.copy(userCoin = value.toString().toInt())
        // toBoolean gives true only for "true" in any letter case, so "1" or "yes" is stored as
        // false.
        UserEntity::hasNewCoin.name -> currentUser?.copy(hasNewCoin = value.toString().toBoolean())
        UserEntity::studyingWordbookId.name -> currentUser?.copy(studyingWordbookId = value.toString())
        // A value of any other type makes this cast throw ClassCastException.
        UserEntity::rcmdNickname.name -> currentUser?.copy(rcmdNickname = value as RcmdNicknameEntity)
        UserEntity::userLevel.name -> currentUser?.copy(userLevel = value as UserLevelEntity)
        UserEntity::oemNo.name -> currentUser?.copy(oemNo = value.toString())
        UserEntity::country.name -> currentUser?.copy(country = value.toString())
        UserEntity::isNewUser.name -> currentUser?.copy(isNewUser = value.toString().toBoolean())
        UserEntity::hasNewOralMessage.name -> currentUser?.copy(hasNewOralMessage = value.toString().toBoolean())
        UserEntity::hasNewPushMessage.name -> currentUser?.copy(hasNewPushMessage = value.toString().toBoolean())
        UserEntity::ixrotorGradeId.name -> currentUser?.copy(ixrotorGradeId = value.toString())
        UserEntity::ixrotorGradeCode.name -> currentUser?.copy(ixrotorGradeCode = value.toString().toInt())
        UserEntity::ixrotorGradeDescribe.name -> currentUser?.copy(ixrotorGradeDescribe = value.toString())
        UserEntity::memberVipTag.name -> currentUser?.copy(memberVipTag = value.toString())
        UserEntity::memberVipState.name -> currentUser?.copy(memberVipState = value.toString().toInt())
        UserEntity::memberVipDateStr.name -> currentUser?.copy(memberVipDateStr = value.toString())
        UserEntity::memberVipDays.name -> currentUser?.copy(memberVipDays = value.toString().toInt())
        UserEntity::email.name -> currentUser?.copy(email = value.toString())
        UserEntity::oralVipState.name -> currentUser?.copy(oralVipState = value.toString().toInt())
        UserEntity::oralVipDateStr.name -> currentUser?.copy(oralVipDateStr = value.toString())
        else -> {
            // An unlisted name is only logged and gives null, so no update is saved.
            LogHelper.logInfo("updateUserEntity: ${field.name} is not implements!!!", "UserCenter", true, false, false)
            null
        }
    }
    // up is also null when currentUser is null, in which case updateUser is not called.
    up?.let {
        updateUser(it)
    }
}
