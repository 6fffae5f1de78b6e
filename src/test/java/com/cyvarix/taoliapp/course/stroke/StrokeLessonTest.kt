/*
 * Exercises the stroke lesson flow from backend answers. The detail route fetches the lesson and
 * opens on its preview. Start then either asks for a coin unlock or moves to the video step.
 * Skipping the video leads to the write step, and then to practice when there is nothing to write.
 * Finishing practice sends the lesson's progress and generates its report. openPreview waits for
 * the detail request and the bound preview, and startBoughtLesson builds on it by registering a
 * bought lesson and its video before pressing start. The video tests detach and reattach the
 * step's fragment to check what the rebuilt view shows.
 */
package com.cyvarix.taoliapp.course.stroke

import android.widget.TextView
import app.prefs.UserCenter
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute
import app.route.AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonReportRoute
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.started
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonDetailActivity
import com.cyvarix.taoliapp.course.stroke.lesson.detail.practice.StrokeLessonStepPracticeFragment
import com.cyvarix.taoliapp.course.stroke.lesson.detail.preview.StrokeLessonStepPreviewFragment
import com.cyvarix.taoliapp.course.stroke.lesson.detail.video.StrokeLessonStepVideoFragment
import com.cyvarix.taoliapp.course.stroke.lesson.detail.write.StrokeLessonStepWriteFragment
import com.cyvarix.taoliapp.widget.IxrotorCoinUnlockDialog
import com.cyvarix.taoliapp.course.stroke.lesson.report.StrokeLessonReportActivity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.user.clockin.ClockInRewardActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The stroke writing course's lesson (/app/course/stroke/lesson-detail, as the intro's lesson rows open it): its
 * route guard fetches the lesson, the page opens on the preview step; and the lesson's report page.
 */
@RunWith(RobolectricTestRunner::class)
class StrokeLessonTest {

    /**
     * Each test registers its answers on this rule's server.
     */
    @get:Rule
    val user = StartTestSupport.SignedIn()
    /**
     * A getter, so every call reads the rule's current server.
     */
    private val server get() = user.server
    /**
     * The detail path is shared by the helpers and the tests, which register different lesson
     * answers on it.
     */
    private val detail = "/course/app/v1/writing-class/detail"

    /**
     * Callers must register the detail answer first: the route asks for the lesson before the
     * activity starts.
     */
    private fun openPreview(): Pair<StrokeLessonDetailActivity, StrokeLessonStepPreviewFragment> {
        StrokeLessonDetailRoute.open("c1", "k1")
        // The detail request is awaited first because the lesson is fetched before the activity is
        // built.
        assertTrue(StartTestSupport.waitUntil { server.last(detail) != null })
        // The activity is built from the intent the route started, so its extras match what the
        // route passed.
        val activity = Robolectric.buildActivity(StrokeLessonDetailActivity::class.java, started(StrokeLessonDetailActivity::class.java))
            .setup().get()
        // The preview may be attached before its data arrives, so it is taken only once its title
        // has text.
        var preview: StrokeLessonStepPreviewFragment? = null
        // The wait's result is not asserted here; a missing preview fails at the !! on return.
        StartTestSupport.waitUntil {
            preview = activity.supportFragmentManager.fragments.filterIsInstance<StrokeLessonStepPreviewFragment>().firstOrNull()
            preview?.view?.findViewById<TextView>(R.id.previewTitle)?.text?.isNotEmpty() == true
        }
        // The pair lets each caller reach both the activity's fragments and the preview's views.
        return activity to preview!!
    }

