/*
 * Closed set of one-shot outcomes: navigation targets plus one study-plan error. Object cases
 * carry no data, and class cases carry the value the receiving side needs as constructor fields.
 */
package com.cyvarix.taoliapp.user.mine

/**
 * Because the class is sealed, a when expression over it can omit else, and any new case must then
 * be handled in that when.
 */
sealed class MineEffect {
    object NavToNotification : MineEffect()

    class NavToFeedback(val url: String) : MineEffect()

    object NavToLogin : MineEffect()

    object NavToUserInfo : MineEffect()

    object NavToUserGrade : MineEffect()

    object NavToCoin : MineEffect()

    object NavToStudyData : MineEffect()

    /**
     * The message is carried as given, so whatever handles this case decides how to show it.
     */
    class UpdateStudyPlanError(val message: String) : MineEffect()

    class NavToMicroCourseDetail(val courseId: String) : MineEffect()

    object NavToCourseTab : MineEffect()

    class NavToVip(val isVip: Boolean) : MineEffect()

    object NavToMyCourses : MineEffect()

    object NavToDubberList : MineEffect()

    object NavToLikedVideos : MineEffect()

    object NavToCollectedWords : MineEffect()

    object NavToVisitedVideo : MineEffect()

    object NavToPkg : MineEffect()

    object NavToOfflineCourses : MineEffect()

    object NavToShareApp : MineEffect()

    object NavToUploadVideo : MineEffect()

    object NavToPurchasedCourses : MineEffect()

    object NavToAboutIxrotor : MineEffect()

    object NavToOralCourseMarket : MineEffect()

    object NavToSettings : MineEffect()

    object NavToEvaluation : MineEffect()

    /**
     * Has the same two fields as MineEvent.ShareGradeClicked, so a handler can pass them through
     * unchanged.
     */
    class NavToShareGradePicture(val gradeCode: Int, val gradeDesc: String) : MineEffect()
}
