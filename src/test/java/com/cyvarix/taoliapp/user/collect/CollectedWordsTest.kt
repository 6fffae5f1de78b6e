/*
 * Tests the collected-words screen under Robolectric against a scripted backend, building the
 * activity either directly or from the intent produced by routing. The local idleUntil helper runs
 * the main looper between checks until the adapter count reaches what each step expects. The first
 * test uncollects a word through its confirmation and reads back the request. The second loads a
 * second page by load-more, and the third recreates the activity while the confirmation is open.
 */
package com.cyvarix.taoliapp.user.collect

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.user.collect.word.CollectedWordListActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Collected words (/app/user/collected-words): the list the backend keeps for the user, and a word taken off
 * it after the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class CollectedWordsTest {

    /**
     * One server per test instance, closed after each test.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        StartTestSupport.rebindRouter()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls for up to 5000 ms of wall-clock time, sleeping 10 ms and idling the main looper
     * between checks; on timeout it returns without failing, so the state waited for must be
     * asserted afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theWordsAreListedAndOneIsUncollectedAfterTheConfirmation() {
        // Two words, the second with an empty hskGrade; the collect path answers true so the
        // uncollect request is accepted.
        server.answer("POST", "/behavior/app-api/v1/collect/list", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","originalText":"你好","pinyin":"nǐ hǎo","translationText":"hello","hskGrade":"HSK1"},
            {"id":"2","wordId":"w2","originalText":"谢谢","pinyin":"xiè xie","translationText":"thanks","hskGrade":""}]}""")
        server.answer("POST", "/behavior/app-api/v1/collect/collect", """{"code":"200","msg":"","data":true}""")
        val activity = Robolectric.buildActivity(CollectedWordListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        // At least 2 items means both scripted words have reached the adapter.
        idleUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        val exactly = View.MeasureSpec.EXACTLY
        // the screen as a phone lays it out (the list is what the refresh layout holds)
        val screen = activity.window.decorView
        // The decor view is measured and laid out at 1080 by 2000 with exact specs, so the list
        // binds its rows and the on-screen checks have real bounds.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly))
        screen.layout(0, 0, 1080, 2000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("你好", first.findViewById<TextView>(R.id.tv_text)!!.text.toString())
        assertEquals("hello", first.findViewById<TextView>(R.id.tv_translation)!!.text.toString())
        WholeScreen.assertOnScreen(screen, *listOf(R.id.tv_pinyin, R.id.tv_text, R.id.tv_type, R.id.tv_translation,
            R.id.iv_mark_collected).map { first.findViewById<View>(it) }.toTypedArray())

        // Tapping the collected mark opens a confirmation DialogFragment; idling the looper
        // commits it, and last() takes the most recently added dialog.
        first.findViewById<View>(R.id.iv_mark_collected)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.requireView().findViewById<View>(R.id.confirmPositive)!!.performClick()
        // Confirming sends the uncollect request and removes the row, so 2 items become 1.
        idleUntil { list.adapter!!.itemCount == 1 }

        // last returns the latest request to the path; its JSON body names the first word, w1,
        // with operationType 2.
        val sent = JSONObject(server.last("/behavior/app-api/v1/collect/collect")!!.body)
        assertEquals("w1", sent.getString("wordId"))
        assertEquals(2, sent.getInt("operationType"))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aFullPageOfWordsLoadsTheNextOnPullUp() {
        // Builds a list answer of count words numbered from from, with each number in the id,
        // wordId, text and translation: page(1, 20) gives words 1 to 20 and page(21, 3) gives
        // words 21 to 23.
        fun page(from: Int, count: Int) = """{"code":"200","msg":"","data":""" + (from until from + count).joinToString(",", "[", "]") {
            """{"id":"$it","wordId":"w$it","originalText":"字$it","pinyin":"zì","translationText":"word $it","hskGrade":"HSK1"}""" } + "}"
        server.answer("POST", "/behavior/app-api/v1/collect/list", page(1, 20))
        StartTestSupport.signIn() // the Me tab's entry opens it for a signed-in user
        // The activity is built from what StartTestSupport.started returns for its class after the
        // route is navigated.
        app.route.RouterExt.navigate("/app/user/collected-words")
        val activity = Robolectric.buildActivity(CollectedWordListActivity::class.java,
            StartTestSupport.started(CollectedWordListActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv)!!
        idleUntil { list.adapter?.itemCount == 20 }

        // the user pulls up past the 20th word: page 2 comes under the first
        server.answer("POST", "/behavior/app-api/v1/collect/list", page(21, 3))
        // The list answer is replaced before loading more, so the second request gets words 21 to
        // 23 and the count goes from 20 to 23.
        StartTestSupport.advance(1000)
        activity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)!!.autoLoadMore()
        idleUntil { list.adapter!!.itemCount == 23 }
        // The load-more request body must ask for page 2.
        assertEquals(2, JSONObject(server.last("/behavior/app-api/v1/collect/list")!!.body).getInt("page"))
        // Scrolling to the last position, 22, brings words 21 to 23 into view for the text check.
        list.scrollToPosition(22)
        WholeScreen.assertTextsSeen(activity.window.decorView, "word 21", "word 23")
        app.prefs.UserCenter.reset()
    }

    /** The screen recreated (turned) while the confirmation is up: it closes rather than coming back blank. */
    @Test
    fun aConfirmationOpenWhenTheScreenIsRecreatedClosesInsteadOfShowingBlank() {
        server.answer("POST", "/behavior/app-api/v1/collect/list", """{"code":"200","msg":"","data":[
            {"id":"1","wordId":"w1","originalText":"你好","pinyin":"nǐ hǎo","translationText":"hello","hskGrade":"HSK1"}]}""")
        // The controller is kept rather than the activity so recreate() can run later; after it,
        // get() returns the new activity.
        val screen = Robolectric.buildActivity(CollectedWordListActivity::class.java).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.rv)!!
        idleUntil { list.adapter?.itemCount == 1 }
        // Only the list is laid out, which is enough for position 0 to have a view holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_mark_collected)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<DialogFragment>(), screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }
}
