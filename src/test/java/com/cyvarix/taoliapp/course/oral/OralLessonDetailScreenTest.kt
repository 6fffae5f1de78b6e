/*
 * Tests the AI oral lesson detail page. Each test opens it through its ARouter path with fixed ids
 * (course c1, unit u2 at index 1, lesson t3 at index 4) and a channel made by OR-ing a LessonStage
 * with a LessonStep. That channel picks the step the page starts on: a part's splash, a video, the
 * chat or the practice. openDetail scripts the detail answer the route's guard fetches, then
 * builds the activity that navigation started. Tests script the further endpoints a step calls,
 * then drive the step fragments by clicking views and checking the request bodies the backend
 * recorded. findText and captionRow search the view tree by text, and playedToItsEnd forces the
 * player's completed state.
 */
package com.cyvarix.taoliapp.course.oral

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.lesson.LessonStage
import app.lesson.LessonStep
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralLessonDetailActivity
import com.cyvarix.taoliapp.course.oral.lesson.detail.chat.OralLessonChatFragment
import com.cyvarix.taoliapp.course.oral.lesson.detail.practice.OralLessonPracticeFragment
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import com.cyvarix.taoliapp.course.oral.lesson.report.OralLessonReportActivity
import com.cyvarix.taoliapp.course.oral.lesson.detail.splash.OralLessonSplashFragment
import com.cyvarix.taoliapp.course.oral.lesson.detail.video.OralLessonVideoFragment
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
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

