package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.practice.activity.MockExamScanDetailActivity
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.bean.ExamScanEntity
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.ui.activity.MockExamAudioListActivity
import com.teldara.practise.ui.activity.MockExamQuestionsListActivity
import com.teldara.practise.ui.activity.PractiseAnswerDisplayActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A scanned mock exam paper (/app/mock/detail, the route its QR code names): the paper comes from the backend
 * stand-in, "questions and answers" lists its questions by part, numbered across the paper, and a number opens the
 * answers at that question; "audio" lists the listening parts' audios, each played from its row (and on again when the user comes back).
 */
@RunWith(RobolectricTestRunner::class)
class MockExamScanJobTest {

    /**
     * Made fresh in setUp and closed in tearDown, so a canned answer registered in one test never
     * reaches another.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun thePaperListsItsQuestionsByPart() {
        val path = "/question/app-api/v1/hsk-exam/examination-paper-question/detail"
        server.answer("POST", path, """{"code":"200","msg":"","data":{"paperName":"HSK 1 mock A","listens":[
            {"id":"s1","plateSort":"1","plateName":"Part I","sort":"1","questionCode":"single_choice","childQuestions":[{"id":"c1"},{"id":"c2"}]},
            {"id":"s2","plateSort":"2","plateName":"Part II","sort":"1","questionCode":"single_choice","childQuestions":[{"id":"c3"}]}]}}""")
        ARouter.getInstance().build("/app/mock/detail").withString("paperid", "p1").navigation(StartTestSupport.app)
        var intent: Intent? = null
        // nextStartedActivity removes the Intent it returns, so the loop keeps the first non-null
        // one in intent.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val detail = Robolectric.buildActivity(MockExamScanDetailActivity::class.java, intent!!).setup().get()

        assertTrue(StartTestSupport.waitUntil { detail.findViewById<TextView>(R.id.title_tv)!!.text.toString() == "HSK 1 mock A" })
        // The request body must carry the route's paperid as paperId, which shows the detail
        // screen passed the route parameter on.
        assertEquals("p1", JSONObject(server.last(path)!!.body).getString("paperId"))
        detail.findViewById<View>(R.id.item_answer)!!.performClick()
        // Cleared so that the wait below can only pass on a newly started Intent.
        intent = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(detail).nextStartedActivity?.also { intent = it } != null })
        val questions = Robolectric.buildActivity(MockExamQuestionsListActivity::class.java, intent).setup().get()

        val list = questions.findViewById<RecyclerView>(R.id.recyclerView)!!
        // An exact 1080x1920 measure and layout makes the RecyclerView bind its rows before
        // visibleTexts reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val shown = StartTestSupport.visibleTexts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Part I", "Part II", "1", "2", "3")))
        // Part II's heading must fall between "2" and "3": for the order [Part I, 1, 2, Part II,
        // 3] its index is 3, inside 3 until 4.
        assertTrue(shown.toString(), shown.indexOf("Part II") in shown.indexOf("2") + 1 until shown.indexOf("3"))
        // laid out whole: the screen's name over the parts, a part's numbers side by side in one row
        val root = questions.window.decorView
        WholeScreen.assertTextsSeen(root, "Check answers", "Part I", "Part II", "1", "2", "3")
        fun at(text: String) = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == text })!!
        // "2" starts at or right of the end of "1" and overlaps it vertically, so both numbers
        // share a row.
        assertTrue("${at("1")} ${at("2")}", at("2").left >= at("1").right && at("2").top < at("1").bottom)

        // a question's number opens the answers at that question, counted across the paper
        val two = (0 until list.childCount).map { list.getChildAt(it) }.first { StartTestSupport.visibleTexts(it) == listOf("2") }
        intent = null
        // The click is repeated inside the wait until a started activity is recorded.
        assertTrue(StartTestSupport.waitUntil {
            two.performClick()
            shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null
        })
        val answers = Robolectric.buildActivity(PractiseAnswerDisplayActivity::class.java, intent).setup().get()
        val tip = answers.findViewById<TextView>(R.id.tv_left_tip)!!
        // "2/3" means question 2 of the paper's 3, counted across both parts.
        assertTrue(tip.text.toString(), StartTestSupport.waitUntil { tip.text.toString() == "2/3" })
    }

    @Test
    fun aPaperWithoutReadingNumbersItsWritingOnFromTheListening() {
        // A minimal judge question; only id, part and sort are set.
        fun question(id: String) = GsonUtils.fromJson("""{"id":"$id","plateSort":"1","sort":"1","questionCode":"judge"}""", PractiseBean::class.java)
        val paper = ExamScanEntity(listens = listOf(question("l1")), writings = listOf(question("w1")))
        // formatData fills allExercises and the info lists, so it has to run before they are read.
        paper.formatData()
        // With one listening and one writing question and no reading, the writing question follows
        // on as 2 after the listening question's 1.
        assertEquals(listOf("1", "2"), paper.allExercises.map { it.customNaviSortNum })
        // The third value of each index triple is the zero-based position across the paper: 0 for
        // l1, then 1 for w1.
        assertEquals(listOf(0, 1), (paper.listensInfo + paper.writingsInfo).flatMap { it.indexTriples }.map { it.third })
    }

    @Test
    fun theAudioListPlaysAListeningQuestionsAudioFromItsRow() {
        server.answer("POST", "/question/app-api/v1/hsk-exam/examination-paper-question/detail", """{"code":"200","msg":"",
            "data":{"paperName":"HSK 1 mock B","listens":[{"id":"s1","plateSort":"1","plateName":"Part I","sort":"1",
            "questionCode":"judge","questionAudios":[{"url":"http://localhost/mock-1.mp3"}]}]}}""")
        ARouter.getInstance().build("/app/mock/detail").withString("paperid", "p2").navigation(StartTestSupport.app)
        val detail = Robolectric.buildActivity(MockExamScanDetailActivity::class.java,
            StartTestSupport.started(MockExamScanDetailActivity::class.java)).setup()
        assertTrue(StartTestSupport.waitUntil { detail.get().findViewById<TextView>(R.id.title_tv)!!.text.toString() == "HSK 1 mock B" })
        detail.get().findViewById<View>(R.id.item_audio)!!.performClick()
        val audios = Robolectric.buildActivity(MockExamAudioListActivity::class.java,
            StartTestSupport.started(MockExamAudioListActivity::class.java)).setup()
        // The finally tears down both controllers even when an assertion fails, the audio list
        // first and then the detail screen it was opened from.
        try {
            // laid out whole: the screen's name, the listening heading, the part and its question's audio row with its play button in its progress ring
            val root = audios.get().window.decorView
            WholeScreen.assertTextsSeen(root, "Mock exam audio", "Listening", "Part I", "1.")
            val play = audios.get().findViewById<android.widget.ImageView>(R.id.playPauseButton)!!
            WholeScreen.assertOnScreen(root, play, audios.get().findViewById(R.id.circleProgress))
            // createdFromResId names the resource behind the drawable, so before any tap the row
            // shows the play icon.
            assertEquals(R.drawable.ic_audio_play, shadowOf(play.drawable).createdFromResId)

            // its play button plays the audio; leaving pauses it and coming back plays it on: the row shows pause
            play.performClick()
            // Pausing and then resuming stands for the user leaving the screen and coming back.
            audios.pause().resume()
            // The wait passes only once the icon has become the pause icon, which means playback
            // went on after the return.
            assertTrue(StartTestSupport.waitUntil {
                shadowOf(audios.get().findViewById<android.widget.ImageView>(R.id.playPauseButton)!!.drawable).createdFromResId ==
                    R.drawable.ic_audio_pause
            })
        } finally {
            audios.pause().stop().destroy()
            detail.pause().stop().destroy()
        }
    }
}
