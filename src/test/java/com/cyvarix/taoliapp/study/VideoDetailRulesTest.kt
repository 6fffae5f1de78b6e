package com.cyvarix.taoliapp.study

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.prefs.StudyVideoConfig
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.study.data.StudyDataActivity
import com.cyvarix.taoliapp.study.video.detail.portrait.VideoDetailPortraitActivity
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
 * The rules the portrait video detail screen (/app/study/video/detail) rests on: the VIP trial time
 * that stops the videos at 0 (and the VIP panel's back, which leaves more than the detail), and
 * like/collect, sent for a signed-in user, which a visitor can't do without signing in.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailRulesTest {

    private val backend = StartTestSupport.backend()

    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    @Before
    fun signIn() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Ordering noodles",
            "streamUrl":"${backend.url()}/v1.m3u8"}"""))
    }

    @After
    fun tearDown() {
        UserCenter.logout()
        backend.close()
    }

    /** Opens video v1's detail screen through its route, as the discover's funny videos do. */
    private fun openDetail(): VideoDetailPortraitActivity {
        StartTestSupport.rebindRouter()
        ARouter.getInstance().build("/app/study/video/detail").withString("video_id", "v1")
            .withString("from", "discover-funny").navigation(app)
        val started = mutableListOf<Intent>()
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == VideoDetailPortraitActivity::class.java.name }
        })
        val intent = started.first { it.component?.className == VideoDetailPortraitActivity::class.java.name }
        return Robolectric.buildActivity(VideoDetailPortraitActivity::class.java, intent).setup().get()
    }

    private fun loginOpened() = waitUntil {
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className?.endsWith(".LoginActivity") == true }
    }

    @Test
    fun theTrialTimeCountsDownAndStopsTheVideoAtZero() {
        backend.answer("GET", "/video/app-api/v2/video-info/duration/whether-remains",
            ok("""{"remainsTime":2,"shareAddDuration":300}"""))
        val screen = openDetail()
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/duration/whether-remains") != null })
        val vipTitle = screen.findViewById<View>(R.id.vipTitle)!!
        assertFalse(vipTitle.isShown)

        // two seconds on, the trial is used up: the VIP panel shows and the video stops
        StartTestSupport.advance(3000)
        val player = screen.findViewById<IxrotorPlayerView>(R.id.feat_player_id_video_container)!!.player
        assertTrue(waitUntil { vipTitle.isShown })
        assertTrue(PlayerState.isPaused(player.state))

        // the panel laid out whole over the video: its title, Open VIP, share for 5 more minutes, sign in and back
        val root = screen.window.decorView
        val ids = listOf(R.id.vipTitle, R.id.vipOpen, R.id.vipOpenDesc, R.id.vipShare, R.id.vipShareDesc, R.id.vipLogin, R.id.vipBack)
        WholeScreen.assertOnScreen(root, *ids.map { screen.findViewById<View>(it) }.toTypedArray())
        assertEquals(screen.getString(R.string.video_detail_vip_share_obtain, "5"),
            screen.findViewById<android.widget.TextView>(R.id.vipShareDesc)!!.text.toString())
        val places = ids.map { WholeScreen.placeOf(screen.findViewById<View>(it)!!)!! }
        assertTrue(places.toString(), places.zipWithNext().all { (above, below) -> above.bottom <= below.top })
        // Open VIP's tap area is the button itself; its tap opens the membership page
        val open = screen.findViewById<View>(R.id.vipOpenMask)!!
        assertEquals(WholeScreen.placeOf(screen.findViewById(R.id.vipOpen)!!), WholeScreen.placeOf(open))
        open.performClick()
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.getStringExtra("init_page") == "/app/user/vip/intro/merge" }
        })
        screen.finish()
    }

    @Test
    fun theVipPanelsBackLeavesTheScreensBelowTooWhereAPlainBackClosesOnlyTheDetail() {
        backend.answer("GET", "/video/app-api/v2/video-info/duration/whether-remains",
            ok("""{"remainsTime":0,"shareAddDuration":300}"""))
        // a plain back closes the detail only
        val below = Robolectric.buildActivity(StudyDataActivity::class.java).setup().get()
        val first = openDetail()
        first.onBackPressed()
        assertTrue(waitUntil { first.isFinishing })
        assertFalse(below.isFinishing)

        // with the trial used up, the VIP panel's back closes the screens above home, the one below too
        val screen = openDetail()
        val vipBack = screen.findViewById<View>(R.id.vipBack)!!
        assertTrue(waitUntil { vipBack.isShown })
        vipBack.performClick()
        assertTrue(waitUntil { screen.isFinishing })
        assertTrue(below.isFinishing)
    }

    @Test
    fun aSignedInUsersLikeAndCollectAreSentAndAVisitorsLikeOrCollectAsksToSignIn() {
        val screen = openDetail()
        val page = screen.findViewById<View>(R.id.pager)!!
        assertTrue(waitUntil { page.findViewById<View>(R.id.likeMenu) != null })

        page.findViewById<View>(R.id.likeMenu)!!.performClick()
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video/like")?.body?.contains("v1") == true })
        page.findViewById<View>(R.id.collectMenu)!!.performClick()
        val collect = "/video/app-api/v1/video/collect/collect"
        assertTrue(waitUntil { backend.last(collect)?.body?.contains("v1") == true })

        UserCenter.logout()
        page.findViewById<View>(R.id.likeMenu)!!.performClick()
        assertTrue(loginOpened())
        page.findViewById<View>(R.id.collectMenu)!!.performClick()
        assertTrue(loginOpened())
        assertEquals(1, backend.requests().count { it.path == collect })
    }

    /** The title bar's more opens the settings sheet laid out whole; its pinyin switch is kept for the next videos; close hides it. */
    @Test
    fun theTitleBarsMoreOpensTheSettingsWhosePinyinSwitchIsKept() {
        val screen = openDetail()
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info") != null })
        val root = screen.window.decorView
        val more = screen.findViewById<View>(R.id.more)!!
        WholeScreen.assertOnScreen(root, more)
        more.performClick()
        val title = screen.findViewById<android.widget.TextView>(R.id.settingsTitle)!!
        assertTrue(waitUntil { title.isShown })
        val toggle = screen.findViewById<View>(R.id.showPinyinToggle)!!
        WholeScreen.assertOnScreen(root, title, screen.findViewById(R.id.settingsClose), screen.findViewById(R.id.showSpellMenu), toggle,
            screen.findViewById(R.id.translateLanguageMenu))
        assertEquals(screen.getString(R.string.video_detail_settings), title.text.toString())

        val shown = StudyVideoConfig.isShowPinyin
        toggle.performClick()
        assertTrue(waitUntil { StudyVideoConfig.isShowPinyin == !shown })
        screen.findViewById<View>(R.id.settingsClose)!!.performClick()
        assertTrue(waitUntil { !title.isShown })
        screen.finish()
    }

    @Test
    fun theDetailsShareOffersThePlatformsAndCountsTheChosenShare() {
        backend.answer("POST", "/video/app-api/v2/video/share", ok("7"))
        val screen = openDetail()
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info") != null })
        val share = screen.findViewById<View>(R.id.share)!!
        com.cyvarix.taoliapp.WholeScreen.assertOnScreen(screen.window.decorView, share)
        share.performClick()

        // the share dialog offers the platforms; the one picked is counted for this video and the dialog closes
        var dialog: com.cyvarix.taoliapp.share.ShareDialogFragment? = null
        assertTrue(waitUntil {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<com.cyvarix.taoliapp.share.ShareDialogFragment>().firstOrNull()
            dialog?.dialog?.isShowing == true
        })
        val platforms = dialog!!.requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.platforms)!!
        assertTrue(waitUntil { platforms.findViewHolderForAdapterPosition(0) != null })
        platforms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video/share")?.body?.contains("v1") == true })
        assertTrue(waitUntil { dialog!!.dialog?.isShowing != true })
    }
}
