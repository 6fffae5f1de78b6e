package com.cyvarix.taoliapp.evaluate

import android.content.Intent
import android.widget.TextView
import backend.BackendStandIn
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import app.prefs.UserCenter
import com.cyvarix.taoliapp.evaluate.history.EvaluateHistoryListActivity2
import com.cyvarix.taoliapp.evaluate.practice.EvaluatePracticeActivity2
import com.cyvarix.taoliapp.evaluate.intro.EvaluateIntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The level test's intro (/app/evaluation) as a logged-out user opens it: the learner count from the backend,
 * the coins the test earns, and back closes it.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluateIntroTest {

    /**
     * Replaced in setUp before each test, so answers stubbed by one test never reach another.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
        server = StartTestSupport.backend()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theIntroShowsTheLearnerCountAndTheCoins() {
        // Registered before the activity is built, so the answer is in place whenever in the
        // lifecycle the count is requested.
        server.answer("GET", "/behavior/app-api/v1/study/raw-string", """{"code":"200","msg":"","data":"12345"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), EvaluateIntroActivity::class.java).putExtra("from", "home")
        val activity = Robolectric.buildActivity(EvaluateIntroActivity::class.java, intent).setup().get()

        val desc = activity.findViewById<TextView>(R.id.desc)!!
        // The count can arrive after setup() returns, so the loop alternates idling the main
        // looper with 10 ms sleeps for up to 5 s. If the deadline passes with the text still
        // empty, the assertEquals below fails instead of the test hanging.
        val end = System.currentTimeMillis() + 5_000
        while (desc.text.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // The stubbed data string "12345" appears verbatim inside the sentence.
        assertEquals("12345 learners have taken the level test", desc.text.toString())
        // The coin value is not part of the stub, so "+50" comes from the app itself.
        assertEquals("+50", activity.findViewById<TextView>(R.id.coin)!!.text.toString())
        // laid out whole: back and the history above the picture, the learner count, Start with the coins it earns
        WholeScreen.assertOnScreen(activity.window.decorView, activity.findViewById(R.id.introBack), activity.findViewById(R.id.history),
            desc, activity.findViewById(R.id.start), activity.findViewById(R.id.coin))

        activity.findViewById<android.view.View>(R.id.introBack)!!.performClick()
        // Work posted by the click runs only once the main looper is idled, so isFinishing is read
        // after it.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startOpensTheTestAndHistoryThePastTestsForASignedInUser() {
        // Signed in only for this test; the finally block resets UserCenter so later tests start
        // logged out again.
        StartTestSupport.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), EvaluateIntroActivity::class.java).putExtra("from", "home")
        val screen = Robolectric.buildActivity(EvaluateIntroActivity::class.java, intent).setup()
        try {
            val activity = screen.get()
            activity.findViewById<android.view.View>(R.id.start)!!.performClick()
            // Gives the click's navigation time to run before started() is asked for the launched
            // activity.
            StartTestSupport.advance(200)
            // The "from" extra given to the intro is expected to be passed on unchanged to the
            // practice screen.
            assertEquals("home", StartTestSupport.started(EvaluatePracticeActivity2::class.java).getStringExtra("from"))
            activity.findViewById<android.view.View>(R.id.history)!!.performClick()
            StartTestSupport.advance(200)
            StartTestSupport.started(EvaluateHistoryListActivity2::class.java)
        } finally {
            // Runs even when an assertion fails, so the activity is torn down and the sign-in is
            // undone in every case.
            screen.pause().stop().destroy()
            UserCenter.reset()
        }
    }
}
