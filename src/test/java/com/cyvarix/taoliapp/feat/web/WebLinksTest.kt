package com.cyvarix.taoliapp.feat.web

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.device.I18nExporter
import app.route.buildPostcardFromPath
import app.route.toFragment
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Web pages reached by a link: a scheme link to the web screen (/web/index) gets the app's language added to its page
 * address on the way, Base64-encoded or plain (the web language interceptor), and the embeddable web page (/web/view)
 * loads the address its route gives.
 */
@RunWith(RobolectricTestRunner::class)
class WebLinksTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSchemeLinkToAWebPageOpensItWithTheAppsLanguageAdded() {
        StartTestSupport.rebindRouter()
        val page = "https://www.learnapp.example/event?id=7"
        val encoded = Base64.encodeToString(page.toByteArray(), Base64.NO_WRAP)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("taolizhongwen://www.taolizhongwen.com/web/index?url=$encoded"))
            .setPackage(app.packageName)
        Robolectric.buildActivity(RouterActivity::class.java, link).setup()
        StartTestSupport.advance(2500)

        val intent = StartTestSupport.started(IxrotorWebActivity::class.java)
        val withLanguage = "$page&language=${I18nExporter.getLanguageOr()}"
        assertEquals(withLanguage, String(Base64.decode(intent.getStringExtra("url"), Base64.DEFAULT)))

        // the web screen loads the page with it (when created; on resume it talks to the page) and shows it whole
        val controller = Robolectric.buildActivity(IxrotorWebActivity::class.java, intent).create()
        assertEquals(withLanguage, shadowOf(controller.get().findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl)
        val screen = controller.start().resume().visible().get()
        WholeScreen.assertOnScreen(screen.window.decorView, screen.findViewById(R.id.ixrotorWebLayout)!!)
    }

    @Test
    fun aLinkCarryingAnEncodedWebAddressOpensTheWebScreenWithThatAddress() {
        StartTestSupport.rebindRouter()
        val page = "https://www.learnapp.example/event?id=7&from=link"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("taolizhongwen://www.taolizhongwen.com/web/index?url=${Uri.encode(page)}"))
            .setPackage(app.packageName)
        Robolectric.buildActivity(RouterActivity::class.java, link).setup()
        StartTestSupport.advance(2500)
        val controller = Robolectric.buildActivity(IxrotorWebActivity::class.java, StartTestSupport.started(IxrotorWebActivity::class.java)).create()
        assertEquals("$page&language=${I18nExporter.getLanguageOr()}", shadowOf(controller.get().findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl)
        controller.destroy()

        // the same route as a string (a banner's, a push's or a server's route) reaches the web screen too
        "/web/index?url=${Uri.encode("https://www.learnapp.example/notes")}".buildPostcardFromPath().navigation(app)
        assertEquals("https://www.learnapp.example/notes?language=${I18nExporter.getLanguageOr()}",
            StartTestSupport.started(IxrotorWebActivity::class.java).getStringExtra("url"))
    }

    @Test
    fun aBrowserRouteFollowedWithNoScreenShownOpensItsPageInTheBrowser() {
        StartTestSupport.rebindRouter()
        val page = "https://www.learnapp.example/notes"
        val encoded = Base64.encodeToString(page.toByteArray(), Base64.NO_WRAP)
        // a push's or a server's route, followed from the application while none of the app's screens is shown
        "/browser?url=${Uri.encode(encoded)}".buildPostcardFromPath().navigation(app)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(page, opened!!.dataString)
    }

    @Test
    fun theEmbeddedWebPageLoadsTheAddressItsRouteGives() {
        // the page is loaded when its view is made (once resumed it talks to the page)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val host = controller.get()
        val page = "/web/view".buildPostcardFromPath().withString("url", "https://www.learnapp.example/notes").toFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page, "/web/view").commitNow()

        val web = page.requireView().findViewById<WebView>(R.id.ixrotorWebView)!!
        assertEquals("https://www.learnapp.example/notes", shadowOf(web).lastLoadedUrl)
        controller.resume().visible()
        WholeScreen.assertOnScreen(host.window.decorView, page.requireView().findViewById(R.id.ixrotorWebLayout)!!)
    }
}
