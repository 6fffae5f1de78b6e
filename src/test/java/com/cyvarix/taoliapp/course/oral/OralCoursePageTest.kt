/*
 * Drives the oral course page end to end under Robolectric. Every test saves a login, scripts the
 * backend's answer to the course-list POST, opens the page through its route, and builds the
 * activity from the intent that route started. The assertions then read the live view tree:
 * visible texts, RecyclerView holders, and positions measured by WholeScreen. They also read the
 * next started activity's extras and the request bodies the backend recorded. State carries across
 * steps within a test: UserCenter, ZenbeZaPrefs and the EventBus default instance. The cache test
 * depends on ZenbeZaPrefs keeping the course list between two activity instances.
 */
package com.cyvarix.taoliapp.course.oral

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import app.route.AppRoutes
import app.zenbeza.ZenbeZaPrefs
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.oral.unit.OralSplashDialog
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.oral.OralCourseActivity
import com.cyvarix.taoliapp.course.oral.lesson.intro.OralLessonIntroActivity
import com.cyvarix.taoliapp.course.pager.OralEnglishCourseActivity
import com.cyvarix.taoliapp.course.oral.lesson.feedback.OralLessonFeedbackDialog
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The AI oral course page (/app/zenbeza, opened by the all-courses and studying tabs, the entrance's course cards and the
 * clock-in reward with a unit id): the course's units, the routed unit open with its lessons; the units kept from the
 * last visit show first, and stay when the refresh fails.
 */
@RunWith(RobolectricTestRunner::class)
class OralCoursePageTest {

    /**
     * JUnit builds a new class instance for each test, so each test gets its own backend, which
     * tearDown closes afterwards.
     */
    private val server = StartTestSupport.backend()
    /**
     * The page asks for the course list at this path. Every test answers it before opening the
     * route, so the first load finds a reply.
     */
    private val courses = "/ai-course/app/ai-course/list"

