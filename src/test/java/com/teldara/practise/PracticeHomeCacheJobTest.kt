package com.teldara.practise

import backend.BackendStandIn
import com.cyvarix.taoliapp.StartTestSupport
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.practise.viewmodel.NewPractiseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The practice home's data (NewPractiseViewModel, the view model of the /newPractise/Main page): the level's
 * real-question sections come from the backend stand-in and are kept in the app's Room database, from which the
 * page fills itself when it opens again and the server does not answer.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeHomeCacheJobTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun homeOfTheLevelIsKeptAndShownOffline() {
        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", """{"code":"200","msg":"","data":{
            "hskLevels":[1,2,3],"hearing":{"type":1,"id":"h1","parts":[{"sort":1,"name":"Part 1","totalQuantity":5}]}}}""")
        val online = NewPractiseViewModel()
        online.getPracticeHome(2)
        assertTrue(StartTestSupport.waitUntil { online.practiceHomeLiveData.value != null })
        assertEquals("level=2", server.last("/roadmap/app-api/v2/home/practice-tab480")!!.query)
        val dao = IxroTorBaseRoomDatabase.getInstance(StartTestSupport.app).baseEntryDao()
        assertTrue(StartTestSupport.waitUntil { runBlocking { dao.getById("ID_PRACTICE_HOME_TAB_480_2") } != null })

        server.answer("GET", "/roadmap/app-api/v2/home/practice-tab480", 500, "{}")
        val offline = NewPractiseViewModel()
        offline.getPracticeHome(2)
        assertTrue(StartTestSupport.waitUntil { offline.practiceHomeLiveData.value != null })
        assertEquals("Part 1", offline.practiceHomeLiveData.value!!.hearing!!.parts!!.single().name)
        assertEquals(listOf(1, 2, 3), offline.practiceHomeLiveData.value!!.hskLevels)
    }
}