/** The AI oral lesson's detail page (/app/course/ai/lesson/detail, opened by route from the lesson intro) and its steps. */
@RunWith(RobolectricTestRunner::class)
class OralLessonDetailScreenTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which tearDown
     * closes.
     */
    private val server = StartTestSupport.backend()
    /**
     * The guard on the detail route posts to this path. Every test answers it through openDetail.
     */
    private val detail = "/ai-course/app/ai-course/v2/times/detail"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    /**
     * The detail answer must be scripted before navigating, because the guard fetches the lesson
     * before the page starts. lessonJson is spliced unchanged into the data field, so it must be a
     * valid JSON object.
     */
    private fun openDetail(channel: Int, lessonJson: String): FragmentActivity {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // the route's guard fetches the lesson into the route before the page opens
        server.answer("POST", detail, """{"code":"200","msg":"","data":$lessonJson}""")
        // unit_index 1 and lesson_index 4 are int extras. The report tests later expect these
        // exact numbers on the report's intent.
        ARouter.getInstance().build("/app/course/ai/lesson/detail").withString("course_id", "c1")
            .withString("unit_id", "u2").withInt("unit_index", 1).withString("lesson_id", "t3")
            .withInt("lesson_index", 4).withInt("channel", channel).navigation()
        var intent: Intent? = null
        // The started intent is captured inside the condition, which keeps it after the wait.
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(OralLessonDetailActivity::class.java.name, intent!!.component!!.className)
        // setup() resumes the activity, so the chosen step's fragment starts from here.
        return Robolectric.buildActivity(OralLessonDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePreviewOpensOnItsSplashWithThePartsNameAndText() {
        // PREVIEW with STEP_1 opens on the first part's splash. theOneLink's state is 1 and it has
        // a plotPreview text.
        val activity = openDetail(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, """{"id":"t3","name":"Ordering tea",
            "theOneLink":{"state":1,"plotPreview":"Watch the scene at the tea house"}}""")
        var splash: OralLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        val view = splash!!.requireView()
        // Part numbers are zero-padded; the preview is part 01.
        assertEquals("Part 01", view.findViewById<TextView>(R.id.splashIndex)!!.text.toString())
        // The part name is not in the lesson JSON, so it comes from the page for the preview part.
        assertEquals("Warm-up", view.findViewById<TextView>(R.id.splashName)!!.text.toString())
        // The splash text is the lesson's plotPreview, unchanged.
        assertEquals("Watch the scene at the tea house", view.findViewById<TextView>(R.id.splashDesc)!!.text.toString())
        // laid out as a phone shows it: back, the part's cover, index, name and text, and Continue
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.splashBack, R.id.splashCover, R.id.splashIndex,
            R.id.splashName, R.id.splashDesc, R.id.splashAction).map { view.findViewById<View>(it) }.toTypedArray())
    }

    /** The first shown TextView under [view] whose text ends with [text]. */
    /** The caption line (a row of [captions]) that shows [text]. */
    private fun captionRow(captions: ViewGroup, text: String): View =
        generateSequence<View>(findText(captions, text)) { it.parent as? View }.first { it.parent === captions }

    /**
     * Searches depth first, in child order, and returns the first match. Any view that is not
     * shown prunes its whole subtree. A TextView matches when its text, with trailing whitespace
     * removed, ends with the wanted text. A view that is neither a TextView nor a ViewGroup never
     * matches.
     */
    private fun findText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString().trimEnd().endsWith(text) }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun continueOnThePreviewSplashPlaysThePreviewVideoWithItsCaptions() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        // The captions carry pipe-separated pinyin and Chinese segments with a separate English
        // line. The stream URL points at the backend, so the player is given a reachable address.
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"pv9","title":"At the tea house",
            "subtitleType":2,"streamUrl":"${server.url()}/pv9.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"pv9",
            "startTime":"00:00:00.000","endTime":"00:00:04.000","pinyin":"hē|chá","chContent":"喝|茶","enContent":"drink tea"},
            {"id":"s2","videoId":"pv9","startTime":"00:00:04.000","endTime":"00:00:08.000","pinyin":"hǎo","chContent":"好","enContent":"good"}]}}""")
        // plotVideoId pv9 is what the video step must ask for after Continue.
        val activity = openDetail(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, """{"id":"t3","name":"Ordering tea",
            "theOneLink":{"state":1,"plotPreview":"Watch the scene at the tea house","plotVideoId":"pv9"}}""")
        var splash: OralLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }

        // Continue opens the preview's video step
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        // Continue replaces the splash with the video step. This waits until that fragment's view
        // exists.
        var video: OralLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonVideoFragment>().firstOrNull()
            video?.view != null
        })

        // it asks for the preview's video, plays its stream and shows its captions
        assertTrue(StartTestSupport.waitUntil { server.last(videoInfo) != null })
        // The request body is the failure message, so a miss shows what was actually sent.
        assertTrue(server.last(videoInfo).body, server.last(videoInfo).body.contains("pv9"))
        val view = video!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil {
            // Both must be true together: the caption is shown and the player has started.
            findText(view.findViewById(R.id.capSentences)!!, "茶") != null && PlayerState.isStarted(player.state)
        })
        // the video fills the screen with the caption over it and back on top
        WholeScreen.assertSeenSoon(activity.window.decorView, { view.findViewById(R.id.video) }, { view.findViewById(R.id.videoBack) },
            { findText(view.findViewById(R.id.capSentences)!!, "茶") })
        // the caption line whole: its words and their translation on the line's mask
        val caption = captionRow(view.findViewById(R.id.capSentences)!!, "茶")
        // The row found by captionRow must show its mask, the Chinese segments and the English
        // line on screen.
        WholeScreen.assertSeenSoon(activity.window.decorView, { caption.findViewById(R.id.mask) }, { caption.findViewById(R.id.chSegments) },
            { findText(caption, "drink tea") })
    }

    @Test
    fun aTranslationShownWhenTheVideosViewIsBuiltAgainIsShownOnce() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        // The video has a single caption whose last Chinese segment is the tappable word.
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"pv9","title":"At the tea house",
            "subtitleType":2,"streamUrl":"${server.url()}/pv9.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"pv9",
            "startTime":"00:00:00.000","endTime":"00:00:04.000","pinyin":"hē|chá","chContent":"喝|茶","enContent":"drink tea"}]}}""")
        // Tapping the word should bring a translate request, answered with a translation text that
        // differs from the caption's English line.
        server.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"茶",
            "translationText":"tea leaves","pinyin":"chá","translateStatus":1}}""")
        val activity = openDetail(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, """{"id":"t3","name":"Ordering tea",
            "theOneLink":{"state":1,"plotPreview":"Watch the scene at the tea house","plotVideoId":"pv9"}}""")
        var splash: OralLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        var video: OralLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonVideoFragment>().firstOrNull()
            video?.view?.let { findText(it.findViewById(R.id.capSentences)!!, "茶") } != null
        })
        // Tapping the caption's word opens the translation panel.
        findText(video!!.requireView().findViewById(R.id.capSentences)!!, "茶")!!.performClick()
        assertTrue(StartTestSupport.waitUntil { findText(video!!.requireView().findViewById(R.id.translateContainer)!!, "tea leaves") != null })

        // the step's view taken down and built again while the translation shows: the one panel comes back
        activity.supportFragmentManager.beginTransaction().detach(video!!).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(video!!).commitNow()
        val panel = video!!.requireView().findViewById<ViewGroup>(R.id.translateContainer)!!
        // requireView() now returns the rebuilt view, so the panel is looked up again.
        assertTrue(StartTestSupport.waitUntil { findText(panel, "tea leaves") != null })
        // Exactly one child is allowed: the rebuilt view must show the kept translation without
        // adding a second panel.
        assertEquals(1, panel.childCount)
        activity.finish()
    }

    @Test
    fun continueOnTheSpeakingSplashOpensTheChatForThatPartsVideo() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"sv4","title":"Your turn",
            "streamUrl":"${server.url()}/sv4.m3u8"}}""")
        // USE with STEP_1 starts on the speaking part. The first two parts have state 3, and the
        // third has state 1 with its practice text and video id.
        val activity = openDetail(LessonStage.Companion.USE or LessonStep.Companion.STEP_1, """{"id":"t3","name":"Ordering tea","theOneLink":{"state":3},
            "secondChapterDialog":{"state":3},"thirdChapterDialog":{"state":1,"speakingPractice":"Order your own tea",
            "oralLanguageVideoId":"sv4"}}""")
        var splash: OralLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        // The speaking part is numbered third, after the preview and the teaching part.
        assertEquals("Part 03", splash!!.requireView().findViewById<TextView>(R.id.splashIndex)!!.text.toString())
        assertEquals("Order your own tea", splash!!.requireView().findViewById<TextView>(R.id.splashDesc)!!.text.toString())

        // Continue: the speaking part's chat takes the screen and asks for that part's video
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        // The chat fragment, not the video one, takes the speaking part.
        assertTrue(StartTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<OralLessonChatFragment>().firstOrNull()?.view != null
        })
        assertTrue(StartTestSupport.waitUntil { server.last(videoInfo) != null })
        // The video request must name the speaking part's oralLanguageVideoId.
        assertTrue(server.last(videoInfo).body, server.last(videoInfo).body.contains("sv4"))
    }

    /**
     * The teaching part's video has an English and a Chinese version: the indicator over the video opens the choice;
     * choosing Chinese says it is switching, asks for the Chinese version's video and closes the choice.
     */
    @Test
    fun theTeachingVideosVersionChoiceSwitchesToTheChineseVideo() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"ev1","title":"At the tea house",
            "streamUrl":"${server.url()}/ev1.m3u8"}}""")
        // TEACH with STEP_2 opens straight on the teaching video. chapterList holds the English
        // version (ev1) and chapterChList the Chinese one (zv1), both as chapterType 6 entries.
        val activity = openDetail(LessonStage.Companion.TEACH or LessonStep.Companion.STEP_2, """{"id":"t3","name":"Ordering tea","theOneLink":{"state":3},
            "secondChapterDialog":{"state":1,"secondLinks":[{"timesId":"t3","chapterNumber":2,
              "chapterList":[{"id":"e1","chapterType":6,"videoId":"ev1"}],"chapterChList":[{"id":"z1","chapterType":6,"videoId":"zv1"}]}]},
            "thirdChapterDialog":{"state":0}}""")
        var video: OralLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonVideoFragment>().firstOrNull()
            video?.view != null && server.last(videoInfo) != null
        })
        // The first load uses the English version.
        assertTrue(server.last(videoInfo)!!.body, server.last(videoInfo)!!.body.contains("ev1"))
        val view = video!!.requireView()
        val root = activity.window.decorView
        val english = activity.getString(R.string.course_lesson_detail_video_ind_en)
        val chinese = activity.getString(R.string.course_lesson_detail_video_ind_zh)

        // the choice stays closed until the indicator over the video is tapped
        WholeScreen.assertSeenSoon(root, { view.findViewById(R.id.videoInd) }, { view.findViewById(R.id.videoBack) })
        // unseenTexts returns the texts not seen on screen. Both labels coming back means the
        // choice is closed.
        assertEquals(listOf(english, chinese), WholeScreen.unseenTexts(root, english, chinese))
        view.findViewById<View>(R.id.videoInd)!!.performClick()
        WholeScreen.assertTextsSeen(root, english, chinese)

        // Chinese: the switch is announced, then the Chinese video is asked for and the choice is closed
        view.findViewById<View>(R.id.videoIndTextZh)!!.performClick()
        // The switching notice is its resource text followed by "...".
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.course_oral_lesson_detail_video_ind_zh_ing) + "...")
        // A little over two seconds passes before the Chinese request goes out and the choice
        // closes.
        StartTestSupport.advance(2100)
        assertTrue(StartTestSupport.waitUntil { server.last(videoInfo)!!.body.contains("zv1") })
        // The choice is closed again after the switch.
        assertEquals(listOf(english, chinese), WholeScreen.unseenTexts(root, english, chinese))
    }

    /**
     * The teaching video's captions start two seconds in: one blank line covers the time before them. Going to the
     * Chinese version and back to the English one (kept from its first load) keeps that one blank line.
     */
    @Test
    fun theTeachingVideosCaptionsKeepOneBlankLineBeforeThemAcrossVersionSwitches() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        // Re-scripts the video answer with a single caption for the given id and time span.
        fun answerVideo(id: String, start: String, end: String) = server.answer("POST", videoInfo, """{"code":"200","msg":"",
            "data":{"id":"$id","title":"At the tea house","streamUrl":"${server.url()}/$id.m3u8","videoSubtitleVOList":[{"id":"$id-s1",
            "videoId":"$id","startTime":"$start","endTime":"$end","pinyin":"chá","chContent":"茶","enContent":"tea"}]}}""")
        answerVideo("ev1", "00:00:02.000", "00:00:04.000")
        val activity = openDetail(LessonStage.Companion.TEACH or LessonStep.Companion.STEP_2, """{"id":"t3","name":"Ordering tea","theOneLink":{"state":3},
            "secondChapterDialog":{"state":1,"secondLinks":[{"timesId":"t3","chapterNumber":2,
              "chapterList":[{"id":"e1","chapterType":6,"videoId":"ev1"}],"chapterChList":[{"id":"z1","chapterType":6,"videoId":"zv1"}]}]},
            "thirdChapterDialog":{"state":0}}""")
        var video: OralLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonVideoFragment>().firstOrNull()
            video?.view != null && server.last(videoInfo) != null
        })
        val view = video!!.requireView()
        // Reads the caption adapter's rows as (start, end) pairs in milliseconds.
        val spans = { video!!.captionAdapter.data.map { it.startTimestamp to it.endTimestamp } }
        // English's one caption runs from 2000 to 4000 ms. A blank row from 0 to 2000 ms is
        // expected before it, giving two rows in all.
        val english = listOf(0L to 2000L, 2000L to 4000L)
        StartTestSupport.waitUntil { spans() == english }
        assertEquals(english, spans())

        // The Chinese version is scripted before switching, so the switch's request gets a caption
        // starting at 3000 ms.
        answerVideo("zv1", "00:00:03.000", "00:00:05.000")
        view.findViewById<View>(R.id.videoInd)!!.performClick()
        view.findViewById<View>(R.id.videoIndTextZh)!!.performClick()
        StartTestSupport.advance(2100)
        // Expect the blank row 0 to 3000 ms, then the caption 3000 to 5000 ms.
        StartTestSupport.waitUntil { spans() == listOf(0L to 3000L, 3000L to 5000L) }
        assertEquals(listOf(0L to 3000L, 3000L to 5000L), spans())

        view.findViewById<View>(R.id.videoInd)!!.performClick()
        view.findViewById<View>(R.id.videoIndTextEn)!!.performClick()
        StartTestSupport.advance(2100)
        // After switching back, exactly the two English rows must show again, with no second blank
        // row in front.
        StartTestSupport.waitUntil { spans() == english }
        assertEquals(english, spans())
    }

    /** Back midway asks first (Exit beside Keep practising): Keep practising stays in the lesson, Exit leaves it. */
    @Test
    fun backAsksFirstAndOnlyExitLeavesTheLesson() {
        val activity = openDetail(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, """{"id":"t3","name":"Ordering tea",
            "theOneLink":{"state":1,"plotPreview":"Watch the scene at the tea house"}}""")
        // Presses back, waits for the confirm dialog, and taps the choice whose text matches
        // exactly.
        fun backThenTap(text: String) {
            activity.onBackPressed()
            var exit: PortraitConfirmDialog? = null
            assertTrue(StartTestSupport.waitUntil {
                // Only a dialog that is showing counts, so a dismissed one still held by the
                // fragment manager is not picked.
                exit = activity.supportFragmentManager.fragments.filterIsInstance<PortraitConfirmDialog>().firstOrNull { it.dialog?.isShowing == true }
                exit != null
            })
            WholeScreen.textViews(exit!!.requireDialog().window!!.decorView).first { it.text.toString() == text }.performClick()
            // 300 ms lets the tapped choice's work run before isFinishing is read.
            StartTestSupport.advance(300)
        }

        backThenTap("Keep practising")
        // Keep practising must leave the activity running.
        assertFalse(activity.isFinishing)
        backThenTap("Exit")
        assertTrue(StartTestSupport.waitUntil { activity.isFinishing })
    }

    /** The player stand-in plays no media, so nothing ends by itself: it is put in the state a player reports at the end. */
    private fun playedToItsEnd(aliPlayer: Any) {
        // getDeclaredMethod only looks at methods declared on the player's own class, not
        // inherited ones. isAccessible allows calling it if it is not public. STATE_COMPLETED is
        // passed as a primitive int.
        aliPlayer.javaClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(aliPlayer, PlayerState.STATE_COMPLETED)
    }

    /** At the preview video's end its panel offers Watch again and Enter the lesson; Enter the lesson goes on to the teaching part. */
    @Test
    fun thePreviewVideosEndOffersWatchAgainAndEnterTheLessonWhichGoesOnToTheTeachingPart() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"pv9","title":"At the tea house",
            "streamUrl":"${server.url()}/pv9.m3u8"}}""")
        // PREVIEW with STEP_2 opens the preview video directly. The second part's learnTarget is
        // there for the step that follows.
        val activity = openDetail(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_2, """{"id":"t3","name":"Ordering tea",
            "theOneLink":{"state":1,"plotPreview":"Watch the scene at the tea house","plotVideoId":"pv9"},
            "secondChapterDialog":{"state":0,"learnTarget":"Learn to order tea"},"thirdChapterDialog":{"state":0}}""")
        var video: OralLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonVideoFragment>().firstOrNull()
            video?.view != null && server.last(videoInfo) != null
        })
        val view = video!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })
        val root = activity.window.decorView
        val again = activity.getString(R.string.course_oral_lesson_detail_watch_again)
        val enter = activity.getString(R.string.course_oral_lesson_action_enter_teach)
        // Before the end, neither action shows.
        assertEquals(listOf(again, enter), WholeScreen.unseenTexts(root, again, enter))

        // played to its end: the panel shows both actions on screen
        playedToItsEnd(player.player)
        // Forcing the completed state is enough to show the end panel.
        WholeScreen.assertTextsSeen(root, again, enter)
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.againAction), view.findViewById(R.id.nextAction))

        // Enter the lesson: the teaching part's splash follows
        view.findViewById<View>(R.id.nextAction)!!.performClick()
        var splash: OralLessonSplashFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            // Enter the lesson leads to the second part's splash, numbered 02.
            splash?.view?.findViewById<TextView>(R.id.splashIndex)?.text?.toString() == "Part 02"
        })
    }

    @Test
    fun theSpeakingPartsLineIsRecordedScoredAndItsReportOpensAtTheEnd() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        val evaluation = "/ai-course/app/evaluation/get-evaluation"
        val result = "/ai-course/app/ai-course/times/practice-record/add"
        val report = "/ai-course/app/ai-course/times/learning/report/generate"
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"sv4","title":"Your turn",
            "streamUrl":"${server.url()}/sv4.m3u8"}}""")
        // The evaluation answer carries chapterId 52 and a score. The practice-record and report
        // answers follow.
        server.answer("POST", evaluation, """{"code":"200","msg":"","data":{"chapterId":52,"score":86,"audioUrl":""}}""")
        server.answer("POST", result, """{"code":"200","msg":"","data":true}""")
        server.answer("POST", report, """{"code":"200","msg":"","data":{"id":"r9"}}""")
        // Granting RECORD_AUDIO lets recording start with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // the speaking part's dialogue: the teacher's line, then the learner's line to say
        val activity = openDetail(LessonStage.Companion.USE or LessonStep.Companion.STEP_1, """{"id":"t3","name":"Ordering tea","theOneLink":{"state":3},
            "secondChapterDialog":{"state":3},"thirdChapterDialog":{"state":1,"speakingPractice":"Order your own tea",
            "oralLanguageVideoId":"sv4","thirdChapters":[{"timesId":"t3","chapterNumber":3,"chapterList":[
              {"id":"51","chapterType":4,"content":"你要什么","contentEn":"What would you like?","startTime":"00:00:01.000","endTime":"00:00:02.000"},
              {"id":"52","chapterType":5,"pinyin":"wǒ|yào|chá","content":"我|要|茶","contentEn":"I'd like tea","startTime":"00:00:03.000","endTime":"00:00:06.000"}]}]}}""")
        var splash: OralLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        var chat: OralLessonChatFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            chat = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonChatFragment>().firstOrNull()
            chat?.view != null
        })
        val view = chat!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })

        // the video reaches the learner's line: its translation and the record button show
        StartTestSupport.advance(4000)
        // Four seconds of clock time passes the learner line's 3-second start, so the line's
        // translation and the record button are expected.
        assertTrue(StartTestSupport.waitUntil { view.findViewById<View>(R.id.record)!!.isShown })
        assertTrue(StartTestSupport.visibleTexts(view).contains("I'd like tea"))
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "I'd like tea", activity.getString(R.string.course_oral_lesson_detail_record))
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.video), view.findViewById(R.id.chatBack), view.findViewById(R.id.record),
            view.findViewById(R.id.rightExampleAudio))

        // record, then submit: the recording is sent for that line and its score shows
        view.findViewById<View>(R.id.record)!!.performClick()
        StartTestSupport.advance(1500)
        // A recording may have been submitted on its own after 1.5 s. If the backend has not seen
        // it, submit is clicked, so both paths end with one evaluation request.
        if (server.last(evaluation) == null) view.findViewById<View>(R.id.audioSubmit)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(evaluation) != null })
        val sent = server.last(evaluation).body
        // The body must name chapter 52, carry the line's Chinese segments, and include the
        // audioFile part.
        assertTrue(sent, sent.contains("52") && sent.contains("我|要|茶") && sent.contains("audioFile"))
        assertTrue(StartTestSupport.waitUntil { view.findViewById<TextView>(R.id.rightScoreText)!!.isShown })
        assertTrue(view.findViewById<View>(R.id.continueAction)!!.isShown)
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.rightScoreText), view.findViewById(R.id.continueAction),
            view.findViewById(R.id.rightRecordAgain))

        // continue: the line's result is recorded
        view.findViewById<View>(R.id.continueAction)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(result) != null })
        // Continue sends the line's practice record for chapter 52.
        assertTrue(server.last(result).body, server.last(result).body.contains("52"))

        // at the video's end the report is offered; it opens the lesson's report
        playedToItsEnd(player.player)
        // Only after completion is the report offered, next to Watch again.
        assertTrue(StartTestSupport.waitUntil { view.findViewById<View>(R.id.reportAction)!!.isShown })
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.againAction), view.findViewById(R.id.reportAction))
        view.findViewById<View>(R.id.reportAction)!!.performClick()
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        assertEquals(OralLessonReportActivity::class.java.name, next!!.component!!.className)
        // report_id r9 comes from the report-generate answer. The other ids come from openDetail's
        // route.
        assertEquals(listOf("c1", "u2", "t3", "r9"), listOf("course_id", "unit_id", "lesson_id", "report_id").map { next!!.getStringExtra(it) })
    }

    /** The speaking part's report opens on the lesson's unit and lesson (unit 1, lesson 4 of the route). */
    @Test
    fun theSpeakingPartsReportOpensOnTheLessonsUnitAndLesson() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"sv4","title":"Your turn",
            "streamUrl":"${server.url()}/sv4.m3u8"}}""")
        // Only the report is scripted. With no learner line, nothing is recorded or evaluated
        // before the end.
        server.answer("POST", "/ai-course/app/ai-course/times/learning/report/generate", """{"code":"200","msg":"","data":{"id":"r9"}}""")
        val activity = openDetail(LessonStage.Companion.USE or LessonStep.Companion.STEP_1, """{"id":"t3","name":"Ordering tea","theOneLink":{"state":3},
            "secondChapterDialog":{"state":3},"thirdChapterDialog":{"state":1,"speakingPractice":"Order your own tea",
            "oralLanguageVideoId":"sv4","thirdChapters":[{"timesId":"t3","chapterNumber":3,"chapterList":[
              {"id":"51","chapterType":4,"content":"你要什么","contentEn":"What would you like?","startTime":"00:00:01.000","endTime":"00:00:02.000"}]}]}}""")
        var splash: OralLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        var chat: OralLessonChatFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            chat = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonChatFragment>().firstOrNull()
            chat?.view != null
        })
        val view = chat!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })

        playedToItsEnd(player.player)
        assertTrue(StartTestSupport.waitUntil { view.findViewById<View>(R.id.reportAction)!!.isShown })
        view.findViewById<View>(R.id.reportAction)!!.performClick()
        var next: Intent? = null
        assertTrue(StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        assertEquals(OralLessonReportActivity::class.java.name, next!!.component!!.className)
        // The default of -1 makes a missing extra fail. The values 1 and 4 are openDetail's
        // unit_index and lesson_index.
        assertEquals(listOf(1, 4), listOf("unit_index", "lesson_index").map { next!!.getIntExtra(it, -1) })
    }

    /**
     * The teaching part's practice step: it asks for the chapter's questions by their ids and shows them; the last answer
     * sends the answers, and the lesson goes on to the speaking part.
     */
    @Test
    fun theTeachingPartsPracticeAsksItsQuestionsAndGoesOnToTheSpeakingPart() {
        val questions = "/question/app-api/v1/question/detail-list"
        val update = "/exercise/app-api/v1/custom/update"
        // Question 11 has two options, 101 and 102. Its answer list names option 101.
        server.answer("POST", questions, """{"code":"200","msg":"","data":[
            {"id":11,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single","questionName":"Single choice",
             "answerRemind":"Choose the word for tea","stemType":2,"content":[],"contentText":"chá","optionList":[
               {"id":101,"questionId":11,"sort":1,"content":[],"contentText":"茶","wordExplain":[]},
               {"id":102,"questionId":11,"sort":2,"content":[],"contentText":"水","wordExplain":[]}],
             "answerList":[{"id":1,"questionId":11,"sort":1,"optionId":101}]}]}""")
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        // TEACH with STEP_3 opens the practice step. exercisesList links chapter ch1 to question
        // "11", and the third part's speakingPractice is what its splash should show afterwards.
        val activity = openDetail(LessonStage.Companion.TEACH or LessonStep.Companion.STEP_3, """{"id":"t3","name":"Ordering tea","theOneLink":{"state":3},
            "secondChapterDialog":{"state":1,"secondLinks":[{"timesId":"t3","chapterNumber":2,
              "exercisesList":[{"chapterId":"ch1","questionId":"11"}]}]},
            "thirdChapterDialog":{"state":0,"speakingPractice":"Order your own tea"}}""")
        assertTrue(StartTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<OralLessonPracticeFragment>().firstOrNull()?.view != null
        })

        // the chapter's question, asked for by its id
        assertTrue(StartTestSupport.waitUntil { server.last(questions) != null })
        // The ids array holds the question id as the string "11".
        assertEquals("11", JSONObject(server.last(questions)!!.body).getJSONArray("ids").getString(0))
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Choose the word for tea" })
        // the step's head (back, title, 1/1) above the embedded question, its options and action
        WholeScreen.assertSeenSoon(activity.window.decorView, { activity.findViewById(R.id.practiceBack) },
            { activity.findViewById(R.id.practiceTitle) }, { activity.findViewById(R.id.practiceMenu) }, { title },
            { activity.findViewById(R.id.practiceAction) })
        WholeScreen.assertTextsSeen(activity.window.decorView, "茶", "水")

        // answered and finished: the answer goes out, and the speaking part's splash follows
        val replies = activity.findViewById<RecyclerView>(R.id.replies)
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        // The first option card is clicked on each check until the action button becomes enabled.
        // Cards that are not bound yet are simply retried.
        assertTrue(StartTestSupport.waitUntil { replies?.findViewById<View>(R.id.textCardA)?.let { it.performClick(); action.isEnabled } == true })
        action.performClick()
        // After the first click, the action's text becomes Finish. A second click is needed to end
        // the practice.
        assertTrue(StartTestSupport.waitUntil { action.text.toString() == "Finish" })
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        // The update body must mention question 11.
        assertTrue(server.last(update)!!.body, server.last(update)!!.body.contains("11"))
        var splash: OralLessonSplashFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashIndex)?.text?.toString() == "Part 03"
        })
        // The speaking part's splash follows with its practice text.
        assertEquals("Order your own tea", splash!!.requireView().findViewById<TextView>(R.id.splashDesc)!!.text.toString())
    }

    /**
     * The teaching video: a note is shown over it while its time runs, then the video stops at a line to say; the line is
     * recorded and scored, and Continue sends the line's result and lets the video go on.
     */
    @Test
    fun theTeachingVideoShowsItsNoteThenStopsAtALineWhichIsRecordedScoredAndSent() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        val evaluation = "/ai-course/app/evaluation/get-evaluation"
        val result = "/ai-course/app/ai-course/times/practice-record/add"
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"ev1","title":"At the tea house",
            "streamUrl":"${server.url()}/ev1.m3u8"}}""")
        // The evaluation answer names chapter 53, the line to say.
        server.answer("POST", evaluation, """{"code":"200","msg":"","data":{"chapterId":53,"score":91,"audioUrl":""}}""")
        server.answer("POST", result, """{"code":"200","msg":"","data":true}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Chapter 51 is the video. Chapter 52, of type 1, is a note shown from 1 to 3 s. Chapter
        // 53, of type 2, is the line to say, starting at 4 s with no end time.
        val activity = openDetail(LessonStage.Companion.TEACH or LessonStep.Companion.STEP_2, """{"id":"t3","name":"Ordering tea","theOneLink":{"state":3},
            "secondChapterDialog":{"state":1,"secondLinks":[{"timesId":"t3","chapterNumber":2,"chapterList":[
              {"id":"51","chapterType":6,"videoId":"ev1"},
              {"id":"52","chapterType":1,"content":"喝「茶」","contentEn":"drink 「tea」","startTime":"00:00:01.000","endTime":"00:00:03.000"},
              {"id":"53","chapterType":2,"pinyin":"hē|chá","content":"喝|茶","contentEn":"drink tea","startTime":"00:00:04.000"}]}]},
            "thirdChapterDialog":{"state":0}}""")
        var video: OralLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<OralLessonVideoFragment>().firstOrNull()
            video?.view != null && server.last(videoInfo) != null
        })
        val view = video!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })
        val root = activity.window.decorView

        // the note's time: its card (the words, the translation, the Notes tab) is over the video
        StartTestSupport.advance(1500)
        // After 1.5 s the clock is inside the note's 1 to 3 s window.
        val notes = activity.getString(R.string.course_oral_lesson_detail_notes)
        // The asserted texts drop the 「」 marks that the note's content and contentEn carry.
        WholeScreen.assertTextsSeen(root, "喝茶", "drink tea", notes)
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.interactTextMask), view.findViewById(R.id.interactTipsIcon))

        // the line to say: the note is gone, the video waits with the line, its example audio, record and skip on screen
        StartTestSupport.advance(3000)
        // Three more seconds puts the clock at 4.5 s. That is past the note's end and past the
        // line's 4-second start.
        val record = activity.getString(R.string.course_oral_lesson_detail_record)
        WholeScreen.assertTextsSeen(root, record, activity.getString(R.string.action_skip))
        // The Notes tab is gone once the note's time is over.
        assertEquals(listOf(notes), WholeScreen.unseenTexts(root, notes))
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.textContainer), view.findViewById(R.id.exampleAudio),
            view.findViewById(R.id.recordIcon))
        // At least one TextView inside the line's container must show the line's last character
        // and be on screen.
        assertTrue(WholeScreen.textViews(view.findViewById(R.id.textContainer)!!).any { it.text.contains("茶") && WholeScreen.onScreen(it) })

        // record, then submit: the recording goes out for that line and its score shows, with my recording and Continue
        view.findViewById<View>(R.id.recordIcon)!!.performClick()
        StartTestSupport.advance(1500)
        // As in the speaking test, submit is clicked only if the recording has not already gone
        // out.
        if (server.last(evaluation) == null) view.findViewById<View>(R.id.audioSubmit)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(evaluation) != null })
        // The evaluation must be for chapter 53.
        assertTrue(server.last(evaluation).body, server.last(evaluation).body.contains("53"))
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.action_continue),
            activity.getString(R.string.course_oral_lesson_detail_my_recording))
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.scoreText), view.findViewById(R.id.scoreIcon),
            view.findViewById(R.id.continueIcon), view.findViewById(R.id.userAudioIcon))

        // Continue: the line's result is sent, the panel closes and the video goes on
        view.findViewById<View>(R.id.continueIcon)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(result) != null })
        // chapterId goes out as the string "53".
        assertEquals("53", JSONObject(server.last(result).body).getString("chapterId"))
        // The record icon hides when the panel closes.
        assertTrue(StartTestSupport.waitUntil { !view.findViewById<View>(R.id.recordIcon)!!.isShown })
        // The player's state name is in the failure message. The player must be started again
        // after Continue.
        assertTrue("player ${PlayerState.toStateName(player.state)}", StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })
    }
}
