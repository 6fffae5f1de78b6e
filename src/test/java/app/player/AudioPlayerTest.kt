/*
 * Plays a two-item list on the shared AudioPlayerHolder player and checks its LiveData state at
 * the start, at the end and after a restart. The holder's player is set to null before initPlayer
 * and is released and set to null at the end, since it would otherwise carry over into other
 * tests. The main looper is idled after each call so posted updates arrive, and
 * StartTestSupport.advance moves time past the list's end.
 */
package app.player

import android.net.Uri
import android.os.Looper
import androidx.media3.common.Player
import app.player2.AudioPlayerHolder
import com.cyvarix.taoliapp.StartTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's shared audio player (AudioPlayerHolder) plays a list, reports playing and its end, and starts over. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    @Test
    fun theSharedPlayerPlaysAListAndReportsItsEnd() {
        AudioPlayerHolder.player = null
        AudioPlayerHolder.initPlayer()
        val player = AudioPlayerHolder.getPlayer()

        // advance(1600) below is chosen to pass the 1000 + 500 given with the two URIs.
        player.playPlaylist(listOf(Uri.parse("file:///sdcard/word.mp3") to 1000L, Uri.parse("file:///sdcard/sentence.mp3") to 500L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, player.isPlayingLiveData.value)
        assertEquals(Player.STATE_READY, player.playbackState.value)

        StartTestSupport.advance(1600)
        assertTrue(player.isEnded())
        assertEquals(false, player.isPlayingLiveData.value)

        // the play button after the end rewinds the list
        player.togglePlayPause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isEnded())
        // Toggling after the end rewinds to position 0 and leaves the ended state.
        assertEquals(0L, player.getCurrentPosition())
        AudioPlayerHolder.player?.release()
        AudioPlayerHolder.player = null
    }
}
