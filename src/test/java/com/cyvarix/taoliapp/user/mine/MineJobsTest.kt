/*
 * Starts the whole app under Robolectric with a signed-in user and a scripted backend, opens the
 * user tab through the launcher and the main screen, taps one entry per test and checks the screen
 * it leads to. signIn stores the login and the user in UserCenter and scripts the members/me
 * answer. Each test that needs other endpoints scripts them before calling userTab, so the answers
 * are ready when the tab and the screens it opens make their requests. Robolectric only records
 * activity starts, so a started screen is found by draining the application's started-Intent queue
 * for a class and is then built from that Intent. Most layout checks force a 1080 by 1920 measure
 * and layout before reading visible texts or positions. tearDown resets the user, the cached
 * config and the server so that nothing carries into the next test.
 */
package com.cyvarix.taoliapp.user.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cache.ProductCache
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserLevelEntity
import com.cyvarix.taoliapp.evaluate.share.EvaluateShareActivity2
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.home.main.MainFragment
import com.cyvarix.taoliapp.router.egg.EggActivity
import com.cyvarix.taoliapp.settings.DebugSettingsActivity
import com.cyvarix.taoliapp.user.achieve.AchieveCenterActivity
import com.cyvarix.taoliapp.user.achieve.medal.MedalDetailDialog
import com.cyvarix.taoliapp.user.collect.video.CollectedVideoListActivity
import com.cyvarix.taoliapp.user.grade.UserGradeActivity
import com.cyvarix.taoliapp.user.invite.InviteFriendActivity
import com.cyvarix.taoliapp.user.coin.UserCoinActivity
import com.cyvarix.taoliapp.user.rank.RankActivity
import com.cyvarix.taoliapp.user.rank.share.RankShareActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The user tab's own entries, each tapped on the user tab of the started app (launcher -> main -> the fourth tab)
 * with a signed-in user: the rank and its share card, the user grade page, the medal page of the achievement centre,
 * liked videos, invite friends, and the debug settings behind the title's taps (the egg screen and its token).
 */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    /**
     * A new backend is created for each test, because JUnit 4 makes one instance of the class per
     * test.
     */
    private val backend = StartTestSupport.backend()
    /**
     * This answer agrees with the user stored in signIn on nickname Lin, growth 150 and level 2,
     * so the tab's figures are the same whichever of the two it reads.
     */
    private val me = """{"code":"200","msg":"","data":{"userId":"m-7","username":"lin","nickname":"Lin",
        "growthValue":150,"levelInfo":{"sort":2}}}"""

    @Before
    fun signIn() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin", nickname = "Lin", growthValue = 150,
            userLevel = UserLevelEntity(levelCode = 2)))
        // members/me is scripted for every test because the user tab is opened in each one.
        backend.answer("GET", "/member/app-api/v1/members/me", me)
    }

    @After
    fun tearDown() {
        UserCenter.reset()
        // Putting null drops the cached config entry, so a config fetched in one test, such as the
        // invite address, is not read in the next.
        ProductCache.putCache("configCache", null)
        backend.close()
    }

    /** Starts the app from the launcher and opens the user tab; what was started so far is dropped. */
    private fun userTab(): View {
        // The protocol is set as agreed before the launch, and the launched activity is then cast
        // straight to HomeActivity; a launch that ends on any other screen fails that cast.
        IxrotorConfig.setProtocolAgreed(true)
        val home = StartTestSupport.launch().get() as HomeActivity
        // Lets 3.5 s of simulated time pass so that delayed start-up work has run before the main
        // fragment is looked up.
        advance(3500)
        // single() fails the test if the main fragment is missing or present more than once.
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        main.requireViewById<View>(R.id.ll_tab4).performClick()
        advance(300)
        // ViewPager2's FragmentStateAdapter tags its fragments with f and the item id, so the
        // fourth tab, at position 3, is f3 when the ids equal the positions.
        val mine = home.supportFragmentManager.findFragmentByTag("f3") as MineFragment
        // Drains every Intent started so far, so later lookups see only the starts caused by the
        // test's own taps.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return mine.requireView()
    }

    /** The screen of [type] that the app starts next (routes start on the router's thread), set up. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var intent: Intent? = null
        assertTrue("${type.simpleName} not started", waitUntil {
            // generateSequence pulls Intents until the queue is empty and stops at the first one
            // for type. Any Intents for other screens that come before it are consumed and lost,
            // and the whole lookup is retried until waitUntil gives up, at which point the message
            // names the class.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.also { intent = it } != null
        })
        // setup() runs the activity through create, start, resume and visible, so it is shown as a
        // user would see it.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun View.laidOutTexts(): List<String> {
        // Exact 1080 by 1920 specs give every view a size and a position before visibleTexts reads
        // them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return visibleTexts(this)
    }

    /**
     * [id] on the laid-out tab: shown with a size inside each of its containers, and inside the scroller's window (which
     * lies on the phone's screen) once the scroller is scrolled to it.
     */
    private fun View.reachable(id: Int): Boolean {
        val view = requireViewById<View>(id)
        val scroller = requireViewById<ScrollView>(R.id.scroller)
        // top gathers the view's offset from the top of the scroller's content by adding each
        // ancestor's top on the way up.
        var top = 0
        var v = view
        while (v !== scroller) {
            val parent = v.parent as View
            // Any ancestor that lies partly outside its parent's bounds makes the view
            // unreachable, however far the tab is scrolled.
            if (parent !== scroller && (v.left < 0 || v.top < 0 || v.right > parent.width || v.bottom > parent.height)) return false
            top += v.top
            v = parent
        }
        // ScrollView clamps scrollTo to its content range, so scrollY can end up short of top, and
        // y is the view's offset inside the scroller's window. Example: with top at 2400, a
        // scroller 1500 tall and content 3000 tall, scrollY becomes 1500, y is 900, and a view 200
        // tall fits because 900 + 200 <= 1500.
        scroller.scrollTo(0, top)
        val y = top - scroller.scrollY
        // at[1] is the scroller's top within the window, and the scroller must also lie inside the
        // 1920-pixel screen height.
        val at = IntArray(2).also { scroller.getLocationInWindow(it) }
        return view.isShown && view.width > 0 && view.height > 0 && y >= 0 && y + view.height <= scroller.height &&
            at[1] >= 0 && at[1] + scroller.height <= 1920
    }

    @Test
    fun theUserTabLaidOutOnAPhoneShowsTheUserHisFiguresAndEveryEntry() {
        // Of these figures, 12 is signDays and 25 is todayStudyTime; the tab is expected to show
        // both as plain text.
        backend.answer("GET", "/member/app-api/v1/clock-in/mine", """{"code":"200","msg":"","data":{"signDays":12,"todayStudyTime":25,"totalStudyTime":340}}""")
        val tab = userTab()
        val shown = mutableListOf<String>()

        // Each pass lays the tab out again, because answers can land after the first layout. On
        // failure the message shows the last texts that were seen.
        assertTrue(shown.toString(), waitUntil {
            advance(100)
            shown.clear()
            shown += tab.rootView.laidOutTexts()
            shown.containsAll(listOf("Lin", "12", "25"))
        })
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.mine_clock_in_days), app.getString(R.string.mine_today_study),
            app.getString(R.string.mine_collected_word), app.getString(R.string.mine_liked_video), app.getString(R.string.mine_evaluate),
            app.getString(R.string.improve_chinese_level), app.getString(R.string.mine_vip_btn_opened_title))))
        // the header's figures stand in their order: days in a row, today, in total
        assertTrue(shown.indexOf("12") < shown.indexOf("25"))
        // Each entry is checked on its own with a name, so a failure names the one that cannot be
        // reached. Because reachable scrolls the tab, the checks also move the scroller as they
        // go.
        for ((name, id) in listOf("avatar" to R.id.avatar, "settings" to R.id.settings, "scan" to R.id.qrcodeScan,
                "membership" to R.id.vipUnloginCl, "level test" to R.id.evaluatePanel, "words" to R.id.collectedWord,
                "videos" to R.id.collectedVideo, "clock-in" to R.id.clockInTitle, "streak" to R.id.clockInPanel,
                "rank" to R.id.rankPanelFl, "achievements" to R.id.achieveRoot, "courses" to R.id.purchasedCourse,
                "share" to R.id.shareApp, "messages" to R.id.messageRoot, "feedback" to R.id.feedbackRoot,
                "language" to R.id.lanSettingRoot)) {
            assertTrue("$name not reachable", tab.reachable(id))
        }
    }

    @Test
    fun theRankListsTheBoardWithTheUserInItsPlace() {
        backend.answer("GET", "/member/app-api/v1/m-rank/query/leaderboard", """{"code":"200","msg":"","data":{
            "countDownSeconds":"172800","type":"SCHOLAR_LIST","list":[
            {"userName":"ann","exp":300},{"userName":"lin","exp":120,"isOneself":true},{"userName":"bo","exp":80}]}}""")
        userTab().requireViewById<View>(R.id.rankPanelFl).performClick()
        val rank = opened(RankActivity::class.java)

        val list = rank.requireViewById<RecyclerView>(R.id.rv_list)
        // The adapter must hold the names in the order the board served them: ann with 300, lin
        // with 120 and bo with 80.
        assertTrue(rank.listAdapter.data.map { it.name }.toString(), waitUntil {
            advance(100)
            rank.listAdapter.data.map { it.name } == listOf("ann", "lin", "bo")
        })
        // the board shown came from the request, so it has arrived
        assertTrue(backend.last("/member/app-api/v1/m-rank/query/leaderboard")!!.query!!.startsWith("hash="))
        // the screen as a phone lays it out: the list takes the room below the header
        assertTrue(visibleTexts(list).toString(), waitUntil {
            advance(100)
            rank.window.decorView.laidOutTexts()
            // The answer carries no ranks, so No.1 to No.3 must come from list position. ann is
            // first, so it shows No.1, and exp 300 is shown as 300 Exp.
            visibleTexts(list).containsAll(listOf("No.1", "ann", "300 Exp", "No.2", "lin", "120 Exp", "No.3", "bo"))
        })
        // the card of the user's level (SCHOLAR_LIST is the second) is the one shown
        assertEquals(app.getString(R.string.rank_xiucai), rank.requireViewById<TextView>(R.id.tv_level).text.toString())
    }

    @Test
    fun aBoardTheUserIsNotOnYetListsUnderItsTitleTheTasksThatPutHimOnIt() {
        backend.answer("GET", "/member/app-api/v1/m-rank/query/leaderboard", """{"code":"200","msg":"","data":{
            "countDownSeconds":"172800","type":"SCHOLAR_LIST","list":[],"experience":"0",
            "taskList":[{"id":"t1","code":"study","title":"Study a lesson","routerUrl":"/app/user/coin","duration":10,"quantity":5}]}}""")
        userTab().requireViewById<View>(R.id.rankPanelFl).performClick()
        val rank = opened(RankActivity::class.java)

        // the empty board laid out whole: its title, then the task with its name and Go
        var tasks: RecyclerView? = null
        assertTrue(waitUntil {
            advance(100)
            rank.window.decorView.laidOutTexts()
            // The empty layout holds a RecyclerView of its own with the id rv_list, and the wait
            // ends only once it has bound exactly the one task that was served.
            tasks = rank.listAdapter.emptyLayout?.findViewById<RecyclerView>(R.id.rv_list)?.takeIf { it.childCount == 1 }
            tasks != null
        })
        val title = rank.listAdapter.emptyLayout!!.findViewById<TextView>(R.id.tv_title)!!
        val row = tasks!!.getChildAt(0)
        WholeScreen.assertOnScreen(rank.window.decorView, title, row.findViewById(R.id.taskName), row.findViewById(R.id.goStroke))
        WholeScreen.assertTextsSeen(rank.window.decorView, app.getString(R.string.rank_empty_tasks_title), "Study a lesson")
        // The title's bottom must be at or above the row's top, so the title stands over the task.
        assertTrue(WholeScreen.placeOf(title)!!.bottom <= WholeScreen.placeOf(row)!!.top)
        row.performClick()
        // The task's routerUrl is /app/user/coin, so the tap must lead to a start of
        // UserCoinActivity.
        assertTrue(waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == UserCoinActivity::class.java.name } })
    }

    @Test
    fun theShareOnTheUsersLevelCardOpensTheShareCardWithItsListAndPlace() {
        backend.answer("GET", "/member/app-api/v1/m-rank/query/leaderboard", """{"code":"200","msg":"","data":{
            "countDownSeconds":"0","type":"SCHOLAR_LIST","list":[{"userName":"ann","exp":300},{"userName":"lin","exp":120,"isOneself":true}]}}""")
        userTab().requireViewById<View>(R.id.rankPanelFl).performClick()
        val rank = opened(RankActivity::class.java)

        // ViewPager2 keeps its pages in an inner RecyclerView that is its first child, so the
        // cards are looked up by adapter position through it.
        val cards = rank.requireViewById<ViewPager2>(R.id.banner_rank).getChildAt(0) as RecyclerView
        var share: View? = null
        assertTrue(waitUntil {
            advance(100)
            rank.window.decorView.laidOutTexts()
            // Position 1 is the SCHOLAR_LIST card, which is the answer's type, and the wait ends
            // once its share view is shown.
            share = cards.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.tv_share)?.takeIf { it.isShown }
            share != null
        })
        // only the card of the user's own list offers the share
        assertFalse(cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_share)!!.isShown)
        share!!.performClick()

        val card = opened(RankShareActivity::class.java)
        // lin is at index 1 in the served list, so the share text is filled with the list's name
        // and Second.
        assertEquals(app.getString(R.string.rank_share_content, app.getString(R.string.rank_xiucai_list), "Second"),
            card.requireViewById<TextView>(R.id.tv_desc).text.toString())
        // the card as a phone lays it out: back, the level, its words and the code, save and share on screen
        WholeScreen.assertOnScreen(card.window.decorView, *listOf(R.id.shareAppBack, R.id.iv_level, R.id.tv_desc, R.id.shareAppQrcode,
            R.id.saveAction, R.id.shareAction).map { card.findViewById<View>(it) }.toTypedArray())
    }

    @Test
    fun theGradePageShowsTheUsersGradeAmongItsNeighboursAndOpensATasksRoute() {
        backend.answer("GET", "/member/app-api/v1/members/grade", """{"code":"200","msg":"","data":{
            "levelList":[{"sort":1,"name":"Seed","limitScore":100},{"sort":2,"name":"Sprout","limitScore":300},
                         {"sort":3,"name":"Tree","limitScore":600},{"sort":4,"name":"Grove","limitScore":1000},
                         {"sort":5,"name":"Wood","limitScore":2000},{"sort":6,"name":"Forest","limitScore":4000},
                         {"sort":7,"name":"Mountain","limitScore":8000}],
            "growthList":[{"name":"Study a lesson","giveGrowth":10,"routerUrl":"/app/user/coin","status":2},
                          {"name":"Sign in","giveGrowth":5,"routerUrl":"/app/clock-in","status":1}]}}""")
        userTab().requireViewById<View>(R.id.gradeBadge).performClick()
        val grade = opened(UserGradeActivity::class.java)

        // The current grade's label joins V, the sort and the name: sort 2 gives V2 Sprout, with
        // V1 Seed and V3 Tree as its neighbours.
        assertTrue(waitUntil { grade.requireViewById<TextView>(R.id.gradeName).text.toString() == "V2 Sprout" })
        assertEquals("V1 Seed", grade.requireViewById<TextView>(R.id.preGradeName).text.toString())
        assertEquals("V3 Tree", grade.requireViewById<TextView>(R.id.nextGradeName).text.toString())
        // the current grade's card as a phone lays it out: the user, the grade's picture and name, the growth bar and figure
        val pager = grade.requireViewById<ViewPager2>(R.id.pager)
        // The pager's fragments carry the f-plus-item tag, so the fragment for the current card is
        // found by pager.currentItem.
        val card = grade.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
        WholeScreen.assertOnScreen(grade.window.decorView, *listOf(R.id.avatar, R.id.username, R.id.gradeImg, R.id.grade_name,
            R.id.coinMaxProgress, R.id.coinProgress, R.id.coin).map { card.findViewById<View>(it) }.toTypedArray())
        val tasks = grade.requireViewById<RecyclerView>(R.id.taskRv)
        assertTrue(waitUntil { tasks.laidOutTexts().containsAll(listOf("Study a lesson", app.getString(R.string.action_go_up),
            "Sign in", app.getString(R.string.state_completed))) })
        // a task's row as a phone lays it out: its name over its growth, Go beside them at the end
        val row = listOf(R.id.name, R.id.detail, R.id.go).map { tasks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(it)!! }
        WholeScreen.assertOnScreen(grade.window.decorView, *row.toTypedArray())
        val at = row.map { WholeScreen.placeOf(it)!! }
        // at holds the places of the name, the detail and Go: the detail must sit below the name,
        // and Go must start to the right of both.
        assertTrue("$at", at[1].top >= at[0].bottom && at[2].left >= maxOf(at[0].right, at[1].right))

        // a done task opens nothing; an open one its route
        tasks.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1, Sign in with status 1, is tapped first and must start nothing. Had it started a
        // screen, the wait below would take that Intent first and the class check would fail. Row
        // 0 leads by its routerUrl to the coin screen.
        tasks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null })
        assertEquals("com.cyvarix.taoliapp.user.coin.UserCoinActivity", started!!.component!!.className)
    }

    @Test
    fun theMedalPageListsTheMedalsAndOnlyAnEarnedOneOpensItsDetail() {
        backend.answer("POST", "/oper/app-api/v1/prize/achievements", """{"code":"200","msg":"","data":[
            {"name":"Early bird","date":"2026-05-01","isGet":true,"lightImg":"m1.png","grayingImg":"g1.png"},
            {"name":"Night owl","date":"","isGet":false,"lightImg":"m2.png","grayingImg":"g2.png"}]}""")
        userTab().requireViewById<View>(R.id.achieveRoot).performClick()
        val center = opened(AchieveCenterActivity::class.java)
        // The medal page is the second tab, at index 1, and selecting it is what brings
        // MedalFragment into the list of fragments.
        center.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        advance(300)

        var list: RecyclerView? = null
        assertTrue(waitUntil {
            advance(50)
            // MedalFragment is matched by its simple name, and only once its view exists, so the
            // list is looked up inside a view that has been created.
            list = center.supportFragmentManager.fragments
                .firstOrNull { it.javaClass.simpleName == "MedalFragment" && it.view != null }?.requireView()?.findViewById(R.id.rv_list)
            list?.laidOutTexts()?.containsAll(listOf("Early bird", "Night owl")) == true
        })
        // The achievements request is a POST, and the category it asks for travels in the JSON
        // body rather than in the query.
        assertEquals(312, org.json.JSONObject(backend.last("/oper/app-api/v1/prize/achievements")!!.body).getInt("category"))

        // a medal as a phone lays it out: its picture with its name under it, on screen
        val medal = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        val (picture, name) = listOf(R.id.iv_pic, R.id.tv_name).map { medal.findViewById<View>(it)!! }
        WholeScreen.assertOnScreen(center.window.decorView, picture, name)
        assertTrue(WholeScreen.placeOf(name)!!.top >= WholeScreen.placeOf(picture)!!.bottom)
        val medals = center.supportFragmentManager.fragments.first { it.javaClass.simpleName == "MedalFragment" }
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        advance(300)
        // Row 1, Night owl with isGet false, is tapped first, and no detail dialog may appear in
        // the medal page's child fragments.
        assertTrue(medals.childFragmentManager.fragments.none { it is MedalDetailDialog })

        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var dialog: MedalDetailDialog? = null
        assertTrue(waitUntil {
            // The detail dialog may be added to the medal fragment's child manager or to the
            // activity's, so both are searched for one whose dialog is showing.
            dialog = (medals.childFragmentManager.fragments + center.supportFragmentManager.fragments)
                .filterIsInstance<MedalDetailDialog>().firstOrNull { it.dialog?.isShowing == true }
            dialog != null
        })
        val shown = visibleTexts(dialog!!.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Early bird", "2026-05-01")))
        // the detail as a phone lays it out: close, the medal, its name and day on screen; close closes it
        val detail = dialog!!.binding
        WholeScreen.assertOnScreen(dialog!!.requireDialog().window!!.decorView, detail.ivClose, detail.ivMedal, detail.tvName, detail.tvTime)
        detail.ivClose.performClick()
        advance(300)
        // isAdded being false shows that close removed the dialog fragment rather than only hiding
        // its window.
        assertFalse(dialog!!.isAdded)
    }

    @Test
    fun likedVideosAreListedAndTheHeartTakesOneBack() {
        val list = "/video/app-api/v1/video/collect/list"
        val collect = "/video/app-api/v1/video/collect/collect"
        backend.answer("POST", list, """{"code":"200","msg":"","data":[
            {"id":"v-1","chTitle":"看电影","enTitle":"At the cinema","difficultyValue":3.0,"duration":"02:10","clickAmount":"1.2k","liked":true},
            {"id":"v-2","chTitle":"买水果","enTitle":"Buying fruit","difficultyValue":1.0,"duration":"01:30","clickAmount":"800","liked":true}]}""")
        backend.answer("POST", collect, """{"code":"200","msg":"","data":true}""")
        userTab().requireViewById<View>(R.id.collectedVideo).performClick()
        val liked = opened(CollectedVideoListActivity::class.java)

        val rows = liked.requireViewById<RecyclerView>(R.id.rv)
        assertTrue(visibleTexts(rows).toString(), waitUntil {
            advance(100)
            liked.window.decorView.laidOutTexts()
            // The first video has a difficultyValue of 3.0, and its difficulty is expected to read
            // as the medium label inside video_diff_level.
            visibleTexts(rows).containsAll(listOf("看电影", "At the cinema", app.getString(R.string.video_diff_level,
                app.getString(R.string.study_video_diff_medium)), "02:10", "买水果", "Buying fruit"))
        })
        // Paging travels in the query string: a page size of 10 comes first, followed by the page
        // number.
        assertTrue(backend.last(list)!!.query!!.startsWith("pageSize=10&pageNum="))
        // the first row as a phone lays it out: picture, duration, titles, difficulty, plays and the heart on screen
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(liked.window.decorView, *listOf(R.id.siv_pic, R.id.tv_duration, R.id.tv_cn_title,
            R.id.tv_en_title, R.id.tv_difficult, R.id.tv_play_count, R.id.iv_collect).map { row.findViewById<View>(it) }.toTypedArray())
        val (pic, title, heart) = listOf(R.id.siv_pic, R.id.tv_cn_title, R.id.iv_collect).map { WholeScreen.placeOf(row.findViewById<View>(it)!!)!! }
        assertTrue("$pic $title $heart", title.left >= pic.right && heart.left >= title.right) // the titles beside the picture, the heart at the end

        row.findViewById<View>(R.id.iv_collect)!!.performClick()
        // The tap on row 0's heart sends the collect request for v-1, which is the first video
        // served.
        assertTrue(waitUntil { backend.last(collect) != null })
        val sent = org.json.JSONObject(backend.last(collect)!!.body)
        assertEquals("v-1", sent.getString("videoId"))
        assertEquals(2, sent.getInt("operationType")) // 2: no longer liked
    }

    @Test
    fun inviteFriendsOpensTheConfiguredInvitePageWithTheAppsParameters() {
        // the invite page's address comes with the app's server config, fetched once the app has started
        backend.answer("POST", "/member/app-api/v1/init/config",
            """{"code":"200","msg":"","data":{"referralInvitePageUrl":"https://invite.localhost/page?ref=m-7"}}""")
        val tab = userTab()
        // The test waits until the config answer has been stored, because the invite address the
        // share entry opens comes from that config.
        assertTrue(waitUntil { IxrotorConfig.toConfigEntity().referralInvitePageUrl == "https://invite.localhost/page?ref=m-7" })
        tab.requireViewById<View>(R.id.shareApp).performClick()
        var intent: Intent? = null
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == InviteFriendActivity::class.java.name }?.also { intent = it } != null
        })
        // Only create is run, and lastLoadedUrl is read straight afterwards, so the page has to be
        // loaded while the activity is created.
        val invite = Robolectric.buildActivity(InviteFriendActivity::class.java, intent).create().get()

        val url = shadowOf(invite.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl
        // The app adds its own parameters after the configured query: tl_navhidden=1, then
        // tl_statusheight with a value, and a language parameter later on.
        assertTrue(url, url.startsWith("https://invite.localhost/page?ref=m-7&tl_navhidden=1&tl_statusheight="))
        assertTrue(url, url.contains("&language="))
    }

    @Test
    fun theTitlesTapsOpenTheEggWhoseTokenGuardsTheDebugSettings() {
        val tab = userTab()
        val title = tab.requireViewById<View>(R.id.title)
        // Eight taps on the title are what the test uses to open the egg screen.
        repeat(8) { title.performClick() }
        val egg = opened(EggActivity::class.java)
        val input = egg.requireViewById<EditText>(R.id.input)
        assertTrue(input.isShown)
        // Until a token is accepted, only the input is shown and the container of debug entries
        // stays hidden.
        assertFalse(egg.requireViewById<View>(R.id.container).isShown)

        input.setText("not-it")
        // IME_ACTION_SEARCH submits the token in the same way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advance(100)
        assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
        // A rejected token shows this toast, read from the toast's own message view, and leaves
        // the container hidden.
        assertEquals("Token不合法", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(egg.requireViewById<View>(R.id.container).isShown)

        // This value is accepted: afterwards the container shows and the input is hidden.
        input.setText("WWSSWXWL ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advance(100)
        assertTrue(egg.requireViewById<View>(R.id.container).isShown)
        assertFalse(input.isShown)

        egg.requireViewById<View>(R.id.btn_practice).performClick()
        val debug = opened(DebugSettingsActivity::class.java)
        // Opening the debug settings finishes the egg screen.
        assertTrue(egg.isFinishing)
        val shown = visibleTexts(debug.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("调试设置", app.getString(R.string.debug_settings_practice))))
        debug.requireViewById<View>(R.id.tv_practice).performClick()
        // The practice debug screen lives in another package, so it is matched by its class name
        // as a string.
        assertTrue(waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }
                .any { it.component?.className == "com.teldara.practise.ui.activity.PracticeDebugActivity" }
        })
    }

    @Test
    fun theHskBadgeOpensTheLevelPopupUnderItAndItsShareOpensTheLevelCard() {
        val chart = IxrotorConfig.gradeChartUrl
        // The chart address is pointed at the fake backend for this test; the old value is kept in
        // chart and restored at the end.
        IxrotorConfig.gradeChartUrl = backend.url().trimEnd('/') + "/chart/"
        val tab = userTab()
        val badge = tab.requireViewById<TextView>(R.id.ixrotorLevelBadge)
        // The badge must be shown and read HSK1 before it is tapped.
        assertTrue(waitUntil { advance(100); badge.isShown && badge.text.toString() == "HSK1" })
        badge.performClick()
        advance(300)

        // the popup as a phone lays it out: its arrow, title, the level's words, close and share on screen
        val mine = androidx.fragment.app.FragmentManager.findFragment<MineFragment>(tab)
        // levelPopup is a private field, so it is read through reflection.
        val popup = MineFragment::class.java.getDeclaredField("levelPopup").apply { isAccessible = true }
            .get(mine) as app.roadmap.popup.RoadmapEvaluatePopup
        assertTrue(popup.isShowing)
        val card = popup.contentView
        val desc = card.findViewById<TextView>(R.id.videoLevelDesc)!!
        // The description is filled in after the popup opens, so the test waits for it to read
        // ixrotor_video_level1to7_desc with 1 and 2.5.
        assertTrue(waitUntil { desc.text.toString() == app.getString(R.string.ixrotor_video_level1to7_desc, "1", "2.5") })
        WholeScreen.assertOnScreen(card.rootView, *listOf(R.id.arrow, R.id.title, R.id.videoLevelDesc, R.id.tv_again, R.id.iv_share)
            .map { card.findViewById<View>(it) }.toTypedArray())
        val (arrow, title, words) = listOf(R.id.arrow, R.id.title, R.id.videoLevelDesc).map { WholeScreen.placeOf(card.findViewById<View>(it)!!)!! }
        // arrow, title and words must be stacked top to bottom without overlapping.
        assertTrue("$arrow $title $words", arrow.bottom <= title.top && title.bottom <= words.top)

        // share opens the level's card
        card.findViewById<View>(R.id.iv_share)!!.performClick()
        var share: Intent? = null
        assertTrue(waitUntil { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == EvaluateShareActivity2::class.java.name }?.also { share = it } != null })
        // The share Intent carries the level as the string 1, in line with the HSK1 on the badge.
        assertEquals("1", share!!.getStringExtra("level"))
        // The popup is dismissed and the chart address restored, so neither outlives this test.
        popup.dismiss()
        IxrotorConfig.gradeChartUrl = chart
    }
}
