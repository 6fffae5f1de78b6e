/*
 * Runs the station channel end to end under Robolectric: each test answers the backend calls the
 * channel makes, opens it through its route with the episodes as JSON, lets the splash run out
 * with advance(3500), then checks which step fragment sits in the container, what it shows and
 * where it is laid out. openChannel() is the one way in, so every test starts from a real
 * navigation rather than a hand-built intent. Steps are driven by clicks and touch events, and
 * results are read back from the views and from the requests the backend recorded.
 */
package com.cyvarix.taoliapp.roadmap

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelActivity
import com.cyvarix.taoliapp.roadmap.station.channel.evaluate.ChannelHanziEvaluateFragment
import com.cyvarix.taoliapp.roadmap.station.channel.video.ChannelVideoFragment
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.roadmap.station.channel.explain.ChannelExplainFragment
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ChannelShuffleFragment
import com.cyvarix.taoliapp.roadmap.station.channel.write.ChannelWriteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The station channel (/app/roadmap/station/channel) as a station opens it: the first word's splash gives way to
 * its first merge step (no video), with the word's place in the station shown; back there asks first, and
 * leaving from the question closes the channel. A word without merge steps goes from its splash to its explanation.
 */
@RunWith(RobolectricTestRunner::class)
class StationChannelTest {

    /**
     * Answers the calls registered with answer() and records what was sent, read back with last();
     * closed after every test.
     */
    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    /**
     * Two words of one chapter, each with merge type "1" and an empty introduce (no video), so the
     * first step after the splash is the merge step; sortedSplices holds the pieces in a different
     * order from splices.
     */
    private val episodes = """[
        {"id":1,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"types":["1"],
         "wordVo":{"word":"你","pinyin":"nǐ","explanationEn":"you","splices":["n","ǐ"],"sortedSplices":["ǐ","n"]}},
        {"id":2,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"types":["1"],
         "wordVo":{"word":"好","pinyin":"hǎo","explanationEn":"good","splices":["h","ǎo"],"sortedSplices":["ǎo","h"]}}
    ]"""

    /**
     * Navigating through the router exercises the route, its extras and its interceptors;
     * Robolectric only records the started intent, so the activity is then built from that intent
     * by hand.
     */
    private fun openChannel(episodes: String): StationChannelActivity {
        StartTestSupport.rebindRouter()
        ARouter.getInstance().build("/app/roadmap/station/channel").withString("episodes_json", episodes)
            .withString("station_id", "31").withString("chapter_id", "41").withString("grade_id", "2")
            .navigation(app)
        // the router hands the start to the main thread after its interceptors ran
        StartTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue that peek only looked at, so a later
        // peek in the same test sees only newer starts.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(StationChannelActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so its first screen is in
        // place before the test looks.
        return Robolectric.buildActivity(StationChannelActivity::class.java, intent).setup().get()
    }

