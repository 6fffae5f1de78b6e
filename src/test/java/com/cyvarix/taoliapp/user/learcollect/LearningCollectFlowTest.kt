/*
 * Walks the learning-info questionnaire and analysis screens under Robolectric, with a sign-in
 * rule that supplies the scripted backend. A questionnaire test scripts the first step, routes in,
 * taps start on the start screen and builds the list activity. From there, answer drives one step
 * at a time: it waits for the step's texts, taps the first choice, scripts the next option-list
 * answer and taps Next. optionsAsked reads the routeId and type of each option-list request in
 * order, which shows which step asked for what. Answers gather in the static RequestData, which
 * the tests read and clearAnswers empties after each test; the analysis tests fill it by hand and
 * follow the record/add request to the web page.
 */
package com.cyvarix.taoliapp.user.learcollect

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.StudyVideoConfig
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.user.learcollect.fragment.HskLevelFragment
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.util.RounterConstant
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The learning-info collection after its start screen: the questionnaire (/app/learing_collect_list) lists each
 * step's choices from the backend and goes back a step dropping that step's answers; the analysis
 * (/app/learing_collect_analyze) sends the answers, types its message and opens the landing page in the collection's
 * web page (/web2/learing_collect_index).
 */
@RunWith(RobolectricTestRunner::class)
class LearningCollectFlowTest {

    @get:Rule
    val signedIn = StartTestSupport.SignedIn()
    /**
     * backend is a getter, so every use reads the rule's server.
     */
    private val backend get() = signedIn.server

    @After
    fun clearAnswers() {
        // RequestData is static and outlives a test, so its answers and its highest-priority
        // option are cleared; the ?. call does nothing when requestParams is null.
        RequestData.requestParams?.clear()
        RequestData.highestPrioritySelectOption = null
    }

    /**
     * Builds an activity of the given type from the intent StartTestSupport.started returns for it
     * and runs setup; the tests call it after the tap or route that starts that activity.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, StartTestSupport.started(type)).setup().get()

    /**
     * Measures and lays out the whole decor view at 1080 by 1920 with exact specs before reading
     * visibleTexts, so the texts come from a screen laid out at phone size.
     */
    private fun Activity.laidOutTexts(): List<String> {
        val root = window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return visibleTexts(root)
    }

    /** Lays the screen out as a phone does until [check] holds for what it shows; what it shows. */
    private fun Activity.awaitTexts(check: (List<String>) -> Boolean): List<String> {
        // Each poll advances 50 ms, lays the screen out again and applies check; the last texts
        // are kept so a failed wait prints what the screen showed.
        var texts = emptyList<String>()
        val done = waitUntil {
            advance(50)
            texts = laidOutTexts()
            check(texts)
        }
        assertTrue(texts.toString(), done)
        return texts
    }

    /**
     * Keeps only option-list requests and turns each body into its routeId and type, in request
     * order: the first step sends "0" to 0, and the exam step after choosing p1 sends "r2" to 4.
     */
    private fun optionsAsked() = backend.requests().filter { it.path == "/member/app-api/v1/collect-information/option/list" }
        .map { JSONObject(it.body).let { body -> body.getString("routeId") to body.getInt("type") } }

