package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.teldara.practise.R
import com.teldara.practise.ui.activity.WrongQuestionBookActivity
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity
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

    /**
     * Starts the practice the HSK course's wrong-question book opens, with [questions] (the data array) as the backend's
     * questions, and runs [check] on it; closes both screens.
     */
    private fun inPractice(questions: String, check: (WrongQuestionPracticeActivity) -> Unit) {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", StartTestSupport.ok(questions))
        server.answer("POST", ANSWER_ADD, StartTestSupport.ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup()
        var practice: org.robolectric.android.controller.ActivityController<WrongQuestionPracticeActivity>? = null
        try {
            book.get().findViewById<View>(R.id.btn_submit)!!.performClick()
            var next: Intent? = null
            assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
            practice = Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup()
            check(practice.get())
        } finally {
            practice?.pause()?.stop()?.destroy()
            book.pause().stop().destroy()
        }
    }

    /** The passage question's own views (its layout `include_with_panel_practice`). */
    private fun panelQuestion(activity: WrongQuestionPracticeActivity): View = activity.findViewById(R.id.include_with_panel_question)!!

    /** The shown one of the views with [id] under [root] (the submit of the foot and the Next of its result share an id). */
    private fun shown(root: View, id: Int): View? {
        fun all(v: View): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList())
        WholeScreen.layOut(root)
        return all(root).firstOrNull { WholeScreen.onScreen(it) }
    }

    /** The answers the practice sent when it was finished (the wrong-question book's answer record). */
    private fun sentAnswers(): org.json.JSONArray {
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(100); server.last(ANSWER_ADD) != null })
        val sent = JSONObject(server.last(ANSWER_ADD)!!.body)
        assertEquals("c9", sent.getString("courseId"))
        return sent.getJSONArray("answers")
    }

    @Test
    fun aReadingFillQuestionShowsThePassageWithItsBlankAndIsAnsweredThroughItsChildQuestion() {
        inPractice("""[{"id":"p2","questionCode":"reading_fill","type":1,"stemType":2,"contentText":"我每天{}去学校。",
            "childQuestions":[{"id":"c2","questionCode":"single","type":2,"stemType":2,"singleType":2,"contentText":"选词填空",
              "optionList":[{"id":"o1","contentText":"坐车"},{"id":"o2","contentText":"吃饭"}],
              "answerList":[{"id":"a1","optionId":"o1"}]}]}]""") { activity ->
            val root = activity.window.decorView
            // the passage with its blank numbered, the child question and its choices, laid out whole at a phone's size
            WholeScreen.assertTextsSeen(root, "我每天（1）去学校。", "选词填空", "坐车", "吃饭")
            // under the practice's title bar: back, the title and the progress
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practise_wrong_question_tips), "1/1")
            WholeScreen.assertOnScreen(root, activity.findViewById<View>(R.id.in_tlwl_top_toolbar)!!.findViewById(R.id.iv_left))
            val question = panelQuestion(activity)
            val panel = question.findViewById<View>(R.id.include_practice_sliding_panel)!!.findViewById<View>(R.id.ll_grey_draggable_panel)!!
            val choice = panel.findViewById<RecyclerView>(R.id.rvOption)!!.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<View>(R.id.fl_option_text)
            val submit = shown(question, R.id.btn_submit)
            WholeScreen.assertOnScreen(root, question.findViewById(R.id.fl_father_stem_region), panel, choice, submit)
            val stem = WholeScreen.placeOf(question.findViewById(R.id.fl_father_stem_region)!!)!!
            val panelAt = WholeScreen.placeOf(panel)!!
            val submitAt = WholeScreen.placeOf(submit!!)!!
            assertTrue("$stem $panelAt $submitAt", stem.bottom <= panelAt.top && panelAt.bottom <= submitAt.top)

            // the right choice submitted: the result shows it right, and Complete (the only question) finishes the practice
            choice!!.performClick()
            assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
            submit.performClick()
            val complete = activity.getString(R.string.practice_question_complete)
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_correct_tip), complete)
            (WholeScreen.textViews(question).first { it.text.toString() == complete && WholeScreen.onScreen(it) } as View).performClick()

            // the child question's answer is sent: right, its id, the parent's id, the chosen option's id and key
            val answer = sentAnswers().getJSONObject(0)
            assertEquals("1", answer.getString("answer"))
            assertEquals("c2", answer.getString("id"))
            assertEquals("o1", answer.getString("optionId"))
            assertEquals("A", answer.getString("answerContent"))
        }
    }

    /** The match question's views: the sentences above, the choices in the panel, the foot's Submit. */
    private class MatchQuestion(activity: WrongQuestionPracticeActivity, val parent: FatherChildQuestionJobTest) {
        val root: View = activity.window.decorView
        val question = parent.panelQuestion(activity)
        // the lists exist once the question is shown: looked up on first use, after a wait for its texts
        val sentences by lazy { question.findViewById<View>(R.id.fl_father_options_region)!!.findViewById<RecyclerView>(R.id.rvOption)!! }
        val panel by lazy { question.findViewById<View>(R.id.include_practice_sliding_panel)!!.findViewById<View>(R.id.ll_grey_draggable_panel)!! }
        val choices by lazy { panel.findViewById<RecyclerView>(R.id.rvOption)!! }
        fun box(row: Int) = sentences.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.fl_option_answer)!!
        fun choice(row: Int) = choices.findViewHolderForAdapterPosition(row)!!.itemView

        /** Taps the choice at [row] and waits for its key ([key]) in the box of [sentence]. */
        fun pick(row: Int, key: String, sentence: Int) {
            choice(row).performClick()
            assertTrue(WholeScreen.tree(root), StartTestSupport.waitUntil {
                StartTestSupport.advance(20)
                WholeScreen.layOut(root)
                WholeScreen.textViews(box(sentence) as android.view.ViewGroup).any { it.text.toString() == key && WholeScreen.onScreen(it) }
            })
        }

        /** Taps the result's Complete (the only question) and returns the answer the practice sent. */
        fun complete(activity: WrongQuestionPracticeActivity): JSONObject {
            val complete = activity.getString(R.string.practice_question_complete)
            (WholeScreen.textViews(question).first { it.text.toString() == complete && WholeScreen.onScreen(it) } as View).performClick()
            return parent.sentAnswers().getJSONObject(0)
        }
    }

    @Test
    fun aMatchQuestionPairsEachSentenceWithAChoiceAndSendsThePairs() {
        inPractice(MATCH) { activity ->
            val match = MatchQuestion(activity, this)
            val root = match.root
            // the sentences (numbered, each with its empty answer box) above, the choices in the panel, Submit below
            WholeScreen.assertTextsSeen(root, "1.", "我想吃水果。", "2.", "我在看。", "A", "苹果", "B", "书")
            val submit = shown(match.question, R.id.btn_submit)
            WholeScreen.assertOnScreen(root, match.box(0), match.box(1), match.choice(0), match.choice(1), submit)
            val lastSentence = WholeScreen.placeOf(match.sentences.findViewHolderForAdapterPosition(1)!!.itemView)!!
            val panelAt = WholeScreen.placeOf(match.panel)!!
            assertTrue("$lastSentence $panelAt ${WholeScreen.placeOf(submit!!)}",
                lastSentence.bottom <= panelAt.top && panelAt.bottom <= WholeScreen.placeOf(submit)!!.top)

            // the first sentence is chosen first: A goes into its box, then the second sentence takes B
            match.pick(0, "A", 0)
            // one sentence still without its choice: Submit waits
            assertTrue(!submit.isEnabled)
            match.pick(1, "B", 1)

            // both paired: Submit shows the result right, and Complete finishes the practice
            assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
            submit.performClick()
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_correct_tip),
                activity.getString(R.string.practice_question_complete))

            // the pairs are sent for the passage: right, your pairs and the right pairs
            val answer = match.complete(activity)
            assertEquals("1", answer.getString("answer"))
            assertEquals("m1", answer.getString("id"))
            assertEquals("""["1-A 2-B","1-A 2-B"]""", answer.getString("extraAnswer"))
        }
    }

    @Test
    fun aWrongMatchShowsEachWrongSentenceWithItsRightChoiceAndSendsTheWrongPairs() {
        inPractice(MATCH) { activity ->
            val match = MatchQuestion(activity, this)
            val root = match.root
            WholeScreen.assertTextsSeen(root, "我想吃水果。", "书")
            match.pick(1, "B", 0)
            match.pick(0, "A", 1)
            val submit = shown(match.question, R.id.btn_submit)!!
            assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
            submit.performClick()

            // the result says wrong and lists each wrong sentence with the key chosen and the right choice beside it
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_incorrect_tip))
            val answers = match.question.findViewById<View>(R.id.fl_father_foot_result_region)!!.findViewById<RecyclerView>(R.id.rv_answer)!!
            assertTrue(WholeScreen.tree(root), StartTestSupport.waitUntil {
                WholeScreen.layOut(root)
                answers.isShown && answers.adapter?.itemCount == 2
            })
            WholeScreen.assertSeenSoon(root, { answers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.stemTextContainer) },
                { answers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.optionAnswerTextContainer) })
            val firstRow = WholeScreen.textViews(answers.findViewHolderForAdapterPosition(0)!!.itemView).map { it.text.toString() }
            assertEquals(listOf("1.", "我想吃水果。", "B", "苹果"), firstRow.filter { it.isNotEmpty() })

            // Complete sends the wrong pairs: wrong, your pairs and the right pairs
            val answer = match.complete(activity)
            assertEquals("0", answer.getString("answer"))
            assertEquals("""["1-B 2-A","1-A 2-B"]""", answer.getString("extraAnswer"))
        }
    }

    @Test
    fun aPictureMatchOffersItsChoicesAsPicturesTwoARowAndMarksThePickedOne() {
        val picture = "${server.url()}/img"
        inPractice("""[{"id":"m2","questionCode":"match","type":1,"stemType":1,
            "parentQuestionsStemOptions":[{"id":"s1","imgUrl":"$picture/apple.png"},{"id":"s2","imgUrl":"$picture/book.png"}],
            "childQuestions":[
              {"id":"mc1","questionCode":"single","type":2,"stemType":2,"contentText":"我想吃水果。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a1","optionId":"x1"}]},
              {"id":"mc2","questionCode":"single","type":2,"stemType":2,"contentText":"我在看。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a2","optionId":"x2"}]}]}]""") { activity ->
            val match = MatchQuestion(activity, this)
            val root = match.root
            // the sentences above; the two pictures side by side in the panel, each with its key
            WholeScreen.assertTextsSeen(root, "我想吃水果。", "我在看。", "A", "B")
            fun pic(row: Int) = match.choice(row).findViewById<View>(R.id.iv_option_pic)!!
            WholeScreen.assertOnScreen(root, pic(0), pic(1), match.box(0))
            val first = WholeScreen.placeOf(pic(0))!!
            val second = WholeScreen.placeOf(pic(1))!!
            assertTrue("$first $second", first.top < second.bottom && second.top < first.bottom && first.right <= second.left)

            // a picture picked goes into the chosen sentence's box, and the picture is marked as taken
            match.pick(1, "B", 0)
            assertTrue(StartTestSupport.waitUntil { match.choice(1).findViewById<View>(R.id.fl_option_image_mask)!!.isShown })
            assertTrue(!match.choice(0).findViewById<View>(R.id.fl_option_image_mask)!!.isShown)
        }
    }

    /** The sound the practice's player has (the last one it was asked to play). */
    private fun played(): String? = AudioPlayerManager.player.currentMediaItem?.uri?.toString()

    /** Waits (running the clock: a sentence's sound starts 500 ms after it is chosen) until [url] is played. */
    private fun assertPlays(url: String) {
        assertTrue("playing ${played()}", StartTestSupport.waitUntil { StartTestSupport.advance(100); played() == url })
    }

    /** The wrong-answer list under the result, once it shows [rows] rows. */
    private fun wrongAnswers(match: MatchQuestion, rows: Int): RecyclerView {
        val answers = match.question.findViewById<View>(R.id.fl_father_foot_result_region)!!.findViewById<RecyclerView>(R.id.rv_answer)!!
        assertTrue(WholeScreen.tree(match.root), StartTestSupport.waitUntil {
            WholeScreen.layOut(match.root)
            answers.isShown && answers.adapter?.itemCount == rows
        })
        return answers
    }

    @Test
    fun aListeningMatchPlaysEachSentencesSoundAndListsTheWrongPairsWithTheirSounds() {
        val picture = "${server.url()}/img"
        val first = "http://localhost/chi-shui-guo.mp3"
        val second = "http://localhost/kan-shu.mp3"
        inPractice("""[{"id":"m3","questionCode":"match","type":1,"stemType":1,
            "parentQuestionsStemOptions":[{"id":"s1","imgUrl":"$picture/apple.png"},{"id":"s2","imgUrl":"$picture/book.png"}],
            "childQuestions":[
              {"id":"lc1","questionCode":"single","type":2,"stemType":3,"questionAudios":[{"url":"$first"}],
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a1","optionId":"x1"}]},
              {"id":"lc2","questionCode":"single","type":2,"stemType":3,"questionAudios":[{"url":"$second"}],
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a2","optionId":"x2"}]}]}]""") { activity ->
            val match = MatchQuestion(activity, this)
            val root = match.root
            // the first sentence's sound plays as the question opens
            assertPlays(first)
            // each sentence: its number, its answer box and its sound button on one row; the pictures to choose below
            WholeScreen.assertTextsSeen(root, "1.", "2.", "A", "B")
            fun sound(row: Int): View {
                WholeScreen.layOut(root)
                return match.sentences.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.fl_option_audio)!!
            }
            fun pic(row: Int) = match.choice(row).findViewById<View>(R.id.iv_option_pic)!!
            WholeScreen.assertOnScreen(root, match.box(0), sound(0), match.box(1), sound(1), pic(0), pic(1))
            val box = WholeScreen.placeOf(match.box(1))!!
            val button = WholeScreen.placeOf(sound(1))!!
            assertTrue("$box $button", box.right <= button.left && button.top < box.bottom && box.top < button.bottom)

            // the second sentence's sound button plays its sound
            sound(1).performClick()
            assertPlays(second)

            // wrong pairs: the result lists each sentence as its number, its sound and the picked key, beside the right picture
            match.pick(1, "B", 0)
            match.pick(0, "A", 1)
            val submit = shown(match.question, R.id.btn_submit)!!
            assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
            submit.performClick()
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_incorrect_tip))
            val answers = wrongAnswers(match, 2)
            fun row(i: Int) = answers.findViewHolderForAdapterPosition(i)?.itemView
            WholeScreen.assertSeenSoon(root, { row(0)?.findViewById(R.id.ll_father_option_audio) },
                { row(0)?.findViewById(R.id.fatherOptionAnswerAudioImage) }, { row(0)?.findViewById(R.id.iv_child_option_pic) })
            assertEquals(listOf("1.", "B"), WholeScreen.textViews(row(0)!!).filter { it.isShown }.map { it.text.toString() })
            // the listed sentence's sound plays again from the list
            row(0)!!.findViewById<View>(R.id.ll_father_option_audio)!!.performClick()
            assertPlays(first)
        }
    }

    @Test
    fun picturesAndSentencesWithSoundArePairedAndTheWrongOnesListedInTheirForms() {
        val picture = "${server.url()}/img"
        val withPicture = "http://localhost/cha.mp3"
        val withSentence = "http://localhost/he-cha.mp3"
        inPractice("""[{"id":"m4","questionCode":"match","type":1,"stemType":2,
            "parentQuestionsStemOptions":[{"id":"s1","contentText":"苹果"},{"id":"s2","contentText":"书"},{"id":"s3","contentText":"茶"}],
            "childQuestions":[
              {"id":"pc1","questionCode":"single","type":2,"stemType":1,"imageUrl":"$picture/apple.png",
               "optionList":[{"id":"x1"},{"id":"x2"},{"id":"x3"}],"answerList":[{"id":"a1","optionId":"x1"}]},
              {"id":"pc2","questionCode":"single","type":2,"stemType":4,"imageUrl":"$picture/book.png","questionAudios":[{"url":"$withPicture"}],
               "optionList":[{"id":"x1"},{"id":"x2"},{"id":"x3"}],"answerList":[{"id":"a2","optionId":"x2"}]},
              {"id":"pc3","questionCode":"single","type":2,"stemType":5,"contentText":"我喝茶。","contentTextEn":"I drink tea.",
               "questionAudios":[{"url":"$withSentence"}],
               "optionList":[{"id":"x1"},{"id":"x2"},{"id":"x3"}],"answerList":[{"id":"a3","optionId":"x3"}]}]}]""") { activity ->
            val match = MatchQuestion(activity, this)
            val root = match.root
            // a picture; a picture with its sound; a sentence with its sound and translation: each numbered, with its box
            WholeScreen.assertTextsSeen(root, "1.", "2.", "3.", "我喝茶。", "I drink tea.", "苹果", "书", "茶")
            // (laid out first: a list changed since its last layout has no holders for its rows)
            fun sentence(row: Int): View {
                WholeScreen.layOut(root)
                return match.sentences.findViewHolderForAdapterPosition(row)!!.itemView
            }
            WholeScreen.assertOnScreen(root, match.box(0), sentence(0).findViewById(R.id.iv_option_pic),
                match.box(1), sentence(1).findViewById(R.id.iv_option_pic), sentence(1).findViewById(R.id.fl_option_audio),
                match.box(2), sentence(2).findViewById(R.id.fl_option_audio), match.choice(2))
            // the sentence's sound button plays its sound, the picture's its own
            sentence(2).findViewById<View>(R.id.fl_option_audio)!!.performClick()
            assertPlays(withSentence)
            sentence(1).findViewById<View>(R.id.fl_option_audio)!!.performClick()
            assertPlays(withPicture)

            // 1-A right, 2-C and 3-B wrong: the two wrong sentences are listed in their own forms, each beside its right choice
            match.pick(0, "A", 0)
            match.pick(2, "C", 1)
            // the choice moves on to the next sentence without its choice, whose sound plays
            assertPlays(withSentence)
            match.pick(1, "B", 2)
            val submit = shown(match.question, R.id.btn_submit)!!
            assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
            submit.performClick()
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_incorrect_tip))
            val answers = wrongAnswers(match, 2)
            fun row(i: Int) = answers.findViewHolderForAdapterPosition(i)?.itemView
            WholeScreen.assertSeenSoon(root, { row(0)?.findViewById(R.id.iv_option_pic_audio) },
                { row(0)?.findViewById(R.id.fl_father_option_answer_image_audio) },
                { row(1)?.findViewById(R.id.audioTextContainer) }, { row(1)?.findViewById(R.id.fl_father_option_answer_text_audio) })
            assertEquals(listOf("2.", "C", "书"), WholeScreen.textViews(row(0)!!).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
            assertEquals(listOf("3.", "我喝茶。", "I drink tea.", "B", "茶"),
                WholeScreen.textViews(row(1)!!).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
            // the listed picture's sound plays from the list (the sentence's sound was the last one played)
            row(0)!!.findViewById<View>(R.id.fl_father_option_answer_image_audio)!!.performClick()
            assertPlays(withPicture)
        }
    }

    @Test
    fun aMatchWhoseChoicesAreSpokenSentencesOffersThemByTheirKeys() {
        inPractice("""[{"id":"m5","questionCode":"match","type":1,"stemType":5,
            "parentQuestionsStemOptions":[{"id":"s1","contentText":"苹果","audioUrl":"http://localhost/ping-guo.mp3"},
              {"id":"s2","contentText":"书","audioUrl":"http://localhost/shu.mp3"}],
            "childQuestions":[
              {"id":"sc1","questionCode":"single","type":2,"stemType":2,"contentText":"我想吃水果。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a1","optionId":"x1"}]},
              {"id":"sc2","questionCode":"single","type":2,"stemType":2,"contentText":"我在看。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a2","optionId":"x2"}]}]}]""") { activity ->
            val match = MatchQuestion(activity, this)
            val root = match.root
            // the choices (a sentence with its sound each) are offered by their keys, one under the other, in the panel
            WholeScreen.assertTextsSeen(root, "我想吃水果。", "我在看。", "A", "B")
            WholeScreen.assertOnScreen(root, match.choice(0), match.choice(1), match.box(0))
            assertTrue(WholeScreen.placeOf(match.choice(0))!!.bottom <= WholeScreen.placeOf(match.choice(1))!!.top)
            // both paired by key: the answer can be submitted and is right
            match.pick(0, "A", 0)
            match.pick(1, "B", 1)
            val submit = shown(match.question, R.id.btn_submit)!!
            assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
            submit.performClick()
            WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_correct_tip))
        }
    }

    @Test
    fun aListeningPassagePlaysItsSoundWithItsControlAboveTheChildQuestion() {
        inPractice("""[{"id":"p3","questionCode":"essay_reading","type":1,"stemType":3,
            "questionAudios":[{"url":"http://localhost/pao-bu.mp3"}],
            "childQuestions":[{"id":"c3","questionCode":"single","type":2,"stemType":2,"singleType":2,
              "contentText":"他早上做什么？","optionList":[{"id":"o1","contentText":"跑步"},{"id":"o2","contentText":"游泳"}],
              "answerList":[{"id":"a1","optionId":"o1"}]}]}]""") { activity ->
            val root = activity.window.decorView
            val stem = activity.findViewById<View>(R.id.fl_father_stem_region)!!
            // the passage's sound plays as it opens; its control (the button, or its animation in the button's place while
            // it plays) stands above the child question
            assertPlays("http://localhost/pao-bu.mp3")
            WholeScreen.assertTextsSeen(root, "他早上做什么？", "跑步", "游泳")
            fun control(): View? = listOf(stem.findViewById<View>(R.id.stemAudioImage), stem.findViewById(R.id.stemAudioAnimation))
                .firstOrNull { it?.isShown == true }
            WholeScreen.assertSeenSoon(root, { control() })
            val button = WholeScreen.placeOf(control()!!)!!
            val question = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "他早上做什么？" })!!
            assertTrue("$button $question", button.bottom <= question.top)
        }
    }

    private companion object {
        const val ANSWER_ADD = "/roadmap/app-api/v1/hsk-course/wrong-question/answer-add"

        /** A match question: two sentences (children) to pair with the passage's two choices; sentence 1 is A, 2 is B. */
        const val MATCH = """[{"id":"m1","questionCode":"match","type":1,"stemType":2,
            "parentQuestionsStemOptions":[{"id":"s1","contentText":"苹果"},{"id":"s2","contentText":"书"}],
            "childQuestions":[
              {"id":"mc1","questionCode":"single","type":2,"stemType":2,"contentText":"我想吃水果。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a1","optionId":"x1"}]},
              {"id":"mc2","questionCode":"single","type":2,"stemType":2,"contentText":"我在看。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a2","optionId":"x2"}]}]}]"""
    }
}