    @Test
    fun aWordWithoutMergeStepsIsExplainedAndNextGoesToTheNextWord() {
        // The explain step reports the word as studied, so that call gets a success answer.
        backend.answer("POST", "/roadmap/app-api/v1/study/word", """{"code":"200","msg":"ok","data":null}""")
        // Emptying types leaves the first word with no merge step, so after the splash it goes
        // straight to explain.
        val activity = openChannel(episodes.replace("\"types\":[\"1\"]", "\"types\":[]"))
        // 3.5 s covers the splash's three-count.
        advance(3500)

        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelExplainFragment })
        val shown = StartTestSupport.visibleTexts(activity.window.decorView)
        // "1/2" is the word's place among the two episodes.
        assertTrue(shown.toString(), shown.containsAll(listOf("你", "nǐ", "you", "1/2")))
        // the word counts as studied
        assertTrue(waitUntil { backend.last("/roadmap/app-api/v1/study/word") != null })
        // The chapter id in the body is the 41 carried by the episodes and the chapter_id extra.
        assertTrue(backend.last("/roadmap/app-api/v1/study/word").body.contains("\"chapterId\":41"))

        activity.findViewById<View>(R.id.next)!!.performClick()
        // The second word has its own splash, so the clock is run forward again.
        advance(3500)
        assertTrue(waitUntil { StartTestSupport.visibleTexts(activity.window.decorView).containsAll(listOf("好", "good", "2/2")) })
    }

    @Test
    fun theFirstWordOpensOnItsMergeStepAndBackAsksBeforeLeaving() {
        val activity = openChannel(episodes)
        // the splash counts 3, 2, 1 before the first step
        advance(3500)

        // The merge-step tests give waitUntil 15 s for the step to appear.
        assertTrue(waitUntil(15_000) { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelShuffleFragment })
        assertEquals("1/2", activity.findViewById<TextView>(R.id.progressText)!!.text.toString())
        // laid out whole: the back and "I know this word" over the stem's card and the options' card
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.mergeBack),
            activity.findViewById(R.id.mergeKnowledge), activity.findViewById(R.id.stemContainer), activity.findViewById(R.id.optionContainer))

        // onBackPressed is deprecated, hence the suppression; it is called directly as the system
        // back key would.
        @Suppress("DEPRECATION") activity.onBackPressed()
        advance(100)
        assertTrue(activity.findViewById<View>(R.id.cvConfirm)!!.isShown)
        // Back only raised the question: the activity keeps running until cvConfirm is clicked.
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.cvConfirm)!!.performClick()
        advance(100)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFollowReadingWordIsRecordedAndScored() {
        // Scores for the recording; totalScore 85 is the number later expected in the result, with
        // its level and the share of learners.
        backend.answer("POST", "/roadmap/app-api/v1/study/read", """{"code":"200","msg":"","data":{"totalScore":85,
            "pronFluency":80,"pronAccuracy":90,"pronCompletion":88,"pronunciationUrl":"",
            "wordScoreList":[{"word":"你","pinyin":"nǐ","score":90},{"word":"好","pinyin":"hǎo","score":50}]}}""")
        // Granted before the channel opens so the later tap on record can start recording without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // followSwitch 1 with no video and no merge types makes follow-reading the first step;
        // chapterId 41 and wordId 7 are what the submitted recording must carry.
        val activity = openChannel("""[{"id":1,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"wordId":7,
            "types":[],"followSwitch":1,"wordVo":{"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello",
            "sliceWord":[{"word":"你","pinyin":"nǐ"},{"word":"好","pinyin":"hǎo"}]}}]""")
        advance(3500)

        // the follow-reading step shows the word's characters under their pinyin
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelHanziEvaluateFragment })
        val flexbox = activity.findViewById<ViewGroup>(R.id.flexbox)!!
        // Each slice puts its pinyin before its character, so the texts read pinyin, character,
        // pinyin, character.
        assertTrue(waitUntil { StartTestSupport.visibleTexts(flexbox) == listOf("nǐ", "你", "hǎo", "好") })
        // laid out whole: the close and "I know this word" at the top, the word, its sound, the record button
        val root = activity.window.decorView
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_close), activity.findViewById(R.id.mergeKnowledge),
            flexbox.getChildAt(0), activity.findViewById(R.id.iv_voice_bg), activity.findViewById(R.id.record))

        // record, then submit: the recording is sent for the word of the chapter
        activity.findViewById<View>(R.id.record)!!.performClick()
        advance(2000)
        activity.findViewById<View>(R.id.audioSubmit)!!.performClick()
        assertTrue(waitUntil { backend.last("/roadmap/app-api/v1/study/read") != null })
        val sent = backend.last("/roadmap/app-api/v1/study/read").body
        // Reads the multipart body: for each part, the name from its header line, then any further
        // header lines skipped up to the blank line, and the line after it is the value. For
        // example name="wordId", a line break, an empty line and 7 give wordId to "7".
        val parts = Regex("name=\"(\\w+)\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").findAll(sent)
            .associate { it.groupValues[1] to it.groupValues[2] }
        assertEquals(listOf("41", "7"), listOf(parts["chapterId"], parts["wordId"]))

        // the score, its level and the share of learners it beats
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.tv_score)!!.isShown })
        val result = StartTestSupport.visibleTexts(activity.findViewById<View>(R.id.layout_result)!!)
        // The list of texts is the failure message, so a failing run shows what the result did
        // show.
        assertTrue(result.toString(), result.containsAll(listOf("85", "Excellent", "Higher than 85% of learners")))
        // on the laid-out page: the result under the word, and Next at the bottom
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.tv_score), activity.findViewById(R.id.start))
        // Compares screen positions: the word's flexbox ends above the score's top, so the result
        // sits under the word.
        assertTrue(WholeScreen.placeOf(flexbox)!!.bottom <= WholeScreen.placeOf(activity.findViewById<View>(R.id.tv_score)!!)!!.top)
    }

    @Test
    fun aWordsVideoStepPlaysItsVideoWithCaptions() {
        // The video info points its stream at the test backend; the caption splits pinyin and
        // characters on "|", one piece a word.
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", """{"code":"200","msg":"","data":{"id":"v9",
            "title":"Hello","streamUrl":"${backend.url()}/v9.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v9",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"}]}}""")
        // introduce carries the video id v9, which makes the video the word's first step and is
        // what the dubbing-info request must contain.
        val activity = openChannel("""[{"id":1,"introduce":"v9","gradeId":2,"stationId":31,"chapterId":41,"types":[],
            "wordVo":{"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello"}}]""")
        advance(3500)

        // the word's video step asks for its video and shows its captions
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelVideoFragment })
        // last() may be null until the request arrives, hence the safe calls.
        assertTrue(waitUntil { backend.last("/video/app-api/v2/video-info/dubbing-info")?.body?.contains("v9") == true })
        // each caption word with its pinyin above it, and the sentence's translation
        val captions = activity.findViewById<View>(R.id.captionList)!!
        assertTrue(waitUntil {
            val texts = StartTestSupport.visibleTexts(captions)
            // A caption word's view holds its pinyin first and its character after, so the first
            // is matched by prefix and content; the translation shows as its own text.
            texts.any { it.startsWith("nǐ") && it.contains("你") } && texts.any { it.contains("好") } && "hello" in texts
        })
        // the video's stream goes to the player
        val video = activity.findViewById<IxrotorPlayerView>(R.id.video)!!
        // The player view's tag carries the stream URL it was given.
        assertTrue(waitUntil { video.tag?.toString()?.endsWith("/v9.m3u8") == true })
        // Either state is accepted, as the player may already have started by the time this runs.
        assertTrue(waitUntil { PlayerState.isPrepared(video.player.state) || PlayerState.isStarted(video.player.state) })
        // on the laid-out page: the player with its back and "I know this word" over it, the captions under it
        val knowledge = activity.findViewById<TextView>(R.id.videoKnowledge)!!
        WholeScreen.assertOnScreen(activity.window.decorView, video, captions, activity.findViewById(R.id.videoBack), knowledge)
        assertEquals("I know this word", knowledge.text.toString())
        // The player ends above where the caption list begins.
        assertTrue(WholeScreen.placeOf(video)!!.bottom <= WholeScreen.placeOf(captions)!!.top)
    }

    /** A word tapped in the video step's captions opens its translation over the page, with what the backend answers. */
    @Test
    fun aWordTappedInTheVideosCaptionsShowsItsTranslation() {
        // Same video as the test above, plus the word translation that a tapped caption word asks
        // for.
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", """{"code":"200","msg":"","data":{"id":"v9",
            "title":"Hello","streamUrl":"${backend.url()}/v9.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v9",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"}]}}""")
        backend.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"好",
            "translationText":"good","pinyin":"hǎo","translateStatus":1}}""")
        val activity = openChannel("""[{"id":1,"introduce":"v9","gradeId":2,"stationId":31,"chapterId":41,"types":[],
            "wordVo":{"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello"}}]""")
        advance(3500)
        // Depth-first search of shown views for a TextView whose text, trailing whitespace
        // dropped, ends with the given text; hidden subtrees are skipped, so a word in a closed
        // panel is not found. Matching the end lets a caption view with pinyin before the
        // character match on the character alone.
        fun word(view: View, text: String): TextView? = when {
            !view.isShown -> null
            view is TextView -> view.takeIf { it.text.toString().trimEnd().endsWith(text) }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { word(view.getChildAt(it), text) }
            else -> null
        }
        val captions = activity.findViewById<View>(R.id.captionList)!!
        assertTrue(waitUntil { word(captions, "好") != null })

        word(captions, "好")!!.performClick()
        val panel = activity.findViewById<View>(R.id.translateContainer)!!
        assertTrue(waitUntil { word(panel, "good") != null })
        // The translation must lie inside the visible screen, not only be present in the view
        // tree.
        WholeScreen.assertOnScreen(activity.window.decorView, word(panel, "good")!!)
        // The request names the tapped character.
        assertTrue(backend.last("/behavior/app-api/v2/translate/word")!!.body.contains("好"))
    }

    @Test
    fun aTranslationShownWhenTheVideosViewIsBuiltAgainIsShownOnce() {
        // The same video and translation answers as in the tap test; the translation is opened
        // before the view is rebuilt.
        backend.answer("POST", "/video/app-api/v2/video-info/dubbing-info", """{"code":"200","msg":"","data":{"id":"v9",
            "title":"Hello","streamUrl":"${backend.url()}/v9.m3u8","videoSubtitleVOList":[{"id":"s1","videoId":"v9",
            "startTime":"00:00:00.000","endTime":"00:00:02.000","pinyin":"nǐ|hǎo","chContent":"你|好","enContent":"hello"}]}}""")
        backend.answer("POST", "/behavior/app-api/v2/translate/word", """{"code":"200","msg":"","data":{"originalText":"好",
            "translationText":"good","pinyin":"hǎo","translateStatus":1}}""")
        val activity = openChannel("""[{"id":1,"introduce":"v9","gradeId":2,"stationId":31,"chapterId":41,"types":[],
            "wordVo":{"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello"}}]""")
        advance(3500)
        fun word(view: View, text: String): TextView? = when {
            !view.isShown -> null
            view is TextView -> view.takeIf { it.text.toString().trimEnd().endsWith(text) }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { word(view.getChildAt(it), text) }
            else -> null
        }
        assertTrue(waitUntil { word(activity.findViewById(R.id.captionList)!!, "好") != null })
        word(activity.findViewById(R.id.captionList)!!, "好")!!.performClick()
        assertTrue(waitUntil { word(activity.findViewById(R.id.translateContainer)!!, "good") != null })

        // the step's view taken down and built again while the translation shows: the one panel comes back
        val video = activity.supportFragmentManager.findFragmentById(R.id.container) as ChannelVideoFragment
        // Detaching destroys the fragment's view while keeping the fragment; attaching builds a
        // new view, which must bring back the open translation.
        activity.supportFragmentManager.beginTransaction().detach(video).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(video).commitNow()
        // Looked up in the rebuilt view, since the old view's panel is gone.
        val panel = video.requireView().findViewById<ViewGroup>(R.id.translateContainer)!!
        assertTrue(waitUntil { word(panel, "good") != null })
        // One child: the restored translation is not added a second time on top of one kept from
        // before.
        assertEquals(1, panel.childCount)
    }

    @Test
    fun aMergeStepBuildsTheWordFromItsPiecesTappedInOrderThenNextGoesOn() {
        // assemble gives the answers in spoken order (n, then ǐ) and the pieces as offered (ǐ, n),
        // so the taps below follow the answers, not the offered order.
        val activity = openChannel("""[{"id":1,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"types":["1"],
            "wordVo":{"word":"你","pinyin":"nǐ","explanationEn":"you","splitWord":[{"spell":"nǐ","word":"你"}],
            "assemble":[{"answers":["n","ǐ"],"splices":["ǐ","n"]}]}}]""")
        advance(3500)
        assertTrue(waitUntil(15_000) { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelShuffleFragment })
        val root = activity.window.decorView
        val options = activity.findViewById<ViewGroup>(R.id.optionFlow)!!
        val next = activity.findViewById<TextView>(R.id.next)!!
        // Next is hidden before any piece is placed.
        assertFalse(next.isShown)

        // the pieces in the order they are said: each on the laid-out options' card, tapped in turn
        for (piece in listOf("n", "ǐ")) {
            var option: TextView? = null
            // The lambda both looks the piece up among the options and stores it, so the click
            // below uses the view that was seen on screen.
            WholeScreen.assertSeenSoon(root, { option = (0 until options.childCount).map { options.getChildAt(it) }
                .filterIsInstance<TextView>().firstOrNull { it.text.toString() == piece }; option })
            option!!.performClick()
            advance(300)
        }
        // the word is built: Next shows on the laid-out page and goes on to the word's explanation
        WholeScreen.assertSeenSoon(root, { next })
        assertEquals("Next", next.text.toString())
        next.performClick()
        advance(3500)
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelExplainFragment })
    }

    @Test
    fun aMergedPieceWithASoundPlaysItWithItsArrowBlinking() {
        // Same word as above, with a sound on its split piece; that URL is what the player must be
        // handed once the word is built.
        val activity = openChannel("""[{"id":1,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"types":["1"],
            "wordVo":{"word":"你","pinyin":"nǐ","explanationEn":"you","splitWord":[{"spell":"nǐ","word":"你","audio":"http://localhost/ni.mp3"}],
            "assemble":[{"answers":["n","ǐ"],"splices":["ǐ","n"]}]}}]""")
        advance(3500)
        assertTrue(waitUntil(15_000) { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelShuffleFragment })
        val options = activity.findViewById<ViewGroup>(R.id.optionFlow)!!
        // Looks the options up on each call rather than once, so views added after the first look
        // are still found.
        fun option(piece: String) = (0 until options.childCount).map { options.getChildAt(it) }
            .filterIsInstance<TextView>().firstOrNull { it.text.toString() == piece }
        for (piece in listOf("n", "ǐ")) {
            assertTrue(waitUntil { option(piece) != null })
            option(piece)!!.performClick()
            advance(300)
        }

        // the built piece's card plays its sound, and the arrow on its right blinks meanwhile
        assertTrue(waitUntil { AudioPlayerManager.player.currentMediaItem?.uri?.toString() == "http://localhost/ni.mp3" })
        // The built piece's card is the first child of the first row in stemFlow; its arrow is the
        // card's last child.
        val card = (activity.findViewById<ViewGroup>(R.id.stemFlow)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val arrow = card.getChildAt(card.childCount - 1)
        advance(500)
        // Half a second in, an alpha under 1 means the arrow is fading while the sound plays.
        assertTrue(arrow.alpha < 1f)
        // Stopped so the shared player does not carry this sound into later tests.
        AudioPlayerManager.stop()
    }

    @Test
    fun aWritingStepShowsTheWordsCharactersOverItsBoardWithNextBelow() {
        // writeSwitch 1 with no video or merge types makes writing the first step.
        val activity = openChannel("""[{"id":1,"introduce":"","gradeId":2,"stationId":31,"chapterId":41,"types":[],"writeSwitch":1,
            "wordVo":{"word":"你好","pinyin":"nǐhǎo","explanationEn":"hello",
            "sliceWord":[{"word":"你","pinyin":"nǐ"},{"word":"好","pinyin":"hǎo"}]}}]""")
        advance(3500)
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is ChannelWriteFragment })

        // laid out whole: the close and "I know this word" at the top, the characters, the board, Next at the bottom
        val root = activity.window.decorView
        val characters = activity.findViewById<ViewGroup>(R.id.flex_layout)!!
        // Waits for the first character's view to be on screen before the rest of the layout is
        // checked.
        WholeScreen.assertSeenSoon(root, { characters.getChildAt(0) })
        WholeScreen.assertOnScreen(root, activity.findViewById(R.id.iv_close), activity.findViewById(R.id.mergeKnowledge),
            activity.findViewById(R.id.web_view), activity.findViewById(R.id.next))
        assertTrue(StartTestSupport.visibleTexts(characters).containsAll(listOf("你", "好")))
    }
}
