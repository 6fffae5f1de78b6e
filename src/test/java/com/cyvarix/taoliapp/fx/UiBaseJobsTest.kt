/*
 * Opens single screens, dialogs and views of the shared UI layer under Robolectric and checks one
 * behaviour each: reaching the resumed state, a back control finishing its activity, the toolbar's
 * layout, an image placeholder, text drawn on a chart, and a confirm dialog's buttons and its
 * handling of recreation. The dialog tests idle the main looper after each step so fragment
 * transactions and clicks have run before anything is checked.
 */
package com.cyvarix.taoliapp.fx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.route.AppRoutes
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.discover.pager.ChineseVideoActivity
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcodex.MainActivity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.settings.locale.LocaleActivity
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.imageloader.GlideLoader
import com.cyvarix.taoliapp.fx.widget.chart.LevelCurveView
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
        // setup() runs create, start, resume and visible, so a crash in any of them fails the test
        // before the state check.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(controller.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
    }

    @Test
    fun theTitleBarsBackClosesTheScreen() {
        // the language screen as settings opens it: a title-bar screen of the N1..N9 chain
        val activity = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        // leftView is the title bar's back control; clicking it must finish the activity.
        activity.titleBar!!.leftView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCommonTopToolbarShowsBackLeftAndTitleCentredAndItsBackClosesTheScreen() {
        // the short videos screen as the live page opens it for an ended live: a screen on the common top toolbar
        val server = StartTestSupport.backend()
        // The backend is closed in finally so a failed assertion does not leave it running for
        // later tests.
        try {
            // An empty video list lets the screen load with no items.
            server.answer("POST", "/video/app-api/v2/video/list", StartTestSupport.ok("[]"))
            AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open()
            // The screen is built from the intent the route started, so it receives the extras the
            // route passes.
            val controller = Robolectric.buildActivity(ChineseVideoActivity::class.java, StartTestSupport.started(ChineseVideoActivity::class.java)).setup()
            val activity = controller.get()
            val root = activity.window.decorView
            val back = activity.findViewById<View>(R.id.iv_left)!!
            val title = activity.findViewById<TextView>(R.id.tv_title)!!

            // laid out whole at a phone's size: the back arrow at the left, the title in the middle, above the tabs
            WholeScreen.assertOnScreen(root, back, title, activity.findViewById<View>(R.id.rb_chinese_corner))
            assertEquals("Short videos", title.text.toString())
            val backAt = WholeScreen.placeOf(back)!!
            val titleAt = WholeScreen.placeOf(title)!!
            // The back arrow must end before the title starts and begin within 100 pixels of the
            // left edge.
            assertTrue("back at $backAt", backAt.right < titleAt.left && backAt.left < 100)
            // 540 is taken as the horizontal middle, that is a width of 1080 pixels; the title's
            // centre may be off by at most 2.
            assertTrue("title at $titleAt", Math.abs(titleAt.centerX() - 540) <= 2)
            assertTrue("tabs under the bar", titleAt.bottom <= WholeScreen.placeOf(activity.findViewById<View>(R.id.rb_chinese_corner)!!)!!.top)

            back.performClick()
            assertTrue(activity.isFinishing)
            // Drives the rest of the lifecycle so the screen is torn down before the backend
            // closes.
            controller.pause().stop().destroy()
        } finally {
            server.close()
        }
    }

    @Test
    fun imageLoaderShowsThePlaceholderArtWhileTheImageLoads() {
        val app = RuntimeEnvironment.getApplication()
        // The theme and UxResources are set up before the placeholder is asked for, and the
        // default engine is chosen for the loader.
        app.setTheme(R.style.IxrotorTheme)
        UxResources.init(app)
        ImageLoader.getInstance().setContext(app).setEngine(DefaultImageEngine::class.java)
            .setPlaceholder(ImageDefaults.placeholder())
        val view = ImageView(app)

        // No file exists at this path, so right after into() the view still holds the placeholder,
        // which the shadow identifies by its resource id.
        ImageLoader.with(view).load("/nonexistent/cover.png").into(view)

        assertEquals(UxResources.loadingPlaceholderDrawable, shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun imageLoaderAsFileShowsThePlaceholderArtWhileTheFileLoads() {
        val app = RuntimeEnvironment.getApplication()
        // The other image loader, with GlideLoader as its loader; here the placeholder is given on
        // the request itself.
        com.cyvarix.taoliapp.fx.imageloader.ImageLoader.get().init(app).loader(GlideLoader::class.java)
        val view = ImageView(app)

        com.cyvarix.taoliapp.fx.imageloader.ImageLoader.with(view).load(java.io.File("/nonexistent/cover.png"))
            .placeholder(UxResources.loadingPlaceholderDrawable).asFile().into(view)

        assertEquals(UxResources.loadingPlaceholderDrawable, shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun theLevelCurveShowsTheLevelDescriptionBesideTheMarker() {
        val chart = LevelCurveView(RuntimeEnvironment.getApplication())
        // Laying out by hand gives the view its 1000 by 500 bounds, the bitmap's size, without a
        // parent to measure it.
        chart.layout(0, 0, 1000, 500)
        chart.setLevel(4)
        chart.setLevelDesc("Talks about daily life")
        val canvas = Canvas(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888))

        chart.draw(canvas)

        // The shadow canvas records every drawText call, so the drawn strings can be read back in
        // order.
        val drawn = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text }
        assertTrue(drawn.toString(), drawn.contains("Talks about daily life"))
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

        // The dialog is shown through the activity's fragment manager under its tag, which the
        // last check looks up.
        dialog.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Leave the lesson?", dialog.binding.confirmTitle.text.toString())
        assertEquals("Your progress is kept.", dialog.binding.confirmDesc.text.toString())
        assertEquals("Stay", dialog.binding.confirmNegative.text.toString())
        dialog.binding.confirmPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the positive callback must have run, and the dialog must have removed itself.
        assertEquals(listOf("leave"), pressed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }

    @Test
    fun aConfirmDialogOpenWhenTheScreenIsRecreatedClosesInsteadOfShowingBlank() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The ConfirmDialog of the widget package, not the one from its dialog subpackage used
        // above.
        com.cyvarix.taoliapp.fx.widget.ConfirmDialog("leave", title = "Leave the lesson?", positiveText = "Leave")
            .show(controller.get())
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation the restored fragment must be gone rather than left showing without its
        // texts.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("leave"))
    }
}