    @Test
    fun theQuestionnaireListsEachStepsChoicesAndBackReturnsToTheStepBefore() {
        // Two purposes: p1 with priority 1 routes to r2 with rule [1,4,2], and p2 with priority 3
        // routes to r5 with rule [1].
        backend.answer("POST", "/member/app-api/v1/collect-information/option/list", ok("""{"title":"Why do you learn Chinese?",
            "options":[{"id":"p1","content":"For an exam","priority":1,"routeId":"r2","routeRule":[1,4,2]},
                       {"id":"p2","content":"For travel","priority":3,"routeId":"r5","routeRule":[1]}]}"""))
        AppRoutes.UserRoutes.LearningCollectionRoutes.navigate("UserInfoActivity")
        // The start screen's start tap leads into the list screen, which is then built from its
        // started intent.
        open(LearingCollectStartActivity::class.java).findViewById<View>(R.id.learing_start_tv)!!.performClick()
        val list = open(LearingCollectListActivity::class.java)

        val next = app.getString(R.string.learing_next)
        list.awaitTexts { texts -> texts.containsAll(listOf("Why do you learn Chinese?", "For an exam", "For travel", next)) }
        // So far the only request is the first step's, routeId "0" with type 0.
        assertEquals(listOf("0" to 0), optionsAsked())
        // The first step has no back arrow; it shows only once a later step is up.
        assertFalse(list.findViewById<View>(R.id.back_iv)!!.isShown)

        // the first choice (the lowest priority wins the route) and Next: the exam step asks for its route's choices
        list.findViewById<RecyclerView>(R.id.learing_list_recycleview)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The next answer is scripted after the choice and before Next, so it serves the request
        // that Next sends.
        backend.answer("POST", "/member/app-api/v1/collect-information/option/list", ok("""{"title":"Which exam?",
            "options":[{"id":"e1","content":"HSK"},{"id":"e2","content":"YCT"}]}"""))
        // single { it.isVisible } requires exactly one visible fragment, the current step, and
        // throws otherwise.
        list.supportFragmentManager.fragments.single { it.isVisible }.requireView().findViewById<View>(R.id.learing_next_tv)!!.performClick()
        list.awaitTexts { texts -> texts.containsAll(listOf("Which exam?", "HSK", "YCT")) && "For an exam" !in texts }
        // Type 4 is the second entry of p1's rule [1,4,2], so the exam step asks route r2 with
        // type 4.
        assertEquals(listOf("0" to 0, "r2" to 4), optionsAsked())
        // The purpose answer is kept as a list of ids under purposeId.
        assertEquals(listOf("p1"), RequestData.requestParams!![RequestData.purposeId])
        assertTrue(list.findViewById<View>(R.id.back_iv)!!.isShown)

        // back: the first step again as it was left
        list.onBackPressed()
        // Back pops to the first step, with its choices and without HSK, and the activity stays
        // open.
        list.awaitTexts { texts -> texts.containsAll(listOf("Why do you learn Chinese?", "For an exam", "For travel")) && "HSK" !in texts }
        assertFalse(list.findViewById<View>(R.id.back_iv)!!.isShown)
        assertFalse(list.isFinishing)
    }

    /**
     * Each choice's id is its text lowercased, so stored answers read as "hsk", "soon" or "in a
     * year".
     */
    private fun options(title: String, vararg choices: String) = ok("""{"title":"$title","options":[""" +
        choices.joinToString(",") { """{"id":"${it.lowercase()}","content":"$it"}""" } + "]}")

    /**
     * The step on screen once it shows [title] and [choice], laid out whole (its progress, question, first choice and
     * Next on screen); the first choice taken and Next tapped, with [next] served as the next step's question.
     */
    private fun LearingCollectListActivity.answer(title: String, choice: String, next: String) {
        // Waits for this step's texts so the taps land on the new step rather than the one before
        // it.
        awaitTexts { texts -> texts.containsAll(listOf(title, choice)) }
        val page = supportFragmentManager.fragments.single { it.isVisible }.requireView()
        val first = page.findViewById<RecyclerView>(R.id.learing_list_recycleview)!!.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(window.decorView, page.findViewById(R.id.learing_progress), page.findViewById(R.id.learing_why_tv),
            first, page.findViewById(R.id.learing_next_tv))
        first.performClick()
        backend.answer("POST", "/member/app-api/v1/collect-information/option/list", next)
        page.findViewById<View>(R.id.learing_next_tv)!!.performClick()
    }

    private fun questionnaire(firstChoice: String): LearingCollectListActivity {
        backend.answer("POST", "/member/app-api/v1/collect-information/option/list", ok("""{"title":"Why do you learn Chinese?",
            "options":[$firstChoice]}"""))
        AppRoutes.UserRoutes.LearningCollectionRoutes.navigate("UserInfoActivity")
        open(LearingCollectStartActivity::class.java).findViewById<View>(R.id.learing_start_tv)!!.performClick()
        return open(LearingCollectListActivity::class.java)
    }

