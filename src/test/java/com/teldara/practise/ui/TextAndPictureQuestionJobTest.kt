package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/**
 * Questions whose stem is a sentence with a picture (judge, make a sentence, write an essay) and a passage's child
 * choices, in the practice the HSK course's wrong-question book starts, laid out whole at a phone's size: the picture
 * above its sentence, the judgement cards or the written answer's editor below, Submit under them; a checked choice
 * carries its right or wrong mark. The abbreviated article (an article to read, then summarised under a title) follows
 * the written answer's path.
 */
@RunWith(RobolectricTestRunner::class)
class TextAndPictureQuestionJobTest {

    private lateinit var server: BackendStandIn
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        server.close()
        // the practice data is one object for the process
        PracticeDataCollectionUtil.instance.destroy()
    }

    /** The book's practice on [question] (one question), as the book's start button opens it. */
    private fun practise(question: String): WrongQuestionPracticeActivity {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question-book/page", """{"code":"200","msg":"","data":
            {"total":1,"solvedNum":0,"everyNum":10,"setMode":1,"subjectCode":""}}""")
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/wrong-question/start-practice", """{"code":"200","msg":"","data":[$question]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WrongQuestionBookActivity::class.java).putExtra("courseId", "c9")
        val book = Robolectric.buildActivity(WrongQuestionBookActivity::class.java, intent).setup().also { opened += it }
        book.get().findViewById<View>(R.id.btn_submit)!!.performClick()
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        return Robolectric.buildActivity(WrongQuestionPracticeActivity::class.java, next!!).setup().also { opened += it }.get()
    }

    /** The shown one of the views with [id] under [root] (the foot's Submit and the result's Next share an id). */
    private fun shown(root: View, id: Int): View? {
        fun all(v: View): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList())
        WholeScreen.layOut(root)
        return all(root).firstOrNull { WholeScreen.onScreen(it) }
    }

    private fun placeOfText(root: View, text: String) =
        WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == text && WholeScreen.onScreen(it) })!!

    /** The common question's panel under the stem: where a written answer's editor stands. */
    private fun panel(activity: WrongQuestionPracticeActivity): View = activity.findViewById<View>(R.id.include_common_question)!!
        .findViewById<View>(R.id.include_practice_sliding_panel)!!.findViewById(R.id.ll_grey_draggable_panel)!!

    @Test
    fun aJudgeQuestionWithASentenceAndPictureShowsThemAboveItsCardsAndMarksAWrongJudgement() {
        val activity = practise("""{"id":"j6","questionCode":"judge","type":3,"stemType":6,"imageUrl":"http://localhost/cat.png",
            "contentText":"这是一只猫。","contentTextEn":"This is a cat.",
            "optionList":[{"id":"t6"},{"id":"f6"}],"answerList":[{"id":"a6","optionId":"t6"}]}""")
        val root = activity.window.decorView

        // the picture, its sentence and translation under it, the True and False cards under those
        WholeScreen.assertTextsSeen(root, "这是一只猫。", "This is a cat.", "True", "False")
        val picture = activity.findViewById<View>(R.id.stemImage)!!
        val cards = activity.findViewById<RecyclerView>(R.id.rvOption)!!
        fun card(row: Int) = cards.findViewHolderForAdapterPosition(row)!!.itemView
        WholeScreen.assertOnScreen(root, picture, card(0).findViewById(R.id.fl_option_text), card(1).findViewById(R.id.fl_option_text))
        val pictureAt = WholeScreen.placeOf(picture)!!
        val sentenceAt = placeOfText(root, "这是一只猫。")
        val trueAt = placeOfText(root, "True")
        assertTrue("$pictureAt $sentenceAt $trueAt", pictureAt.bottom <= sentenceAt.top && sentenceAt.bottom <= trueAt.top)

        // False chosen and submitted: the chosen card is marked wrong, True marked right, each mark inside its card
        val submit = shown(root, R.id.btn_submit)!!
        assertFalse(submit.isEnabled)
        card(1).findViewById<View>(R.id.fl_option_text)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_incorrect_tip))
        WholeScreen.assertSeenSoon(root, { card(0).findViewById(R.id.iv_right_wrong) }, { card(1).findViewById(R.id.iv_right_wrong) })
        listOf(0, 1).forEach { row ->
            val cardAt = WholeScreen.placeOf(card(row).findViewById(R.id.fl_option_answer_text)!!)!!
            val markAt = WholeScreen.placeOf(card(row).findViewById(R.id.iv_right_wrong)!!)!!
            assertTrue("$cardAt $markAt", cardAt.contains(markAt))
        }
        assertTrue(card(0).findViewById<View>(R.id.iv_right_wrong)!!.isSelected)
        assertFalse(card(1).findViewById<View>(R.id.iv_right_wrong)!!.isSelected)
    }

    @Test
    fun aMakeSentenceQuestionTakesTheWrittenSentenceAndSendsItForCorrection() {
        val start = "/question/app-api/v1/analysis/correct/start"
        server.answer("POST", start, StartTestSupport.ok("""{"processInstanceId":"pi-1","questionCode":"make_sentence","questionId":"m6"}"""))
        server.answer("POST", "/question/app-api/v1/analysis/correct/query", StartTestSupport.ok("""{"processInstanceId":"pi-1",
            "status":"done","isSuccess":true,"result":{"score":8,"fullScore":10,"referenceAnswer":"我们在公园散步。","reason":"句子通顺。"}}"""))
        val activity = practise("""{"id":"m6","questionCode":"make_sentence","type":3,"stemType":6,"imageUrl":"http://localhost/park.png",
            "contentText":"公园、散步","answerDemand":"用这两个词写一个句子。"}""")
        val root = activity.window.decorView

        // the picture above its words; the task and the editor below them; Submit under the editor, waiting for a sentence
        WholeScreen.assertTextsSeen(root, "公园、散步", "用这两个词写一个句子。")
        val editor = panel(activity).findViewById<EditText>(R.id.et_answer_content)!!
        val submit = shown(root, R.id.btn_submit)!!
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.stemImage), editor, submit)
        val wordsAt = placeOfText(root, "公园、散步")
        val editorAt = WholeScreen.placeOf(editor)!!
        val submitAt = WholeScreen.placeOf(submit)!!
        assertTrue("$wordsAt $editorAt $submitAt", wordsAt.bottom <= editorAt.top && editorAt.bottom <= submitAt.top)
        assertFalse(submit.isEnabled)

        // a sentence written: Submit shows it as the answer and turns into the AI correction
        editor.setText("我在公园散步。")
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        WholeScreen.assertTextsSeen(root, "我在公园散步。", activity.getString(R.string.practice_question_ai_correct))
        assertFalse(editor.isShown)

        // the correction sends the question and the sentence, and its score and reference answer are shown
        // the button takes a second tap only 500 ms (the phone's own clock) after the first: tapped until it takes it
        assertTrue(StartTestSupport.waitUntil { if (submit.isShown) submit.performClick(); !submit.isShown })
        assertTrue("after the correction's tap: loading shown ${activity.findViewById<View>(R.id.cb_loading)?.isShown}, " +
            "button shown ${submit.isShown} \"${(submit as TextView).text}\", sent ${server.requests()}",
            StartTestSupport.waitUntil { StartTestSupport.advance(50); server.last(start) != null })
        val sent = JSONObject(server.last(start)!!.body)
        assertEquals("m6", sent.getString("questionId"))
        assertEquals("我在公园散步。", sent.getString("answer"))
        val score = activity.getString(R.string.practice_question_fraction_colon_tip) +
            activity.getString(R.string.practice_question_evaluation_score_tip, "8") +
            activity.getString(R.string.practice_question_fullscore_with_parentheses_tip, "10")
        WholeScreen.assertTextsSeen(root, score)
        // the reference answer further down the answer, where the user scrolls to it
        val reference = activity.getString(R.string.practice_question_reference_colon_tip) + "我们在公园散步。"
        val answer = panel(activity).findViewById<View>(R.id.ll_display_answer)!!
        val line = WholeScreen.textViews(answer).first { it.text.toString() == reference }
        var below = 0
        var v: View = line
        while (v !== answer) { below += v.top; v = v.parent as View }
        answer.scrollTo(0, below)
        WholeScreen.assertTextsSeen(root, reference)
    }

    @Test
    fun aCorrectionStillRunningIsAskedForAgainAndItsScoreShownOnceDone() {
        val start = "/question/app-api/v1/analysis/correct/start"
        val query = "/question/app-api/v1/analysis/correct/query"
        server.answer("POST", start, StartTestSupport.ok("""{"processInstanceId":"pi-3","questionCode":"make_sentence","questionId":"m7"}"""))
        server.answer("POST", query, StartTestSupport.ok("""{"processInstanceId":"pi-3","status":"RUNNING"}"""))
        val activity = practise("""{"id":"m7","questionCode":"make_sentence","type":3,"stemType":6,"imageUrl":"http://localhost/park.png",
            "contentText":"公园、散步","answerDemand":"用这两个词写一个句子。"}""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "公园、散步", "用这两个词写一个句子。")
        val editor = panel(activity).findViewById<EditText>(R.id.et_answer_content)!!
        val submit = shown(root, R.id.btn_submit)!!
        editor.setText("我在公园散步。")
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_ai_correct))
        assertTrue(StartTestSupport.waitUntil { if (submit.isShown) submit.performClick(); !submit.isShown })

        // the backend is still correcting: two seconds later the app asks again, and shows the score once it is done
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.advance(50); server.last(query) != null })
        server.answer("POST", query, StartTestSupport.ok("""{"processInstanceId":"pi-3",
            "status":"done","isSuccess":true,"result":{"score":7,"fullScore":10,"referenceAnswer":"我们在公园散步。","reason":"句子通顺。"}}"""))
        StartTestSupport.advance(2100)
        assertTrue(server.requests().toString(),
            StartTestSupport.waitUntil { StartTestSupport.advance(50); server.requests().count { it.path == query } == 2 })
        val score = activity.getString(R.string.practice_question_fraction_colon_tip) +
            activity.getString(R.string.practice_question_evaluation_score_tip, "7") +
            activity.getString(R.string.practice_question_fullscore_with_parentheses_tip, "10")
        WholeScreen.assertTextsSeen(root, score)
    }

    @Test
    fun anEssayWrittenInTheEnlargedEditorComesBackToTheAnswerAndIsSubmitted() {
        val activity = practise("""{"id":"w6","questionCode":"write_essay","type":3,"stemType":6,"imageUrl":"http://localhost/family.png",
            "contentText":"我的家","answerDemand":"看图写一段话。"}""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "我的家", "看图写一段话。")
        val editor = panel(activity).findViewById<EditText>(R.id.et_answer_content)!!
        val submit = shown(root, R.id.btn_submit)!!
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.stemImage), editor, panel(activity).findViewById(R.id.iv_amplify), submit)

        // written in the answer's editor: the count of characters beside it
        editor.setText("我家有三口人。")
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        assertEquals("6", panel(activity).findViewById<TextView>(R.id.tv_prompt_numeral)!!.text.toString())

        // enlarged: the big editor covers the question with the text so far; the small one and Submit step aside
        panel(activity).findViewById<View>(R.id.iv_amplify)!!.performClick()
        val cover = activity.findViewById<View>(R.id.include_common_question)!!.findViewById<View>(R.id.fl_cover_tip_stem_options)!!
        val big = cover.findViewById<EditText>(R.id.et_answer_content)!!
        WholeScreen.assertSeenSoon(root, { big }, { cover.findViewById(R.id.iv_amplify) })
        assertEquals("我家有三口人。", big.text.toString())
        assertFalse(editor.isShown || submit.isShown)
        assertTrue(WholeScreen.placeOf(big)!!.height() > WholeScreen.placeOf(editor)?.height() ?: 0)

        // written on there and shrunk back: the answer's editor holds it, and Submit shows it as the essay
        big.setText("我家有三口人：爸爸、妈妈和我。")
        cover.findViewById<View>(R.id.iv_amplify)!!.performClick()
        WholeScreen.assertSeenSoon(root, { editor }, { submit })
        assertEquals("我家有三口人：爸爸、妈妈和我。", editor.text.toString())
        submit.performClick()
        WholeScreen.assertTextsSeen(root, "我家有三口人：爸爸、妈妈和我。",
            activity.getString(R.string.practice_question_word_number_tip, "12"))
    }

    @Test
    fun aWrongChildChoiceIsMarkedWrongInsideItsCardAndTheRightOneRight() {
        val activity = practise("""{"id":"p7","questionCode":"reading_fill","type":1,"stemType":2,"contentText":"我每天{}去学校。",
            "childQuestions":[{"id":"c7","questionCode":"single","type":2,"stemType":2,"singleType":2,"contentText":"选词填空",
              "optionList":[{"id":"o7","contentText":"坐车"},{"id":"o8","contentText":"吃饭"}],
              "answerList":[{"id":"a7","optionId":"o7"}]}]}""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "选词填空", "坐车", "吃饭")
        val question = activity.findViewById<View>(R.id.include_with_panel_question)!!
        val choices = question.findViewById<View>(R.id.include_practice_sliding_panel)!!.findViewById<View>(R.id.ll_grey_draggable_panel)!!
            .findViewById<RecyclerView>(R.id.rvOption)!!
        fun card(row: Int) = choices.findViewHolderForAdapterPosition(row)!!.itemView

        // the wrong choice chosen: its card shows it chosen; submitted, the result says wrong
        val submit = shown(question, R.id.btn_submit) ?: throw AssertionError(WholeScreen.tree(root))
        val wrong = card(1).findViewById<View>(R.id.fl_option_text)!!
        wrong.performClick()
        assertTrue(StartTestSupport.waitUntil { card(1).findViewById<View>(R.id.fl_option_text)!!.isSelected })
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_incorrect_tip), "坐车", "吃饭")

        // each card shows its text with the mark inside it: the right choice's mark right, the chosen one's wrong
        WholeScreen.assertSeenSoon(root, { card(0).findViewById(R.id.iv_right_wrong) }, { card(1).findViewById(R.id.iv_right_wrong) })
        listOf(0, 1).forEach { row ->
            val cardAt = WholeScreen.placeOf(card(row).findViewById(R.id.fl_option_answer_text)!!)!!
            val markAt = WholeScreen.placeOf(card(row).findViewById(R.id.iv_right_wrong)!!)!!
            assertTrue("$cardAt $markAt", cardAt.contains(markAt))
        }
        assertTrue(card(0).findViewById<View>(R.id.iv_right_wrong)!!.isSelected)
        assertFalse(card(1).findViewById<View>(R.id.iv_right_wrong)!!.isSelected)
    }

    @Test
    fun aListeningChildQuestionShowsItsNumberAndSoundAboveItsChoicesAndPlaysItsOwnSound() {
        val activity = practise("""{"id":"p8","questionCode":"essay_reading","type":1,"stemType":2,"contentText":"请听对话，回答问题。",
            "childQuestions":[{"id":"c8","questionCode":"single","type":2,"stemType":3,"singleType":2,
              "questionAudios":[{"url":"http://localhost/dui-hua.mp3"}],
              "optionList":[{"id":"o9","contentText":"在商店"},{"id":"o10","contentText":"在学校"}],
              "answerList":[{"id":"a8","optionId":"o9"}]}]}""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "请听对话，回答问题。", "1.", "在商店", "在学校")
        val question = activity.findViewById<View>(R.id.include_with_panel_question)!!
        fun control(): View? = listOf(question.findViewById<View>(R.id.stemAudioImage), question.findViewById(R.id.stemAudioAnimation))
            .firstOrNull { it?.isShown == true }

        // the child's number with its sound control beside it, the choices below them
        WholeScreen.assertSeenSoon(root, { control() })
        val number = placeOfText(root, "1.")
        val sound = WholeScreen.placeOf(control()!!)!!
        val choice = placeOfText(root, "在商店")
        assertTrue("$number $sound $choice", number.right <= sound.left && sound.bottom <= choice.top)

        // the control plays the child question's own sound
        question.findViewById<View>(R.id.stemAudioImage)!!.takeIf { it.isShown }?.performClick()
        assertTrue(StartTestSupport.waitUntil {
            com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/dui-hua.mp3"
        })
    }

    @Test
    fun aChildQuestionWithPictureChoicesShowsThemTwoARowAndMarksTheRightOne() {
        val picture = "${server.url()}/img"
        val activity = practise("""{"id":"p9","questionCode":"essay_reading","type":1,"stemType":2,"contentText":"小王喜欢吃水果。",
            "childQuestions":[{"id":"c9","questionCode":"single","type":2,"stemType":2,"singleType":1,"contentText":"小王喜欢吃什么？",
              "optionList":[{"id":"o11","imgUrl":"$picture/apple.png"},{"id":"o12","imgUrl":"$picture/rice.png"}],
              "answerList":[{"id":"a9","optionId":"o11"}]}]}""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "小王喜欢吃水果。", "小王喜欢吃什么？", "A", "B")
        val question = activity.findViewById<View>(R.id.include_with_panel_question)!!
        val choices = question.findViewById<View>(R.id.include_practice_sliding_panel)!!.findViewById<View>(R.id.ll_grey_draggable_panel)!!
            .findViewById<RecyclerView>(R.id.rvOption)!!
        fun card(row: Int) = choices.findViewHolderForAdapterPosition(row)!!.itemView

        // the two pictures side by side, each card with its key
        fun pic(row: Int) = card(row).findViewById<View>(R.id.iv_option_pic)!!
        WholeScreen.assertOnScreen(root, pic(0), pic(1))
        val first = WholeScreen.placeOf(pic(0))!!
        val second = WholeScreen.placeOf(pic(1))!!
        assertTrue("$first $second", first.top < second.bottom && second.top < first.bottom && first.right <= second.left)

        // the first picture chosen and submitted: right, its card carries the right mark
        val submit = shown(question, R.id.btn_submit) ?: throw AssertionError(WholeScreen.tree(root))
        card(0).findViewById<View>(R.id.fl_option_image)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { card(0).findViewById<View>(R.id.fl_option_image)!!.isSelected && submit.isEnabled })
        submit.performClick()
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_correct_tip))
        WholeScreen.assertSeenSoon(root, { card(0).findViewById(R.id.iv_option_answer_pic) }, { card(0).findViewById(R.id.iv_right_wrong) })
        assertTrue(card(0).findViewById<View>(R.id.iv_right_wrong)!!.isSelected)
    }

    @Test
    fun anArticleIsReadThenSummarisedUnderATitleAndTheSummarySentForCorrection() {
        val start = "/question/app-api/v1/analysis/correct/start"
        server.answer("POST", start, StartTestSupport.ok("""{"processInstanceId":"pi-2","questionCode":"abbreviated_article","questionId":"ab1"}"""))
        server.answer("POST", "/question/app-api/v1/analysis/correct/query", StartTestSupport.ok("""{"processInstanceId":"pi-2",
            "status":"done","isSuccess":true,"result":{"score":12,"fullScore":20,"correct":1,"referenceAnswer":"小明的早上","reason":"要点齐全。"}}"""))
        val activity = practise("""{"id":"ab1","questionCode":"abbreviated_article","type":3,"stemType":2,
            "answerRemind":"阅读文章，然后缩写。","answerDemand":"读完后不能再看原文。",
            "contentText":"小明每天早上七点起床。\n他吃完早饭就去学校。"}""")
        val root = activity.window.decorView
        val requirementsLink = activity.getString(R.string.practice_question_view_exam_requirements_tip)
        val startText = activity.getString(R.string.practice_question_enter_abbreviation)

        // the task, the link to the requirements, the article's paragraphs one under the other, Start under them
        WholeScreen.assertTextsSeen(root, "阅读文章，然后缩写。", requirementsLink, "小明每天早上七点起床。", "他吃完早饭就去学校。", startText)
        val submit = shown(root, R.id.btn_submit)!! as TextView
        val first = placeOfText(root, "小明每天早上七点起床。")
        val second = placeOfText(root, "他吃完早饭就去学校。")
        assertTrue("$first $second ${WholeScreen.placeOf(submit)}", first.bottom <= second.top && second.bottom <= WholeScreen.placeOf(submit)!!.top)
        assertEquals(startText, submit.text.toString())
        WholeScreen.textViews(root).first { it.text.toString() == requirementsLink }.performClick()
        WholeScreen.assertTextsSeen(root, "读完后不能再看原文。")

        // Start: the title's and the summary's editors cover the article, Submit stays under them waiting for both
        submit.performClick()
        val cover = activity.findViewById<View>(R.id.include_common_question)!!.findViewById<View>(R.id.fl_cover_tip_stem_options)!!
        val title = cover.findViewById<EditText>(R.id.et_title)!!
        val summary = cover.findViewById<EditText>(R.id.et_content)!!
        WholeScreen.assertSeenSoon(root, { title }, { summary }, { cover.findViewById(R.id.tv_view_original_article) },
            { cover.findViewById(R.id.iv_amplify) }, { submit })
        assertEquals(activity.getString(R.string.practise_question_submit), submit.text.toString())
        assertFalse(submit.isEnabled)
        val coverAt = WholeScreen.placeOf(cover)!!
        assertTrue("$coverAt ${WholeScreen.placeOf(submit)}", coverAt.contains(second) && coverAt.bottom <= WholeScreen.placeOf(submit)!!.top)
        title.setText("小明的早上")
        assertFalse(submit.isEnabled)
        summary.setText("小明七点起床，吃完早饭去学校。")
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        assertEquals("13", cover.findViewById<TextView>(R.id.tv_prompt_numeral)!!.text.toString())

        // submitted (this button takes a tap one second of the phone's clock after the last): the editors are masked, the
        // title and the summary with its count shown below them, and Submit turns into the AI correction
        val correction = activity.getString(R.string.practice_question_ai_correct)
        StartTestSupport.advance(1100)
        submit.performClick()
        assertEquals(correction, submit.text.toString())
        WholeScreen.assertSeenSoon(root, { cover.findViewById(R.id.fl_mask) })
        WholeScreen.assertTextsSeen(root, "小明的早上", "小明七点起床，吃完早饭去学校。",
            activity.getString(R.string.practice_question_word_number_tip, "13"), correction)

        // the correction sends the question and the summary; its score is shown and the button finishes the practice
        StartTestSupport.advance(1100)
        submit.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(start) != null })
        val sent = JSONObject(server.last(start)!!.body)
        assertEquals("ab1", sent.getString("questionId"))
        assertEquals("小明七点起床，吃完早饭去学校。", sent.getString("answer"))
        val score = activity.getString(R.string.practice_question_fraction_colon_tip) +
            activity.getString(R.string.practice_question_evaluation_score_tip, "12") +
            activity.getString(R.string.practice_question_fullscore_with_parentheses_tip, "20")
        WholeScreen.assertTextsSeen(root, score, activity.getString(R.string.practice_question_complete))
    }
}
