/*
 * Robolectric tests that drive the word study screen from start to finish. Each test scripts the
 * backend's answer for the book's word list, plus any progress or pass posts it expects. It then
 * opens WordStudyActivity in one of two ways: through the study route, taking the started intent
 * from the application shadow, or with a direct intent carrying book_id. It clicks views and
 * checks the texts, the on-screen bounds, the recorded requests and the StudyPrefs values. Tests
 * that depend on a StudyPrefs value set it first and reset it at the end, because those values
 * outlive a single test.
 */
package com.cyvarix.taoliapp.wordbook

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.StudyPrefs
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.wordbook.study.TipsRemindDialog
import com.cyvarix.taoliapp.wordbook.study.WordStudyActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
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

/** Word study (/app/brash-words/study) opened by its route, the backend stand-in serving this test's words. */
@RunWith(RobolectricTestRunner::class)
class WordStudyJobTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own backend,
     * with no answers or recorded requests left over from an earlier test.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    @Test
    fun studyShowsTheBooksWordsTheCardShowsItsTranslationAndAKnownWordIsReported() {
        // Two words whose first entry has two stroke entries; the title count " 2" waited for
        // below is this list's size.
        server.answer("GET", "/course/app-api/v1/books/words", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello",
             "wordStrokes":[{"word":"你","pinyin":"nǐ"},{"word":"好","pinyin":"hǎo"}]},
            {"id":"2","wordId":"w2","word":"谢谢","spell":"xiè xie","explanationEn":"thanks",
             "wordStrokes":[{"word":"谢","pinyin":"xiè"}]}]}""")
        server.answer("POST", "/course/app-api/v1/books/progress", """{"code":"200","msg":"","data":{}}""")

        // Opens with book "b1" and type 0; the query check below expects these same values as
        // id=b1 and type=0 on the words request.
        AppRoutes.BrashWordsRoute.BrashWordsStudyRoute.open("b1", 0)
        var intent: Intent? = null
        // Under Robolectric, a started activity is only recorded, not created, so the test polls
        // for the started intent, keeps it, and builds the activity from it on the next line.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(WordStudyActivity::class.java, intent!!).setup().get()
        val title = activity.findViewById<TextView>(R.id.tv_title)!!
        // The words load asynchronously; the title ending in " 2" shows the list has arrived
        // before the view tree is measured.
        StartTestSupport.waitUntil { title.text.endsWith(" 2") }
        val root = activity.window.decorView
        // An exact 1080x1920 measure and layout gives the views real bounds, which
        // WholeScreen.assertOnScreen needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        // the first page of new words was asked for the book; two words are left to study
        assertTrue(server.last("/course/app-api/v1/books/words")!!.query.split("&").containsAll(listOf("id=b1", "type=0")))
        assertEquals("To study 2", title.text.toString())
        // The card texts checked are the single strokes "你", "nǐ" and "好" from wordStrokes, not
        // the whole word "你好".
        assertTrue(StartTestSupport.visibleTexts(activity.findViewById<View>(R.id.card_stack_view)!!).containsAll(listOf("你", "nǐ", "好")))

        // the card on top laid out whole: the characters, the sound, the show-translation button with its hint, Speak and
        // Write; a tap on the card shows its translation
        val card = activity.findViewById<RecyclerView>(R.id.card_stack_view)!!.findViewHolderForAdapterPosition(0)!!.itemView
        // Adapter position 0 is the first word's card; each listed child must lie fully inside the
        // laid-out root.
        WholeScreen.assertOnScreen(root, card.findViewById(R.id.flex_layout), card.findViewById(R.id.lav_audio),
            card.findViewById(R.id.iv_show_trans), card.findViewById(R.id.tv_click_look), card.findViewById(R.id.rfl_audio),
            card.findViewById(R.id.rfl_write))
        assertEquals("Tap to see the translation", card.findViewById<TextView>(R.id.tv_click_look)!!.text.toString())
        // The tap goes to view_click_region; "hello" is the first word's explanationEn.
        card.findViewById<View>(R.id.view_click_region)!!.performClick()
        WholeScreen.assertTextsSeen(root, "hello")

        // "I know it" swipes the first card away: its study time is reported as learnt, one word is left
        activity.findViewById<View>(R.id.card_right)!!.performClick()
        // Moves the clock 1000 ms so the swipe can finish before the checks on the post and the
        // title.
        StartTestSupport.advance(1000)
        // Waits for both the post and the count dropping from " 2" to " 1", since either can come
        // first.
        StartTestSupport.waitUntil { server.last("/course/app-api/v1/books/progress") != null && title.text.endsWith(" 1") }
        val sent = JSONObject(server.last("/course/app-api/v1/books/progress")!!.body)
        // coursesId comes from the route's book id. relatedId is the wordId "w1", not the list
        // entry id "1". learnStep is checked as the string "3".
        assertEquals(listOf("b1", "w1", "3"), listOf(sent.getString("coursesId"), sent.getString("relatedId"), sent.getString("learnStep")))
        assertEquals("To study 1", title.text.toString())
    }
    @Test
    fun theStudySettingsHideThePinyinOnTheCards() {
        StudyPrefs.isShowPinyinAtStudyWord = true // kept from an earlier test in this JVM
        // A single word, so the card's pinyin "nǐ" is the only pinyin on the screen.
        server.answer("GET", "/course/app-api/v1/books/words", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello",
             "wordStrokes":[{"word":"你","pinyin":"nǐ"},{"word":"好","pinyin":"hǎo"}]}]}""")
        // Built directly with just book_id; this test does not go through the route.
        val intent = Intent(RuntimeEnvironment.getApplication(), WordStudyActivity::class.java).putExtra("book_id", "b1")
        val activity = Robolectric.buildActivity(WordStudyActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // With the preference set to true above, both the character and its pinyin are seen at the
        // start.
        WholeScreen.assertTextsSeen(root, "你", "nǐ")

        // More opens the study settings: auto play and pinyin switches, the voice in use
        activity.findViewById<View>(R.id.iv_more)!!.performClick()
        var sheet: View? = null
        StartTestSupport.waitUntil {
            // The sheet's decor view exists only once the dialog is shown, so each poll looks up
            // the fragment and its window again.
            sheet = (activity.supportFragmentManager.findFragmentByTag("WordStudySettingDialog") as? DialogFragment)?.dialog?.window?.decorView
            sheet != null
        }
        WholeScreen.assertTextsSeen(sheet!!, "Study settings", "Play the sound automatically", "Show pinyin", "Voice", "AI voice")
        val pinyin = sheet!!.findViewById<CompoundButton>(R.id.sb_pinyin)!!
        WholeScreen.assertOnScreen(sheet!!, pinyin, sheet!!.findViewById(R.id.sb_auto_play), sheet!!.findViewById(R.id.iv_close))
        // The switch starts checked, matching the preference set at the start of the test.
        assertTrue(pinyin.isChecked)

        // pinyin switched off: the card shows the characters without it, and the choice is kept
        pinyin.performClick()
        // unseenTexts returns those of the given texts that are not seen; the wait ends once "nǐ"
        // has left the screen.
        StartTestSupport.waitUntil { "nǐ" in WholeScreen.unseenTexts(root, "nǐ") }
        // Only the pinyin is hidden; "你" is still seen.
        assertEquals(listOf("nǐ"), WholeScreen.unseenTexts(root, "你", "nǐ"))
        assertFalse(StudyPrefs.isShowPinyinAtStudyWord)
        // Restores the default so later tests in the same JVM start with pinyin shown.
        StudyPrefs.isShowPinyinAtStudyWord = true
    }

    @Test
    fun theStudySettingsOpenWhenTheScreenIsRecreatedCloseInsteadOfCrashing() {
        server.answer("GET", "/course/app-api/v1/books/words", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello","wordStrokes":[{"word":"你","pinyin":"nǐ"}]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WordStudyActivity::class.java).putExtra("book_id", "b1")
        val controller = Robolectric.buildActivity(WordStudyActivity::class.java, intent).setup()
        // A local function, so every call reads the controller's current activity; recreate
        // replaces the activity instance.
        fun sheet() = controller.get().supportFragmentManager.findFragmentByTag("WordStudySettingDialog")
        controller.get().findViewById<View>(R.id.iv_more)!!.performClick()
        StartTestSupport.waitUntil { sheet() != null }

        // Recreation destroys the activity and builds a new one, with the settings sheet open.
        controller.recreate()
        // Advances the clock 100 ms to run work posted during recreation.
        StartTestSupport.advance(100)

        // No settings fragment is left under the tag after recreation.
        assertEquals(null, sheet())
        // Ends the recreated activity's lifecycle within this test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theStudySettingsVoiceChoiceSwitchesToTheRealVoice() {
        // Starts at 0, which the settings show as "AI voice"; choosing the second row below turns
        // it into 1.
        StudyPrefs.voiceTypeAtStudyWord = 0
        server.answer("GET", "/course/app-api/v1/books/words", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello","wordStrokes":[{"word":"你","pinyin":"nǐ"}]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WordStudyActivity::class.java).putExtra("book_id", "b1")
        val activity = Robolectric.buildActivity(WordStudyActivity::class.java, intent).setup().get()
        WholeScreen.assertTextsSeen(activity.window.decorView, "你")
        activity.findViewById<View>(R.id.iv_more)!!.performClick()
        var sheet: DialogFragment? = null
        StartTestSupport.waitUntil {
            sheet = activity.supportFragmentManager.findFragmentByTag("WordStudySettingDialog") as? DialogFragment
            // Waits for the dialog's window, not just the fragment, since the settings views are
            // read from that window.
            sheet?.dialog?.window != null
        }
        val settings = sheet!!.dialog!!.window!!.decorView

        // the voice in use opens the voice choice over the settings: both voices, Cancel and OK laid out whole
        settings.findViewById<View>(R.id.tv_voice_choose)!!.performClick()
        var voices: View? = null
        StartTestSupport.waitUntil {
            // The voice choice is looked up in the settings sheet's childFragmentManager, not the
            // activity's.
            voices = (sheet!!.childFragmentManager.findFragmentByTag("WordStudyVoiceSettingDialog") as? DialogFragment)?.dialog?.window?.decorView
            voices != null
        }
        WholeScreen.assertTextsSeen(voices!!, "AI voice", "Real voice", "Cancel", "OK")
        val rows = voices!!.findViewById<RecyclerView>(R.id.rv_list)!!
        // The two voice rows are the list's first two children.
        WholeScreen.assertOnScreen(voices!!, rows.getChildAt(0), rows.getChildAt(1), voices!!.findViewById(R.id.tv_cancel), voices!!.findViewById(R.id.tv_confirm))

        // the real voice picked: the choice closes, the settings name it, and it is kept
        rows.getChildAt(1).performClick()
        // waitUntil returns whether its condition came true, so the assert fails if the choice
        // never closes.
        assertTrue(StartTestSupport.waitUntil { sheet!!.childFragmentManager.findFragmentByTag("WordStudyVoiceSettingDialog") == null })
        assertEquals("Real voice", settings.findViewById<TextView>(R.id.tv_voice_choose)!!.text.toString())
        assertEquals(1, StudyPrefs.voiceTypeAtStudyWord)
        // Resets the voice for later tests.
        StudyPrefs.voiceTypeAtStudyWord = 0
    }

    @Test
    fun passingAWordAsksFirstAndTheConfirmSendsItAsMasteredAndKeepsDontRemindMe() {
        // False, so the pass shows the reminder note first.
        StudyPrefs.isRemindPassSelected = false
        server.answer("GET", "/course/app-api/v1/books/words", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello","wordStrokes":[{"word":"你","pinyin":"nǐ"}]}]}""")
        // The confirm below posts to the pass endpoint, so its answer is scripted before the
        // screen opens.
        server.answer("POST", "/course/app-api/v1/books/words/pass", """{"code":"200","msg":"","data":{}}""")
        AppRoutes.BrashWordsRoute.BrashWordsStudyRoute.open("b1", 0)
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(WordStudyActivity::class.java, intent!!).setup().get()
        StartTestSupport.waitUntil { activity.findViewById<TextView>(R.id.tv_title)!!.text.endsWith(" 1") }

        // the pass asks first: the note laid out whole with its check and both answers
        activity.findViewById<View>(R.id.iv_pass)!!.performClick()
        var note: TipsRemindDialog? = null
        // Waits until the note is resumed, so its binding and dialog window are ready to read.
        StartTestSupport.waitUntil { note = activity.supportFragmentManager.fragments.filterIsInstance<TipsRemindDialog>().firstOrNull(); note?.isResumed == true }
        val b = note!!.binding
        WholeScreen.assertOnScreen(note!!.dialog!!.window!!.decorView, b.tvTitle, b.tvDesc, b.ivCheck, b.tvNoRemind, b.btnCancel, b.tvConfirm)
        assertEquals(listOf("Note", "A mastered word is not studied again", "Don't remind me again"),
            listOf(b.tvTitle, b.tvDesc, b.tvNoRemind).map { it.text.toString() })

        // "don't remind me" checked and confirmed: the word goes to the backend as mastered, the choice is kept
        b.ivCheck.performClick()
        // The check reflects its state through isSelected, not a checked state.
        assertTrue(b.ivCheck.isSelected)
        b.tvConfirm.performClick()
        StartTestSupport.waitUntil { server.last("/course/app-api/v1/books/words/pass") != null }
        val sent = JSONObject(server.last("/course/app-api/v1/books/words/pass")!!.body)
        // The pass body uses "courseId", unlike the progress body's "coursesId". pass is the
        // integer 1, and the word ids go in the array wordIds.
        assertEquals(listOf("b1", 1, "w1"), listOf(sent.getString("courseId"), sent.getInt("pass"), sent.getJSONArray("wordIds").getString(0)))
        // Confirming with the check selected stores true.
        assertTrue(StudyPrefs.isRemindPassSelected)
        // Resets the preference for later tests.
        StudyPrefs.isRemindPassSelected = false
    }

    @Test
    fun eachChoiceTakesOneCardAndTheNextWordWaitsOnTop() {
        // True, so the pass posts at once, without the note.
        StudyPrefs.isRemindPassSelected = true
        server.answer("GET", "/course/app-api/v1/books/words", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","word":"你","spell":"nǐ","explanationEn":"you","wordStrokes":[{"word":"你","pinyin":"nǐ"}]},
            {"id":"2","wordId":"w2","word":"谢","spell":"xiè","explanationEn":"thank","wordStrokes":[{"word":"谢","pinyin":"xiè"}]},
            {"id":"3","wordId":"w3","word":"好","spell":"hǎo","explanationEn":"good","wordStrokes":[{"word":"好","pinyin":"hǎo"}]}]}""")
        server.answer("POST", "/course/app-api/v1/books/progress", """{"code":"200","msg":"","data":{}}""")
        server.answer("POST", "/course/app-api/v1/books/words/pass", """{"code":"200","msg":"","data":{}}""")
        AppRoutes.BrashWordsRoute.BrashWordsStudyRoute.open("b1", 0)
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(WordStudyActivity::class.java, intent!!).setup().get()
        val title = activity.findViewById<TextView>(R.id.tv_title)!!
        StartTestSupport.waitUntil { title.text.endsWith(" 3") }
        WholeScreen.layOut(activity.window.decorView)
        val cards = activity.findViewById<RecyclerView>(R.id.card_stack_view)!!.layoutManager as CardStackLayoutManager
        // onTop reads the card at the layout manager's topPosition, that is the card currently
        // shown on top.
        fun onTop() = StartTestSupport.visibleTexts(cards.findViewByPosition(cards.topPosition)!!)
        // Collects relatedId from every progress post in order, so a second report of any word
        // would show.
        fun reported() = server.requests().filter { it.path == "/course/app-api/v1/books/progress" }.map { JSONObject(it.body).getString("relatedId") }

        // "I know it" takes the first card only: that word is reported once, the next word stays on top
        activity.findViewById<View>(R.id.card_right)!!.performClick()
        StartTestSupport.waitUntil { reported().isNotEmpty() }
        // The extra 2000 ms gives any further progress posts time to appear before the list is
        // checked against only "w1".
        StartTestSupport.advance(2000)
        assertEquals(listOf("w1"), reported())
        assertEquals("To study 2", title.text.toString())
        assertTrue(onTop().contains("谢"))

        // "I don't know" takes one card: the word goes back in the queue and no other word goes with it
        activity.findViewById<View>(R.id.card_left)!!.performClick()
        // The count stays at " 2": the word was not counted as learnt.
        StartTestSupport.advance(2000)
        assertEquals("To study 2", title.text.toString())

        // the pass takes one card: the word on top is sent as mastered, the last word is left on top
        activity.findViewById<View>(R.id.iv_pass)!!.performClick()
        // With the preference true, the pass posts without showing the note.
        StartTestSupport.waitUntil { server.last("/course/app-api/v1/books/words/pass") != null }
        StartTestSupport.advance(2000)
        // The pass posts "w2", and the progress list stays ["w1"]: a pass is not reported as
        // progress.
        assertEquals("w2", JSONObject(server.last("/course/app-api/v1/books/words/pass")!!.body).getJSONArray("wordIds").getString(0))
        assertEquals("To study 1", title.text.toString())
        assertTrue(onTop().contains("好"))
        assertEquals(listOf("w1"), reported())
        StudyPrefs.isRemindPassSelected = false
    }
}
