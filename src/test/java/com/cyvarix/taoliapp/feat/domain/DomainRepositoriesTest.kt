package com.cyvarix.taoliapp.feat.domain

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.ok
import app.api2.OperationRepository
import app.api2.WordbookRemoteDataSource
import backend.BackendStandIn
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.domain.remote.fetchMapResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each repository family fetches through the app's own API interfaces from the backend stand-in and
 * maps the answer to its entities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DomainRepositoriesTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = StartTestSupport.plainAppBackend()
        // Without this, a token kept by a sign-in test would reach later tests, and the no-sign-in
        // test would send a request.
        UserCenter.logout()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun memberSignInKeepsTheTokenAndFetchesTheUser() = runBlocking {
        server.answer("POST", "/ixrotor/oauth/token",
            ok("""{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin@example.com"}"""))
        server.answer("GET", "/member/app-api/v1/members/me",
            ok("""{"mid":"42","uid":"1042","username":"lin@example.com","nickname":"Lin","mobile":"123","levelInfo":{"sort":3}}"""))

        val member = RepoModule.provideMember()
        // The last argument is sent as the code, with grant_type "ses_code". The kept token joins
        // token_type and access_token into "bearer t1".
        assertTrue(member.ixrotorLogin("lin@example.com", "u-1", false, "6666").isOk())
        val sent = JSONObject(server.last("/ixrotor/oauth/token")!!.body)
        assertEquals("ses_code", sent.getString("grant_type"))
        assertEquals("6666", sent.getString("code"))
        assertEquals("bearer t1", UserCenter.accessToken)

        // The user's phone comes from mobile and its level code from levelInfo.sort, so 3 here.
        val user = member.getUserEntity(notify = false).getData()
        assertEquals("Lin", user.nickname)
        assertEquals("123", user.phone)
        assertEquals(3, user.userLevel?.levelCode)
        assertEquals("Lin", UserCenter.userEntity?.nickname)
        // the request after the sign-in carries the new token, and the app layer sees the same user
        assertEquals("bearer t1", server.last("/member/app-api/v1/members/me")!!.header("Authorization"))
        // The app layer's UserCenter holds the same nickname as the domain one after the fetch.
        assertEquals("Lin", app.prefs.UserCenter.currentUser?.nickname)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestSentAgainWithTheNewOne() = runBlocking {
        val member = RepoModule.provideMember()
        server.answer("POST", "/ixrotor/oauth/token",
            ok("""{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin@example.com"}"""))
        // The sign-in keeps refresh token r1; the token answer is then replaced so that the
        // refresh returns t2.
        member.ixrotorLogin("lin@example.com", "u-1", false, "6666")
        server.answer("POST", "/ixrotor/oauth/token",
            ok("""{"access_token":"t2","token_type":"bearer","refresh_token":"r2","mid":"42","username":"lin@example.com"}"""))
        server.answer("GET", "/member/app-api/v1/members/me", 401, """{"code":"401","msg":"expired"}""")

        // runCatching is needed because the retried call fails too; only the requests that were
        // sent are checked.
        runCatching { member.getUserEntity(notify = false) } // the stand-in answers 401 again

        // The refresh sends its grant type and the old refresh token in the query, and the kept
        // token becomes "bearer t2".
        val refresh = server.requests().last { it.path == "/ixrotor/oauth/token" }
        assertEquals("grant_type=refresh_token&refresh_token=r1", refresh.query)
        assertEquals("bearer t2", UserCenter.accessToken)
        val tries = server.requests().filter { it.path == "/member/app-api/v1/members/me" }
        // Exactly two tries, with the old token and then the new one: the second 401 does not
        // start another refresh.
        assertEquals(listOf("bearer t1", "bearer t2"), tries.map { it.header("Authorization") })
    }

    @Test
    fun memberWithoutSignInAsksNothing() = runBlocking {
        val resp = RepoModule.provideMember().getUserEntity()

        assertEquals("0230", resp.code)
        assertTrue(server.requests().isEmpty())
    }

    @Test
    fun courseStudyingListCarriesItsProgress() = runBlocking {
        server.answer("GET", "/course/app-api/v2/course/learning/course",
            ok("""[{"name":"HSK 1","courseId":"c1","frontCoverUrl":"https://img.example/c1.png","learnSum":3,"courseSum":8}]"""))

        val course = RepoModule.provideCourse().getStudyingCourses().getData().single()

        assertEquals("https://img.example/c1.png", course.coverUrl)
        // 3 of 8 is 37.5 percent, and the expected 38 means the half is rounded up; the ratio
        // string is learnSum/courseSum.
        assertEquals(38, course.processPercentInt)
        assertEquals("3/8", course.getProgressRatioStr())
    }

    @Test
    fun behaviourHomeStudyData() = runBlocking {
        server.answer("GET", "/behavior/app-api/v1/study/home-statistics",
            ok("""{"todayStudyDuration":12,"studyDuration":340,"ixrotorGrade":2,"targetGradeId":0}"""))

        val data = RepoModule.provideBehavior().getHomeStudyData().getData()

        // ixrotorGrade maps to the grade code, the durations 12 and 340 give hasDuration, and
        // targetGradeId 0 gives no target grade.
        assertEquals(2, data.ixrotorGradeCode)
        assertTrue(data.hasDuration)
        assertFalse(data.hasTargetGrade)
    }

    @Test
    fun roadmapGradesWithTheirStations() = runBlocking {
        server.answer("GET", "/roadmap/app-api/v2/level/all/list",
            ok("""[{"gradeId":"g2","gradeName":"L2","sort":2,"levelList":[{"id":"s1","title":"Greetings","sort":1,"whetherToUnlock":1}]}]"""))

        val roadmap = RepoModule.provideRoadmap().getRoadmaps().getData().single()

        // The grade's sort 2 becomes gradeCode, and levelList becomes its stations.
        assertEquals(2, roadmap.gradeCode)
        assertEquals("Greetings", roadmap.stations.single().title)
    }

    @Test
    fun videoListSendsTheCategoryAndMapsThePlayAddress() = runBlocking {
        server.answer("POST", "/video/app-api/v2/video-recommended/app/page",
            ok("""[{"id":"v1","title":"Hello","videoUrl":"https://v.example/1.mp4","m3u8Url":"https://v.example/1.m3u8","clickAmountNum":12,"duration":"01:30"}]"""))

        // The first argument and the listed 9 are sent together as typeIdList [7,9]. The body also
        // carries popular 1 and requestIndex 0.
        val video = RepoModule.provideVideo().getVideoList(7, true, 3, listOf(9), 1, 20).getData().single()

        assertEquals("v1", video.getIdCompat())
        // With both addresses present, the stream address is the m3u8Url, not videoUrl.
        assertEquals("https://v.example/1.m3u8", video.getStreamUrlCompat())
        // its minute:second length, one minute thirty seconds
        assertEquals(90_000L, video.getDurationOfMillis())
        val sent = JSONObject(server.last("/video/app-api/v2/video-recommended/app/page")!!.body)
        assertEquals("[7,9]", sent.getJSONArray("typeIdList").toString())
        assertEquals(1, sent.getInt("popular"))
        assertEquals(0, sent.getInt("requestIndex"))
    }

    @Test
    fun operationBannersCarryTitleRouteAndSkipTime() = runBlocking {
        server.answer("POST", "/oper/app-api/v2/banner/list",
            ok("""[{"id":"w1","type":3,"advertisingList":[{"id":"b1","title":"Learn pinyin","subtitle":"The first step",
                "imgUrl":"https://img.example/b1.png","jumpUrl":"/app/course/pinyin/alphabet","sort":2,"extend":{"skipTime":5}}]}]"""))

        // The banner is the single advertisement of the single list entry. Its title, subtitle and
        // jumpUrl map to name, content and routeUriStr, its skipTime comes from extend, and the
        // request carries type 1.
        val banner = OperationRepository.getBannerList().getData().single().getBannerOfMulti().single()

        assertEquals("b1", banner.idCompat)
        assertEquals("Learn pinyin", banner.name)
        assertEquals("The first step", banner.content)
        assertEquals("/app/course/pinyin/alphabet", banner.routeUriStr)
        assertEquals(5, banner.extend?.skipTime)
        assertEquals(1, JSONObject(server.last("/oper/app-api/v2/banner/list")!!.body).getInt("type"))
    }

    @Test
    fun wordbookDetailOfTheAskedBook() = runBlocking {
        server.answer("GET", "/course/app-api/v1/books/detail",
            ok("""{"id":"b7","title":"HSK 2 words","words":300,"coverImg":"https://img.example/b7.png","tagIds":["170"],"studyStatus":"1"}"""))

        val book = WordbookRemoteDataSource.fetchWordbook("b7").getData()

        assertEquals("HSK 2 words", book.bookName)
        assertEquals(300, book.wordCount)
        // Both hold for this answer, whose tagIds is ["170"] and studyStatus is "1".
        assertTrue(book.isNew())
        assertTrue(book.isStudying())
        // The query starts with the asked id and then a hash parameter whose value the test does
        // not fix, so only the prefix is compared.
        assertTrue(server.last("/course/app-api/v1/books/detail")!!.query.startsWith("id=b7&hash="))
    }

    @Test
    fun fetchResultTellsDataEmptyAndErrorApart() = runBlocking {
        val path = "/course/app-api/v2/course/learning/course"
        val course = RepoModule.provideCourse()
        val errors = mutableListOf<String>()
        // fetchMapResult maps a list to its size on success. The three answers below show a list
        // of two giving Success(2), an empty list giving Empty, and a failing code giving Error.
        suspend fun fetch() = fetchMapResult({ course.getStudyingCourses() }, onError = { errors += it.errorCode }) { it.size }

        server.answer("GET", path, ok("""[{"courseId":"c1"},{"courseId":"c2"}]"""))
        assertEquals(IxrotorResult.Success(2), fetch())
        server.answer("GET", path, ok("[]"))
        assertEquals(IxrotorResult.Empty, fetch())
        // A body with code "0503", not wrapped by ok(), is taken as an error, with its code and
        // msg carried into Error.
        server.answer("GET", path, """{"code":"0503","msg":"busy"}""")
        assertEquals(IxrotorResult.Error("0503", "busy"), fetch())
        // onError runs only for the failing answer, so the list holds just "0503".
        assertEquals(listOf("0503"), errors)
    }
}
