package com.cyvarix.taoliapp.roadmap

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.HanziPage
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.ScriptRecordingWebView
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.course.pager.HskBasisCourseActivity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerActivity
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep0IntroFragment
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep1MergeFragment
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep2ExplainFragment
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep3WriteFragment
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep4EvaluateFragment
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep5EndFragment
import com.cyvarix.taoliapp.user.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The beginner guide (/app/beginner-guide) as a newcomer reaches it: the roadmap page shows its guide entry on a first
 * run; a signed-in user's tap opens the guide, whose intro leads to the next step (2/5) and whose back closes it; a
 * signed-out user is sent to sign in instead.
 */
@RunWith(RobolectricTestRunner::class)
class BeginnerGuideTest {

    private val backend = StartTestSupport.backend()

    /** The screens this test built. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The screens are closed before the test ends: left open, the roadmap page's requests and image loads came back
     * after the test, into the next test's set-up, and redrew this test's window there (a frame measuring its texts
     * before that test's application was ready). Closing them cancels that work and removes their windows.
     */
    @After
    fun tearDown() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        UserCenter.reset()
    }

    /** The roadmap page (/app/roadmap) on a first run, and its shown guide entry. */
    private fun guideEntry(): View {
        backend.answer("GET", "/roadmap/app-api/v2/level/all/list", """{"code":"200","msg":"","data":[
            {"grade":{"id":"g1","code":1,"name":"L1"},"gradeId":"g1","gradeName":"L1","sort":1,"levelList":[]}]}""")
        backend.answer("GET", "/roadmap/app-api/v2/station/g1", """{"code":"200","msg":"","data":[
            {"unitTitle":"Greetings","station":[
              {"id":"s1","chapterId":"c1","title":"Hello","free":"1","whetherToUnlock":1,"sort":1,"grade":"g1"}]}]}""")
        StartTestSupport.rebindRouter()
        ARouter.getInstance().build("/app/roadmap").navigation(app)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HskBasisCourseActivity::class.java.name, intent.component!!.className)
        val roadmap = Robolectric.buildActivity(HskBasisCourseActivity::class.java, intent).setup().also { screens += it }.get()
        val entry = roadmap.findViewById<View>(R.id.iv_guide_entry)!!
        assertTrue(waitUntil { entry.isShown })
        // over the laid-out page: the entry with its words and its close
        WholeScreen.assertOnScreen(roadmap.window.decorView, entry, roadmap.findViewById(R.id.tv_beginner_guide),
            roadmap.findViewById(R.id.iv_guide_close))
        return entry
    }

    /** A signed-in user's tap on the roadmap page's guide entry: the guide it opens. */
    private fun openGuide(): BeginnerActivity {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        guideEntry().performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BeginnerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BeginnerActivity::class.java, intent).setup().also { screens += it }.get()
    }

    /** The guide's page of [type], once it is the resumed page, laid out whole. */
    private fun BeginnerActivity.page(type: Class<*>): View {
        assertTrue(waitUntil { WholeScreen.layOut(window.decorView); supportFragmentManager.fragments.any { type.isInstance(it) && it.isResumed } })
        return supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
    }

    @Test
    fun theEntryOpensTheGuideWhoseIntroLeadsToTheNextStep() {
        val guide = openGuide()

        val pages = guide.findViewById<ViewPager2>(R.id.vp_container)!!
        assertTrue(waitUntil { guide.supportFragmentManager.fragments.any { it is BeginnerStep0IntroFragment && it.isResumed } })
        assertEquals("1/5", guide.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // laid out whole: the back, the steps' bar and count, the intro's words, its three pictures and Start
        val intro = guide.supportFragmentManager.fragments.first { it is BeginnerStep0IntroFragment }.requireView()
        val start = intro.findViewById<TextView>(R.id.start)!!
        WholeScreen.assertOnScreen(guide.window.decorView, guide.findViewById(R.id.iv_back), guide.findViewById(R.id.seekbar),
            guide.findViewById(R.id.tv_title), intro.findViewById(R.id.tv_ready_desc), intro.findViewById(R.id.iv_graph_one),
            intro.findViewById(R.id.iv_hanzi_one), intro.findViewById(R.id.siv_translate_one), start)
        assertEquals("Start", start.text.toString())
        start.performClick()
        assertTrue(waitUntil { pages.currentItem == 1 })
        assertEquals("2/5", guide.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        // the merge page laid out whole: the task, its character, y and i with the finger on y; y, then i, make yi
        // (between its sound icons) and bring Next
        assertTrue(waitUntil { WholeScreen.layOut(guide.window.decorView); guide.supportFragmentManager.fragments.any { it is BeginnerStep1MergeFragment && it.isResumed } })
        val merge = guide.supportFragmentManager.fragments.first { it is BeginnerStep1MergeFragment }.requireView()
        val root = guide.window.decorView
        WholeScreen.assertOnScreen(root, merge.findViewById(R.id.tv_pinyin_title), merge.findViewById(R.id.tv_hanzi_one),
            merge.findViewById(R.id.tv_pinyin_y), merge.findViewById(R.id.tv_pinyin_i), merge.findViewById(R.id.iv_guide))
        merge.findViewById<View>(R.id.tv_pinyin_y)!!.performClick()
        WholeScreen.assertOnScreen(root, merge.findViewById(R.id.tv_y), merge.findViewById(R.id.iv_guide2))
        merge.findViewById<View>(R.id.tv_pinyin_i)!!.performClick()
        val next = merge.findViewById<TextView>(R.id.tv_next_step)!!
        WholeScreen.assertOnScreen(root, merge.findViewById(R.id.iv_audio_left), merge.findViewById(R.id.tv_yi),
            merge.findViewById(R.id.iv_audio_right), next)
        assertEquals("yi", merge.findViewById<TextView>(R.id.tv_yi)!!.text.toString())

        guide.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(waitUntil { guide.isFinishing })
    }

    /**
     * After the merge page: the word page (its sound plays on its own; Next stops it, so no sound's end comes after the
     * page is gone), the writing page (Next once the character is written on the hanzi page), the speaking page (the
     * recording is scored by the backend stand-in, then Next) and the end page, whose Start closes the guide.
     */
    @Test
    @Config(shadows = [ScriptRecordingWebView::class])
    fun theGuideGoesOnThroughTheWordWritingAndSpeakingPagesToItsEnd() {
        backend.answer("POST", "/course/app-api/v1/repeat/word/read", """{"code":"200","msg":"","data":{"score":90,
            "fluentScore":88,"accuracyScore":92,"completeScore":90,"audioUrl":"","wordId":"0","courseId":"0",
            "jsonWordScoreBOList":[{"word":"一","pinyin":"yī","score":90}]}}""")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val guide = openGuide()
        val root = guide.window.decorView
        val pages = guide.findViewById<ViewPager2>(R.id.vp_container)!!
        guide.page(BeginnerStep0IntroFragment::class.java).findViewById<View>(R.id.start)!!.performClick()
        val merge = guide.page(BeginnerStep1MergeFragment::class.java)
        merge.findViewById<View>(R.id.tv_pinyin_y)!!.performClick()
        merge.findViewById<View>(R.id.tv_pinyin_i)!!.performClick()
        merge.findViewById<View>(R.id.tv_next_step)!!.performClick()

        // the word page: the word with its pinyin and sound (playing), its meaning, the example, Next at the bottom
        assertTrue(waitUntil { pages.currentItem == 2 })
        assertEquals("3/5", guide.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val word = guide.page(BeginnerStep2ExplainFragment::class.java)
        // its sound starts once the page is shown (the page stays until it has: a later start would find it gone)
        StartTestSupport.advance(200)
        assertTrue(AudioPlayerManager.isPlaying())
        WholeScreen.assertOnScreen(root, word.findViewById(R.id.word), word.findViewById(R.id.pinyin),
            word.findViewById(R.id.audioPlayaAnim), word.findViewById(R.id.explain), word.findViewById(R.id.egZh),
            word.findViewById(R.id.egEn), word.findViewById(R.id.start))
        assertEquals("在星河，从零到一学汉语。", word.findViewById<TextView>(R.id.egZh)!!.text.toString())
        word.findViewById<View>(R.id.start)!!.performClick()
        assertTrue(waitUntil { pages.currentItem == 3 })
        // its sound ended with the page
        assertFalse(AudioPlayerManager.isPlaying())

        // the writing page: the character with its pinyin over the writing board; written through, Next comes
        val write = guide.page(BeginnerStep3WriteFragment::class.java)
        WholeScreen.assertOnScreen(root, write.findViewById(R.id.tv_pinyin), write.findViewById(R.id.tv_text), write.findViewById(R.id.web_view))
        val board = HanziPage.shownIn(write)
        board.ready()
        board.answer(board.awaitRequest("switch").second)
        board.answer(board.awaitRequest("write").second)
        val writtenNext = write.findViewById<View>(R.id.start)!!
        WholeScreen.assertSeenSoon(root, { write.findViewById(R.id.tv_finish) }, { writtenNext })
        writtenNext.performClick()

        // the speaking page (4/5... shown as 5/5): the character, its sample sound, the picture and the record button
        assertTrue(waitUntil { pages.currentItem == 4 })
        assertEquals("5/5", guide.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val speak = guide.page(BeginnerStep4EvaluateFragment::class.java)
        val record = speak.findViewById<View>(R.id.record)!!
        WholeScreen.assertOnScreen(root, speak.findViewById(R.id.tv_text), speak.findViewById(R.id.iv_voice_bg),
            speak.findViewById(R.id.siv_pic), speak.findViewById(R.id.audioClickTips), record)
        assertFalse(speak.findViewById<View>(R.id.start)!!.isShown)
        // record, submit: the recording is sent with the word, the score comes in the picture's place, and Next
        record.performClick()
        StartTestSupport.advance(2000)
        WholeScreen.assertOnScreen(root, speak.findViewById(R.id.audioSubmit), speak.findViewById(R.id.audioSubmitTips))
        speak.findViewById<View>(R.id.audioSubmit)!!.performClick()
        val score = speak.findViewById<TextView>(R.id.tv_score)!!
        val speakNext = speak.findViewById<View>(R.id.start)!!
        WholeScreen.assertSeenSoon(root, { score }, { speakNext })
        assertEquals("90", score.text.toString())
        // under the score its level and the share of learners it beats, then fluency, accuracy, completion in a row
        val metrics = listOf(R.id.tv_fluency, R.id.tv_accuracy, R.id.tv_completed).map { speak.findViewById<TextView>(it)!! }
        WholeScreen.assertOnScreen(root, speak.findViewById(R.id.tv_level), speak.findViewById(R.id.tv_exceed), *metrics.toTypedArray())
        assertEquals(listOf("88\nFluency", "92\nAccuracy", "90\nCompletion"), metrics.map { it.text.toString() })
        assertEquals(1, metrics.map { WholeScreen.placeOf(it)!!.top }.distinct().size)
        assertTrue(backend.last("/course/app-api/v1/repeat/word/read")!!.body.contains("一"))
        speakNext.performClick()

        // the end page: the coins earned and Start learning, which closes the guide
        assertTrue(waitUntil { pages.currentItem == 5 })
        val end = guide.page(BeginnerStep5EndFragment::class.java)
        WholeScreen.assertOnScreen(root, end.findViewById(R.id.iv_coin), end.findViewById(R.id.tv_finish_desc),
            end.findViewById(R.id.tv_obtain), end.findViewById(R.id.tv_counts), end.findViewById(R.id.start))
        assertFalse(guide.findViewById<View>(R.id.tv_title)!!.isShown)
        end.findViewById<View>(R.id.start)!!.performClick()
        assertTrue(waitUntil { guide.isFinishing })
    }

    @Test
    fun aSignedOutUsersTapOnTheEntryGoesToSignIn() {
        guideEntry().performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