    /**
     * A bought lesson whose characters are [words] (its wordList), opened and started: "start" needs no unlock. Its video
     * streams from [stream] where one is given; its one caption runs from [captionStart] to four seconds.
     */
    private fun startBoughtLesson(words: String, stream: String = "", captionStart: String = "00:00:00.000"): Pair<StrokeLessonDetailActivity, StrokeLessonStepVideoFragment> {
        // isBuy is 1, so start needs no unlock, even though the lesson costs 20 coins; wordList is
        // spliced in raw from words.
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke","images":[],"coins":20,"isBuy":1,"videoId":"v1","wordList":$words}}""")
        // The video's single caption runs from captionStart to 00:00:04.000. streamUrl is empty
        // unless a stream is given.
        server.answer("POST", "/video/app-api/v2/video-info/dubbing-info",
            """{"code":"200","msg":"","data":{"id":"v1","title":"Horizontal stroke","streamUrl":"$stream","videoSubtitleVOList":[{"id":"s1",
            "videoId":"v1","startTime":"$captionStart","endTime":"00:00:04.000","pinyin":"héng","chContent":"横",
            "enContent":"horizontal"}]}}""")
        // Both answers are registered before the preview opens, so start can fetch the video right
        // away.
        val (activity, preview) = openPreview()
        // Start on a bought lesson moves straight to the video step, so the next wait looks only
        // for that fragment.
        preview.requireView().findViewById<TextView>(R.id.previewNextAction)!!.performClick()
        // The video fragment is captured once its view exists, so callers can search it at once.
        var video: StrokeLessonStepVideoFragment? = null
        // A timeout fails here rather than later at the !!.
        assertTrue(StartTestSupport.waitUntil {
            video = activity.supportFragmentManager.fragments.filterIsInstance<StrokeLessonStepVideoFragment>().firstOrNull()
            video?.view != null
        })
        // Returned with the activity, since later steps are found among the activity's fragments.
        return activity to video!!
    }

    /**
     * Opens a lesson that is not bought and checks the preview's text and layout.
     */
    @Test
    fun aLessonOpensOnItsPreviewWithTheLessonsTitleAndIntroduction() {
        // One image, so the preview strip holds one picture. isBuy 0 does not matter here because
        // start is never pressed.
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke from left to right","images":["${server.url()}p1.png"],"coins":20,"isBuy":0,
            "videoId":"v1"}}""")

        // Only the preview is opened; start is not pressed.
        val (activity, preview) = openPreview()

        // The route's second argument, k1, goes out as courseId in the detail request.
        assertEquals("k1", JSONObject(server.last(detail)!!.body).getString("courseId"))
        // The title and introduction are read from the preview fragment's own view.
        val view = preview.requireView()
        assertEquals("Horizontal stroke", view.findViewById<TextView>(R.id.previewTitle)!!.text.toString())
        assertEquals("Write the horizontal stroke from left to right", view.findViewById<TextView>(R.id.previewDesc)!!.text.toString())
        // laid out whole: the title, the lesson's picture filling its 200dp strip between them, the introduction, Start
        val root = activity.window.decorView
        // previewBanners is the 200dp strip holding the lesson's pictures.
        val strip = view.findViewById<View>(R.id.previewBanners)!!
        // The picture may appear only after loading, so the check polls until one is on screen.
        WholeScreen.assertSeenSoon(root, { pictures(strip).firstOrNull { WholeScreen.onScreen(it) } })
        // The same search as the wait above, now required to succeed.
        val place = WholeScreen.placeOf(pictures(strip).first { WholeScreen.onScreen(it) })!!
        // The strip's place, compared with the picture's next.
        val band = WholeScreen.placeOf(strip)!!
        // The picture spans the strip's full height, top and bottom alike.
        assertEquals("$band / $place", listOf(band.top, band.bottom), listOf(place.top, place.bottom))
        // The picture's width must reach nine tenths of the strip's: a 1000 px strip needs at
        // least 900 px.
        assertTrue("$band / $place", place.width() >= band.width() * 9 / 10)
        // The title, introduction and start label must be fully on screen together.
        WholeScreen.assertOnScreen(root, view.findViewById(R.id.previewTitle), view.findViewById(R.id.previewDesc),
            view.findViewById(R.id.previewNextActionText))
        // The activity is finished so later tests start without it.
        activity.finish()
    }

    /**
     * Searches depth-first. A view with id banner is returned without looking inside it, and other
     * non-group views add nothing.
     */
    private fun pictures(view: View): List<View> = when {
        view.id == R.id.banner -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { pictures(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The report comes in through the route, so no server answer is needed.
     */
    @Test
    fun theReportShowsTheLessonsGradeAndCounts() {
        // The expected texts come straight from this JSON: exp 15 shows as "EXP+15", accuracy
        // "92", duration 6 and wordNum 8, and rating 4 picks the grade-4 string.
        val report = """{"id":"r1","accuracy":"92","exp":15,"coins":3,"rating":4,"duration":6,"wordNum":8}"""

        // The report JSON is passed as the route's last argument, after the course, lesson and
        // report ids.
        StrokeLessonReportRoute.open("c1", "k1", "r1", report)

        // Built from the started intent, so the activity reads the report the route put in it.
        val activity = Robolectric.buildActivity(StrokeLessonReportActivity::class.java, started(StrokeLessonReportActivity::class.java))
            .setup().get()
        // These are the shown texts the report JSON should produce.
        val shown = listOf("EXP+15", "92", "6", "8")
        // Polled first, since the texts may be bound after setup.
        StartTestSupport.waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(shown) }
        // The texts are read again so a failure message lists what was actually visible.
        val texts = StartTestSupport.visibleTexts(activity.window.decorView)
        // A failing containsAll prints every visible text.
        assertTrue(texts.toString(), texts.containsAll(shown))
        // Rating 4 should pick grade string 4.
        assertEquals(activity.getString(R.string.course_stroke_lesson_report_grade_4),
            activity.findViewById<TextView>(R.id.gradeText)!!.text.toString())
        // laid out as a phone shows it: the grade, the counts with their labels, rate and continue
        WholeScreen.assertTextsSeen(activity.window.decorView, "EXP+15", "92", "6", "8",
            activity.getString(R.string.course_stroke_lesson_report_grade_4), activity.getString(R.string.course_report_accuracy),
            activity.getString(R.string.course_stroke_lesson_report_duration), activity.getString(R.string.course_stroke_lesson_report_hanzi),
            activity.getString(R.string.course_stroke_lesson_report_appraise), activity.getString(R.string.action_continue_study))
        // The grade view must lie whole on screen, not just be visible.
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.grade))
    }

    /**
     * A report carrying signInfo should lead to the clock-in reward when the user continues.
     */
    @Test
    fun continuingFromAReportWithADailyClockInOpensTheClockInReward() {
        // The same report as above plus signInfo with popupPage true, which this test pairs with
        // opening the clock-in reward.
        val report = """{"id":"r1","accuracy":"92","exp":15,"coins":3,"rating":4,"duration":6,"wordNum":8,
            "signInfo":{"id":"s1","popupPage":true,"signDays":3,"coins":5}}"""
        // The route again carries the report, so no server answer is needed.
        StrokeLessonReportRoute.open("c1", "k1", "r1", report)
        // Built from the started intent so it reads this report.
        val activity = Robolectric.buildActivity(StrokeLessonReportActivity::class.java, started(StrokeLessonReportActivity::class.java))
            .setup().get()

        // Continue is the only action taken, so the reward must follow from it alone.
        activity.findViewById<TextView>(R.id.continueStudy)!!.performClick()

        // started fails the test if no ClockInRewardActivity start was recorded.
        val reward = started(ClockInRewardActivity::class.java)
        // The reward names this page as its source.
        assertEquals("stroke-lesson-report", reward.getStringExtra("from"))
        // The report page closes once it hands off to the reward.
        assertTrue(activity.isFinishing)
    }

    /**
     * A paid lesson is bought with coins, then moves on to its video.
     */
    @Test
    fun aPaidLessonIsUnlockedWithCoinsAndGoesOnToItsVideo() {
        // The user starts with 50 coins, against the lesson's 20 in the detail answer.
        UserCenter.updateUser(UserEntity(userId = "m-7", userCoin = 50))
        // The buy and video paths are used only in this test.
        val buy = "/course/app/v1/writing-class/buy"
        val video = "/video/app-api/v2/video-info/dubbing-info"
        // isBuy 0 with coins 20, so start should ask to unlock the lesson rather than go on.
        server.answer("POST", detail, """{"code":"200","msg":"","data":{"courseId":"k1","title":"Horizontal stroke",
            "introduce":"Write the horizontal stroke","images":[],"coins":20,"isBuy":0,"videoId":"v1"}}""")
        // The buy answer reports status 0 and 30 coins left, which is 50 minus 20.
        server.answer("POST", buy, """{"code":"200","msg":"","data":{"status":0,"surplus":30}}""")
        // The video answer has no captions and no stream; only the request's id is checked.
        server.answer("POST", video, """{"code":"200","msg":"","data":{"id":"v1","title":"Horizontal stroke","videoSubtitleVOList":[]}}""")
        // The preview opens before start is pressed.
        val (activity, preview) = openPreview()

        // a member-only lesson not bought yet: "start" asks to unlock it with the lesson's coins
        preview.requireView().findViewById<TextView>(R.id.previewNextAction)!!.performClick()
        // The unlock dialog is a fragment of the activity, found once its view exists.
        var dialog: IxrotorCoinUnlockDialog? = null
        // The wait fails the test if the dialog never shows.
        assertTrue(StartTestSupport.waitUntil {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<IxrotorCoinUnlockDialog>().firstOrNull()
            dialog?.view != null
        })
        // coinUnlock is the dialog's button that pays with coins.
        dialog!!.requireView().findViewById<TextView>(R.id.coinUnlock)!!.performClick()

        // The buy request goes out after the tap.
        assertTrue(StartTestSupport.waitUntil { server.last(buy) != null })
        // The buy request names lesson k1 as courseId.
        assertEquals("k1", JSONObject(server.last(buy)!!.body).getString("courseId"))
        // once bought, the dialog closes and the lesson moves on to its video step (after a short pause)
        assertTrue(StartTestSupport.waitUntil {
            // Each poll moves the clock 100 ms, so the pause before the video step can run out.
            StartTestSupport.advance(100)
            // Both the video fragment and its video request must be present before the wait ends.
            activity.supportFragmentManager.fragments.any { it is StrokeLessonStepVideoFragment } && server.last(video) != null
        })
        // The video request asks for v1, the detail answer's videoId.
        assertEquals("v1", JSONObject(server.last(video)!!.body).getString("id"))
        // The stored user ends with 30 coins, the surplus the buy answer returned.
        assertEquals(30, UserCenter.currentUser()!!.userCoin)
    }

    /**
     * A bought lesson goes from its video to writing its characters.
     */
    @Test
    fun aBoughtLessonGoesFromItsVideoOnToWritingItsCharacters() {
        // One character, 一 (yī), with an empty strokeUri.
        val (activity, video) = startBoughtLesson("""[{"word":"一","pinyin":"yī","strokeUri":""}]""")
        // the video's caption line laid out whole: its words and translation on the line's mask
        val captions = video.requireView().findViewById<RecyclerView>(R.id.capSentences)!!
        // Each line's parts are looked up on the first child, and the wait repeats until all three
        // are on screen.
        WholeScreen.assertSeenSoon(activity.window.decorView, { captions.getChildAt(0)?.findViewById(R.id.mask) },
            { captions.getChildAt(0)?.findViewById(R.id.chSegments) }, { captions.getChildAt(0)?.findViewById(R.id.translatedText) })
        // The translation shows enContent from the video answer.
        assertEquals("horizontal", captions.getChildAt(0)!!.findViewById<TextView>(R.id.translatedText)!!.text.toString())
        // Skip leaves the video for the write step.
        video.requireView().findViewById<TextView>(R.id.videoSkip)!!.performClick()

        // The write fragment is captured once its view exists.
        var write: StrokeLessonStepWriteFragment? = null
        // The wait fails the test if the write step never shows.
        assertTrue(StartTestSupport.waitUntil {
            write = activity.supportFragmentManager.fragments.filterIsInstance<StrokeLessonStepWriteFragment>().firstOrNull()
            // Only the view's presence ends the wait; the texts are checked below.
            write?.view != null
        })
        // the lesson's character is shown to be written
        StartTestSupport.waitUntil { "一" in StartTestSupport.visibleTexts(write!!.requireView()) }
        // The texts are read again so a failure message lists what the write step showed.
        val texts = StartTestSupport.visibleTexts(write!!.requireView())
        // Both the pinyin and the character come from the wordList entry.
        assertTrue(texts.toString(), texts.containsAll(listOf("yī", "一")))
    }

    /** The video's caption starts two seconds in: one blank line covers the time before it. */
    @Test
    fun aCaptionThatStartsLateHasOneBlankLineFromTheVideosStart() {
        // The caption starts at 2000 ms, two seconds into the video.
        val (_, video) = startBoughtLesson("""[{"word":"一","pinyin":"yī","strokeUri":""}]""", captionStart = "00:00:02.000")
        // The caption list whose adapter data is inspected below.
        val captions = video.requireView().findViewById<RecyclerView>(R.id.capSentences)!!
        // The adapter's items are read as start and end times in milliseconds, not as rendered
        // views.
        val spans = { (captions.adapter as BaseQuickAdapter<*, *>).data.map { (it as SentenceCapEntity).startTimestamp to it.endTimestamp } }
        // The list is expected to hold a blank 0–2000 line before the 2000–4000 caption, two lines
        // in all.
        StartTestSupport.waitUntil { spans() == listOf(0L to 2000L, 2000L to 4000L) }
        // Checked again after the wait so a mismatch fails with both lists.
        assertEquals(listOf(0L to 2000L, 2000L to 4000L), spans())
    }

    /**
     * After the view is rebuilt, only the new view plays, and it shows replay and next at the end.
     */
    @Test
    fun aVideoWhoseViewIsBuiltAgainPlaysThereAloneAndOffersReplayAndNextAtItsEnd() {
        // the video's HLS playlist: one segment of two seconds
        server.answer("GET", "/v1.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXT-X-ENDLIST\n")
        // The stream has one 2-second segment, so advancing 3000 ms below passes its end.
        val (activity, video) = startBoughtLesson("[]", "${server.url()}v1.m3u8")
        // This is the player of the first view, kept so it can be checked after the view is
        // rebuilt.
        val player = video.requireView().findViewById<IxrotorPlayerView>(R.id.video)!!.player
        // Playback must start before the view is taken down.
        assertTrue(StartTestSupport.waitUntil { player.isStarted() })

        // the step's view taken down and built again, as a fragment coming back from the back stack has it
        activity.supportFragmentManager.beginTransaction().detach(video).commitNow()
        // Detach then attach rebuilds the fragment's view, so requireView below returns the new
        // one.
        activity.supportFragmentManager.beginTransaction().attach(video).commitNow()
        // The new view, where replay and next are expected.
        val view = video.requireView()
        // the earlier view's player stays stopped: the video plays on in the new view only
        assertFalse(player.isStarted())

        // played to its end: replay and next show over the new view
        StartTestSupport.advance(3000)
        // Both end actions are looked up in the new view, and the wait repeats until they are on
        // screen.
        WholeScreen.assertSeenSoon(activity.window.decorView, { view.findViewById(R.id.againAction) },
            { view.findViewById(R.id.nextAction) })
        // The activity is finished so later tests start without it.
        activity.finish()
    }

    /**
     * Watch again at the end restarts the video.
     */
    @Test
    fun watchAgainAtTheVideosEndPlaysTheVideoAgainFromItsStart() {
        // the video's HLS playlist: one segment of two seconds
        server.answer("GET", "/v1.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXT-X-ENDLIST\n")
        // The same one-segment, 2-second stream, whose end 3000 ms passes.
        val (activity, video) = startBoughtLesson("[]", "${server.url()}v1.m3u8")
        // The player kept to check that it starts again.
        val player = video.requireView().findViewById<IxrotorPlayerView>(R.id.video)!!.player
        // Playback must start before time is advanced.
        assertTrue(StartTestSupport.waitUntil { player.isStarted() })
        // 3000 ms passes the 2000 ms stream's end.
        StartTestSupport.advance(3000)
        // The view where the end panel shows.
        val view = video.requireView()
        // The again action must appear once the video has ended.
        WholeScreen.assertSeenSoon(activity.window.decorView, { view.findViewById(R.id.againAction) })

        // watch again: the end panel goes and the video plays from its start
        view.findViewById<View>(R.id.againAction)!!.performClick()
        // 500 ms lets the restart take effect before the checks.
        StartTestSupport.advance(500)
        // The end panel is no longer shown once replay begins.
        assertFalse(view.findViewById<View>(R.id.againAction)!!.isShown)
        // The player is playing again after replay.
        assertTrue(player.isStarted())
        // The activity is finished so later tests start without it.
        activity.finish()
    }

    /**
     * A translation shown before the view is rebuilt comes back once.
     */
    @Test
    fun aTranslationShownWhenTheVideosViewIsBuiltAgainIsShownOnce() {
        // The word-translation answer turns 横 into "across", the text the panel should show.
        server.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"横",
            "translationText":"across","pinyin":"héng","translateStatus":1}}""")
        // The lesson has no characters; only the video step's captions matter here.
        val (activity, video) = startBoughtLesson("[]")
        // Searches depth-first through shown views only, skipping hidden subtrees, for a TextView
        // whose text ends with the given text after trailing whitespace is trimmed.
        fun word(view: View, text: String): TextView? = when {
            !view.isShown -> null
            view is TextView -> view.takeIf { it.text.toString().trimEnd().endsWith(text) }
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { word(view.getChildAt(it), text) }
            else -> null
        }
        // The caption word is searched in the caption list.
        assertTrue(StartTestSupport.waitUntil { word(video.requireView().findViewById(R.id.capSentences)!!, "横") != null })
        // Tapping the word asks for its translation.
        word(video.requireView().findViewById(R.id.capSentences)!!, "横")!!.performClick()
        // The translation is searched in translateContainer.
        assertTrue(StartTestSupport.waitUntil { word(video.requireView().findViewById(R.id.translateContainer)!!, "across") != null })

        // the step's view taken down and built again while the translation shows: the one panel comes back
        activity.supportFragmentManager.beginTransaction().detach(video).commitNow()
        // Reattaching rebuilds the view while the translation is showing.
        activity.supportFragmentManager.beginTransaction().attach(video).commitNow()
        // The panel is read from the new view.
        val panel = video.requireView().findViewById<android.view.ViewGroup>(R.id.translateContainer)!!
        // The translation must come back in the new panel.
        assertTrue(StartTestSupport.waitUntil { word(panel, "across") != null })
        // Exactly one child: the translation must not be added twice when the view is rebuilt.
        assertEquals(1, panel.childCount)
        // The activity is finished so later tests start without it.
        activity.finish()
    }

    /**
     * A lesson with no characters skips writing and goes on to practice.
     */
    @Test
    fun aLessonWithoutCharactersGoesFromWritingOnToPractice() {
        // An empty wordList leaves the write step with nothing to show.
        val (activity, video) = startBoughtLesson("[]")

        // Skip leaves the video step.
        video.requireView().findViewById<TextView>(R.id.videoSkip)!!.performClick()

        // nothing to write: the write step hands straight on to the practice step
        assertTrue(StartTestSupport.waitUntil {
            // The practice fragment must appear with its view after the write step hands on.
            activity.supportFragmentManager.fragments.any { it is StrokeLessonStepPracticeFragment && it.view != null }
        })
    }
    /**
     * Finishing practice marks the lesson done and opens its report.
     */
    @Test
    fun aLessonsPracticeFinishedReportsTheLessonDoneAndOpensItsReport() {
        // One single-choice question whose answerList marks option 101 (一) as correct.
        val questions = "/exercise/app-api/v1/custom/question"
        server.answer("POST", questions, """{"code":"200","msg":"","data":[
            {"id":11,"type":1,"subjectCode":"hsk","subjectName":"HSK","questionCode":"single","questionName":"Single choice",
             "answerRemind":"Choose the character","stemType":2,"content":[],"contentText":"yi","optionList":[
               {"id":101,"questionId":11,"sort":1,"content":[],"contentText":"一","wordExplain":[]},
               {"id":102,"questionId":11,"sort":2,"content":[],"contentText":"二","wordExplain":[]}],
             "answerList":[{"id":1,"questionId":11,"sort":1,"optionId":101}]}]}""")
        // The answer-update path needs no data in its answer.
        server.answer("POST", "/exercise/app-api/v1/custom/update", """{"code":"200","msg":"","data":null}""")
        // The progress path, checked below for status 3.
        val progress = "/course/app/v1/writing-class/progress/update"
        // The report-generation path, whose answer gives report id r9.
        val generate = "/course/app/v1/writing-class/report/generate"
        // The progress answer carries no data.
        server.answer("POST", progress, """{"code":"200","msg":"","data":null}""")
        // Generation returns report r9, which the report activity's extras are expected to carry.
        server.answer("POST", generate, """{"code":"200","msg":"","data":{"id":"r9","accuracy":"100","exp":12,"coins":2,
            "rating":5,"duration":3,"wordNum":1}}""")
        // A bought lesson with no characters, so skipping the video leads straight to practice.
        val (activity, video) = startBoughtLesson("[]")
        // Skip leaves the video step.
        video.requireView().findViewById<TextView>(R.id.videoSkip)!!.performClick()

        // the practice step embeds the lesson's questions (lesson id, course id as its relation)
        assertTrue(StartTestSupport.waitUntil { server.last(questions) != null })
        // The questions request names the lesson as id.
        assertEquals("k1", JSONObject(server.last(questions)!!.body).getString("id"))
        // The course id goes out as relatedId.
        assertEquals("c1", JSONObject(server.last(questions)!!.body).getString("relatedId"))
        // The findViewById here is not asserted, so replies may still be null while practice
        // loads, and the safe calls keep the wait polling.
        val replies = activity.findViewById<RecyclerView>(R.id.replies)
        // practiceAction is pressed twice: once to submit the answer and once to finish.
        val action = activity.findViewById<TextView>(R.id.practiceAction)!!
        // Each poll taps card A and ends only once the action button is enabled.
        assertTrue(StartTestSupport.waitUntil { replies?.findViewById<View>(R.id.textCardA)?.let { it.performClick(); action.isEnabled } == true })
        action.performClick()
        // After the answer is submitted, the button's text is expected to become "Finish".
        assertTrue(StartTestSupport.waitUntil { action.text.toString() == "Finish" })
        // The second press ends practice.
        action.performClick()

        // the last answer ends the lesson: its study time goes out as done (status 3), then the report is generated
        assertTrue(StartTestSupport.waitUntil { server.last(generate) != null })
        // Progress is read only once the report request exists, since the check expects it to have
        // gone out first.
        val done = JSONObject(server.last(progress)!!.body)
        assertEquals("k1", done.getString("courseId"))
        // status 3 marks the lesson as done.
        assertEquals(3, done.getInt("status"))
        // The generate request names lesson k1.
        assertEquals("k1", JSONObject(server.last(generate)!!.body).getString("courseId"))
        // started fails the test if no StrokeLessonReportActivity start was recorded.
        val report = started(StrokeLessonReportActivity::class.java)
        // The report activity receives r9, the id from the generate answer.
        assertEquals("r9", report.getStringExtra("report_id"))
        // The lesson page closes once the report opens.
        assertTrue(activity.isFinishing)
    }
}
