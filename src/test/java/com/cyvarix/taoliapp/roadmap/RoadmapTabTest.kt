package com.cyvarix.taoliapp.roadmap

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.MmkvWrapper
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import app.route.AppRoutes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.pager.CoursePagerRoadmapFragment
import com.cyvarix.taoliapp.course.pager.HskBasisCourseActivity
import com.cyvarix.taoliapp.evaluate.intro.EvaluateIntroActivity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeActivity
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeGuideDialog
import com.cyvarix.taoliapp.roadmap.grade.RoadmapGradeTipsDialog
import com.cyvarix.taoliapp.roadmap.main.RoadmapStationAdapter
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxCoinsDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxMedalDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapCertificateDialog
import com.cyvarix.taoliapp.widget.LessonAppraiseDialog
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import thirdpart.ThirdPartFloatEntryRender

/**
 * The roadmap (/app/roadmap, the roadmap tab's page) as the program opens it: the grades and their stations come
 * from the backend, the grade's name heads the page and its stations are listed; the grade name opens the grade list;
 * a station learned in its study report unlocks the next one and asks for the chapter's feedback, whose tag choices
 * follow the stars and are sent with the rating.
 */
@RunWith(RobolectricTestRunner::class)
class RoadmapTabTest {

    private val backend = StartTestSupport.backend()
    private var screen: org.robolectric.android.controller.ActivityController<HskBasisCourseActivity>? = null

    @After
    fun tearDown() {
        backend.close()
        // the float entry's state is one object for the process
        ThirdPartFloatEntryRender.overlayState = null
    }

    private fun openRoadmap(units: String = """[{"unitTitle":"Greetings","station":[
              {"id":"s1","chapterId":"c1","title":"Hello","free":"1","whetherToUnlock":1,"sort":1,"grade":"g1"},
              {"id":"s2","chapterId":"c2","title":"Thanks","free":"0","whetherToUnlock":0,"sort":2,"grade":"g1"}]}]""",
        rows: Int = 3): HskBasisCourseActivity {
        backend.answer("GET", "/roadmap/app-api/v2/level/all/list", """{"code":"200","msg":"","data":[
            {"grade":{"id":"g1","code":1,"name":"L1"},"gradeId":"g1","gradeName":"L1","sort":1,"levelList":[]}]}""")
        backend.answer("GET", "/roadmap/app-api/v2/station/g1", """{"code":"200","msg":"","data":$units}""")
        StartTestSupport.rebindRouter()
        ARouter.getInstance().build("/app/roadmap").navigation(app)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HskBasisCourseActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(HskBasisCourseActivity::class.java, intent).setup().also { screen = it }.get()
        val stations = activity.findViewById<RecyclerView>(R.id.stations)!!
        // two stations and the list's footer (or the empty view alone)
        assertTrue(waitUntil { stations.adapter?.itemCount == rows })
        return activity
    }

