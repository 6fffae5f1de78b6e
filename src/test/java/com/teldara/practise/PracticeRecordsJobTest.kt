package com.teldara.practise

import com.cyvarix.taoliapp.StartTestSupport
import android.app.Application
import android.os.Looper
import android.util.ArrayMap
import app.net.ServerEnv
import backend.BackendStandIn
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.util.PracticeRequestBodyUtils
import com.teldara.practise.viewmodel.BasePracticeViewModel
import com.teldara.practise.viewmodel.WrongQuestionBookViewModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A practice's answers are submitted, a question is kept as a favourite and the wrong-question
 * records are read back, each through the view model the practice screens use, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeRecordsJobTest {

    private lateinit var server: BackendStandIn
    /**
     * A judge question with options j1 and j2 and no answerList. It feeds the submitted answer
     * item.
     */
    private val question = Gson().fromJson(
        """{"id":"q1","courseId":"c9","questionCode":"judge","optionList":[{"id":"j1"},{"id":"j2"}]}""",
        PractiseBean::class.java
    )

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Wraps data in the envelope every reply here uses: code "200" as a string and an empty msg.
     */
    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    /**
     * Polls for at most 5 seconds, checking done before each round. Each round runs the main
     * looper's pending work, so posted LiveData values land. The 10 ms sleep lets the network
     * threads move on. A last check fails with "timed out".
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs only work that is already due; it does not move the clock forward.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun answerRecordsAreSubmitted() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/answer/add", ok("true"))
        val record = PracticeProcessAnswerRecordBean(answer = "0", id = "q1", skipNext = "NO", duration = 4200)
        val vm = BasePracticeViewModel()

        // The item comes from the same helper the screens use. The record holds answer "0" and is
        // not skipped.
        vm.reportAnswerRecord(mapOf("courseId" to "c9", "answers" to listOf(PracticeRequestBodyUtils.getPracticeAnswerItemMap(question, record))))
        until { vm.getMReportAnswerRecord().value != null }

        assertEquals(true, vm.getMReportAnswerRecord().value)
        val sent = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/answer/add")!!.body)
        val answer = sent.getJSONArray("answers").getJSONObject(0)
        assertEquals("c9", sent.getString("courseId"))
        // getString reads the numbers as text, so the sent correct 2 and duration 4200 compare as
        // strings. The expected option is j2, though the record named none.
        assertEquals(listOf("q1", "2", "j2", "4200"), listOf("id", "correct", "optionId", "duration").map { answer.getString(it) })
    }

    @Test
    fun aQuestionIsKeptAsAFavourite() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-real-question/collect", ok("true"))
        val params = ArrayMap<String, Any?>().apply { put("courseId", "c9"); put("questionId", "q1"); put("type", 1) }
        val vm = BasePracticeViewModel()

        // "f7" is not part of the request body. It comes back only in the LiveData's map, under
        // favoriteQuestionId.
        vm.questionFavorite(params, "f7")
        until { vm.questionFavoriteLiveData.value != null }

        assertEquals("f7", (vm.questionFavoriteLiveData.value as Map<*, *>)["favoriteQuestionId"])
        val kept = JSONObject(server.last("/roadmap/app-api/v1/hsk-real-question/collect")!!.body)
        assertEquals("q1", kept.getString("questionId"))
        // The type goes out as the number 1, as put into params.
        assertEquals(1, kept.getInt("type"))
    }

    @Test
    fun wrongQuestionRecordsAreReadBackPageByPage() {
        server.answer("POST", "/roadmap/app-api/v1/hsk-course/wrong-question/list",
            ok("""[{"questionId":"q1","questionName":"Listening 1","courseId":"c9"}]"""))
        val vm = WrongQuestionBookViewModel()

        // The month string is passed through unchanged as dateTime.
        vm.getWrongQuestionRecord("c9", "2026-12")
        until { vm.mWrongQuestionRecord.value != null }

        val page = vm.mWrongQuestionRecord.value!!
        // single() fails if the reply's one record is not turned into exactly one list entry.
        assertEquals("Listening 1", page.listData.single().questionName)
        val asked = JSONObject(server.last("/roadmap/app-api/v1/hsk-course/wrong-question/list")!!.body)
        assertEquals(listOf("c9", "2026-12"), listOf(asked.getString("courseId"), asked.getString("dateTime")))
        // A first read asks for page 1.
        assertEquals(1, asked.getInt("page"))
    }
}
