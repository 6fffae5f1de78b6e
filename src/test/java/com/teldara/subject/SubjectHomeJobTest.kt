package com.teldara.subject

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.prefs.UserCenter
import backend.BackendStandIn
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.router.provider.ISubjectProvide
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The subject (course) home that the /subject/Main provider hands out: the courses in progress come from the backend
 * stand-in; with none in progress the home moves to the "all courses" tab and shows its plates; when the server fails,
 * the courses kept from the last answer are shown.
 */
@RunWith(RobolectricTestRunner::class)
class SubjectHomeJobTest {

    /**
     * Assigned in setUp before each test and closed in tearDown, so answers never carry from one
     * test to the next.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
    }

    /**
     * Every activity controller openHome creates, in order; the cache test opens two homes, and
     * the other tests read the newest with screens.last().
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<AppCompatActivity>>()

    @After
    fun tearDown() {
        server.close()
        // Pairs with the saveLogin calls in the writing and pinyin tests.
        UserCenter.reset()
        // the home's fragments listen on the process-wide EventBus until they are destroyed
        screens.forEach { it.pause().stop().destroy() }
    }

    /**
     * Returns a closure rather than a list because the home fills in after it is attached; each
     * call measures and lays out the decor view again at exactly 1080 by 1920 before it collects
     * the visible texts, so waitUntil polling sees views added since the last call.
     */
    private fun openHome(): () -> List<String> {
        // The cast throws ClassCastException if the route yields anything other than an
        // ISubjectProvide.
        val provider = ARouter.getInstance().build("/subject/Main").navigation() as ISubjectProvide
        // The controller is recorded before the fragment is added, so tearDown still destroys the
        // activity if a later step throws.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
        // commitNow attaches the fragment synchronously, so its views exist in the content frame
        // when openHome returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, provider.subjectHomeFragment).commitNow()
        val root = activity.window.decorView
        return {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root)
        }
    }

    @Test
    fun coursesInProgressAreListed() {
        // One course in progress, from which the test expects "Unit2-Lesson4-Shopping" (unitSort
        // 2, timesSort 4, timesName Shopping) and "5/20" (learnedTotal over lessonTotal).
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[
            {"courseId":"c3","title":"HSK3 system course","type":8,"gradeSort":3,"unitSort":2,"timesSort":4,
             "timesName":"Shopping","learnedTotal":5,"lessonTotal":20}]}""")
        val shown = openHome()
        // waitUntil returns a boolean instead of throwing, so the assertion passes the last texts
        // seen as its message.
        val ok = StartTestSupport.waitUntil { shown().contains("HSK3 system course") }
        assertTrue(shown().toString(), ok)
        assertTrue(shown().toString(), shown().containsAll(listOf("Unit2-Lesson4-Shopping", "5/20")))
    }

    @Test
    fun withNothingInProgressTheHomeShowsAllCourses() {
        // An empty data list means nothing is in progress, so the all-courses tab answer below
        // must also be registered.
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[]}""")
        server.answer("GET", "/roadmap/app-api/v2/home/course-tab485", """{"code":"200","msg":"","data":{"modules":[
            {"name":"HSK","plateSort":[{"plateType":7,"displayMore":false,"courseModules":[
                {"courseId":"s1","title":"HSK1 system course","type":8}]}]}]}}""")
        val shown = openHome()
        val ok = StartTestSupport.waitUntil { shown().contains("HSK1 system course") }
        // The message adds the last tab request, to tell a request that never went out from a
        // plate that didn't render.
        assertTrue(shown().toString() + " " + server.last("/roadmap/app-api/v2/home/course-tab485"), ok)
    }

    @Test
    fun theWritingPlateShowsThreeCoursesThenTheMoreCardAndOpensALessonOrTheIntro() {
        // a writing lesson asks for a signed-in user
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "u-7", username = "lin"))
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[]}""")
        // Five writing courses with moreSubscript 3: the test expects the first three as cards,
        // the more card fourth, and w4 and w5 unseen.
        server.answer("GET", "/roadmap/app-api/v2/home/course-tab485", """{"code":"200","msg":"","data":{"modules":[
            {"name":"Writing","plateSort":[{"plateType":8,"displayMore":false,"moreSubscript":3,
                "moreRoute":"/app/course/stroke/intro","courseModules":[
                {"courseId":"w1","title":"Strokes","type":10},{"courseId":"w2","title":"Radicals","type":10},
                {"courseId":"w3","title":"Simple characters","type":10},{"courseId":"w4","title":"Compound characters","type":10},
                {"courseId":"w5","title":"Sentences","type":10}]}]}]}}""")
        // The detail answer the Strokes card asks for when clicked; its request body is checked
        // below.
        server.answer("POST", "/course/app/v1/writing-class/detail", """{"code":"200","msg":"","data":{"courseId":"w1",
            "title":"Strokes","introduce":"Write the basic strokes","images":[],"coins":20,"isBuy":0,"videoId":"v1"}}""")
        openHome()
        val root = screens.last().get().window.decorView

        // the plate's title over its row: three course cards, then in fourth place the more card (no fourth or fifth name)
        WholeScreen.assertTextsSeen(root, "Write Chinese characters", "Strokes", "Radicals", "Simple characters")
        // unseenTexts returns those of the given texts not on screen, so a list equal to both
        // names means neither is shown.
        assertEquals(listOf<String>("Compound characters", "Sentences"), WholeScreen.unseenTexts(root, "Compound characters", "Sentences"))
        // Searched again on each call, keeping only views on screen, so singleOrNull fails when
        // none or more than one is visible.
        val mores = { views(root, R.id.fl_write_more).filter { WholeScreen.onScreen(it) } }
        WholeScreen.assertSeenSoon(root, { mores().singleOrNull() })
        val third = WholeScreen.textViews(root).first { it.text.toString() == "Simple characters" }
        // The more card's left edge must lie past the right edge of the third course's title.
        assertTrue("the more card stands after the courses", WholeScreen.placeOf(mores().single())!!.left > WholeScreen.placeOf(third)!!.right)

        // a course card opens its writing lesson; the more card the writing course's intro under the plate's title
        (WholeScreen.textViews(root).first { it.text.toString() == "Strokes" }.parent.parent as View).performClick()
        val lesson = started()
        // The POST body is parsed as JSON to check it names the clicked course.
        assertEquals("w1", JSONObject(server.last("/course/app/v1/writing-class/detail")!!.body).getString("courseId"))
        assertEquals("w1", lesson.getStringExtra("course_id"))
        assertEquals("w1", lesson.getStringExtra("lesson_id"))
        // (the screen laid out again first: the more card is looked up among the views on screen)
        WholeScreen.assertSeenSoon(root, { mores().singleOrNull() })
        (mores().single().parent as View).performClick()
        // The more card passes the plate's shown title, not the module name "Writing".
        assertEquals("Write Chinese characters", started().getStringExtra("title_name"))
    }

    @Test
    fun theBasicAndPinyinPlatesShowTheirCourseCardsWhichOpenTheirCourses() {
        // a pinyin lesson asks for a signed-in user
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "u-7", username = "lin"))
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[]}""")
        // The basic plate has three courses but moreSubscript 2, so only HSK1 and HSK2 become
        // cards and the more card takes third place.
        server.answer("GET", "/roadmap/app-api/v2/home/course-tab485", """{"code":"200","msg":"","data":{"modules":[
            {"name":"HSK","plateSort":[
                {"plateType":0,"displayMore":false,"moreSubscript":2,"moreRoute":"/subject/skillsCourseHome","courseModules":[
                    {"courseId":"b1","gradeId":"g1","grade":1,"gradeSort":0,"title":"HSK1","introduce":"HSK 1 basics","timesCount":12,"type":1},
                    {"courseId":"b2","gradeId":"g2","grade":2,"gradeSort":1,"title":"HSK2","introduce":"HSK 2 basics","timesCount":15,"type":1},
                    {"courseId":"b3","gradeId":"g3","grade":3,"gradeSort":2,"title":"HSK3","introduce":"HSK 3 basics","timesCount":18,"type":1}]},
                {"plateType":9,"displayMore":false,"courseModules":[
                    {"courseId":"p1","title":"Initials","videoId":"v1","type":6},
                    {"courseId":"p2","title":"Finals","videoId":"v2","type":6}]}]}]}}""")
        openHome()
        val root = screens.last().get().window.decorView

        // the basic plate: two course cards (name over lessons), then in third place the more card (no third course)
        WholeScreen.assertTextsSeen(root, "HSK courses", "HSK 1 basics", "12 lessons", "HSK 2 basics", "15 lessons",
            "Chinese pinyin", "Initials", "Finals")
        // Equality with the one name means HSK3's card is not on screen.
        assertEquals(listOf("HSK 3 basics"), WholeScreen.unseenTexts(root, "HSK 3 basics"))
        val basicMores = { views(root, R.id.fl_basic_more).filter { WholeScreen.onScreen(it) } }
        WholeScreen.assertSeenSoon(root, { basicMores().singleOrNull() })
        val first = cardOf(root, "HSK 1 basics")
        WholeScreen.assertOnScreen(root, first.findViewById(R.id.iv_basic_pic), first.findViewById(R.id.tv_basic_name),
            first.findViewById(R.id.tv_basic_desc))
        val pic = WholeScreen.placeOf(first.findViewById(R.id.iv_basic_pic)!!)!!
        val name = WholeScreen.placeOf(first.findViewById(R.id.tv_basic_name)!!)!!
        // Picture above name: the name's top may not rise above the picture's bottom.
        assertTrue("$pic $name", name.top >= pic.bottom)
        val second = WholeScreen.placeOf(cardOf(root, "HSK 2 basics"))!!
        assertTrue("the cards stand side by side", second.left >= WholeScreen.placeOf(first)!!.right)
        assertTrue("the more card stands after the courses", WholeScreen.placeOf(basicMores().single())!!.left >= second.right)
        // the pinyin plate under it: its two cards, picture over name
        val initials = cardOf(root, "Initials")
        WholeScreen.assertOnScreen(root, initials.findViewById(R.id.iv_pinyin_pic), initials.findViewById(R.id.tv_pinyin_name),
            cardOf(root, "Finals"))
        // The pinyin plate lies wholly below the basic plate's first card.
        assertTrue(WholeScreen.placeOf(initials)!!.top >= WholeScreen.placeOf(first)!!.bottom)

        // a basic course opens its level's road map; the more card the plate's route; a pinyin course its lesson
        first.performClick()
        val roadmap = started()
        assertEquals("com.cyvarix.taoliapp.course.pager.HskBasisCourseActivity", roadmap.component!!.className)
        // grade_id and grade come from the clicked course, HSK1: gradeId g1 and grade 1.
        assertEquals("g1", roadmap.getStringExtra("grade_id"))
        assertEquals(1, roadmap.getIntExtra("grade", -1))
        WholeScreen.assertSeenSoon(root, { basicMores().singleOrNull() })
        (basicMores().single().parent as View).performClick()
        assertEquals("com.teldara.subject.ui.activity.SkillsCourseHomeActivity", started().component!!.className)
        // (the lesson's route fetches the pinyin course and opens its videos at the lesson of the card's video)
        server.answer("GET", "/course/app-api/v2/spell/detail", """{"code":"200","msg":"","data":{"id":"p1","title":"Initials",
            "related":[{"id":"l1","title":"b p m f","relatedId":"v0"},{"id":"l2","title":"d t n l","relatedId":"v1"}]}}""")
        // Registered just before the click because only the pinyin card's click fetches the spell
        // detail.
        cardOf(root, "Initials").performClick()
        val lesson = started()
        assertEquals("com.cyvarix.taoliapp.study.video.detail.portrait.VideoDetailPortraitActivity", lesson.component!!.className)
        // The spell detail is asked for by the card's courseId, p1.
        assertEquals("id=p1", server.last("/course/app-api/v2/spell/detail")!!.query)
        assertEquals("p1", lesson.getStringExtra("course_id"))
        // Index 1 because the card's videoId v1 matches the relatedId of the second related lesson
        // (v0 sits at index 0).
        assertEquals(1, lesson.getIntExtra("index", -1))
    }

    @Test
    fun theOralPlatesShowTheirUnitsAndLessonsTwoARow() {
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[]}""")
        // Two oral plates: type 1 modules give units ("Unit N" from sort), type 2 give lessons
        // ("Lesson N"); each plate's timesCount gives its "16 Lessons" and "2 Lessons" labels, and
        // isFree 1 tags a lesson as free.
        server.answer("GET", "/roadmap/app-api/v2/home/course-tab485", """{"code":"200","msg":"","data":{"modules":[
            {"name":"Speaking","plateSort":[
                {"plateType":1,"displayMore":false,"timesCount":16,"courseModules":[
                    {"courseId":"o1","unitId":"u1","sort":1,"title":"Greetings","type":1},
                    {"courseId":"o1","unitId":"u2","sort":2,"title":"Numbers","type":1}]},
                {"plateType":1,"displayMore":false,"timesCount":2,"courseModules":[
                    {"courseId":"r1","unitId":"ru1","timesId":"t1","sort":1,"title":"At the market","type":2,"isFree":1},
                    {"courseId":"r1","unitId":"ru1","timesId":"t2","sort":2,"title":"At the station","type":2,"isFree":0}]}]}]}}""")
        openHome()
        val root = screens.last().get().window.decorView

        // each plate's title and lesson count over its cards, two a row: the unit's cover over "Unit N" and its title; the
        // lessons' covers (the free one tagged) over "Lesson N" and their titles
        WholeScreen.assertTextsSeen(root, "Spoken Chinese in English", "16 Lessons", "Unit 1", "Greetings", "Unit 2", "Numbers",
            "Spoken Chinese in Vietnamese", "2 Lessons", "Lesson 1", "At the market", "Lesson 2", "At the station")
        // oralCard matches on tv_desc, because the title sits in that view on oral cards.
        val unit1 = oralCard(root, "Greetings")
        val unit2 = oralCard(root, "Numbers")
        WholeScreen.assertOnScreen(root, unit1.findViewById(R.id.iv_pic), unit1.findViewById(R.id.tv_name), unit1.findViewById(R.id.tv_desc))
        assertTrue(WholeScreen.placeOf(unit2)!!.left >= WholeScreen.placeOf(unit1)!!.right)
        assertTrue(WholeScreen.placeOf(unit1.findViewById(R.id.tv_name)!!)!!.top >= WholeScreen.placeOf(unit1.findViewById(R.id.iv_pic)!!)!!.bottom)
        val free = oralCard(root, "At the market")
        val paid = oralCard(root, "At the station")
        WholeScreen.assertOnScreen(root, free.findViewById(R.id.iv_pic), free.findViewById(R.id.fl_free), free.findViewById(R.id.tv_desc))
        assertEquals("Free", WholeScreen.textViews(free.findViewById(R.id.fl_free)!!).single().text.toString())
        // The paid lesson (isFree 0) has its free tag GONE, not just hidden.
        assertEquals(View.GONE, paid.findViewById<View>(R.id.fl_free)!!.visibility)
        assertTrue(WholeScreen.placeOf(paid)!!.left >= WholeScreen.placeOf(free)!!.right)

        // a unit opens the oral course at that unit
        unit2.performClick()
        val course = started()
        assertEquals("com.cyvarix.taoliapp.course.pager.OralEnglishCourseActivity", course.component!!.className)
        // The unit id passed is that of the clicked card, u2, though both units share course o1.
        assertEquals("u2", course.getStringExtra("unit_id"))
    }

    @Test
    fun everyCourseModuleHasItsOwnTabWhichShowsItsPlates() {
        server.answer("GET", "/roadmap/app-api/v2/home/studying-course", """{"code":"200","msg":"","data":[]}""")
        // two modules share a name; the third module's tab still shows the third module
        server.answer("GET", "/roadmap/app-api/v2/home/course-tab485", """{"code":"200","msg":"","data":{"modules":[
            {"name":"HSK","plateSort":[{"plateType":7,"displayMore":false,"courseModules":[
                {"courseId":"s1","title":"HSK1 system course","type":8}]}]},
            {"name":"HSK","plateSort":[{"plateType":7,"displayMore":false,"courseModules":[
                {"courseId":"s2","title":"HSK2 system course","type":8}]}]},
            {"name":"Writing","plateSort":[{"plateType":8,"displayMore":false,"courseModules":[
                {"courseId":"w1","title":"Strokes","type":10}]}]}]}}""")
        openHome()
        val root = screens.last().get().window.decorView
        WholeScreen.assertTextsSeen(root, "HSK1 system course")

        // Depth-first search for tab title views, returned in tree order.
        fun tabs(v: View): List<com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2> = when (v) {
            is com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2 -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { tabs(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The first tab titled "Writing" is the third module's tab; the two "HSK" tabs cannot
        // match it.
        val writing = tabs(root).first { it.text == "Writing" }
        WholeScreen.assertOnScreen(root, writing)
        writing.performClick()
        // Lets the tab switch and its page settle before the check.
        StartTestSupport.advance(1000)
        WholeScreen.assertTextsSeen(root, "Strokes")
    }

    /** The oral plate's card (the plate list's row) whose title is [title]. */
    private fun oralCard(root: View, title: String): View {
        // Laid out first so onScreen reflects current positions.
        WholeScreen.layOut(root)
        var card: View = WholeScreen.textViews(root).first { it.id == R.id.tv_desc && it.text.toString() == title && WholeScreen.onScreen(it) }
        // Climbs to the row that is a direct child of rv_course; without such an ancestor the cast
        // fails once it reaches the decor view, whose parent is not a View.
        while ((card.parent as View).id != R.id.rv_course) card = card.parent as View
        return card
    }

    /** The course card (the plate list's row) showing [name]. */
    private fun cardOf(root: View, name: String): View {
        WholeScreen.layOut(root)
        var card: View = WholeScreen.textViews(root).first { it.text.toString() == name && WholeScreen.onScreen(it) }
        // Same climb as oralCard, but the match is any on-screen text equal to name.
        while ((card.parent as View).id != R.id.rv_course) card = card.parent as View
        return card
    }

    /**
     * Depth-first; once a view matches, its own children are not searched.
     */
    private fun views(root: View, id: Int): List<View> =
        if (root.id == id) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList()

    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so successive
        // calls yield successive starts in order; the assertion fails if none arrives while
        // waitUntil polls.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    @Test
    fun coursesInProgressComeFromTheCacheWhenTheServerFails() {
        val path = "/roadmap/app-api/v2/home/studying-course"
        // The first answer succeeds, giving the home courses to keep.
        server.answer("GET", path, """{"code":"200","msg":"","data":[{"courseId":"c5","title":"Pinyin course","type":6,
            "timesName":"Tones","learnedTotal":1,"lessonTotal":8}]}""")
        val first = openHome()
        assertTrue(first().toString(), StartTestSupport.waitUntil { first().contains("Pinyin course") })
        // Every later request to the same path now gets status 500.
        server.answer("GET", path, 500, "{}")
        // A second home in a new activity; it must still show the first answer's course and its
        // timesName "Tones".
        val again = openHome()
        assertTrue(again().toString(), StartTestSupport.waitUntil { again().containsAll(listOf("Pinyin course", "Tones")) })
    }
}
