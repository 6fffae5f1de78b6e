/*
 * Opens a micro course's video screen for a signed-in user through the route a column uses. Each
 * test first scripts the backend: the course's video list, then the detail posted for the video in
 * view. The route's interceptor fetches the list before the screen starts. Tests then find the
 * started intent, build MicroVideoDetailActivity from it, and repeatedly advance app time and
 * force a 1080 by 1920 layout until the player has started. The checks cover the captions, the
 * chosen first video, the playlist panel, the like, and sharing and leaving through the title bar.
 */
package com.cyvarix.taoliapp.course.micro

import android.content.Intent
import org.robolectric.shadows.ShadowToast
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.share.PlatformAdapter
import android.widget.ImageView
import android.os.Looper
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.list.ColumnListActivity
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.course.micro.video.MicroVideoDetailActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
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
import org.robolectric.Shadows.shadowOf

/**
 * A micro course's videos (/app/course/micro/video) as the column list opens them for a signed-in user: the route's
 * interceptor fetches the course's videos and hands them to the video screen, which asks for the first one's detail
 * and plays it with its captions; its playlist panel and the player's like.
 */
@RunWith(RobolectricTestRunner::class)
class MicroVideoDetailTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        // The saved login makes the user signed in for the route and the screen. tearDown resets
        // UserCenter so the login does not carry into other tests.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    @After
    fun tearDown() {
        backend.close()
        UserCenter.reset()
    }

    /**
     * Wraps a JSON fragment in the success envelope the backend answers with. data is inserted as
     * written, so an array, an object or "null" all fit.
     */
    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    /**
     * Forces a measure and layout at exactly 1080 by 1920 pixels so recycler views bind their rows
     * and visibility and position checks have real bounds. The wait loops call it on every pass
     * because the screen keeps changing.
     */
    private fun laidOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    @Test
    fun aColumnCoursesVideosOpenOnTheFirstWhichPlaysWithItsCaptions() {
        backend.answer("GET", "/course/app-api/v1/spell/collection/c1", ok("""[
            {"id":"v1","title":"Tones"},{"id":"v2","title":"Initials"}]"""))
        val detail = "/video/app-api/v2/video-info/dubbing-info"
        // One caption runs from 0 to 2 s, and its English line is what the wait below looks for.
        // streamUrl points at the backend so the player has an address to load.
        backend.answer("POST", detail, ok("""{"id":"v1","title":"Tones","subtitleType":1,
            "streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"mā|má","chContent":"妈|麻","enContent":"mother hemp"}]}"""))

        // The route's interceptor asks for course c1's videos before the video screen is started.
        AppRoutes.CourseRoutes.MicroCourseRoute.MicroVideoRoute.openMicroVideo(from = "column-list", courseId = "c1", videoId = "v1")

        var intent: Intent? = null
        assertTrue(waitUntil {
            // Drains started activities in order and skips any that are not the video screen. The
            // sequence ends at the first null, and the wait loop tries again.
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MicroVideoDetailActivity::class.java.name }?.also { intent = it } != null
        })
        // the interceptor asked for the course's videos and handed them over
        assertTrue(backend.last("/course/app-api/v1/spell/collection/c1") != null)
        // visible() attaches the window so the player and captions can be shown and measured.
        val screen = Robolectric.buildActivity(MicroVideoDetailActivity::class.java, intent).setup().visible().get()

        // the page that settles in view starts playing after a short pause of app time
        assertTrue(waitUntil {
            // Each pass moves app time by 100 ms, since playback starts only after a pause of app
            // time and the captions need the detail answer.
            StartTestSupport.advance(100)
            laidOut(screen.window.decorView)
            val captions = screen.findViewById<View>(R.id.feat_player_id_video_captions)
            captions != null && StartTestSupport.visibleTexts(captions).joinToString("").contains("mother hemp") &&
                screen.findViewById<IxrotorPlayerView>(R.id.feat_player_id_video_container)?.player?.state?.let { PlayerState.isStarted(it) } == true
        })
        // The detail POST body names the video asked for: v1, as openMicroVideo named it.
        assertEquals("v1", JSONObject(backend.last(detail)!!.body).getString("id"))
        // the caption card laid out whole: its number of the sentences, previous / next, the words
        val captions = screen.findViewById<RecyclerView>(R.id.feat_player_id_video_captions)!!
        // Lambdas let each view be looked up again on every check, so a rebound caption card is
        // still found.
        WholeScreen.assertSeenSoon(screen.window.decorView, { captions.findViewById(R.id.index) }, { captions.findViewById(R.id.count) },
            { captions.findViewById(R.id.prev) }, { captions.findViewById(R.id.next) }, { captions.findViewById(R.id.chSegments) })
    }

    private val detail = "/video/app-api/v2/video-info/dubbing-info"

    /** The column list opens course c1 (three videos) on v1; the screen once v1 plays. */
    private fun openCourse(): MicroVideoDetailActivity {
        backend.answer("GET", "/course/app-api/v1/spell/collection/c1", ok("""[
            {"id":"v1","title":"Tones"},{"id":"v2","title":"Initials"},{"id":"v3","title":"Finals"}]"""))
        // likeStatus 2 and likeNum 5 set up the like test, which expects the count to go from 5 to
        // 6.
        backend.answer("POST", detail, ok("""{"id":"v1","title":"Tones","likeStatus":2,"likeNum":5,
            "streamUrl":"${backend.url()}/v1.m3u8"}"""))
        AppRoutes.CourseRoutes.MicroCourseRoute.MicroVideoRoute.openMicroVideo(from = "column-list", courseId = "c1", videoId = "v1")
        var intent: Intent? = null
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MicroVideoDetailActivity::class.java.name }?.also { intent = it } != null
        })
        val screen = Robolectric.buildActivity(MicroVideoDetailActivity::class.java, intent).setup().visible().get()
        assertTrue(waitUntil {
            StartTestSupport.advance(100)
            laidOut(screen.window.decorView)
            screen.findViewById<IxrotorPlayerView>(R.id.feat_player_id_video_container)?.player?.state?.let { PlayerState.isStarted(it) } == true
        })
        return screen
    }

    /** A course tapped in its column opens at the video the column names (the second of three), not at the first. */
    @Test
    fun aColumnsCourseOpensAtItsChosenVideo() {
        // The column's entry for c1 names mv2 as its last video, and the screen is then expected
        // to ask for mv2, the second of three, rather than mv1.
        backend.answer("POST", "/course/app-api/v2/spell/list", ok("""[{"id":"c1","title":"Pinyin","lastVideoId":"mv2"}]"""))
        backend.answer("GET", "/course/app-api/v1/spell/collection/c1", ok("""[
            {"id":"mv1","title":"Tones"},{"id":"mv2","title":"Initials"},{"id":"mv3","title":"Finals"}]"""))
        backend.answer("POST", detail, ok("""{"id":"mv2","title":"Initials","streamUrl":"${backend.url()}/mv2.m3u8"}"""))
        AppRoutes.CourseRoutes.CourseColumnRoute.openColumn(2, "Pinyin", 0)
        val column = Robolectric.buildActivity(ColumnListActivity::class.java,
            StartTestSupport.started(ColumnListActivity::class.java)).setup().visible().get()
        val courses = column.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Repeats the layout until the column's first course row is bound, so it can be tapped.
        assertTrue(waitUntil { laidOut(column.window.decorView); courses.findViewHolderForAdapterPosition(0) != null })
        courses.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // the interceptor fetches the course's videos; the screen asks for mv2 and its playlist row is the selected one
        val screen = Robolectric.buildActivity(MicroVideoDetailActivity::class.java,
            StartTestSupport.started(MicroVideoDetailActivity::class.java)).setup().visible().get()
        assertTrue(waitUntil {
            StartTestSupport.advance(100)
            laidOut(screen.window.decorView)
            backend.last(detail)?.body?.let { JSONObject(it).getString("id") } == "mv2"
        })
        val rows = screen.findViewById<RecyclerView>(R.id.playlist)!!
        assertTrue(waitUntil {
            StartTestSupport.advance(100)
            laidOut(screen.window.decorView)
            // Row 1 is mv2. Its select marker is VISIBLE and row 0's is INVISIBLE, so the
            // selection follows the video that opened.
            rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.select)?.visibility == View.VISIBLE &&
                rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.select)?.visibility == View.INVISIBLE
        })
    }

    @Test
    fun aPlaylistRowPlaysThatVideoAndClosesThePanel() {
        val screen = openCourse()
        val entry = screen.findViewById<TextView>(R.id.playlistEntry)!!
        assertEquals("Playlist", entry.text.toString())
        val panel = screen.findViewById<View>(R.id.playlist)!!
        // The panel stays hidden until its entry is tapped.
        assertFalse(panel.isShown)

        entry.performClick()
        laidOut(screen.window.decorView)
        assertTrue(panel.isShown)
        // The count follows the three videos that openCourse scripted.
        assertEquals("3 videos", screen.findViewById<TextView>(R.id.playlistCount)!!.text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.playlist)!!
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select)!!.visibility)

        // the third row: its video is asked for and played, the panel closes, the row is the selected one
        backend.answer("POST", detail, ok("""{"id":"v3","title":"Finals","streamUrl":"${backend.url()}/v3.m3u8"}"""))
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(waitUntil {
            StartTestSupport.advance(100)
            laidOut(screen.window.decorView)
            backend.last(detail)?.body?.let { JSONObject(it).getString("id") } == "v3"
        })
        // The panel has closed by the time v3's detail was requested.
        assertFalse(panel.isShown)
        assertTrue(waitUntil {
            StartTestSupport.advance(100)
            laidOut(screen.window.decorView)
            rows.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.select)?.visibility == View.VISIBLE &&
                rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.select)?.visibility == View.INVISIBLE
        })
    }

    @Test
    fun theLikeIsSentForTheVideoInViewAndItsCountGoesUp() {
        val screen = openCourse()
        val like = "/video/app-api/v2/video/like"
        backend.answer("POST", like, ok("null"))
        val player = screen.findViewById<View>(R.id.feat_player_id_video_container)!!
        // Waits until the likeNum of 5 from the detail answer reaches the player's like text.
        assertTrue(waitUntil { player.findViewById<TextView>(R.id.likeText)!!.text.toString() == "5" })

        player.findViewById<View>(R.id.likeMenu)!!.performClick()
        assertTrue(waitUntil {
            StartTestSupport.advance(100)
            player.findViewById<TextView>(R.id.likeText)!!.text.toString() == "6"
        })
        // the like is recorded for v1 (1: liked), not the video marked as watched
        val sent = JSONObject(backend.last(like)!!.body)
        assertEquals(listOf("v1", 1), listOf(sent.getString("videoId"), sent.getInt("operationType")))
        // The like must not also post to the finish path, which would record the video as watched.
        assertTrue(backend.last("/video/app-api/v2/video-info/finish") == null)
    }

    @Test
    fun theTitleBarSharesTheVideosLinkWithItsCourseAndGoesBack() {
        val screen = openCourse()
        screen.findViewById<ImageView>(R.id.share)!!.performClick()
        // Idling the main looper lets the dialog fragment commit before it is looked up. single()
        // fails on zero dialogs or on more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        laidOut(dialog.requireDialog().window!!.decorView)
        val platforms = dialog.requireDialog().findViewById<RecyclerView>(R.id.platforms)!!
        val names = (platforms.adapter as PlatformAdapter).data.map { it.name }
        // "More" is found by name in the adapter's data, so the test does not depend on the order
        // of the platforms.
        platforms.findViewHolderForAdapterPosition(names.indexOf("More"))!!.itemView.performClick()

        // the system share gets the video's link, naming the video and its course
        val shared = generateSequence { shadowOf(app).nextStartedActivity }
            .map { (it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it).getStringExtra(Intent.EXTRA_TEXT).orEmpty() }
            .firstOrNull { it.isNotEmpty() }.orEmpty()
        assertTrue(shared, shared.contains("v1") && shared.contains("course_id=c1"))
        // Advancing 300 ms of app time lets the toast appear and the dialog go before they are
        // checked.
        StartTestSupport.advance(300)
        assertEquals("Shared", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(screen.supportFragmentManager.fragments.none { it is ShareDialogFragment && it.isAdded })

        screen.findViewById<ImageView>(R.id.back)!!.performClick()
        // Tapping back finishes the activity.
        assertTrue(screen.isFinishing)
    }
}
