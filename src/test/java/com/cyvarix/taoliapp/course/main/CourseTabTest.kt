package com.cyvarix.taoliapp.course.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.list.ColumnListActivity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulActionFactory
import com.cyvarix.taoliapp.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The course tab (`/app/course`): reached from the launcher through the main tabs, its page comes from the
 * discover endpoint; the first level tab of the first course group is selected; a failed load shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class CourseTabTest {

    private val server = StartTestSupport.backend()
    private val page = "/course/app-api/v2/home/course/discover-page"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    /** The launcher start, the agreement agreed, then the main tabs' second tab (AI Course) tapped. */
    private fun openCourseTab(): CourseFragment {
        val home = StartTestSupport.launch().get() as HomeActivity
        advance(1200)
        shadowOf(app).nextStartedActivity?.let { next ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            Robolectric.buildActivity(type, next).setup().get().findViewById<View>(R.id.agree)!!.performClick()
            advance(500)
        }
        home.findViewById<View>(R.id.ll_tab2)!!.performClick()
        advance(500)
        var tab: CourseFragment? = null
        waitUntil { findTab(home.supportFragmentManager.fragments).also { tab = it } != null }
        return tab!!
    }

    private fun findTab(fragments: List<androidx.fragment.app.Fragment>): CourseFragment? {
        return fragments.firstNotNullOfOrNull { it as? CourseFragment ?: findTab(it.childFragmentManager.fragments) }
    }

    @Test
    fun theCourseTabShowsTheCourseGroupsWithTheFirstLevelSelected() {
        server.answer("GET", page, """{"code":"200","msg":"","data":{"courseList":[{"title":"HSK","subType":2,
            "abilityCourseList":[{"title":"HSK 1","subtitle":"Words for a start","courseList":[{"id":"c1","name":"Reading 1",
            "price":9.9,"labelList":["New"]},{"id":"c3","name":"Writing 1","price":5.0}]},{"title":"HSK 2","courseList":[{"id":"c2","name":"Reading 2","price":19.9}]}]},
            {"title":"Speaking","subType":1,"courseList":[{"title":"Daily talk"}]}]}}""")

        val tab = openCourseTab()
        assertTrue(waitUntil { tab.viewModel.state.courseListEntity.courseGroups != null })
        advance(500)

        assertTrue(server.last(page)!!.query.startsWith("hash="))
        val groups = tab.viewModel.state.courseListEntity.courseGroups!!
        assertEquals(listOf("HSK", "Speaking"), groups.map { it.nameCompat })
        val levels = groups[0].abilityCourses!!
        assertTrue(levels[0].isSelected)
        assertFalse(levels[1].isSelected)
        // the screen as a phone lays it out: the groups, the levels and the course are seen
        val root = tab.requireActivity().window.decorView
        var unseen: List<String> = emptyList()
        assertTrue(WholeScreen.tree(root) + unseen, waitUntil {
            unseen = WholeScreen.unseenTexts(root, "HSK", "HSK 1", "HSK 2", "Speaking", "Daily talk")
            unseen.isEmpty()
        })
        // the first level's page: its courses side by side, each card whole (cover, name, price, label), its note below
        val block = tab.requireView().findViewById<View>(R.id.levelRecyclerView)!!.parent as View
        val pager = block.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!
        fun card(level: Int): View? = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(level)?.itemView
            ?.findViewById<RecyclerView>(R.id.recyclerView))?.findViewHolderForAdapterPosition(0)?.itemView
        WholeScreen.assertTextsSeen(root, "Reading 1", "$ 9.9", "New", "Words for a start")
        WholeScreen.assertOnScreen(root, card(0)?.findViewById(R.id.ivLogo), card(0)?.findViewById(R.id.tvName))
        // the group's title over its levels' tabs; the cover, name, price and label one under another; the next course beside
        val (title, tabs) = listOf(R.id.tvTitle, R.id.levelRecyclerView).map { WholeScreen.placeOf(block.findViewById<View>(it)!!)!! }
        assertTrue("$title $tabs", title.bottom <= tabs.top)
        val (cover, name, price, label) = listOf(R.id.ivLogo, R.id.tvName, R.id.tvPrice, R.id.tvTag1).map { WholeScreen.placeOf(card(0)!!.findViewById<View>(it)!!)!! }
        assertTrue("$cover $name $price $label", cover.bottom <= name.top && name.bottom <= price.top && price.bottom <= label.top)
        val next = (card(0)!!.parent as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        WholeScreen.assertOnScreen(root, next.findViewById<View>(R.id.ivLogo), next.findViewById<View>(R.id.tvName))
        val second = WholeScreen.placeOf(next.findViewById<View>(R.id.ivLogo)!!)!!
        assertTrue("$cover $second", cover.right <= second.left && cover.top == second.top)
        // the second level's tab turns its page: its course is seen, the first level's is not
        block.findViewById<RecyclerView>(R.id.levelRecyclerView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        WholeScreen.assertTextsSeen(root, "Reading 2", "$ 19.9")
        assertEquals(1, pager.currentItem)
        assertFalse("Reading 1" in WholeScreen.textViews(root).filter { WholeScreen.onScreen(it) }.map { it.text.toString() })
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        server.answer("GET", page, 500, """{"code":"500","msg":"down"}""")

        val tab = openCourseTab()
        assertTrue(waitUntil { tab.viewModel.statefulAction.value == StatefulActionFactory.error() })
        // the error laid out whole: its message and Retry; Retry asks for the page again, whose groups then show
        val root = tab.requireActivity().window.decorView
        WholeScreen.assertTextsSeen(root, tab.getString(R.string.error_server), tab.getString(R.string.stateful_retry))
        server.answer("GET", page, """{"code":"200","msg":"","data":{"courseList":[{"title":"Speaking","subType":1,
            "courseList":[{"title":"Daily talk"}]}]}}""")
        val asked = server.requests().count { it.path == page }
        WholeScreen.textViews(root).first { it.text.toString() == tab.getString(R.string.stateful_retry) && it.isShown }.performClick()
        assertTrue(waitUntil { server.requests().count { it.path == page } > asked })
        WholeScreen.assertTextsSeen(root, "Speaking", "Daily talk")
    }

    /** A course group shows its first five courses; "See all" shows the rest and goes. */
    @Test
    fun aCourseGroupShowsFiveCoursesUntilSeeAllIsTapped() {
        val courses = (1..6).joinToString(",") { """{"id":"m$it","name":"Course $it","price":9.9}""" }
        server.answer("GET", page, """{"code":"200","msg":"","data":{"courseList":[
            {"title":"Speaking","subType":1,"courseList":[$courses]}]}}""")

        val tab = openCourseTab()
        var more: View? = null
        assertTrue(waitUntil {
            more = tab.view?.findViewById(R.id.tvMore)
            more?.isShown == true
        })
        val row = more!!.parent as View
        val list = row.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        val shown = visibleTexts(row)
        assertTrue(shown.toString(), shown.containsAll(listOf("Speaking", "Course 1", "Course 5", "See all")))
        assertFalse(shown.toString(), "Course 6" in shown)
        assertEquals(5, list.adapter!!.itemCount)
        // a course row laid out whole: its cover, name and price
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(tab.requireActivity().window.decorView, first.findViewById(R.id.ivLogo), first.findViewById(R.id.tvName),
            first.findViewById(R.id.tvPrice))

        more!!.performClick()
        assertTrue(waitUntil { visibleTexts(row).contains("Course 6") })
        assertEquals(6, list.adapter!!.itemCount)
        assertFalse(more!!.isShown)
    }

    /**
     * The header laid out whole: the course columns in a row, the recommendations' title with the level link, the
     * recommended courses side by side. A column opens its list, whose live course row shows whole.
     */
    @Test
    fun theHeadersColumnsAndRecommendationsShowAndAColumnOpensItsCourses() {
        server.answer("GET", page, """{"code":"200","msg":"","data":{
            "basicsCourseList":[{"title":"Live classes","sort":7},{"title":"Grammar","sort":8}],
            "recommendCourse":[{"id":"r1","name":"Daily Chinese"},{"id":"r2","name":"Business talk"}],
            "courseList":[{"title":"Speaking","subType":1,"courseList":[{"title":"Daily talk"}]}]}}""")

        val tab = openCourseTab()
        val root = tab.requireActivity().window.decorView
        WholeScreen.assertTextsSeen(root, "Live classes", "Grammar", "Daily Chinese", "Business talk",
            tab.getString(R.string.course_recommend_hot))
        val guide = tab.requireView().findViewById<TextView>(R.id.tvStudyGuide)!!
        WholeScreen.assertOnScreen(root, guide)
        assertTrue(guide.text.toString(), guide.text.toString().endsWith(tab.getString(R.string.course_guide_apply)))

        // a column opens its course list
        val columns = tab.requireView().findViewById<RecyclerView>(R.id.rvColumn)!!
        columns.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = StartTestSupport.started(ColumnListActivity::class.java)
        assertEquals(listOf("Live classes", 7), listOf(intent.getStringExtra("title"), intent.getIntExtra("course_sort", 0)))

        val list = "/course/app-api/v2/home/course/get-basics-course/7"
        server.answer("GET", list, """{"code":"200","msg":"","data":[{"id":"k1","name":"Speaking live","typeId":2,
            "describes":"Talk with a teacher","price":19.9,"clickAmount":"1.2k"}]}""")
        val column = Robolectric.buildActivity(ColumnListActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { server.last(list) != null })
        // the live course's row: the teacher's cover, name, description, price and the viewers' count with its icon
        WholeScreen.assertTextsSeen(column.window.decorView, "Speaking live", "Talk with a teacher", "$ 19.9", "1.2k")
        val row = column.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(column.window.decorView, row.findViewById(R.id.teachCover), row.findViewById(R.id.ivCount))
        column.finish()
    }

    /** A column's course of a type that has no row of its own (neither micro nor live) is left out; the live course shows. */
    @Test
    fun aColumnsCourseOfAnotherTypeLeavesTheLiveCourseShown() {
        val list = "/course/app-api/v2/home/course/get-basics-course/7"
        server.answer("GET", list, """{"code":"200","msg":"","data":[{"id":"k3","name":"Reading club","typeId":3},
            {"id":"k1","name":"Speaking live","typeId":2,"describes":"Talk with a teacher","price":19.9,"clickAmount":"1.2k"}]}""")
        val intent = Intent(app, ColumnListActivity::class.java).putExtra("title", "Live classes").putExtra("course_sort", 7)
        val column = Robolectric.buildActivity(ColumnListActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { server.last(list) != null })
        WholeScreen.assertTextsSeen(column.window.decorView, "Speaking live", "Talk with a teacher", "$ 19.9", "1.2k")
        column.finish()
    }

    /** A live course group (subType 3) lists its courses, each row whole with the teacher's picture, name and price. */
    @Test
    fun aLiveCourseGroupShowsItsCoursesWithTheirPictureAndPrice() {
        server.answer("GET", page, """{"code":"200","msg":"","data":{"courseList":[{"title":"Live lessons","subType":3,
            "courseList":[{"id":"k1","name":"Speaking live","typeId":2,"describes":"Talk with a teacher","price":19.9,
            "clickAmount":"1.2k"},{"id":"k2","name":"Tones live","typeId":2,"describes":"Say the four tones","price":9.9}]}]}}""")

        val tab = openCourseTab()
        val root = tab.requireActivity().window.decorView
        WholeScreen.assertTextsSeen(root, "Live lessons", "Speaking live", "Talk with a teacher", "$ 19.9", "1.2k", "Tones live", "$ 9.9")
        val group = tab.requireView().findViewById<TextView>(R.id.tvMore)!!.parent as View
        val row = group.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(root, row.findViewById(R.id.ivLogo), row.findViewById(R.id.tvPrice), row.findViewById(R.id.ivCount))
    }
}
