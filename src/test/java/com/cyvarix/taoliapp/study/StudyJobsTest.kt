package com.cyvarix.taoliapp.study

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.study.data.StudyDataActivity
import com.cyvarix.taoliapp.study.main.StudyActivity
import com.cyvarix.taoliapp.study.video.detail.landscape.VideoDetailLandscapeActivity
import com.cyvarix.taoliapp.study.video.detail.portrait.VideoDetailPortraitActivity
import com.cyvarix.taoliapp.study.video.dubber.DubActivity
import com.cyvarix.taoliapp.study.video.dubber.DubSentenceAdapter
import com.cyvarix.taoliapp.study.video.dubber.DubberDetailActivity
import com.cyvarix.taoliapp.study.video.player.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The study and dubbing screens as the app opens them (their routes through ARouter, from the
 * manifest's application), with the backend stand-in answering this test's JSON.
 */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        UserCenter.logout()
        backend.close()
    }

    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    /** Hands [postcard] to ARouter and creates the activity it asks Android for, expected to be [screen]. */
    private fun <T : Activity> open(postcard: Postcard, screen: Class<T>): ActivityController<T> {
        StartTestSupport.rebindRouter()
        postcard.navigation(app)
        val started = mutableListOf<Intent>()
        waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == screen.name }
        }
        val intent = started.firstOrNull { it.component?.className == screen.name }
        assertNotNull(started.map { it.component?.className }.toString(), intent)
        return Robolectric.buildActivity(screen, intent).create()
    }

    @Test
    fun studyDataShowsTheStudyDaysFromTheBackend() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("GET", "/behavior/app-api/v1/study/study-data", ok("""{"studyDays":12,"studyDuration":340,
            "targetGradeDescribe":"HSK 3","durationDataList":[{"studyDuration":25,"studyTime":"2026-12-13"}]}"""))

        val screen = open(ARouter.getInstance().build("/app/study/data"), StudyDataActivity::class.java).start().resume().visible().get()

        val days = screen.findViewById<TextView>(R.id.tv_days)!!
        assertTrue(days.text.toString(), waitUntil { days.text.toString() == "12" })
        // laid out as a phone shows it: the days, and the study time's chart with its bars
        val time = screen.findViewById<View>(R.id.chart_learn_time)!!
        WholeScreen.assertOnScreen(screen.window.decorView, days, time.findViewById(R.id.tv_title)!!, time.findViewById(R.id.view_bar_chart)!!)
    }

    @Test
    fun dubberDetailLoadsTheDubbersPage() {
        val screen = open(
            ARouter.getInstance().build("/app/study/video/dubber/detail").withString("dubber_id", "d42"),
            DubberDetailActivity::class.java
        ).get()

        // the page the screen loads when it is created (after resume it only talks to the page)
        val url = shadowOf(screen.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl
        assertTrue(url, url.contains("dubber-detail") && url.contains("d42"))
    }

    @Test
    fun studyMainListsTheVideosOfTheFirstCategory() {
        backend.answer("GET", "/video/app-api/v2/video/tags", ok("""[{"id":3,"dictValue":"7","dictLabel":"Food"}]"""))
        backend.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","title":"Ordering noodles"},
            {"id":"v2","title":"At the market"}]"""))

        val screen = open(ARouter.getInstance().build("/app/study").withString("title", "Videos"), StudyActivity::class.java)
            .start().resume().visible().get()

        // the "all" category comes first, then the backend's; the first page lists its videos
        assertTrue(waitUntil { findText(screen.window.decorView, "At the market") != null })
        assertTrue(findText(screen.window.decorView, "Ordering noodles") != null)
        val sent = backend.last("/video/app-api/v2/video/list").body
        assertTrue(sent, sent.contains("\"page\":1") && !sent.contains("categoryId"))
        // laid out as a phone shows it: both video cards with their titles and pictures
        com.cyvarix.taoliapp.WholeScreen.assertTextsSeen(screen.window.decorView, "Ordering noodles", "At the market")
        val list = screen.findViewById<RecyclerView>(R.id.videoRv)!!
        com.cyvarix.taoliapp.WholeScreen.assertSeenSoon(screen.window.decorView,
            { list.getChildAt(0)?.findViewById(R.id.feat_player_id_video_list_item_auto_player_view) },
            { list.getChildAt(1)?.findViewById(R.id.feat_player_id_video_list_item_auto_player_view) })
    }

    /** Taps the item at [position] of the shown drop-down list [list]. */
    private fun pick(list: RecyclerView, position: Int) {
        assertTrue(waitUntil { list.isShown && list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun studyMainFiltersReloadTheListWithTheChosenDifficultyAndCategory() {
        backend.answer("GET", "/video/app-api/v2/video/tags", ok("""[{"id":3,"dictValue":"7","dictLabel":"Food"}]"""))
        backend.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","title":"Ordering noodles"}]"""))
        val screen = open(ARouter.getInstance().build("/app/study"), StudyActivity::class.java).start().resume().visible().get()
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video/list") != null })

        // the third difficulty ("medium", type 2) reloads the shown list with it
        screen.findViewById<View>(R.id.diffText)!!.performClick()
        pick(screen.findViewById(R.id.diffs)!!, 2)
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video/list").body.contains("\"difficulty\":2") })

        // the backend's category (after "all") shows its own page, which asks for that category at the same difficulty
        screen.findViewById<View>(R.id.catText)!!.performClick()
        pick(screen.findViewById(R.id.cats)!!, 1)
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video/list").body.contains("\"categoryId\":7") })
        assertTrue(backend.last("/video/app-api/v2/video/list").body.contains("\"difficulty\":2"))
        assertTrue(screen.findViewById<TextView>(R.id.catText)!!.text.toString() == "Food")
    }

    @Test
    fun studyMainTellsWhenTheCategoryHasNoVideos() {
        backend.answer("GET", "/video/app-api/v2/video/tags", ok("""[{"id":3,"dictValue":"7","dictLabel":"Food"}]"""))
        backend.answer("POST", "/video/app-api/v2/video/list", ok("[]"))
        open(ARouter.getInstance().build("/app/study"), StudyActivity::class.java).start().resume().visible().get()

        assertTrue(waitUntil {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "No new videos yet"
        })
    }

    /** The first view under [view], depth first, that is a shown TextView whose text ends with [text]. */
    private fun findText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString().trimEnd().endsWith(text) }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun videoPlayerShowsTheCaptionsAndTranslatesATappedWord() {
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Greetings",
            "subtitleType":1,"streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"}]}"""))
        backend.answer("POST", "/behavior/app-api/v2/translate/word", ok("""{"originalText":"好","translationText":"good",
            "pinyin":"hǎo","translateStatus":1}"""))

        // as the discover page's live replays open it
        val screen = open(
            ARouter.getInstance().build("/app/study/video/video-player").withString("from", "live").withString("video_id", "v1"),
            VideoPlayerActivity::class.java
        ).start().resume().visible().get()

        // the video plays with its captions
        val player = screen.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        val captions = screen.findViewById<View>(R.id.captionList)!!
        assertTrue(waitUntil { findText(captions, "好") != null && PlayerState.isStarted(player.state) })
        WholeScreen.assertOnScreen(screen.window.decorView, screen.findViewById(R.id.video)!!, findText(captions, "好")!!)
        // the sentence's words on their card, its translation below them
        val row = (captions as RecyclerView).getChildAt(0)!!
        val words = row.findViewById<View>(R.id.chSegments)!!
        val card = row.findViewById<View>(R.id.mask)!!
        val translation = row.findViewById<TextView>(R.id.translatedText)!!
        WholeScreen.assertOnScreen(screen.window.decorView, words, card, translation)
        assertTrue(translation.text.toString() == "hello")
        assertTrue(WholeScreen.tree(row), WholeScreen.placeOf(card)!!.contains(WholeScreen.placeOf(findText(words, "好")!!)!!))
        assertTrue(WholeScreen.placeOf(card)!!.bottom <= WholeScreen.placeOf(translation)!!.top)
        findText(captions, "好")!!.performClick()

        // the translation panel opens on the tapped word and shows what the backend answers for it; the video waits
        val panel = screen.findViewById<View>(R.id.translateContainer)!!
        assertTrue(waitUntil { findText(panel, "good") != null && PlayerState.isPaused(player.state) })
        WholeScreen.assertOnScreen(screen.window.decorView, findText(panel, "good")!!, panel.findViewById(R.id.collect)!!,
            panel.findViewById(R.id.close)!!)
        assertTrue(backend.last("/behavior/app-api/v2/translate/word").body, backend.last("/behavior/app-api/v2/translate/word").body.contains("好"))

        // a visitor who collects the word is sent to sign in first
        panel.findViewById<View>(R.id.collect)!!.performClick()
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className?.endsWith(".LoginActivity") == true }
        })

        // closing the panel lets the video go on
        panel.findViewById<View>(R.id.close)!!.performClick()
        assertTrue(waitUntil { PlayerState.isStarted(player.state) })
    }

    @Test
    fun thePlayersControlsPauseAndResumeTheVideoAndStepItsSpeed() {
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Greetings",
            "streamUrl":"${backend.url()}/v1.m3u8"}"""))
        val screen = open(
            ARouter.getInstance().build("/app/study/video/video-player").withString("from", "live").withString("video_id", "v1"),
            VideoPlayerActivity::class.java
        ).start().resume().visible().get()
        val video = screen.findViewById<IxrotorPlayerView>(R.id.video)!!
        val player = video.player
        assertTrue(waitUntil { PlayerState.isStarted(player.state) })

        // a tap on the picture shows the controls; the play button pauses the video and starts it again
        video.findViewById<View>(R.id.indBar)!!.performClick()
        val play = video.findViewById<View>(R.id.playBtn)!!
        assertTrue(waitUntil { play.isShown })
        // laid out as a phone shows them: the play button, the seek bar and the speed menu on the picture
        WholeScreen.assertOnScreen(screen.window.decorView, play, video.findViewById(R.id.seekBar)!!, video.findViewById(R.id.speedMenu)!!)
        play.performClick()
        assertTrue(waitUntil { PlayerState.isPaused(player.state) })
        play.performClick()
        assertTrue(waitUntil { PlayerState.isStarted(player.state) })

        // the speed button steps the player to the next speed and shows it
        video.findViewById<View>(R.id.speedMenu)!!.performClick()
        assertTrue(waitUntil { player.speed == 1.25f })
        assertTrue(video.findViewById<TextView>(R.id.speedText)!!.text.toString() == "1.25X")
    }

    @Test
    fun atTheReplaysEndThePanelOverTheVideoPlaysItAgainOrClosesTheScreen() {
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Greetings",
            "subtitleType":1,"streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"}]}"""))
        val controller = open(
            ARouter.getInstance().build("/app/study/video/video-player").withString("from", "live").withString("video_id", "v1"),
            VideoPlayerActivity::class.java
        ).start().resume().visible()
        val screen = controller.get()
        val video = screen.findViewById<IxrotorPlayerView>(R.id.video)!!
        val player = video.player
        val captions = screen.findViewById<View>(R.id.captionList)!!
        assertTrue(waitUntil { findText(captions, "好") != null && PlayerState.isStarted(player.state) })

        // played to its end, the panel over the video offers "again" and "Close"; the captions make way
        playedToItsEnd(player.player)
        var again: View? = null
        assertTrue(waitUntil { again = screen.findViewById(R.id.cvAgain); again?.isShown == true })
        val close = screen.findViewById<TextView>(R.id.tvClose)!!
        WholeScreen.assertOnScreen(screen.window.decorView, again, close)
        assertTrue(close.text.toString() == "Close")
        val picture = WholeScreen.placeOf(video)!!
        assertTrue(picture.contains(WholeScreen.placeOf(again!!)!!) && picture.contains(WholeScreen.placeOf(close)!!))
        assertTrue(!captions.isShown)

        // "again" plays the video once more, the panel goes and the captions come back
        again!!.performClick()
        assertTrue(waitUntil { PlayerState.isStarted(player.state) && !again!!.isShown && captions.isShown })

        // at the end once more, "Close" leaves the screen
        playedToItsEnd(player.player)
        assertTrue(waitUntil { close.isShown })
        close.performClick()
        assertTrue(waitUntil { screen.isFinishing })
        controller.pause().stop().destroy()
    }

    @Test
    fun theTranslationPanelShownWhenThePlayerTurnsIsShownOnce() {
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Greetings",
            "subtitleType":1,"streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"}]}"""))
        backend.answer("POST", "/behavior/app-api/v2/translate/word", ok("""{"originalText":"好","translationText":"good",
            "pinyin":"hǎo","translateStatus":1}"""))
        val controller = open(
            ARouter.getInstance().build("/app/study/video/video-player").withString("from", "live").withString("video_id", "v1"),
            VideoPlayerActivity::class.java
        ).start().resume().visible()
        assertTrue(waitUntil { findText(controller.get().findViewById(R.id.captionList)!!, "好") != null })
        findText(controller.get().findViewById(R.id.captionList)!!, "好")!!.performClick()
        assertTrue(waitUntil { findText(controller.get().findViewById(R.id.translateContainer)!!, "good") != null })

        // the phone turned, the screen comes back with the one panel on the word
        controller.recreate()
        val panel = controller.get().findViewById<ViewGroup>(R.id.translateContainer)!!
        assertTrue(waitUntil { findText(panel, "good") != null })
        assertEquals(1, panel.childCount)
    }

    /** The player stand-in plays no media, so nothing ends by itself: it is put in the state a player reports at the end. */
    private fun playedToItsEnd(aliPlayer: Any) {
        aliPlayer.javaClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(aliPlayer, PlayerState.STATE_COMPLETED)
    }

    @Test
    fun thePortraitDetailsPlaylistShowsTheVideosCoversAndOpensThePickedOne() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"At the market","enTitle":"At the market",
            "streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1","startTime":"00:00:00.000",
            "endTime":"00:00:02.000","pinyin":"cài","chContent":"菜","enContent":"vegetables"}],
            "playlist":[{"id":"v1","title":"At the market","enTitle":"At the market"},{"id":"v3","title":"Buying fruit","enTitle":"Buying fruit"}]}"""))
        val controller = open(ARouter.getInstance().build("/app/study/video/detail").withString("video_id", "v1"),
            VideoDetailPortraitActivity::class.java).start().resume().visible()
        val screen = controller.get()

        // the playlist entry under the video opens the video's playlist over the screen
        val entry = screen.findViewById<View>(R.id.playlistEntry)!!
        assertTrue(waitUntil { entry.isShown })
        entry.performClick()
        val playlist = screen.findViewById<RecyclerView>(R.id.playlist)!!
        assertTrue(waitUntil { playlist.isShown && findText(playlist, "Buying fruit") != null })
        // laid out as a phone shows it: title, close, and each video's cover with its title below
        WholeScreen.assertSeenSoon(screen.window.decorView, { screen.findViewById(R.id.playlistTitle) },
            { screen.findViewById(R.id.playlistClose) },
            { playlist.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.cover) },
            { playlist.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.cover) },
            { findText(playlist, "Buying fruit") })
        val second = playlist.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(WholeScreen.placeOf(second.findViewById<View>(R.id.cover)!!)!!.bottom <= WholeScreen.placeOf(findText(second, "Buying fruit")!!)!!.top)

        // a picked video opens the detail on the playlist at that video
        StartTestSupport.rebindRouter()
        second.performClick()
        val started = mutableListOf<Intent>()
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == VideoDetailPortraitActivity::class.java.name }
        })
        val list = started.first { it.component?.className == VideoDetailPortraitActivity::class.java.name }
        assertTrue(list.getIntExtra("index", -1) == 1 && list.getStringExtra("list_json")!!.contains("v3"))
        controller.pause().stop().destroy()
    }

    /** Drags [bar] as a finger does, from its start to [fraction] of its track. */
    private fun drag(bar: android.widget.SeekBar, fraction: Float) {
        val left = bar.paddingLeft.toFloat()
        val x = left + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val y = bar.height / 2f
        val at = android.os.SystemClock.uptimeMillis()
        listOf(
            android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, left, y, 0),
            android.view.MotionEvent.obtain(at, at + 10, android.view.MotionEvent.ACTION_MOVE, x, y, 0),
            android.view.MotionEvent.obtain(at, at + 20, android.view.MotionEvent.ACTION_UP, x, y, 0)
        ).forEach { bar.dispatchTouchEvent(it); it.recycle() }
    }

    @Test
    fun theSeekBarShowsTheVideosLengthAndDraggingItMovesThePlayerAndTheCaptionsThere() {
        // the video's HLS playlist: three segments of two seconds
        backend.answer("GET", "/v1.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXTINF:2.0,\ns1.ts\n" +
            "#EXTINF:2.0,\ns2.ts\n#EXT-X-ENDLIST\n")
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Greetings",
            "subtitleType":1,"streamUrl":"${backend.url()}v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"},
            {"id":"s2","videoId":"v1","startTime":"00:00:02.000","endTime":"00:00:04.000","pinyin":"zài|jiàn",
            "chContent":"再|见","enContent":"goodbye"}]}"""))
        val screen = open(
            ARouter.getInstance().build("/app/study/video/video-player").withString("from", "live").withString("video_id", "v1"),
            VideoPlayerActivity::class.java
        ).start().resume().visible().get()
        val video = screen.findViewById<IxrotorPlayerView>(R.id.video)!!
        val player = video.player
        assertTrue(waitUntil { PlayerState.isStarted(player.state) })
        var reported = -1L
        player.addOnInfoListener { if (it.code == com.aliyun.player.bean.InfoCode.CurrentPosition) reported = it.extraValue }

        // the controls show the video's length
        video.findViewById<View>(R.id.indBar)!!.performClick()
        val bar = video.findViewById<android.widget.SeekBar>(R.id.seekBar)!!
        assertTrue(waitUntil { bar.isShown && bar.width > 0 })
        assertTrue(player.duration == 6000L)
        assertTrue(video.findViewById<TextView>(R.id.tvDuration)!!.text.toString().endsWith(":06"))

        // dragging the bar to its middle seeks the player to the middle of the video and shows that time
        drag(bar, 0.5f)
        assertTrue("position=$reported", waitUntil { reported in 3000L..3400L })
        assertTrue(video.findViewById<TextView>(R.id.tvProgressDuration)!!.text.toString().endsWith(":03"))

        // the captions move on to the sentence spoken there (2 s to 4 s)
        val captions = screen.findViewById<RecyclerView>(R.id.captionList)!!
        StartTestSupport.advance(500)
        assertTrue(waitUntil {
            (captions.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1
        })
    }

    @Test
    fun aTappedVideoOpensTheDetailScreenWhichPlaysItWithItsCaptions() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("GET", "/video/app-api/v2/video/tags", ok("[]"))
        backend.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","title":"Ordering noodles","enTitle":"Ordering noodles",
            "streamUrl":"${backend.url()}/v1.m3u8"},{"id":"v2","title":"At the market"}]"""))
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Ordering noodles","enTitle":"Ordering noodles",
            "subtitleType":2,"streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"miàn|tiáo","chContent":"面|条","enContent":"noodles"}]}"""))
        backend.answer("POST", "/behavior/app-api/v2/translate/word", ok("""{"originalText":"面","translationText":"noodle",
            "pinyin":"miàn","translateStatus":1}"""))
        val study = open(ARouter.getInstance().build("/app/study"), StudyActivity::class.java).start().resume().visible().get()
        assertTrue(waitUntil { findText(study.window.decorView, "Ordering noodles") != null })

        // the tapped video's list goes to the detail route, which opens the detail screen on it
        StartTestSupport.rebindRouter()
        var item: View = findText(study.window.decorView, "Ordering noodles")!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        StartTestSupport.advance(1000)
        val started = mutableListOf<Intent>()
        assertTrue(started.map { it.component?.className }.toString(), waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == VideoDetailPortraitActivity::class.java.name }
        })
        val screen = Robolectric.buildActivity(VideoDetailPortraitActivity::class.java,
            started.first { it.component?.className == VideoDetailPortraitActivity::class.java.name }).setup().get()

        // it asks for the tapped video, shows its title and captions, loads it into the player and plays it
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info")?.body?.contains("v1") == true })
        val page = screen.findViewById<View>(R.id.pager)!!
        assertTrue(waitUntil { findText(page, "面") != null && findText(page, "Ordering noodles") != null })
        val playerView = page.findViewById<IxrotorPlayerView>(R.id.feat_player_id_video_container)!!
        assertTrue(waitUntil { PlayerState.isPrepared(playerView.player.state) || PlayerState.isStarted(playerView.player.state) })
        assertTrue(playerView.getTag(PlayerIds.INSTANCE.videoUrlTagId).toString().endsWith("/v1.m3u8"))
        // the pager starts its visible player half a second (app time) after its items change
        StartTestSupport.advance(1000)
        assertTrue("state=${playerView.player.state}", waitUntil { PlayerState.isStarted(playerView.player.state) })
        // the screen as a phone lays it out: back, the video with its title and caption, and the dubbing button
        WholeScreen.assertOnScreen(screen.window.decorView, screen.findViewById(R.id.back)!!, playerView,
            findText(page, "Ordering noodles")!!, findText(page, "面")!!, screen.findViewById(R.id.action)!!)

        // a tap on the picture shows the player's controls, whose speed steps the video to the next speed
        playerView.findViewById<View>(R.id.indBar)!!.performClick()
        val speed = playerView.findViewById<View>(R.id.speedMenu)!!
        assertTrue(waitUntil { speed.isShown })
        WholeScreen.assertOnScreen(screen.window.decorView, speed)
        speed.performClick()
        assertTrue(waitUntil { playerView.player.speed == 1.25f })

        // a tapped word of the caption opens the translation panel with what the backend answers for it
        findText(page, "面")!!.performClick()
        val panel = screen.findViewById<View>(R.id.translateContainer)!!
        assertTrue(waitUntil { findText(panel, "noodle") != null })
        WholeScreen.assertOnScreen(screen.window.decorView, findText(panel, "noodle")!!)
        assertTrue(backend.last("/behavior/app-api/v2/translate/word")!!.body.contains("面"))
    }

    @Test
    fun atTheEndOfAVideoTheDetailsNextButtonGoesOnToTheListsNextVideo() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Ordering noodles","enTitle":"Ordering noodles",
            "streamUrl":"${backend.url()}/v1.m3u8"}"""))
        val list = """[{"id":"v1","title":"Ordering noodles","enTitle":"Ordering noodles","streamUrl":"${backend.url()}/v1.m3u8"},
            {"id":"v2","title":"At the market","enTitle":"At the market","streamUrl":"${backend.url()}/v2.m3u8"}]"""
        val detail = open(ARouter.getInstance().build("/app/study/video/detail").withInt("index", 0).withString("list_json", list),
            VideoDetailPortraitActivity::class.java).start().resume().visible().get()
        val pager = detail.findViewById<RecyclerView>(R.id.pager)!!
        var playerView: IxrotorPlayerView? = null
        assertTrue(waitUntil {
            playerView = pager.findViewById(R.id.feat_player_id_video_container)
            playerView != null && findText(pager, "Ordering noodles") != null
        })
        StartTestSupport.advance(1000)
        assertTrue(waitUntil { PlayerState.isStarted(playerView!!.player.state) })

        // played to its end (the player stand-in ends nothing by itself), the completion panel offers the next video
        playerView!!.player.player.javaClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(playerView!!.player.player, PlayerState.STATE_COMPLETED)
        val next = playerView!!.findViewById<View>(R.id.nextBtn)!!
        assertTrue(waitUntil { next.isShown })
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v2","title":"At the market","enTitle":"At the market",
            "streamUrl":"${backend.url()}/v2.m3u8"}"""))
        next.performClick()

        // the pager moves on to the second video, which is asked for
        assertTrue(waitUntil { (pager.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() == 1 })
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info")?.body?.contains("v2") == true })
    }

    @Test
    fun theDetailScreensDubbingButtonOpensDubbingOnTheVideosSentencesAndMakesTheDubbing() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Ordering noodles","enTitle":"Ordering noodles",
            "streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1","startTime":"00:00:00.000",
            "endTime":"00:00:02.000","pinyin":"miàn|tiáo","chContent":"面|条","enContent":"noodles"}]}"""))
        val detail = open(ARouter.getInstance().build("/app/study/video/detail").withString("video_id", "v1"),
            VideoDetailPortraitActivity::class.java).start().resume().visible().get()
        assertTrue(waitUntil { backend.requests().count { it.path.endsWith("/dubbing-info") } >= 1 })

        // the dubbing button opens the dubbing screen on this video, which lists its sentences to dub
        StartTestSupport.rebindRouter()
        detail.findViewById<View>(R.id.action)!!.performClick()
        val started = mutableListOf<Intent>()
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == DubActivity::class.java.name }
        })
        val dub = Robolectric.buildActivity(DubActivity::class.java,
            started.first { it.component?.className == DubActivity::class.java.name }).setup().get()
        val captions = dub.findViewById<View>(R.id.feat_player_id_video_captions)!!
        assertTrue(waitUntil { findText(captions, "noodles") != null })
        assertTrue(backend.requests().count { it.path.endsWith("/dubbing-info") && it.body.contains("v1") } >= 2)
        // the sentence's card as a phone lays it out: its number of the count, the sentence over its translation, then the
        // slow-play and dub buttons and the sentence's length in one row; no score before the sentence is dubbed
        val card = (captions as RecyclerView).getChildAt(0)!!
        val parts = listOf(R.id.index, R.id.count, R.id.chSegments, R.id.translatedContent, R.id.turtleSpeed, R.id.dub, R.id.duration)
            .map { card.findViewById<View>(it)!! }
        WholeScreen.assertOnScreen(dub.window.decorView, *parts.toTypedArray())
        val place = parts.map { WholeScreen.placeOf(it)!! }
        val (number, sentence, translation, slow, dubButton) = listOf(place[0], place[2], place[3], place[4], place[5])
        val length = place[6]
        assertTrue(number.bottom <= sentence.top && sentence.bottom <= translation.top && translation.bottom <= dubButton.top)
        assertTrue(kotlin.math.abs(slow.centerY() - dubButton.centerY()) <= 1 && kotlin.math.abs(length.centerY() - dubButton.centerY()) <= 1)
        assertTrue(slow.right <= dubButton.left && dubButton.right <= length.left)
        assertTrue(!WholeScreen.onScreen(card.findViewById(R.id.scoreText)!!))

        // making the dubbing sends it to be made and shows the result with its rank
        backend.answer("POST", "/behavior/app-api/v1/read-video/generate-work", ok("""{"id":"w1","videoId":"v1",
            "totalScoreValue":88,"exceedNum":80.0}"""))
        val generate = ((captions as RecyclerView).adapter as DubSentenceAdapter).footerLayout!!.findViewById<View>(R.id.generate)!!
        // the screen as a phone lays it out: the title bar's back, the video, the sentence and the button that makes the
        // dubbing; none of the result, generating or leaving panels over them yet
        WholeScreen.assertOnScreen(dub.window.decorView, dub.findViewById(R.id.back)!!, dub.findViewById(R.id.feat_player_id_video_container)!!,
            findText(captions, "noodles")!!, generate)
        listOf(R.id.exitMask, R.id.generatingMask, R.id.resultMask, R.id.ruleMask).forEach {
            assertTrue(!WholeScreen.onScreen(dub.findViewById(it)!!))
        }
        generate.performClick()
        assertTrue(waitUntil { findText(dub.window.decorView, "Better than 80% of dubbers") != null })
        // the result over the screen: its title, rank, share and back
        WholeScreen.assertOnScreen(dub.window.decorView, findText(dub.window.decorView, "My dubbing of Ordering noodles")!!,
            findText(dub.window.decorView, "Better than 80% of dubbers")!!, dub.findViewById(R.id.resultShare)!!, dub.findViewById(R.id.resultBack)!!)
        assertTrue(!WholeScreen.onScreen(dub.findViewById(R.id.exitMask)!!))
        assertTrue(backend.last("/behavior/app-api/v1/read-video/generate-work").body.contains("v1"))
        assertTrue(findText(dub.window.decorView, "My dubbing of Ordering noodles") != null)
    }

    @Test
    fun leavingDubbingWithARecordedSentenceNotYetMadeAsksToStayOrSaveAndLeave() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Ordering noodles","enTitle":"Ordering noodles",
            "streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1","startTime":"00:00:00.000",
            "endTime":"00:00:02.000","pinyin":"miàn|tiáo","chContent":"面|条","enContent":"noodles"}]}"""))
        backend.answer("POST", "/behavior/app-api/v1/read-video/get-evaluate", ok("""{"fileUrl":"${backend.url()}/s1.aac",
            "soeJsonFormatBO":{"suggestedScore":77}}"""))
        val controller = open(ARouter.getInstance().build("/app/study/video/dubber/dub").withString("from", "dubber-list")
            .withString("video_id", "v1"), DubActivity::class.java).start().resume().visible()
        val dub = controller.get()
        val captions = dub.findViewById<RecyclerView>(R.id.feat_player_id_video_captions)!!
        assertTrue(waitUntil { findText(captions, "noodles") != null })

        // the sentence is recorded for its length, then sent to be scored
        captions.getChildAt(0)!!.findViewById<View>(R.id.dub)!!.performClick()
        StartTestSupport.advance(2200)
        assertTrue(waitUntil { backend.last("/behavior/app-api/v1/read-video/get-evaluate") != null })
        assertTrue(waitUntil { findText(captions, "77") != null })

        // leaving now asks first: the question with its two choices over the screen
        val panel = listOf(R.id.exitTitle, R.id.exitStay, R.id.exitSave).map { dub.findViewById<View>(it)!! }
        @Suppress("DEPRECATION") dub.onBackPressed() // the phone's back key
        StartTestSupport.advance(100)
        WholeScreen.assertOnScreen(dub.window.decorView, *panel.toTypedArray())
        assertTrue(!dub.isFinishing)
        // keep dubbing: the question goes, the screen stays
        panel[1].performClick()
        StartTestSupport.advance(100)
        assertTrue(panel.none { WholeScreen.onScreen(it) } && !dub.isFinishing)
        // the title bar's back asks again; save and exit leaves the screen
        dub.findViewById<View>(R.id.back)!!.performClick()
        StartTestSupport.advance(100)
        assertTrue(panel.all { WholeScreen.onScreen(it) })
        panel[2].performClick()
        StartTestSupport.advance(100)
        assertTrue(dub.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aVideoWithoutCaptionsOnThePageOfALoopedSentencePlaysOnThrough() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"At the market","enTitle":"At the market",
            "streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1","startTime":"00:00:00.000",
            "endTime":"00:00:02.000","pinyin":"cài","chContent":"菜","enContent":"vegetables"}]}"""))
        val list = (1..5).joinToString(",", "[", "]") { """{"id":"v$it","title":"Video $it","enTitle":"Video $it","streamUrl":"${backend.url()}/v$it.m3u8"}""" }
        val screen = open(ARouter.getInstance().build("/app/study/video/detail-landscape").withInt("index", 0).withString("list_json", list),
            VideoDetailLandscapeActivity::class.java).start().resume().visible().get()
        val pager = screen.findViewById<RecyclerView>(R.id.pager)!!
        assertTrue(waitUntil { findText(pager, "菜") != null })
        val first = pager.findViewHolderForAdapterPosition(0)!!.itemView

        // the first video's sentence is set to loop, which loops its player
        first.findViewById<View>(R.id.loopMood)!!.performClick()
        val player = first.findViewById<IxrotorPlayerView>(R.id.feat_player_id_video_container)!!.player
        assertTrue(waitUntil { player.isLoop })

        // paged on through the list, that page comes back for the fifth video, which has no captions: it plays on
        // through, not caught in the first video's sentence loop
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v5","title":"Video 5","enTitle":"Video 5",
            "streamUrl":"${backend.url()}/v5.m3u8"}"""))
        (1..4).forEach { pager.smoothScrollToPosition(it); StartTestSupport.advance(1000) }
        assertTrue(waitUntil { pager.findViewHolderForAdapterPosition(4)?.itemView === first })
        assertTrue(findText(first, "Video 5") != null)
        val positions = mutableListOf<Long>()
        player.addOnInfoListener { if (it.code == com.aliyun.player.bean.InfoCode.CurrentPosition) positions += it.extraValue }
        StartTestSupport.advance(4000)
        assertTrue(positions.toString(), positions.last() > 3000)
    }

    @Test
    fun theLandscapeDetailScreenPlaysTheRoutedVideoWithItsCaptions() {
        UserCenter.loginEntityJson = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"At the market","enTitle":"At the market",
            "streamUrl":"${backend.url()}/v1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v1","startTime":"00:00:00.000",
            "endTime":"00:00:02.000","pinyin":"cài","chContent":"菜","enContent":"vegetables"}],
            "playlist":[{"id":"v1","title":"At the market","enTitle":"At the market"},{"id":"v3","title":"Buying fruit","enTitle":"Buying fruit"}]}"""))
        val screen = open(ARouter.getInstance().build("/app/study/video/detail-landscape").withString("video_id", "v1"),
            VideoDetailLandscapeActivity::class.java).start().resume().visible().get()

        val page = screen.findViewById<View>(R.id.pager)!!
        assertTrue(waitUntil { findText(page, "菜") != null && findText(page, "At the market") != null })
        val playerView = page.findViewById<IxrotorPlayerView>(R.id.feat_player_id_video_container)!!
        StartTestSupport.advance(1000)
        assertTrue("state=${playerView.player.state}", waitUntil { PlayerState.isStarted(playerView.player.state) })
        // laid out as a phone shows it: back, the video with its title and caption, the playlist entry and the dubbing
        // button; no playlist, settings or VIP panel over them
        WholeScreen.assertOnScreen(screen.window.decorView, screen.findViewById(R.id.back)!!, playerView,
            findText(page, "At the market")!!, findText(page, "菜")!!, screen.findViewById(R.id.playlistEntry)!!,
            screen.findViewById(R.id.action)!!)
        listOf(R.id.playlistMask, R.id.settingsMask, R.id.vipMask, R.id.vipMaskFullscreen, R.id.translateContainer).forEach {
            assertTrue(!WholeScreen.onScreen(screen.findViewById(it)!!))
        }

        // paused, the player shows its controls; their fullscreen button turns the screen to landscape
        playerView.player.pause()
        val fullscreen = playerView.findViewById<View>(R.id.ivFullscreenMenu)!!
        assertTrue(waitUntil { fullscreen.isShown })
        WholeScreen.assertOnScreen(screen.window.decorView, fullscreen)
        assertTrue(screen.requestedOrientation != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        fullscreen.performClick()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)

        // its dubbing button opens dubbing on this video
        StartTestSupport.rebindRouter()
        screen.findViewById<View>(R.id.action)!!.performClick()
        val started = mutableListOf<Intent>()
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == DubActivity::class.java.name }
        })
        assertTrue(started.first { it.component?.className == DubActivity::class.java.name }.extras.toString().contains("v1"))

        // the playlist entry opens the video's playlist over the screen; a video picked opens the list on it
        screen.findViewById<View>(R.id.playlistEntry)!!.performClick()
        val playlist = screen.findViewById<RecyclerView>(R.id.playlist)!!
        assertTrue(waitUntil { playlist.isShown && findText(playlist, "Buying fruit") != null })
        WholeScreen.assertOnScreen(screen.window.decorView, screen.findViewById(R.id.playlistTitle)!!, screen.findViewById(R.id.playlistClose)!!,
            findText(playlist, "Buying fruit")!!, playlist.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.cover))
        playlist.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        started.clear()
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == VideoDetailPortraitActivity::class.java.name }
        })
        val list = started.first { it.component?.className == VideoDetailPortraitActivity::class.java.name }
        assertTrue(list.getIntExtra("index", -1) == 1 && list.getStringExtra("list_json")!!.contains("v3"))
    }
}
