package com.cyvarix.taoliapp.roadmap

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.course.pager.HskBasisCourseActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerActivity
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep0IntroFragment
import com.cyvarix.taoliapp.roadmap.beginner.BeginnerStep1MergeFragment
import com.cyvarix.taoliapp.user.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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

    @Test
    fun theEntryOpensTheGuideWhoseIntroLeadsToTheNextStep() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        guideEntry().performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BeginnerActivity::class.java.name, intent.component!!.className)
        val guide = Robolectric.buildActivity(BeginnerActivity::class.java, intent).setup().also { screens += it }.get()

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

    @Test
    fun aSignedOutUsersTapOnTheEntryGoesToSignIn() {
        guideEntry().performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
