/*
 * Runs the vocabulary list and the word details screens end to end in Robolectric, with a
 * BackendStandIn serving the vocabulary list and the batch word lookup. openDetails is the shared
 * path: it opens the list with request id req-7 and language en, waits for two rows and forces a
 * layout. It then taps the first row and builds the details activity from the recorded intent.
 * Each test answers the batch lookup with the base word JSON, changed by text replacement to add a
 * sentence, a video or a course, and checks what the details show, send or start.
 */
package com.cyvarix.taoliapp.translation

import android.content.Intent
import android.view.View
import app.player2.AudioPlayerHolder
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyActivity
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyDetailsActivity
import com.cyvarix.taoliapp.translation.activity.SimpleVideoPlayActivity
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.WholeScreen
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * View vocabulary (opened from a translated photo with its request id): the photo's words are listed; a tap opens
 * the word's details, looked up by the backend for that request and shown with its reading and meaning.
 */
@RunWith(RobolectricTestRunner::class)
class ViewVocabularyTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    /**
     * The base batch answer for 你好: one reading, nǐ hǎo, with one meaning, hello, and an empty
     * sentence list. Later tests insert fields by exact text replacement of "collectStatus":0, and
     * "sentenceList":[], so those substrings must stay exactly as written.
     */
    private val word = """{"id":"w1","word":"你好","originalText":"你好","type":"word","collectStatus":0,
        "soundList":[{"id":"s1","sound":"nǐ hǎo","soundUrl":"","explanationList":[
          {"id":"e1","partSpeech":"int.","hskGrade":"1","explanationEn":"hello","sentenceList":[]}]}]}"""

    /** A frame's layout pass over the whole window (the lists fill in after their answers arrive). */
    private fun layOut(activity: android.app.Activity) {
        // Measures the root with EXACTLY specs at a fixed 1080x1920 and lays it out at the same
        // bounds. This lets the RecyclerViews inside bind their visible rows without a real frame.
        val root = activity.window.decorView
        val exactly = View.MeasureSpec.EXACTLY
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        root.layout(0, 0, 1080, 1920)
    }

    private fun openDetails(): ViewVocabularyDetailsActivity {
        // requestId and language are the values the batch lookup later sends as requestId and
        // lang, as the first test checks.
        val intent = Intent(app, ViewVocabularyActivity::class.java).putExtra("requestId", "req-7").putExtra("language", "en")
        val list = Robolectric.buildActivity(ViewVocabularyActivity::class.java, intent).setup().get()
        lateinit var words: RecyclerView
        // The also captures the RecyclerView on the poll where it is found, so the lateinit words
        // is set by the time the count reaches 2. If the wait runs out, assertTrue fails before
        // words is read.
        assertTrue(waitUntil {
            list.findViewById<RecyclerView>(R.id.vocabularyChildRv)?.also { words = it }?.adapter?.itemCount == 2
        })
        StartTestSupport.advance(100)
        layOut(list)
        // findViewHolderForAdapterPosition stays null until the row is laid out. The assertion's
        // message dumps the list's size, shown and attached flags, layout manager, child count and
        // the pager's size, to show why.
        val row = words.findViewHolderForAdapterPosition(0)
        assertTrue("${words.width}x${words.height} shown=${words.isShown} attached=${words.isAttachedToWindow} lm=${words.layoutManager} " +
            "children=${words.childCount} pager=${list.findViewById<View>(R.id.viewPager2)?.let { "${it.width}x${it.height}" }}", row != null)
        // the photo's words, each a word of the list on the whole screen
        WholeScreen.assertTextsSeen(list.window.decorView, "你好", "谢谢")
        // Row 0 is the first word of the HSK1 answer, 你好, which is the only word the batch answers
        // in these tests describe.
        row!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(ViewVocabularyDetailsActivity::class.java.name, next.component!!.className)
        // The details activity is built from the intent the list started, so it gets the list's
        // extras unchanged.
        return Robolectric.buildActivity(ViewVocabularyDetailsActivity::class.java, next).setup().get()
    }

    @Test
    fun aWordOfThePhotoOpensItsDetails() {
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("""{"你好":$word}"""))
        val details = openDetails()

        val root = details.window.decorView
        // layOut runs inside each poll, so every check sees rows bound from whatever answer has
        // arrived by then.
        assertTrue(waitUntil { layOut(details); visibleTexts(root).containsAll(listOf("你好", "nǐ hǎo", "hello")) })
        val sent = JSONObject(backend.last("/translate/app-api/v1/word/batch")!!.body)
        // The batch body carries the list's request id and language and the tapped word as the
        // first element of words.
        assertEquals("req-7", sent.getString("requestId"))
        assertEquals("en", sent.getString("lang"))
        assertEquals("你好", sent.getJSONArray("words").getString(0))
    }

    @Test
    fun theWordsExampleSentenceIsShownWithItsTranslationAndPlaysItsSound() {
        val sound = backend.url() + "/sound/ni-hao-peng-you.mp3"
        // Replaces the empty sentence list with one sentence whose realSoundUrl is that URL.
        val withSentence = word.replace("\"sentenceList\":[]", """"sentenceList":[{"id":"st1","sentence":"你好，朋友。",
            "translate":"Hello, my friend.","soundType":0,"realSoundUrl":"$sound"}]""")
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("""{"你好":$withSentence}"""))
        val details = openDetails()

        // under the meaning, the examples' heading and the sentence with its sound and translation, on the whole screen
        val root = details.window.decorView
        WholeScreen.assertTextsSeen(root, "hello", "Example sentences", "你好，朋友。", "Hello, my friend.")
        // The sentence row is taken as the parent of the translation's TextView, so audioFl and
        // lav_audio must sit inside that same parent to be found.
        val row = WholeScreen.textViews(root).first { it.text.toString() == "Hello, my friend." }.parent as View
        WholeScreen.assertOnScreen(root, row.findViewById(R.id.audioFl), row.findViewById(R.id.lav_audio))

        // its sound plays through the app's audio player
        row.findViewById<View>(R.id.audioFl)!!.performClick()
        // The player is the one the app's AudioPlayerHolder hands out. Playback is polled for
        // rather than read at once.
        val player = AudioPlayerHolder.getPlayer().requirePlayer()
        assertTrue(waitUntil { player.isPlaying })
        // The media id is the sentence's realSoundUrl, not the word's empty soundUrl.
        assertEquals(sound, player.currentMediaItem!!.mediaId)
    }

    @Test
    fun favouringTheWordCollectsIt() {
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("""{"你好":$word}"""))
        // The collect call is answered with a bare true.
        backend.answer("POST", "/behavior/app-api/v1/collect/collect", ok("true"))
        val details = openDetails()
        lateinit var favourite: View
        // favoriteFl is polled until it is shown, not merely present, because it only becomes
        // visible once the details have filled in.
        assertTrue(waitUntil { layOut(details); details.findViewById<View>(R.id.favoriteFl)?.takeIf { it.isShown }?.also { favourite = it } != null })

        favourite.performClick()
        assertTrue(waitUntil { backend.last("/behavior/app-api/v1/collect/collect") != null })
        val sent = JSONObject(backend.last("/behavior/app-api/v1/collect/collect")!!.body)
        // wordId is the id field of the word JSON, w1, not the word text.
        assertEquals("w1", sent.getString("wordId"))
        assertEquals("1", sent.getString("operationType"))
    }
    @Test
    fun aWordHandedOverWithItsDetailsKeepsThemWhenTheScreenIsRecreated() {
        // Gson parses the same word JSON into a WordDataBean, so this test queues no backend
        // answers.
        val bean = com.google.gson.Gson().fromJson(word, com.cyvarix.taoliapp.feat.domain.entity.WordDataBean::class.java)
        // A plain Activity acts only as the caller of startWithBean; the intent it records builds
        // the details screen.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ViewVocabularyDetailsActivity.startWithBean(from, "en", bean, linkedMapOf("你好" to bean))
        val controller = Robolectric.buildActivity(ViewVocabularyDetailsActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        // a rotation recreates the screen: the word's details are still shown
        controller.recreate()
        val root = controller.get().window.decorView
        val shown = waitUntil { layOut(controller.get()); visibleTexts(root).containsAll(listOf("你好", "nǐ hǎo", "hello")) }
        // The result is kept and asserted after destroy, so the controller is destroyed whether or
        // not the texts showed.
        controller.destroy()
        assertTrue(shown)
    }

    @Test
    fun aWordTheBackendHasNoDetailsForShowsTheEmptyPage() {
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        // An empty object has no entry for 你好, so the lookup returns no details for the tapped
        // word.
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("{}"))
        val details = openDetails()

        val root = details.window.decorView
        // The expected text is read from the string resource, so the check holds whatever the
        // resource's wording is.
        val empty = app.getString(R.string.stateful_empty)
        val shown = waitUntil { layOut(details); visibleTexts(root).contains(empty) }
        assertTrue("${visibleTexts(root)} ${backend.requests()}", shown)
    }
    @Test
    fun theWordsVideoExplanationPlaysOnTheSimpleVideoPageAndItsEndOffersItAgain() {
        // replaceFirst inserts explanationVideo right after collectStatus, keeping the JSON valid.
        val withVideo = word.replaceFirst("\"collectStatus\":0,", "\"collectStatus\":0,\"explanationVideo\":\"http://localhost/explain-1.mp4\",")
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("""{"你好":$withVideo}"""))
        val details = openDetails()

        // the details show the word's video explanation with its picture and Play
        val root = details.window.decorView
        WholeScreen.assertTextsSeen(root, "Video explanation", "Play")
        // Of the TextViews reading Play, the first one on screen is the one tapped.
        val play = WholeScreen.textViews(root).first { it.text.toString() == "Play" && WholeScreen.onScreen(it) }
        play.performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(SimpleVideoPlayActivity::class.java.name, next.component!!.className)

        // the simple video page: the player fills it with back over it; the video goes to the player
        val page = Robolectric.buildActivity(SimpleVideoPlayActivity::class.java, next).setup().get()
        val video = page.findViewById<IxrotorPlayerView>(R.id.portraitPlayerView)!!
        // The page hands the video URL to the player view's tag, so the tag is where the test
        // reads it.
        assertEquals("http://localhost/explain-1.mp4", video.tag)
        WholeScreen.assertOnScreen(page.window.decorView, video, page.findViewById(R.id.videoBack))

        // the player stand-in plays no media: it is put in the state a player reports at the end, which shows play again
        // and continue over the video; continue closes the page
        video.player.player.javaClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(video.player.player, PlayerState.STATE_COMPLETED)
        // setState is looked up among the methods declared on the player's own class and made
        // accessible, so renaming it or changing its int parameter breaks the test only at run
        // time. assertSeenSoon is given lambdas rather than views, and the again card and the
        // continue button must both appear.
        WholeScreen.assertSeenSoon(page.window.decorView, { page.findViewById(R.id.cvAgain) }, { page.findViewById(R.id.tvEnterPractice) })
        WholeScreen.assertTextsSeen(page.window.decorView, "Continue")
        page.findViewById<View>(R.id.tvEnterPractice)!!.performClick()
        // Continue finishes the page; as elsewhere, only isFinishing can be checked.
        assertTrue(page.isFinishing)
    }
    @Test
    fun theCoursesOfTheWordsLevelAreListedUnderTheirHeadingAndACourseOpens() {
        StartTestSupport.rebindRouter()
        // courseModule is keyed by "1", the same value as the meaning's hskGrade, and holds one
        // course, c9.
        val withCourse = word.replaceFirst("\"collectStatus\":0,", "\"collectStatus\":0,\"courseModule\":{\"1\":[{\"type\":3," +
            "\"courseId\":\"c9\",\"title\":\"HSK 1 sprint\",\"introduce\":\"Ready for the exam in four weeks\",\"coverImg\":\"\"}]},")
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("""{"你好":$withCourse}"""))
        val details = openDetails()

        // the level's courses under their heading: each its picture beside its name and introduction
        val root = details.window.decorView
        WholeScreen.assertTextsSeen(root, "hello", "Related courses", "HSK 1 sprint", "Ready for the exam in four weeks")
        // The card is found by climbing from the title's TextView to the ancestor with id
        // vocabularyCourseCv2. If no ancestor has that id, the climb reaches a parent that is not
        // a View and the cast throws.
        val card = WholeScreen.textViews(root).first { it.text.toString() == "HSK 1 sprint" }.let { var v: View = it; while (v.id != R.id.vocabularyCourseCv2) v = v.parent as View; v }
        WholeScreen.assertOnScreen(root, card.findViewById(R.id.vocabularyCourseIv))
        val heading = WholeScreen.textViews(root).first { it.text.toString() == "Related courses" }
        // Comparing the heading's bottom with the card's top checks that the heading sits above
        // the card, not just that both are on screen.
        assertTrue(WholeScreen.placeOf(heading)!!.bottom <= WholeScreen.placeOf(card)!!.top)

        // a tap on a course not yet started opens its introduction
        card.performClick()
        // The started intent for CourseIntroduceActivity carries the course id under course_id.
        val next = StartTestSupport.started(com.cyvarix.taoliapp.course.thailandspecial.activity.CourseIntroduceActivity::class.java)
        assertEquals("c9", next.getStringExtra("course_id"))
    }
}
