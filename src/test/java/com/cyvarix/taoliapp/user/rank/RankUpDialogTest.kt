/*
 * Launches the whole app under Robolectric against a local fake backend that starts from a file of
 * canned answers, and adds the two rank-change routes in the test. Sign-in and app state are set
 * before launch, then the test finds the entrance fragment and waits for the dialog in its child
 * fragment manager. It checks the dialog's texts, taps view, and expects RankActivity to start,
 * the callback to be reported and the dialog to leave.
 */
package com.cyvarix.taoliapp.user.rank

import android.view.View
import app.prefs.BannerConfig
import app.prefs.IxrotorConfig
import app.prefs.RoadmapConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.home.HomeActivity
import com.cyvarix.taoliapp.home.main.MainFragment
import com.cyvarix.taoliapp.home.main.entrance.EntranceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/**
 * The rank-up dialog on the entrance tab: a signed-in user past the entry guide and the level choice, with today's
 * banner shown, is told by the backend that the rank went up; the dialog names the new list and its "view the rank"
 * reports the look back to the backend and opens the rank.
 */
@RunWith(RobolectricTestRunner::class)
class RankUpDialogTest {

    /**
     * The canned answers in backend.json serve every other call the home screen makes while it
     * starts.
     */
    private val backend = StartTestSupport.backend().answersFrom(Paths.get("src/test/resources/entrance/backend.json"))

    @After
    fun tearDown() {
        UserCenter.reset()
        backend.close()
    }

    @Test
    fun theRankUpDialogNamesTheNewListAndItsViewOpensTheRank() {
        // Each flag must be set before launch: together they put the user past the agreement,
        // sign-in, level choice and banner, so the entrance tab reaches the rank check.
        StartTestSupport.rebindRouter()
        IxrotorConfig.setProtocolAgreed(true)
        StartTestSupport.signIn()
        RoadmapConfig.userSelectiveLevel = RoadmapConfig.LevelKind.LEVEL_1
        BannerConfig.setRuntimeBannerShowed(true)
        // upDialog true with rankType JUREN_LIST is what makes the dialog appear and name the
        // rank_juren_list text checked below.
        backend.answer("GET", "/member/app-api/v1/m-rank/query/rank-change", StartTestSupport.ok(
            """{"upDialog":true,"upDialogType":"RANK_CHANGE","rankType":"JUREN_LIST","redDot":true,"currentRank":3,"lastRank":9}"""))
        backend.answer("GET", "/member/app-api/v1/m-rank/callback/rank-change", StartTestSupport.ok("null"))

        val home = StartTestSupport.launch().get() as HomeActivity
        // Runs 3500 ms of timed launch work before the fragments are looked up.
        advance(3500)
        val main = home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // The entrance fragment is looked for both under MainFragment and on the activity;
        // single() fails unless exactly one is found.
        val entrance = (main.childFragmentManager.fragments + home.supportFragmentManager.fragments)
            .filterIsInstance<EntranceFragment>().single()

        var dialog: RankUpDialog? = null
        // Done only once the dialog has created its view, so requireView below cannot throw.
        assertTrue("no rank-up dialog", waitUntil {
            dialog = entrance.childFragmentManager.fragments.filterIsInstance<RankUpDialog>().singleOrNull()
            dialog?.view != null
        })
        assertTrue(backend.last("/member/app-api/v1/m-rank/query/rank-change")!!.query!!.startsWith("hash="))
        val view = dialog!!.requireView()
        // Exactly two visible texts, in this order: the tip naming the list, then the look button.
        assertEquals(listOf(app.getString(R.string.rank_tips_up, app.getString(R.string.rank_juren_list)), app.getString(R.string.rank_look)),
            visibleTexts(view))

        view.findViewById<View>(R.id.tv_look_rank)!!.performClick()
        val rank = StartTestSupport.started(RankActivity::class.java)
        assertEquals("rank-dialog", rank.getStringExtra("from"))
        // The tap reports back to the callback route, again with a hash query.
        assertTrue(backend.last("/member/app-api/v1/m-rank/callback/rank-change")!!.query!!.startsWith("hash="))
        // 300 ms lets the dismissal finish before checking the dialog is gone.
        advance(300)
        assertTrue(entrance.childFragmentManager.fragments.none { it is RankUpDialog })
    }
}
