/*
 * Runs the lesson article fetch and the subtitle lookups through their view models under
 * Robolectric. The test server answers the article request and records what was posted. Each
 * LiveData is read through await, which pumps the main looper until a value shows up.
 */
package com.cyvarix.taoliapp.course.thailandspecial

import android.os.Looper
import androidx.lifecycle.LiveData
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ListenFullTextViewModel
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ListenerAndReadViewModel
import com.cyvarix.taoliapp.feat.domain.DomainRoutes
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The special course's jobs through their view models, with the backend stand-in answering.
 * (Application: IxrotorApplication is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThaiCourseJobsTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        DomainRoutes.init(app)
        UserCenter.logout()
        // The base URL is pointed at this test's server after it starts, so every request in the
        // test reaches it; tearDown closes the server.
        server = BackendStandIn.start()
        ServerEnv.baseUrl = server.url()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls for up to 5000 ms and idles the main looper on each 10 ms pass so posted values
     * arrive. It returns null on timeout, and the callers' !! then fail the test.
     */
    private fun <T> LiveData<T>.await(): T? {
        val until = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    private val article = """{"code":"200","msg":"","data":{"id":"a1","title":"At the market",
        "audioUrl":"https://media.example/a1.mp3","subtitleList":[
        {"content":"你好","startTime":"00:00:01.000","endTime":"00:00:03.500"},
        {"content":"多少钱","startTime":"00:00:03.600","endTime":"00:00:06"},
        {"content":"十块","startTime":"00:00:06.100","endTime":"00:01:02.000"}]}}"""

    @Test
    fun articleIsFetchedAndTheSubtitleUnderThePlayPositionIsFollowed() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/article/content", article)

        val reading = ListenerAndReadViewModel()
        reading.getArticleContent(mapOf("courseId" to "c1", "unitId" to "u1", "lessonId" to "l1", "moduleSort" to 2))
        val content = reading.articleContent.await()!!

        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/article/content")!!.body)
        assertEquals("c1", sent.getString("courseId"))
        assertEquals("l1", sent.getString("lessonId"))
        assertEquals("At the market", content.title)
        val subtitles = content.subtitleList!!
        // Times are parsed from h:m:s strings: 00:00:01.000 gives 1000, 00:00:06 with no fraction
        // gives 6000, and 00:01:02.000 gives 60000 + 2000 = 62000.
        assertEquals(1000L, subtitles[0].startTimeLong)
        assertEquals(6000L, subtitles[1].endTimeLong)
        assertEquals(62000L, subtitles[2].endTimeLong)

        val fullText = ListenFullTextViewModel()
        // At 4000 ms the position lies in the second line (3600–6000), so that line's content is
        // expected. The next lookup from there gives index 2. At 1500 ms, inside the first line,
        // the previous lookup gives index 0.
        fullText.computeSubtitle(4000L, subtitles)
        assertEquals("多少钱", fullText.subtitlePairLiveData.await()!!.second?.content)
        fullText.computeNextSubtitle(4000L, subtitles)
        assertEquals(2, fullText.nextSubtitlePairLiveData.await()!!.first)
        fullText.computePreviousSubtitle(1500L, subtitles)
        assertEquals(0, fullText.previousSubtitlePairLiveData.await()!!.first)
    }
}
