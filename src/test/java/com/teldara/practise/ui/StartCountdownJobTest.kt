package com.teldara.practise.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.ui.activity.DiscoverPractisePartActivity
import com.teldara.practise.ui.activity.ThailandPracticeActivity
import com.teldara.practise.ui.activity.ThailandSpecialPracticeActivity
import com.teldara.practise.ui.activity.PractiseStartCountdownActivity
import com.teldara.practise.ui.activity.RealQuestionPracticeActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start countdown (/newPractise/PractiseStartCountdown) of a real-question practice: it loads the practice's
 * questions from the backend stand-in, shows the suggested time (laid out whole: loading above it), and then opens the
 * real-question practice, whose answer sheet (beside Submit) lists the paper's questions and opens the one picked; a
 * practice in parts opens each part's page first; a lesson's exercise and a special exercise open their own practice.
 */
@RunWith(RobolectricTestRunner::class)
class StartCountdownJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        server.close()
        // the practice data is one object for the process: the next practice starts without these parts
        PracticeDataCollectionUtil.instance.setHskCourseQuestionList(emptyList())
        PracticeDataCollectionUtil.instance.destroy()
    }

    @Test
    fun questionsAreLoadedThenTheRealQuestionPracticeOpens() {
        // One part numbered 0 holding one judge question; with part 0 the countdown goes straight
        // to the real-question practice, while the part-1 tests below get the parts page first.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/list", """{"code":"200","msg":"","data":[
            {"duration":90,"part":0,"questionList":[{"id":"q1","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]}]}]}""")
        // Sent as the string extra "entityToJson"; its courseId and practiceBookId are expected
        // back in the posted body below.
        val entity = """{"courseId":"c7","practiceBookId":"b3","courseType":1}"""

        // businessType 5 leads to the real-question practice; the last two tests show 2 leading to
        // ThailandPracticeActivity and 3 to ThailandSpecialPracticeActivity.
        ARouter.getInstance().build("/newPractise/PractiseStartCountdown")
            .withString("entityToJson", entity).withInt("businessType", 5).navigation(StartTestSupport.app)
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the shadow's list, so it is kept in the lambda
        // the one time it is non-null; a second read would return null.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(PractiseStartCountdownActivity::class.java.name, intent!!.component!!.className)
        val countdown: Activity = Robolectric.buildActivity(PractiseStartCountdownActivity::class.java, intent!!).setup().get()

        assertTrue(StartTestSupport.waitUntil { server.last("/roadmap/app-api/v1/hsk-course/question/list") != null })
        // The body posted to the list endpoint, parsed as JSON to check the ids taken from the
        // entity.
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/question/list")!!.body)
        assertEquals("c7", sent.getString("courseId"))
        assertEquals("b3", sent.getString("practiceBookId"))
        val tips = countdown.findViewById<TextView>(R.id.tv_suggestion_tips)!!
        // The tips only read "Suggested: ..." once the answer, with its duration of 90, has been
        // handled.
        assertTrue(StartTestSupport.waitUntil { tips.text.startsWith("Suggested: ") })
        // laid out whole: loading above the suggested time, on the start picture
        WholeScreen.assertOnScreen(countdown.window.decorView, countdown.findViewById(R.id.bgPractiseStartIv),
            countdown.findViewById(R.id.pbStemAudioLoad), tips)
        val picture = WholeScreen.placeOf(countdown.findViewById(R.id.bgPractiseStartIv)!!)!!
        val loading = WholeScreen.placeOf(countdown.findViewById(R.id.pbStemAudioLoad)!!)!!
        // Three checks: the progress bar ends above the tips, and both lie inside the start
        // picture's box; the message lists both boxes on failure.
        assertTrue("$picture $loading", loading.bottom <= WholeScreen.placeOf(tips)!!.top &&
            picture.contains(loading) && picture.contains(WholeScreen.placeOf(tips)!!))

        // Moves the clock in 100 ms steps until the countdown starts the next screen.
        val next = openedAfterCountdown(countdown)
        assertEquals(RealQuestionPracticeActivity::class.java.name, next.component!!.className)
        // The countdown finishes itself once it has started the practice.
        assertTrue(countdown.isFinishing)
        // The loaded list ends up in the shared practice data; single() fails unless exactly one
        // question, q1, is there.
        assertEquals("q1", PracticeDataCollectionUtil.instance.getPractiseList().single().id)
    }

    @Test
    fun theAnswerSheetListsThePapersQuestionsAndOpensTheOnePicked() {
        // Two judge questions with their answers, so the practice counts "1/2" and the sheet shows
        // cells 1 and 2.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/list", """{"code":"200","msg":"","data":[
            {"duration":90,"part":0,"questionList":[
            {"id":"q1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师","optionList":[{"id":"j1"},{"id":"j2"}],
             "answerList":[{"id":"a1","optionId":"j1"}]},
            {"id":"q2","questionCode":"judge","type":3,"stemType":2,"contentText":"今天很冷","optionList":[{"id":"j3"},{"id":"j4"}],
             "answerList":[{"id":"a2","optionId":"j4"}]}]}]}""")
        ARouter.getInstance().build("/newPractise/PractiseStartCountdown")
            .withString("entityToJson", """{"courseId":"c7","practiceBookId":"b3","courseType":1}""").withInt("businessType", 5)
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        // The controller is kept, not just the activity, so the finally block can take it through
        // pause, stop and destroy.
        val countdown = Robolectric.buildActivity(PractiseStartCountdownActivity::class.java, intent!!).setup()
        var practice: ActivityController<RealQuestionPracticeActivity>? = null
        // Whatever fails below, the practice is destroyed before the countdown under it.
        try {
            assertTrue(StartTestSupport.waitUntil { server.last("/roadmap/app-api/v1/hsk-course/question/list") != null })
            practice = Robolectric.buildActivity(RealQuestionPracticeActivity::class.java, openedAfterCountdown(countdown.get())).setup()
            val activity = practice.get()
            val root = activity.window.decorView

            // the first question with the answer sheet beside Submit, on the screen laid out whole
            WholeScreen.assertTextsSeen(root, "他是老师", "1/2")
            val sheetButton = activity.findViewById<View>(R.id.answerSheetsFl)!!
            val submit = activity.findViewById<View>(R.id.btn_submit)!!
            WholeScreen.assertOnScreen(root, sheetButton, submit)
            // "Beside" means the sheet button ends at or before Submit's left edge.
            assertTrue(WholeScreen.placeOf(sheetButton)!!.right <= WholeScreen.placeOf(submit)!!.left)

            // the sheet: a numbered cell per question, Hand in and close, laid out whole
            sheetButton.performClick()
            var sheet: DialogFragment? = null
            // The sheet is taken to be the first DialogFragment in the practice's fragment
            // manager; the lambda keeps it for later use and waits until its dialog is showing.
            assertTrue(StartTestSupport.waitUntil {
                sheet = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
                sheet?.dialog?.isShowing == true
            })
            // The sheet draws in its own dialog window, so its views are searched from that
            // window's decor view, not the activity's.
            val sheetRoot = sheet!!.dialog!!.window!!.decorView
            WholeScreen.assertTextsSeen(sheetRoot, activity.getString(R.string.dialog_practise_answer_sheet), "1", "2")
            WholeScreen.assertOnScreen(sheetRoot, sheetRoot.findViewById(R.id.btn_submit), sheetRoot.findViewById(R.id.iv_close))
            // The cell is found by its text "2"; the box checked on screen is the text view's
            // parent, and the view clicked is one level above that.
            val cell = WholeScreen.textViews(sheetRoot).first { it.text.toString() == "2" }
            WholeScreen.assertOnScreen(sheetRoot, cell.parent as View)

            // picking 2 closes the sheet and shows the second question
            (cell.parent.parent as View).performClick()
            // Picking a cell dismisses the dialog, so the test waits for it to stop showing before
            // reading the practice again.
            assertTrue(StartTestSupport.waitUntil { sheet?.dialog?.isShowing != true })
            WholeScreen.assertTextsSeen(root, "今天很冷", "2/2")
        } finally {
            practice?.pause()?.stop()?.destroy()
            countdown.pause().stop().destroy()
        }
    }

    @Test
    fun theTitleBarsStarKeepsTheQuestionAsAFavouriteAndFillsAndASecondTapLetsItGo() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/list", """{"code":"200","msg":"","data":[
            {"duration":90,"part":0,"questionList":[{"id":"q1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师",
             "optionList":[{"id":"j1"},{"id":"j2"}],"answerList":[{"id":"a1","optionId":"j1"}]}]}]}""")
        // Keeping and letting go post to the same endpoint, and both get the same ok("true")
        // answer.
        server.answer("POST", FAVOURITE, StartTestSupport.ok("true"))
        ARouter.getInstance().build("/newPractise/PractiseStartCountdown")
            .withString("entityToJson", """{"courseId":"c7","practiceBookId":"b3","courseType":1}""").withInt("businessType", 5)
            .navigation(StartTestSupport.app)
        // StartTestSupport.started is used here to get the started intent, where the first two
        // tests read it from the shadow themselves.
        val countdown = Robolectric.buildActivity(PractiseStartCountdownActivity::class.java,
            StartTestSupport.started(PractiseStartCountdownActivity::class.java)).setup()
        var practice: ActivityController<RealQuestionPracticeActivity>? = null
        try {
            assertTrue(StartTestSupport.waitUntil { server.last("/roadmap/app-api/v1/hsk-course/question/list") != null })
            practice = Robolectric.buildActivity(RealQuestionPracticeActivity::class.java, openedAfterCountdown(countdown.get())).setup()
            val activity = practice.get()
            val root = activity.window.decorView
            WholeScreen.assertTextsSeen(root, "他是老师")
            val star = activity.findViewById<View>(R.id.favoriteFl)!!
            val icon = activity.findViewById<android.widget.ImageView>(R.id.favoriteIv)!!
            WholeScreen.assertOnScreen(root, star, icon)
            // Reads the resource id the star's current drawable was made from, so the filled and
            // empty star can be told apart by resource.
            fun iconRes() = shadowOf(icon.drawable).createdFromResId

            // a tap keeps the question (its id and the course sent with "favourite") and the star fills
            star.performClick()
            assertTrue(StartTestSupport.waitUntil { iconRes() == R.drawable.parctice_ic_question_favorite_selected })
            val kept = JSONObject(server.last(FAVOURITE)!!.body)
            // Keeping sends the question id, the course id from the entity, and status "0".
            assertEquals(listOf("q1", "c7", "0"), listOf(kept.getString("questionId"), kept.getString("courseId"), kept.getString("status")))

            // a second tap (after the star's 500 ms guard against double taps, on the wall clock) lets it go (status 1) and the star empties
            Thread.sleep(600)
            star.performClick()
            assertTrue(StartTestSupport.waitUntil { iconRes() == R.drawable.practice_ic_question_favorite })
            // Letting go is the latest post to the same endpoint; only its question id and status
            // "1" are checked.
            val letGo = JSONObject(server.last(FAVOURITE)!!.body)
            assertEquals(listOf("q1", "1"), listOf(letGo.getString("questionId"), letGo.getString("status")))
        } finally {
            practice?.pause()?.stop()?.destroy()
            countdown.pause().stop().destroy()
        }
    }

    @Test
    fun aPracticeInPartsShowsThePartsPageAndContinueOpensThePractice() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/list", """{"code":"200","msg":"","data":[
            {"duration":90,"part":1,"partTips":"Listen and judge each sentence","questionList":[
            {"id":"q1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师","optionList":[{"id":"j1"},{"id":"j2"}]}]}]}""")
        // Kept in a value so the same string can be compared with the JSON_DATA extra that
        // Continue passes on.
        val entity = """{"courseId":"c7","practiceBookId":"b4","courseType":1}"""
        ARouter.getInstance().build("/newPractise/PractiseStartCountdown")
            .withString("entityToJson", entity).withInt("businessType", 5).navigation(StartTestSupport.app)
        val countdown = Robolectric.buildActivity(PractiseStartCountdownActivity::class.java,
            StartTestSupport.started(PractiseStartCountdownActivity::class.java)).setup()
        var part: ActivityController<DiscoverPractisePartActivity>? = null
        try {
            assertTrue(StartTestSupport.waitUntil { server.last("/roadmap/app-api/v1/hsk-course/question/list") != null })
            val next = openedAfterCountdown(countdown.get())
            assertEquals(DiscoverPractisePartActivity::class.java.name, next.component!!.className)
            part = Robolectric.buildActivity(DiscoverPractisePartActivity::class.java, next).setup()
            val activity = part.get()

            // laid out whole: the part's number, what to do in it and Continue
            val root = activity.window.decorView
            // Part 1 is shown as the numeral "I" in the part's title string, above the partTips
            // text from the answer.
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practise_part_certain_tips, "I"), "Listen and judge each sentence")
            val continueButton = activity.findViewById<TextView>(R.id.btn_continue)!!
            WholeScreen.assertOnScreen(root, continueButton)
            assertEquals(activity.getString(R.string.practice_question_continue), continueButton.text.toString())

            // Continue opens the real-question practice of that part
            continueButton.performClick()
            // Continue starts the practice straight away, so its intent is read from the parts
            // page's shadow without waiting.
            val practice = shadowOf(activity).nextStartedActivity
            assertEquals(RealQuestionPracticeActivity::class.java.name, practice.component!!.className)
            assertEquals(entity, practice.getStringExtra("JSON_DATA"))
        } finally {
            part?.pause()?.stop()?.destroy()
            countdown.pause().stop().destroy()
        }
    }

    @Test
    fun closingWhileRecordingOnlyStopsTheRecordingAndThePartsPageStays() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/list", """{"code":"200","msg":"","data":[
            {"duration":90,"part":1,"partTips":"Read each word aloud","questionList":[
            {"id":"p1","questionCode":"read_pinyin","type":3,"contentText":"你好","wordExplain":[{"pinyin":"nǐ"},{"pinyin":"hǎo"}]}]}]}""")
        // Granted before navigating, so the permission is already there when the recorder is
        // tapped.
        shadowOf(StartTestSupport.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        ARouter.getInstance().build("/newPractise/PractiseStartCountdown")
            .withString("entityToJson", """{"courseId":"c7","practiceBookId":"b4","courseType":1}""").withInt("businessType", 5)
            .navigation(StartTestSupport.app)
        val countdown = Robolectric.buildActivity(PractiseStartCountdownActivity::class.java,
            StartTestSupport.started(PractiseStartCountdownActivity::class.java)).setup()
        var part: ActivityController<DiscoverPractisePartActivity>? = null
        var practice: ActivityController<RealQuestionPracticeActivity>? = null
        try {
            assertTrue(StartTestSupport.waitUntil { server.last("/roadmap/app-api/v1/hsk-course/question/list") != null })
            part = Robolectric.buildActivity(DiscoverPractisePartActivity::class.java, openedAfterCountdown(countdown.get())).setup()
            part.get().findViewById<View>(R.id.btn_continue)!!.performClick()
            practice = Robolectric.buildActivity(RealQuestionPracticeActivity::class.java, shadowOf(part.get()).nextStartedActivity).setup()
            val activity = practice.get()
            WholeScreen.assertTextsSeen(activity.window.decorView, "nǐ", "hǎo")

            // recording, the close button only stops the recording: the practice and the parts page under it stay
            ShadowChoreographer.setPaused(true)
            try {
                activity.findViewById<View>(R.id.iv_recorder)!!.performClick()
                // 1500 ms into the recording before the close button is tapped, then 100 ms for
                // the close to be handled.
                StartTestSupport.advance(1500)
                activity.findViewById<View>(R.id.leftBtnFl)!!.performClick()
                StartTestSupport.advance(100)
            } finally {
                ShadowChoreographer.setPaused(false)
            }
            // Both screens must still be open: the tap only ended the recording.
            assertFalse(activity.isFinishing)
            assertFalse(part.get().isFinishing)
        } finally {
            practice?.pause()?.stop()?.destroy()
            part?.pause()?.stop()?.destroy()
            countdown.pause().stop().destroy()
        }
    }

    /** The countdown of a practice of [businessType] with one judge question, then the screen it opens, laid out whole. */
    private fun <T : Activity> practiceAfterCountdown(businessType: Int, screen: Class<T>) {
        // Part 0 with a duration of 60 and one judge question with its answer, so the countdown
        // goes straight to the practice of the given business type.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/list", """{"code":"200","msg":"","data":[
            {"duration":60,"part":0,"questionList":[
            {"id":"t1","questionCode":"judge","type":3,"stemType":2,"contentText":"我喜欢喝茶","optionList":[{"id":"j1"},{"id":"j2"}],
             "answerList":[{"id":"a1","optionId":"j1"}]}]}]}""")
        // The entity carries only a courseId here; there is no practiceBookId.
        ARouter.getInstance().build("/newPractise/PractiseStartCountdown").withString("entityToJson", """{"courseId":"c8"}""")
            .withInt("businessType", businessType).navigation(StartTestSupport.app)
        val countdown = Robolectric.buildActivity(PractiseStartCountdownActivity::class.java,
            StartTestSupport.started(PractiseStartCountdownActivity::class.java)).setup()
        var practice: ActivityController<T>? = null
        try {
            assertTrue(StartTestSupport.waitUntil { server.last("/roadmap/app-api/v1/hsk-course/question/list") != null })
            val next = openedAfterCountdown(countdown.get())
            assertEquals(screen.name, next.component!!.className)
            practice = Robolectric.buildActivity(screen, next).setup()
            val activity = practice.get()
            // the question with its two answers, Submit and the answer sheet beside it
            val root = activity.window.decorView
            // The two judge answers are checked through their string resources, not as fixed text.
            WholeScreen.assertTextsSeen(root, "我喜欢喝茶", activity.getString(R.string.practice_question_jude_correct),
                activity.getString(R.string.practice_question_jude_wrong))
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.btn_submit), activity.findViewById(R.id.answerSheetsFl))
        } finally {
            practice?.pause()?.stop()?.destroy()
            countdown.pause().stop().destroy()
        }
    }

    /**
     * businessType 2 leads to ThailandPracticeActivity.
     */
    @Test
    fun aLessonsExerciseOpensItsPracticeAfterTheCountdown() = practiceAfterCountdown(2, ThailandPracticeActivity::class.java)

    /**
     * businessType 3 leads to ThailandSpecialPracticeActivity.
     */
    @Test
    fun aSpecialExerciseOpensItsPracticeAfterTheCountdown() = practiceAfterCountdown(3, ThailandSpecialPracticeActivity::class.java)

    /** The screen [countdown] opens when its countdown ends (the paper's answer is handled on another thread first). */
    private fun openedAfterCountdown(countdown: Activity): Intent {
        var next: Intent? = null
        // Each poll first moves the clock 100 ms, so the countdown's timer can run out, then takes
        // the started intent off the countdown's shadow; the first non-null one is kept, since a
        // later read would not return it again.
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); shadowOf(countdown).nextStartedActivity?.also { next = it } != null })
        return next!!
    }

    private companion object {
        /**
         * Both the keep and the let-go posts go to this one path; the posted status tells them
         * apart.
         */
        const val FAVOURITE = "/roadmap/app-api/v1/hsk-real-question/collect"
    }
}
