/*
 * Top-level roadmap actions, each run on its own; most open one route with hard-coded arguments,
 * either through typed AppRoutes entries or by navigating a raw path string. The two
 * RoadmapViewModel extensions write user data through UserCenter first and only then dispatch to
 * the view model, so the data is written before the action or event is sent.
 */
package com.cyvarix.taoliapp.roadmap.main

import app.course2.encodeAny
import app.course2.encodePinyinLessonReport
import app.mapper.IxrotorGradeCache
import stroke.StrokeMockData
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import app.prefs.applyVipTag
import app.prefs.updateUserField
import app.route.AppRoutes
import route.navigateToPath
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.getTopFragmentActivity
import com.cyvarix.taoliapp.fx.mvi.CommonEvent
import com.cyvarix.taoliapp.user.vip.intro.VipIntroPromoteDialog

fun resetRoadmapFlag() {
    RoadmapConfig.setEntryGuided(false)
}

fun navigateRoadmap() {
    AppRoutes.EvaluationRoutes.EvaluationRoute.open("roadmap")
}

/**
 * Returns without writing anything or dispatching SetFlag when getGradeAt gives null; otherwise
 * id, code and describe are all written before the action, and index 3 yields the describe text
 * "mock-3-desc".
 */
fun RoadmapViewModel.processMockGrade(index: Int) {
    val grade = IxrotorGradeCache.getGradeAt(index) ?: return
    val userCenter = UserCenter
    updateUserField(userCenter, UserEntity::ixrotorGradeId, grade.id)
    updateUserField(userCenter, UserEntity::ixrotorGradeCode, grade.codeCompat)
    updateUserField(userCenter, UserEntity::ixrotorGradeDescribe, "mock-$index-desc")
    process(RoadmapAction.SetFlag(true))
}

/**
 * The dialog is shown on whatever getTopFragmentActivity returns, and its Boolean result is handed
 * to onVipIntroResult.
 */
fun showVipIntroDialog() {
    VipIntroPromoteDialog(10) { onVipIntroResult(it) }.show(
        getTopFragmentActivity()
    )
}

fun onVipIntroResult(approved: Boolean) {

}

fun triggerCourseEntry() {
    AppRoutes.CourseRoutes.ZenbeZaRoutes.OralRoutes.OralLessonIntroRoutes.open(
        unitId = "2",
        lessonId = "9",
        classCategoryId = 1,
        ixrotorGradeId = "2",
        grade = 2,
        conversationUnlocked = false
    )
}

/**
 * The report entity is encoded by encodePinyinLessonReport and sent as reportJson; its moduleType
 * repeats the lessonUnitModuleId value.
 */
fun reportPinyinLesson() {
    AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinReportRoutes.open(
        unitId = "1690296802933698562",
        chapterId = "1690296884840067073",
        lessonId = "1689571189556482048",
        lessonUnitModuleId = "1693585173369454593",
        reportJson = encodePinyinLessonReport(
            PinyinLessonReportEntity(
                moduleType = "1693585173369454593",
                nativeKey = "77",
                score = 777,
                reputation = 777,
                starCount = 5
            )
        ),
        enableOrigin = 0,
        playMode = 0,
        isOby = false
    )
}

/**
 * The monthly tag is applied to UserCenter before the CommonEvent is dispatched.
 */
fun RoadmapViewModel.processMonthlyPlan() {
    val userCenter = UserCenter
    applyVipTag(userCenter, "monthly")
    processCommon(CommonEvent.Active(null, true))
}

fun openRegionUnitsRoute() {
    "/app/course/region/units".navigateToPath()
}

fun showStrokeCourseIntro() {
    AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute.open("stroke-course-intro")
}

/**
 * classTable and className go out empty; the record comes from StrokeMockData.detailRecord,
 * encoded by encodeAny.
 */
fun trackGradeRecord() {
    AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute.open(
        classTable = "",
        className = "",
        recordBean = encodeAny(StrokeMockData.detailRecord())
    )
}

/**
 * Same empty-string pattern as trackGradeRecord, but opens the report route with reportRecord and
 * needTrackGrade set to true.
 */
fun trackGradeRecordFlagged() {
    AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonReportRoute.open(
        reportJson = "",
        className = "",
        playStatList = "",
        recordBean = encodeAny(StrokeMockData.reportRecord()),
        needTrackGrade = true,
        enableOrigin = 0,
        playMode = 0,
        isOby = false
    )
}

fun openMockShareDialog() {
    AppRoutes.UpgradeRoute.openUpgradeDialog(
        content = "mock-desc",
        forceUpdate = true,
        downloadUrl = "mock-apk-url"
    )
}

fun openVipIntroRoute() {
    "/app/user/vip/intro".navigateToPath()
}
