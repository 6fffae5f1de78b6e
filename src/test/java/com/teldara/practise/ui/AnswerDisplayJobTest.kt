package com.teldara.practise.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.teldara.practise.R
import com.teldara.practise.ui.activity.PractiseAnswerDisplayActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The answers of a practised question (/newPractise/PractiseAnswersDisplay, as the course's wrong-question record opens a
 * record's question): the backend stand-in serves the question with the user's kept answer, and the page, laid out whole
 * at a phone's size, shows the question with the chosen and the right choice marked, and under it the right answer, the
 * user's answer and the analysis; a written answer (a sentence, a summary under its title) is shown under its question
 * with its count, the reference answer and the analysis. A written character stands in its sentence, assembled pieces in
 * their places, and a passage's child question with its answers in the panel under the passage.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerDisplayJobTest {

    /**
     * Made fresh for each test in setUp and closed in tearDown, so one test's replies cannot
     * answer another's requests.
     */
    private lateinit var server: BackendStandIn
    /**
     * Every controller a test builds is added here, so tearDown can take each page down even when
     * the test failed partway.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    /**
     * Runs after each test, pass or fail: pages first, then the server, then the shared practice
     * data.
     */
    @After
    fun tearDown() {
        // Reversed so the page opened last is paused, stopped and destroyed first, each through
        // the full lifecycle.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Closed only after the pages are destroyed, so no page is torn down while its backend is
        // already gone.
        server.close()
        PracticeDataCollectionUtil.instance.destroy() // the practice data is one object for the process
    }

    /** The answers page of [question] (id q1) that the user answered [kept], opened as the record's row opens it. */
    private fun answersOf(question: String, kept: String, more: String = "", answered: String = "q1"): PractiseAnswerDisplayActivity {
        // The kept answer goes unescaped inside a JSON string, so quotes in it must already be
        // escaped, as the match test does with \"; more is spliced right after answerContent's
        // closing quote, so it must begin with a comma; correct is always 0 here.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/show-answer", StartTestSupport.ok("""{"hasParsed":true,
            "questionDetail":$question,"yourAnswerInfo":{"questionId":"$answered","correct":0,"answerContent":"$kept"$more}}"""))
        // The record entity is the same for every test: course c9, question q1, type 0; the
        // question's content comes only from the reply above.
        AppRoutes.PractiseRoutes.navigateToAnswersDisplay(entityToJson = """{"courseId":"c9","questionId":"q1","type":0}""")
        val intent = StartTestSupport.started(PractiseAnswerDisplayActivity::class.java)
        // setup() drives the activity to resumed and visible; the controller is kept in opened
        // before the activity is returned.
        return Robolectric.buildActivity(PractiseAnswerDisplayActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /**
     * Matches the whole text exactly and only among views on screen, so a label with its prefix
     * must be looked up as the full joined string; no match throws rather than returning null.
     */
    private fun placeOfText(root: View, text: String) =
        WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == text && WholeScreen.onScreen(it) })!!

    /** Each choice card of [activity] shows its result mark: the right one's selected (right), the chosen wrong one's not. */
    private fun assertMarked(activity: PractiseAnswerDisplayActivity, right: Int, chosen: Int) {
        // rvOption holds one card per choice, in the order of the question's optionList.
        val cards = activity.findViewById<RecyclerView>(R.id.rvOption)!!
        // Null while the row has no bound holder, which is why assertSeenSoon waits for both marks
        // before they are read.
        fun mark(row: Int) = cards.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.iv_right_wrong)
        WholeScreen.assertSeenSoon(activity.window.decorView, { mark(right) }, { mark(chosen) })
        // The right card's mark is selected even when the user chose another card.
        assertTrue(mark(right)!!.isSelected)
        assertFalse(mark(chosen)!!.isSelected)
    }

    /**
     * Judge question: its two options carry no text, and the page shows them as True and False by
     * their order, so the answer f1 (the second) reads False.
     */
    @Test
    fun aJudgedSentenceShowsBothCardsMarkedAndTheRightAndTheUsersAnswerWithTheAnalysisBelow() {
        val activity = answersOf("""{"id":"q1","questionCode":"judge","type":3,"stemType":2,"contentText":"他是老师。",
            "analysisText":"他是学生。","optionList":[{"id":"t1"},{"id":"f1"}],"answerList":[{"id":"a1","optionId":"f1"}]}""", "True")
        val root = activity.window.decorView
        // Labels come from string resources with the value appended directly, no separator, and
        // are matched as one exact text.
        val right = activity.getString(R.string.practice_question_view_answers_correct) + "False"
        val yours = activity.getString(R.string.practice_question_view_answers_you) + "True"
        val analysis = activity.getString(R.string.practice_question_analysis_content_colon) + "他是学生。"

        WholeScreen.assertTextsSeen(root, "他是老师。", "True", "False", right, yours, analysis)
        // right = 1 is f1, the second option, which the answer names; chosen = 0 is True, the kept
        // answer.
        assertMarked(activity, right = 1, chosen = 0)
        // the answers under the cards, the analysis under the answers
        val falseAt = placeOfText(root, "False")
        val rightAt = placeOfText(root, right)
        val yoursAt = placeOfText(root, yours)
        val analysisAt = placeOfText(root, analysis)
        // The message carries the four boxes and the whole view tree, so a failed order shows
        // where each text landed.
        assertTrue("$falseAt $rightAt $yoursAt $analysisAt\n${WholeScreen.tree(root)}",
            falseAt.bottom <= rightAt.top && rightAt.bottom <= yoursAt.top && yoursAt.bottom <= analysisAt.top)
    }

    @Test
    fun aChoiceQuestionShowsItsCardsMarkedAndTheRightAndTheUsersLetter() {
        // The kept answer is a letter, not an option id: B is the second option, 吃饭, while the
        // answer names o1, the first.
        val activity = answersOf("""{"id":"q1","questionCode":"single","type":3,"stemType":2,"singleType":2,"contentText":"我每天___去学校。",
            "analysisText":"去学校要坐车。","optionList":[{"id":"o1","contentText":"坐车"},{"id":"o2","contentText":"吃饭"}],
            "answerList":[{"id":"a1","optionId":"o1"}]}""", "B")
        val root = activity.window.decorView
        // The right letter is derived from the answer's option position: o1 is first, so A.
        val right = activity.getString(R.string.practice_question_view_answers_correct) + "A"
        val yours = activity.getString(R.string.practice_question_view_answers_you) + "B"

        WholeScreen.assertTextsSeen(root, "我每天___去学校。", "坐车", "吃饭", right, yours,
            activity.getString(R.string.practice_question_analysis_content_colon) + "去学校要坐车。")
        assertMarked(activity, right = 0, chosen = 1)
        val lastCard = placeOfText(root, "吃饭")
        // The last choice card must end above the right-answer line, so the answers start below
        // all the cards.
        assertTrue("$lastCard ${placeOfText(root, right)}\n${WholeScreen.tree(root)}", lastCard.bottom <= placeOfText(root, right).top)
    }

    @Test
    fun aWrittenSentenceIsShownUnderItsQuestionWithItsCountTheReferenceAndTheAnalysis() {
        // extraAnswer reaches the reply through more; the page shows it as the analysis, since
        // this question has no analysisText.
        val activity = answersOf("""{"id":"q1","questionCode":"make_sentence","type":3,"stemType":2,"contentText":"公园、散步",
            "referenceAnswer":"我们在公园散步。"}""", "我在公园散步。", ""","extraAnswer":"句子通顺。"""")
        val root = activity.window.decorView
        val reference = activity.getString(R.string.practice_question_reference_colon_tip) + "我们在公园散步。"
        val analysis = activity.getString(R.string.practice_question_analysis_content_colon) + "句子通顺。"

        // The count is 6 for 我在公园散步。, seven characters with the full stop, so the expected count
        // leaves the punctuation out.
        WholeScreen.assertTextsSeen(root, "公园、散步", "我在公园散步。", activity.getString(R.string.practice_question_word_number_tip, "6"),
            reference, analysis)
        val questionAt = placeOfText(root, "公园、散步")
        val answerAt = placeOfText(root, "我在公园散步。")
        val referenceAt = placeOfText(root, reference)
        assertTrue("$questionAt $answerAt $referenceAt\n${WholeScreen.tree(root)}",
            questionAt.bottom <= answerAt.top && answerAt.bottom <= referenceAt.top)
    }

    @Test
    fun aSummaryIsShownUnderTheArticleWithItsTitleAndCount() {
        // Inside the raw string, \n reaches the JSON as an escape, so the article holds two lines,
        // which the page shows as two separate texts.
        val activity = answersOf("""{"id":"q1","questionCode":"abbreviated_article","type":3,"stemType":2,
            "contentText":"小明每天早上七点起床。\n他吃完早饭就去学校。"}""", "小明七点起床，吃完早饭去学校。",
            ""","title":"小明的早上","extraAnswer":"要点齐全。"""")
        val root = activity.window.decorView

        // Count 13: 小明七点起床 is 6 and 吃完早饭去学校 is 7, and the comma and full stop are not counted.
        WholeScreen.assertTextsSeen(root, "小明每天早上七点起床。", "他吃完早饭就去学校。", "小明的早上", "小明七点起床，吃完早饭去学校。",
            activity.getString(R.string.practice_question_word_number_tip, "13"))
        val articleAt = placeOfText(root, "他吃完早饭就去学校。")
        val titleAt = placeOfText(root, "小明的早上")
        val summaryAt = placeOfText(root, "小明七点起床，吃完早饭去学校。")
        // Article, then the title from the kept answer, then the summary, strictly top to bottom.
        assertTrue("$articleAt $titleAt $summaryAt\n${WholeScreen.tree(root)}",
            articleAt.bottom <= titleAt.top && titleAt.bottom <= summaryAt.top)
    }

    @Test
    fun anEssayNeverScoredShowsItsAnalysisButNoScoreLine() {
        // No score field is given in the kept answer, only the analysis through extraAnswer.
        val activity = answersOf("""{"id":"q1","questionCode":"write_essay","type":3,"stemType":2,"contentText":"我的家",
            "referenceAnswer":"我家有四口人。"}""", "我家有三口人。", ""","extraAnswer":"内容完整。"""")
        val root = activity.window.decorView
        val analysis = activity.getString(R.string.practice_question_analysis_content_colon) + "内容完整。"

        // the essay and its analysis, but no score line: the essay has no score
        WholeScreen.assertTextsSeen(root, "我的家", "我家有三口人。", analysis)
        // Only shown score lines count; one that exists but is hidden passes, and any shown one
        // fails with its text in the message.
        val scoreLines = WholeScreen.textViews(root).filter { it.id == R.id.tv_score_tip && it.isShown }
        assertTrue(scoreLines.joinToString { it.text.toString() }, scoreLines.isEmpty())
    }

    @Test
    fun aWrittenCharacterStandsInItsSentenceAboveTheRightAndTheUsersAnswer() {
        // {} marks the blank in the sentence; the wordExplain positions 0 and 2 place 我 and 中文 on
        // either side of it, and the option's pinyin xué goes with the blank.
        val activity = answersOf("""{"id":"q1","questionCode":"pinyin_write_word","type":3,"stemType":2,"contentText":"我{}中文。",
            "wordExplain":[{"word":"我","pinyin":"wǒ","position":0},{"word":"中文","pinyin":"zhōngwén","position":2}],
            "optionList":[{"id":"o1","pinyin":"xué"}],"answerList":[{"id":"a1","optionId":"o1","answerText":"学"}]}""", "雪")
        val root = activity.window.decorView
        val right = activity.getString(R.string.practice_question_view_answers_correct) + "学"
        val yours = activity.getString(R.string.practice_question_view_answers_you) + "雪"

        // The kept character 雪 stands in the blank, not the right 学, which appears only in the
        // right-answer line.
        WholeScreen.assertTextsSeen(root, "我", "xué", "雪", "中文", right, yours)
        val writtenAt = placeOfText(root, "雪")
        val rightAt = placeOfText(root, right)
        // 我 ends before the written character starts, the written one is above the right answer,
        // and the right answer is above the user's.
        assertTrue("$writtenAt $rightAt\n${WholeScreen.tree(root)}", placeOfText(root, "我").right <= writtenAt.left &&
            writtenAt.bottom <= rightAt.top && rightAt.bottom <= placeOfText(root, yours).top)
    }

    @Test
    fun anAssembledSyllableShowsThePiecesPutTogetherAboveTheRightAndTheUsersAnswer() {
        // answers holds the right pieces in order; splices are the pieces offered, one more than
        // are needed.
        val activity = answersOf("""{"id":"q1","questionCode":"assembly_options","type":3,"stemType":2,"phWordId":"w1",
            "phMode":1,"phTypes":["1"],"phWordVo":{"splitWord":[{"word":"妈","spell":"mā"}],
            "assemble":[{"answers":["m","ā"],"splices":["ā","m","b"]}]}}""", "1_m|2_b")
        val root = activity.window.decorView
        // The right answer is the split word's spell, not its pieces joined.
        val right = activity.getString(R.string.practice_question_view_answers_correct) + "mā"
        // the pieces in the order put together, the place left empty shown as _
        val yours = activity.getString(R.string.practice_question_view_answers_you) + "m  b  _"

        // The kept 1_m|2_b names two pieces, yet the expected user line has three slots, each
        // joined by two spaces.
        WholeScreen.assertTextsSeen(root, "m", "b", "ā", right, yours)
        // the pieces put together (the stem) above the pieces to choose from, the answers under both
        val question = activity.findViewById<View>(R.id.include_common_question)!!
        // Both containers are looked up inside the shared question layout, since the page may hold
        // other views with the same ids.
        val stem = question.findViewById<View>(R.id.stemTextContainer)!!
        val options = question.findViewById<View>(R.id.optionTextContainer)!!
        WholeScreen.assertOnScreen(root, stem, options)
        val rightAt = placeOfText(root, right)
        // Stem above options, options above the right answer, and that above the user's answer.
        assertTrue("${WholeScreen.placeOf(stem)} ${WholeScreen.placeOf(options)} $rightAt\n${WholeScreen.tree(root)}",
            WholeScreen.placeOf(stem)!!.bottom <= WholeScreen.placeOf(options)!!.top && WholeScreen.placeOf(options)!!.bottom <= rightAt.top &&
                rightAt.bottom <= placeOfText(root, yours).top)
    }

    @Test
    fun aPassagesChildQuestionShowsItsAnswersInThePanelUnderThePassage() {
        // A type 1 father holds the child; answered = c1 ties the kept answer to the child, not to
        // q1.
        val activity = answersOf("""{"id":"q1","questionCode":"essay_reading","type":1,"stemType":2,"contentText":"小明每天早上跑步。",
            "childQuestions":[{"id":"c1","questionCode":"single","type":2,"stemType":2,"singleType":2,"contentText":"小明早上做什么？",
            "optionList":[{"id":"o1","contentText":"跑步"},{"id":"o2","contentText":"游泳"}],"answerList":[{"id":"a1","optionId":"o1"}]}]}""",
            "B", answered = "c1")
        val root = activity.window.decorView
        val right = activity.getString(R.string.practice_question_view_answers_correct) + "A"
        val yours = activity.getString(R.string.practice_question_view_answers_you) + "B"

        WholeScreen.assertTextsSeen(root, "小明每天早上跑步。", "小明早上做什么？", "跑步", "游泳", right)
        // The child's cards are the ones checked: o1 right, the kept B chosen.
        assertMarked(activity, right = 0, chosen = 1)
        // the passage above the panel, which holds the child question, its cards and its answers
        val question = activity.findViewById<View>(R.id.include_with_panel_question)!!
        val panel = question.findViewById<View>(R.id.include_practice_sliding_panel)!!.findViewById<View>(R.id.ll_grey_draggable_panel)!!
        val passageAt = placeOfText(root, "小明每天早上跑步。")
        val panelAt = WholeScreen.placeOf(panel)!!
        val childAt = placeOfText(root, "小明早上做什么？")
        val rightAt = placeOfText(root, right)
        // The passage ends above the panel; inside it the child starts below the panel's top, the
        // right answer follows the last card and still ends within the panel.
        assertTrue("$passageAt $panelAt $childAt $rightAt\n${WholeScreen.tree(root)}", passageAt.bottom <= panelAt.top &&
            panelAt.top <= childAt.top && placeOfText(root, "游泳").bottom <= rightAt.top && rightAt.bottom <= panelAt.bottom)
        // the user's answer under the right one, at the bottom of the panel's content (it opens at its default height)
        val content = panel.findViewById<ViewGroup>(R.id.fl_grey_panel_content)!!.getChildAt(0) as ViewGroup
        // Scrolls the content by its own child's full height, more than any scroll range it can
        // have, to reach the bottom lines.
        content.scrollTo(0, content.getChildAt(0).height)
        WholeScreen.assertTextsSeen(root, right, yours)
        // Only after the scroll are both answers on screen together, so their order is checked
        // here.
        assertTrue(placeOfText(root, right).bottom <= placeOfText(root, yours).top)
    }

    @Test
    fun aMatchPassageShowsEachSentencesAnalysisUnderItsNumberWithTheFeedbackLinks() {
        // A match passage: the stem options are the choices, and each child is a sentence to pair;
        // kept 1-B 2-A pairs both wrongly.
        val activity = answersOf("""{"id":"q1","questionCode":"match","type":1,"stemType":2,
            "parentQuestionsStemOptions":[{"id":"s1","contentText":"苹果"},{"id":"s2","contentText":"书"}],
            "childQuestions":[
              {"id":"mc1","questionCode":"single","type":2,"stemType":2,"contentText":"我想吃水果。","analysisText":"苹果是水果。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a1","optionId":"x1"}]},
              {"id":"mc2","questionCode":"single","type":2,"stemType":2,"contentText":"我在看。","analysisText":"书可以看。",
               "optionList":[{"id":"x1"},{"id":"x2"}],"answerList":[{"id":"a2","optionId":"x2"}]}]}""", "1-B 2-A")
        val root = activity.window.decorView
        val colon = activity.getString(R.string.practice_question_analysis_content_colon)

        // each sentence's analysis under its number in the panel under the passage
        WholeScreen.assertTextsSeen(root, colon + "苹果是水果。")
        // rv_analysis holds one row per child sentence, in order.
        val list = activity.findViewById<RecyclerView>(R.id.rv_analysis)!!
        // !! fails if the row has not been laid out yet.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        val number = WholeScreen.placeOf(row(0).findViewById<View>(R.id.tv_serial_number)!!)!!
        // Numbers are the row position plus one, with a full stop.
        assertEquals("1.", row(0).findViewById<android.widget.TextView>(R.id.tv_serial_number)!!.text.toString())
        assertTrue("$number ${placeOfText(root, colon + "苹果是水果。")}", number.bottom <= placeOfText(root, colon + "苹果是水果。").top)
        // the panel scrolled on: the second sentence's analysis, then the feedback and ask-a-teacher links
        generateSequence(list.parent) { it.parent }.filterIsInstance<androidx.core.widget.NestedScrollView>().first().scrollTo(0, 10000)
        WholeScreen.assertTextsSeen(root, colon + "书可以看。")
        // The feedback and ask-a-teacher links follow the last analysis, so they show only once
        // scrolled.
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.ll_helpless_feedback), activity.findViewById(R.id.ll_ask_teacher))
    }

    @Test
    fun aMatchShowsEachPairTheUserMadeMarkedAndTheRightPairsListedBelow() {
        // Here type 3 has left and right lists, and each answer's text names a pair by option ids,
        // left then right.
        val activity = answersOf("""{"id":"q1","questionCode":"match","type":3,"leftOptType":2,"rightOptType":2,
            "leftOptList":[{"id":"l1","contentText":"苹果","leftRight":1},{"id":"l2","contentText":"书","leftRight":1}],
            "rightOptList":[{"id":"r1","contentText":"apple","leftRight":2},{"id":"r2","contentText":"book","leftRight":2}],
            "answerList":[{"id":"a1","optionId":"","answerText":"l1,r1"},{"id":"a2","optionId":"","answerText":"l2,r2"}]}""",
            """[\"1-B 2-A\",\"1-A 2-B\"]""")
        // The kept answer is a JSON array in a string: the user's pairs first, then the right
        // pairs.
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "苹果", "书", "apple", "book")

        // each pair the user made in one card with its mark, the left beside the right
        val options = activity.findViewById<RecyclerView>(R.id.rvOption)!!
        // One row per pair the user made; null until it is bound.
        fun pair(row: Int) = options.findViewHolderForAdapterPosition(row)?.itemView
        WholeScreen.assertSeenSoon(root, { pair(0)?.findViewById(R.id.iv_right_wrong) }, { pair(1)?.findViewById(R.id.iv_right_wrong) })
        val left = WholeScreen.placeOf(pair(0)!!.findViewById<View>(R.id.ll_option_left)!!)!!
        val right = WholeScreen.placeOf(pair(0)!!.findViewById<View>(R.id.ll_option_right)!!)!!
        // Left must end before right starts and rise above right's bottom, so the two share one
        // row.
        assertTrue("$left $right", left.right <= right.left && left.top < right.bottom)

        // the right pairs listed under them, each left beside its right
        val listed = activity.findViewById<RecyclerView>(R.id.rvViewAnswer)!!
        // rvViewAnswer lists the right pairs, separate from the user's marked pairs above.
        fun row(i: Int) = listed.findViewHolderForAdapterPosition(i)?.itemView
        WholeScreen.assertSeenSoon(root, { row(0)?.findViewById(R.id.ll_option_left) }, { row(0)?.findViewById(R.id.ll_option_right) })
        val rightLeft = WholeScreen.placeOf(row(0)!!.findViewById<View>(R.id.ll_option_left)!!)!!
        assertTrue(rightLeft.right <= WholeScreen.placeOf(row(0)!!.findViewById<View>(R.id.ll_option_right)!!)!!.left)
        // The user's last pair ends above the first right pair, so the right pairs come after all
        // of the user's.
        assertTrue(WholeScreen.placeOf(pair(1)!!)!!.bottom <= rightLeft.top)
    }

    @Test
    fun aReadAloudQuestionShowsTheScoresCommentBesideTheUsersRecordingAndPlaysIt() {
        // The kept answer is the recording's address; extraAnswer is an empty list and score 90
        // sits beside it.
        val activity = answersOf("""{"id":"q1","questionCode":"oral","type":3,"stemType":2,"contentText":"我喜欢喝茶。",
            "analysisText":"注意“喝”的声调。"}""", "http://localhost/my-reading.mp3", ""","extraAnswer":"[]","score":90""")
        val root = activity.window.decorView
        // With a score of 90 the page shows the excellent comment.
        val comment = activity.getString(R.string.practice_question_result_excellent)
        WholeScreen.assertTextsSeen(root, "我喜欢喝茶。", comment,
            activity.getString(R.string.practice_question_analysis_content_colon) + "注意“喝”的声调。")
        // the comment and the recording's button on one row, the analysis under them
        val button = activity.findViewById<View>(R.id.answerDisplayCommentLl)!!.findViewById<View>(R.id.optionAudioImage)!!
        // The play button is searched only inside the comment row, not among other audio buttons.
        WholeScreen.assertOnScreen(root, button)
        val commentAt = placeOfText(root, comment)
        val buttonAt = WholeScreen.placeOf(button)!!
        // The comment ends before the button and the two overlap vertically, so they stand on one
        // row.
        assertTrue("$commentAt $buttonAt", commentAt.right <= buttonAt.left && buttonAt.top < commentAt.bottom && commentAt.top < buttonAt.bottom)
        assertTrue(commentAt.bottom <= placeOfText(root, activity.getString(R.string.practice_question_analysis_content_colon) + "注意“喝”的声调。").top)
        // the user's recording plays from its button
        button.performClick()
        // The click must make the shared player's current item the recording; waitUntil allows for
        // playback starting later.
        assertTrue(StartTestSupport.waitUntil {
            com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/my-reading.mp3"
        })
    }

    @Test
    fun aReadAloudAnswerKeptWithoutItsScoresStillOffersTheUsersRecordingToPlay() {
        // Only the score is added, no extraAnswer, so the page has the score without its detail.
        val activity = answersOf("""{"id":"q1","questionCode":"oral","type":3,"stemType":2,"contentText":"我喜欢喝茶。"}""",
            "http://localhost/my-reading.mp3", ""","score":90""")
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "我喜欢喝茶。", activity.getString(R.string.practice_question_result_excellent))
        // the recording's button beside the comment, and the recording plays from it
        val button = activity.findViewById<View>(R.id.answerDisplayCommentLl)!!.findViewById<View>(R.id.optionAudioImage)!!
        WholeScreen.assertOnScreen(root, button)
        button.performClick()
        assertTrue(StartTestSupport.waitUntil {
            com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/my-reading.mp3"
        })
    }

    @Test
    fun aChoiceQuestionLeftUnansweredShowsTheUsersAnswerEmptyNotTheWordNull() {
        // Built by hand, not by answersOf, because answersOf always writes answerContent; here
        // yourAnswerInfo has none.
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/question/show-answer", StartTestSupport.ok("""{"hasParsed":true,
            "questionDetail":{"id":"q1","questionCode":"single","type":3,"stemType":2,"singleType":2,"contentText":"我每天___去学校。",
              "optionList":[{"id":"o1","contentText":"坐车"},{"id":"o2","contentText":"吃饭"}],"answerList":[{"id":"a1","optionId":"o1"}]},
            "yourAnswerInfo":{"questionId":"q1","correct":0}}"""))
        AppRoutes.PractiseRoutes.navigateToAnswersDisplay(entityToJson = """{"courseId":"c9","questionId":"q1","type":0}""")
        val intent = StartTestSupport.started(PractiseAnswerDisplayActivity::class.java)
        // Added to opened like any other page, so tearDown destroys it too.
        val activity = Robolectric.buildActivity(PractiseAnswerDisplayActivity::class.java, intent).setup().also { opened += it }.get()

        // the user's answer with nothing after its label
        WholeScreen.assertTextsSeen(activity.window.decorView, activity.getString(R.string.practice_question_view_answers_you))
    }
}
