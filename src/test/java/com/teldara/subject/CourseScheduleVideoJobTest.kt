/*
 * Tests the course schedule video details screen, reached by navigating URLs built with
 * AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl. The helper open navigates, captures the
 * started Intent and builds the activity from it. The helper shows lays the decor view out at
 * 1080x1920 on every poll and checks the visible texts. A product id loads lessons from the POST
 * detail endpoint. A unit id instead loads that unit's live playbacks from a GET list, with the
 * MemoryStore entry "UNIT" choosing the tapped unit and MMKV holding saved progress. The last test
 * follows a lesson file to the review page through a failed and then a successful download.
 */
package com.teldara.subject

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.MmkvWrapper
import app.route.AppRoutes
import app.route.navigate
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LiveRecord
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.feat.domain.entity.VideoInfo
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.teldara.subject.ui.activity.CourseReviewPdfActivity
import com.teldara.subject.ui.activity.CourseScheduleVideoDetailsActivity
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
import java.time.Duration

/**
 * The course schedule video details (/subject/courseScheduleVideoDetails), opened by the URL the skills course
 * schedule and the course product page build: a product's lessons from the backend stand-in, or (with a course id,
 * from the unit list) the live playbacks of a course with the unit the user tapped and the progress kept for them.
 */
@RunWith(RobolectricTestRunner::class)
class CourseScheduleVideoJobTest {

    /**
     * Assigned in setUp before each test and closed in tearDown after it.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Navigates through the app's router by URL and waits for the Intent it starts. It then builds
     * and sets up the details activity from that Intent, because Robolectric only records started
     * activities.
     */
    private fun open(url: String): Activity {
        url.navigate(StartTestSupport.app)
        var intent: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        return Robolectric.buildActivity(CourseScheduleVideoDetailsActivity::class.java, intent!!).setup().get()
    }

