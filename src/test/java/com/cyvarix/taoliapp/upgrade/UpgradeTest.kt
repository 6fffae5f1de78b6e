package com.cyvarix.taoliapp.upgrade

import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.route.RouterExt
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The upgrade check (a tap on settings' version) offers a newer version that the backend reports (laid out whole);
 * Upgrade now downloads it and goes on to install it.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    private fun check(version: String): android.content.Intent? {
        // The answer is written out in full rather than through ok(): code is the string "200",
        // upgrade is "1" and upgradePoint is the text the dialog must show.
        backend.answer("POST", "/member/app-api/v1/init/upgrade",
            """{"code":"200","data":{"version":"$version","apkUrl":"${backend.url()}app.apk","upgrade":"1","upgradePoint":"Faster lessons"}}""")
        // the settings screen as the Me tab opens it: a tap on its version asks the backend for the newest one
        RouterExt.navigate("/app/settings")
        // started returns the intent the router navigation produced, so settings are built as the
        // router opened them.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, StartTestSupport.started(SettingsActivity::class.java)).setup().get()
        settings.findViewById<View>(R.id.tv_version)!!.performClick()
        // The wait needs both the upgrade request and a started activity. For a version that is
        // not newer, no activity starts, the wait runs out, and nextStartedActivity below returns
        // null.
        waitUntil { backend.last("/member/app-api/v1/init/upgrade") != null && shadowOf(app).peekNextStartedActivity() != null }
        // peekNextStartedActivity in the wait leaves the intent in place; nextStartedActivity
        // takes it.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aNewerVersionIsOfferedWithWhatItBrings() {
        val intent = check("3.4.0")!!
        assertEquals(AppUpgradeActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AppUpgradeActivity::class.java, intent).setup().get()
        // The cast fails if the activity has not added the dialog under exactly this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpgradeDialog") as UpgradeDialog
        assertEquals("Faster lessons", dialog.requireView().requireViewById<TextView>(R.id.tv_upgrade_des).text.toString())
        val view = dialog.requireView()
        WholeScreen.assertOnScreen(view.rootView, view.findViewById(R.id.tv_upgrade_des), view.findViewById(R.id.tv_upgrade),
            view.findViewById(R.id.tv_not_upgrade_yet))
    }

    @Test
    fun upgradingNowDownloadsTheNewVersionAndAsksToInstallIt() {
        val intent = check("3.4.0")!!
        // The apk is 3000 bytes, which is the length checked on the downloaded file below.
        backend.answer("GET", "/app.apk", "x".repeat(3000))
        val activity = Robolectric.buildActivity(AppUpgradeActivity::class.java, intent).setup().get()
        val view = (activity.supportFragmentManager.findFragmentByTag("UpgradeDialog") as UpgradeDialog).requireView()
        view.requireViewById<View>(R.id.tv_upgrade).performClick()
        // The download runs first; the test then waits for the next activity the application
        // starts.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // the download shows its progress, then (installs from unknown sources not yet allowed) the system's setting opens
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity?.action)
        // The file is saved as app.apk in the activity's external cache directory at the full
        // length served.
        assertEquals(3000L, File(activity.externalCacheDir, "app.apk").length())
        WholeScreen.assertOnScreen(view.rootView, view.findViewById(R.id.progressbar), view.findViewById(R.id.tv_progress))
        // During the download the progress views replace the upgrade button, which is no longer
        // shown.
        assertFalse(view.requireViewById<View>(R.id.tv_upgrade).isShown)
    }

    @Test
    fun theInstalledVersionIsNotOffered() {
        // An offer for the installed 3.3.0 starts nothing, so check returns null.
        assertNull(check("3.3.0"))
    }
}
