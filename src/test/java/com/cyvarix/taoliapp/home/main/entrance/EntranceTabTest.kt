package com.cyvarix.taoliapp.home.main.entrance

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.home.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** The entrance tab, as the user reaches it: the launcher, past the splash, the first tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class EntranceTabTest {

    private val backend = StartTestSupport.backend().answersFrom(Paths.get("src/test/resources/entrance/backend.json"))

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    private fun openEntrance(): EntranceFragment {
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        val home = StartTestSupport.launch().get() as HomeActivity
        advance(3500)
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val entrance = (main.childFragmentManager.fragments + home.supportFragmentManager.fragments)
            .filterIsInstance<EntranceFragment>().single()
        StartTestSupport.waitUntil { backend.requests().any { it.path == "/roadmap/app-api/v2/home/tab430" } }
        advance(500)
        return entrance
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showsTheSectionsTheBackendGives() {
        val view = openEntrance().requireView()
        val list = view.findViewById<RecyclerView>(R.id.contentList)!!

        // banner row, top entries, HSK column and its entries, oral column, foundation column
        assertEquals(listOf(1001, 1005, 1010, 1007, 343, 1004), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
        // what the user sees scrolling down the list
        val seen = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); advance(100); StartTestSupport.visibleTexts(view) }
        assertTrue(seen.containsAll(listOf("Ranking", "Word book", "HSK courses", "HSK 1", "Learn from zero", "Pinyin")))

        // the tab as a phone lays it out (the main screen whole): the header row and, from the top of the list, the
        // entries and the HSK column with its course are seen; further down, the speaking and zero-start columns
        val root = view.rootView
        list.scrollToPosition(0)
        WholeScreen.assertTextsSeen(root, "Ranking", "Word book", "HSK courses", "HSK 1")
        // the banner row on top: the served banner's picture across the row
        WholeScreen.assertSeenSoon(root, { view.findViewById(R.id.bannerPager) }, { view.findViewById(R.id.banner) })
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.entranceVipText), view.findViewById(R.id.rankIcon))
        // the VIP float entry of a user who is no member: its card with the icon and title on it, and its close
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.vipFloatEntryBg), view.findViewById(R.id.vipFloatEntryIcon),
            view.findViewById(R.id.vipFloatEntryTitle), view.findViewById(R.id.vipFloatEntryClose))
        // the entries' icons and the HSK course's cover (its level colour under the picture) and progress have their size
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.entryPortraitIcon), view.findViewById(R.id.rcmdPortraitColumnCoverBg),
            view.findViewById(R.id.rcmdPortraitColumnCoverFg), view.findViewById(R.id.rcmdPortraitCourseStudyProgressInd))
        // the HSK column's two entries side by side, each with its icon
        list.scrollToPosition(3)
        WholeScreen.assertTextsSeen(root, "Real exams", "Mock test")
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.entryLandscape2Icon))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        WholeScreen.assertTextsSeen(root, "AI Oral", "Learn from zero", "Pinyin", "Strokes")
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.rcmdLandscapeCourseCover), view.findViewById(R.id.fx2CourseBgOf1),
            view.findViewById(R.id.fx2CourseBgOf2))
    }

    @Test
    fun showsTheBuiltInSectionsWhenTheBackendFails() {
        backend.answer("GET", "/roadmap/app-api/v2/home/tab430", 500, "{}")
        val view = openEntrance().requireView()

        // the recommended courses, learn from zero and writing columns the app has built in stay
        assertTrue(StartTestSupport.visibleTexts(view).containsAll(listOf("Recommended courses", "AI Oral")))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.contentList)!!.visibility)
        // laid out whole: a recommended course card with its go-on mark; further down, the pinyin and word book cards
        val root = view.rootView
        WholeScreen.assertTextsSeen(root, "Recommended courses", "AI Oral")
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.rcmdPortraitCourseArrow))
        val list = view.findViewById<RecyclerView>(R.id.contentList)!!
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 1002 })
        WholeScreen.assertTextsSeen(root, "Pinyin", "Word book", "Start")
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.pinyinEntryBg), view.findViewById(R.id.pinyinEntryText),
            view.findViewById(R.id.wordbookEntryBg), view.findViewById(R.id.wordbookEntryText))
        // the pinyin card's shape: 16 dp corners, and its wide 68 dp corner at the bottom start (left, read left to right)
        val radii = (view.findViewById<View>(R.id.pinyinEntryBg)!!.background as GradientDrawable).cornerRadii!!
        assertEquals(listOf(16, 16, 16, 68).map { dpToPxFloat(it) }, listOf(radii[0], radii[2], radii[4], radii[6]))
    }

    @Test
    fun theBuiltInColumnsLevelTestAndWritingEntriesOpenTheirScreens() {
        // the level test is for signed-in users
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        backend.answer("GET", "/roadmap/app-api/v2/home/tab430", 500, "{}")
        val view = openEntrance().requireView()
        val root = view.rootView

        // the recommended column's level test entry (the signed-in user's level) at the end of its name's line opens the
        // level test
        WholeScreen.assertTextsSeen(root, "Recommended courses", "L1")
        val test = view.findViewById<View>(R.id.rcmdPortraitColumnInd)!!
        val name = WholeScreen.placeOf(view.findViewById(R.id.rcmdPortraitColumnName)!!)!!
        assertTrue("$name ${WholeScreen.placeOf(test)}", WholeScreen.placeOf(test)!!.let { it.left >= name.right && it.top < name.bottom && name.top < it.bottom })
        shadowOf(StartTestSupport.app).clearNextStartedActivities()
        test.performClick()
        assertEquals("entrance", StartTestSupport.started(com.cyvarix.taoliapp.evaluate.intro.EvaluateIntroActivity::class.java).getStringExtra("from"))

        // the writing column: its name and More on one line; More opens the stroke course's intro
        val list = view.findViewById<RecyclerView>(R.id.contentList)!!
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 342 })
        WholeScreen.assertTextsSeen(root, "Writing characters", "More")
        val more = view.findViewById<View>(R.id.strokeCourseInd)!!
        WholeScreen.assertOnScreen(root, more)
        more.performClick()
        StartTestSupport.started(com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity::class.java)
    }

    @Test
    fun aSignedInUsersDailyStreakShowsInTheHeader() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        backend.answer("POST", "/member/app-api/v1/clock-in/state", StartTestSupport.ok("""{"signDays":5,"todaySign":true}"""))
        val view = openEntrance().requireView()
        val days = view.findViewById<com.yy.mobile.rollingtextview.RollingTextView>(R.id.tvHotDays)!!
        assertTrue(StartTestSupport.waitUntil { days.text.toString() == "5" })
        // the day count with its flame at the header's end, beside the ranking cup
        WholeScreen.assertOnScreen(view.rootView, view.findViewById(R.id.ivHot), days, view.findViewById(R.id.rankIcon))
    }

    @Test
    fun tappingAnEntryOpensItsRoute() {
        // the word book is for signed-in users (a signed-out user is sent to log in first)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val view = openEntrance().requireView()
        view.findViewById<RecyclerView>(R.id.contentList)!!.scrollToPosition(1)
        advance(100)
        var item = viewWithText(view, "Word book")!!
        while (item.parent !is RecyclerView) item = item.parent as View

        shadowOf(StartTestSupport.app).clearNextStartedActivities()
        item.performClick()
        advance(500)

        val started = shadowOf(StartTestSupport.app).nextStartedActivity
        assertEquals("com.cyvarix.taoliapp.wordbook.list.WordbookListActivity", started.component!!.className)
    }
}