    /**
     * Measures and lays out the decor view on every poll, so views bound after the reply have a
     * size and place. Only then does it check that every text in texts is visible. It returns
     * false if they never all appear in time.
     */
    private fun shows(activity: Activity, vararg texts: String): Boolean {
        val root = activity.window.decorView
        return StartTestSupport.waitUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            StartTestSupport.visibleTexts(root).containsAll(texts.toList())
        }
    }

    private fun unit(id: String, title: String) =
        Unit(liveRecord = LiveRecord(id = id, videoInfo = VideoInfo(title = title, duration = "00:30:00", videoUri = "https://v/$id.mp4")))

    @Test
    fun theChosenLessonIsLockedUnlessItIsFree() {
        // A product with one free lesson and one paid lesson. isBuy 0 means the product is not
        // bought.
        server.answer("POST", "/oper/app-api/v2/preparation-skills/detail", """{"code":"200","msg":"","data":{
            "productId":"k1","name":"HSK 4 writing","isBuy":0,"needChangLang":false,"courses":[
            {"id":"c1","name":"Tones","isFree":true,"duration":"00:02:00","videoUrl":"https://v/1.mp4"},
            {"id":"c2","name":"Measure words","isFree":false,"duration":"00:05:30","videoUrl":"https://v/2.mp4"}]}}""")
        // Lesson index 1 picks the second lesson, Measure words. It is neither free nor bought, so
        // the Plus prompt shows, and its duration of 00:05:30 is shown as "05:30".
        val activity = open(AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl("k1", 1))

        assertTrue(shows(activity, "Measure words", "Duration: 05:30", "Subscribe to Plus to watch this lesson"))
        // The detail request carries the product id in its JSON body.
        assertEquals("k1", JSONObject(server.last("/oper/app-api/v2/preparation-skills/detail")!!.body).getString("productId"))

        val lessons = activity.findViewById<RecyclerView>(R.id.rv_course_video)!!
        // Tapping the first row switches the screen to the free lesson. Its prompt is hidden and
        // the player container is shown.
        lessons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shows(activity, "Tones", "Free trial"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_not_subscribe_plus)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.feat_player_id_video_container)!!.visibility)
    }

    @Test
    fun aLessonLinkPastTheEndOfTheListOpensTheFirstLesson() {
        server.answer("POST", "/oper/app-api/v2/preparation-skills/detail", """{"code":"200","msg":"","data":{
            "productId":"k1","name":"HSK 4 writing","isBuy":0,"needChangLang":false,"courses":[
            {"id":"c1","name":"Tones","isFree":true,"duration":"00:02:00","videoUrl":"https://v/1.mp4"},
            {"id":"c2","name":"Measure words","isFree":false,"duration":"00:05:30","videoUrl":"https://v/2.mp4"}]}}""")
        // the link names a third lesson; the product now holds two
        val activity = open(AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl("k1", 2))
        // The index 2 points past the end of a two-lesson list, so the screen opens on the first
        // lesson, shown both in the list and in the title.
        assertTrue(shows(activity, "Tones", "Free trial"))
        assertEquals("Tones", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    @Test
    fun aCoursesPlaybacksOpenOnTheTappedUnitAndFallBackToItWhenTheyFail() {
        // The u9 playback list holds two records, l1 and l2.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/live-play-back-list/u9", """{"code":"200","msg":"","data":[
            {"liveRecord":{"id":"l1","videoInfo":{"title":"Week 1","duration":"00:30:00","videoUri":"https://v/l1.mp4"}}},
            {"liveRecord":{"id":"l2","videoInfo":{"title":"Week 2","duration":"00:30:00","videoUri":"https://v/l2.mp4"}}}]}""")
        // The tapped unit is passed in memory under "UNIT". Here it is l2, so the screen opens on
        // Week 2 rather than on the first playback.
        MemoryStore.put("UNIT", unit("l2", "Week 2"))
        // a course's playbacks keep their progress on the device, by video address and live record
        MmkvWrapper.setValue("https://v/l1.mp4-l1", 60, CourseScheduleVideoDetailsActivity.PROGRESS_FILE_NAME)
        // An empty product id with index 0 and unit "u9" takes the playback path, which requests
        // the list for u9.
        val activity = open(AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl("", 0, "u9"))
        // The value 60 saved for l1 appears as "60%" in Week 1's row.
        assertTrue(shows(activity, "Week 1", "60%", "Week 2"))
        assertEquals("Week 2", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        // The list for u8 fails with status 500.
        server.answer("GET", "/roadmap/app-api/v1/hsk-course/unit/live-play-back-list/u8", 500, "{}")
        // Week 5 is in no list, so whatever the screen shows of it can only come from the stored
        // unit.
        MemoryStore.put("UNIT", unit("l5", "Week 5"))
        val fallback = open(AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl("", 0, "u8"))
        // With the list failed, the screen still plays the stored unit, behind the Plus prompt.
        assertTrue(shows(fallback, "Week 5", "Subscribe to Plus to watch this lesson"))
        // The fallback list holds just the tapped unit.
        assertEquals(1, fallback.findViewById<RecyclerView>(R.id.rv_course_video)!!.adapter!!.itemCount)
    }

    @Test
    fun aLessonsFileOpensItsReviewPageWithItsTitleAndDownloadSize() {
        server.answer("POST", "/oper/app-api/v2/preparation-skills/detail", """{"code":"200","msg":"","data":{
            "productId":"k1","name":"HSK 4 writing","isBuy":0,"needChangLang":false,"courses":[
            {"id":"c1","name":"Tones","isFree":true,"duration":"00:02:00","videoUrl":"https://v/1.mp4","liveFiles":[
            {"id":"f1","name":"f1.pdf","displayName":"Tone pairs","url":"${server.url()}f1.pdf","fileSize":2048,"previewContent":[]}]}]}}""")
        val activity = open(AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl("k1", 0))
        assertTrue(shows(activity, "Tones", "Tone pairs"))
        // the file's row whole: its name over its size, the arrow at the end
        val root = activity.window.decorView
        // With a fileSize of 2048, the row shows "2 M".
        WholeScreen.assertTextsSeen(root, "Tone pairs", "2 M")
        val file = activity.findViewById<RecyclerView>(R.id.courseFileRv)!!.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(root, file.findViewById(R.id.fileNameTv), file.findViewById(R.id.fileSizeTv), file.findViewById(R.id.fileEndIv))
        val name = WholeScreen.placeOf(file.findViewById(R.id.fileNameTv)!!)!!
        // The size must start at or below the bottom of the name.
        assertTrue(WholeScreen.placeOf(file.findViewById(R.id.fileSizeTv)!!)!!.top >= name.bottom)
        // The arrow must start at or right of the name's right edge.
        assertTrue(WholeScreen.placeOf(file.findViewById(R.id.fileEndIv)!!)!!.left >= name.right)

        // the lesson's file opens the review page on it, which offers to download it
        file.performClick()
        var intent: Intent? = null
        // The file row starts the review page, whose Intent is captured and checked by class name
        // before the page is built.
        assertTrue(StartTestSupport.waitUntil { shadowOf(StartTestSupport.app).nextStartedActivity?.also { intent = it } != null })
        assertEquals(CourseReviewPdfActivity::class.java.name, intent!!.component!!.className)
        val review = Robolectric.buildActivity(CourseReviewPdfActivity::class.java, intent).setup().get()
        assertTrue(shows(review, "Tone pairs"))
        val download = review.findViewById<TextView>(R.id.fileDownloadTv)!!
        // The message prints the button's text on failure. The text must start with "Download (2",
        // which carries the size.
        assertTrue(download.text.toString(), download.isShown && download.text.toString().startsWith("Download (2"))
        // the review page laid out whole: the download button (the whole row is tapped) on the phone's screen
        val row = review.findViewById<View>(R.id.fileDownloadLl)!!
        WholeScreen.assertOnScreen(review.window.decorView, row, download)

        // a download that fails gives the download button back, to be tapped again
        server.answer("GET", "/f1.pdf", 500, "{}")
        // The row hides on the tap itself, because it is checked right after the click. It shows
        // again once the 500 reply ends the download.
        row.performClick()
        assertTrue(!row.isShown && StartTestSupport.waitUntil { row.isShown })
        // and no notification is left saying the file was downloaded, nor one still downloading
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val notifications = shadowOf(review.getSystemService(NotificationManager::class.java)).allNotifications
        // No notification may carry FLAG_ONGOING_EVENT, and none may have the downloaded string as
        // its EXTRA_TEXT.
        assertTrue(notifications.none { it.flags and Notification.FLAG_ONGOING_EVENT != 0 ||
            it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == review.getString(R.string.downloaded) })

        // tapping it downloads the file from the backend and offers to open it: a PDF viewer gets the saved file as a
        // content URI of the app's own file provider
        server.answer("GET", "/f1.pdf", "%PDF-1.4 tone pairs")
        Thread.sleep(550)
        row.performClick()
        val open = review.findViewById<View>(R.id.downloadedOpenFl)!!
        // The open control appears only once the file has been saved.
        assertTrue(StartTestSupport.waitUntil { open.isShown })
        // Tapping open starts the viewer directly, so nextStartedActivity is read without waiting.
        open.performClick()
        val viewer = shadowOf(StartTestSupport.app).nextStartedActivity!!
        // Action and MIME type are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        assertEquals("com.cyvarix.taoliapp.fileprovider", viewer.data!!.authority)
        assertEquals("%PDF-1.4 tone pairs", review.contentResolver.openInputStream(viewer.data!!)!!.use { it.reader().readText() })
    }
}
