package com.cyvarix.taoliapp.fx

import android.os.Looper
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcodex.MainActivity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.settings.locale.LocaleActivity
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.DefaultImageEngine
import image.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs of the ui-base part (screen bases, dialogs, image loader, debug screen). */
@RunWith(RobolectricTestRunner::class)
class UiBaseJobsTest {

    @Test
    fun utilcodexDebugMainActivityOpens() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(controller.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
    }

    @Test
    fun theTitleBarsBackClosesTheScreen() {
        // the language screen as settings opens it: a title-bar screen of the N1..N9 chain
        val activity = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        activity.titleBar!!.leftView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun imageLoaderShowsThePlaceholderArtWhileTheImageLoads() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.IxrotorTheme)
        UxResources.init(app)
        ImageLoader.getInstance().setContext(app).setEngine(DefaultImageEngine::class.java)
            .setPlaceholder(ImageDefaults.placeholder())
        val view = ImageView(app)

        ImageLoader.with(view).load("/nonexistent/cover.png").into(view)

        assertEquals(UxResources.loadingPlaceholderDrawable, shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun confirmDialogShowsItsTextsAndReportsThePressedButton() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pressed = mutableListOf<String>()
        val dialog = ConfirmDialog(
            "confirm", title = "Leave the lesson?", description = "Your progress is kept.",
            negativeText = "Stay", onNegativeClick = { pressed += "stay" },
            positiveText = "Leave", onPositiveClick = { pressed += "leave" },
        )

        dialog.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Leave the lesson?", dialog.binding.confirmTitle.text.toString())
        assertEquals("Your progress is kept.", dialog.binding.confirmDesc.text.toString())
        assertEquals("Stay", dialog.binding.confirmNegative.text.toString())
        dialog.binding.confirmPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("leave"), pressed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }
}
