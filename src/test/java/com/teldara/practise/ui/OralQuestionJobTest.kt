/*
 * Drives the wrong-question book of course "c9" through to its practice and checks oral questions
 * there, with each test scripting the server's replies before any screen is built. Each test opens
 * the book, taps its submit, catches the intent Robolectric records instead of launching it, and
 * builds WrongQuestionPracticeActivity from that intent by hand. Every controller goes into
 * `opened`, so tearDown can close them newest first before closing the server and the process-wide
 * practice data. The recording tests pause the choreographer around the record-and-stop steps and
 * wait for the evaluate request before reading the screen. Answers are read back from the body of
 * the last answer-add request.
 */
package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.ui.activity.WrongQuestionBookActivity
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * An oral question (a sentence to read aloud) in the practice the HSK course's wrong-question book starts, laid out whole
 * at a phone's size: the sentence above, the record button with Skip under it and Submit at the foot (its foot
 * `include_standard_oral`); Skip on the last question finishes the practice and sends the question as not answered.
 */
@RunWith(RobolectricTestRunner::class)
class OralQuestionJobTest {

    /**
     * Created fresh in setUp for each test; every reply a test needs must be registered with
     * answer before the screens that ask for it are built.
     */
    private lateinit var server: BackendStandIn
    /**
     * Holds every controller a test builds, in build order: the book first, then the practice, so
     * the reversed walk in tearDown destroys the practice before the book that started it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        // Pauses, stops and destroys each activity, newest first; a controller left alive would
        // keep its activity running into the next test.
        opened.reversed().forEach { it.pause().stop().destroy() }
        server.close()
        // the practice data is one object for the process
        PracticeDataCollectionUtil.instance.destroy()
    }

    @Test
    fun anOralQuestionOffersTheRecordButtonUnderItsSentenceAndSkipSendsItAsNotAnswered() {
        // The book reply has one question and none solved; tapping the book's submit below starts
        // the practice from here.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        // The practice holds a single question, so it is also the last one, and Skip on it ends
        // the practice.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", StartTestSupport.ok(
            """[{"id":"r1","questionCode":"oral","type":3,"stemType":2,"contentText":"我喜欢喝茶。"}]"""))
        // answer-add only replies true; the test checks what was posted to it, not what came back.
        server.answer("POST", ANSWER_ADD, StartTestSupport.ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().also { opened += it }
        // The book's submit starts the practice through an intent rather than showing it on this
        // screen.
        book.get().findViewById<View>(R.id.btn_submit)!!.performClick()
        var next: Intent? = null
        // Robolectric records started activities instead of launching them; the poll captures the
        // first recorded intent into next, and assertTrue fails the test if none appears.
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        // Building from the captured intent carries over whatever extras the book put on it.
        val activity = Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup().also { opened += it }.get()
        val root = activity.window.decorView

        // the sentence, the record button under it with Skip, and Submit (not yet usable) at the foot
        WholeScreen.assertTextsSeen(root, "我喜欢喝茶。", activity.getString(R.string.action_skip))
        val recorder = activity.findViewById<View>(R.id.iv_recorder)!!
        val skip = activity.findViewById<View>(R.id.tv_skip)!!
        val submit = activity.findViewById<TextView>(R.id.btn_submit)!!
        WholeScreen.assertOnScreen(root, recorder, skip, submit)
        // The sentence's TextView is found by its exact text; placeOf gives its place on screen
        // for the order check below.
        val sentence = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "我喜欢喝茶。" })!!
        val recorderAt = WholeScreen.placeOf(recorder)!!
        // Checks the order from top to bottom: the sentence's bottom is at or above the recorder's
        // top, and the recorder's bottom is at or above Skip's top. On failure the message shows
        // both places.
        assertTrue("$sentence $recorderAt", sentence.bottom <= recorderAt.top && recorderAt.bottom <= WholeScreen.placeOf(skip)!!.top)
        assertEquals(activity.getString(R.string.practise_question_submit), submit.text.toString())
        assertFalse(submit.isEnabled)

        // Skip on the only question finishes the practice: the question is sent as not answered
        skip.performClick()
        // advance runs inside the condition so queued work moves on between checks; the wait ends
        // once an answer-add request has been seen.
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); server.last(ANSWER_ADD) != null })
        // The body holds an answers array, and its first entry is the answer for the only
        // question.
        val answer = JSONObject(server.last(ANSWER_ADD)!!.body).getJSONArray("answers").getJSONObject(0)
        assertEquals("r1", answer.getString("id"))
        // A skipped question is sent with answer "2"; the read-pinyin test below sends "1" for a
        // right answer.
        assertEquals("2", answer.getString("answer"))
    }

    @Test
    fun aReadPinyinQuestionShowsItsPinyinAndItsRecordingIsScoredShownAndSentAsRight() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", StartTestSupport.ok(
            """[{"id":"p1","questionCode":"read_pinyin","type":3,"contentText":"你好","wordExplain":[{"pinyin":"nǐ"},{"pinyin":"hǎo"}]}]"""))
        // evaluate scores the recording 85, and answer-add again only replies true.
        server.answer("POST", EVALUATE, StartTestSupport.ok("""{"totalScoreValue":85}"""))
        server.answer("POST", ANSWER_ADD, StartTestSupport.ok("true"))
        // Grants RECORD_AUDIO to the app under Robolectric, so any check for the microphone
        // permission finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().also { opened += it }
        book.get().findViewById<View>(R.id.btn_submit)!!.performClick()
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        val activity = Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup().also { opened += it }.get()
        val root = activity.window.decorView

        // the syllables to read, with the record button under them
        WholeScreen.assertTextsSeen(root, "nǐ", "hǎo")
        val recorder = activity.findViewById<View>(R.id.iv_recorder)!!
        WholeScreen.assertOnScreen(root, recorder)

        // recorded (the wave stops it), the recording is scored by the backend and the score's comment shown
        ShadowChoreographer.setPaused(true)
        // While the choreographer is paused, frame callbacks run only when the clock is advanced,
        // so advance(1500) lets recording run for that long before the wave is tapped.
        try {
            recorder.performClick()
            StartTestSupport.advance(1500)
            activity.findViewById<View>(R.id.rv_sound_wave)!!.performClick()
            assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); server.last(EVALUATE) != null })
        } finally {
            // Unpaused in finally, so a failed wait does not leave frames paused for the rest of
            // this test or for later ones.
            ShadowChoreographer.setPaused(false)
        }
        val tip = activity.findViewById<TextView>(R.id.tv_result_tip)!!
        // The expected text is the excellent-tip string with 85 formatted into it; the wait's
        // failure message shows the tip's actual text.
        val comment = activity.getString(R.string.practice_question_result_excellent_tips, 85)
        assertTrue(tip.text.toString(), StartTestSupport.waitUntil { tip.text.toString() == comment })
        WholeScreen.assertTextsSeen(root, comment)

        // Submit on the only question sends it right (85 is 60 or more) with its score
        val submit = activity.findViewById<TextView>(R.id.btn_submit)!!
        // Submit turns on only once the score is in, so the test waits until it is both enabled
        // and shown.
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled && submit.isShown })
        submit.performClick()
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); server.last(ANSWER_ADD) != null })
        val answer = JSONObject(server.last(ANSWER_ADD)!!.body).getJSONArray("answers").getJSONObject(0)
        // All three fields are compared as one list, so a failure shows them together: id "p1",
        // answer "1" and score "85", each read as a string.
        assertEquals(listOf("p1", "1", "85"), listOf("id", "answer", "score").map { answer.getString(it) })
    }

    @Test
    fun aRecordedSentenceShowsEachWordUnderItsPinyinAndNothingAboveItsFullStop() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", StartTestSupport.ok(
            """[{"id":"r2","questionCode":"oral","type":3,"stemType":2,"contentText":"我喝茶。"}]"""))
        // the full stop is scored without pinyin
        server.answer("POST", EVALUATE, StartTestSupport.ok("""{"totalScoreValue":85,"pinYinScoreBOList":[[
            {"word":"我","pinyin":"wǒ","score":90},{"word":"喝","pinyin":"hē","score":80},{"word":"茶","pinyin":"chá","score":85},
            {"word":"。","score":0}]]}"""))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().also { opened += it }
        book.get().findViewById<View>(R.id.btn_submit)!!.performClick()
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        val activity = Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup().also { opened += it }.get()
        val root = activity.window.decorView

        // recorded (the wave stops it) and scored: the sentence shows each word under its pinyin
        WholeScreen.assertTextsSeen(root, "我喝茶。")
        val recorder = activity.findViewById<View>(R.id.iv_recorder)!!
        // Uses the same paused-clock recording steps as the read-pinyin test; no answer-add reply
        // is registered, since this test never submits.
        ShadowChoreographer.setPaused(true)
        try {
            recorder.performClick()
            StartTestSupport.advance(1500)
            activity.findViewById<View>(R.id.rv_sound_wave)!!.performClick()
            assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); server.last(EVALUATE) != null })
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        // unseenTexts returns the texts not yet on screen, so the wait ends once all three
        // syllables from pinYinScoreBOList are showing.
        assertTrue(StartTestSupport.waitUntil { WholeScreen.unseenTexts(root, "wǒ", "hē", "chá").isEmpty() })
        WholeScreen.assertTextsSeen(root, "我", "喝", "茶", "。")
        val shown = WholeScreen.textViews(root).filter { WholeScreen.onScreen(it) }.map { it.text.toString() }
        // The full stop has no pinyin in the reply, so no shown TextView may read the literal text
        // "null" for it.
        assertFalse(shown.toString(), "null" in shown)
        // Both lookups keep to on-screen views, so the check compares the shown cells for 茶 and 。:
        // the 茶 cell must end at or left of where the full stop's cell starts.
        val stop = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "。" && WholeScreen.onScreen(it) })!!
        assertTrue(WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "茶" && WholeScreen.onScreen(it) })!!.right <= stop.left)
    }

    private companion object {
        /**
         * These are the paths used by more than one test: evaluate sits under /exercise, and
         * answer-add under the course's wrong-question routes.
         */
        const val EVALUATE = "/exercise/app-api/v1/custom/evaluate"
        const val ANSWER_ADD = "/roadmap/app-api/v1/hsk-course/wrong-question/answer-add"
    }
}
