package com.cyvarix.taoliapp.course.stroke

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeIntroRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.started
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroActivity
import com.cyvarix.taoliapp.course.stroke.intro.StrokeHanZiDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The stroke course's character practice: the intro's second tab lists the HSK characters in groups, and a
 * group opens its characters one by one (the hanzi detail).
 */
@RunWith(RobolectricTestRunner::class)
class StrokeHanZiTest {

    @get:Rule
    val user = StartTestSupport.SignedIn()
    private val server get() = user.server
    private val hanzi = "/roadmap/app-api/v1/hsk-real-question/hanzi/list"

    @Test
    fun thePracticeTabListsTheCharacterGroupsAndAGroupOpensItsFirstCharacter() {
        server.answer("POST", "/course/app/v1/writing-class/page", """{"code":"200","msg":"","data":{"courseKindList":[]}}""")
        server.answer("POST", hanzi, """{"code":"200","msg":"","data":[{"bookId":"b1","groupNumber":1,"wordNum":2,"hanziList":[
            {"wordId":"11","bookId":"b1","wordVo":{"word":"你","pinyin":"nǐ","study":0}},
            {"wordId":"12","bookId":"b1","wordVo":{"word":"好","pinyin":"hǎo","study":0}}]}]}""")

        StrokeIntroRoute.open("stroke-course-intro")
        val intro = Robolectric.buildActivity(StrokeCourseIntroActivity::class.java, started(StrokeCourseIntroActivity::class.java)).setup().get()
        intro.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.menu_stroke_intro_practice

        assertTrue(StartTestSupport.waitUntil { server.last(hanzi) != null })
        val sent = JSONObject(server.last(hanzi)!!.body)
        assertEquals(listOf("1", "1"), listOf(sent.getString("level"), sent.getString("page")))
        val shown = listOf("HSK1", "Group 1", "你", "好")
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(intro.window.decorView).containsAll(shown) }
        val texts = StartTestSupport.visibleTexts(intro.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(shown))
        WholeScreen.assertTextsSeen(intro.window.decorView, *shown.toTypedArray())

        // a tap on the group opens its characters from the first one not studied yet
        val groups = intro.findViewById<RecyclerView>(R.id.recyclerView)!!
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the row is hanZiListCl
        StartTestSupport.advance(600)
        val detail = Robolectric.buildActivity(StrokeHanZiDetailActivity::class.java, started(StrokeHanZiDetailActivity::class.java)).setup().get()
        val progress = detail.findViewById<TextView>(R.id.pageProgressTv)!!
        assertTrue(StartTestSupport.waitUntil { progress.text.toString() == "1/2" })
        assertTrue(StartTestSupport.waitUntil { StartTestSupport.visibleTexts(detail.window.decorView).contains("nǐ") })
    }
}
