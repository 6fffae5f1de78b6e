/*
 * Runs the practice flow end to end under Robolectric. Each test answers the question-list
 * endpoint on a fresh backend, opens the station route and builds PracticeBridgeActivity from the
 * Intent the app recorded. It then taps cards and the practice action button, waiting for views to
 * change. The action button stays disabled until an answer is complete and then submits; after the
 * last question it reads Finish, which posts every answer to the update endpoint. The tests cover
 * single-choice text, picture and audio questions, judge, match, sort, oral and pinyin-writing
 * questions, plus a scored segment row. Helpers at the end read texts out of view trees and tap
 * cards, letting the lists settle between taps.
 */
package com.cyvarix.taoliapp.practice

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mapper.toTextColor
import app.route.AppRoutes
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeActivity
import org.apmem.tools.layouts.FlowLayout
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import practice.helper.addSegmentLayout

/**
 * The practice content (/app/practice-content) as a roadmap station opens it: the station route opens the practice
 * page (/app/practice), which embeds the content; the content asks the backend for the chapter's questions and shows
 * the first one with its progress; a chosen answer is checked and the result shown.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeContentJobTest {

    /**
     * Set in setUp before every test and closed in tearDown, so every test starts with a backend
     * that has no answers.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * The question-list endpoint. Every test answers it before opening the station, and last(path)
     * reads the body the page sent.
     */
    private val path = "/exercise/app-api/v1/custom/question"

    /**
     * With no questions given, it serves two single-choice questions. Question 11's answer is
     * option 101, its first card; question 12's answer is option 104, its second card. Otherwise
     * it serves the given JSON, which may be several objects joined by commas.
     */
    private fun openStationPractice(questions: String? = null): PracticeBridgeActivity {
        if (questions != null) server.answer("POST", path, """{"code":"200","msg":"","data":[$questions]}""")
        else server.answer("POST", path, """{"code":"200","msg":"","data":[
            {"id":11,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single","questionName":"Single choice",
             "answerRemind":"Choose the word you hear","stemType":2,"content":[],"contentText":"ni hao","optionList":[
               {"id":101,"questionId":11,"sort":1,"content":[],"contentText":"hello","wordExplain":[]},
               {"id":102,"questionId":11,"sort":2,"content":[],"contentText":"thanks","wordExplain":[]}],
             "answerList":[{"id":1,"questionId":11,"sort":1,"optionId":101}]},
            {"id":12,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single","questionName":"Single choice",
             "answerRemind":"Choose the meaning","stemType":2,"content":[],"contentText":"xie xie","optionList":[
               {"id":103,"questionId":12,"sort":1,"content":[],"contentText":"hello","wordExplain":[]},
               {"id":104,"questionId":12,"sort":2,"content":[],"contentText":"thanks","wordExplain":[]}],
             "answerList":[{"id":2,"questionId":12,"sort":1,"optionId":104}]}]}""")

        // The same station arguments are used in every test; ch9 and st7 come back as id and
        // relatedId in the request.
        AppRoutes.PracticeRoutes.StationRoutes.openStation("st7", 2, "ch9", 1, "g1")
        var intent: Intent? = null
        // nextStartedActivity takes the recorded Intent off the queue; `also` keeps the first
        // non-null one for the build below.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        // setup() runs the activity through create, start and resume before any view is looked up.
        return Robolectric.buildActivity(PracticeBridgeActivity::class.java, intent!!).setup().get()
    }

    @Test
    fun aStationsPracticeShowsItsFirstQuestionAndChecksTheAnswer() {
        val activity = openStationPractice()

        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        // The message shows the title's current text if the wait times out.
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Choose the word you hear" })
        // The progress reads the current position over the question count: first of two.
        assertEquals("1/2", activity.findViewById<TextView>(R.id.questionOrder)!!.text.toString())
        val body = JSONObject(server.last(path)!!.body)
        // The chapter id goes out as id and the station id as relatedId.
        assertEquals("ch9", body.getString("id"))
        assertEquals("st7", body.getString("relatedId"))

        // the right option chosen and submitted: the result is shown and the action moves on
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        // The replies list binds its cards after the questions arrive, so the test waits for the
        // first card before reading the action.
        assertTrue(StartTestSupport.waitUntil { replies.findViewById<View>(R.id.textCardA) != null })
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        assertFalse("nothing chosen yet", action.isEnabled)
        // Card A is option 101, which is question 11's answer.
        replies.findViewById<View>(R.id.textCardA)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()

        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
        // A right answer with a question still to come turns the action into Next question.
        assertEquals("Next question", action.text.toString())
    }

    @Test
    fun anImageQuestionShowsItsPicturesAndChecksTheAnswer() {
        // Picture options have an empty contentText; the picture is an img child in the option's
        // content.
        fun option(id: Int, url: String) = """{"id":$id,"questionId":13,"sort":1,"contentText":"","wordExplain":[],
            "content":[{"tag":"p","value":null,"children":[{"tag":"img","value":"$url","children":null}]}]}"""
        val activity = openStationPractice("""{"id":13,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"Choose the picture","stemType":2,"content":[],"contentText":"ma",
            "optionList":[${option(105, "http://localhost/horse.png")},${option(106, "http://localhost/mother.png")}],
            "answerList":[{"id":3,"questionId":13,"sort":1,"optionId":105}]}""")

        // the pictures are handed to the image loader the app starts, both picture cards stand on the screen laid out
        // whole, and the chosen one is checked
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        WholeScreen.assertSeenSoon(activity.window.decorView, { replies.findViewById(R.id.imageCardA) },
            { replies.findViewById(R.id.imageCardB) })
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        // Card A is option 105, the answer.
        replies.findViewById<View>(R.id.imageCardA)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
    }

    @Test
    fun aJudgeQuestionShowsItsPictureAndChecksTheTappedJudgement() {
        val activity = openStationPractice("""{"id":14,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"judge",
            "questionName":"Judge","answerRemind":"Is the picture right?","stemType":2,"imageUrl":"http://localhost/tea.png",
            "questionAudios":[{"url":"http://localhost/cha.mp3"}],"content":[],"contentText":"cha","optionList":[
              {"id":107,"questionId":14,"sort":1,"content":[],"contentText":"right","wordExplain":[]},
              {"id":108,"questionId":14,"sort":2,"content":[],"contentText":"wrong","wordExplain":[]}],
            "answerList":[{"id":4,"questionId":14,"sort":1,"optionId":108}]}""")

        // the stem is the picture (judge questions always have one) with its sound button, the replies the two
        // judgement cards, True and False, all on the screen laid out whole
        val root = activity.window.decorView
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        // The stem list holds one row, and its view type is checked as 5.
        assertTrue(StartTestSupport.waitUntil { (stems.adapter?.itemCount ?: 0) == 1 && stems.adapter!!.getItemViewType(0) == 5 })
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        WholeScreen.assertSeenSoon(root, { stems.findViewById(R.id.imageQuestion) }, { stems.findViewById(R.id.imageAudioQuestion) },
            { replies.findViewById(R.id.judgeCardA) }, { replies.findViewById(R.id.judgeCardB) })
        WholeScreen.assertTextsSeen(root, "Is the picture right?", "True", "False")
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        // Card A is option 107, while the answer is 108, so the result is wrong and both judgement
        // marks show.
        replies.findViewById<View>(R.id.judgeCardA)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("Sorry, incorrect") })
        // the chosen judgement and the right one are both marked
        WholeScreen.assertSeenSoon(root, { replies.findViewById(R.id.judgeResultA) }, { replies.findViewById(R.id.judgeResultB) })
    }

    @Test
    fun aListeningQuestionWithSpokenOptionsChecksTheChosenOne() {
        // Spoken options carry their sound as an audio child in content and have no text.
        fun option(id: Int, url: String) = """{"id":$id,"questionId":15,"sort":1,"contentText":"","wordExplain":[],
            "content":[{"tag":"p","value":null,"children":[{"tag":"audio","value":"$url","children":null}]}]}"""
        val activity = openStationPractice("""{"id":15,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"Listen and choose","stemType":3,"contentTextEn":"Which one is 'tea'?",
            "questionAudios":[{"url":"http://localhost/stem.mp3"}],"content":[],"contentText":"",
            "optionList":[${option(109, "http://localhost/a.mp3")},${option(110, "http://localhost/b.mp3")},${option(111, "http://localhost/c.mp3")}],
            "answerList":[{"id":5,"questionId":15,"sort":1,"optionId":110}]}""")

        // an audio stem and three spoken options, the stem's sound button and each card on the screen laid out whole;
        // a tapped option is chosen (and played), then checked
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        // The stem list holds one row, and its view type is checked as 3.
        assertTrue(StartTestSupport.waitUntil { (stems.adapter?.itemCount ?: 0) == 1 && stems.adapter!!.getItemViewType(0) == 3 })
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        WholeScreen.assertSeenSoon(activity.window.decorView, { stems.findViewById(R.id.audioQuestion) },
            *listOf(R.id.audioCardA, R.id.audioCardB, R.id.audioCardC).map<Int, () -> View?> { id -> { replies.findViewById(id) } }.toTypedArray())
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        assertFalse("nothing chosen yet", action.isEnabled)
        // Card B is option 110, the answer.
        replies.findViewById<View>(R.id.audioCardB)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
    }

    @Test
    fun finishingThePracticeSendsEachAnswerWithItsResult() {
        val update = "/exercise/app-api/v1/custom/update"
        // Answered before the page opens, so Finish gets a 200 reply.
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        val activity = openStationPractice()
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!

        // the first question answered right, the second wrong (its answer is the second option)
        for ((question, result) in listOf("Choose the word you hear" to "You are correct", "Choose the meaning" to "Sorry, incorrect")) {
            assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == question })
            // Re-taps card A inside the wait until the action is enabled, since the card may be
            // bound but not yet react. Card A is option 101 for question 11 (right) and 103 for
            // question 12 (wrong).
            assertTrue(StartTestSupport.waitUntil { replies.findViewById<View>(R.id.textCardA)?.let { it.performClick(); action.isEnabled } == true })
            action.performClick()
            assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith(result) })
            // Only the first question needs the action pressed again to move on; after the second,
            // the action already reads Finish.
            if (question == "Choose the word you hear") action.performClick()
        }
        assertEquals("Finish", action.text.toString())
        action.performClick()

        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        val answers = JSONObject(server.last(update)!!.body).getJSONArray("answers")
        assertEquals(2, answers.length())
        // Each answer holds the question id, 1 for right and 2 for wrong, and the chosen option's
        // id as answerContent.
        assertEquals("11", answers.getJSONObject(0).getString("id"))
        assertEquals(1, answers.getJSONObject(0).getInt("answer"))
        assertEquals("101", answers.getJSONObject(0).getString("answerContent"))
        assertEquals("12", answers.getJSONObject(1).getString("id"))
        assertEquals(2, answers.getJSONObject(1).getInt("answer"))
        assertEquals("103", answers.getJSONObject(1).getString("answerContent"))
    }

    @Test
    fun answersWhoseSendingFailsStayOnThePageToBeSentAgain() {
        val update = "/exercise/app-api/v1/custom/update"
        // Both the HTTP status and the body code are 500, so the update fails.
        server.answer("POST", update, 500, """{"code":"500","msg":"","data":null}""")
        // One question only, so its submit leads straight to Finish.
        val activity = openStationPractice("""{"id":11,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"Choose the word you hear","stemType":2,"content":[],"contentText":"ni hao",
            "optionList":[{"id":101,"questionId":11,"sort":1,"content":[],"contentText":"hello","wordExplain":[]}],
            "answerList":[{"id":1,"questionId":11,"sort":1,"optionId":101}]}""")
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        assertTrue(StartTestSupport.waitUntil { replies.findViewById<View>(R.id.textCardA)?.let { it.performClick(); action.isEnabled } == true })
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { action.text.toString() == "Finish" })

        // the backend fails: the page says so and stays with the answer
        action.performClick()
        // The failure shows a toast.
        assertTrue(StartTestSupport.waitUntil { ShadowToast.getLatestToast() != null })
        assertFalse(activity.isFinishing)
        assertEquals("Finish", action.text.toString())

        // Finish again once the backend answers: the answer is sent and the page closes
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        // The backend now answers 200, and the same Finish press sends the kept answer.
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { activity.isFinishing })
        assertEquals("11", JSONObject(server.last(update)!!.body).getJSONArray("answers").getJSONObject(0).getString("id"))
    }

    @Test
    fun aRecreatedPracticePageShowsOneContent() {
        // An empty question list is enough here; only the fragments are counted.
        server.answer("POST", path, """{"code":"200","msg":"","data":[]}""")
        AppRoutes.PracticeRoutes.StationRoutes.openStation("st7", 2, "ch9", 1, "g1")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val controller = Robolectric.buildActivity(PracticeBridgeActivity::class.java, intent!!).setup()
        // Recreating destroys and rebuilds the activity; the count checks the content is not added
        // to R.id.container a second time after the restore.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.id == R.id.container })
    }

    @Test
    fun aMatchQuestionPairsTheTappedCardsAndShowsTheRightPairsAfterAWrongAnswer() {
        val update = "/exercise/app-api/v1/custom/update"
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        fun option(id: Int, question: Int, text: String) =
            """{"id":$id,"questionId":$question,"sort":1,"content":[],"contentText":"$text","wordExplain":[]}"""
        // For question 21, the left options are 211 (苹果) and 212 (香蕉), and the right options are
        // 213 (banana) and 214 (apple). The answers pair them as "left,right": 211 with 214 (苹果
        // with apple) and 212 with 213 (香蕉 with banana).
        fun match(id: Int, title: String) = """{"id":$id,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"match",
            "questionName":"Match","answerRemind":"$title","stemType":2,"content":[],"contentText":"","optionList":[],
            "leftOptList":[${option(id * 10 + 1, id, "苹果")},${option(id * 10 + 2, id, "香蕉")}],
            "rightOptList":[${option(id * 10 + 3, id, "banana")},${option(id * 10 + 4, id, "apple")}],
            "answerList":[{"id":1,"questionId":$id,"sort":1,"answerText":"${id * 10 + 1},${id * 10 + 4}"},
                          {"id":2,"questionId":$id,"sort":2,"answerText":"${id * 10 + 2},${id * 10 + 3}"}]}"""
        // Two match questions, 21 then 22, with the same words.
        server.answer("POST", path, """{"code":"200","msg":"","data":[${match(21, "Match the words")},${match(22, "Match again")}]}""")
        AppRoutes.PracticeRoutes.StationRoutes.openStation("st7", 2, "ch9", 1, "g1")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(PracticeBridgeActivity::class.java, intent!!).setup().get()
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        val matches = activity.findViewById<RecyclerView>(R.id.matches)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        val resultMatches = activity.findViewById<RecyclerView>(R.id.resultMatches)!!

        // the cards stand in two columns, left and right options side by side as the backend lists them
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Match the words" })
        // texts() reads rows in adapter order, so the two columns come out interleaved: row one is
        // 苹果 and banana, row two is 香蕉 and apple.
        assertTrue(StartTestSupport.waitUntil { matches.isShown && matches.texts() == listOf("苹果", "banana", "香蕉", "apple") })
        // Match questions use the matches list; the usual replies list is hidden.
        assertFalse(activity.findViewById<View>(R.id.replies)!!.isShown)
        WholeScreen.assertTextsSeen(activity.window.decorView, "Match the words", "苹果", "banana", "香蕉", "apple")

        // 苹果 then apple: apple moves beside 苹果; the other two pair up; then the answer can be submitted
        matches.tap("苹果")
        matches.tap("apple")
        // Pairing moves the right card next to its partner, which pushes banana into the second
        // row.
        assertTrue(matches.texts().toString(), StartTestSupport.waitUntil { matches.texts() == listOf("苹果", "apple", "香蕉", "banana") })
        // One pair alone is not a full answer.
        assertFalse("a pair left open", action.isEnabled)
        matches.tap("banana")
        matches.tap("香蕉")
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        // a tap on a paired card opens its pair again: nothing to submit until it is paired once more
        matches.tap("apple")
        assertFalse(action.isEnabled)
        matches.tap("苹果")
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
        // After a right answer, the list of right pairs stays hidden.
        assertFalse(resultMatches.isShown)
        // Goes on to question 22.
        action.performClick()

        // the second question paired wrong: the result says so and shows the right pairs
        assertTrue(StartTestSupport.waitUntil { title.text.toString() == "Match again" })
        assertTrue(StartTestSupport.waitUntil { matches.texts() == listOf("苹果", "banana", "香蕉", "apple") })
        // 苹果 with banana and 香蕉 with apple: both pairs are wrong.
        matches.tap("苹果")
        matches.tap("banana")
        matches.tap("香蕉")
        matches.tap("apple")
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("Sorry, incorrect") })
        // The result list shows the pairs from answerList, in the same interleaved order.
        assertTrue(StartTestSupport.waitUntil { resultMatches.isShown && resultMatches.texts() == listOf("苹果", "apple", "香蕉", "banana") })
        WholeScreen.assertSeenSoon(activity.window.decorView, { resultMatches })

        assertEquals("Finish", action.text.toString())
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        val answers = JSONObject(server.last(update)!!.body).getJSONArray("answers")
        // Question 21 was answered right (1), and question 22 wrong (2).
        assertEquals(listOf("21" to 1, "22" to 2), (0 until answers.length()).map {
            answers.getJSONObject(it).let { answer -> answer.getString("id") to answer.getInt("answer") }
        })
    }

    @Test
    fun aSortQuestionFillsTheStemsBlanksWithTheTappedCardsAndSendsItsResult() {
        val update = "/exercise/app-api/v1/custom/update"
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        // An option's contentText is its own id, and its pinyin splits syllables with '|'.
        fun option(id: Int, question: Int, word: String, pinyin: String) = """{"id":$id,"questionId":$question,"sort":1,
            "content":[],"contentText":"$id","wordExplain":[],"word":"$word","pinyin":"$pinyin"}"""
        // 我 __ __ 。 : the answer is 学习 then 中文; 吃饭 belongs nowhere
        fun sort(id: Int, title: String) = """{"id":$id,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"sort",
            "questionName":"Sort","answerRemind":"$title","stemType":2,"contentText":"",
            "content":[{"tag":"p","children":[{"tag":"text","value":"我"},{"tag":"blank"},{"tag":"blank"},{"tag":"text","value":"。"}]}],
            "optionList":[${option(id * 10 + 1, id, "中文", "zhōng|wén")},${option(id * 10 + 2, id, "学习", "xué|xí")},
                          ${option(id * 10 + 3, id, "吃饭", "chī|fàn")}],
            "answerList":[{"id":1,"questionId":$id,"sort":1,"answerText":"${id * 10 + 2},${id * 10 + 1}"}]}"""
        // Two sort questions, 31 then 32; for 31 the answer is 312,311, which is 学习 then 中文.
        server.answer("POST", path, """{"code":"200","msg":"","data":[${sort(31, "Put the words in order")},${sort(32, "Order again")}]}""")
        AppRoutes.PracticeRoutes.StationRoutes.openStation("st7", 2, "ch9", 1, "g1")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(PracticeBridgeActivity::class.java, intent!!).setup().get()
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        val resultText = activity.findViewById<View>(R.id.resultTextFlow)!!
        // The text an empty blank shows in the stem.
        val blank = "______"

        // the stem shows its blanks, the cards stand below it
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Put the words in order" })
        // hanzi() keeps only the last line of each text, so the pinyin above each word drops out.
        assertTrue(StartTestSupport.waitUntil { stems.hanzi() == listOf("我", blank, blank, "。") })
        assertTrue(StartTestSupport.waitUntil { replies.hanzi() == listOf("中文", "学习", "吃饭") })
        assertFalse("nothing placed yet", action.isEnabled)

        // a tapped card fills the first blank; tapped in the stem it goes back
        replies.tapCard("中文")
        // The first free blank takes the card.
        assertTrue(stems.hanzi().toString(), StartTestSupport.waitUntil { stems.hanzi() == listOf("我", "中文", blank, "。") })
        assertFalse("a blank left", action.isEnabled)
        // A tap on a placed card in the stem empties its blank again.
        stems.tapCard("中文")
        assertTrue(stems.hanzi().toString(), StartTestSupport.waitUntil { stems.hanzi() == listOf("我", blank, blank, "。") })

        // 学习 then 中文: every blank filled, the answer is right
        replies.tapCard("学习")
        replies.tapCard("中文")
        assertTrue(stems.hanzi().toString(), StartTestSupport.waitUntil { stems.hanzi() == listOf("我", "学习", "中文", "。") })
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
        // After a right answer, the right order is not shown.
        assertFalse(resultText.isShown)
        action.performClick()

        // the second question in the wrong order: the result shows the right one
        assertTrue(StartTestSupport.waitUntil { title.text.toString() == "Order again" })
        assertTrue(StartTestSupport.waitUntil { replies.hanzi() == listOf("中文", "学习", "吃饭") })
        // 中文 then 学习 is the reverse of the answer.
        replies.tapCard("中文")
        replies.tapCard("学习")
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("Sorry, incorrect") })
        // The result shows the order from answerList: 学习 then 中文.
        assertTrue(StartTestSupport.waitUntil { resultText.isShown && resultText.hanzi() == listOf("学习", "中文") })

        assertEquals("Finish", action.text.toString())
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        val answers = JSONObject(server.last(update)!!.body).getJSONArray("answers")
        // Question 31 was answered right (1), and question 32 wrong (2).
        assertEquals(listOf("31" to 1, "32" to 2), (0 until answers.length()).map {
            answers.getJSONObject(it).let { answer -> answer.getString("id") to answer.getInt("answer") }
        })
    }

    @Test
    fun aSortQuestionWithTwoRightOrdersOpensAndTakesTheSecond() {
        fun option(id: Int, word: String, pinyin: String) = """{"id":$id,"questionId":33,"sort":1,
            "content":[],"contentText":"$id","wordExplain":[],"word":"$word","pinyin":"$pinyin"}"""
        // 我 __ __ 。 : 学习 中文 or 喜欢 中文
        val activity = openStationPractice("""{"id":33,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"sort",
            "questionName":"Sort","answerRemind":"Put the words in order","stemType":2,"contentText":"",
            "content":[{"tag":"p","children":[{"tag":"text","value":"我"},{"tag":"blank"},{"tag":"blank"},{"tag":"text","value":"。"}]}],
            "optionList":[${option(331, "中文", "zhōng|wén")},${option(332, "学习", "xué|xí")},${option(333, "喜欢", "xǐ|huan")}],
            "answerList":[{"id":1,"questionId":33,"sort":1,"answerText":"332,331"},{"id":2,"questionId":33,"sort":2,"answerText":"333,331"}]}""")
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!

        // the question shows its cards; the second right order is taken as right
        assertTrue(StartTestSupport.waitUntil { replies.hanzi() == listOf("中文", "学习", "喜欢") })
        // Follows the second answer row, 喜欢 then 中文.
        replies.tapCard("喜欢")
        replies.tapCard("中文")
        assertTrue(stems.hanzi().toString(), StartTestSupport.waitUntil { stems.hanzi() == listOf("我", "喜欢", "中文", "。") })
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
    }

    @Test
    fun anOralQuestionIsRecordedScoredAndItsScoreSent() {
        val update = "/exercise/app-api/v1/custom/update"
        val evaluate = "/exercise/app-api/v1/custom/evaluate"
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        // The score the evaluation returns, 85, is what the result text and the update both carry.
        server.answer("POST", evaluate, """{"code":"200","msg":"","data":{"totalScoreValue":85,"totalScore":"3"}}""")
        server.answer("POST", path, """{"code":"200","msg":"","data":[{"id":41,"type":1,"subjectCode":"hsk","subjectName":"HSK",
            "questionCode":"oral","questionName":"Read aloud","answerRemind":"Read the sentence aloud","stemType":2,"content":[],
            "contentText":"你好","optionList":[],"answerList":[]}]}""")
        // Granted before the page opens, so the screen finds the recording permission already
        // held.
        shadowOf(StartTestSupport.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        AppRoutes.PracticeRoutes.StationRoutes.openStation("st7", 2, "ch9", 1, "g1")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(PracticeBridgeActivity::class.java, intent!!).setup().get()
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Read the sentence aloud" })

        // record: the button with its hint and Skip beside it stand on the screen laid out whole
        val root = activity.window.decorView
        WholeScreen.assertSeenSoon(root, { replies.findViewById(R.id.record) }, { replies.findViewById(R.id.skip) })
        WholeScreen.assertTextsSeen(root, "Tap to record", "Skip")
        // the submit button shows while recording; a tap on it ends the recording, which is sent for the question
        assertFalse(replies.findViewById<View>(R.id.audioSubmit)!!.isShown)
        // The wave shown while recording animates without end: with Robolectric's running choreographer every frame moves
        // app time on, and the 60 s recording would end by itself at once. Paused, frames come only as the test runs time.
        ShadowChoreographer.setPaused(true)
        replies.findViewById<View>(R.id.record)!!.performClick()
        // Moves app time on by 1.5 s while the choreographer is paused, so the recording is under
        // way but far from its end.
        StartTestSupport.advance(1500)
        // While recording, the submit button replaces the record button.
        assertTrue(replies.findViewById<View>(R.id.audioSubmit)!!.isShown)
        assertFalse(replies.findViewById<View>(R.id.record)!!.isShown)
        replies.findViewById<View>(R.id.audioSubmit)!!.performClick()
        // Submitting the recording posts it to the evaluate endpoint.
        assertTrue(StartTestSupport.waitUntil { server.last(evaluate) != null })
        val sent = server.last(evaluate)!!.body
        // Parses multipart form parts: the quoted name, any further header lines, a blank line,
        // then the first line of the value. For example, 'name="id"' with CRLF, a blank line and
        // 41 gives "id" to "41". A part whose name is followed by more on the same line, such as a
        // file part, does not match, so audioFile is checked with contains.
        val parts = Regex("name=\"(\\w+)\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").findAll(sent)
            .associate { it.groupValues[1] to it.groupValues[2] }
        assertEquals("41", parts["id"])
        assertTrue(sent.contains("name=\"audioFile\""))

        // the score is shown and counts as right (60 or more)
        assertTrue(tips.text.toString(), waitRunning { tips.isShown && tips.text.startsWith("You are correct") })
        val score = replies.findViewById<TextView>(R.id.recordResultText)!!
        assertTrue(score.text.toString(), waitRunning { score.isShown && score.text.startsWith("85 points") })

        assertEquals("Finish", action.text.toString())
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        val answer = JSONObject(server.last(update)!!.body).getJSONArray("answers").getJSONObject(0)
        // The update carries the question id, answer 1 and the score 85, all read as strings.
        assertEquals(listOf("41", "1", "85"), listOf(answer.getString("id"), answer.getString("answer"), answer.getString("score")))
    }

    /**
     * A pinyin writing question (pinyin_write_word): the blank is an input in the stem row, under its pinyin. The input
     * sizes its lines from font metrics, which legacy graphics answer with 0 (see the shadow).
     */
    @Test
    @Config(shadows = [ShadowFontMetricsPaint::class])
    fun aPinyinWritingQuestionIsCheckedFromTheWrittenCharactersAndShowsTheRightOnesAfterAWrongAnswer() {
        // The update is answered in advance, so Finish succeeds.
        val update = "/exercise/app-api/v1/custom/update"
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        // 我{中文。: the blank's pinyin is shown above it, the character is written in it
        fun write(id: Int, title: String) = """{"id":$id,"type":1,"subjectCode":"hsk","subjectName":"HSK",
            "questionCode":"pinyin_write_word","questionName":"Write","answerRemind":"$title","stemType":2,"content":[],
            "contentText":"我{中文。","optionList":[{"id":${id * 10},"questionId":$id,"sort":1,"content":[],"contentText":"",
            "wordExplain":[],"pinyin":"xué"}],"answerList":[{"id":1,"questionId":$id,"sort":1,"answerText":"学"}]}"""
        server.answer("POST", path, """{"code":"200","msg":"","data":[${write(51, "Write the character")},${write(52, "Write it again")}]}""")
        AppRoutes.PracticeRoutes.StationRoutes.openStation("st7", 2, "ch9", 1, "g1")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(PracticeBridgeActivity::class.java, intent!!).setup().get()
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        val rightAnswer = activity.findViewById<ViewGroup>(R.id.layout_result_py_input)!!
        // The input is the first child of layout_input in the stem row; it is null until the row
        // is bound.
        fun input(): EditText? = stems.findViewById<ViewGroup>(R.id.layout_input)?.getChildAt(0) as? EditText

        // the blank is an input under its pinyin; nothing written, nothing to submit
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Write the character" })
        assertTrue(StartTestSupport.waitUntil { input()?.isShown == true })
        // An empty input leaves nothing to submit.
        assertFalse(action.isEnabled)

        // the right character: right
        input()!!.setText("学")
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
        // After the check, the input keeps its text but is disabled.
        assertFalse("the written character stays, locked", input()!!.isEnabled)
        assertEquals("学", input()!!.text.toString())
        assertFalse(rightAnswer.isShown)

        // next question, another character: wrong, and the right one is shown
        action.performClick()
        // Waits for both the new title and an enabled input, since the previous question's input
        // was locked.
        assertTrue(StartTestSupport.waitUntil { title.text.toString() == "Write it again" && input()?.isEnabled == true })
        // The new question starts with an empty input.
        assertEquals("", input()!!.text.toString())
        input()!!.setText("雪")
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        // Checks only that the result is not a right one.
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && !tips.text.startsWith("You are correct") })
        // The right character shows in brackets, in the first child of the result input row.
        assertTrue(StartTestSupport.waitUntil { rightAnswer.isShown && (rightAnswer.getChildAt(0) as? EditText)?.text?.toString() == "(学)" })

        assertEquals("Finish", action.text.toString())
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        val answers = JSONObject(server.last(update)!!.body).getJSONArray("answers")
        // Question 51 was answered right (1), and question 52 wrong (2).
        assertEquals(listOf("51:1", "52:2"), (0 until answers.length()).map {
            answers.getJSONObject(it).let { a -> a.getString("id") + ":" + a.getString("answer") }
        })
    }

    @Test
    fun aPictureQuestionShowsItsPictureAboveTheChoices() {
        val activity = openStationPractice("""{"id":16,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"What is in the picture?","stemType":1,"imageUrl":"http://localhost/cup.png",
            "content":[],"contentText":"","optionList":[
              {"id":112,"questionId":16,"sort":1,"content":[],"contentText":"cup","wordExplain":[]},
              {"id":113,"questionId":16,"sort":2,"content":[],"contentText":"chair","wordExplain":[]}],
            "answerList":[{"id":6,"questionId":16,"sort":1,"optionId":112}]}""")

        // a picture-only stem: the picture stands on the screen above the choices, with no sound button
        val root = activity.window.decorView
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        WholeScreen.assertSeenSoon(root, { stems.findViewById(R.id.imageQuestion) }, { replies.findViewById(R.id.textCardA) },
            { replies.findViewById(R.id.textCardB) })
        // The stem row has a sound button view, but for this picture-only stem it is hidden.
        assertFalse(stems.findViewById<View>(R.id.audioQuestion)!!.isShown)
        WholeScreen.assertTextsSeen(root, "What is in the picture?", "cup", "chair")

        // Card A is option 112, the answer.
        replies.findViewById<View>(R.id.textCardA)!!.performClick()
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
    }

    @Test
    fun aPictureQuestionWithASoundPlaysItFromItsButton() {
        val activity = openStationPractice("""{"id":17,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"Look and listen","stemType":4,"imageUrl":"http://localhost/tea.png",
            "questionAudios":[{"url":"http://localhost/tea.mp3"}],"content":[],"contentText":"","optionList":[
              {"id":114,"questionId":17,"sort":1,"content":[],"contentText":"right","wordExplain":[]},
              {"id":115,"questionId":17,"sort":2,"content":[],"contentText":"wrong","wordExplain":[]}],
            "answerList":[{"id":7,"questionId":17,"sort":1,"optionId":114}]}""")

        // the picture and its sound button are on the screen; a tap on the button plays the stem's sound
        val root = activity.window.decorView
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        WholeScreen.assertSeenSoon(root, { stems.findViewById(R.id.imageQuestion) }, { stems.findViewById(R.id.audioQuestion) })
        stems.findViewById<View>(R.id.audioQuestion)!!.performClick()
        // The tap loads the stem's audio URL into the shared player, which the test reads as its
        // current media item.
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/tea.mp3" })
    }

    @Test
    fun aQuestionWithFourChoicesShowsEachCardAndChecksTheLastOne() {
        // Unlike the other builders, this one sets each option's sort, from 1 to 4.
        fun option(id: Int, sort: Int, text: String) = """{"id":$id,"questionId":18,"sort":$sort,"content":[],"contentText":"$text","wordExplain":[]}"""
        val activity = openStationPractice("""{"id":18,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"Which one is a drink?","stemType":2,"content":[],"contentText":"he",
            "optionList":[${option(116, 1, "bread")},${option(117, 2, "rice")},${option(118, 3, "noodles")},${option(119, 4, "tea")}],
            "answerList":[{"id":8,"questionId":18,"sort":1,"optionId":119}]}""")

        // four cards, each on the screen with its text; the fourth is the right one
        val root = activity.window.decorView
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        // Each card id becomes a lookup lambda, typed () -> View?, and is spread into
        // assertSeenSoon's varargs.
        WholeScreen.assertSeenSoon(root, *listOf(R.id.textCardA, R.id.textCardB, R.id.textCardC, R.id.textCardD)
            .map<Int, () -> View?> { id -> { replies.findViewById(id) } }.toTypedArray())
        WholeScreen.assertTextsSeen(root, "bread", "rice", "noodles", "tea")
        // Card D is option 119 (tea), the answer.
        replies.findViewById<View>(R.id.textCardD)!!.performClick()
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
    }

    @Test
    fun threeAndFourPictureQuestionsShowEachPictureCardAndMarkTheChosenAndTheRightOne() {
        fun option(question: Int, id: Int, name: String) = """{"id":$id,"questionId":$question,"sort":1,"contentText":"","wordExplain":[],
            "content":[{"tag":"p","value":null,"children":[{"tag":"img","value":"http://localhost/$name.png","children":null}]}]}"""
        // Option ids are the question id times 10 plus the index, and the answer is the option at
        // the given index. Question 19's answer is 191 (water), and question 20's is 203 (fish).
        fun picture(id: Int, title: String, names: List<String>, answer: Int) = """{"id":$id,"type":1,"subjectCode":"hsk",
            "subjectName":"HSK","questionCode":"single","questionName":"Single choice","answerRemind":"$title","stemType":2,
            "content":[],"contentText":"shui","optionList":[${names.mapIndexed { i, name -> option(id, id * 10 + i, name) }.joinToString(",")}],
            "answerList":[{"id":1,"questionId":$id,"sort":1,"optionId":${id * 10 + answer}}]}"""
        // The two question objects are joined with a comma into one data array.
        val activity = openStationPractice(picture(19, "Which one is water?", listOf("tea", "water", "milk"), 1) + "," +
            picture(20, "Which one is a fish?", listOf("cat", "dog", "bird", "fish"), 3))
        val root = activity.window.decorView
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        // Checks that every given reply view is seen, looking each one up again as it is checked.
        fun seen(vararg ids: Int) = WholeScreen.assertSeenSoon(root, *ids.map<() -> View?> { id -> { replies.findViewById(id) } }.toTypedArray())

        // three pictures side by side, each card over its picture; the first is chosen, the second was right: both are
        // marked, the third is not
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Which one is water?" })
        // imageOption views are the pictures, and imageCard views are the tappable cards over
        // them.
        seen(R.id.imageOptionA, R.id.imageOptionB, R.id.imageOptionC, R.id.imageCardA, R.id.imageCardB, R.id.imageCardC)
        // Card A is tea (190), while the answer is water (191).
        replies.findViewById<View>(R.id.imageCardA)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("Sorry, incorrect") })
        // The chosen card and the right card are both marked.
        seen(R.id.imageResultA, R.id.imageResultB)
        assertFalse(replies.findViewById<View>(R.id.imageResultC)!!.isShown)
        action.performClick()

        // four pictures in two rows; the last is right
        assertTrue(StartTestSupport.waitUntil { title.text.toString() == "Which one is a fish?" })
        seen(R.id.imageCardA, R.id.imageCardB, R.id.imageCardC, R.id.imageCardD, R.id.imageOptionD)
        replies.findViewById<View>(R.id.imageCardD)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
        // The right choice is marked on its own card, D.
        seen(R.id.imageResultD)
    }

    @Test
    fun aQuestionWithTwoSpokenOptionsPlaysTheTappedOneAndChecksIt() {
        fun option(id: Int, url: String) = """{"id":$id,"questionId":21,"sort":1,"contentText":"","wordExplain":[],
            "content":[{"tag":"p","value":null,"children":[{"tag":"audio","value":"$url","children":null}]}]}"""
        val activity = openStationPractice("""{"id":21,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"Which one says 谢谢?","stemType":2,"content":[],"contentText":"谢谢",
            "optionList":[${option(121, "http://localhost/ni-hao.mp3")},${option(122, "http://localhost/xie-xie.mp3")}],
            "answerList":[{"id":9,"questionId":21,"sort":1,"optionId":122}]}""")

        // both spoken cards stand on the screen with their letters; a tapped card plays its own sound and is chosen
        val root = activity.window.decorView
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        WholeScreen.assertSeenSoon(root, { replies.findViewById(R.id.audioCardA) }, { replies.findViewById(R.id.audioCardB) })
        WholeScreen.assertTextsSeen(root, "Which one says 谢谢?", "A", "B")
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        assertFalse("nothing chosen yet", action.isEnabled)
        replies.findViewById<View>(R.id.audioCardB)!!.performClick()
        // Tapping card B plays its own sound: the player's current item becomes its URL.
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/xie-xie.mp3" })
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
        // The chosen and right card is B, so its result mark shows.
        WholeScreen.assertSeenSoon(root, { replies.findViewById(R.id.audioResultB) })
    }

    @Test
    fun aSentenceQuestionWithASoundShowsItsButtonAboveTheTextAndPlaysIt() {
        // stemType 5: the sentence with its sound (the stem's text row with a sound button)
        val activity = openStationPractice("""{"id":22,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single",
            "questionName":"Single choice","answerRemind":"Listen and choose the meaning","stemType":5,
            "questionAudios":[{"url":"http://localhost/zai-jian.mp3"}],"content":[],"contentText":"再见","optionList":[
              {"id":123,"questionId":22,"sort":1,"content":[],"contentText":"goodbye","wordExplain":[]},
              {"id":124,"questionId":22,"sort":2,"content":[],"contentText":"good morning","wordExplain":[]}],
            "answerList":[{"id":10,"questionId":22,"sort":1,"optionId":123}]}""")

        val root = activity.window.decorView
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        // The stem list holds one row, and its view type is checked as 1.
        assertTrue(StartTestSupport.waitUntil { (stems.adapter?.itemCount ?: 0) == 1 && stems.adapter!!.getItemViewType(0) == 1 })
        WholeScreen.assertSeenSoon(root, { stems.findViewById(R.id.audioQuestion) }, { stems.findViewById(R.id.textContainer) })
        WholeScreen.assertTextsSeen(root, "goodbye", "good morning")
        // placeOf gives the view's on-screen box, which is used to compare positions.
        val button = WholeScreen.placeOf(stems.findViewById(R.id.audioQuestion)!!)!!
        val text = WholeScreen.placeOf(stems.findViewById(R.id.textContainer)!!)!!
        // The button must end at or above the top of the text.
        assertTrue("$button $text", button.bottom <= text.top)
        stems.findViewById<View>(R.id.audioQuestion)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/zai-jian.mp3" })
    }

    @Test
    fun aListenAndOrderQuestionShowsItsSoundAboveTheBlanksAndTheCardsBelowThem() {
        // a sort question without a stem type has the sentence's sound (stem type 5)
        val activity = openStationPractice("""{"id":33,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"sort",
            "questionName":"Sort","answerRemind":"Listen and put the words in order","contentText":"",
            "questionAudios":[{"url":"http://localhost/wo-xue.mp3"}],
            "content":[{"tag":"p","children":[{"tag":"text","value":"我"},{"tag":"blank"},{"tag":"blank"},{"tag":"text","value":"。"}]}],
            "optionList":[{"id":331,"questionId":33,"sort":1,"content":[],"contentText":"331","wordExplain":[],"word":"中文","pinyin":"zhōng|wén"},
                          {"id":332,"questionId":33,"sort":1,"content":[],"contentText":"332","wordExplain":[],"word":"学习","pinyin":"xué|xí"}],
            "answerList":[{"id":1,"questionId":33,"sort":1,"answerText":"332,331"}]}""")

        val root = activity.window.decorView
        val stems = activity.findViewById<RecyclerView>(R.id.stems)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        // The stem list holds one row, and its view type is checked as 4.
        assertTrue(StartTestSupport.waitUntil { (stems.adapter?.itemCount ?: 0) == 1 && stems.adapter!!.getItemViewType(0) == 4 })
        WholeScreen.assertSeenSoon(root, { stems.findViewById(R.id.audioQuestion) }, { stems.findViewById(R.id.textContainer) },
            { replies.findViewById(R.id.rankItemFlow) })
        val button = WholeScreen.placeOf(stems.findViewById(R.id.audioQuestion)!!)!!
        val blanks = WholeScreen.placeOf(stems.findViewById(R.id.textContainer)!!)!!
        val cards = WholeScreen.placeOf(replies.findViewById(R.id.rankItemFlow)!!)!!
        // The order on screen is sound button, then blanks, then cards, each ending at or above
        // the top of the next.
        assertTrue("$button $blanks $cards", button.bottom <= blanks.top && blanks.bottom <= cards.top)
        stems.findViewById<View>(R.id.audioQuestion)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/wo-xue.mp3" })
    }

    @Test
    fun aRowOfWordsScoredAsOneSentenceColoursEachWordWithItsOwnGrade() {
        // The row is built on the application context alone, with no activity.
        val row = FlowLayout(StartTestSupport.app)
        // Two segments with their pinyin and one evaluation each: 你 in grade 1, 好 in grade 3.
        row.addSegmentLayout(StartTestSupport.app, listOf(SegmentCapEntity("你", pinyin = "nǐ"), SegmentCapEntity("好", pinyin = "hǎo")),
            evaList = listOf(CharEvaluateEntity("nǐ", "你", _scoreGradeStr = "1"), CharEvaluateEntity("hǎo", "好", _scoreGradeStr = "3")))
        // The row's first child holds the word texts, and its child 1 is the text for 好.
        val second = ((row.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text as Spanned
        // the second word's pinyin in its own grade (3, red), not the first word's (1, green)
        assertEquals(listOf(3.toTextColor()), second.getSpans(0, 1, ForegroundColorSpan::class.java).map { it.foregroundColor })
    }

    /** Waits for [done] while app time runs (with the choreographer paused, the lists lay out only as time runs). */
    private fun waitRunning(done: () -> Boolean) = StartTestSupport.waitUntil { StartTestSupport.advance(20); done() }

    /** The hanzi lines (a text's last line: the pinyin stands above) of the shown texts, depth first. */
    private fun View.hanzi(): List<String> = when {
        // Hidden views and their children add nothing, so a hidden list reads as empty.
        !isShown -> emptyList()
        // Keeps what follows the last newline, trimmed, and drops it if empty. For example, "xué
        // xí\n学习" gives 学习.
        this is TextView -> listOf(text.toString().substringAfterLast('\n').trim()).filter { it.isNotEmpty() }
        // Children are read in order, depth first.
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).hanzi() }
        else -> emptyList()
    }

    /** Taps the card showing [hanzi] (the text or the row that holds it), then lets the lists catch up. */
    private fun RecyclerView.tapCard(hanzi: String) {
        // The first TextView, depth first, whose last line equals the given hanzi.
        fun View.find(): View? = when {
            this is TextView && text.toString().substringAfterLast('\n').trim() == hanzi -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
            else -> null
        }
        // The `!!` fails the test if no card shows the hanzi.
        var card: View? = find()!!
        // Climbs from the text to the nearest ancestor that has a click listener, because the text
        // itself may not handle the tap.
        while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
        card!!.performClick()
        // Waits until the adapter has no pending updates and no layout is requested, so the next
        // lookup sees the moved cards.
        assertTrue(StartTestSupport.waitUntil { !hasPendingAdapterUpdates() && !isLayoutRequested })
    }

    /** The texts of the cards in the list's order. */
    private fun RecyclerView.texts(): List<String> = (0 until (adapter?.itemCount ?: 0)).map { position ->
        findViewHolderForAdapterPosition(position)?.itemView?.text().orEmpty()
    }

    /** Taps the card showing [text], then waits for the list to show the change (as a next tap would). */
    private fun RecyclerView.tap(text: String) {
        (0 until childCount).map { getChildAt(it) }.first { it.text() == text }.performClick()
        // The same settling wait as tapCard, so a following tap finds the card at its new place.
        assertTrue(StartTestSupport.waitUntil { !hasPendingAdapterUpdates() && !isLayoutRequested })
    }

    /**
     * Joins all descendant texts with no separator; a card whose only text is 苹果 gives "苹果", and a
     * view with no text gives "".
     */
    private fun View.text(): String = when (this) {
        is TextView -> text.toString().trim()
        is ViewGroup -> (0 until childCount).joinToString("") { getChildAt(it).text() }
        else -> ""
    }
}
