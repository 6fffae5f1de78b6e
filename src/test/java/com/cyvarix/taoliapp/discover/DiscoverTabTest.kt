/*
 * Robolectric tests cover the discover tab and the discover pager's live, Chinese corner and funny
 * video pages, from three angles. Whole screens run in a bare FragmentActivity or the launched
 * home activity and are checked by laid-out position. View models are driven directly through load
 * and process, and their effects are read back. State objects are checked on their own. Each test
 * scripts backend answers by method and path before the UI asks, then reads the recorded requests
 * to check what was sent.
 */
package com.cyvarix.taoliapp.discover

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.main.TYPE_EXTRA
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.fx.widget.dialog.CommonTitleDialog
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
import com.cyvarix.taoliapp.discover.main.DiscoverFragment
import com.cyvarix.taoliapp.operate.party.PartyListActivity
import com.cyvarix.taoliapp.discover.pager.DiscoverEffect
import com.cyvarix.taoliapp.discover.pager.ChineseVideoActivity
import com.cyvarix.taoliapp.discover.pager.DiscoverVideoTabFragment
import com.cyvarix.taoliapp.discover.pager.funny.FunnyVideoFragment
import androidx.viewpager2.widget.ViewPager2
import app.route.AppRoutes
import app.discover.DiscoverVideoTabState
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.discover.pager.live.LiveReplayEvent
import com.cyvarix.taoliapp.discover.pager.live.LiveReplayPageState
import com.cyvarix.taoliapp.discover.pager.live.LiveStreamViewModel
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity
import app.route.buildPostcardFromPath
import app.route.toFragment
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.google.android.material.tabs.TabLayout
import com.cyvarix.taoliapp.StartTestSupport.until
import com.cyvarix.taoliapp.StartTestSupport.ok
import backend.BackendStandIn
import com.cyvarix.taoliapp.discover.main.DiscoverEvent
import com.cyvarix.taoliapp.discover.main.DiscoverItem
import com.cyvarix.taoliapp.discover.main.DiscoverViewModel
import com.cyvarix.taoliapp.discover.main.TYPE_BANNER
import com.cyvarix.taoliapp.discover.main.TYPE_MICRO_LESSON
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The discover tab (the launcher's main screen, its third tab) shows the sections the backend sends. The discover tab's view model loads its sections from the backend stand-in, and a tapped item
 * becomes the effect that opens its route; the discover pages open by their routes (the manifest's application).
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTabTest {

    /**
     * Assigned fresh in setUp before every test and closed in tearDown.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        // The backend is opened before the router is rebound; the user store is then cleared so no
        // earlier sign-in carries over.
        server = StartTestSupport.backend()
        StartTestSupport.rebindRouter()
        com.cyvarix.taoliapp.feat.domain.local.UserCenter.logout() // a new process: the user store's memory is empty
    }

    @After
    fun tearDown() {
        server.close()
        // Resets the saved preferences, including any login a test saved through
        // app.prefs.UserCenter.
        app.prefs.UserCenter.reset()
    }

    /**
     * Walks depth-first in pre-order, the root first, and includes hidden and off-screen views.
     * The shown() helper then filters these by id and by screen position.
     */
    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * Keeps a TextView's text only if it is non-blank and the view is shown, so gone or invisible
     * labels drop out. Subclasses such as buttons count as TextViews. Texts come back in
     * depth-first child order, which the dialog test relies on when it compares an exact list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view with [id] under [root] that is on the laid-out screen, if any (pagers and lists hold copies off it). */
    private fun shown(root: View, id: Int): View? = allViews(root).firstOrNull { it.id == id && WholeScreen.onScreen(it) }

    @Test
    fun theTabShowsTheSectionsTheBackendSends() {
        // One banner, one micro lesson with clickAmount 12 and a live room with liveStatus 2. The
        // live room's section is the last item of the list that is scrolled to below.
        server.answer("GET", "/course/app-api/v2/home/course/discover-page", ok("""{
            "advertisingList":[{"id":"b1","title":"Spring","jumpUrl":"/app/operate/activity/list"}],
            "videoCourses":[{"courseId":"c1","videoId":"v1","title":"Tones","clickAmount":12}],
            "liveRoom":{"liveId":"l1","liveStatus":2,"title":"Live Chinese","picture":"p.png"}}"""))
        // the launcher start, past the splash, then the main screen's discover tab tapped
        app.prefs.IxrotorConfig.setProtocolAgreed(true)
        // The cast fails if the launch lands anywhere other than the home activity.
        val activity = StartTestSupport.launch().get() as com.cyvarix.taoliapp.home.HomeActivity
        StartTestSupport.advance(3500)
        // single() throws unless exactly one MainFragment is attached, so the advance above must
        // have taken the start past the splash. ll_tab3 is the third tab's button.
        activity.supportFragmentManager.fragments.filterIsInstance<com.cyvarix.taoliapp.home.main.MainFragment>().single()
            .requireView().findViewById<View>(R.id.ll_tab3)!!.performClick()
        StartTestSupport.advance(500)
        val root = activity.window.decorView

        // laid out as a phone shows the tab: the banner's picture, then the micro lessons' card (cover, title, views)
        WholeScreen.assertTextsSeen(root, "Tones", "12 views")
        WholeScreen.assertSeenSoon(root, { shown(root, R.id.banner) }, { shown(root, R.id.cover) })
        // and, scrolled down to it, the live card: its heading, cover and title
        val list = activity.findViewById<RecyclerView>(R.id.discovers)!!
        // The list's last adapter position holds the live card. With three sections, itemCount - 1
        // = 2.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        WholeScreen.assertTextsSeen(root, "Live Chinese")
        WholeScreen.assertSeenSoon(root, { shown(root, R.id.siv_live_cover) }, { shown(root, R.id.tv_live_title) })
    }

    @Test
    fun aTapOnTheBannerOpensThePartyListItNames() {
        server.answer("GET", "/course/app-api/v2/home/course/discover-page", ok("""{
            "advertisingList":[{"id":"b1","title":"Spring","jumpUrl":"/app/operate/activity/list"}],
            "videoCourses":[{"courseId":"c1","videoId":"v1","title":"Tones"}]}"""))
        // A second endpoint the party list screen posts to. The count check below proves it is
        // called exactly once after the banner tap.
        server.answer("POST", "/oper/app-api/v2/advert-area/list", ok("""[{"id":"p1","jumpUrl":"/app/operate/ad?url=x"}]"""))
        // A bare FragmentActivity hosts the discover fragment alone, under its route path as the
        // tag, with no home screen around it.
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        tab.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DiscoverFragment(), "/app/discover").commitNow()
        val root = tab.get().window.decorView
        WholeScreen.assertSeenSoon(root, { shown(root, R.id.banner) })

        // the user taps the banner's picture (its page): the party list the banner names opens
        (shown(root, R.id.banner)!!.parent as View).performClick()
        // The party list activity is built from the intent that StartTestSupport.started returns
        // for that class, so the screen under test is the one the banner tap asked for.
        val party = Robolectric.buildActivity(PartyListActivity::class.java, StartTestSupport.started(PartyListActivity::class.java)).setup()
        val screen = party.get().window.decorView
        val list = party.get().findViewById<RecyclerView>(R.id.partyList)!!
        // "Activities" is the heading the party list screen shows; the backend response above
        // carries no such text.
        WholeScreen.assertTextsSeen(screen, "Activities")
        WholeScreen.assertSeenSoon(screen, { list.getChildAt(0)?.findViewById(R.id.partyCover) })
        assertEquals(1, server.requests().count { it.path == "/oper/app-api/v2/advert-area/list" })
        // Each controller is torn down explicitly, so its lifecycle ends before tearDown closes
        // the backend.
        party.pause().stop().destroy()
        tab.pause().stop().destroy()
    }

    @Test
    fun theDiscoverPagesOpenedOnTheLivePageShowTheLiveCardTheBackendSends() {
        // quantity 12 becomes the card's "12 watching" text. liveStatus 1 makes this a live card
        // rather than one for a coming live.
        server.answer("GET", "/live/app-api/v2/live-recommendation-detail", ok("""{"liveId":"l1","liveStatus":1,"title":"Live Chinese","quantity":12}"""))
        server.answer("POST", "/live/app-api/v2/livechat/playback/list", ok("[]"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The pager opens through its route path, and top_tab_name picks which page it opens on:
        // "live" here, "chinese-corner" in later tests.
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "live").toFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()

        until { texts(activity.window.decorView).contains("Live Chinese") }
        // The pager's three tab titles show beside the card, so the tab strip has been laid out
        // too.
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Chinese corner", "Funny videos", "Live", "12 watching")))
        // laid out as a phone shows it: the card's cover, its title and its viewers
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.siv_live_cover)!!,
            activity.findViewById(R.id.tv_live_desc)!!, activity.findViewById(R.id.tv_right)!!)
        // The replay list's first request asks for page "1", sent as a string in the JSON body.
        assertEquals("1", JSONObject(server.last("/live/app-api/v2/livechat/playback/list")!!.body).getString("page"))
    }

    @Test
    fun aLiveWhoseStartTimeComesWithoutSecondsShowsItAsSent() {
        // beginTime carries hours and minutes but no seconds.
        server.answer("GET", "/live/app-api/v2/live-recommendation-detail", ok("""{"liveId":"l1","liveStatus":1,"title":"Live Chinese","beginTime":"2026-05-01 19:30"}"""))
        server.answer("POST", "/live/app-api/v2/livechat/playback/list", ok("[]"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "live").toFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()

        until { texts(activity.window.decorView).contains("Live Chinese") }
        // The label must equal the sent beginTime string exactly, so a time in this shorter form
        // is shown without being reformatted or dropped.
        assertEquals("2026-05-01 19:30", activity.findViewById<TextView>(R.id.tv_time)!!.text.toString())
    }

    @Test
    fun theLivePageListsItsReplaysLoadsMoreAndATappedOnePlays() {
        server.answer("GET", "/live/app-api/v2/live-recommendation-detail", ok("""{"liveId":"l1","liveStatus":1,"title":"Live Chinese"}"""))
        // Two replays whose quantities become "34 views" and "5 views". Each carries its own
        // videoUri, which a tap later passes on.
        server.answer("POST", "/live/app-api/v2/livechat/playback/list", ok("""[
            {"videoId":"r1","title":"Tones replay","emcee":"Lin","quantity":34,"videoUri":"https://v.example/r1.m3u8"},
            {"videoId":"r2","title":"Greetings replay","emcee":"Wang","quantity":5,"videoUri":"https://v.example/r2.m3u8"}]"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "live").toFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()
        val root = activity.window.decorView
        // laid out as a phone shows them: each replay's cover, title, host and plays
        WholeScreen.assertTextsSeen(root, "Tones replay", "Lin", "34 views", "Greetings replay", "Wang", "5 views")
        val list = activity.findViewById<RecyclerView>(R.id.rv_replay)!!
        WholeScreen.assertSeenSoon(root, { list.getChildAt(0)?.findViewById(R.id.siv_pic) }, { list.getChildAt(1)?.findViewById(R.id.siv_pic) })

        // the user pulls up past the last replay: the next page comes under the first
        server.answer("POST", "/live/app-api/v2/livechat/playback/list", ok("""[
            {"videoId":"r3","title":"Numbers replay","emcee":"Lin","quantity":7,"videoUri":"https://v.example/r3.m3u8"}]"""))
        // single() requires exactly one SmartRefreshLayout on the page. autoLoadMore sets off the
        // same load a pull-up past the end would.
        allViews(root).filterIsInstance<com.scwang.smart.refresh.layout.SmartRefreshLayout>().single().autoLoadMore()
        // The wait ends once the last replay request asked for page 2, one past the first page.
        until { server.last("/live/app-api/v2/livechat/playback/list")!!.body.let { JSONObject(it).getInt("page") == 2 } }
        // All three titles are visible together, so the second page was appended under the first
        // rather than replacing it.
        WholeScreen.assertTextsSeen(root, "Tones replay", "Greetings replay", "Numbers replay", "7 views")

        // a tapped replay opens the video player on its recording
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = StartTestSupport.started(com.cyvarix.taoliapp.study.video.player.VideoPlayerActivity::class.java)
        assertEquals("https://v.example/r2.m3u8", player.getStringExtra("video_url"))
    }

    @Test
    fun pageLoadsItsSectionsAndABannerOpensItsRoute() {
        server.answer("GET", "/course/app-api/v2/home/course/discover-page", ok("""{
            "advertisingList":[{"id":"b1","title":"Spring","imgUrl":"https://img.example/b1.png","jumpUrl":"/app/operate/activity/list"}],
            "videoCourses":[{"courseId":"c1","videoId":"v1","title":"Tones"}],
            "liveRoom":{"liveId":"l1","liveStatus":1,"title":"Live Chinese","picture":"p.png"}}"""))
        // The view model runs with no fragment, so load() and the state it produces are checked
        // directly.
        val vm = DiscoverViewModel()

        vm.load()
        // lceState moves from loading to Content once the discover-page response has been parsed.
        until { vm.lceState.fetchState is LceFetchState.Content }

        val sections = vm.lceState.data!!
        // Each section becomes one item: the advertising list a banner item, the video courses a
        // micro lesson item, and the live room an extra item, in that order.
        assertEquals(listOf(TYPE_BANNER, TYPE_MICRO_LESSON, TYPE_EXTRA), sections.map { it.itemType })
        assertEquals("Tones", sections[1].portraitLessonsWrapper.lessons.single().title)
        // liveState carries the response's liveStatus of 1 unchanged.
        assertEquals(1, sections[2].liveWrapper.liveState)
        // The request's query has to begin with a hash parameter.
        assertTrue(server.last("/course/app-api/v2/home/course/discover-page")!!.query.startsWith("hash="))

        // The banner item is built from the first section's single banner, and the effect it
        // yields is expected to carry that banner's jumpUrl as the URI to open.
        vm.process(DiscoverItem.BannerItem(sections[0].banners.single()))
        assertEquals("/app/operate/activity/list", (vm.effect as DiscoverEvent.UriOpened).uriStr)
    }

    @Test
    fun theChineseCornerPageShowsItsVideosAndAClickedVideoOpensItsDetail() {
        // One video in the list, and one tag, t1 labelled Food, from the tags endpoint.
        server.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","courseId":"c1","title":"Tea talk"}]"""))
        server.answer("GET", "/video/app-api/v2/video/tags", ok("""[{"dictValue":"t1","dictLabel":"Food"}]"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "chinese-corner").toFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()

        until { texts(activity.window.decorView).contains("Tea talk") }
        val sent = JSONObject(server.last("/video/app-api/v2/video/list")!!.body)
        // The first list request asks for page 1, size 6 and tabType 1, the Chinese corner's tab
        // type.
        assertEquals(listOf(1, 6, 1), listOf(sent.getInt("page"), sent.getInt("size"), sent.getInt("tabType")))
        val page = pages.childFragmentManager.fragments.filterIsInstance<DiscoverVideoTabFragment>().single()
        // Two categories: the "All" entry the page adds in front, plus the one tag the backend
        // sent.
        until { page.viewModel.state.cats.size == 2 } // the tags come beside the videos
        // Tags are fetched with type=course_tag as the whole query string.
        assertEquals("type=course_tag", server.last("/video/app-api/v2/video/tags")!!.query)
        assertEquals(listOf(true, false), page.viewModel.state.cats.map { it.isSelected }) // "All" first, chosen

        // Adapter position 1 is the first video, v1, because position 0 holds the page's header.
        page.requireView().findViewById<RecyclerView>(R.id.videoRv)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val open = page.viewModel.effect as DiscoverEffect.OpenVideoEffect
        // The effect names where the video was opened from, plus the course and lesson ids taken
        // from the tapped video.
        assertEquals(listOf("discover-corner", "c1", "v1"), listOf(open.from, open.courseId, open.lessonId))

        // laid out whole, above the videos: the page's introduction, then the filter with the chosen category and its arrow
        val root = activity.window.decorView
        // The introduction text is read from the app's string resources rather than written here.
        WholeScreen.assertTextsSeen(root, activity.getString(R.string.discover_chinese_corner_intro), "All", "Tea talk")
        val filter = page.requireView().findViewById<View>(R.id.catText)!!
        val arrow = page.requireView().findViewById<View>(R.id.catInd)!!
        WholeScreen.assertOnScreen(root, filter, arrow)
        // The arrow must start at or right of where the filter name ends.
        assertTrue(WholeScreen.placeOf(arrow)!!.left >= WholeScreen.placeOf(filter)!!.right) // the arrow beside the name
        // its tap opens the categories; a tag chosen there: the list is fetched again for that tag
        filter.performClick()
        WholeScreen.assertTextsSeen(root, "Food")
        // The first TextView under the categories list whose text is Food; the label itself does
        // not take the tap.
        var food: View = WholeScreen.textViews(page.requireView().findViewById(R.id.cats)!!).first { it.text.toString() == "Food" }
        // Climbs parents until the view is a direct child of the RecyclerView, the row item view
        // that takes the click.
        while (food.parent !is RecyclerView) food = food.parent as View
        food.performClick()
        // The refetch sends categoryId t1, the chosen tag's id. The wait ends only on a request
        // with that id.
        until { JSONObject(server.last("/video/app-api/v2/video/list")!!.body).optString("categoryId") == "t1" }
        // Selection moves from "All" to Food; exactly one category is selected at a time.
        assertEquals(listOf(false, true), page.viewModel.state.cats.map { it.isSelected })
    }

    /**
     * A video page's first page is cached per tab and per chosen tag: the Chinese corner's list for "Food" is kept apart
     * from its list for "All", and both from the funny videos' list. The Chinese corner (tab type 1) is the first page.
     */
    @Test
    fun eachTabAndChosenTagCachesItsOwnFirstPage() {
        // All is selected and has no tag id. Food has tag id t1 and starts unselected.
        val all = VideoCategoryEntity(isSelected = true, tagName = "All")
        val food = VideoCategoryEntity(tagId = "t1", tagName = "Food")
        val corner = DiscoverVideoTabState(tabId = 1, cats = listOf(all, food))
        // The same tab with the selection swapped to Food; copy keeps the other fields.
        val cornerFood = DiscoverVideoTabState(tabId = 1, cats = listOf(all.copy(isSelected = false), food.copy(isSelected = true)))
        val funny = DiscoverVideoTabState(tabId = 0)
        // Three states in, three distinct keys out. Tab 1 with All, tab 1 with Food, and tab 0
        // must not share a cache entry.
        assertEquals(3, listOf(corner, cornerFood, funny).map { it.getVideoListCacheKey() }.toSet().size)
        // Tab id 1 counts as the first tab and tab id 0 does not, although 0 is the lower number.
        assertTrue(corner.isFirstTab() && !funny.isFirstTab())
    }

    @Test
    fun theTabsAboveThePagesTurnThemToTheFunnyVideos() {
        server.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","courseId":"c1","title":"Tea talk"}]"""))
        // An empty tag list, so the page shows only its built-in "All" category.
        server.answer("GET", "/video/app-api/v2/video/tags", ok("[]"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "chinese-corner").toFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()
        until { texts(activity.window.decorView).contains("Tea talk") }

        // laid out as a phone shows it: the tabs above the Chinese corner's videos
        val tabs = activity.findViewById<TabLayout>(R.id.discoverPagerTabs)!!
        // Tab index 1 is the funny videos' tab, index 0 the Chinese corner's.
        val funny = tabs.getTabAt(1)!!.view
        // The check takes both tab views and the first video row, at adapter position 1.
        WholeScreen.assertOnScreen(activity.window.decorView, tabs.getTabAt(0)!!.view, funny,
            activity.findViewById<RecyclerView>(R.id.videoRv)!!.findViewHolderForAdapterPosition(1)!!.itemView)

        // the funny videos' tab turns the pages to them, which ask for their videos (tab type 0)
        funny.performClick()
        // After the tap, the pager should be on page 1, the funny videos.
        val pager = activity.findViewById<ViewPager2>(R.id.discoverPager)!!
        until {
            WholeScreen.layOut(activity.window.decorView) // the next page is made in a layout pass
            // The wait ends only when the pager is on page 1 and some list request asked for
            // tabType 0, so the new page has both shown and loaded.
            pager.currentItem == 1 && server.requests().any {
                it.path == "/video/app-api/v2/video/list" && JSONObject(it.body).getInt("tabType") == 0
            }
        }
    }

    @Test
    fun aSignedInUsersTapOnAChineseCornerVideoOpensItsDetailScreen() {
        // Stores a signed-in user's login JSON straight into the user store before any screen
        // starts.
        com.cyvarix.taoliapp.feat.domain.local.UserCenter.loginEntityJson =
            """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""
        server.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","courseId":"c1","title":"Tea talk"}]"""))
        server.answer("GET", "/video/app-api/v2/video/tags", ok("[]"))
        // Answers the detail screen's request for the video's info; its title is what the screen
        // later shows.
        server.answer("POST", "/video/app-api/v2/video-info/dubbing-info", ok("""{"id":"v1","title":"Tea talk","enTitle":"Tea talk"}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "chinese-corner").toFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()
        until { texts(activity.window.decorView).contains("Tea talk") }

        val page = pages.childFragmentManager.fragments.filterIsInstance<DiscoverVideoTabFragment>().single()
        // Taps adapter position 1, the first video, v1, since position 0 is the header.
        page.requireView().findViewById<RecyclerView>(R.id.videoRv)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = com.cyvarix.taoliapp.study.video.detail.portrait.VideoDetailPortraitActivity::class.java
        // The intent the tap started for the detail activity. Building the activity from it runs
        // the detail screen with exactly those extras.
        val intent = StartTestSupport.started(detail)
        val screen = Robolectric.buildActivity(detail, intent).setup().get()

        // the detail screen asks for the tapped video of the corner and shows its title
        until { server.last("/video/app-api/v2/video-info/dubbing-info")?.body?.contains("v1") == true }
        until { texts(screen.window.decorView).contains("Tea talk") }
        // The opener passes "discover-corner" as from, the same value the corner's open effect
        // carries.
        assertEquals("discover-corner", intent.getStringExtra("from"))
    }

    @Test
    fun theShortVideosScreenOpensOnTheChineseCornerAndTurnsToTheFunnyVideos() {
        server.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","courseId":"c1","title":"Tea talk","duration":"03:20"}]"""))
        server.answer("GET", "/video/app-api/v2/video/tags", ok("[]")) // without its tags the first page shows "nothing here"
        AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open() // what the live page opens for an ended live
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line can take it.
        until { shadowOf(StartTestSupport.app).peekNextStartedActivity() != null }
        val intent = shadowOf(StartTestSupport.app).nextStartedActivity
        assertEquals(ChineseVideoActivity::class.java.name, intent.component!!.className)
        // The short videos screen is built from the exact intent the route started.
        val activity = Robolectric.buildActivity(ChineseVideoActivity::class.java, intent).setup().get()

        until { texts(activity.window.decorView).containsAll(listOf("Short videos", "Tea talk")) }
        // laid out as a phone shows it: the title, the two page buttons, and the first video's card (picture, title)
        WholeScreen.assertTextsSeen(activity.window.decorView, "Short videos", "Chinese corner", "Funny videos", "Tea talk")
        // the Chinese corner's list (both pages are made: the pager keeps them), its headers first
        val rv = allViews(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.videoRv && WholeScreen.onScreen(it) }
        // getChildAt(1) is the list's second laid-out row, the first video card, since the header
        // row comes first.
        WholeScreen.assertSeenSoon(activity.window.decorView, { rv.getChildAt(1)?.findViewById(R.id.feat_player_id_video_list_item_auto_player_view) },
            { rv.getChildAt(1)?.findViewById(R.id.tvVideoTitle) }, { rv.getChildAt(1)?.findViewById(R.id.diffLevel) },
            { rv.getChildAt(1)?.findViewById(R.id.tvVideoDuration) })
        // the difficulty and the length lie on the video's picture, the title below it
        val card = rv.getChildAt(1)
        val picture = WholeScreen.placeOf(card.findViewById<View>(R.id.feat_player_id_video_list_item_auto_player_view)!!)!!
        // Rect containment: the difficulty and duration labels must lie wholly inside the
        // picture's bounds.
        assertTrue(picture.contains(WholeScreen.placeOf(card.findViewById<View>(R.id.diffLevel)!!)!!))
        assertTrue(picture.contains(WholeScreen.placeOf(card.findViewById<View>(R.id.tvVideoDuration)!!)!!))
        // The title starts at or below the picture's bottom edge.
        assertTrue(WholeScreen.placeOf(card.findViewById<View>(R.id.tvVideoTitle)!!)!!.top >= picture.bottom)
        val pager = activity.findViewById<ViewPager2>(R.id.vpDiscover)!!
        // The screen opens on page 0, the Chinese corner.
        assertEquals(0, pager.currentItem)
        activity.findViewById<View>(R.id.rb_funny_video)!!.performClick()
        // The funny video button turns the pager right away, with no waiting in between.
        assertEquals(1, pager.currentItem)
        // the funny videos' page laid out whole: its first video's card, whose tap opens it as a funny video
        val funny = activity.supportFragmentManager.fragments.filterIsInstance<FunnyVideoFragment>().single()
        val funnyList = funny.requireView().findViewById<RecyclerView>(R.id.videoRv)!!
        WholeScreen.assertSeenSoon(activity.window.decorView, { funnyList.getChildAt(1)?.findViewById(R.id.tvVideoTitle) })
        // Row 1 is the first funny video, past the header row.
        funnyList.getChildAt(1).performClick()
        // The funny page's effect is tagged "discover-funny", unlike the corner's
        // "discover-corner".
        assertEquals("discover-funny", (funny.viewModel.effect as DiscoverEffect.OpenVideoEffect).from)
        // both pages load their own videos: the Chinese corner's tab type 1, the funny videos' 0
        val tabs = server.requests().filter { it.path == "/video/app-api/v2/video/list" }.map { JSONObject(it.body).getInt("tabType") }
        // Both 0 and 1 must appear, so each page fetched its own list.
        assertEquals(setOf(0, 1), tabs.toSet())
    }

    @Test
    fun theChineseCornersShownVideoPlaysByItselfAndStopsWhenTheFunnyVideosAreShown() {
        // The video carries an m3u8Url, which the auto-playing view in the card needs.
        server.answer("POST", "/video/app-api/v2/video/list", ok("""[{"id":"v1","courseId":"c1","title":"Tea talk","m3u8Url":"https://v.example/t1.m3u8"}]"""))
        server.answer("GET", "/video/app-api/v2/video/tags", ok("[]"))
        AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open()
        until { shadowOf(StartTestSupport.app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(ChineseVideoActivity::class.java, shadowOf(StartTestSupport.app).nextStartedActivity).setup().get()
        until { texts(activity.window.decorView).contains("Tea talk") }
        val rv = allViews(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.videoRv && WholeScreen.onScreen(it) }
        // A lambda rather than a value: the child at index 1 is looked up again on every call, so
        // later checks see the current row.
        val video = { rv.getChildAt(1)?.findViewById<com.cyvarix.taoliapp.feat.player.auto.AutoIxrotorPlayerView>(R.id.feat_player_id_video_list_item_auto_player_view) }
        WholeScreen.assertSeenSoon(activity.window.decorView, video)

        // the list settles with the video shown whole: it plays by itself
        StartTestSupport.advance(600)
        // The player is expected to have started after the list settled, with no tap.
        assertTrue(video()!!.player.isStarted())
        // the funny videos' page over it: the Chinese corner's video stops
        activity.findViewById<View>(R.id.rb_funny_video)!!.performClick()
        StartTestSupport.advance(600)
        // After switching to the funny page, the same row's player must no longer report started.
        assertFalse(video()!!.player.isStarted())
    }

    /**
     * A signed-in user with the app's notifications off taps Reserve on the tab's coming live card: a dialog asks to turn
     * them on (laid out whole); its OK opens the app's settings page, and the live is reserved, its card marked.
     */
    @Test
    fun reservingALiveWithNotificationsOffAsksToTurnThemOnThenReserves() {
        // liveStatus 0 with reservationStatus 0 makes the card a coming live not yet reserved, so
        // it offers Reserve.
        server.answer("GET", "/course/app-api/v2/home/course/discover-page", ok("""{
            "liveRoom":{"liveId":"l1","liveStatus":0,"reservationStatus":0,"title":"Live Chinese","quantity":5,"countdown":600}}"""))
        server.answer("POST", "/live/app-api/v1/livechat/reserve", ok("true"))
        // Saves a login through the prefs store, so the tap proceeds as a signed-in user.
        app.prefs.UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val app = StartTestSupport.app
        // Turning the app's notifications off is what makes the Reserve tap ask first.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // the phone's settings app, which shows an app's details page
        shadowOf(app.packageManager).addResolveInfoForIntent(
            android.content.Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:${app.packageName}")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" } })
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = DiscoverFragment()
        tab.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "/app/discover").commitNow()
        val root = tab.get().window.decorView
        WholeScreen.assertSeenSoon(root, { shown(root, R.id.tv_book_live) })
        val reserve = shown(root, R.id.tv_book_live) as TextView
        assertEquals("Reserve", reserve.text.toString())

        reserve.performClick()
        var dialog: CommonTitleDialog? = null
        // The dialog may be attached before it is resumed, so only a resumed CommonTitleDialog
        // ends the wait. The assignment inside the block keeps it for the lines after.
        until { dialog = fragment.childFragmentManager.fragments.filterIsInstance<CommonTitleDialog>().firstOrNull { it.isResumed }; dialog != null }
        // The dialog's views live in its own window, not under the fragment's view, so they are
        // looked up from that window's decor view.
        val window = dialog!!.requireDialog().window!!.decorView
        val ok = window.findViewById<TextView>(R.id.tv_confirm)!!
        val title = window.findViewById<View>(R.id.tv_title)!!
        val cancel = window.findViewById<View>(R.id.btn_cancel)!!
        WholeScreen.assertOnScreen(window, title, cancel, ok)
        // the question above Cancel beside OK
        val (above, left, right) = listOf(title, cancel, ok).map { WholeScreen.placeOf(it)!! }
        // The title's bottom is at or above Cancel's top. Cancel's right edge is at or left of
        // OK's left edge. The two buttons share the same top. The three rectangles are printed if
        // the check fails.
        assertTrue("$above $left $right", above.bottom <= left.top && left.right <= right.left && left.top == right.top)
        // An exact list in depth-first order: the question, then Cancel, then OK, with no other
        // visible text in the window.
        assertEquals(listOf("Turn on notifications to get a reminder before the live class starts", "Cancel", "OK"),
            texts(window))

        ok.performClick()
        var settings: android.content.Intent? = null
        // The OK tap's started intent is taken off the queue once it shows up.
        until { shadowOf(app).nextStartedActivity?.also { settings = it } != null }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings!!.action)
        // The data URI names this app's package, so the settings page opened is for this app.
        assertEquals("package:${app.packageName}", settings!!.dataString)
        // Reserving still happens after OK sends the user to settings.
        until { server.last("/live/app-api/v1/livechat/reserve") != null }
        // The reserve body carries the card's liveId under the livechatId key.
        assertEquals("l1", JSONObject(server.last("/live/app-api/v1/livechat/reserve")!!.body).getString("livechatId"))
        // The card's label changes from Reserve to Reserved once the request succeeds.
        until { (shown(root, R.id.tv_book_live) as? TextView)?.text?.toString() == "Reserved" }
        tab.pause().stop().destroy()
    }

    /**
     * Counts every reserve POST the backend has recorded in this test.
     */
    private fun reservations() = server.requests().count { it.path == "/live/app-api/v1/livechat/reserve" }

    /** With notifications off, Cancel in the tab's notice dialog still reserves the coming live, and only once. */
    @Test
    fun cancellingTheNoticeOnTheTabReservesTheLiveOnce() {
        server.answer("GET", "/course/app-api/v2/home/course/discover-page", ok("""{
            "liveRoom":{"liveId":"l1","liveStatus":0,"reservationStatus":0,"title":"Live Chinese","quantity":5,"countdown":600}}"""))
        server.answer("POST", "/live/app-api/v1/livechat/reserve", ok("true"))
        // Signs in through the shared helper instead of saving a login here.
        StartTestSupport.signIn()
        shadowOf(StartTestSupport.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = DiscoverFragment()
        tab.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "/app/discover").commitNow()
        val root = tab.get().window.decorView
        WholeScreen.assertSeenSoon(root, { shown(root, R.id.tv_book_live) })

        shown(root, R.id.tv_book_live)!!.performClick()
        var dialog: CommonTitleDialog? = null
        until { dialog = fragment.childFragmentManager.fragments.filterIsInstance<CommonTitleDialog>().firstOrNull { it.isResumed }; dialog != null }
        dialog!!.requireDialog().window!!.decorView.findViewById<View>(R.id.btn_cancel)!!.performClick()
        // Cancel still leads to a reserved card, the same result as OK.
        until { (shown(root, R.id.tv_book_live) as? TextView)?.text?.toString() == "Reserved" }
        // Gives any second reserve request up to that long to show up. The next line then demands
        // exactly one.
        StartTestSupport.waitUntil(2000) { reservations() > 1 }
        assertEquals(1, reservations())
        tab.pause().stop().destroy()
    }

    /** On the live page, OK in the booked dialog reserves the coming live once, and the card then shows it reserved. */
    @Test
    fun theLivePagesBookedDialogReservesTheLiveOnce() {
        server.answer("GET", "/live/app-api/v2/live-recommendation-detail", ok("""{"liveId":"l1","liveStatus":0,"reservationStatus":0,"title":"Live Chinese","quantity":5}"""))
        server.answer("POST", "/live/app-api/v2/livechat/playback/list", ok("[]"))
        server.answer("POST", "/live/app-api/v1/livechat/reserve", ok("true"))
        StartTestSupport.signIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "live").toFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()
        val root = activity.window.decorView
        WholeScreen.assertSeenSoon(root, { shown(root, R.id.tv_book_live) })
        assertEquals("Reserve", (shown(root, R.id.tv_book_live) as TextView).text.toString())
        // once booked, the backend sends the card as reserved
        server.answer("GET", "/live/app-api/v2/live-recommendation-detail", ok("""{"liveId":"l1","liveStatus":0,"reservationStatus":1,"title":"Live Chinese","quantity":6}"""))

        shown(root, R.id.tv_book_live)!!.performClick()
        // Collects every fragment, nested ones included, because the booked dialog may belong to a
        // child fragment manager under the pager.
        fun under(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        var dialog: PortraitConfirmDialog? = null
        // Only a resumed PortraitConfirmDialog counts as shown.
        until { dialog = under(activity.supportFragmentManager).filterIsInstance<PortraitConfirmDialog>().firstOrNull { it.isResumed }; dialog != null }
        val window = dialog!!.requireDialog().window!!.decorView
        assertTrue(texts(window).contains("Booked! We will remind you before the live class starts."))
        window.findViewById<View>(R.id.confirmPositive)!!.performClick()
        until { (shown(root, R.id.tv_book_live) as? TextView)?.text?.toString() == "Reserved" }
        // Waits for a possible duplicate reservation. Exactly one is allowed, even though OK comes
        // after the booking.
        StartTestSupport.waitUntil(2000) { reservations() > 1 }
        assertEquals(1, reservations())
        assertEquals("l1", JSONObject(server.last("/live/app-api/v1/livechat/reserve")!!.body).getString("livechatId"))
    }

    /** The live page recreated (turned) while its booked dialog shows: the dialog closes instead of showing blank. */
    @Test
    fun theLivePageRecreatedWhileItsBookedDialogShowsComesBackWithoutIt() {
        server.answer("GET", "/live/app-api/v2/live-recommendation-detail", ok("""{"liveId":"l1","liveStatus":0,"reservationStatus":0,"title":"Live Chinese","quantity":5}"""))
        server.answer("POST", "/live/app-api/v2/livechat/playback/list", ok("[]"))
        server.answer("POST", "/live/app-api/v1/livechat/reserve", ok("true"))
        StartTestSupport.signIn()
        // The controller is kept so that the activity can be recreated through it further down.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val pages = "/app/discover-pager".buildPostcardFromPath().withString("top_tab_name", "live").toFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, pages).commitNow()
        val root = controller.get().window.decorView
        WholeScreen.assertSeenSoon(root, { shown(root, R.id.tv_book_live) })
        shown(root, R.id.tv_book_live)!!.performClick()
        fun under(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        until { under(controller.get().supportFragmentManager).any { it is PortraitConfirmDialog && it.isResumed } }

        // Recreation destroys the activity and builds a new one. Fragments restored into it
        // include any dialog that was showing.
        controller.recreate()
        val recreated = controller.get()
        WholeScreen.assertSeenSoon(recreated.window.decorView, { shown(recreated.window.decorView, R.id.tv_book_live) })
        // No PortraitConfirmDialog anywhere in the restored fragment tree, resumed or not.
        assertTrue(under(recreated.supportFragmentManager).none { it is PortraitConfirmDialog })
        controller.pause().stop().destroy()
    }

    @Test
    fun bookingALiveCardReservesItThenMarksTheCard() {
        server.answer("POST", "/live/app-api/v1/livechat/reserve", ok("true"))
        val vm = DiscoverViewModel()
        // A card carrying only its liveId, l7. The reserve request's body should carry it.
        val card = com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity(liveId = "l7")

        // The position 3 passed with the item must come back unchanged in the effect.
        vm.process(DiscoverItem.LiveCardItem(card, 3))
        // Reading effect is treated as failing until an effect has been set, so success ends the
        // wait.
        until { runCatching { vm.effect }.isSuccess }

        // The effect is LiveCardClicked and keeps the position passed in.
        assertEquals(3, (vm.effect as DiscoverEvent.LiveCardClicked).position)
        assertEquals("l7", JSONObject(server.last("/live/app-api/v1/livechat/reserve")!!.body).getString("livechatId"))
    }

    @Test
    fun liveCardStatesLeadToTheirPagesAndAMissingRecordingOnlyToasts() {
        val vm = DiscoverViewModel()
        // Builds a card with the given liveState, stream URL and video v9, passes it to the view
        // model at position 0, and returns the current effect or null if none can be read.
        fun tap(state: Int, url: String? = null): Any? {
            val card = com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity(liveState = state, streamVideoUrl = url, videoId = "v9")
            vm.process(DiscoverItem.LiveCardPositionItem(card, 0))
            return runCatching { vm.effect }.getOrNull()
        }

        // liveState 2 gives EmptyState and 3 gives ScrollToTop.
        assertEquals(DiscoverEvent.EmptyState, tap(2))
        assertEquals(DiscoverEvent.ScrollToTop, tap(3))
        // liveState 4 with a stream URL gives PlayStream carrying that URL.
        val play = tap(4, "https://v.example/r.m3u8") as DiscoverEvent.PlayStream
        assertEquals("https://v.example/r.m3u8", play.streamVideoUrl)
        // a recording without its address: a toast, no new effect
        assertSame(play, tap(4, " "))
    }

    @Test
    fun theLivePagesCardStatesLeadToReplaysLiveDetailOrTheRecording() {
        // The live page's view model, driven by setting its state directly, with no fragment.
        val vm = LiveStreamViewModel()
        fun tap(state: Int, url: String? = null): Any? {
            // Each tap swaps only the card in the current state; copy keeps the rest of the state.
            vm.state = vm.state.copy(liveCardLocalEntity = LiveCardLocalEntity(liveState = state, streamVideoUrl = url))
            // The same Error event is sent every time, so the card's liveState alone decides which
            // effect follows.
            vm.process(LiveReplayPageState.Error)
            return runCatching { vm.effect }.getOrNull()
        }

        // liveState 2 gives RetryRequested and 3 gives LoadMoreRequested. Both are single shared
        // objects, so assertSame holds.
        assertSame(LiveReplayEvent.RetryRequested, tap(2))
        assertSame(LiveReplayEvent.LoadMoreRequested, tap(3))
        // liveState 4 with a stream URL gives PlayRequested carrying that URL.
        val play = tap(4, "https://v.example/r.m3u8") as LiveReplayEvent.PlayRequested
        assertEquals("https://v.example/r.m3u8", play.streamVideoUrl)
        assertSame(play, tap(4, " ")) // a recording without its address: a toast, no new effect
    }
}
