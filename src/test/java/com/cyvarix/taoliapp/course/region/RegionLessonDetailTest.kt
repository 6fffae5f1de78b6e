/*
 * Robolectric tests for the region lesson detail screen, which shows a lesson as fragments in
 * turn: a splash per part, a video step, the speaking part's chat and a practice step. The screen
 * is reached in two ways. openFromIntro opens the lesson intro and taps an episode mask, while
 * openStep and one test call the detail route directly with the lesson JSON and a stage-or-step
 * channel. Each test scripts POST answers on the shared server and waits for the expected fragment
 * in the activity's fragment manager. It then drives that fragment with clicks, simulated time
 * from StartTestSupport.advance or a forced player completion, and reads back the request bodies
 * it sent. findText and captionRow locate visible caption text, and playedToItsEnd moves the
 * underlying player to its completed state by reflection.
 */
package com.cyvarix.taoliapp.course.region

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
import com.cyvarix.taoliapp.course.region.lesson.detail.RegionLessonDetailActivity
import com.cyvarix.taoliapp.course.region.lesson.detail.chat.RegionLessonChatFragment
import com.cyvarix.taoliapp.course.region.lesson.detail.practice.RegionLessonPracticeFragment
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import com.cyvarix.taoliapp.course.region.lesson.detail.splash.RegionLessonSplashFragment
import com.cyvarix.taoliapp.course.region.lesson.detail.video.RegionLessonVideoFragment
import com.cyvarix.taoliapp.course.region.lesson.intro.RegionLessonIntroActivity
import com.cyvarix.taoliapp.course.region.lesson.report.RegionLessonReportActivity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The region lesson's detail (/app/course/region/lesson/detail), opened from the lesson intro's episodes. */
@RunWith(RobolectricTestRunner::class)
class RegionLessonDetailTest {

    /**
     * A fresh backend per test instance, closed in tearDown.
     */
    private val server = StartTestSupport.backend()
    /**
     * The lesson detail request; only openFromIntro scripts it, because openStep passes the lesson
     * JSON through the route.
     */
    private val detail = "/ai-course/app/ai-course/v2/times/detail"
    /**
     * The progress request the screen sends when a part starts.
     */
    private val progress = "/ai-course/app/ai-course/times/progress/update"

    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() = server.close()