    /** The station row at [position] of the roadmap's list, laid out whole as a phone shows the page. */
    private fun stationRow(activity: HskBasisCourseActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.stations)!!
        var row: View? = null
        assertTrue(waitUntil { WholeScreen.layOut(activity.window.decorView); row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null })
        return row!!
    }

    /** A tap on the station's picture in [row]: the picture bounces (200 ms), then the station's card opens. */
    private fun tapStation(row: View) {
        row.findViewById<View>(R.id.start)!!.performClick()
        StartTestSupport.advance(500)
    }

    @Test
    fun theGradesStationsFromTheBackendAreListedUnderItsName() {
        val activity = openRoadmap()
        val gradeName = activity.findViewById<TextView>(R.id.gradeName)!!
        assertEquals("L1", gradeName.text.toString())
        assertEquals("Greetings", activity.findViewById<TextView>(R.id.unitIndStick)!!.text.toString())
        // on the laid-out page: the grade's name and each station's picture, the second under the first
        val first = stationRow(activity, 0).findViewById<View>(R.id.start)!!
        val second = stationRow(activity, 1).findViewById<View>(R.id.start)!!
        WholeScreen.assertOnScreen(activity.window.decorView, gradeName, first, second)
        assertTrue(WholeScreen.placeOf(first)!!.bottom <= WholeScreen.placeOf(second)!!.top)

        gradeName.performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val grades = shadowOf(app).nextStartedActivity
        assertEquals(RoadmapGradeActivity::class.java.name, grades.component!!.className)

        // the grade choice laid out whole: the grade's picture, its dot, name, progress and the action at the bottom
        val choice = Robolectric.buildActivity(RoadmapGradeActivity::class.java, grades).setup().get()
        // the first visit's swipe guide over the whole screen; a tap on it closes it
        var guide: RoadmapGradeGuideDialog? = null
        assertTrue(waitUntil { guide = choice.supportFragmentManager.fragments.filterIsInstance<RoadmapGradeGuideDialog>().firstOrNull(); guide?.isResumed == true })
        WholeScreen.assertOnScreen(guide!!.dialog!!.window!!.decorView, guide!!.binding.guideSwipeIcon, guide!!.binding.guideSwipeText)
        guide!!.binding.gradeGuideRoot.performClick()
        assertTrue(waitUntil { !guide!!.isAdded })
        val page = { choice.supportFragmentManager.fragments.firstOrNull { it.view != null && it.view!!.findViewById<View>(R.id.cover) != null }
            ?.view?.findViewById<View>(R.id.cover) }
        WholeScreen.assertSeenSoon(choice.window.decorView, page)
        WholeScreen.assertOnScreen(choice.window.decorView, choice.findViewById(R.id.indContainer), choice.findViewById(R.id.name),
            choice.findViewById(R.id.progress), choice.findViewById(R.id.progressCount), choice.findViewById(R.id.action))
        assertEquals(listOf("L1", "Start studying"), listOf(R.id.name, R.id.action).map { choice.findViewById<TextView>(it)!!.text.toString() })
        choice.finish()
    }

    /** A grade without stations yet: the list's empty view, its picture with "Coming soon" under it. */
    @Test
    fun aGradeWithoutStationsShowsThatTheyAreComingSoon() {
        val activity = openRoadmap("[]", 1)
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.roadmap_station_developing))
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.emptyIcon), activity.findViewById(R.id.emptyText))
        activity.finish()
    }

    @Test
    fun aGradeAboveTheHighestReachedAsksBeforeItsLevelTest() {
        RoadmapConfig.isGradeGuided = true
        StartTestSupport.signIn()
        StartTestSupport.rebindRouter()
        AppRoutes.Grade.List.navigate(1, 1, """[{"id":"g1","code":1,"name":"L1","status":1},{"id":"g2","code":2,"name":"L2"}]""")
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val choice = Robolectric.buildActivity(RoadmapGradeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // the second grade, above the highest reached: its action asks first, laid out whole at the screen's bottom
        choice.findViewById<ViewPager2>(R.id.pager)!!.currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("L2", choice.findViewById<TextView>(R.id.name)!!.text.toString())
        choice.findViewById<View>(R.id.action)!!.performClick()
        var tips: RoadmapGradeTipsDialog? = null
        assertTrue(waitUntil { tips = choice.supportFragmentManager.fragments.filterIsInstance<RoadmapGradeTipsDialog>().firstOrNull(); tips?.isResumed == true })
        val b = tips!!.binding
        WholeScreen.assertOnScreen(tips!!.dialog!!.window!!.decorView, b.img, b.title, b.desc, b.cancel, b.confirm)
        assertEquals(listOf("This level is above yours", "Not now", "Take the test"), listOf(b.title, b.cancel, b.confirm).map { it.text.toString() })

        // taking the test opens the level test
        b.confirm.performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(EvaluateIntroActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        choice.finish()
        UserCenter.reset()
    }

    /** The grade choice recreated (turned) while its level tips show: the tips close instead of crashing it. */
    @Test
    fun theLevelTipsOpenWhenTheGradeChoiceIsRecreatedCloseInsteadOfCrashing() {
        RoadmapConfig.isGradeGuided = true
        StartTestSupport.signIn()
        StartTestSupport.rebindRouter()
        AppRoutes.Grade.List.navigate(1, 1, """[{"id":"g1","code":1,"name":"L1","status":1},{"id":"g2","code":2,"name":"L2"}]""")
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val controller = Robolectric.buildActivity(RoadmapGradeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        fun tips() = controller.get().supportFragmentManager.fragments.filterIsInstance<RoadmapGradeTipsDialog>()
        controller.get().findViewById<ViewPager2>(R.id.pager)!!.currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.action)!!.performClick()
        assertTrue(waitUntil { tips().any { it.isResumed } })

        controller.recreate()
        StartTestSupport.advance(100)

        assertEquals(emptyList<RoadmapGradeTipsDialog>(), tips())
        controller.get().finish()
        UserCenter.reset()
    }

    @Test
    fun aLockedStationsTapShowsItsLockedCardUnderItWhichTheMaskCloses() {
        val activity = openRoadmap()
        val root = activity.window.decorView
        tapStation(stationRow(activity, 1))

        val title = activity.findViewById<TextView>(R.id.lockedTitle)!!
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.lockedMask), title, activity.findViewById(R.id.lockedDesc),
            activity.findViewById(R.id.lockedAnchor))
        assertEquals("This station is locked", title.text.toString())
        // the card hangs under the tapped station
        val station = WholeScreen.placeOf(stationRow(activity, 1).findViewById<View>(R.id.start)!!)!!
        assertTrue(WholeScreen.placeOf(title)!!.top > station.top)

        activity.findViewById<View>(R.id.lockedMask)!!.performClick()
        StartTestSupport.advance(100)
        assertFalse(title.isShown || activity.findViewById<View>(R.id.lockedMask)!!.isShown)
    }

    @Test
    fun aFreeStationsTapOffersItsFreeUnlockCardAndTheMaskClosesItWhole() {
        val activity = openRoadmap()
        val root = activity.window.decorView
        tapStation(stationRow(activity, 0))

        // not a member: the free unlock card, its free trial unlock and the VIP button
        val title = activity.findViewById<TextView>(R.id.unlockStateTitle)!!
        val unlock = activity.findViewById<TextView>(R.id.unlockActionText)!!
        val vip = activity.findViewById<TextView>(R.id.unlockStateAction)!!
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.unlockStateMask), title, activity.findViewById(R.id.unlockAction),
            unlock, vip)
        assertEquals(listOf("Unlock this lesson for free", "Free VIP trial", "Open VIP"),
            listOf(title, unlock, vip).map { it.text.toString() })
        // the coins line belongs to the coin unlock only
        assertFalse(activity.findViewById<View>(R.id.unlockStateDesc)!!.isShown)

        // the mask closes the card, none of its parts left on the page
        activity.findViewById<View>(R.id.unlockStateMask)!!.performClick()
        StartTestSupport.advance(100)
        WholeScreen.layOut(root)
        assertTrue(listOf(R.id.unlockStateMask, R.id.unlockStateTitle, R.id.unlockAction, R.id.unlockActionText,
            R.id.unlockStateAction, R.id.unlockStateCoinGuide).none { activity.findViewById<View>(it)!!.isShown })
    }

    /** The dialog of [type] the roadmap page shows, once it is up. */
    private fun <T : androidx.fragment.app.DialogFragment> shownDialog(activity: HskBasisCourseActivity, type: Class<T>): T {
        val roadmap = activity.supportFragmentManager.fragments.first { it is CoursePagerRoadmapFragment }
        var dialog: T? = null
        assertTrue(type.simpleName, waitUntil {
            dialog = roadmap.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.isResumed }
            dialog != null
        })
        return dialog!!
    }

    /** A station's box that can be opened: its tap opens the box's coins, whose claim shows the medal, then the certificate. */
    @Test
    fun anOpenableBoxShowsItsCoinsThenItsMedalThenItsCertificate() {
        backend.answer("POST", "/oper/app-api/v1/prize/get-coins", """{"code":"200","msg":"","data":{"rewardCoin":30,
            "medalUrl":"https://cdn.example/medal.png","certUrl":"https://cdn.example/certificate.png"}}""")
        val activity = openRoadmap("""[{"unitTitle":"Greetings","station":[
              {"id":"s1","chapterId":"c1","title":"Hello","free":"1","whetherToUnlock":1,"sort":1,"grade":"g1",
               "activityPrize":{"id":"p1","state":1}},
              {"id":"s2","chapterId":"c2","title":"Thanks","free":"0","whetherToUnlock":0,"sort":2,"grade":"g1"}]}]""")
        stationRow(activity, 0).findViewById<View>(R.id.box)!!.performClick()
        StartTestSupport.advance(500)

        // the box opens, then its coins show with the claim, laid out whole
        val coins = shownDialog(activity, RoadmapBoxCoinsDialog::class.java)
        assertTrue(backend.last("/oper/app-api/v1/prize/get-coins")!!.body.contains("\"levelId\":\"s1\""))
        StartTestSupport.advance(1000)
        WholeScreen.assertOnScreen(coins.dialog!!.window!!.decorView, coins.binding.tvCoins, coins.binding.tvGet)
        assertEquals("+30 coins", coins.binding.tvCoins.text.toString())

        // the claim shows the box's medal, whose claim shows its certificate
        coins.binding.tvGet.performClick()
        val medal = shownDialog(activity, RoadmapBoxMedalDialog::class.java)
        WholeScreen.assertOnScreen(medal.dialog!!.window!!.decorView, medal.binding.ivCoins, medal.binding.tvCoins, medal.binding.tvGet)
        assertEquals("You earned a medal", medal.binding.tvCoins.text.toString())
        medal.binding.tvGet.performClick()
        val certificate = shownDialog(activity, RoadmapCertificateDialog::class.java)
        WholeScreen.assertOnScreen(certificate.dialog!!.window!!.decorView, certificate.binding.ivCertificate,
            certificate.binding.tvDesc, certificate.binding.tvGet)
        assertEquals("You earned a certificate", certificate.binding.tvDesc.text.toString())
        activity.finish()
    }

    /** The page recreated (turned) while the box's medal shows: it comes back with its stations, no medal left over, and the box still opens. */
    @Test
    fun aPageRecreatedWhileTheMedalShowsComesBackWithoutIt() {
        backend.answer("POST", "/oper/app-api/v1/prize/get-coins", """{"code":"200","msg":"","data":{"rewardCoin":30,
            "medalUrl":"https://cdn.example/medal.png"}}""")
        val activity = openRoadmap("""[{"unitTitle":"Greetings","station":[
              {"id":"s1","chapterId":"c1","title":"Hello","free":"1","whetherToUnlock":1,"sort":1,"grade":"g1",
               "activityPrize":{"id":"p1","state":1}},
              {"id":"s2","chapterId":"c2","title":"Thanks","free":"0","whetherToUnlock":0,"sort":2,"grade":"g1"}]}]""")
        stationRow(activity, 0).findViewById<View>(R.id.box)!!.performClick()
        StartTestSupport.advance(1500)
        shownDialog(activity, RoadmapBoxCoinsDialog::class.java).binding.tvGet.performClick()
        shownDialog(activity, RoadmapBoxMedalDialog::class.java)

        screen!!.recreate()
        val recreated = screen!!.get()
        val stations = recreated.findViewById<RecyclerView>(R.id.stations)!!
        assertTrue(waitUntil { stations.adapter?.itemCount == 3 })
        StartTestSupport.advance(500)
        val roadmap = recreated.supportFragmentManager.fragments.first { it is CoursePagerRoadmapFragment }
        assertTrue(roadmap.childFragmentManager.fragments.none { it is RoadmapBoxMedalDialog })
        // the prize was not taken: the box opens its coins again
        stationRow(recreated, 0).findViewById<View>(R.id.box)!!.performClick()
        StartTestSupport.advance(1500)
        shownDialog(recreated, RoadmapBoxCoinsDialog::class.java)
        recreated.finish()
    }

    /** The page recreated (turned) while the box's coins show: it comes back without them, and the box opens them again. */
    @Test
    fun aPageRecreatedWhileTheCoinsShowComesBackWithoutThemAndTheBoxStillOpens() {
        backend.answer("POST", "/oper/app-api/v1/prize/get-coins", """{"code":"200","msg":"","data":{"rewardCoin":30,
            "medalUrl":"https://cdn.example/medal.png"}}""")
        val activity = openRoadmap("""[{"unitTitle":"Greetings","station":[
              {"id":"s1","chapterId":"c1","title":"Hello","free":"1","whetherToUnlock":1,"sort":1,"grade":"g1",
               "activityPrize":{"id":"p1","state":1}},
              {"id":"s2","chapterId":"c2","title":"Thanks","free":"0","whetherToUnlock":0,"sort":2,"grade":"g1"}]}]""")
        stationRow(activity, 0).findViewById<View>(R.id.box)!!.performClick()
        StartTestSupport.advance(1500)
        shownDialog(activity, RoadmapBoxCoinsDialog::class.java)

        screen!!.recreate()
        val recreated = screen!!.get()
        StartTestSupport.advance(500)
        val roadmap = recreated.supportFragmentManager.fragments.first { it is CoursePagerRoadmapFragment }
        assertTrue(roadmap.childFragmentManager.fragments.none { it is RoadmapBoxCoinsDialog })
        // the box's coins are asked for again only 1.5 s (real time) after the last ask
        Thread.sleep(1600)
        stationRow(recreated, 0).findViewById<View>(R.id.box)!!.performClick()
        StartTestSupport.advance(1500)
        shownDialog(recreated, RoadmapBoxCoinsDialog::class.java).binding.tvGet.performClick()
        shownDialog(recreated, RoadmapBoxMedalDialog::class.java)
        recreated.finish()
    }

    /**
     * The user's grade changed elsewhere (a level test placed him lower): back on the roadmap he is asked whether it moves
     * to that grade ("switch" or "stay"); staying keeps the roadmap at its grade.
     */
    @Test
    fun aGradeChangedElsewhereAsksOnReturnWhetherTheRoadmapMovesToIt() {
        StartTestSupport.signIn()
        UserCenter.updateUser(com.cyvarix.taoliapp.feat.domain.entity.UserEntity(userId = "m-7", ixrotorGradeId = "g1", ixrotorGradeCode = 1))
        val activity = openRoadmap()
        val gradeName = activity.findViewById<TextView>(R.id.gradeName)!!
        assertEquals("L1", gradeName.text.toString())
        screen!!.pause().stop()
        UserCenter.updateUser(com.cyvarix.taoliapp.feat.domain.entity.UserEntity(userId = "m-7", ixrotorGradeId = "g0", ixrotorGradeCode = 0))
        screen!!.restart().start().resume()

        val tips = shownDialog(activity, com.cyvarix.taoliapp.roadmap.main.widget.RoadmapChangeGradeTipsDialog::class.java)
        val b = tips.binding
        WholeScreen.assertOnScreen(tips.dialog!!.window!!.decorView, b.tipsTitle, b.tipsNewGrade, b.tipsCurrGrade)
        assertTrue(b.tipsNewGrade.text.toString(), b.tipsNewGrade.text.startsWith("Switch to"))
        assertEquals("Stay at L1", b.tipsCurrGrade.text.toString())
        // keeping the grade closes the question and leaves the roadmap at L1
        b.tipsCurrGrade.performClick()
        assertTrue(waitUntil { !tips.isAdded })
        assertEquals("L1", gradeName.text.toString())
        activity.finish()
        UserCenter.reset()
    }

    /**
     * A max grade an earlier version stored ("user|value" entries) gives way to the higher grade the user reaches now:
     * the roadmap's max grade is then the new one.
     */
    @Test
    fun aHigherGradeReachedReplacesTheMaxGradeAnEarlierVersionStored() {
        StartTestSupport.signIn()
        MmkvWrapper.setValue("user_id_2_max_grade_code", "m-7|1", "roadmap")
        MmkvWrapper.setValue("user_id_2_max_grade_name", "m-7|L1", "roadmap")
        assertTrue(RoadmapConfig.tryUpdateMaxGrade("g2", 2, "L2"))
        assertEquals(listOf<Any>(2, "L2"), listOf<Any>(RoadmapConfig.maxGradeCode, RoadmapConfig.maxGradeName))
        UserCenter.reset()
    }

    @Test
    fun aStationLearnedInItsReportUnlocksTheNextAndAsksForFeedback() {
        val activity = openRoadmap()
        val stations = activity.findViewById<RecyclerView>(R.id.stations)!!.adapter as RoadmapStationAdapter
        assertTrue(stations.data[1].locked)

        EventBus.getDefault().post(EventCenter.ROADMAP_STATION_SELECTED_OR_LEARNED(
            mapOf("from" to "station-study-report", "station_id" to "s1", "prize_id" to "")))
        val roadmap = activity.supportFragmentManager.fragments.first { it is CoursePagerRoadmapFragment }
        var dialog: LessonAppraiseDialog? = null
        assertTrue(waitUntil {
            dialog = roadmap.childFragmentManager.fragments.filterIsInstance<LessonAppraiseDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        assertTrue(stations.data[0].learned)
        assertTrue(stations.data[1].unlocked)

        // the rating dialog laid out whole: its title, close, stars and a submit that waits for a rating
        val view = dialog!!.requireView()
        val close = view.findViewById<View>(R.id.appraiseClose)!!
        val submit = view.findViewById<TextView>(R.id.appraiseSubmit)!!
        WholeScreen.assertOnScreen(dialog!!.dialog!!.window!!.decorView, view.findViewById(R.id.appraiseTitle), close,
            view.findViewById(R.id.appraiseRatingTitle), view.findViewById(R.id.appraiseRatingBar), submit)
        assertEquals(listOf("Rate this lesson", "Submit"),
            listOf(view.findViewById<TextView>(R.id.appraiseTitle)!!.text.toString(), submit.text.toString()))
        assertFalse(submit.isEnabled || view.findViewById<View>(R.id.appraiseInput)!!.isShown)

        // close: the dialog goes, the roadmap asks no more
        Thread.sleep(250)
        close.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(waitUntil { roadmap.childFragmentManager.fragments.none { it is LessonAppraiseDialog } })
    }

    @Test
    fun theRatingDialogsTagChoicesFollowTheStarsAndTheChosenOneIsSent() {
        // the chapter feedback is asked for once a day: none asked yet
        RoadmapConfig.lastChannelFeedbackTimestamp = 0L
        backend.answer("POST", "/roadmap/app-api/v1/feedback/report", """{"code":"200","msg":"","data":null}""")
        val activity = openRoadmap()
        EventBus.getDefault().post(EventCenter.ROADMAP_STATION_SELECTED_OR_LEARNED(
            mapOf("from" to "station-study-report", "station_id" to "s1", "prize_id" to "")))
        val roadmap = activity.supportFragmentManager.fragments.first { it is CoursePagerRoadmapFragment }
        var dialog: LessonAppraiseDialog? = null
        assertTrue(waitUntil {
            dialog = roadmap.childFragmentManager.fragments.filterIsInstance<LessonAppraiseDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        val view = dialog!!.requireView()
        val stars = view.findViewById<com.willy.ratingbar.ScaleRatingBar>(R.id.appraiseRatingBar)!!
        val tag1 = view.findViewById<TextView>(R.id.appraiseInputItem1)!!
        val tag2 = view.findViewById<TextView>(R.id.appraiseInputItem2)!!
        // the dialog's taps pass its click guard only 200 ms (real time) after the last one
        fun tap(v: View) { Thread.sleep(250); v.performClick(); shadowOf(android.os.Looper.getMainLooper()).idle() }

        val root = dialog!!.dialog!!.window!!.decorView
        val input = view.findViewById<EditText>(R.id.appraiseInput)!!
        val submit = view.findViewById<View>(R.id.appraiseSubmit)!!

        // no tags before a rating; two stars offer the 1-3 tags, the box and submit, all on screen with the stars' word
        assertFalse(tag1.isShown)
        stars.rating = 2f
        WholeScreen.assertOnScreen(root, stars, view.findViewById(R.id.appraiseRatingText),
            view.findViewById(R.id.appraiseInputTitle), tag1, tag2, input, submit)
        assertEquals("Poor", view.findViewById<TextView>(R.id.appraiseRatingText)!!.text.toString())
        assertEquals(listOf("The content was too hard", "The lesson was not clear"), listOf(tag1.text.toString(), tag2.text.toString()))
        tap(tag2)
        assertTrue(tag2.isSelected)

        // five stars: the 4-5 tags, and the choice of the other group is dropped
        stars.rating = 5f
        assertEquals(listOf("The content was useful", "The lesson was easy to follow"), listOf(tag1.text.toString(), tag2.text.toString()))
        assertFalse(tag1.isSelected || tag2.isSelected)
        tap(tag1)
        assertTrue(tag1.isSelected)
        input.setText("More videos")
        tap(submit)

        // sent for the station's chapter with the 4-5 group's first tag (3)
        assertTrue(waitUntil { backend.last("/roadmap/app-api/v1/feedback/report") != null })
        val sent = JSONObject(backend.last("/roadmap/app-api/v1/feedback/report").body)
        assertEquals(listOf("c1", 5.0, 3, "More videos"), listOf("chapterId", "rate", "feeling", "feedback").map { sent.get(it) })
        // the thanks over the dialog, then the dialog closes
        val thanks = view.findViewById<TextView>(R.id.appraiseStateText)!!
        assertTrue(waitUntil { thanks.isShown })
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.appraiseStateIcon), thanks)
        assertEquals("Thanks for your feedback", thanks.text.toString())
        StartTestSupport.advance(1500)
        assertTrue(waitUntil { roadmap.childFragmentManager.fragments.none { it is LessonAppraiseDialog } })
    }

    @Test
    fun theTeacherFloatEntryOpensToItsPanelAndFoldsBack() {
        val entries = "/oper/app-api/v2/ship/type/page-popup"
        backend.answer("POST", entries, """{"code":"200","msg":"","data":[{"title":"Teacher Lan","tips":"Ask me about your lessons",
            "iconUrl":"","sort":"1","lang":"en","socialId":"lan-1","socialName":"WhatsApp","linkUrl":"https://chat.example/lan"}]}""")
        val activity = openRoadmap()
        fun shown(id: Int) = activity.findViewById<View>(id)!!.isShown

        // asked for at the roadmap's position (352); collapsed: the teacher only, no panel
        assertTrue(waitUntil { backend.last(entries) != null })
        assertEquals(352, JSONObject(backend.last(entries)!!.body).getInt("location"))
        assertTrue(waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))

        // a tap on the teacher opens the panel over a mask, with the served teacher
        val teacher = activity.findViewById<View>(R.id.tpfeCollapsedThirdPart)!!
        val now = SystemClock.uptimeMillis()
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(waitUntil { shown(R.id.tpfeTitle) })
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView)
            .containsAll(listOf("Teacher Lan", "Ask me about your lessons", "Add us on WhatsApp")))
        assertTrue(shown(R.id.tpfeMask))
        assertFalse(shown(R.id.tpfeCollapsedTeacher))

        // its close slides the panel out and folds the entry back to the teacher, the page free again
        activity.findViewById<View>(R.id.tpfeExpandedClose)!!.performClick()
        StartTestSupport.advance(500)
        assertTrue(waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))
    }
}
