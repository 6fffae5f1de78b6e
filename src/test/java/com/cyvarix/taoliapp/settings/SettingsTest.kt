/*
 * Drives the settings screen under Robolectric as a signed-in user. Before each test the router is
 * rebound and a login is saved; after each test the user store is reset and the backend is closed.
 * One test checks that every row is laid out on screen and that sign out clears the login. The
 * other checks that the unregister row starts the unregister screen and nothing else.
 */
package com.cyvarix.taoliapp.settings

import android.view.View
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.user.unregister.UnregisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen (/app/settings, from the user tab) of a signed-in user: signing out, and the way to unregister. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, which
     * tearDown closes.
     */
    private val backend = StartTestSupport.backend()

    @Before
    fun signIn() {
        StartTestSupport.rebindRouter()
        // The login must be saved before the screen opens, because signingOutEndsTheSession proves
        // the sign-out by isLoggedIn turning false.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
    }

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun started(): List<String> {
        val names = mutableListOf<String>()
        // On each poll this drains every queued started intent, stopping once at least one has
        // been seen. The component!! fails on any intent started without an explicit component.
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.forEach { names += it.component!!.className }; names.isNotEmpty() }
        return names
    }

    @Test
    fun signingOutEndsTheSession() {
        val activity = open()
        // the page as a phone lays it out: each row, the version, unregister and sign out on screen
        WholeScreen.assertOnScreen(activity.window.decorView, *listOf(R.id.item_clear_cache, R.id.item_privacy, R.id.item_protocol,
            R.id.item_remind, R.id.item_version, R.id.tv_version, R.id.tv_cancel_account, R.id.tv_logout).map { activity.findViewById<View>(it) }.toTypedArray())
        activity.findViewById<View>(R.id.tv_logout)!!.performClick()
        assertFalse(UserCenter.isLoggedIn())
    }

    @Test
    fun cancelAccountOpensTheUnregisterScreen() {
        open().findViewById<View>(R.id.tv_cancel_account)!!.performClick()
        // Comparing against a one-element list also proves that no other activity was started
        // alongside the unregister screen.
        assertEquals(listOf(UnregisterActivity::class.java.name), started())
    }
}
