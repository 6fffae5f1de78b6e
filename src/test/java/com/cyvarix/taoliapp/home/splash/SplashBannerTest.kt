package com.cyvarix.taoliapp.home.splash

import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.prefs.IxrotorConfig
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.course.list.ColumnListActivity
import com.cyvarix.taoliapp.home.HomeActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The launch's splash (SplashFragment and its view model): it asks the backend for the splash banners and shows
 * one (laid out whole, counting down; its tap opens the banner's page), or leaves for the main screen when the fetch
 * fails. On the manifest's application.
 */
@RunWith(RobolectricTestRunner::class)
class SplashBannerTest {

    /**
     * Set up anew before each test and closed after it, so one test's answers never reach the
     * next.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        // an ARM device (an x86-only one skips the banner)
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Builds a fresh view model for each call, so state from an earlier fetch is never reused.
     */
    private fun fetch(): SplashViewModel {
        val vm = SplashViewModel()
        vm.process(SplashEvent.OnFetchBanners)
        val end = System.currentTimeMillis() + 5000
        // Reading effect fails until the view model has set one, so the loop drains the main
        // looper every 10 ms until it succeeds or 5 s pass; it returns the view model either way.
        while (System.currentTimeMillis() < end && runCatching { vm.effect }.isFailure) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm
    }

    @Test
    fun aBackendBannerIsShownAndAFailedFetchGoesToMain() {
        // With no banner list answered yet, the fetch fails and the effect is NavigateToMain.
        assertEquals(SplashEffect.NavigateToMain, fetch().effect)
        // past the fetch's 1 s debounce
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two banners are served; the first, b1, is the one expected to show.
        server.answer("POST", "/oper/app-api/v2/banner/list", """{"code":"200","msg":"","data":[{"id":"w1","type":335,
            "advertisingList":[{"id":"b1","title":"Spring course","imgUrl":"${server.url()}b1.png","jumpUrl":"/app/course"},
            {"id":"b2","title":"Live class","imgUrl":"${server.url()}b2.png","jumpUrl":"/app/live"}]}]}""")
        val vm = fetch()
        val effect = vm.effect as SplashEffect.ShowBanner
        assertEquals("b1", effect.banner.idCompat)
        assertTrue(vm.state.hasBanner)
        assertEquals("/app/course", vm.state.bannerRouteUriStr)
        // The request body must ask for the same type, 335, that the answered group carries.
        assertEquals(335, JSONObject(server.last("/oper/app-api/v2/banner/list")!!.body).getJSONArray("types").getInt(0))
    }

    @Test
    fun theLaunchShowsTheBannerCountingDownAndItsTapOpensItsPage() {
        IxrotorConfig.setProtocolAgreed(true)
        // A real 90 by 160 PNG in the cache dir, so the image URL is a local file path that loads.
        val image = File(StartTestSupport.app.cacheDir, "b1.png")
        ImageIO.write(BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB), "png", image)
        server.answer("POST", "/oper/app-api/v2/banner/list", """{"code":"200","msg":"","data":[{"id":"w1","type":335,
            "advertisingList":[{"id":"b1","title":"Spring course","imgUrl":"${image.path}","jumpUrl":"/app/course/column?type=1"}]}]}""")
        val launch = StartTestSupport.launch()
        val home = launch.get() as HomeActivity
        val splash = home.supportFragmentManager.fragments.filterIsInstance<SplashFragment>().single().requireView()
        val skip = splash.requireViewById<TextView>(R.id.splashSkip)
        WholeScreen.assertSeenSoon(home.window.decorView, { splash.findViewById(R.id.splashImg) }, { skip },
            { splash.findViewById(R.id.splashDesc) })
        // The countdown label reads like "Skip 3", falling to "Skip 1".
        assertTrue(skip.text.toString(), skip.text.matches(Regex("Skip [1-3]")))
        assertNotNull(splash.requireViewById<ImageView>(R.id.splashImg).drawable)
        // The banner's jumpUrl, /app/course/column?type=1, routes to ColumnListActivity.
        splash.requireViewById<View>(R.id.splashDesc).performClick()
        StartTestSupport.started(ColumnListActivity::class.java)
        launch.pause().stop().destroy()
    }
}
