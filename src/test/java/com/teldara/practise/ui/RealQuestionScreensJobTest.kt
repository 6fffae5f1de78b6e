/*
 * A user is signed in through UserCenter, and the practice tab's fragment is built inside a bare
 * AppCompatActivity. The test then taps its way through as a user would. Those taps start
 * activities from app code, so open rebuilds each screen from the Intent StartTestSupport.started
 * gives for its class. Every controller, the home included, is recorded in opened so tearDown can
 * destroy them newest first. clickShown and clickAllOf lay the screen out and search for a shown
 * text, then tap the nearest clickable holder; when nothing is found they fail with the view tree.
 * Each test checks both what is laid out and the body or query of the request the screen sent.
 */
package com.teldara.practise.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.router.provider.IPractiseProvide
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.practise.R
import com.teldara.practise.ui.activity.ExclusivePracticePathListActivity
import com.teldara.practise.ui.activity.HSKExclusivePracticeActivity
import com.teldara.practise.ui.activity.HSKExclusivePracticeTypeActivity
import com.teldara.practise.ui.activity.PractiseStartCountdownActivity
import com.teldara.practise.ui.activity.RealQuestionFavoriteActivity
import com.teldara.practise.ui.activity.RealQuestionWrongBookActivity
import com.teldara.practise.ui.activity.RealQuestionWrongQuestionPracticeActivity
import com.teldara.practise.ui.activity.RealQuestionWrongQuestionReviewActivity
import com.teldara.practise.ui.activity.RealQuestionYearPathListActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Screens the practice home (the practice tab) opens for a signed-in user, each laid out whole at a phone's size: a
 * part of the level's papers listed by year, the level's exclusive practices (all, all of a kind, one practice's
 * parts: members only), the wrong-question book's practice and a kept question opened for review from the favourites.
 */
@RunWith(RobolectricTestRunner::class)
class RealQuestionScreensJobTest {

