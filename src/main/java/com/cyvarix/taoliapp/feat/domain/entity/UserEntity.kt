/*
 * Holds a user's profile as deserialized by Gson, with @SerializedName mapping server keys onto
 * clearer property names for the membership, oral-practice, grade, achievement and IM data.
 * Computed properties build display values by preferring the user's own nickname or avatar, then
 * the recommended nickname entity, then a plain default. Identity is narrowed to userId plus
 * imType, so two instances that differ only in other fields compare equal. The grade extensions
 * after the class accept a null user and fall back to defaults from app.mapper.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.executeCatchableOrDef
import app.mapper.DEFAULT_GRADE_CODE
import app.mapper.getRootGradeId
import java.util.Date

data class UserEntity(
  @SerializedName("mid")
  var userId: String = "",

  @SerializedName("uid")
  var uid: String = "",

  var username: String = "",
  var nickname: String? = "",
  var isNewUser: Boolean = false,//是否是新用户
  var oemNo: String? = "",
  @SerializedName("mobile")
  var phone: String? = "",
  var email: String? = "",
  var avatarUrl: String? = "",
  var birthday: String? = "",
  var country: String? = "",
  var gender: Int? = 0,
  var landingPageUrl: String? = "",
  var growthValue: Int = 0,
  @SerializedName("levelInfo")
  var userLevel: UserLevelEntity? = UserLevelEntity(),
  @SerializedName("newMessage")
  var hasNewPushMessage: Boolean? = false,//是否有新消息
  @SerializedName("sysNickname")
  var rcmdNickname: RcmdNicknameEntity? = null,//系统推荐昵称

  /**
   * vip会员
   */
  @SerializedName("membershipName")
  var memberVipName: String = "",
  @SerializedName("expirationStatus")
  var memberVipState: Int = 0,//VIP会员权益过期状态
  @SerializedName("membershipTypeCode")
  var memberVipTag: String? = "",//会员类型编码
  @SerializedName("expirationTime")
  var memberVipDateStr: String? = "",//会员权益 过期时间
  @SerializedName("daysRemaining")
  var memberVipDays: Int = 0,//会员权益 剩余时间
  @SerializedName("membershipIsFree")
  var ifMemberByFreeState: Int = 0,//是否是免费会员

  /**
   * AI口语之王
   */
  @SerializedName("aiExpirationStatus")
  var oralVipState: Int = 0,//口语VIP会员权益过期状态
  @SerializedName("aiExpirationTime")
  val oralVipDateStr: String? = "",//口语会员权益 过期时间
  @SerializedName("hasAiNews")
  var hasNewOralMessage: Boolean? = false,//口语是否有新消息

  /**
   * AI口语王试用状态
   */
  @SerializedName("isAiTry")
  val isOralTried: Boolean? = false,//是否试用过口语王
  @SerializedName("isAiReport")
  val isOralReporterGenerated: Boolean? = false,//口语王试用 是否生成报告

  @SerializedName("integral")
  var userCoin: Int = 0,
  @SerializedName("newIntegral")
  var hasNewCoin: Boolean = false,

  /**
   * 等级
   */
  @SerializedName("gradeId")
  val ixrotorGradeId: String? = getRootGradeId(),// 级别Id
  @SerializedName("ixrotorGrade")
  val ixrotorGradeCode: Int? = 1,// 级别Code
  val ixrotorGradeDescribe: String? = "",// 级别取得描述

  /**
   * 成就
   */
  @SerializedName("notReceiveCount")
  val achieveUnclaimedCount: Int = 0,//未领取的成就数量
  @SerializedName("hasNewAchievement")
  val hasNewAchievement: Boolean = false,

  /**
   * IM
   */
  @SerializedName("imType")
  val imType: String = "0",//IM账号类型
  @SerializedName("imToken")
  val imToken: String = "",//IM token
  @SerializedName("imAccount")
  val imAccount: String = "",//IM账号

  @SerializedName("learningBookId")
  val studyingWordbookId: String? = "",

  val collectInformationGrade: Int? = null,
) : IProguard {

  // A blank avatarUrl such as "  " is treated like null, so the recommended nickname's avatar is
  // used next; if that is also missing the result is "".
  val avatarUrlOrRcmd: String
    get() = this.avatarUrl?.takeUnless { it.isBlank() } ?: this.rcmdNickname?.avatarUrl ?: ""

  val displayUserId: String
    get() = this.uid

  // Parses memberVipDateStr with TimeUtils.string2Date inside executeCatchableOrDef, passing a new
  // Date(), the current time, as the default value.
  val memberVipDate: Date
    get() = executeCatchableOrDef(Date()) { TimeUtils.string2Date(memberVipDateStr) }

  // Unlike nicknameOrRcmd, this falls back to username rather than to the recommended nickname, so
  // a nickname of "" or null yields username.
  val name: String
    get() = this.nickname?.takeUnless { it.isBlank() } ?: this.username

  // Example: a nickname of "" with rcmdNickname.nickname "Leo" gives "Leo"; with rcmdNickname null
  // it gives "".
  val nicknameOrRcmd: String
    get() = this.nickname?.takeUnless { it.isBlank() } ?: this.rcmdNickname?.nickname ?: ""

  // Exposes the new-achievement flag as an Int, 1 when true and 0 otherwise.
  val achievement: Int
    get() = if (hasNewAchievement) 1 else 0

  // Replaces the generated data-class equality: only userId and imType are compared, so copies
  // that differ in profile or membership fields are still equal, which matters for sets and map
  // keys.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other fails this check, because other?.javaClass is then null.
    if (UserEntity::class.java != other?.javaClass) return false
    other as UserEntity
    return this.userId == other.userId && this.imType == other.imType
  }

  override fun hashCode(): Int {
    // Hashes userId only, which stays consistent with equals because equal instances must share
    // userId; users with the same userId but a different imType simply share a hash.
    return userId.hashCode()
  }

  // Prints a fixed subset of fields instead of the generated data-class form, so fields such as
  // phone, email and birthday never appear in strings built from it.
  override fun toString(): String {
    return "UserEntity(userId='$userId', username='$username', isNewUser=$isNewUser" +
        ", hasNewPushMessage=$hasNewPushMessage, hasNewOralMessage=$hasNewOralMessage" +
        ", memberVipState=$memberVipState, memberVipTag=$memberVipTag, memberVipDateStr=$memberVipDateStr" +
        ", memberVipDays=$memberVipDays, oralVipState=$oralVipState, oralVipDateStr=$oralVipDateStr" +
        ", ixrotorGradeId=$ixrotorGradeId, ixrotorGradeCode=$ixrotorGradeCode, imAccount=$imAccount" +
        "imToken=$imToken)"
  }
}

/**
 * The user's grade code, or the first grade when there is no user or no grade.
 */
fun UserEntity?.getIxrotorGradeCodeCompat(): Int = this?.ixrotorGradeCode ?: DEFAULT_GRADE_CODE

/**
 * The user's grade id, or the root grade's when there is no user or the id is blank.
 */
fun UserEntity?.getIxrotorGradeIdCompat(): String = this?.ixrotorGradeId?.ifBlank { null } ?: getRootGradeId()
