/*
 * The first test shows the dialog directly on a bare FragmentActivity, with a callback object that
 * records each call by name in the order it comes. The other two tests launch the whole app
 * through StartTestSupport. They load canned backend answers from a JSON file, add a recall-query
 * answer with isRecall true and 120 coins, sign in, and set the saved level and agreement so the
 * entrance's earlier steps are skipped. They then move the clock on and search the whole fragment
 * tree for a resumed RoadmapRecallDialog. Each launch test closes the backend and resets
 * UserCenter in finally, so a failed assertion does not leave a signed-in user for the next test.
 */
package com.cyvarix.taoliapp.roadmap

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import app.roadmap.popup.RecallDialogCallback
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapRecallDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The welcome-back dialog shows the coins given and leaves only through its buttons: exchange asks for the course. The
 * entrance tab shows it to a signed-in user the backend marks as come back, once.
 */
@RunWith(RobolectricTestRunner::class)
class RoadmapRecallDialogTest {

    @Test
    fun exchangeClosesAndAsksForTheCourse() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val told = mutableListOf<String>()
        // The callback records names in call order, so the test can check the order of closing and
        // asking as well as that both happened.
        val dialog = RoadmapRecallDialog(RecallEntity(coins = 120), object : RecallDialogCallback {
            override fun recall() { told += "recall" }
            override fun dismiss() { told += "dismiss" }
        })
        dialog.show(activity.supportFragmentManager, "recall")
        shadowOf(Looper.getMainLooper()).idle()

        // With isCancelable false, neither back nor a touch outside dismisses the dialog; only its
        // own buttons do.
        assertFalse(dialog.isCancelable)
        assertTrue(dialog.binding.tvDesc.text.contains("120"))
        // laid out whole: the box's picture over the card, the welcome, the coins, the exchange and the close under it
        val b = dialog.binding
        WholeScreen.assertOnScreen(dialog.dialog!!.window!!.decorView, b.ivTopPic, b.tvTile, b.tvDesc, b.tvExchange, b.ivClose)
        assertTrue(WholeScreen.placeOf(b.tvExchange)!!.bottom <= WholeScreen.placeOf(b.ivClose)!!.top)
        dialog.binding.tvExchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // dismiss comes before recall: the dialog reports its closing first, then asks for the
        // course.
        assertEquals(listOf("dismiss", "recall"), told)
        // After the looper is drained, a lookup by the "recall" tag returns null, which shows the
        // dialog was removed from the fragment manager.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("recall") == null)
    }

    @Test
    fun aUserWhoCameBackIsWelcomedOverTheEntranceTabOnce() {
        val backend = StartTestSupport.backend().answersFrom(java.nio.file.Paths.get("src/test/resources/entrance/backend.json"))
        try {
            backend.answer("POST", "/oper/app-api/v2/activity/recall-query", StartTestSupport.ok("""{"isRecall":true,"coins":120,"level":"2"}"""))
            StartTestSupport.signIn()
            // placed at a level before: the entrance's first dialogs are behind him
            app.prefs.RoadmapConfig.userSelectiveLevel = app.prefs.RoadmapConfig.LevelKind.LEVEL_1
            // The agreement is marked as accepted up front, so that step does not hold back the
            // entrance's dialogs.
            app.prefs.IxrotorConfig.setProtocolAgreed(true)
            val home = StartTestSupport.launch().get() as com.cyvarix.taoliapp.home.HomeActivity
            // The clock is moved 3.5 s on so the home's delayed start-up steps run before the
            // search begins.
            StartTestSupport.advance(3500)
            // The dialog may be added to a child fragment's manager rather than the activity's, so
            // the search recurses through each fragment's childFragmentManager, for example home,
            // then a tab fragment, then the dialog.
            fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
                m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            var dialog: RoadmapRecallDialog? = null
            assertTrue(StartTestSupport.waitUntil {
                // Only a resumed dialog counts, so one that is still being added does not pass the
                // wait.
                dialog = all(home.supportFragmentManager).filterIsInstance<RoadmapRecallDialog>().firstOrNull { it.isResumed }
                dialog != null
            })
            val b = dialog!!.binding
            WholeScreen.assertOnScreen(dialog!!.dialog!!.window!!.decorView, b.ivTopPic, b.tvTile, b.tvDesc, b.tvExchange, b.ivClose)
            assertTrue(b.tvDesc.text.contains("120"))

            // exchange closes it, and it is not shown again
            b.tvExchange.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(all(home.supportFragmentManager).none { it is RoadmapRecallDialog })
            // This saved flag is what keeps the welcome from being shown again after the exchange.
            assertTrue(app.prefs.RoadmapConfig.isRecallShowed)
        } finally {
            backend.close()
            app.prefs.UserCenter.reset()
        }
    }

    /** The home recreated (turned) while the welcome shows: it comes back with the welcome once, and exchange still closes it. */
    @Test
    fun aHomeRecreatedWhileTheWelcomeShowsComesBackWithItOnce() {
        val backend = StartTestSupport.backend().answersFrom(java.nio.file.Paths.get("src/test/resources/entrance/backend.json"))
        try {
            backend.answer("POST", "/oper/app-api/v2/activity/recall-query", StartTestSupport.ok("""{"isRecall":true,"coins":120,"level":"2"}"""))
            StartTestSupport.signIn()
            app.prefs.RoadmapConfig.userSelectiveLevel = app.prefs.RoadmapConfig.LevelKind.LEVEL_1
            app.prefs.IxrotorConfig.setProtocolAgreed(true)
            val controller = StartTestSupport.launch()
            StartTestSupport.advance(3500)
            fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
                m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            fun shown(home: FragmentActivity) = all(home.supportFragmentManager).filterIsInstance<RoadmapRecallDialog>().filter { it.isResumed }
            // controller.get() is read inside the wait, so the check always uses the controller's
            // current activity.
            assertTrue(StartTestSupport.waitUntil { shown(controller.get() as FragmentActivity).isNotEmpty() })

            // recreate destroys the activity and builds a new instance, so home is read from the
            // controller afterwards.
            controller.recreate()
            val home = controller.get() as FragmentActivity
            StartTestSupport.advance(3500)
            assertTrue(StartTestSupport.waitUntil { shown(home).isNotEmpty() })
            // Exactly one resumed dialog is expected: a restored dialog and a newly shown one
            // would together count two.
            assertEquals(1, shown(home).size)
            assertTrue(shown(home).single().binding.tvDesc.text.contains("120"))
            shown(home).single().binding.tvExchange.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // After the exchange, the flag is set in the recreated home just as in a single
            // launch.
            assertTrue(app.prefs.RoadmapConfig.isRecallShowed)
        } finally {
            backend.close()
            app.prefs.UserCenter.reset()
        }
    }
}
