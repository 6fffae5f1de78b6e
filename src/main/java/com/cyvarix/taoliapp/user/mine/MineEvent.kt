/*
 * Closed set of inputs. Active and Inactive form a pair, and the other cases are clicks or dialog
 * actions. Four cases carry data as constructor fields: ShareGradeClicked, SwitchStudyPlanDialog,
 * UpdateStudyPlan and CourseItemClicked.
 */
package com.cyvarix.taoliapp.user.mine

sealed class MineEvent {
    object Active : MineEvent()

    object Inactive : MineEvent()

    object LoginClicked : MineEvent()

    object LogoutClicked : MineEvent()

    object NotificationClicked : MineEvent()

    object FeedbackClicked : MineEvent()

    object UserClicked : MineEvent()

    object GradeBadgeClicked : MineEvent()

    object CoinClicked : MineEvent()

    object StudyDataEntryClicked : MineEvent()

    object EvaluationClicked : MineEvent()

    object EvaluationAgain : MineEvent()

    object CloseEvaluationPopup : MineEvent()

    class ShareGradeClicked(val gradeCode: Int, val gradeDesc: String) : MineEvent()

    /**
     * A single event covers both directions, with true to show the dialog and false to hide it.
     */
    class SwitchStudyPlanDialog(val show: Boolean) : MineEvent()

    /**
     * Both plan values travel together, so one event carries a whole plan;
     * MineEffect.UpdateStudyPlanError is the matching case that carries an error message.
     */
    class UpdateStudyPlan(val gradeId: Long, val duration: Int) : MineEvent()

    /**
     * courseId is a String, the same type as MineEffect.NavToMicroCourseDetail.courseId, so it can
     * be forwarded without conversion.
     */
    class CourseItemClicked(val courseId: String) : MineEvent()

    object PurchaseMoreCourses : MineEvent()

    object PkgClicked : MineEvent()

    object MyCoursesClicked : MineEvent()

    object MyDubbersClicked : MineEvent()

    object LikedVideosClicked : MineEvent()

    object CollectedWordsClicked : MineEvent()

    object VisitedVideosClicked : MineEvent()

    object VipClicked : MineEvent()

    object OfflineCourseClicked : MineEvent()

    object ShareIxrotorApp : MineEvent()

    object UploadVideoClicked : MineEvent()

    object PurchasedCourseClicked : MineEvent()

    object AboutIxrotorClicked : MineEvent()

    object OralCourseMarketingClicked : MineEvent()

    object SettingsClicked : MineEvent()
}
