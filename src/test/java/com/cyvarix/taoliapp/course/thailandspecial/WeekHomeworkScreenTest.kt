/*
 * Robolectric tests drive the week homework screen against a scripted backend. Each test registers
 * a canned homework list, builds the activity from an intent carrying course extras, waits until
 * rows are laid out, and taps the first row. It then inspects the intent that tap started: its
 * target screen, its preview flag and the lesson JSON it carries. The backend is created with each
 * test instance and closed after each test, and the stored user data is reset then too.
 */
package com.cyvarix.taoliapp.course.thailandspecial

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.course.thailandspecial.activity.WeekHomeworkActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A class week's homework page (no route or caller opens it yet) under the manifest's application. */
@RunWith(RobolectricTestRunner::class)
class WeekHomeworkScreenTest {

    /**
     * JUnit makes a new instance of the class for every test, so each test gets its own backend,
     * which tearDown closes.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() {
        server.close()
        // Clears whatever user data the screen stored, so the next test starts signed out.
        app.prefs.UserCenter.reset()
    }

    @Test
    fun theWeeksHomeworkIsListedAndAHomeworkStartsItsPractice() {
        // Two homeworks: the first has 8 questions and relationId h1; the second has 0 questions
        // and sits last, so its name showing means the whole list has rendered.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/cid-props/list", """{"code":"200","msg":"","data":{"list":[
            {"name":"Tones homework","questionCount":8,"relationId":"h1","classId":"k1"},
            {"name":"Reading homework","questionCount":0,"relationId":"h2","classId":"k2"}]}}""")
        // The extras carry the course, product, cid, class and unit ids plus the week and lesson
        // names that the header shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), WeekHomeworkActivity::class.java)
            .putExtra("courseId", "c1").putExtra("productId", "p1").putExtra("cid", "d1").putExtra("classId", "k1")
            .putExtra("unitId", "u1").putExtra("weekName", "Week 2").putExtra("name", "Greetings")
        val activity = Robolectric.buildActivity(WeekHomeworkActivity::class.java, intent).setup().get()

        val root = activity.window.decorView
        var texts = emptyList<String>()
        // The block measures and lays out the decor view at a phone size each time it runs,
        // because text only counts as visible once it has been laid out.
        StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            texts = StartTestSupport.visibleTexts(root)
            texts.contains("Reading homework")
        }
        // "8 questions" comes from questionCount 8 of the first row. The week and lesson names
        // come from the intent extras, not from the backend.
        assertTrue(texts.toString(), texts.containsAll(listOf("Week 2", "Greetings", "Tones homework", "8 questions")))
        // Splitting the query on & and sorting the pairs makes the check independent of parameter
        // order. Only cid, classId, courseId and productId are sent; unitId and the names stay out
        // of the request.
        assertEquals(listOf("cid=d1", "classId=k1", "courseId=c1", "productId=p1"),
            server.last("/roadmap/app-api/v1/hsk-course/cid-props/list")!!.query!!.split("&").sorted())

        val rows = activity.findViewById<RecyclerView>(R.id.rv_unit_list)!!
        // The click goes to the row's shadowLayout child, not to the item view itself. Adapter
        // position 0 is "Tones homework", relationId h1.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.shadowLayout)!!.performClick()
        var practice: Intent? = null
        // Each nextStartedActivity call takes the next recorded started intent off the
        // application's queue, so the loop ends as soon as the tap has started something.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { practice = it } != null }
        assertEquals(com.teldara.practise.ui.activity.PractiseStartCountdownActivity::class.java.name, practice!!.component!!.className)
        val lesson = JSONObject(practice!!.getStringExtra("entityToJson")!!)
        // courseId and unitId come from the intent extras (c1, u1); lessonId is the tapped row's
        // relationId h1.
        assertEquals(listOf("c1", "u1", "h1"), listOf(lesson.getString("courseId"), lesson.getString("unitId"), lesson.getString("lessonId")))
    }

    @Test
    fun aHomeworkOutsideAPreviewStartsARealPractice() {
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/cid-props/list", """{"code":"200","msg":"","data":{"list":[
            {"name":"Tones homework","questionCount":8,"relationId":"h1","classId":"k1"}]}}""")
        // This intent has no cid, classId or names, which shows the list still loads and the row
        // still starts practice with only these extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), WeekHomeworkActivity::class.java)
            .putExtra("courseId", "c1").putExtra("productId", "p1").putExtra("unitId", "u1")
        val activity = Robolectric.buildActivity(WeekHomeworkActivity::class.java, intent).setup().get()

        val rows = activity.findViewById<RecyclerView>(R.id.rv_unit_list)!!
        // Layout runs inside the wait, because the row's view holder exists only after the
        // RecyclerView has laid out its children.
        StartTestSupport.waitUntil {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(0) != null
        }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.shadowLayout)!!.performClick()
        var practice: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { practice = it } != null }
        // The default passed here is true, so the check only passes when the screen explicitly
        // puts isPreview = false on the practice intent.
        assertFalse(practice!!.getBooleanExtra("isPreview", true))
    }
}