    @Test
    fun theExamRouteAsksTheExamTypeItsTimeAgeAndJobEachLaidOutWhole() {
        // Rule [1,4,2,5,6,7]: after the purpose step the route asks types 4, 2, 5, 6 and 7 in
        // turn, the order optionsAsked checks below.
        val list = questionnaire("""{"id":"p1","content":"For an exam","priority":1,"routeId":"r2","routeRule":[1,4,2,5,6,7]}""")
        list.answer("Why do you learn Chinese?", "For an exam", options("Which exam?", "HSK", "YCT"))
        list.answer("Which exam?", "HSK", options("When is your exam?", "Soon", "Later"))
        list.answer("When is your exam?", "Soon", options("How old are you?", "Teen", "Adult"))
        list.answer("How old are you?", "Teen", options("What do you do?", "Student", "Worker"))
        // The job step's answer is the HSK step's data: an hskOption part and a chineseProficiency
        // part instead of one options list.
        list.answer("What do you do?", "Student", ok("""{"hskOption":{"title":"Your HSK level?","options":[{"id":"h1","content":"HSK 1"}]},
            "chineseProficiency":{"title":"Your Chinese level?","options":[{"id":"c1","content":"Beginner","describe":"A few words"}]}}"""))
        // Six option-list requests and the HskLevelFragment as the one visible fragment mark the
        // end of the route's plain steps.
        assertTrue(waitUntil { list.supportFragmentManager.fragments.singleOrNull { it.isVisible } is HskLevelFragment && optionsAsked().size == 6 })
        assertEquals(listOf("0" to 0, "r2" to 4, "r2" to 2, "r2" to 5, "r2" to 6, "r2" to 7), optionsAsked())
        // The ids are the lowercased choices, stored under the exam type, month, age and job keys.
        assertEquals(listOf("hsk", "soon", "teen", "student"), listOf(RequestData.examTypeId, RequestData.monthId,
            RequestData.ageId, RequestData.jobId).map { RequestData.requestParams!![it] })

        // no HSK exam taken, Next: the Chinese levels, a level's name over what it means, on screen; picking it allows Next
        list.awaitTexts { texts -> "HSK 1" in texts }
        val hsk = list.supportFragmentManager.fragments.single { it.isVisible }.requireView()
        // Tapping cl and then Next moves on to the chineseProficiency part of the same answer.
        hsk.findViewById<View>(R.id.cl)!!.performClick()
        hsk.findViewById<View>(R.id.learing_next_tv)!!.performClick()
        list.awaitTexts { texts -> texts.containsAll(listOf("Your Chinese level?", "Beginner", "A few words")) }
        val levels = list.supportFragmentManager.fragments.single { it.isVisible }.requireView()
        val level = levels.findViewById<RecyclerView>(R.id.chinese_level_list_recycleview)!!.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(list.window.decorView, level.findViewById(R.id.name_tv), level.findViewById(R.id.describe_tv))
        level.performClick()
        // Next is checked only after the level tap, which must leave it enabled.
        assertTrue(levels.findViewById<View>(R.id.learing_next_tv)!!.isEnabled)
    }

    @Test
    fun anExamRouteWithAShortRuleAsksTheAgeStepForItsDefaultChoicesInsteadOfCrashing() {
        // Rule [1,4,2] covers the purpose, exam and time steps; the third answer below reaches the
        // age step all the same.
        val list = questionnaire("""{"id":"p1","content":"For an exam","priority":1,"routeId":"r2","routeRule":[1,4,2]}""")
        list.answer("Why do you learn Chinese?", "For an exam", options("Which exam?", "HSK", "YCT"))
        list.answer("Which exam?", "HSK", options("When is your exam?", "Soon", "Later"))
        list.answer("When is your exam?", "Soon", options("How old are you?", "Teen", "Adult"))
        list.awaitTexts { texts -> texts.containsAll(listOf("How old are you?", "Teen", "Adult")) }
        // the rule has no fourth step: the age step asks with its default type, 5
        assertEquals(listOf("0" to 0, "r2" to 4, "r2" to 2, "r2" to 5), optionsAsked())
    }

