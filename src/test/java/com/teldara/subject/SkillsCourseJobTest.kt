package com.teldara.subject

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.teldara.subject.ui.activity.CourseMockExamActivity
import com.teldara.subject.ui.activity.CourseMockExamGuideActivity
import com.teldara.subject.ui.activity.SkillsCourseHomeActivity
import com.teldara.subject.ui.activity.SkillsCourseMoreListActivity
import com.teldara.subject.ui.activity.SkillsCourseLearningDetailsActivity
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.teldara.subject.enums.SkillsCourseHomeType
import com.teldara.subject.viewmodel.SkillsCourseHomeViewModel
import com.tencent.mmkv.MMKV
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
import org.robolectric.annotation.Config

/**
 * The skills course home loads from the backend stand-in for the chosen HSK level; the course mock exam
 * (/subject/mocktest) shows a tab per level and the papers of the current level.
 */
@RunWith(RobolectricTestRunner::class)
class SkillsCourseJobTest {

    /**
     * Assigned in setUp before each test and closed in tearDown after it.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls done for up to 5 s. Each round idles the main looper and sleeps 10 ms.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done() is evaluated once more, so a condition met in the last round still passes. The
        // message "timed out" marks a deadline miss.
        assertTrue("timed out", done())
    }

    @Test
    fun skillsCourseHomeShowsTheLevelsSectionsInOrder() {
        // The JSON lists review before basics, and tutoring is empty.
        server.answer("POST", "/oper/app-api/v2/preparation-skills/index", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2,3],"selectLevel":3,"tutoring":[],
            "review":[{"productId":"r1","name":"Mock paper"}],"basics":[{"productId":"b1","name":"Tones"}]}}""")
        // The view model is created on its own, without an activity, so only its LiveData is
        // checked.
        val vm = SkillsCourseHomeViewModel()

        // The level asked for is sent to the backend as "level" in the POST body.
        vm.getSkillsCourseHome(3)
        until { vm.mSkillsCourseHomeListLiveData.value != null }

        val sections = vm.mSkillsCourseHomeListLiveData.value!!
        // Basics comes before review even though the JSON lists review first. The empty tutoring
        // list adds no section.
        assertEquals(listOf(SkillsCourseHomeType.TYPE_BASICS, SkillsCourseHomeType.TYPE_REVIEW), sections.map { it.type })
        assertEquals(listOf("Strengthen the basics", "Review before the exam"), sections.map { it.titleStr })
        // single() fails unless the basics section holds exactly one course.
        assertEquals("Tones", sections[0].basics!!.single().name)
        assertEquals(listOf(1, 2, 3), vm.mSkillsCourseHomeLiveData.value!!.hskLevels)
        assertEquals(3, JSONObject(server.last("/oper/app-api/v2/preparation-skills/index")!!.body).getInt("level"))
    }

    @Test
    fun mockExamShowsTheLevelTabsAndThePapersOfTheCurrentLevel() {
        // Papers are keyed by level as strings. Level 2 is current, and only its paper has a
        // score.
        server.answer("POST", "/question/app-api/v2/hsk-exam/examination-paper-list", """{"code":"200","msg":"","data":{
            "currentLevel":2,"hskLevels":[1,2],"papers":{"1":[{"id":"p1","name":"H11001 mock"}],
            "2":[{"id":"p2","name":"H21001 mock","score":150}]}}}""")
        // The route /subject/mocktest is what the test navigates to. The started Intent is then
        // captured.
        ARouter.getInstance().build("/subject/mocktest").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val screen = Robolectric.buildActivity(CourseMockExamActivity::class.java, intent!!).setup()
        try {
            val activity = screen.get()
            val root = activity.window.decorView
            // the level tabs side by side on one row above the current level's (HSK2's) paper
            WholeScreen.assertTextsSeen(root, "HSK1", "HSK2", "H21001 mock", "Score: 150")
            // The pager's index 1 is level 2's position among the levels [1, 2].
            assertEquals(1, activity.findViewById<ViewPager2>(R.id.vp_mock_exam)!!.currentItem)
            // The paper list request sends 2 as "type" in its body.
            assertEquals(2, JSONObject(server.last("/question/app-api/v2/hsk-exam/examination-paper-list")!!.body).getInt("type"))
            val tabs = activity.findViewById<RecyclerView>(R.id.rv_hsk_levels)!!
            val tab1 = tabs.findViewHolderForAdapterPosition(0)!!.itemView
            val tab2 = tabs.findViewHolderForAdapterPosition(1)!!.itemView
            WholeScreen.assertOnScreen(root, tab1.findViewById(R.id.fl_tab_level), tab2.findViewById(R.id.fl_tab_level))
            val at1 = WholeScreen.placeOf(tab1)!!
            val at2 = WholeScreen.placeOf(tab2)!!
            // The tabs must share a top, with tab 2 starting at or after tab 1's right edge. Tab 1
            // must also be narrower than 540 px, half of the 1080 px width.
            assertTrue("$at1 $at2", at2.left >= at1.right && at2.top == at1.top && at1.width() < 540)
            // The tab colour is held as an ARGB int, so it can be compared with currentTextColor.
            val selected = 0xFFF9485C.toInt()
            assertEquals(selected, tab2.findViewById<TextView>(R.id.tv_name)!!.currentTextColor)
            assertTrue(tab2.findViewById<View>(R.id.fl_tab_level)!!.isSelected)
            // the paper's row: its cover, its name over its score, the arrow at the end
            val paper = paperRow(root, "H21001 mock")
            WholeScreen.assertOnScreen(root, paper.findViewById(R.id.iv_pic), paper.findViewById(R.id.tv_name),
                paper.findViewById(R.id.tv_score), paper.findViewById(R.id.iv_arrow))
            val pic = WholeScreen.placeOf(paper.findViewById(R.id.iv_pic)!!)!!
            val name = WholeScreen.placeOf(paper.findViewById(R.id.tv_name)!!)!!
            val score = WholeScreen.placeOf(paper.findViewById(R.id.tv_score)!!)!!
            val arrow = WholeScreen.placeOf(paper.findViewById(R.id.iv_arrow)!!)!!
            // The cover, the name, the score below the name, and the arrow right of the name are
            // all checked in one assertion whose message prints the four placements.
            assertTrue("$pic $name $score $arrow", name.left >= pic.right && score.top >= name.bottom && arrow.left >= name.right)

            // the HSK1 tab turns the page to HSK1's paper (no score yet: no score line) and takes the selected style
            tab1.performClick()
            // The tab click turns the pager at once, without waiting.
            assertEquals(0, activity.findViewById<ViewPager2>(R.id.vp_mock_exam)!!.currentItem)
            WholeScreen.assertTextsSeen(root, "HSK1", "HSK2", "H11001 mock")
            // p1 has no score, so its score line is GONE, not merely empty.
            assertEquals(View.GONE, paperRow(root, "H11001 mock").findViewById<View>(R.id.tv_score)!!.visibility)
            assertEquals(selected, tabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name)!!.currentTextColor)
            // unseenTexts returns the texts not visible. A non-empty result means HSK2's paper is
            // now off screen.
            assertTrue(WholeScreen.unseenTexts(root, "H21001 mock").isNotEmpty())
        } finally {
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun aMockExamLevelWithoutPapersShowsTheEmptyPage() {
        // Only level 1 has papers, while the current level is 2.
        server.answer("POST", "/question/app-api/v2/hsk-exam/examination-paper-list", """{"code":"200","msg":"","data":{
            "currentLevel":2,"hskLevels":[1,2],"papers":{"1":[{"id":"p1","name":"H11001 mock"}]}}}""")
        ARouter.getInstance().build("/subject/mocktest").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val screen = Robolectric.buildActivity(CourseMockExamActivity::class.java, intent!!).setup()
        try {
            val root = screen.get().window.decorView
            // HSK2 has a page with nothing on it: the empty page under the tabs, HSK1's paper not shown
            WholeScreen.assertTextsSeen(root, "HSK1", "HSK2", "Nothing here yet")
            // The pager stays on level 2's index even though that page is empty.
            assertEquals(1, screen.get().findViewById<ViewPager2>(R.id.vp_mock_exam)!!.currentItem)
            assertTrue(WholeScreen.unseenTexts(root, "H11001 mock").isNotEmpty())
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /** The paper row (the nearest parent holding the arrow) of the paper named [name], shown on the screen. */
    private fun paperRow(root: View, name: String): View {
        // The name must both match and be on screen, so a copy on an off-screen pager page is
        // skipped.
        var row: View = WholeScreen.textViews(root).first { it.id == R.id.tv_name && it.text.toString() == name && WholeScreen.onScreen(it) }
        // Climbs parents until one holds the arrow. If none does, the climb leaves the view tree,
        // the cast fails, and so does the test.
        while (row.findViewById<View>(R.id.iv_arrow) == null) row = row.parent as View
        return row
    }

