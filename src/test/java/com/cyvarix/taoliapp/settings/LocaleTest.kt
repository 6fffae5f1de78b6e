package com.cyvarix.taoliapp.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common2.I18nManager
import app.locale.LocaleSettings
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTypeface
import java.util.Locale

/**
 * The language screen (/app/settings/locale) as the privacy step opens it (from "protocol"): the supported languages are
 * listed, the picked one becomes the app's language when the user is done, and the login screen follows in it.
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

        // the page as a phone lays it out: the languages and OK, with its word, on screen
        WholeScreen.assertOnScreen(activity.window.decorView, rows[texts.indexOf("Tiếng Việt")], activity.findViewById(R.id.tv_done))
        WholeScreen.assertTextsSeen(activity.window.decorView, "Tiếng Việt", app.getString(R.string.confirm))
        val vietnamese = list.getChildAdapterPosition(rows[texts.indexOf("Tiếng Việt")])
        rows[texts.indexOf("Tiếng Việt")].performClick()
        StartTestSupport.advance(500)
        // the picked row shows its tick beside its name
        WholeScreen.layOut(activity.window.decorView)
        val picked = list.findViewHolderForAdapterPosition(vietnamese)!!.itemView
        WholeScreen.assertOnScreen(activity.window.decorView, picked.findViewById(R.id.tv_locale), picked.findViewById(R.id.iv_selected))
        activity.findViewById<View>(R.id.tv_done)!!.performClick()
        StartTestSupport.advance(300)

        assertTrue(I18nManager.isVietnamese)
        var next: Intent? = null
        assertTrue(waitUntil { (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null })
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)

        // in Vietnamese a screen's texts take the bundled Be Vietnam Pro faces (regular, bold for bold text)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val faces = textViews(login.window.decorView).mapNotNull { it.typeface }
            .map { (Shadow.extract(it) as ShadowTypeface).fontDescription.familyName }
        assertTrue(faces.toString(), "font/BeVietnamPro-Regular.ttf" in faces)
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
