package com.cyvarix.taoliapp.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common2.I18nManager
import app.locale.LocaleSettings
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.settings.locale.LocaleActivity
import com.cyvarix.taoliapp.user.login.LoginActivity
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
import java.util.Locale

/**
 * The language screen (/app/settings/locale) as the privacy step opens it (from "protocol"): the supported languages are
 * listed, the picked one becomes the app's language when the user is done, and the login screen follows.
 */
@RunWith(RobolectricTestRunner::class)
class LocaleTest {

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        I18nManager.setLocale(Locale.US)
    }

    @After
    fun tearDown() {
        LocaleSettings.clearTarget() // the language setting outlives a test in this JVM
        LocaleSettings.isFollowSystem = true
    }

    @Test
    fun thePickedLanguageIsAppliedAndTheLoginFollows() {
        val intent = Intent(app, LocaleActivity::class.java).putExtra("from", "protocol")
        val activity = Robolectric.buildActivity(LocaleActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_local_list)!!
        StartTestSupport.advance(100)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val texts = rows.map { StartTestSupport.visibleTexts(it).joinToString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("English", "Tiếng Việt")))
        assertFalse(I18nManager.isVietnamese)

        rows[texts.indexOf("Tiếng Việt")].performClick()
        activity.findViewById<View>(R.id.tv_done)!!.performClick()
        StartTestSupport.advance(300)

        assertTrue(I18nManager.isVietnamese)
        var next: Intent? = null
        assertTrue(waitUntil { (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null })
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }
}
