/*
 * Drives the stroke course intro from backend answers. The page request fills the banner strip and
 * the category bar, and the list request for the first category fills the sections. A tap on a
 * lesson then asks the detail endpoint and starts the lesson detail activity. openIntro opens the
 * route and builds the activity from the started intent, so the page and list answers must be
 * registered before it runs. pictures and nameOf search the view tree for the banner pictures and
 * section names used in the layout checks.
 */
package com.cyvarix.taoliapp.course.stroke

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stroke writing course's intro (/app/course/stroke/intro, as the roadmap opens it): categories and their sections. */
@RunWith(RobolectricTestRunner::class)
class StrokeCourseIntroTest {

    /**
     * Each test registers its endpoint answers on this rule's server.
     */
    @get:Rule
    val user = StartTestSupport.SignedIn()
    /**
     * A getter, so every use reads the rule's current server rather than one captured when the
     * test instance was built.
     */
    private val server get() = user.server
    private val page = "/course/app/v1/writing-class/page"
    private val list = "/course/app/v1/writing-class/list"
    private val detail = "/course/app/v1/writing-class/detail"

    /**
     * The route is opened first; the intent it starts is then taken once, because
     * nextStartedActivity removes it.
     */
    private fun openIntro(): StrokeCourseIntroActivity {
        StrokeIntroRoute.open("stroke-course-intro")
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(StrokeCourseIntroActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(StrokeCourseIntroActivity::class.java, intent).setup().get()
    }

    @Test
    fun theIntroShowsTheCategoriesAndTheFirstCategorysSections() {
        // The page answer lists two categories in order: type 4 ("Basic strokes") comes first, so
        // the list request is expected to carry type 4.
        server.answer("POST", page, """{"code":"200","msg":"","data":{"advertisingList":[
            {"id":"b1","title":"Write with us","imgUrl":"${server.url()}b1.png"}],
            "courseKindList":[{"type":4,"typeName":"Basic strokes"},{"type":5,"typeName":"Radicals"}]}}""")
        // Section u1 holds one lesson, k1, the one tapped later; u2 has no lessons, so only its
        // name shows and marks where u1's lesson must end.
        server.answer("POST", list, """{"code":"200","msg":"","data":[
            {"unitId":"u1","unitName":"Horizontal and vertical","courseShowInfo":[{"courseId":"k1","coverImg":"","coins":0}]},
            {"unitId":"u2","unitName":"Dots and hooks","courseShowInfo":[]}]}""")

        val activity = openIntro()

        // the lessons of the first category are asked for once the category bar is filled (after a short debounce)
        assertTrue(StartTestSupport.waitUntil {
            // Each poll moves the clock 100 ms, so the debounce before the list request can run
            // out while the test waits.
            StartTestSupport.advance(100)
            server.last(list) != null
        })
        // The list request's body names the first category's type, 4, taken from the page answer.
        assertEquals(4, JSONObject(server.last(list)!!.body).getInt("type"))
        val shown = listOf("Basic strokes", "Radicals", "Horizontal and vertical", "Dots and hooks")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))
        WholeScreen.assertTextsSeen(activity.window.decorView, *shown.toTypedArray())

        // the course's banner: its picture shown, filling the 150dp banner strip
        val root = activity.window.decorView
        val strip = activity.findViewById<View>(R.id.banners)!!
        // The banner picture may only appear after layout and loading, so the check polls until
        // one is on screen.
        WholeScreen.assertSeenSoon(root, { pictures(strip).firstOrNull { WholeScreen.onScreen(it) } })
        val picture = pictures(strip).first { WholeScreen.onScreen(it) }
        // the whole page (the strip's own page margins at its sides) and the strip's whole height
        val place = WholeScreen.placeOf(picture)!!
        // The picture's place equals its parent's, so it fills the banner's page item with no
        // inset of its own.
        assertEquals(WholeScreen.placeOf(picture.parent as View), place)
        val band = WholeScreen.placeOf(strip)!!
        assertEquals("$band / $place", listOf(band.top, band.bottom), listOf(place.top, place.bottom))
        // The picture's width must reach nine tenths of the strip's. For example, a 1000 px strip
        // needs at least 900 px, and the integer division rounds down.
        assertTrue("$band / $place", place.width() >= band.width() * 9 / 10)

        // the section's lesson, laid out whole: its writing frame with the Free tag, under the section's name and above
        // the next section's (names take a line of their own)
        val lessons = activity.findViewById<RecyclerView>(R.id.lessons)!!
        // Position 1 is the cell that follows the first section's name, so it should be lesson
        // k1's frame.
        val cell = lessons.findViewHolderForAdapterPosition(1)!!.itemView
        WholeScreen.assertOnScreen(root, cell.findViewById(R.id.strokeMatt), cell.findViewById(R.id.freeTag))
        val first = WholeScreen.placeOf(nameOf(root, "Horizontal and vertical"))!!
        val second = WholeScreen.placeOf(nameOf(root, "Dots and hooks"))!!
        val frame = WholeScreen.placeOf(cell)!!
        // Order is checked by edges: the first name's bottom is at or above the frame's top, and
        // the frame's bottom is at or above the second name's top.
        assertTrue("$first / $frame / $second", first.bottom <= frame.top && frame.bottom <= second.top)
        // a tap opens the lesson, asked for by its id
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke","images":[],"coins":0,"isBuy":0,"videoId":"v1","wordList":[]}}""")
        // The detail answer is registered before the tap, so the request the tap sends finds it.
        cell.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(detail) != null })
        // The request body only has to contain k1, the tapped lesson's courseId; its field name is
        // not checked.
        assertTrue(server.last(detail)!!.body, server.last(detail)!!.body.contains("k1"))
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null })
        assertEquals(StrokeLessonDetailActivity::class.java.name, intent!!.component!!.className)
        assertEquals("k1", intent!!.getStringExtra("lesson_id"))
        // The activity is finished so it does not linger into later tests on the same runner.
        activity.finish()
    }

    /**
     * Searches depth-first. A view with id banner is returned without looking inside it, and any
     * other non-group view adds nothing.
     */
    private fun pictures(view: View): List<View> = when {
        view.id == R.id.banner -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { pictures(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first throws when no name view has exactly this text, which fails the test at this point.
     */
    private fun nameOf(root: View, text: String): TextView =
        WholeScreen.textViews(root).first { it.id == R.id.name && it.text.toString() == text }
}
