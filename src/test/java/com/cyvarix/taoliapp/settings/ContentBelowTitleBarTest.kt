/*
 * Each listed route is navigated, and the started intent is built into a running screen; the two
 * unrouted screens are built from direct intents. Every screen is cast to N6TitleBarActivity so
 * its bar and the bar's container are reachable. For each screen, the decor view is laid out at
 * full size and the content root is walked, skipping the bar's container, to collect the leaf
 * views a user would see. Each view is checked against the bar's bottom edge and, when no
 * scrolling parent holds it, against being cut off. Faults from all screens are gathered and
 * compared to an empty list, so one failing run names every offending view.
 */
package com.cyvarix.taoliapp.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.evaluate.report.description.EvaluateDescriptionActivity
import com.cyvarix.taoliapp.fx.mvi.internal.activity.N6TitleBarActivity
import com.cyvarix.taoliapp.home.protocol.ProtocolActivity
import com.cyvarix.taoliapp.pay.stripe.StripePayActivity
import com.cyvarix.taoliapp.router.egg.EggActivity
import com.cyvarix.taoliapp.settings.country.CountryCodeActivity
import com.cyvarix.taoliapp.settings.locale.LocaleActivity
import com.cyvarix.taoliapp.user.bind.BindPhoneActivity
import com.cyvarix.taoliapp.user.coin.UserCoinActivity
import com.cyvarix.taoliapp.user.grade.UserGradeActivity
import com.cyvarix.taoliapp.user.info.UserInfoActivity
import com.cyvarix.taoliapp.user.login.QrcodeLoginActivity
import com.cyvarix.taoliapp.user.unregister.UnregisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The screens whose content went under the title bar that N6TitleBarActivity lays over it, opened by their routes (the
 * user's language screen and the card payment, which have none in the build, by their manifest entries): on the screen
 * laid out whole, no shown text or control of the content lies under the shown bar, and those outside a scrolling view
 * are whole on screen.
 */
@RunWith(RobolectricTestRunner::class)
class ContentBelowTitleBarTest {

    @get:Rule val signedIn = StartTestSupport.SignedIn()

    private val routes = listOf(
        "/app/settings" to SettingsActivity::class.java, "/app/user/info" to UserInfoActivity::class.java,
        "/app/user/coin" to UserCoinActivity::class.java, "/app/user/country" to CountryCodeActivity::class.java,
        "/app/settings/locale" to LocaleActivity::class.java, "/app/settings/protocol" to ProtocolActivity::class.java,
        "/app/user/bind-phone" to BindPhoneActivity::class.java, "/app/user/login-qrcode" to QrcodeLoginActivity::class.java,
        "/app/settings/unregister" to UnregisterActivity::class.java,
        "/app/evaluation/description" to EvaluateDescriptionActivity::class.java,
        "/app/user/grade" to UserGradeActivity::class.java, "/app/egg" to EggActivity::class.java)

    /**
     * The cast fails for a screen not built on the title bar activity, and the short advance lets
     * posted work settle before anything is measured.
     */
    private fun open(type: Class<out Activity>, intent: Intent): N6TitleBarActivity<*> =
        Robolectric.buildActivity(type, intent).setup().get().also { StartTestSupport.advance(300) } as N6TitleBarActivity<*>

    /** The content's shown texts and controls under [view], each with whether a scrolling view holds it. */
    private fun shown(view: View, scrolled: Boolean, out: MutableList<Pair<View, Boolean>>) {
        // Hidden or zero-sized views are skipped together with all their children.
        if (!view.isShown || view.width == 0 || view.height == 0) return
        if (view is ViewGroup) {
            // Once any ancestor scrolls, the flag stays true for the whole subtree below it.
            val scrolls = view is ScrollView || view is NestedScrollView || view is RecyclerView
            (0 until view.childCount).forEach { shown(view.getChildAt(it), scrolled || scrolls, out) }
        } else if (view is TextView && (view.text.isNotBlank() || view is EditText) || view is ImageView && view.drawable != null || view.isClickable) {
            // A leaf is collected when it shows non-blank text, is an edit field even if empty,
            // shows an image drawable, or takes clicks; a clickable group is descended into rather
            // than collected.
            out += view to scrolled
        }
    }

    private fun faults(screen: N6TitleBarActivity<*>): List<String> {
        WholeScreen.layOut(screen.window.decorView)
        // The bar's bottom in screen coordinates is the line that no content may start above.
        val barBottom = WholeScreen.placeOf(screen.titleBar!!)!!.bottom
        val content = screen.findViewById<ViewGroup>(android.R.id.content)!!
        // Only children of the content root other than the bar's container are walked, so the
        // bar's own views are never judged against the bar.
        val views = mutableListOf<Pair<View, Boolean>>()
        (0 until content.childCount).map { content.getChildAt(it) }.filter { it !== screen.titleBarContainer }.forEach { shown(it, false, views) }
        return views.mapNotNull { (view, scrolled) ->
            val place = WholeScreen.placeOf(view)
            // The view's id name labels the message, and a view without an id resource falls back
            // to its class name.
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            when {
                // A view starting above the bar's bottom is reported even inside a scrolling view;
                // for example, a top of 120 with the bar ending at 168 is a fault.
                place != null && place.top < barBottom -> "${screen.javaClass.simpleName}: $name at ${place.top}, under the bar to $barBottom"
                // Outside scrolling views, a view with no place on screen, or one whose visible
                // height is less than its measured height, counts as cut off.
                !scrolled && (place == null || place.height() < view.height) -> "${screen.javaClass.simpleName}: $name not whole on screen"
                else -> null
            }
        }
    }

    @Test
    fun theContentStartsBelowTheShownTitleBar() {
        val screens = routes.map { (path, type) ->
            ARouter.getInstance().build(path).navigation(app)
            // The screen is built from the intent the router queued for that type, not from a
            // fresh one.
            open(type, StartTestSupport.started(type))
        } + listOf(com.cyvarix.taoliapp.user.locale.LocaleActivity::class.java, StripePayActivity::class.java).map { open(it, Intent(app, it)) }
        // The visibility check runs inside flatMap, so a hidden bar fails that screen before its
        // views are judged.
        assertEquals(emptyList<String>(), screens.flatMap { assertTrue(it.javaClass.simpleName, it.isTitleBarVisible); faults(it) })
    }
}
