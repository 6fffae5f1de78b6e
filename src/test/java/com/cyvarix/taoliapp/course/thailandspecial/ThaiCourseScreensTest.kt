package com.cyvarix.taoliapp.course.thailandspecial

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.course.thailandspecial.activity.BrowserPdfActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChineseWritingDetailsActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChineseWritingListActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseIntroduceActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.CourseWeeklyActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.CustomerServiceActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.SpecialExerciseGuideActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordAudioBeginActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordAudioListActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordListActivity
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductMedia
import com.cyvarix.taoliapp.course.thailandspecial.activity.MockExamGuideActivity
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The special course's screens opened by the routes the program uses, under the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class ThaiCourseScreensTest {

    private val server = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    private fun startedIntent(): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun mockExamGuideNamesTheUnitsPaper() {
        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.MockExamRoutes.navigateMockExam(
            Unit(examPaperName = "HSK 5 paper 1", webExamName = "HSK 5 mock"))
        val activity = Robolectric.buildActivity(MockExamGuideActivity::class.java, startedIntent()).setup().get()

        assertEquals("How to take the HSK 5 paper 1 mock exam",
            activity.findViewById<TextView>(R.id.config_mock_name_tv)!!.text.toString())
        assertEquals("Find HSK 5 mock under Mock exams in the exam app",
            activity.findViewById<TextView>(R.id.find_exam_tv)!!.text.toString())
    }

    @Test
    fun weeklyReportAsksForTheChosenWeek() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/week/report", """{"code":"200","msg":"","data":{
            "id":"r2","weekName":"Week 2","username":"Somchai","studyDays":4,"studySumTimes":95.0,"studyAvgTimes":23.0,
            "studyUnitSum":3,"totalUnitSum":8,"studyWordSum":12,
            "vocabularyMastery":[{"tagValue":"你好","tagStatus":2},{"tagValue":"谢谢","tagStatus":0}]}}""")

        val intent = Intent(RuntimeEnvironment.getApplication(), CourseWeeklyActivity::class.java)
            .putExtra("currentReportId", "r2")
            .putStringArrayListExtra("reportIdList", arrayListOf("r1", "r2"))
            .putStringArrayListExtra("weekTitleList", arrayListOf("Week 1", "Week 2"))
        val activity = Robolectric.buildActivity(CourseWeeklyActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            asked("r2")
        }

        // the week tabs are shown and the chosen week's report is asked for by its id (the other week's page may ask too)
        assertTrue(asked("r2"))
        val texts = StartTestSupport.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Weekly study report", "Week 1", "Week 2")))
    }

    private fun asked(reportId: String) = server.requests()
        .any { it.path == "/roadmap/app-api/v1/hsk-course/week/report" && "reportId=$reportId" in it.query.orEmpty().split("&") }

    private fun shownTexts(activity: android.app.Activity, vararg wanted: String): List<String> {
        val root = activity.window.decorView
        var texts = emptyList<String>()
        StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            texts = StartTestSupport.visibleTexts(root)
            texts.containsAll(wanted.toList())
        }
        return texts
    }

    @Test
    fun courseIntroduceShowsTheCourseFromTheBackend() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/page-info", """{"code":"200","msg":"","data":{
            "id":"c1","courseName":"Thai HSK 3 class","currHskLevel":2,"targetHskLevel":3,"unitNum":8,"examNum":2,
            "status":1,"beginTime":"2026-01-05"}}""")

        AppRoutes.CourseRoutes.SystemCourseRoutes.CourseIntroduceRoutes.open("c1")
        val activity = Robolectric.buildActivity(CourseIntroduceActivity::class.java, startedIntent()).setup().get()

        val texts = shownTexts(activity, "Welcome to Thai HSK 3 class", "Enter the course")
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome to Thai HSK 3 class", "HSK 2", "HSK 3",
            "Reach HSK 3 in 8 units and 2 exams", "Starts on 2026-01-05", "The course has started", "Enter the course")))
        assertEquals("courseId=c1", server.last("/roadmap/app-api/v1/hsk-course/page-info")!!.query)
    }

    @Test
    fun chineseWritingListShowsTheLessonsCharactersAndOpensTheFirst() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/hanzi/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你","wordStrokes":[{"word":"你","pinyin":"nǐ","strokeUrl":"s1"}]},
            {"wordId":"w2","word":"好","wordStrokes":[{"word":"好","pinyin":"hǎo","strokeUrl":"s2"}]}]}""")

        AppRoutes.CourseRoutes.SpecialRoutes.ChineseWritingListRoutes.navigateChineseWritingList(
            "c1", "l4", 6, "", hasPractiseBook = false, isPreview = false)
        val activity = Robolectric.buildActivity(ChineseWritingListActivity::class.java, startedIntent()).setup().get()

        val texts = shownTexts(activity, "Total 2 characters", "你", "Pinyin: hǎo")
        assertTrue(texts.toString(), texts.containsAll(listOf("Total 2 characters", "你", "Pinyin: nǐ", "好", "Pinyin: hǎo")))
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/hanzi/list")!!.body)
        assertEquals(listOf("c1", "l4", 6), listOf(sent.getString("courseId"), sent.getString("lessonId"), sent.getInt("moduleType")))

        activity.findViewById<View>(R.id.startPageBtn)!!.performClick()
        val details = startedIntent()
        assertEquals(ChineseWritingDetailsActivity::class.java.name, details.component!!.className)
    }

    @Test
    fun pdfRouteHandsTheDecodedLinkToAViewer() {
        ARouter.getInstance().build("/app/pdf").withString("title", "Unit 1 book")
            .withString("url", "aHR0cHM6Ly9maWxlcy5leGFtcGxlL3VuaXQxLnBkZg==").navigation()
        val activity = Robolectric.buildActivity(BrowserPdfActivity::class.java, startedIntent()).setup().get()

        val viewer = startedIntent()
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://files.example/unit1.pdf", viewer.dataString)
        assertTrue(activity.isFinishing)

        // a value that is neither a link nor an encoded link only closes the screen
        ARouter.getInstance().build("/app/pdf").withString("url", "unit1.pdf").navigation()
        val other = Robolectric.buildActivity(BrowserPdfActivity::class.java, startedIntent()).setup().get()
        assertTrue(other.isFinishing)
        assertEquals(null, shadowOf(other).nextStartedActivity)
    }

    @Test
    fun customerServiceListsTheTeachersChannels() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        CustomerServiceActivity.launch(host, arrayListOf(
            CourseProductMedia("Teacher Ann", "Line", "https://line.example/ann"),
            CourseProductMedia("Teacher Ann", "WhatsApp", "https://wa.example/ann")))
        val activity = Robolectric.buildActivity(CustomerServiceActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()

        val texts = shownTexts(activity, "Add the teacher on Line", "Add the teacher on WhatsApp")
        assertTrue(texts.toString(), texts.containsAll(listOf("Teacher Ann", "Add the teacher on Line", "Add the teacher on WhatsApp")))
    }

    @Test
    fun specialExerciseGuideNamesTheUnit() {
        ARouter.getInstance().build("/app/specialexercise_guide")
            .withSerializable("/app/special_exercise_guide_unit", Unit(name = "Greetings"))
            .withString("/app/special_exercise_guide_unit_sort", "Unit 3").navigation()
        val activity = Robolectric.buildActivity(SpecialExerciseGuideActivity::class.java, startedIntent()).setup().get()

        assertEquals("How to take the Greetings mock exam", activity.findViewById<TextView>(R.id.config_mock_name_tv)!!.text.toString())
        assertEquals("Find Unit 3 under Mock exams on the exam web page",
            activity.findViewById<TextView>(R.id.guide_find_exam_tv)!!.text.toString())
    }

    @Test
    fun wordAudioListsTheUnitsWordsFromItsWordFile() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/word/qrCode",
            """{"code":"200","msg":"","data":{"courseId":"c1","fileUrl":"${server.url()}files/u3-words.json","unitName":"","wordInfoList":[]}}""")
        server.answer("GET", "/files/u3-words.json", """{"unitId":"u3","unitName":"Greetings","unitSort":3,"wordInfoList":[
            {"wordId":"w1","text":"苹果","soundUrl":"https://media.example/w1.mp3"},{"wordId":"w2","text":"香蕉","soundUrl":"https://media.example/w2.mp3"}]}""")

        AppRoutes.CourseRoutes.SpecialRoutes.UnitRoutes.WordAudioRoutes.navigate("u3", "p9")
        val begin = Robolectric.buildActivity(WordAudioBeginActivity::class.java, startedIntent()).setup().get()
        shownTexts(begin, "Unit3 Greetings Vocabulary audio")
        assertEquals("unitId=u3&pdfId=p9", server.last("/roadmap/app-api/v1/hsk-course/word/qrCode")!!.query)

        begin.findViewById<View>(R.id.item_audio)!!.performClick()
        val list = Robolectric.buildActivity(WordAudioListActivity::class.java, startedIntent()).setup().get()
        val texts = shownTexts(list, "1. 苹果", "2. 香蕉")
        assertTrue(texts.toString(), texts.containsAll(listOf("Unit3 Greetings Vocabulary audio", "1. 苹果", "2. 香蕉")))
    }

    @Test
    fun wordListShowsTheLessonsWords() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/word/list", """{"code":"200","msg":"","data":[
            {"wordId":"w1","word":"你好","pinyin":"nǐ hǎo"},{"wordId":"w2","word":"谢谢","pinyin":"xiè xie"}]}""")

        AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(null,
            LessonInfoParam(courseId = "c1", lessonId = "l4", moduleType = 1), "Lesson 4 words", "", false, false)
        val activity = Robolectric.buildActivity(WordListActivity::class.java, startedIntent()).setup().get()

        // the count stands between thin spaces
        val texts = shownTexts(activity, "Total\u20062\u2006words", "你好", "谢谢")
        assertTrue(texts.toString(), texts.containsAll(listOf("Lesson 4 words", "Total\u20062\u2006words", "你好", "谢谢")))
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/word/list")!!.body)
        assertEquals(listOf("c1", "l4"), listOf(sent.getString("courseId"), sent.getString("lessonId")))
    }
}