    /**
     * Obtained afresh in setUp for each test and closed in tearDown after every screen is
     * destroyed.
     */
    private lateinit var server: BackendStandIn
    /**
     * Controllers in the order they were built; tearDown walks them backwards.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
        // Set before any screen opens, so every screen sees a signed-in user; the member test
        // relies on this user having no membership.
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
    }

    @After
    fun tearDown() {
        // Reversed so the screen opened last, on top of the others, is destroyed first, and the
        // practice home last of all.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Signed out only after all screens are gone.
        UserCenter.logout()
        server.close()
        // the practice data is one object for the process
        PracticeDataCollectionUtil.instance.destroy()
    }

    /**
     * Builds the activity from the Intent StartTestSupport.started gives for type, runs it through
     * setup and records its controller for tearDown.
     */
    private fun <T : android.app.Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, StartTestSupport.started(type)).setup().also { opened += it }.get()

    @Test
    fun aPartOfTheLevelListsItInEveryPaperByYearAndPractisesIt() {
        // One level, one year and one paper whose part holds 5 questions in practice book b5; r5,
        // b5, 2021, H11005 and "5 questions" all come back below.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/list", StartTestSupport.ok("""{"hskLevels":[1],
            "yearRealExams":[{"year":2021,"realQuestions":[{"realQuestionId":"r5","volumeNumber":"H11005",
            "partInfo":{"name":"Picture judge","totalQuantity":5,"practiceBookId":"b5"}}]}]}"""))
        val home = openPracticeHome()
        // Matched with contains, not equality, so the row's text may hold more than the part's
        // name.
        clickShown(home.window.decorView) { it.contains("Picture judge") }
        val activity = open(RealQuestionYearPathListActivity::class.java)

        // the part's name over the papers, the year choice and each paper's row with its practice, on the whole screen
        val root = activity.window.decorView
        // The part heading is checked with the format argument "I", and "5 questions" matches the
        // part's totalQuantity of 5.
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practise_part_certain_tips, "I"), "2021", "H11005",
            "5 questions", "Practice")
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.hskSelectCl), activity.findViewById(R.id.pathPractiseFl))
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/list")!!.body)
        // getString reads each field as text whether it was sent as a number or a string, so level
        // 1, type 0 and part 1 match either way.
        assertEquals(listOf("1", "0", "1"), listOf(sent.getString("level"), sent.getString("type"), sent.getString("part")))

        // Practice starts the paper's part through the start countdown
        clickShown(root) { it == "Practice" }
        val countdown = StartTestSupport.started(PractiseStartCountdownActivity::class.java)
        // -1 is the default, so a missing businessType extra fails here instead of passing as 0.
        assertEquals(5, countdown.getIntExtra("businessType", -1))
        val entity = JSONObject(countdown.getStringExtra("entityToJson")!!)
        // The countdown's entity carries the paper's realQuestionId r5 as unitId and the part's
        // practiceBookId b5.
        assertEquals(listOf("r5", "b5"), listOf(entity.getString("unitId"), entity.getString("practiceBookId")))
    }

    @Test
    fun theExclusivePracticesOfTheLevelAreListedByKindAndAllOfAKindOpensThatKind() {
        // The index reply lists two practices and the list reply three, so "Number drill" can show
        // only on a screen that sent the list request.
        server.answer("POST", "/roadmap/app-api/v2/exclusive-practices/index", StartTestSupport.ok("""{"hskLevels":[1,2],
            "hearings":[{"id":"x1","name":"Listening drill","studyCount":3},{"id":"x2","name":"Tone drill","studyCount":7}]}"""))
        server.answer("POST", "/roadmap/app-api/v2/exclusive-practices/list", StartTestSupport.ok("""[
            {"id":"x1","name":"Listening drill","studyCount":3},{"id":"x2","name":"Tone drill","studyCount":7},
            {"id":"x3","name":"Number drill","studyCount":1}]"""))
        // The extra text is spliced into the home reply's hearing object after its parts, giving
        // the home one exclusive practice to show.
        val home = openPracticeHome(""","exclusivePractices":[{"id":"x1","name":"Listening drill","studyCount":3}]""")
        val listening = home.getString(R.string.practice_question_effective_listening_practice_tip)
        // clickAllOf finds the heading by both its text and the titleTv id, so the same text
        // elsewhere on the home is not taken for it.
        clickAllOf(home.window.decorView, listening)
        val activity = open(HSKExclusivePracticeActivity::class.java)

        // laid out whole: back, the screen's name, the level choice, the listening kind with its All and its practices
        val root = activity.window.decorView
        // "7 people learned" can come only from Tone drill's studyCount of 7 in the index reply.
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.hsk_real_test_exercise), "HSK1", listening,
            "Listening drill", "Tone drill", "7 people learned")
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.backFl), activity.findViewById(R.id.hskSelectCl))
        assertEquals(1, JSONObject(server.last("/roadmap/app-api/v2/exclusive-practices/index")!!.body).getInt("level"))

        // the kind's All lists every practice of that kind under the kind's bar, whose back closes it
        clickAllOf(root, listening)
        val kind = open(HSKExclusivePracticeTypeActivity::class.java)
        WholeScreen.assertTextsSeen(kind.window.decorView, listening, "Listening drill", "Tone drill", "Number drill")
        val sent = JSONObject(server.last("/roadmap/app-api/v2/exclusive-practices/list")!!.body)
        // Level 1 and type 0 are read as numbers here, unlike the getString checks in the paper
        // test.
        assertEquals(listOf(1, 0), listOf(sent.getInt("level"), sent.getInt("type")))
        val bar = kind.findViewById<androidx.appcompat.widget.Toolbar>(R.id.materialToolbar)!!
        // The toolbar's navigation button is found as its ImageButton child; firstOrNull yields
        // null when the bar shows none.
        val back = (0 until bar.childCount).map { bar.getChildAt(it) }.firstOrNull { it is android.widget.ImageButton }
        WholeScreen.assertOnScreen(kind.window.decorView, back)
        back!!.performClick()
        // isFinishing right after the click shows the back button finishes the kind screen.
        assertTrue(kind.isFinishing)
    }

    @Test
    fun anExclusivePracticeListsItsPartsAndItsPracticeIsForMembers() {
        // The detail of practice x1 with one part of 10 questions in book b9.
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/detail", StartTestSupport.ok("""{"level":1,
            "realQuestionId":"x1","volumeNumber":"Listening drill","practiceBooks":[
            {"name":"Picture judge","totalQuantity":10,"practiceBookId":"b9"}]}"""))
        val home = openPracticeHome(""","exclusivePractices":[{"id":"x1","name":"Listening drill","studyCount":3}]""")
        // Tapped by the practice's name, which the home shows from the exclusivePractices entry.
        clickShown(home.window.decorView) { it == "Listening drill" }
        val activity = open(ExclusivePracticePathListActivity::class.java)

        // back, the practice's name, its parts with their question counts and Practice, on the whole screen
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "Listening drill", "10 questions", "Practice")
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.backFl), activity.findViewById(R.id.backIv))
        // The detail request carries the tapped practice's id as realQuestionId.
        assertEquals("x1", JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/detail")!!.body).getString("realQuestionId"))

        // a signed-in user who is no member is asked to subscribe first: the sheet laid out whole, Subscribe opens membership
        clickShown(root) { it == "Practice" }
        var sheet: androidx.fragment.app.DialogFragment? = null
        // The sheet is searched one level down, among the child fragments of the activity's
        // fragments, and polled until its dialog is showing.
        assertTrue(StartTestSupport.waitUntil {
            sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()
            sheet?.dialog?.isShowing == true
        })
        // The sheet's own window, which is searched and tapped separately from the activity's
        // window.
        val sheetRoot = sheet!!.dialog!!.window!!.decorView
        val subscribe = activity.getString(R.string.practice_question_subscribe_plus_tip)
        WholeScreen.assertTextsSeen(sheetRoot, activity.getString(R.string.practice_subscribe_dialog_title), subscribe)
        WholeScreen.assertOnScreen(sheetRoot, sheetRoot.findViewById(R.id.buyCourseBottomCloseFl))
        clickShown(sheetRoot) { it == subscribe }
        // The membership screen is looked up by class name with Class.forName and its started
        // Intent is taken.
        val vip = StartTestSupport.started(Class.forName("com.cyvarix.taoliapp.user.vip.intro.VipIntroActivity"))
        // Subscribe is expected to open the membership introduction on its standard page.
        assertEquals("/app/user/vip/intro/standard", vip.getStringExtra("init_page"))
    }

    @Test
    fun startPracticeInTheWrongBookPractisesTheWrongQuestions() {
        // One wrong question in the book, so Start practice has something to practise.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", StartTestSupport.ok(
            """{"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}"""))
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", StartTestSupport.ok("""[
            {"id":"q8","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师",
             "optionList":[{"id":"j1"},{"id":"j2"}],"answerList":[{"id":"a8","optionId":"j1"}]}]"""))
        val home = openPracticeHome()
        // Opened by the book's view id rather than by text.
        home.findViewById<View>(R.id.wrongQuestionBookFl)!!.performClick()
        val book = open(RealQuestionWrongBookActivity::class.java)
        WholeScreen.assertTextsSeen(book.window.decorView, "Start practice")
        clickShown(book.window.decorView) { it == "Start practice" }
        val activity = open(RealQuestionWrongQuestionPracticeActivity::class.java)

        // the book's wrong question under the practice's bar, its two answers, Submit and the answer sheet
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practise_wrong_question_tips), "1/1", "他是老师",
            activity.getString(R.string.practice_question_jude_correct), activity.getString(R.string.practice_question_jude_wrong))
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.btn_submit), activity.findViewById(R.id.answerSheetsFl))
        // The whole query must be exactly type=0, with no further parameters.
        assertEquals("type=0", server.last("/roadmap/app-api/v1/hsk-course/wrong-question/start-practice")!!.query)
    }

    @Test
    fun aKeptQuestionOpensForReviewFromTheFavourites() {
        // One kept question; its year 2021, volumeNumber H21003 and sort 2 are expected to show as
        // the row title "2021 paper H21003 Part II".
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/get-collect/list", StartTestSupport.ok("""[
            {"courseId":"c1","questionId":"q1","pid":"p1","practiceType":"0","year":2021,"volumeNumber":"H21003","sort":2,
            "wrongNum":1,"createTime":"2026-12-01 10:00:00"}]"""))
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/collect-question-detail", StartTestSupport.ok(
            """{"id":"q1","questionCode":"judge","type":3,"stemType":2,"contentText":"今天很冷","collect":1,
            "optionList":[{"id":"j3"},{"id":"j4"}],"answerList":[{"id":"a1","optionId":"j4"}]}"""))
        val home = openPracticeHome()
        home.findViewById<View>(R.id.questionFavoriteFl)!!.performClick()
        val favourites = open(RealQuestionFavoriteActivity::class.java)
        WholeScreen.assertTextsSeen(favourites.window.decorView, "2021 paper H21003 Part II")
        clickShown(favourites.window.decorView) { it == "2021 paper H21003 Part II" }
        val activity = open(RealQuestionWrongQuestionReviewActivity::class.java)

        // the kept question with its answers on the whole screen
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "今天很冷", activity.getString(R.string.practice_question_jude_correct),
            activity.getString(R.string.practice_question_jude_wrong))
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/collect-question-detail")!!.body)
        // The row's courseId, questionId and pid are all sent on to the detail request.
        assertEquals(listOf("c1", "q1", "p1"), listOf(sent.getString("courseId"), sent.getString("questionId"), sent.getString("pid")))
    }

    /** The practice home (the practice tab's fragment, from its provider) with a listening paper of one part. */
    private fun openPracticeHome(more: String = ""): AppCompatActivity {
        // Levels 1 and 2 and listening paper H11001 with one part of 5 questions; more is inserted
        // inside the hearing object, after parts.
        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", StartTestSupport.ok("""{"hskLevels":[1,2],
            "hearing":{"type":0,"id":"h1","volumeNumber":"H11001","parts":[{"sort":1,"name":"Picture judge","totalQuantity":5}]$more}}"""))
        // no level's page kept in Room by an earlier test's visit (Room's clearing is refused on the main thread)
        Thread { IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).clearAllTables() }.apply { start(); join() }
        // The provider is reached by its route and cast; its fragment is the home under test.
        val provider = ARouter.getInstance().build("/newPractise/Main").navigation() as IPractiseProvide
        // A bare AppCompatActivity hosts the fragment, and its controller is recorded so tearDown
        // destroys it last.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get()
        // commitNow adds the fragment synchronously, so its views exist when the home is returned.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, provider.practiseHomeFragment).commitNow()
        return home
    }

    /** Taps the All of the section headed [title] (the heading's row holds both). */
    private fun clickAllOf(root: View, title: String) {
        // Set inside the polling lambda; the result of waitUntil is not asserted, and the check
        // after the loop decides.
        var all: View? = null
        StartTestSupport.waitUntil {
            // Laid out on each poll so views bound since the last poll get measured and become
            // findable.
            WholeScreen.layOut(root)
            // The heading and its All share a row, so the All is looked up from the heading's
            // parent.
            all = WholeScreen.textViews(root).firstOrNull { it.text.toString() == title && it.id == R.id.titleTv && it.isShown }
                ?.let { (it.parent as View).findViewById(R.id.allLl) }
            all != null
        }
        // The All must be both found and on screen; otherwise the failure prints the view tree.
        assertTrue("no All beside $title\n${WholeScreen.tree(root)}", all != null && WholeScreen.onScreen(all!!))
        all!!.performClick()
    }

    /** Taps the nearest clickable view holding the text on the laid-out screen that [matches], as a finger would. */
    private fun clickShown(root: View, matches: (String) -> Boolean) {
        // Depth-first search in child order; a hidden view ends its whole subtree, and the first
        // shown match wins.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && matches(view.text.toString()) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target: View? = null
        // Lays out and searches again on each poll until some shown text matches.
        StartTestSupport.waitUntil { WholeScreen.layOut(root); target = find(root); target != null }
        assertTrue("not shown\n${WholeScreen.tree(root)}", target != null)
        // Climbs to the first clickable ancestor; as? View gives null above the root, which ends
        // the loop and is caught by the next assert.
        while (target != null && !target!!.isClickable) target = target!!.parent as? View
        assertTrue("nothing clickable holds it", target != null && WholeScreen.onScreen(target!!))
        target!!.performClick()
    }
}
