package com.cyvarix.taoliapp.translation

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.StartTestSupport.ok
import backend.BackendStandIn
import com.cyvarix.taoliapp.translation.viewmodel.TranslationTouchPickChildViewModel
import com.cyvarix.taoliapp.translation.viewmodel.ViewVocabularyViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The translation tools' jobs through their view models (the screens wait for their bases), with
 * the backend stand-in answering this test's JSON. Application: the plain one until
 * IxrotorApplication is in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TranslationJobsTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.plainAppBackend()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun vocabularyOfAPhotoIsGroupedWithAllWordsFirst() {
        server.answer("GET", "/translate/app-api/v1/vocabulary",
            ok("""{"HSK1":["你","好"],"HSK3":["已经"],"OTHER":["照片"]}"""))

        val vm = ViewVocabularyViewModel()
        vm.getVocabularyList("req-9")
        // waitUntil's result is not checked here; if the wait runs out, the !! on vocabularyData
        // fails on the next line instead.
        waitUntil { vm.vocabularyData.value != null }

        val (titles, words) = vm.vocabularyData.value!!
        // Traced from this answer: the keys HSK1, HSK3 and OTHER give the titles All, HSK1 and
        // HSK3. OTHER gets no title of its own, but its word 照片 still ends the All list. So
        // words[0] holds every word in key order, and words[2] holds only HSK3's words.
        assertEquals(listOf("All", "HSK1", "HSK3"), titles)
        assertEquals(listOf("你", "好", "已经", "照片"), words[0])
        assertEquals(listOf("已经"), words[2])
        // The stateful code is pinned to 2 for an answer with words, and to 3 for the empty answer
        // in the next test.
        assertEquals(2, vm.stateLiveData.value?.stateful)
        // The request id goes to the backend as a query parameter, not in a body.
        assertEquals("requestId=req-9", server.last("/translate/app-api/v1/vocabulary")!!.query)
    }

    @Test
    fun vocabularyWithNoWordsShowsTheEmptyState() {
        server.answer("GET", "/translate/app-api/v1/vocabulary", ok("{}"))

        val vm = ViewVocabularyViewModel()
        vm.getVocabularyList("req-1")
        // The test waits on the state, not on vocabularyData, because an empty answer leaves
        // vocabularyData null.
        waitUntil { vm.stateLiveData.value?.stateful == 3 }

        assertEquals(3, vm.stateLiveData.value?.stateful)
        assertNull(vm.vocabularyData.value)
    }

    @Test
    fun touchPickedWordIsCollectedAndAFailureLeavesItUncollected() {
        server.answer("POST", "/behavior/app-api/v1/collect/collect", ok("{}"))
        val vm = TranslationTouchPickChildViewModel()
        vm.collectWord("w1", "照片")
        waitUntil { vm.isCollectedLiveData.value != null }

        assertTrue(vm.isCollectedLiveData.value!!)
        val sent = JSONObject(server.last("/behavior/app-api/v1/collect/collect")!!.body)
        // operationType is sent as the string "1", not as a number.
        assertEquals("1", sent.getString("operationType"))
        assertEquals("照片", sent.getString("wordStr"))

        // The later answer with status 500 is what the next call to this path gets. A fresh view
        // model is used so the first one's collected flag cannot leak into this check.
        server.answer("POST", "/behavior/app-api/v1/collect/collect", 500, "{}")
        val failing = TranslationTouchPickChildViewModel()
        failing.collectWord("w2", "你")
        waitUntil { failing.wordStatusLiveData.value?.stateful == 4 }
        assertEquals(4, failing.wordStatusLiveData.value?.stateful)
        // On failure isCollectedLiveData is left unset rather than set to false.
        assertNull(failing.isCollectedLiveData.value)
    }
}