    @Test
    fun learningDetailsShowTheCourseAndItsFiles() {
        // studyNum 12 is expected as "12 people are studying" and progress 10 as "10% learned".
        // The second lesson has no progress. The file's previewContent is sent as a string.
        server.answer("POST", "/oper/app-api/v2/preparation-skills/detail", """{"code":"200","msg":"","data":{
            "productId":"k1","name":"HSK 4 writing","studyNum":12,"isBuy":0,"needChangLang":false,
            "courses":[{"id":"s1","name":"Linking words","duration":"00:03:00","progress":10,"isFree":true},
                       {"id":"s2","name":"Planning an essay","duration":"00:06:00","isFree":false}],
            "files":[{"title":"Sentence patterns.pdf","previewContent":"[]"}]}}""")
        // The product id reaches the screen as a router string extra and is sent on in the detail
        // body.
        ARouter.getInstance().build("/subject/skillsCourseLearningDetails").withString("productId", "k1")
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val activity = Robolectric.buildActivity(SkillsCourseLearningDetailsActivity::class.java, intent!!).setup().get()

        val root = activity.window.decorView
        // ok is asserted together with the other texts, so a failure message prints everything
        // that was shown.
        val ok = StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).contains("Sentence patterns.pdf")
        }
        val shown = StartTestSupport.visibleTexts(root)
        assertTrue(shown.toString(), ok && shown.containsAll(listOf("HSK 4 writing", "12 people are studying")))
        assertEquals("k1", JSONObject(server.last("/oper/app-api/v2/preparation-skills/detail")!!.body).getString("productId"))
        val file = WholeScreen.textViews(root).first { it.text.toString() == "Sentence patterns.pdf" }
        WholeScreen.assertOnScreen(root, file)
        // the file's row opens the PDF's preview under its title
        var row: View = file
        // The row is the direct child of the RecyclerView, which is the view that takes the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The row starts the PDF preview screen, with the file's title passed in the "title"
        // extra.
        val preview = StartTestSupport.started(com.cyvarix.taoliapp.course.thailandspecial.activity.PdfPreviewContentActivity::class.java)
        assertEquals("Sentence patterns.pdf", preview.getStringExtra("title"))

        // the schedule page (swiped to): each lesson row whole, number beside name, time and learned share under it,
        // the free lesson's badge beside it and none on the paid one
        activity.findViewById<ViewPager2>(R.id.vp_skills_course)!!.setCurrentItem(1, false)
        // Lesson numbers are zero-padded ("01", "02") and durations drop the hours ("00:03:00"
        // becomes "03:00").
        WholeScreen.assertTextsSeen(root, "01", "Linking words", "03:00", "10% learned", "Free trial", "02", "Planning an essay", "06:00")
        val free = scheduleRow(root, "Linking words")
        WholeScreen.assertOnScreen(root, free.findViewById(R.id.tv_num), free.findViewById(R.id.tv_name), free.findViewById(R.id.tv_time),
            free.findViewById(R.id.tv_learned), free.findViewById(R.id.ll_free_trial))
        val num = WholeScreen.placeOf(free.findViewById(R.id.tv_num)!!)!!
        val name = WholeScreen.placeOf(free.findViewById(R.id.tv_name)!!)!!
        // The name must start right of the number and overlap it vertically, as name.top <
        // num.bottom.
        assertTrue("$num $name", name.left >= num.right && name.top < num.bottom)
        assertTrue(WholeScreen.placeOf(free.findViewById(R.id.tv_time)!!)!!.top >= name.bottom)
        val paid = scheduleRow(root, "Planning an essay")
        // The paid lesson has neither a free badge nor progress, so both views are GONE.
        assertEquals(View.GONE, paid.findViewById<View>(R.id.ll_free_trial)!!.visibility)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.tv_learned)!!.visibility)
    }

    /** The schedule row (the nearest parent holding a free-trial badge) of the lesson named [name]. */
    private fun scheduleRow(root: View, name: String): View {
        var row: View = WholeScreen.textViews(root).first { it.id == R.id.tv_name && it.text.toString() == name }
        // Climbs until a parent holds a free-trial badge, which every schedule row has even when
        // it is hidden.
        while (row.findViewById<View>(R.id.ll_free_trial) == null) row = row.parent as View
        return row
    }

    @Test
    fun learningDetailsThatCannotBeLoadedShowTheErrorFrameWhoseRetryLoadsThem() {
        val path = "/oper/app-api/v2/preparation-skills/detail"
        // The screen turns a 500 into the server-error message below.
        server.answer("POST", path, 500, """{"code":"500","msg":"down"}""")
        ARouter.getInstance().build("/subject/skillsCourseLearningDetails").withString("productId", "k1")
            .navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val screen = Robolectric.buildActivity(SkillsCourseLearningDetailsActivity::class.java, intent!!).setup()
        try {
            val activity = screen.get()
            val root = activity.window.decorView
            // the error frame over the page: its message and Retry on the phone's screen, the back above them
            WholeScreen.assertTextsSeen(root, "Server error, please try again later", "Retry")
            // The Retry may be null here. assertOnScreen is the check that it was found and shown.
            val retry = shownRetry(root)
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_state_back), retry)

            // Retry asks again; the course then takes the screen's place of the frame
            server.answer("POST", path, """{"code":"200","msg":"","data":{"productId":"k1","name":"HSK 4 writing","studyNum":12,
                "isBuy":0,"needChangLang":false,"courses":[],"files":[]}}""")
            // Requests are counted before the tap, so a higher count afterwards proves Retry sent
            // a new request.
            val asked = server.requests().count { it.path == path }
            retry!!.performClick()
            assertTrue(StartTestSupport.waitUntil { server.requests().count { it.path == path } > asked })
            WholeScreen.assertTextsSeen(root, "HSK 4 writing", "12 people are studying")
            // Retry is gone once the content replaces the frame.
            assertTrue(WholeScreen.unseenTexts(root, "Retry").isNotEmpty())
            // The page's own title bar back appears in place of the frame's back.
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_left))
        } finally {
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun aMoreListThatCannotBeLoadedShowsTheErrorFrameUnderItsTitleAndRetryListsTheCourses() {
        val path = "/oper/app-api/v2/preparation-skills/list"
        // The list fails first, so the error frame shows under the title taken from the Intent.
        server.answer("POST", path, 500, """{"code":"500","msg":"down"}""")
        // as the skills course home's section "more" starts it
        val intent = Intent(StartTestSupport.app, SkillsCourseMoreListActivity::class.java)
            .putExtra("titleStr", "Strengthen the basics").putExtra("hskLevel", 3)
            .putExtra("series", SkillsCourseHomeType.TYPE_BASICS.key)
        // The extras are titleStr, hskLevel and series, the basics key as the home's section sends
        // them.
        val screen = Robolectric.buildActivity(SkillsCourseMoreListActivity::class.java, intent).setup()
        try {
            val activity = screen.get()
            val root = activity.window.decorView
            // the title bar above the error frame; the frame's message and Retry on the phone's screen
            WholeScreen.assertTextsSeen(root, "Strengthen the basics", "Server error, please try again later", "Retry")
            val retry = shownRetry(root)
            WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_left), retry)

            // The good reply is scripted before Retry is tapped, so the new request gets it.
            server.answer("POST", path, """{"code":"200","msg":"","data":[{"productId":"b2","name":"Radicals","studyNum":3}]}""")
            val asked = server.requests().count { it.path == path }
            retry!!.performClick()
            assertTrue(StartTestSupport.waitUntil { server.requests().count { it.path == path } > asked })
            WholeScreen.assertTextsSeen(root, "Strengthen the basics", "Radicals")
            assertTrue(WholeScreen.unseenTexts(root, "Retry").isNotEmpty())
        } finally {
            screen.pause().stop().destroy()
        }
    }

    /** The state frame's retry button that is shown (the hidden loading frame holds one under the same id). */
    private fun shownRetry(root: View): View? =
        WholeScreen.textViews(root).firstOrNull { it.id == R.id.tv_refresh_btn && it.isShown }

    /**
     * Lays the decor view out at 1080x1920 and then lists its visible texts. It is used inside
     * waits, so views bound after a reply are counted.
     */
    private fun shownAfterLayout(root: View): List<String> {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return StartTestSupport.visibleTexts(root)
    }

    @Test
    fun theHomesLevelSettingReloadsItAndASectionsMoreListsThatLevelsCourses() {
        // The home starts at level 1 with three basics courses.
        server.answer("POST", "/oper/app-api/v2/preparation-skills/index", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2,3],"selectLevel":1,"tutoring":[],"review":[],"basics":[{"productId":"b1","name":"Tones"},
            {"productId":"b2","name":"Radicals"},{"productId":"b3","name":"Stroke order"}]}}""")
        // as the subject page's all-courses tab opens it
        ARouter.getInstance().build("/subject/skillsCourseHome").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val home = Robolectric.buildActivity(SkillsCourseHomeActivity::class.java, intent!!).setup().get()
        val root = home.window.decorView
        // The first course only becomes visible after the reply has arrived and the decor view has
        // been re-laid out.
        assertTrue(StartTestSupport.waitUntil { shownAfterLayout(root).contains("Tones") })
        // The home first requests the level the backend selected, which is 1.
        assertEquals(1, JSONObject(server.last("/oper/app-api/v2/preparation-skills/index")!!.body).getInt("level"))
        // the section's courses three a row under its title, each its cover over its name
        WholeScreen.assertTextsSeen(root, "Strengthen the basics", "Tones", "Radicals", "Stroke order")
        val cards = listOf("Tones", "Radicals", "Stroke order").map { courseCard(root, it) }
        cards.forEach { WholeScreen.assertOnScreen(root, it.findViewById(R.id.iv_pic), it.findViewById(R.id.tv_desc)) }
        val first = cards.map { WholeScreen.placeOf(it)!! }
        // The three cards must share a top and run left to right without overlapping.
        assertTrue(first.toString(), first[1].left >= first[0].right && first[2].left >= first[1].right && first.all { it.top == first[0].top })
        // The first card's name must start at or below the bottom of its cover.
        assertTrue(WholeScreen.placeOf(cards[0].findViewById(R.id.tv_desc)!!)!!.top >= WholeScreen.placeOf(cards[0].findViewById(R.id.iv_pic)!!)!!.bottom)

        // the level setting offers the backend's levels; choosing HSK3 reloads the page at that level
        home.findViewById<View>(R.id.ll_level)!!.apply { assertShownOnScreen(this) }.performClick()
        var levels: RecyclerView? = null
        assertTrue(StartTestSupport.waitUntil {
            val dialog = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            levels = dialog?.dialog?.window?.decorView?.findViewById(R.id.rv_hsk_levels)
            // The holder at position 2 exists only once all three levels are bound.
            levels?.findViewHolderForAdapterPosition(2) != null
        })
        // the setting laid out whole: the three levels one a row, Cancel under them
        val sheet = levels!!.rootView
        WholeScreen.assertTextsSeen(sheet, "HSK1", "HSK2", "HSK3", "Cancel")
        val rows = (0..2).map { WholeScreen.placeOf(levels!!.findViewHolderForAdapterPosition(it)!!.itemView)!! }
        // Rows stack top to bottom, and each is at least 48 px high.
        assertTrue(rows.toString(), rows[1].top >= rows[0].bottom && rows[2].top >= rows[1].bottom && rows.all { it.height() >= 48 })
        assertTrue(WholeScreen.placeOf(WholeScreen.textViews(sheet).first { it.text.toString() == "Cancel" })!!.top >= rows[2].bottom)
        // Position 2 is HSK3, and tapping it closes the setting and reloads the home.
        levels!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The last index request must carry level 3.
        assertTrue(StartTestSupport.waitUntil {
            JSONObject(server.last("/oper/app-api/v2/preparation-skills/index")!!.body).getInt("level") == 3
        })
        assertEquals("HSK3", home.findViewById<TextView>(R.id.tv_level)!!.text.toString())

        // a section's "more" lists that section's courses of the chosen level
        server.answer("POST", "/oper/app-api/v2/preparation-skills/list", """{"code":"200","msg":"","data":[
            {"productId":"b1","name":"Tones","studyNum":7},{"productId":"b2","name":"Radicals","studyNum":3}]}""")
        var more: View? = null
        // Each round re-lays the home out, so the first section's header, which holds
        // ll_right_more, can bind.
        assertTrue(StartTestSupport.waitUntil {
            shownAfterLayout(root)
            more = home.findViewById<RecyclerView>(R.id.rv_skills_course)!!.findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById(R.id.ll_right_more)
            more != null
        })
        assertShownOnScreen(more!!)
        more!!.performClick()
        var moreIntent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { moreIntent = it } != null })
        // The class name confirms that more started the list screen and not another.
        assertEquals(SkillsCourseMoreListActivity::class.java.name, moreIntent!!.component!!.className)
        val list = Robolectric.buildActivity(SkillsCourseMoreListActivity::class.java, moreIntent).setup().get()
        // the list's rows come after its first layout: lay the screen out while waiting for them
        assertTrue(StartTestSupport.waitUntil { shownAfterLayout(list.window.decorView).contains("Radicals") })
        // the whole list screen: the section's title and back above the courses
        WholeScreen.assertTextsSeen(list.window.decorView, "Strengthen the basics", "Tones", "Radicals", "3 people are studying")
        WholeScreen.assertOnScreen(list.window.decorView, list.findViewById(R.id.iv_left))
        // a course row whole: cover, then its title over how many study it
        var row: View = WholeScreen.textViews(list.window.decorView).first { it.text.toString() == "Radicals" }
        // Climbs until a parent holds a cover, which is the course row.
        while (row.findViewById<View>(R.id.iv_course_pic) == null) row = row.parent as View
        WholeScreen.assertOnScreen(list.window.decorView, row.findViewById(R.id.iv_course_pic), row.findViewById(R.id.tv_course_title),
            row.findViewById(R.id.tv_more_person_num))
        val title = WholeScreen.placeOf(row.findViewById(R.id.tv_course_title)!!)!!
        assertTrue(title.left >= WholeScreen.placeOf(row.findViewById(R.id.iv_course_pic)!!)!!.right)
        assertTrue(WholeScreen.placeOf(row.findViewById(R.id.tv_more_person_num)!!)!!.top >= title.bottom)
        // The list request carries the home's chosen level 3 and the basics series key.
        val sent = JSONObject(server.last("/oper/app-api/v2/preparation-skills/list")!!.body)
        assertEquals(3, sent.getInt("level"))
        assertEquals(SkillsCourseHomeType.TYPE_BASICS.key, sent.getInt("series"))

        // back on the home, a course card opens that course's product page at the chosen level
        courseCard(root, "Radicals").performClick()
        var product: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { product = it } != null })
        // The product page gets the course id as product_id and the chosen level as gradeSort.
        assertEquals("b2", product!!.getStringExtra("product_id"))
        assertEquals(3, product!!.getIntExtra("gradeSort", -1))
    }

    /** The course card (a row of the section's course list) showing [name], on the laid-out screen. */
    private fun courseCard(root: View, name: String): View {
        // Lays the screen out first, so onScreen sees current placements.
        WholeScreen.layOut(root)
        var card: View = WholeScreen.textViews(root).first { it.id == R.id.tv_desc && it.text.toString() == name && WholeScreen.onScreen(it) }
        // Climbs until the parent is rv_course, so the card returned is that list's item view.
        while ((card.parent as View).id != R.id.rv_course) card = card.parent as View
        return card
    }

    @Test
    fun aTappedMockPaperOpensItsGuideWhoseLinkRowCopiesTheLink() {
        // One level holding one paper with a cover image.
        server.answer("POST", "/question/app-api/v2/hsk-exam/examination-paper-list", """{"code":"200","msg":"","data":{
            "currentLevel":1,"hskLevels":[1],"papers":{"1":[{"id":"p1","name":"H11001 mock","coverImage":"cover.png"}]}}}""")
        ARouter.getInstance().build("/subject/mocktest").navigation(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        val exams = Robolectric.buildActivity(CourseMockExamActivity::class.java, intent!!).setup().get()
        val root = exams.window.decorView
        var paper: View? = null
        // Each round re-lays the screen out until the first paper row of rv_mock_exam is bound.
        assertTrue(StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            paper = root.findViewById<RecyclerView>(R.id.rv_mock_exam)?.findViewHolderForAdapterPosition(0)?.itemView
            paper != null
        })

        // the tapped paper's guide shows its name
        StartTestSupport.rebindRouter()
        paper!!.performClick()
        var guideIntent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { guideIntent = it } != null })
        assertEquals(CourseMockExamGuideActivity::class.java.name, guideIntent!!.component!!.className)
        val guide = Robolectric.buildActivity(CourseMockExamGuideActivity::class.java, guideIntent).setup().get()
        // The guide shows the tapped paper's name.
        assertEquals("H11001 mock", guide.findViewById<TextView>(R.id.tv_name)!!.text.toString())

        // the link row copies the shown link
        val clipboard = StartTestSupport.app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val guideRoot = guide.window.decorView
        // The guide is laid out at 1080x1920 before its views are checked as reachable.
        guideRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        guideRoot.layout(0, 0, 1080, 1920)
        assertShownOnScreen(guide.findViewById(R.id.tv_name)!!)
        // The link row is checked as reachable and then tapped, which puts the link on the
        // clipboard.
        guide.findViewById<View>(R.id.webUrlFl)!!.apply { assertShownOnScreen(this) }.performClick()
        // Waits until the clipboard holds a clip.
        assertTrue(StartTestSupport.waitUntil { clipboard.primaryClip != null })
        val clip = clipboard.primaryClip
        // The copied text must equal the link shown in tv_url.
        assertEquals(guide.findViewById<TextView>(R.id.tv_url)!!.text.toString(), clip!!.getItemAt(0).text.toString())
    }

    /** [view] is shown, has a size and lies on the 1080x1920 screen the test laid out: a finger can reach it. */
    private fun assertShownOnScreen(view: View) {
        // getLocationInWindow fills the array with x, then y.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The message names the view's resource entry, whether it is shown, its size and its
        // location. The view must be shown with a non-zero size, start left of x 1080 and above y
        // 1920, and end below y 0.
        assertTrue("${view.resources.getResourceEntryName(view.id)} shown ${view.isShown} ${view.width}x${view.height} at ${at.toList()}",
            view.isShown && view.width > 0 && view.height > 0 && at[0] < 1080 && at[1] < 1920 && at[1] + view.height > 0)
    }
}
