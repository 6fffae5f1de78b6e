package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.ui.activity.WrongQuestionBookActivity
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A passage question (essay reading: a father stem with child questions) in the practice the HSK course's wrong-question
 * book starts: the passage above, the child question with its choices in the panel below it, the submit button at the
 * bottom, all on a phone's screen (the father/child layout `include_with_panel_practice`).
 */
@RunWith(RobolectricTestRunner::class)
class FatherChildQuestionJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        server.close()
        // the practice data is one object for the process
        PracticeDataCollectionUtil.instance.destroy()
    }

    @Test
    fun aPassageQuestionShowsThePassageAboveItsChildQuestionAndTheSubmitBelowOnTheScreen() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", """{"code":"200","msg":"","data":[
            {"id":"p1","questionCode":"essay_reading","type":1,"stemType":2,"contentText":"小明每天早上跑步。",
             "childQuestions":[{"id":"c1","questionCode":"single","type":2,"stemType":2,"singleType":2,
               "contentText":"小明早上做什么？","optionList":[{"id":"o1","contentText":"跑步"},{"id":"o2","contentText":"游泳"}],
               "answerList":[{"id":"a1","optionId":"o1"}]}]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup()
        var practice: org.robolectric.android.controller.ActivityController<WrongQuestionPracticeActivity>? = null
        try {
            book.get().findViewById<View>(R.id.btn_submit)!!.performClick()
            var next: Intent? = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
            practice = Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup()
            val activity = practice.get()
            val root = activity.window.decorView

            // the passage and the child question with its two choices, laid out whole at a phone's size
            WholeScreen.assertTextsSeen(root, "小明每天早上跑步。", "小明早上做什么？", "跑步", "游泳")
            val panel = activity.findViewById<View>(R.id.include_with_panel_question)!!
                .findViewById<View>(R.id.include_practice_sliding_panel)!!.findViewById<View>(R.id.ll_grey_draggable_panel)!!
            val options = panel.findViewById<RecyclerView>(R.id.rvOption)!!
            val choice = options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fl_option_text)
            val submit = activity.findViewById<View>(R.id.include_with_panel_question)!!.findViewById<View>(R.id.btn_submit)
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.fl_father_stem_region), panel, choice, submit)
            // passage above the panel, the panel above the submit button
            val stem = WholeScreen.placeOf(activity.findViewById(R.id.fl_father_stem_region)!!)!!
            val panelAt = WholeScreen.placeOf(panel)!!
            val submitAt = WholeScreen.placeOf(submit!!)!!
            assertTrue("$stem $panelAt $submitAt", stem.bottom <= panelAt.top && panelAt.bottom <= submitAt.top)

            // choosing a choice lets the child question be submitted
            choice!!.performClick()
            assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        } finally {
            practice?.pause()?.stop()?.destroy()
            book.pause().stop().destroy()
        }
    }
}