    @Test
    fun theJobStepRecreatedByTheSystemAsksItsRoutesChoicesAgain() {
        backend.answer("POST", "/member/app-api/v1/collect-information/option/list", ok("""{"title":"Why do you learn Chinese?",
            "options":[{"id":"p1","content":"For an exam","priority":1,"routeId":"r2","routeRule":[1,4,2,5,6,7]}]}"""))
        AppRoutes.UserRoutes.LearningCollectionRoutes.navigate("UserInfoActivity")
        open(LearingCollectStartActivity::class.java).findViewById<View>(R.id.learing_start_tv)!!.performClick()
        // The controller is kept so the activity can be recreated later; list is the activity from
        // before recreation.
        val run = Robolectric.buildActivity(LearingCollectListActivity::class.java, StartTestSupport.started(LearingCollectListActivity::class.java)).setup()
        val list = run.get()
        list.answer("Why do you learn Chinese?", "For an exam", options("Which exam?", "HSK", "YCT"))
        list.answer("Which exam?", "HSK", options("When is your exam?", "Soon", "Later"))
        list.answer("When is your exam?", "Soon", options("How old are you?", "Teen", "Adult"))
        list.answer("How old are you?", "Teen", options("What do you do?", "Student", "Worker"))
        list.awaitTexts { texts -> "What do you do?" in texts }
        // Requests so far are counted so that the checks after recreation look only at new ones.
        val asked = optionsAsked().size

        // a turned phone: the job step is made anew and asks for the exam route's job choices again
        run.recreate()
        // Each poll advances 50 ms; drop(asked) leaves only the requests sent after recreate.
        assertTrue(optionsAsked().toString(), waitUntil { advance(50); ("r2" to 6) in optionsAsked().drop(asked) })
        // the age step below it on the back stack is made anew too and asks with its route, not an empty one
        assertTrue(optionsAsked().toString(), ("" to 0) !in optionsAsked().drop(asked))
    }

    @Test
    fun theTargetRouteAsksTheTargetLevelAndTheTimeToReachItEachLaidOutWhole() {
        // Rule [1,8,9,5,6,7] on route r1: the target level asks type 8, the time to reach it type
        // 9, then the age step type 5.
        val list = questionnaire("""{"id":"p3","content":"For fun","priority":3,"routeId":"r1","routeRule":[1,8,9,5,6,7]}""")
        list.answer("Why do you learn Chinese?", "For fun", options("Which level do you aim at?", "HSK 3", "HSK 5"))
        list.answer("Which level do you aim at?", "HSK 3", options("When do you want to reach it?", "In a year", "Later"))
        list.answer("When do you want to reach it?", "In a year", options("How old are you?", "Teen", "Adult"))
        list.awaitTexts { texts -> "How old are you?" in texts }
        assertEquals(listOf("0" to 0, "r1" to 8, "r1" to 9, "r1" to 5), optionsAsked())
        // The time to reach the target is stored under the same monthId key as the exam time.
        assertEquals(listOf("hsk 3", "in a year"), listOf(RequestData.targetId, RequestData.monthId).map { RequestData.requestParams!![it] })
    }