    /**
     * Waits for the next recorded activity start and takes it off Robolectric's queue; throws if
     * none comes.
     */
    private fun nextActivity(): Intent {
        var intent: Intent? = null
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Opens the intro of a bought lesson and taps its [episode]'s card; gives the lesson detail screen it opens. */
    private fun openFromIntro(episodeMask: Int, lessonJson: String): FragmentActivity {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", detail, """{"code":"200","msg":"","data":$lessonJson}""")
        ARouter.getInstance().build("/app/course/region/lesson/intro").withString("course_id", "c7")
            .withString("unit_id", "u8").withInt("unit_index", 2).withString("lesson_id", "t5")
            .withInt("lesson_index", 1).navigation()
        val intro: FragmentActivity = Robolectric.buildActivity(RegionLessonIntroActivity::class.java, nextActivity()).setup().get()
        val name = intro.findViewById<TextView>(R.id.lessonName)!!
        // Waits until the lesson name from the scripted JSON is shown, so the data has loaded
        // before a mask is tapped. The result is not asserted, so a timeout only surfaces at the
        // next step.
        StartTestSupport.waitUntil { name.text.toString() == "At the market" }

        // The mask decides which part opens: these tests use mask 1 for the preview and mask 3 for
        // the speaking part.
        intro.findViewById<View>(episodeMask)!!.performClick()
        val intent = nextActivity()
        assertEquals(RegionLessonDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RegionLessonDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePreviewEpisodeOpensOnItsSplashWithThePartAndItsText() {
        // Only theOneLink is present, with state 1, so the first part is the one opened;
        // plotPreview becomes the splash's text.
        val activity = openFromIntro(R.id.lessonEpisodeMask1, """{"id":"t5","name":"At the market","isFree":0,
            "coins":12,"whetherToUnlock":1,"theOneLink":{"state":1,"plotPreview":"Watch the stall keeper"}}""")
        var splash: RegionLessonSplashFragment? = null
        // Polls until the splash fragment exists and has bound a non-empty name.
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        val view = splash!!.requireView()
        // "Part 01" and "Warm-up" do not appear in the JSON, so the screen derives them from the
        // part it opened.
        assertEquals("Part 01", view.findViewById<TextView>(R.id.splashIndex)!!.text.toString())
        assertEquals("Warm-up", view.findViewById<TextView>(R.id.splashName)!!.text.toString())
        assertEquals("Watch the stall keeper", view.findViewById<TextView>(R.id.splashDesc)!!.text.toString())
        // laid out as a phone shows it: back, the part's cover, index, name and text, and Continue
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.splashBack, R.id.splashCover, R.id.splashIndex,
            R.id.splashName, R.id.splashDesc, R.id.splashAction).map { view.findViewById<View>(it) }.toTypedArray())
    }

    @Test
    fun theSpeakingEpisodeGoesFromItsSplashToTheChatAndRecordsItsStart() {
        // The progress answer must be ready before the chat starts, because the start is sent as
        // soon as continue is tapped.
        server.answer("POST", progress, """{"code":"200","msg":"","data":true}""")
        // The first two parts have state 3 and the third state 1; through mask 3 the splash shows
        // Part 03 with speakingPractice as its text.
        val activity = openFromIntro(R.id.lessonEpisodeMask3, """{"id":"t5","name":"At the market","isFree":0,
            "coins":12,"whetherToUnlock":1,"theOneLink":{"state":3},"secondChapterDialog":{"state":3},
            "thirdChapterDialog":{"state":1,"speakingPractice":"Talk with the stall keeper","oralLanguageVideoId":"v9"}}""")
        var splash: RegionLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        assertEquals("Part 03", splash!!.requireView().findViewById<TextView>(R.id.splashIndex)!!.text.toString())
        assertEquals("Talk with the stall keeper", splash!!.requireView().findViewById<TextView>(R.id.splashDesc)!!.text.toString())

        // continue: the speaking part's chat takes the screen, and its start is recorded
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        // The chat fragment must have a view before the progress request is read.
        StartTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonChatFragment>().firstOrNull()?.view != null
        }
        // The progress request is sent once the chat has started.
        StartTestSupport.waitUntil { server.last(progress) != null }
        val sent = JSONObject(server.last(progress)!!.body)
        assertEquals(listOf("c7", "u8", "t5"), listOf("courseId", "unitId", "timesId").map { sent.getString(it) })
        // chapterNumber 3 names the speaking part.
        assertEquals(3, sent.getInt("chapterNumber"))
        // The part's JSON state is 1, but the recorded start sends state 2.
        assertEquals(2, sent.getInt("state"))
    }

    /** The caption line (a row of [captions]) that shows [text]. */
    private fun captionRow(captions: ViewGroup, text: String): View =
        generateSequence<View>(findText(captions, text)) { it.parent as? View }.first { it.parent === captions }

    /**
     * Searches depth-first in child order and returns the first match. Views that are not shown
     * are skipped along with all their children. A TextView matches when its text, with trailing
     * whitespace trimmed, ends with the given text, so "菜" also matches a line ending in "买菜".
     */
    private fun findText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString().trimEnd().endsWith(text) }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun continueOnThePreviewSplashPlaysThePreviewVideoWithItsCaptions() {
        // The video info request used by both the preview and the teaching video.
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        // Two captions, 0 to 4 s and 4 to 8 s; "|" separates the words of chContent and pinyin.
        // The stream URL points at the test server.
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"pv9","title":"At the market",
            "subtitleType":2,"streamUrl":"${server.url()}/pv9.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"pv9",
            "startTime":"00:00:00.000","endTime":"00:00:04.000","pinyin":"mǎi|cài","chContent":"买|菜","enContent":"buy vegetables"},
            {"id":"s2","videoId":"pv9","startTime":"00:00:04.000","endTime":"00:00:08.000","pinyin":"hǎo","chContent":"好","enContent":"good"}]}}""")
        // plotVideoId pv9 is the id the video step asks the video info request for.
        val activity = openFromIntro(R.id.lessonEpisodeMask1, """{"id":"t5","name":"At the market","isFree":0,
            "coins":12,"whetherToUnlock":1,"theOneLink":{"state":1,"plotPreview":"Watch the stall keeper","plotVideoId":"pv9"}}""")
        var splash: RegionLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        assertEquals("Part 01", splash!!.requireView().findViewById<TextView>(R.id.splashIndex)!!.text.toString())

        // continue: the preview's video step takes the screen
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        var video: RegionLessonVideoFragment? = null
        // Polls until the video fragment exists and has a view; assertTrue fails if the splash
        // never hands over.
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonVideoFragment>().firstOrNull()
            video?.view != null
        })

        // it asks for the preview's video, plays its stream and shows its captions
        assertTrue(StartTestSupport.waitUntil { server.last(videoInfo) != null })
        // The request body is the failure message, and it must name the preview's video id.
        assertTrue(server.last(videoInfo)!!.body, server.last(videoInfo)!!.body.contains("pv9"))
        val view = video!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        // Both conditions must hold at once: a caption ending in "菜" is shown and the player has
        // started.
        assertTrue(StartTestSupport.waitUntil {
            findText(view.findViewById(R.id.capSentences)!!, "菜") != null && PlayerState.isStarted(player.state)
        })
        // the video fills the screen with the caption over it and back on top
        WholeScreen.assertSeenSoon(activity.window.decorView, { view.findViewById(R.id.video) }, { view.findViewById(R.id.videoBack) },
            { findText(view.findViewById(R.id.capSentences)!!, "菜") })
        // the caption line whole: its words and their translation on the line's mask
        val caption = captionRow(view.findViewById(R.id.capSentences)!!, "菜")
        // The row's mask, its word segments and its English translation must all be on screen
        // together.
        WholeScreen.assertSeenSoon(activity.window.decorView, { caption.findViewById(R.id.mask) }, { caption.findViewById(R.id.chSegments) },
            { findText(caption, "buy vegetables") })
    }

    @Test
    fun aTranslationShownWhenTheVideosViewIsBuiltAgainIsShownOnce() {
        // The same video info request as the preview test, now with a single caption.
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"pv9","title":"At the market",
            "subtitleType":2,"streamUrl":"${server.url()}/pv9.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"pv9",
            "startTime":"00:00:00.000","endTime":"00:00:04.000","pinyin":"mǎi|cài","chContent":"买|菜","enContent":"buy vegetables"}]}}""")
        // The word translation answer; its translationText "greens" is the text expected in the
        // translation panel.
        server.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"菜",
            "translationText":"greens","pinyin":"cài","translateStatus":1}}""")
        val activity = openFromIntro(R.id.lessonEpisodeMask1, """{"id":"t5","name":"At the market","isFree":0,
            "coins":12,"whetherToUnlock":1,"theOneLink":{"state":1,"plotPreview":"Watch the stall keeper","plotVideoId":"pv9"}}""")
        var splash: RegionLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        // Continue on the splash moves the lesson to its video step.
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        var video: RegionLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonVideoFragment>().firstOrNull()
            // Waits for a caption ending in "菜", since tapping it is the only way to ask for a
            // translation.
            video?.view?.let { findText(it.findViewById(R.id.capSentences)!!, "菜") } != null
        })
        // Tapping the caption's text asks for its word translation.
        findText(video!!.requireView().findViewById(R.id.capSentences)!!, "菜")!!.performClick()
        // The translation is expected inside translateContainer, not in the caption row.
        assertTrue(StartTestSupport.waitUntil { findText(video!!.requireView().findViewById(R.id.translateContainer)!!, "greens") != null })

        // the step's view taken down and built again while the translation shows: the one panel comes back
        activity.supportFragmentManager.beginTransaction().detach(video!!).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(video!!).commitNow()
        val panel = video!!.requireView().findViewById<ViewGroup>(R.id.translateContainer)!!
        assertTrue(StartTestSupport.waitUntil { findText(panel, "greens") != null })
        // Exactly one child means the translation shown again after the rebuild is not added a
        // second time to the container.
        assertEquals(1, panel.childCount)
        // The activity is finished so the playing video does not outlive the test.
        activity.finish()
    }

    /**
     * Calls the player object's own setState(int) through reflection to put it into the completed
     * state without playing the stream. getDeclaredMethod only searches the object's exact class,
     * so it throws NoSuchMethodException if the method is declared on a superclass.
     */
    private fun playedToItsEnd(aliPlayer: Any) {
        aliPlayer.javaClass.getDeclaredMethod("setState", Int::class.javaPrimitiveType).apply { isAccessible = true }
            .invoke(aliPlayer, PlayerState.STATE_COMPLETED)
    }

    /**
     * The speaking part's chat: at the learner's line the recording is sent for that line and scored, continue records
     * the line's result, and at the video's end the lesson's report opens.
     */
    @Test
    fun theSpeakingPartsLineIsRecordedScoredAndItsReportOpensAtTheEnd() {
        // The paths for the video info, the line's score, the line's result and the report.
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        val evaluation = "/ai-course/app/evaluation/get-evaluation"
        val result = "/ai-course/app/ai-course/times/practice-record/add"
        val report = "/ai-course/app/ai-course/times/learning/report/generate"
        server.answer("POST", progress, """{"code":"200","msg":"","data":true}""")
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"v9","title":"Your turn",
            "streamUrl":"${server.url()}/v9.m3u8"}}""")
        server.answer("POST", evaluation, """{"code":"200","msg":"","data":{"chapterId":62,"score":78,"audioUrl":""}}""")
        server.answer("POST", result, """{"code":"200","msg":"","data":true}""")
        // The report answer's id r5 is the report_id the report screen must receive.
        server.answer("POST", report, """{"code":"200","msg":"","data":{"id":"r5"}}""")
        // RECORD_AUDIO is granted up front, so recording can start at the learner's line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openFromIntro(R.id.lessonEpisodeMask3, """{"id":"t5","name":"At the market","isFree":0,
            "coins":12,"whetherToUnlock":1,"theOneLink":{"state":3},"secondChapterDialog":{"state":3},
            "thirdChapterDialog":{"state":1,"speakingPractice":"Talk with the stall keeper","oralLanguageVideoId":"v9",
            "thirdChapters":[{"timesId":"t5","chapterNumber":3,"chapterList":[
              {"id":"61","chapterType":4,"content":"你买什么","contentEn":"What are you buying?","startTime":"00:00:01.000","endTime":"00:00:02.000"},
              {"id":"62","chapterType":5,"pinyin":"wǒ|mǎi|cài","content":"我|买|菜","contentEn":"I'm buying vegetables","startTime":"00:00:03.000"}]}]}}""")
        var splash: RegionLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        var chat: RegionLessonChatFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            chat = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonChatFragment>().firstOrNull()
            chat?.view != null
        })
        val view = chat!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        // Simulated time is only advanced once the player has started.
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })

        // the video reaches the learner's line (open-ended: the video waits there): its translation and the record button show
        StartTestSupport.advance(4000)
        assertTrue(StartTestSupport.waitUntil { view.findViewById<View>(R.id.record)!!.isShown })
        assertTrue(StartTestSupport.visibleTexts(view).contains("I'm buying vegetables"))
        val root = activity.window.decorView
        // The translation and the record label must both be on screen, not just present in the
        // view tree.
        WholeScreen.assertTextsSeen(root, "I'm buying vegetables", activity.getString(R.string.course_oral_lesson_detail_record))
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.video), view.findViewById(R.id.chatBack), view.findViewById(R.id.record),
            view.findViewById(R.id.rightExampleAudio))

        // record, then submit: the recording is sent for that line and its score shows
        view.findViewById<View>(R.id.record)!!.performClick()
        // 1500 ms of recording. If no score request has gone out by then, submit is tapped, so the
        // test passes whether or not the screen submits on its own.
        StartTestSupport.advance(1500)
        if (server.last(evaluation) == null) view.findViewById<View>(R.id.audioSubmit)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(evaluation) != null })
        val sent = server.last(evaluation).body
        // The body must carry the line's id, its "|"-split content and the audioFile part.
        assertTrue(sent, sent.contains("62") && sent.contains("我|买|菜") && sent.contains("audioFile"))
        // The score text shows once the scripted score answer has been handled.
        assertTrue(StartTestSupport.waitUntil { view.findViewById<TextView>(R.id.rightScoreText)!!.isShown })
        assertTrue(view.findViewById<View>(R.id.continueAction)!!.isShown)
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.rightScoreText), view.findViewById(R.id.continueAction),
            view.findViewById(R.id.rightRecordAgain))

        // continue: the line's result is recorded
        view.findViewById<View>(R.id.continueAction)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(result) != null })
        val line = JSONObject(server.last(result).body)
        assertEquals(listOf("c7", "u8", "t5", "62"), listOf("courseId", "unitId", "timesId", "chapterId").map { line.getString(it) })

        // at the video's end the report is offered; it opens the lesson's report
        playedToItsEnd(player.player)
        // The report action only shows after the forced completion.
        assertTrue(StartTestSupport.waitUntil { view.findViewById<View>(R.id.reportAction)!!.isShown })
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.againAction), view.findViewById(R.id.reportAction))
        view.findViewById<View>(R.id.reportAction)!!.performClick()
        val next = nextActivity()
        assertEquals(RegionLessonReportActivity::class.java.name, next.component!!.className)
        // report_id r5 comes from the report answer; the ids come from the intro's route.
        assertEquals(listOf("c7", "u8", "t5", "r5"), listOf("course_id", "unit_id", "lesson_id", "report_id").map { next.getStringExtra(it) })
    }

    /** The speaking part's report opens on the lesson's unit and lesson (unit 2, lesson 1 of the intro's route). */
    @Test
    fun theSpeakingPartsReportOpensOnTheLessonsUnitAndLesson() {
        // Only progress, video info and report are scripted: with no learner line in this lesson,
        // no score request is expected.
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", progress, """{"code":"200","msg":"","data":true}""")
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"v9","title":"Your turn",
            "streamUrl":"${server.url()}/v9.m3u8"}}""")
        server.answer("POST", "/ai-course/app/ai-course/times/learning/report/generate", """{"code":"200","msg":"","data":{"id":"r5"}}""")
        val activity = openFromIntro(R.id.lessonEpisodeMask3, """{"id":"t5","name":"At the market","isFree":0,
            "coins":12,"whetherToUnlock":1,"theOneLink":{"state":3},"secondChapterDialog":{"state":3},
            "thirdChapterDialog":{"state":1,"speakingPractice":"Talk with the stall keeper","oralLanguageVideoId":"v9",
            "thirdChapters":[{"timesId":"t5","chapterNumber":3,"chapterList":[
              {"id":"61","chapterType":4,"content":"你买什么","contentEn":"What are you buying?","startTime":"00:00:01.000","endTime":"00:00:02.000"}]}]}}""")
        var splash: RegionLessonSplashFragment? = null
        StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashName)?.text?.isNotEmpty() == true
        }
        splash!!.requireView().findViewById<View>(R.id.splashAction)!!.performClick()
        var chat: RegionLessonChatFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            chat = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonChatFragment>().firstOrNull()
            chat?.view != null
        })
        val view = chat!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })

        // The video is forced to its end without any line having been recorded.
        playedToItsEnd(player.player)
        assertTrue(StartTestSupport.waitUntil { view.findViewById<View>(R.id.reportAction)!!.isShown })
        view.findViewById<View>(R.id.reportAction)!!.performClick()
        val next = nextActivity()
        assertEquals(RegionLessonReportActivity::class.java.name, next.component!!.className)
        // A default of -1 makes a missing extra fail. 2 and 1 are the unit_index and lesson_index
        // that openFromIntro routes the intro with.
        assertEquals(listOf(2, 1), listOf("unit_index", "lesson_index").map { next.getIntExtra(it, -1) })
    }

    /**
     * The teaching part's practice step (the step the teaching video's "start practice" moves to; here the lesson is routed
     * on that step's flags): it asks for the chapter's questions by their ids; the last answer sends the answers, and the
     * lesson goes on to the speaking part.
     */
    @Test
    fun theTeachingPartsPracticeAsksItsQuestionsAndGoesOnToTheSpeakingPart() {
        // The question list request and the request that sends the answers.
        val questions = "/question/app-api/v1/question/detail-list"
        val update = "/exercise/app-api/v1/custom/update"
        // One single-choice question, 21, with options 201 and 202; answerList names 201 as the
        // answer.
        server.answer("POST", questions, """{"code":"200","msg":"","data":[
            {"id":21,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single","questionName":"Single choice",
             "answerRemind":"Choose the word for market","stemType":2,"content":[],"contentText":"chợ","optionList":[
               {"id":201,"questionId":21,"sort":1,"content":[],"contentText":"市场","wordExplain":[]},
               {"id":202,"questionId":21,"sort":2,"content":[],"contentText":"学校","wordExplain":[]}],
             "answerList":[{"id":1,"questionId":21,"sort":1,"optionId":201}]}]}""")
        server.answer("POST", update, """{"code":"200","msg":"","data":null}""")
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // The detail route is opened directly with the lesson JSON as a string. The channel TEACH
        // or STEP_3 makes the screen open on the teaching part's practice step, whose
        // exercisesList names question 21.
        AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonDetailRoute.open("c7", "u8", 2, "t5", 1,
            false, """{"id":"t5","name":"At the market","theOneLink":{"state":3},
            "secondChapterDialog":{"state":1,"secondLinks":[{"timesId":"t5","chapterNumber":2,
              "exercisesList":[{"chapterId":"ch2","questionId":"21"}]}]},
            "thirdChapterDialog":{"state":0,"speakingPractice":"Talk with the stall keeper"}}""", LessonStage.Companion.TEACH or LessonStep.Companion.STEP_3)
        val intent = nextActivity()
        assertEquals(RegionLessonDetailActivity::class.java.name, intent.component!!.className)
        val activity: FragmentActivity = Robolectric.buildActivity(RegionLessonDetailActivity::class.java, intent).setup().get()
        // Polls until the practice fragment exists and has a view.
        assertTrue(StartTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonPracticeFragment>().firstOrNull()?.view != null
        })

        // the chapter's question, asked for by its id
        assertTrue(StartTestSupport.waitUntil { server.last(questions) != null })
        // The ids array holds the questionId from the chapter's exercisesList.
        assertEquals("21", JSONObject(server.last(questions)!!.body).getJSONArray("ids").getString(0))
        val title = activity.findViewById<TextView>(R.id.questionTitle)!!
        // The title shows the question's answerRemind once the questions are loaded.
        assertTrue(title.text.toString(), StartTestSupport.waitUntil { title.text.toString() == "Choose the word for market" })
        // the step's head (back, title, 1/1) above the embedded question, its options and action
        WholeScreen.assertSeenSoon(activity.window.decorView, { activity.findViewById(R.id.practiceBack) },
            { activity.findViewById(R.id.practiceTitle) }, { activity.findViewById(R.id.practiceMenu) }, { title },
            { activity.findViewById(R.id.practiceAction) })
        // Both options' texts must be on screen.
        WholeScreen.assertTextsSeen(activity.window.decorView, "市场", "学校")

        // answered and finished: the answer goes out, and the speaking part's splash follows
        val replies = activity.findViewById<RecyclerView>(R.id.replies)
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        // Option A is tapped on each poll until the action is enabled. The let yields isEnabled,
        // and `== true` also covers a list or card not yet there.
        assertTrue(StartTestSupport.waitUntil { replies?.findViewById<View>(R.id.textCardA)?.let { it.performClick(); action.isEnabled } == true })
        // The first tap confirms the answer; the button then reads Finish for the last question,
        // and the second tap ends the practice.
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { action.text.toString() == "Finish" })
        action.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(update) != null })
        // The sent answers must name question 21.
        assertTrue(server.last(update)!!.body, server.last(update)!!.body.contains("21"))
        var splash: RegionLessonSplashFragment? = null
        // The practice's end moves the lesson on to the speaking part, so the splash shows Part
        // 03.
        assertTrue(StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            splash?.view?.findViewById<TextView>(R.id.splashIndex)?.text?.toString() == "Part 03"
        })
        // The splash text is the third part's speakingPractice.
        assertEquals("Talk with the stall keeper", splash!!.requireView().findViewById<TextView>(R.id.splashDesc)!!.text.toString())
    }

    /** Opens the lesson detail by its route on the step [channel] names, as the intro and the steps do. */
    private fun openStep(channel: Int, lessonJson: String): FragmentActivity {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonDetailRoute.open("c7", "u8", 2, "t5", 1,
            false, lessonJson, channel)
        val intent = nextActivity()
        assertEquals(RegionLessonDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RegionLessonDetailActivity::class.java, intent).setup().get()
    }

    /** The teaching video's caption starts two seconds in: one blank line covers the time before it. */
    @Test
    fun theTeachingVideosLateCaptionHasOneBlankLineFromTheVideosStart() {
        // The teaching video's only caption runs from 2 s to 4 s.
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", progress, """{"code":"200","msg":"","data":true}""")
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"ev1","title":"At the market",
            "streamUrl":"${server.url()}/ev1.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"ev1","startTime":"00:00:02.000",
            "endTime":"00:00:04.000","pinyin":"cài","chContent":"菜","enContent":"vegetables"}]}}""")
        // TEACH or STEP_2 opens on the teaching video; chapter 71 (type 6) gives its videoId ev1.
        val activity = openStep(LessonStage.Companion.TEACH or LessonStep.Companion.STEP_2, """{"id":"t5","name":"At the market","theOneLink":{"state":3},
            "secondChapterDialog":{"state":1,"secondLinks":[{"timesId":"t5","chapterNumber":2,"chapterList":[
              {"id":"71","chapterType":6,"videoId":"ev1"}]}]},"thirdChapterDialog":{"state":0}}""")
        var video: RegionLessonVideoFragment? = null
        // Waits for both the video fragment's view and the video info request before its captions
        // are read.
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonVideoFragment>().firstOrNull()
            video?.view != null && server.last(videoInfo) != null
        })
        // Each caption line's start and end, in milliseconds.
        val spans = { video!!.captionAdapter.data.map { it.startTimestamp to it.endTimestamp } }
        StartTestSupport.waitUntil { spans() == listOf(0L to 2000L, 2000L to 4000L) }
        assertEquals(listOf(0L to 2000L, 2000L to 4000L), spans())
    }

    /** Back midway asks first (Exit beside Keep practising): Keep practising stays in the lesson, Exit leaves it. */
    @Test
    fun backAsksFirstAndOnlyExitLeavesTheLesson() {
        // PREVIEW or STEP_1 opens on the preview's splash.
        val activity = openStep(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_1, """{"id":"t5","name":"At the market",
            "theOneLink":{"state":1,"plotPreview":"Watch the stall keeper"}}""")
        // Presses back, waits for the exit dialog and taps the button with the given text. Only a
        // dialog that is still showing is taken, since a dismissed one can remain in the fragment
        // list.
        fun backThenTap(text: String) {
            activity.onBackPressed()
            var exit: PortraitConfirmDialog? = null
            assertTrue(StartTestSupport.waitUntil {
                exit = activity.supportFragmentManager.fragments.filterIsInstance<PortraitConfirmDialog>().firstOrNull { it.dialog?.isShowing == true }
                exit != null
            })
            // The exact text is matched among the dialog window's text views; first() throws if no
            // button has it.
            WholeScreen.textViews(exit!!.requireDialog().window!!.decorView).first { it.text.toString() == text }.performClick()
            // 300 ms of simulated time lets the dialog close and its action run.
            StartTestSupport.advance(300)
        }

        backThenTap("Keep practising")
        // Keep practising leaves the activity running.
        assertFalse(activity.isFinishing)
        backThenTap("Exit")
        // Exit finishes the activity; the wait allows the finish to come after the dialog closes.
        assertTrue(StartTestSupport.waitUntil { activity.isFinishing })
    }

    /** At the preview video's end its panel offers Watch again and Enter the lesson; Enter the lesson goes on to the teaching part. */
    @Test
    fun thePreviewVideosEndOffersWatchAgainAndEnterTheLessonWhichGoesOnToTheTeachingPart() {
        val videoInfo = "/video/app-api/v2/video-info/dubbing-info"
        server.answer("POST", progress, """{"code":"200","msg":"","data":true}""")
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"pv9","title":"At the market",
            "streamUrl":"${server.url()}/pv9.m3u8"}}""")
        // PREVIEW or STEP_2 opens on the preview video. secondChapterDialog is the part Enter the
        // lesson moves to.
        val activity = openStep(LessonStage.Companion.PREVIEW or LessonStep.Companion.STEP_2, """{"id":"t5","name":"At the market",
            "theOneLink":{"state":1,"plotPreview":"Watch the stall keeper","plotVideoId":"pv9"},
            "secondChapterDialog":{"state":0,"sayPractice":"Learn to buy vegetables"},"thirdChapterDialog":{"state":0}}""")
        var video: RegionLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonVideoFragment>().firstOrNull()
            video?.view != null && server.last(videoInfo) != null
        })
        val view = video!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })
        val root = activity.window.decorView
        val again = activity.getString(R.string.course_oral_lesson_detail_watch_again)
        val enter = activity.getString(R.string.course_oral_lesson_action_enter_teach)
        // unseenTexts returns the texts not seen on screen, so getting both back means neither
        // action shows while the video plays.
        assertEquals(listOf(again, enter), WholeScreen.unseenTexts(root, again, enter))

        // played to its end: the panel shows both actions on screen
        playedToItsEnd(player.player)
        WholeScreen.assertTextsSeen(root, again, enter)
        // Both actions of the end panel must be on screen.
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.againAction), view.findViewById(R.id.nextAction))

        // Enter the lesson: the teaching part's splash follows
        view.findViewById<View>(R.id.nextAction)!!.performClick()
        var splash: RegionLessonSplashFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            splash = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonSplashFragment>().firstOrNull()
            // The teaching part's splash is numbered Part 02.
            splash?.view?.findViewById<TextView>(R.id.splashIndex)?.text?.toString() == "Part 02"
        })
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
        server.answer("POST", progress, """{"code":"200","msg":"","data":true}""")
        server.answer("POST", videoInfo, """{"code":"200","msg":"","data":{"id":"ev1","title":"At the market",
            "streamUrl":"${server.url()}/ev1.m3u8"}}""")
        server.answer("POST", evaluation, """{"code":"200","msg":"","data":{"chapterId":73,"score":88,"audioUrl":""}}""")
        server.answer("POST", result, """{"code":"200","msg":"","data":true}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Chapter 71 supplies the video. Chapter 72 (type 1) is the note, from 1 s to 3 s, with
        // its words marked by 「」. Chapter 73 (type 2) is the line to say, starting at 4 s with no
        // end time.
        val activity = openStep(LessonStage.Companion.TEACH or LessonStep.Companion.STEP_2, """{"id":"t5","name":"At the market","theOneLink":{"state":3},
            "secondChapterDialog":{"state":1,"secondLinks":[{"timesId":"t5","chapterNumber":2,"chapterList":[
              {"id":"71","chapterType":6,"videoId":"ev1"},
              {"id":"72","chapterType":1,"content":"买「菜」","contentEn":"buy 「vegetables」","startTime":"00:00:01.000","endTime":"00:00:03.000"},
              {"id":"73","chapterType":2,"pinyin":"mǎi|cài","content":"买|菜","contentEn":"buy vegetables","startTime":"00:00:04.000"}]}]},
            "thirdChapterDialog":{"state":0}}""")
        var video: RegionLessonVideoFragment? = null
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<RegionLessonVideoFragment>().firstOrNull()
            video?.view != null && server.last(videoInfo) != null
        })
        val view = video!!.requireView()
        val player = view.findViewById<IxrotorPlayerView>(R.id.video)!!.player
        assertTrue(StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })
        val root = activity.window.decorView

        // the note's time: its card (the words, the translation, the Notes tab) is over the video
        StartTestSupport.advance(1500)
        // At 1.5 s the time is inside note 72's 1 to 3 s window.
        val notes = activity.getString(R.string.course_oral_lesson_detail_notes)
        // The note's text is expected without its 「」 marks, as "买菜" and "buy vegetables".
        WholeScreen.assertTextsSeen(root, "买菜", "buy vegetables", notes)
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.interactTextMask), view.findViewById(R.id.interactTipsIcon))

        // the line to say: the note is gone, the video waits with the line, its example audio, record and skip on screen
        StartTestSupport.advance(3000)
        val record = activity.getString(R.string.course_oral_lesson_detail_record)
        WholeScreen.assertTextsSeen(root, record, activity.getString(R.string.action_skip))
        // The Notes tab is no longer seen once the note's time has passed.
        assertEquals(listOf(notes), WholeScreen.unseenTexts(root, notes))
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.textContainer), view.findViewById(R.id.exampleAudio),
            view.findViewById(R.id.recordIcon))
        // At least one text view in the line's container contains "菜" and is on screen.
        assertTrue(WholeScreen.textViews(view.findViewById(R.id.textContainer)!!).any { it.text.contains("菜") && WholeScreen.onScreen(it) })

        // record, then submit: the recording goes out for that line and its score shows, with my recording and Continue
        view.findViewById<View>(R.id.recordIcon)!!.performClick()
        // 1500 ms of recording; submit is tapped only if the score request has not already gone
        // out.
        StartTestSupport.advance(1500)
        if (server.last(evaluation) == null) view.findViewById<View>(R.id.audioSubmit)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(evaluation) != null })
        assertTrue(server.last(evaluation).body, server.last(evaluation).body.contains("73"))
        // The score panel shows Continue and the learner's own recording.
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.action_continue),
            activity.getString(R.string.course_oral_lesson_detail_my_recording))
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.scoreText), view.findViewById(R.id.scoreIcon),
            view.findViewById(R.id.continueIcon), view.findViewById(R.id.userAudioIcon))

        // Continue: the line's result is sent, the panel closes and the video goes on
        view.findViewById<View>(R.id.continueIcon)!!.performClick()
        assertTrue(StartTestSupport.waitUntil { server.last(result) != null })
        assertEquals("73", JSONObject(server.last(result).body).getString("chapterId"))
        // The record icon being hidden shows the panel has closed.
        assertTrue(StartTestSupport.waitUntil { !view.findViewById<View>(R.id.recordIcon)!!.isShown })
        // The player must start again after Continue; the message names its state when it does
        // not.
        assertTrue("player ${PlayerState.toStateName(player.state)}", StartTestSupport.waitUntil { PlayerState.isStarted(player.state) })
    }
}
