package com.teldara.practise.ui

import android.content.Intent
import android.view.View
import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.teldara.practise.R
import com.teldara.practise.ui.activity.WrongQuestionBookActivity
import com.teldara.practise.ui.activity.WrongQuestionPracticeActivity
import com.teldara.practise.util.PracticeDataCollectionUtil
import org.junit.After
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
 * Single-choice questions in the practice the HSK course's wrong-question book starts, laid out whole at a phone's size
 * (the engine's stem and text choice layouts): a listening question plays its sound as it opens and its control stands
 * above the choices (with its sentence between them when it has one); a picture question shows its picture above the
 * choices; a choice is a card holding its text that can be chosen and submitted.
 */
@RunWith(RobolectricTestRunner::class)
class SingleChoiceQuestionJobTest {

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

    /** The stem's sound control as the user sees it: the play button, or its animation in the button's place while it plays. */
    private fun sound(activity: WrongQuestionPracticeActivity): View? =
        listOf(activity.findViewById<View>(R.id.stemAudioImage), activity.findViewById(R.id.stemAudioAnimation)).firstOrNull { it?.isShown == true }

    /** The card of the choice showing [text]: the text stands inside it, and a tap on it lets the answer be submitted. */
    private fun chooseCard(activity: WrongQuestionPracticeActivity, text: String) {
        val root = activity.window.decorView
        val label = WholeScreen.textViews(root).first { it.text.toString() == text }
        var card: View = label
        while (card.id != R.id.fl_option_text) card = card.parent as View
        WholeScreen.assertOnScreen(root, card)
        val cardAt = WholeScreen.placeOf(card)!!
        val labelAt = WholeScreen.placeOf(label)!!
        assertTrue("$labelAt in $cardAt", cardAt.contains(labelAt))
        val submit = activity.findViewById<View>(R.id.btn_submit)!!
        assertFalse(submit.isEnabled)
        card.performClick()
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        WholeScreen.assertOnScreen(root, submit)
    }

    @Test
    fun aListeningQuestionPlaysItsSoundAboveTheChoicesAndAChosenCardCanBeSubmitted() {
        val activity = practise("""{"id":"l1","questionCode":"single","type":3,"stemType":3,"singleType":2,
            "questionAudios":[{"url":"http://localhost/pao-bu.mp3"}],"contentText":"",
            "optionList":[{"id":"o1","contentText":"跑步"},{"id":"o2","contentText":"游泳"}],"answerList":[{"id":"a1","optionId":"o1"}]}""")
        val root = activity.window.decorView

        // the stem's sound plays as the question opens; its control stands above both choices on the screen laid out whole
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/pao-bu.mp3" })
        WholeScreen.assertSeenSoon(root, { sound(activity) })
        WholeScreen.assertTextsSeen(root, "跑步", "游泳")
        val control = WholeScreen.placeOf(sound(activity)!!)!!
        val choice = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "跑步" })!!
        assertTrue("$control $choice", control.bottom <= choice.top)

        chooseCard(activity, "跑步")
    }

    @Test
    fun aListeningQuestionWithItsSentenceShowsTheSoundAboveTheSentenceAndTheChoicesBelow() {
        val activity = practise("""{"id":"l2","questionCode":"single","type":3,"stemType":5,"singleType":2,
            "questionAudios":[{"url":"http://localhost/you-yong.mp3"}],"contentText":"他喜欢什么？",
            "optionList":[{"id":"o3","contentText":"跑步"},{"id":"o4","contentText":"游泳"}],"answerList":[{"id":"a2","optionId":"o4"}]}""")
        val root = activity.window.decorView

        // the sound control, the sentence under it and the choices under that, all on the screen laid out whole
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/you-yong.mp3" })
        WholeScreen.assertSeenSoon(root, { sound(activity) })
        WholeScreen.assertTextsSeen(root, "他喜欢什么？", "跑步", "游泳")
        val control = WholeScreen.placeOf(sound(activity)!!)!!
        val sentence = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "他喜欢什么？" })!!
        val choice = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "跑步" })!!
        assertTrue("$control $sentence $choice", control.bottom <= sentence.top && sentence.bottom <= choice.top)

        chooseCard(activity, "游泳")
    }

    @Test
    fun aPictureQuestionShowsItsPictureAboveTheChoices() {
        val activity = practise("""{"id":"p1","questionCode":"single","type":3,"stemType":1,"singleType":2,
            "imageUrl":"http://localhost/tea.png","contentText":"",
            "optionList":[{"id":"o5","contentText":"茶"},{"id":"o6","contentText":"水"}],"answerList":[{"id":"a3","optionId":"o5"}]}""")
        val root = activity.window.decorView

        WholeScreen.assertSeenSoon(root, { activity.findViewById(R.id.stemImage) })
        WholeScreen.assertTextsSeen(root, "茶", "水")
        val picture = WholeScreen.placeOf(activity.findViewById(R.id.stemImage)!!)!!
        val choice = WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "茶" })!!
        assertTrue("$picture $choice", picture.bottom <= choice.top)

        chooseCard(activity, "茶")
    }

    @Test
    fun pictureChoicesStandTwoARowAndAChosenOneCanBeSubmittedAndIsMarked() {
        val activity = practise("""{"id":"p2","questionCode":"single","type":3,"stemType":2,"singleType":1,"contentText":"哪个是茶？",
            "optionList":[{"id":"o7","imgUrl":"http://localhost/tea.png"},{"id":"o8","imgUrl":"http://localhost/water.png"}],
            "answerList":[{"id":"a4","optionId":"o7"}]}""")
        val root = activity.window.decorView
        val options by lazy { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvOption)!! }
        fun card(row: Int) = options.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.fl_option_image)
        fun pic(row: Int) = options.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(R.id.iv_option_pic)

        // the sentence above two pictures side by side
        WholeScreen.assertTextsSeen(root, "哪个是茶？")
        WholeScreen.assertSeenSoon(root, { pic(0) }, { pic(1) })
        val first = WholeScreen.placeOf(card(0)!!)!!
        val second = WholeScreen.placeOf(card(1)!!)!!
        assertTrue("$first $second", first.right <= second.left && first.top < second.bottom && second.top < first.bottom)
        assertTrue(WholeScreen.placeOf(WholeScreen.textViews(root).first { it.text.toString() == "哪个是茶？" })!!.bottom <= first.top)

        // the first picture chosen: Submit shows the result, the picture marked right
        val submit = activity.findViewById<View>(R.id.btn_submit)!!
        assertFalse(submit.isEnabled)
        card(0)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        submit.performClick()
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.practice_question_result_correct_tip))
        WholeScreen.assertSeenSoon(root, { options.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.iv_option_answer_pic) },
            { options.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.iv_right_wrong) })
    }

    @Test
    fun spokenChoicesShowTheirLetterBesideTheirSoundAndAChosenOnePlaysAndCanBeSubmitted() {
        val activity = practise("""{"id":"s1","questionCode":"single","type":3,"stemType":2,"singleType":3,"contentText":"哪个是“茶”？",
            "optionList":[{"id":"o9","audioUrl":"http://localhost/cha.mp3"},{"id":"o10","audioUrl":"http://localhost/shui.mp3"}],
            "answerList":[{"id":"a5","optionId":"o9"}]}""")
        val root = activity.window.decorView
        val options by lazy { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvOption)!! }
        fun row(i: Int) = options.findViewHolderForAdapterPosition(i)?.itemView

        // each choice: its letter beside its sound button in its card, one under the other
        WholeScreen.assertTextsSeen(root, "哪个是“茶”？", "A", "B")
        WholeScreen.assertSeenSoon(root, { row(0)?.findViewById(R.id.optionAudioImage) }, { row(1)?.findViewById(R.id.optionAudioImage) })
        val letter = WholeScreen.placeOf(row(0)!!.findViewById<View>(R.id.tv_option_tip)!!)!!
        val button = WholeScreen.placeOf(row(0)!!.findViewById<View>(R.id.optionAudioImage)!!)!!
        assertTrue("$letter $button", letter.right <= button.left && button.top < letter.bottom && letter.top < button.bottom)
        assertTrue(WholeScreen.placeOf(row(0)!!)!!.bottom <= WholeScreen.placeOf(row(1)!!)!!.top)

        // the second card tapped: its sound plays and the answer can be submitted
        val submit = activity.findViewById<View>(R.id.btn_submit)!!
        row(1)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { submit.isEnabled })
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/shui.mp3" })
    }

    @Test
    fun aListeningQuestionsSoundShowsItsPlayingAnimationAndNoLoadingWhileItPlays() {
        val activity = practise("""{"id":"l3","questionCode":"single","type":3,"stemType":3,"singleType":2,
            "questionAudios":[{"url":"http://localhost/he-cha.mp3"}],"contentText":"",
            "optionList":[{"id":"o11","contentText":"喝茶"},{"id":"o12","contentText":"喝水"}],"answerList":[{"id":"a6","optionId":"o11"}]}""")
        val root = activity.window.decorView
        assertTrue(StartTestSupport.waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/he-cha.mp3" })

        // past the two seconds after which a sound still loading shows its spinner: the sound plays on, its animation in the
        // button's place and no spinner
        StartTestSupport.advance(3000)
        assertTrue(AudioPlayerManager.isPlaying())
        val animation = activity.findViewById<View>(R.id.stemAudioAnimation)!!
        WholeScreen.assertOnScreen(root, animation)
        assertFalse((animation.parent as View).findViewById<View>(R.id.pbStemAudioLoad)!!.isShown)
    }
}