    @Test
    fun theAnalysisSendsTheAnswersTypesItsMessageAndOpensTheLandingPage() {
        // The landing URL is on the test server itself, so the web page can be checked loading it;
        // trimEnd keeps a single slash before /h5.
        val landing = backend.url().trimEnd('/') + "/h5/plan?id=l1"
        backend.answer("POST", "/member/app-api/v1/collect-information/record/add", ok("""{"landingPageId":"l1",
            "landingPageUrl":"$landing","status":1}"""))
        // the answers as the questionnaire's steps leave them
        RequestData.requestParams!!.apply {
            // Filled by hand instead of through the steps: purposeId holds a list, while routeId
            // and levelId hold strings.
            put(RequestData.purposeId, mutableListOf("p1"))
            put(RequestData.routeId, "r2")
            put(RequestData.levelId, "h3")
        }
        // Routes to the analysis with the HSK level fragment's constant as argument; the activity
        // is then built from the started intent.
        AppRoutes.UserRoutes.LearningCollectRoutes.LearningAnalyzeRoutes.navigate(RounterConstant.hskLevelFragment)
        val analysis = open(LearingCollectAnalyzeActivity::class.java)

        assertTrue(waitUntil { backend.last("/member/app-api/v1/collect-information/record/add") != null })
        val sent = JSONObject(backend.last("/member/app-api/v1/collect-information/record/add")!!.body)
        // The body carries purposeId as a JSON array, routeId, levelId, and lang as
        // StudyVideoConfig's default language.
        assertEquals(listOf("[\"p1\"]", "r2", "h3", StudyVideoConfig.LanguageConfigDefaults.getLanguage()),
            listOf(sent.getJSONArray("purposeId").toString(), sent.getString("routeId"), sent.getString("levelId"), sent.getString("lang")))
        // the answer reaches the page before the message ends (the page leaves only with it)
        assertTrue(waitUntil { analysis.mViewModel.learingCollectRecordResult.value?.landingPageUrl == landing })

        // the message is typed out, then the landing page opens in the collection's web page
        val message = app.getString(R.string.learing_analyzing_content)
        // The message grows in this TextView over time; each poll advances 100 ms until the text
        // equals the whole message and shows after layout.
        val typed = analysis.findViewById<TextView>(R.id.set_learing_info_tv)!!
        assertTrue(typed.text.toString(), waitUntil {
            advance(100)
            typed.text.toString() == message && message in analysis.laidOutTexts()
        })
        // the page opens one typing tick (150 ms) and a random 1000 to 2000 ms wait after the message ends
        advance(2300)
        // 2300 ms is past the longest wait, 150 plus 2000, so the web page has been started by
        // now; its intent carries the landing url and the analysis's class name as from.
        val web = StartTestSupport.started(LearingCollectIxrotorWebActivity::class.java)
        assertEquals(landing to "LearingCollectAnalyzeActivity", web.getStringExtra("url") to web.getStringExtra("from"))
        // The analysis finishes once it has opened the page.
        assertTrue(analysis.isFinishing)

        // Only create() runs at first, and the WebView's shadow already has the landing url as its
        // last load; the rest of the lifecycle follows for the header checks.
        val run = Robolectric.buildActivity(LearingCollectIxrotorWebActivity::class.java, web).create()
        val page = run.get()
        assertEquals(landing, shadowOf(page.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl)
        run.start().postCreate(null).resume().visible()
        // its own header: back, and no reset (that is for the user info's page)
        page.laidOutTexts()
        assertTrue(page.findViewById<View>(R.id.back_iv)!!.isShown)
        assertFalse(page.findViewById<View>(R.id.right_tv)!!.isShown)
        // The back button in the header finishes the web page.
        page.findViewById<View>(R.id.back_iv)!!.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun backLeavesTheAnalysisWhenTheAnswersAreRefused() {
        // A 500 answer refuses the record; only routeId is set beforehand.
        backend.answer("POST", "/member/app-api/v1/collect-information/record/add", """{"code":"500","msg":"busy","data":null}""")
        RequestData.requestParams!![RequestData.routeId] = "r2"
        AppRoutes.UserRoutes.LearningCollectRoutes.LearningAnalyzeRoutes.navigate(RounterConstant.hskLevelFragment)
        val analysis = open(LearingCollectAnalyzeActivity::class.java)
        assertTrue(waitUntil { backend.last("/member/app-api/v1/collect-information/record/add") != null })
        // 300 ms lets the refused answer be handled; back must then finish the analysis.
        advance(300)
        analysis.onBackPressed()
        assertTrue(analysis.isFinishing)
    }
}