    /**
     * This runs before each test body, and so before any route call a test makes.
     */
    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    /**
     * Pops the next intent the application started. Robolectric's nextStartedActivity removes the
     * intent from its queue, so two calls return two different starts. Grabbing the intent inside
     * the condition keeps it after the wait ends. If the wait ends without one, the `!!` throws.
     */
    private fun nextActivity(): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun theRoutedUnitOpensWithItsLessonsAndATappedLessonOpensItsIntro() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"11","name":"English oral","courseUnits":[
            {"id":"21","courseId":"11","sort":1,"name":"Greetings","whetherToUnlock":1,"timeList":[
              {"timesId":"31","courseId":"11","unitId":"21","unitSort":1,"timeSort":1,"timesName":"Saying hello","isFree":1},
              {"timesId":"32","courseId":"11","unitId":"21","unitSort":1,"timeSort":2,"timesName":"Telling your name"}]},
            {"id":"22","courseId":"11","sort":2,"name":"Ordering food","timeList":[
              {"timesId":"33","courseId":"11","unitId":"22","unitSort":2,"timeSort":1,"timesName":"At the cafe"}]}]}]}""")
        // Routing with unit id "21" should make that unit the open one when the page shows.
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa("21")
        val intent = nextActivity()
        assertEquals(OralEnglishCourseActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so the page's first load
        // starts here.
        val activity: FragmentActivity = Robolectric.buildActivity(OralEnglishCourseActivity::class.java, intent).setup().get()

        // the course list is asked for; the units show, the routed one (unit 1) opens onto its lessons
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("Greetings") }
        // The wait above only needs the unit's name. A further second of clock time is let run
        // before the lesson rows are read.
        StartTestSupport.advance(1000)
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        // The message carries the whole text list, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Greetings", "Unit 1", "Lesson 1", "Saying hello")))

        // the unit's first lesson
        val units = activity.findViewById<RecyclerView>(R.id.units)!!
        // The lessons list is nested inside the holder for adapter position 0, the routed unit.
        // Its holders only exist because that unit is open.
        val lessons = units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.lessons)!!
        // the page as a phone lays it out: the header's entries, the units (the shut one's "go") and the open unit's
        // lessons are seen
        val root = activity.window.decorView
        // Layout runs first so that the on-screen checks below work on measured positions rather
        // than zero sizes.
        WholeScreen.layOut(root)
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.share), activity.findViewById(R.id.feedback), activity.findViewById(R.id.unlockTitle),
            units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.name),
            units.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.go),
            lessons.findViewHolderForAdapterPosition(0)!!.itemView, lessons.findViewHolderForAdapterPosition(1)!!.itemView)
        val onScreen = StartTestSupport.visibleTexts(root)
        // No visible text may be blank. Any bound view left without its text fails here.
        assertTrue(onScreen.toString(), onScreen.none { it.isBlank() })
        lessons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = nextActivity()
        assertEquals(OralLessonIntroActivity::class.java.name, next.component!!.className)
        // The intro gets its three ids as string extras, taken unchanged from the JSON's string
        // ids.
        assertEquals(listOf("11", "21", "31"), listOf("course_id", "unit_id", "lesson_id").map { next.getStringExtra(it) })
        // The default of 0 separates a missing extra from the first lesson's index of 1.
        assertEquals(1, next.getIntExtra("lesson_index", 0))
    }

    @Test
    fun aUnitsGoOpensTheUnitPageAndASignedInNonMemberIsToldToSubscribeForTheNextUnit() {
        // The same two-unit course is used, with one free lesson in the first unit. The saved user
        // has no oral membership.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"11","name":"English oral","courseUnits":[
            {"id":"21","courseId":"11","sort":1,"name":"Greetings","whetherToUnlock":1,"timeList":[
              {"timesId":"31","courseId":"11","unitId":"21","unitSort":1,"timeSort":1,"timesName":"Saying hello","isFree":1}]},
            {"id":"22","courseId":"11","sort":2,"name":"Ordering food","timeList":[
              {"timesId":"33","courseId":"11","unitId":"22","unitSort":2,"timeSort":1,"timesName":"At the cafe"}]}]}]}""")
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa("21")
        // nextActivity() takes the intent that openZenbeZa started.
        val activity: FragmentActivity = Robolectric.buildActivity(OralEnglishCourseActivity::class.java, nextActivity()).setup().get()
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("Greetings") }
        StartTestSupport.advance(1000)
        val units = activity.findViewById<RecyclerView>(R.id.units)!!

        // the first unit's "go": its unit page, with the course's and the unit's ids
        units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.go)!!.performClick()
        val unitPage = nextActivity()
        assertEquals(OralCourseActivity::class.java.name, unitPage.component!!.className)
        // Unlike the intro, the unit page gets the ids as longs: "11" and "21" arrive as 11L and
        // 21L.
        assertEquals(listOf(11L, 21L), listOf("course_id", "unit_id").map { unitPage.getLongExtra(it, 0L) })
        // unit_index is 1 for the first unit, and 0 is the default when it is missing.
        assertEquals(1, unitPage.getIntExtra("unit_index", 0))

        // the second unit's "go" for a user without the oral membership: no page, the subscribe tip
        units.scrollToPosition(1)
        StartTestSupport.advance(1000)
        units.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.go)!!.performClick()
        // The result of waitUntil is asserted, so a toast that never appears fails the test
        // instead of passing on.
        assertTrue(StartTestSupport.waitUntil { ShadowToast.getLatestToast() != null })
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals(activity.getString(R.string.oral_unit_tips_subscribe), toast.text.toString())
        // The unit page's intent was already popped above, so null here means the second "go"
        // started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** A member sees under the units until when the oral membership is valid, and any unit's "go" opens its page. */
    @Test
    fun aMemberSeesTheMembershipsEndUnderTheUnitsAndOpensAnyUnit() {
        // The membership holder is built from a login plus an updated user whose oralVipState is
        // 1.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", oralVipState = 1, oralVipDateStr = "2027-03-01 10:00:00"))
        // Both units have empty lesson lists, so the rows hold only unit headers.
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"11","name":"English oral","courseUnits":[
            {"id":"21","courseId":"11","sort":1,"name":"Greetings","whetherToUnlock":1,"timeList":[]},
            {"id":"22","courseId":"11","sort":2,"name":"Ordering food","timeList":[]}]}]}""")
        // An empty unit id routes to the page without any unit to open.
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa("")
        val activity: FragmentActivity = Robolectric.buildActivity(OralEnglishCourseActivity::class.java, nextActivity()).setup().get()
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Greetings", "Ordering food")

        // the footer under the last unit: "Valid until" with the membership's last day
        val date = activity.findViewById<TextView>(R.id.oralVipDate)!!
        WholeScreen.assertOnScreen(root, date)
        // Only the date part of oralVipDateStr fills the string resource. The time of day is
        // dropped.
        assertEquals(activity.getString(R.string.oral_unit_vip_valid_date, "2027-03-01"), date.text.toString())
        val units = activity.findViewById<RecyclerView>(R.id.units)!!
        // The footer's top must lie at or below the second unit's bottom, so the date sits under
        // the last unit.
        assertTrue(WholeScreen.placeOf(units.findViewHolderForAdapterPosition(1)!!.itemView)!!.bottom <= WholeScreen.placeOf(date)!!.top)

        // the second unit opens for a member
        units.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.go)!!.performClick()
        val unitPage = nextActivity()
        assertEquals(OralCourseActivity::class.java.name, unitPage.component!!.className)
        assertEquals(22L, unitPage.getLongExtra("unit_id", 0L))
        // The activity is finished explicitly so its resumed page does not outlive this test.
        activity.finish()
    }

    @Test
    fun aSecondVisitShowsTheCachedUnitsFirstAndKeepsThemWhenTheRefreshFails() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // One unit with one lesson is enough for the cache to hold something to show later.
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"11","name":"English oral","courseUnits":[
            {"id":"21","courseId":"11","sort":1,"name":"Greetings","whetherToUnlock":1,"timeList":[
              {"timesId":"31","courseId":"11","unitId":"21","unitSort":1,"timeSort":1,"timesName":"Saying hello","isFree":1}]}]}]}""")
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa("21")
        val intent = nextActivity()
        // The controller is kept, not just the activity, so its lifecycle can be ended before the
        // second visit.
        val first = Robolectric.buildActivity(OralEnglishCourseActivity::class.java, intent).setup()
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(first.get().window.decorView).contains("Greetings") })
        // the course list is kept for the next visit
        assertTrue(StartTestSupport.waitUntil { ZenbeZaPrefs.getCourses().isNotEmpty() })
        // The first activity is fully destroyed, so the texts checked later can only come from the
        // second one.
        first.pause().stop().destroy()

        // next visit: the list request fails, the kept units show
        server.answer("POST", courses, 500, """{"code":"500","msg":"down"}""")
        // The count of course-list requests taken before the second visit lets the wait below see
        // that this visit made its own request.
        val before = server.requests().count { it.path == courses }
        // The same intent is reused, so the second visit routes to unit "21" again.
        val second = Robolectric.buildActivity(OralEnglishCourseActivity::class.java, intent).setup().get()
        assertTrue(StartTestSupport.waitUntil { server.requests().count { it.path == courses } > before })
        // Half a second lets the failed response be handled before the texts are read. The cached
        // units must still be showing afterwards.
        StartTestSupport.advance(500)
        val texts = StartTestSupport.visibleTexts(second.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Greetings", "Saying hello")))
    }

    /**
     * Walks the fragment tree depth first, each parent before its children, through
     * childFragmentManager. A dialog added by a nested fragment is found as well as one added at
     * the top. An empty list yields an empty result.
     */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /**
     * Back on the course page from a lesson left midway (the home screen posts the lesson's extras, from=oral-lesson-detail,
     * as ORAL_LESSON_APPRAISE): the lesson feedback dialog asks why, and the chosen reasons go out for that lesson.
     */
    @Test
    fun aLessonLeftMidwayAsksWhyAndSendsTheChosenReasons() {
        // The lesson-feedback path. It is answered below with an empty data array.
        val feedback = "/ai-course/app/ai-course/times/feedback/add"
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"11","name":"English oral","courseUnits":[
            {"id":"21","courseId":"11","sort":1,"name":"Greetings","whetherToUnlock":1,"timeList":[
              {"timesId":"31","courseId":"11","unitId":"21","unitSort":1,"timeSort":1,"timesName":"Saying hello","isFree":1},
              {"timesId":"32","courseId":"11","unitId":"21","unitSort":1,"timeSort":2,"timesName":"Telling your name"}]}]}]}""")
        server.answer("POST", feedback, """{"code":"200","msg":"","data":[]}""")
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa("21")
        val activity: FragmentActivity = Robolectric.buildActivity(OralEnglishCourseActivity::class.java, nextActivity()).setup().get()
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("Greetings") })

        // The event is posted as sticky, so a subscriber that registers after posting still
        // receives it. The extras name lesson "32" at index 2 of unit "21", marked as the last
        // lesson.
        EventBus.getDefault().postSticky(EventCenter.ORAL_LESSON_APPRAISE(mapOf("from" to "oral-lesson-detail",
            "course_id" to "11", "unit_id" to "21", "unit_index" to 1, "lesson_id" to "32", "lesson_index" to 2,
            "is_last_lesson" to true)))
        var dialog: OralLessonFeedbackDialog? = null
        // The condition stores the dialog as it goes. It only passes once the dialog's view is
        // built and a reason option is shown.
        assertTrue(StartTestSupport.waitUntil {
            dialog = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<OralLessonFeedbackDialog>().firstOrNull()
            dialog?.view?.findViewById<View>(R.id.optHard)?.isShown == true
        })
        val view = dialog!!.requireView()
        // the leave-reasons form, not the rating
        assertEquals(activity.getString(R.string.roadmap_channel_feedback_title), view.findViewById<TextView>(R.id.feedbackTitle)!!.text.toString())
        // The rating bar is hidden in the leave-reasons form.
        assertTrue(!view.findViewById<View>(R.id.feedbackRatingBar)!!.isShown)
        val shown = StartTestSupport.visibleTexts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Why did you leave this lesson?", "Too hard", "Too long", "Other")))
        // The thanks text must not show before submitting. The later check then proves it appeared
        // because of the submit.
        assertTrue(shown.toString(), "Thanks for your feedback" !in shown)
        // laid out whole: the question, the reasons (in rows) and Submit are on the dialog's screen
        WholeScreen.assertTextsSeen(dialog!!.dialog!!.window!!.decorView, "Why did you leave this lesson?", "Too hard", "Too easy",
            "Too long", "Other", activity.getString(R.string.lesson_appraise_dialog_submit))
        // Too hard and Too long are chosen. They are the first and third entries in the order Too
        // hard, Too easy, Too long, Other.
        view.findViewById<View>(R.id.optHard)!!.performClick()
        view.findViewById<View>(R.id.optLong)!!.performClick()
        view.findViewById<View>(R.id.feedbackSubmit)!!.performClick()

        assertTrue(StartTestSupport.waitUntil { server.last(feedback) != null })
        val sent = JSONObject(server.last(feedback)!!.body)
        // The ids come from the posted event's extras, not from the course list.
        assertEquals(listOf("11", "21", "32"), listOf("courseId", "unitId", "timesId").map { sent.getString(it) })
        assertEquals(listOf(1, 2), listOf("unitSort", "type").map { sent.getInt(it) })
        // "1,3" matches the 1-based places of the two chosen reasons, joined by a comma.
        assertEquals("1,3", sent.getString("signOut"))
        // thanks, then the dialog closes a second later
        assertTrue(StartTestSupport.visibleTexts(view).contains("Thanks for your feedback"))
        // A little over a second of clock time lets the dialog's delayed close run.
        StartTestSupport.advance(1200)
        assertTrue(StartTestSupport.waitUntil { !dialog!!.isAdded })
    }

    /** The first visit to the oral course welcomes the user with a card (the teachers, a title and a text); Go closes it. */
    @Test
    fun theFirstVisitWelcomesTheUserWithACardWhoseGoClosesIt() {
        // The splash flag is cleared so that this visit counts as the first one.
        ZenbeZaPrefs.guideSplash = false
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", courses, """{"code":"200","msg":"","data":[{"id":"11","name":"English oral","courseUnits":[
            {"id":"21","courseId":"11","sort":1,"name":"Greetings","whetherToUnlock":1,"timeList":[
              {"timesId":"31","courseId":"11","unitId":"21","unitSort":1,"timeSort":1,"timesName":"Saying hello","isFree":1}]}]}]}""")
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa("21")
        val activity: FragmentActivity = Robolectric.buildActivity(OralEnglishCourseActivity::class.java, nextActivity()).setup().get()
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).contains("Greetings") })

        var splash: OralSplashDialog? = null
        assertTrue(StartTestSupport.waitUntil {
            // Each check moves the clock on by 100 ms, so a delayed splash gets its time to be
            // added.
            StartTestSupport.advance(100)
            splash = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<OralSplashDialog>().firstOrNull()
            splash?.view != null
        })
        val view = splash!!.requireView()
        val window = splash!!.dialog!!.window!!.decorView
        WholeScreen.assertTextsSeen(window, *listOf(R.string.course_oral_splash_title, R.string.course_oral_splash_desc,
            R.string.course_oral_splash_go).map { activity.getString(it) }.toTypedArray())
        WholeScreen.assertOnScreen(window, view.findViewById(R.id.splashCover), view.findViewById(R.id.splashClose))
        // The flag is set once the splash has been shown, so a later visit would not show it
        // again.
        assertTrue(ZenbeZaPrefs.guideSplash)

        view.findViewById<View>(R.id.splashGo)!!.performClick()
        // Go dismisses the dialog, so the fragment is no longer added.
        assertTrue(StartTestSupport.waitUntil { !splash!!.isAdded })
    }
}
