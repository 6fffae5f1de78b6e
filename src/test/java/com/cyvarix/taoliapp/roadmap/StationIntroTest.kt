package com.cyvarix.taoliapp.roadmap

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelActivity
import com.cyvarix.taoliapp.roadmap.station.intro.StationIntroActivity
import com.cyvarix.taoliapp.roadmap.station.report.StationStudyReportActivity
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import thirdpart.ThirdPartFloatEntryRender

/**
 * The station intro (/app/roadmap/station/intro) as the roadmap opens a station: the station's words come from the
 * backend and are listed under its title; "start" fetches the station's episodes and opens the channel with them.
 * The teacher float entry served for the page shows collapsed, opens to its panel on a tap and folds back on its close.
 */
@RunWith(RobolectricTestRunner::class)
class StationIntroTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        backend.close()
        UserCenter.reset()
        // the float entry's state is one object for the process
        ThirdPartFloatEntryRender.cardState = null
    }

    private fun openIntro(): StationIntroActivity {
        StartTestSupport.rebindRouter()
        // the station intro is for signed-in users (its route asks for login)
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // what the roadmap runs for a station it starts (RoadmapEffect.NavToStation)
        AppRoutes.Lesson.navigate("31", from = "roadmap", chapterId = "41")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(StationIntroActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StationIntroActivity::class.java, intent).setup().get()
    }

    @Test
    fun theStationsWordsAreListedAndStartOpensTheChannelWithThem() {
        backend.answer("POST", "/roadmap/app-api/v1/chapter/detail", """{"code":"200","msg":"","data":{
            "id":"41","sort":2,"gradeId":"2","grade":1,"title":"Greetings","free":1,"studyStatus":0,
            "schedule":0,"quantity":2,"complete":5,
            "wordInfos":[{"id":11,"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello"},
                         {"id":12,"word":"谢谢","pinyin":"xièxie","explanationEn":"thanks"}]}}""")
        backend.answer("GET", "/roadmap/app-api/v1/chapter/words/41", """{"code":"200","msg":"","data":[
            {"id":1,"gradeId":2,"stationId":31,"chapterId":41,"types":[],"grammarImage":"","grammarContent":"",
             "wordVo":{"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello"}},
            {"id":2,"gradeId":2,"stationId":31,"chapterId":41,"types":[],"grammarImage":"","grammarContent":"",
             "wordVo":{"word":"谢谢","pinyin":"xièxie","explanationEn":"thanks"}}]}""")
        val activity = openIntro()

        assertTrue(waitUntil {
            StartTestSupport.visibleTexts(activity.window.decorView).containsAll(listOf("Greetings", "Words learned 0/2", "你好", "hello"))
        })
        // the title row and one row a word
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv)!!.adapter!!.itemCount)
        // laid out whole: the header's cover, title, progress and completions, each word's card (word, pinyin, meaning,
        // star) on its timeline dot, and Share beside Start at the bottom
        val rows = activity.findViewById<RecyclerView>(R.id.rv)!!
        val root = activity.window.decorView
        WholeScreen.assertSeenSoon(root, { rows.findViewHolderForAdapterPosition(2)?.itemView?.findViewById(R.id.tvWord) })
        val header = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val word = rows.findViewHolderForAdapterPosition(1)!!.itemView
        WholeScreen.assertOnScreen(root, header.findViewById(R.id.studyCover), header.findViewById(R.id.title),
            header.findViewById(R.id.progress), header.findViewById(R.id.cap), word.findViewById(R.id.anchor),
            word.findViewById(R.id.tvWord), word.findViewById(R.id.tvPinyin), word.findViewById(R.id.tvEnglish),
            word.findViewById(R.id.collect), activity.findViewById(R.id.share), activity.findViewById(R.id.startStudy))
        assertEquals(listOf("你好", "Pinyin: nǐhǎo", "hello"), listOf(R.id.tvWord, R.id.tvPinyin, R.id.tvEnglish)
            .map { word.findViewById<TextView>(it)!!.text.toString() })
        assertTrue(WholeScreen.placeOf(word.findViewById<View>(R.id.tvWord)!!)!!.bottom <= WholeScreen.placeOf(word.findViewById<View>(R.id.tvPinyin)!!)!!.top)
        assertTrue(backend.last("/roadmap/app-api/v1/chapter/detail").body.contains("\"levelId\":\"31\""))

        activity.findViewById<View>(R.id.startStudy)!!.performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val channel = shadowOf(app).nextStartedActivity
        assertEquals(StationChannelActivity::class.java.name, channel.component!!.className)
        assertEquals("31", channel.getStringExtra("station_id"))
        assertEquals("41", channel.getStringExtra("chapter_id"))
        assertTrue(channel.getStringExtra("episodes_json")!!.contains("谢谢"))
    }

    /** A station studied before has a report: "View report" in the title bar opens the station's study report page. */
    @Test
    fun aStudiedStationsViewReportOpensItsStudyReport() {
        backend.answer("POST", "/roadmap/app-api/v1/chapter/detail", """{"code":"200","msg":"","data":{
            "id":"41","sort":2,"gradeId":"2","grade":1,"title":"Greetings","free":1,"studyStatus":2,"reportId":"r9",
            "wordInfos":[{"id":11,"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello"}]}}""")
        val activity = openIntro()
        val report = activity.titleBar!!.rightView
        assertTrue(waitUntil { report.text.toString() == "View report" })
        WholeScreen.assertOnScreen(activity.window.decorView, report)

        report.performClick()
        val intent = StartTestSupport.started(StationStudyReportActivity::class.java)
        assertEquals(listOf("r9", "31", "41"), listOf("report_id", "station_id", "chapter_id").map { intent.getStringExtra(it) })
        // on a device the intent starts only an activity that the manifest declares
        assertEquals(1, app.packageManager.queryIntentActivities(intent, 0).size)
        val page = Robolectric.buildActivity(StationStudyReportActivity::class.java, intent).setup().get()
        assertEquals(IxrotorConfig.stationStudyReportUrl + "r9", page.currentUrl)
        page.finish()
    }

    @Test
    fun theTeacherFloatEntryOpensToItsPanelAndFoldsBack() {
        val entries = "/oper/app-api/v2/ship/type/page-popup"
        backend.answer("POST", entries, """{"code":"200","msg":"","data":[{"title":"Teacher Lan","tips":"Ask me about your lessons",
            "iconUrl":"","sort":"1","lang":"en","socialId":"lan-1","socialName":"WhatsApp","linkUrl":"https://chat.example/lan"}]}""")
        val activity = openIntro()
        fun shown(id: Int) = activity.findViewById<View>(id)!!.isShown

        // asked for at the station intro's position (352); collapsed: the teacher only, no panel
        assertTrue(waitUntil { backend.last(entries) != null })
        assertEquals(352, JSONObject(backend.last(entries)!!.body).getInt("location"))
        assertTrue(waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))

        // a tap on the teacher opens the panel over a mask, with the served teacher
        val teacher = activity.findViewById<View>(R.id.tpfeCollapsedThirdPart)!!
        val now = SystemClock.uptimeMillis()
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        teacher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(waitUntil { shown(R.id.tpfeTitle) })
        assertTrue(StartTestSupport.visibleTexts(activity.window.decorView)
            .containsAll(listOf("Teacher Lan", "Ask me about your lessons", "Add us on WhatsApp")))
        assertTrue(shown(R.id.tpfeMask))
        assertFalse(shown(R.id.tpfeCollapsedTeacher))

        // its close slides the panel out and folds the entry back to the teacher, the page free again
        activity.findViewById<View>(R.id.tpfeExpandedClose)!!.performClick()
        StartTestSupport.advance(500)
        assertTrue(waitUntil { shown(R.id.tpfeCollapsedTeacher) })
        assertFalse(shown(R.id.tpfeTitle) || shown(R.id.tpfeMask))
    }
}
