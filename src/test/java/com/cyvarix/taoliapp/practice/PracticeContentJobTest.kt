package com.cyvarix.taoliapp.practice

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeActivity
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

/**
 * The practice content (/app/practice-content) as a roadmap station opens it: the station route opens the practice
 * page (/app/practice), which embeds the content; the content asks the backend for the chapter's questions and shows
 * the first one with its progress; a chosen answer is checked and the result shown.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeContentJobTest {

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

    private val path = "/exercise/app-api/v1/custom/question"

    private fun openStationPractice(): PracticeBridgeActivity {
        server.answer("POST", path, """{"code":"200","msg":"","data":[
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

        AppRoutes.PracticeRoutes.StationRoutes.openStation("st7", 2, "ch9", 1, "g1")
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        return Robolectric.buildActivity(PracticeBridgeActivity::class.java, intent!!).setup().get()
    }

    @Test
    fun aStationsPracticeShowsItsFirstQuestionAndChecksTheAnswer() {
        val activity = openStationPractice()

        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Choose the word you hear" })
        assertEquals("1/2", activity.findViewById<TextView>(R.id.questionOrder)!!.text.toString())
        val body = JSONObject(server.last(path)!!.body)
        assertEquals("ch9", body.getString("id"))
        assertEquals("st7", body.getString("relatedId"))

        // the right option chosen and submitted: the result is shown and the action moves on
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        assertTrue(StartTestSupport.waitUntil { replies.findViewById<View>(R.id.textCardA) != null })
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        assertFalse("nothing chosen yet", action.isEnabled)
        replies.findViewById<View>(R.id.textCardA)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { action.isEnabled })
        action.performClick()

        val tips = activity.findViewById<TextView>(R.id.resultTips)!!
        assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith("You are correct") })
        assertEquals("Next question", action.text.toString())
    }

    @Test
    fun finishingThePracticeSendsEachAnswerWithItsResult() {
        val update = "/exercise/app-api/v1/custom/update"
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        val activity = openStationPractice()
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        val replies = activity.findViewById<RecyclerView>(R.id.replies)!!
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        val tips = activity.findViewById<TextView>(R.id.resultTips)!!

        // the first question answered right, the second wrong (its answer is the second option)
        for ((question, result) in listOf("Choose the word you hear" to "You are correct", "Choose the meaning" to "Sorry, incorrect")) {
            assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == question })
            assertTrue(StartTestSupport.waitUntil { replies.findViewById<View>(R.id.textCardA)?.let { it.performClick(); action.isEnabled } == true })
            action.performClick()
            assertTrue(tips.text.toString(), StartTestSupport.waitUntil { tips.isShown && tips.text.startsWith(result) })
            if (question == "Choose the word you hear") action.performClick()
        }
        assertEquals("Finish", action.text.toString())
        action.performClick()

        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        val answers = JSONObject(server.last(update)!!.body).getJSONArray("answers")
        assertEquals(2, answers.length())
        assertEquals("11", answers.getJSONObject(0).getString("id"))
        assertEquals(1, answers.getJSONObject(0).getInt("answer"))
        assertEquals("101", answers.getJSONObject(0).getString("answerContent"))
        assertEquals("12", answers.getJSONObject(1).getString("id"))
        assertEquals(2, answers.getJSONObject(1).getInt("answer"))
        assertEquals("103", answers.getJSONObject(1).getString("answerContent"))
    }
}
