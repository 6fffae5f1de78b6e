/*
 * Holds the mine screen's display state in one immutable data class whose later parameters default
 * from earlier ones, so passing only a UserEntity also fills the name, avatar, message flag and
 * the mirrored fields below.
 */
package com.cyvarix.taoliapp.user.mine

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.ClockInMineEntity
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyingCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.TodayStudyDataEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

/**
 * Defaults run only at construction, so copy(_user = other) keeps the old username, avatarUrl,
 * newMessage and user; pass them together when the user changes. vipDate defaults to the current
 * time string.
 */
data class MineState(
    val _user: UserEntity? = null,

    val username: String = _user?.name ?: "",
    val avatarUrl: String = _user?.avatarUrl ?: "",
    val userGradeBadgeUrl: String = "",//用户等级标识
    val userCoin: Int = 0,//用户金币数
    val newUserCoin: Boolean = false,//是否为新用户金币
    val newMessage: Boolean = _user?.hasNewPushMessage ?: false,//是否有新的推送消息
    val todayStudyData: TodayStudyDataEntity? = null,//学习数据

    val studyData: StudyDataEntity? = null,

    val studyPlanShow: Boolean = false,
    val gradeScores: List<GradeScoreEntity>? = null,

    val studyingCourses: List<StudyingCourseEntity>? = null,

    val vipState: Int = 0,
    val vipDate: String = TimeUtils.getNowString(),

    val evaluatePopupShow: Boolean = false,
    val evaluateUrl: String = "",


    val ixrotorGradeCode: Int? = null,
    val ixrotorGradeDescribe: String = "",

    val pkgUnclaimedAmount: Int = 0,

    // what the user tab reads and its view model writes
    val user: UserEntity? = _user,
    val hasNewUserCoin: Boolean = newUserCoin,
    val hasNewMessage: Boolean = newMessage,
    val vipTagState: Int = vipState,
    val vipTrialName: String = "",
    val achieveUnclaimedAmount: Int = 0,
    val hasRedeemCode: Boolean = false,
    val isEvaluatePopupShowing: Boolean = evaluatePopupShow,
    val clockInMyData: ClockInMineEntity? = null,
    val unreadServerNumber: Int = 0,
    val unreadMessageNumber: Int = 0,
    val totalNumber: Int = 0,
) {
    /**
     * Reads _user while isLoggedIn reads user; the two agree unless one was set apart from the
     * other.
     */
    val isLogin get() = _user != null
    val isLoggedIn get() = user != null
    /**
     * Null whenever _user is null.
     */
    val userId get() = _user?.userId
}
