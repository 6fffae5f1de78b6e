package com.cyvarix.taoliapp.roadmap

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxCoinsDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxMedalDialog
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapCertificateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A station's box opens, then shows its coins with the coin sound; claiming hands the reward back. A box with a medal
 * shows the medal next, whose claim hands the reward on; a box with a certificate shows it last, whose claim hands on too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoadmapBoxCoinsDialogTest {

    @Test
    fun theOpenedBoxShowsItsCoinsAndTheClaimHandsThemBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val claimed = mutableListOf<Int>()
        val dialog = RoadmapBoxCoinsDialog(BoxCoinsEntity(rewardCoin = 30)) { claimed += it.rewardCoin }
        dialog.show(activity.supportFragmentManager, "box")
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, dialog.binding.tvGet.visibility)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, dialog.binding.tvGet.visibility)
        assertEquals("+30 coins", dialog.binding.tvCoins.text.toString())
        assertTrue(AudioPlayerManager.player.currentMediaItem!!.uri.toString()
            .endsWith("/" + R.raw.audio_obtain_ixrotor_coin))

        dialog.binding.tvGet.performClick()
        assertEquals(listOf(30), claimed)
    }

    @Test
    fun theMedalShowsItsWordsAndClaimOnTheScreenAndTheClaimHandsItOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val claimed = mutableListOf<String>()
        val box = BoxCoinsEntity(rewardCoin = 30, medalUrl = "https://cdn.example/medal.png")
        val dialog = RoadmapBoxMedalDialog(box) { claimed += it.medalUrl }
        dialog.show(activity.supportFragmentManager, "medal")
        ShadowLooper.idleMainLooper()

        val root = dialog.dialog!!.window!!.decorView
        WholeScreen.assertOnScreen(root, dialog.binding.ivCoins, dialog.binding.tvCoins, dialog.binding.tvGet)
        assertEquals(listOf("You earned a medal", "Claim"), listOf(dialog.binding.tvCoins.text.toString(), dialog.binding.tvGet.text.toString()))

        dialog.binding.tvGet.performClick()
        assertEquals(listOf("https://cdn.example/medal.png"), claimed)
    }

    @Test
    fun theCertificateShowsItsPictureWordsAndClaimOnTheScreenAndTheClaimHandsItOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var claimed = 0
        val dialog = RoadmapCertificateDialog("https://cdn.example/certificate.png") { claimed++ }
        dialog.show(activity.supportFragmentManager, "certificate")
        ShadowLooper.idleMainLooper()

        WholeScreen.assertOnScreen(dialog.dialog!!.window!!.decorView, dialog.binding.ivCertificate, dialog.binding.tvDesc, dialog.binding.tvGet)
        dialog.binding.tvGet.performClick()
        assertEquals(1, claimed)
    }
}
