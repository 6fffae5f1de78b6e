/*
 * Drives the word book's screens and view models under Robolectric against the backend from
 * StartTestSupport.backend(). Each test first primes that backend with JSON answers keyed by HTTP
 * method and path, then opens a screen, through its route or directly with an Intent, or feeds
 * events to a view model. Because replies arrive off the main thread, the tests poll with
 * awaitUntil or StartTestSupport.waitUntil while the main looper runs queued work. Each test then
 * checks what is seen on a 1080x1920 layout and what was sent, read back with server.last.
 * StudyPrefs keeps its values between tests in the same JVM, so tests that depend on it set it
 * first and restore what they change.
 */
package com.cyvarix.taoliapp.wordbook

import app.prefs.StudyPrefs
import com.cyvarix.taoliapp.StartTestSupport
import app.route.AppRoutes
import com.cyvarix.taoliapp.wordbook.table.WordTableActivity
import com.cyvarix.taoliapp.wordbook.table.WordTableMoreBottomDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.cyvarix.taoliapp.wordbook.list.WordbookEvent
import com.cyvarix.taoliapp.wordbook.list.WordbookInterceptor
import com.cyvarix.taoliapp.wordbook.list.WordbookListEffect
import com.cyvarix.taoliapp.wordbook.list.WordbookListViewModel
import com.cyvarix.taoliapp.wordbook.list.WordbookListActivity
import android.view.View
import com.cyvarix.taoliapp.WholeScreen
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import android.content.Intent
import com.cyvarix.taoliapp.wordbook.main.WordbookMainActivity
import com.cyvarix.taoliapp.wordbook.report.WordbookReportActivity
import com.cyvarix.taoliapp.wordbook.main.WordbookSyncState
import com.cyvarix.taoliapp.wordbook.my.MyWordbookActivity
import com.cyvarix.taoliapp.wordbook.my.MyWordbookEvent
import com.cyvarix.taoliapp.wordbook.my.MyWordbookViewModel
import com.cyvarix.taoliapp.wordbook.table.WordTableEvent
import com.cyvarix.taoliapp.wordbook.table.WordTableViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The word book's jobs from their screens (opened by their routes) or view models, under the manifest's
 * application, with the backend stand-in answering this test's JSON.
 */
@RunWith(RobolectricTestRunner::class)
class WordbookJobsTest {

    /**
     * JUnit builds a fresh instance for every test, so each test gets its own backend; it is
     * closed in tearDown.
     */
    private val server = StartTestSupport.backend()

    /**
     * Runs before every test, ahead of any route the test opens through AppRoutes.
     */
    @Before
    fun setUp() = StartTestSupport.rebindRouter()

    @After
    fun tearDown() {
        // Closing here means no answers or recorded requests carry over into the next test.
        server.close()
        app.prefs.UserCenter.reset() // the user store's memory outlives a test
    }

    /**
     * Wraps data in the success envelope: ok("[]") gives {"code":"200","msg":"","data":[]}. The
     * data is pasted in raw, so it must already be valid JSON.
     */
    private fun ok(data: String) = """{"code":"200","msg":"","data":$data}"""

    /**
     * Polls check for up to 15 seconds of wall-clock time. It returns quietly on timeout, so a
     * miss shows up in the caller's next assertion rather than here.
     */
    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            // Runs the tasks already queued on the paused main looper, such as callbacks that post
            // backend results. The 10 ms sleep gives background threads time to finish their
            // requests.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * Exercises the book list view model alone: it fetches books grouped by type and turns a
     * chosen book into an open effect.
     */
    @Test
    fun bookListComesByTypeAndAChosenBookIsOpened() {
        server.answer("POST", "/course/app-api/v1/books/list", ok("""[
            {"typeName":"HSK","books":[{"id":"b1","title":"HSK 1 words","wordCount":150,"tagIds":["169"]}]},
            {"typeName":"Daily","books":[{"id":"b2","title":"Daily words","wordCount":300}]}]"""))

        val vm = WordbookListViewModel()
        // Toggle starts the fetch. State fills in asynchronously, which is why the test waits for
        // wordbookListWrappers to become non-null.
        vm.process(WordbookEvent.Toggle())
        awaitUntil { vm.state.wordbookListWrappers != null }

        val groups = vm.state.wordbookListWrappers!!
        assertEquals(listOf("HSK", "Daily"), groups.map { it.typeName })
        // The first book carries tagIds ["169"], and the test expects that to make isHot() true.
        assertTrue(groups[0].books[0].isHot())
        // The list request body must carry type 157.
        assertEquals(157, JSONObject(server.last("/course/app-api/v1/books/list")!!.body).getInt("type"))

        vm.process(WordbookEvent.WordbookSelected(groups[1].books[0]))
        // Selection sets the effect synchronously, so no wait is needed before reading it.
        assertEquals("b2", (vm.effect as WordbookListEffect.OpenWordbook).wordbook.wordbookId)
    }

    /**
     * Same flow through the real screen: list rows, the book card dialog, and the start of the
     * book's main page.
     */
    @Test
    fun bookListShowsTheBooksUnderTheirTypeAndTheChosenBooksCardOpensIt() {
        // A signed-in user is stored before the screen is built. tearDown's UserCenter.reset()
        // clears it again.
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", tokenType = "bearer",
            refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", "/course/app-api/v1/books/list", ok("""[{"typeName":"HSK","books":[
            {"id":"b1","title":"HSK 1 words","wordCount":150,"introduce":"The words of HSK level 1","completes":1200}]}]"""))
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(WordbookListActivity::class.java, Intent(app, WordbookListActivity::class.java)).setup().get()
        val root = list.window.decorView
        // the type's heading over its books, each with its name and size
        WholeScreen.assertTextsSeen(root, "HSK", "HSK 1 words", "150 words")

        // a tap on the book shows its card (cover, name, size, description, readers) with "Study this book"
        list.findViewById<RecyclerView>(R.id.rv_sub_list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var card: View? = null
        // The card exists only once the fragment tagged WordbookSelectDialog has a shown dialog.
        // The block assigns card and tests it in one pass, so the wait ends with the decor view
        // captured.
        awaitUntil { card = (list.supportFragmentManager.findFragmentByTag("WordbookSelectDialog") as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView; card != null }
        // "1200 people studying" comes from the book's completes value of 1200.
        WholeScreen.assertTextsSeen(card!!, "HSK 1 words", "150 words", "The words of HSK level 1", "1200 people studying", "Study this book")
        WholeScreen.assertOnScreen(card!!, card!!.findViewById(R.id.cover))

        // choosing it opens that book's word book page and closes the list
        card!!.findViewById<View>(R.id.select)!!.performClick()
        var opened: Intent? = null
        // nextStartedActivity hands each started intent out only once. The also keeps the first
        // non-null one, because a second call would return the next intent instead.
        awaitUntil { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(WordbookMainActivity::class.java.name, opened!!.component!!.className)
        // The started main page receives the chosen book's id in the book_id extra.
        assertEquals("b1", opened!!.getStringExtra("book_id"))
        assertTrue(list.isFinishing)
    }

    /**
     * Checks that the book card does not come back after the list screen is recreated.
     */
    @Test
    fun aBookCardOpenWhenTheListIsRecreatedClosesInsteadOfShowingAnEmptyCard() {
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", tokenType = "bearer",
            refreshToken = "r-1", userId = "m-7", username = "lin"))
        server.answer("POST", "/course/app-api/v1/books/list", ok("""[{"typeName":"HSK","books":[
            {"id":"b1","title":"HSK 1 words","wordCount":150}]}]"""))
        val controller = Robolectric.buildActivity(WordbookListActivity::class.java).setup()
        // Reads controller.get() on every call, because recreate replaces the activity and its
        // fragment manager.
        fun card() = controller.get().supportFragmentManager.findFragmentByTag("WordbookSelectDialog")
        awaitUntil { controller.get().findViewById<RecyclerView>(R.id.rv_sub_list)?.findViewHolderForAdapterPosition(0) != null }
        controller.get().findViewById<RecyclerView>(R.id.rv_sub_list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitUntil { card() != null }

        // recreate destroys and rebuilds the activity. The assertion below expects the restored
        // dialog fragment to remove itself.
        controller.recreate()
        // Lets the queued fragment work after recreation run before the tag is looked up.
        ShadowLooper.idleMainLooper()

        assertEquals(null, card())
        controller.pause().stop().destroy()
    }

    @Test
    fun choosingABookFromMyWordbooksClosesMyWordbooksButNotFromElsewhere() {
        // the book list's route asks for a signed-in user
        app.prefs.UserCenter.saveLogin(com.cyvarix.taoliapp.feat.domain.entity.LoginEntity(accessToken = "t-1", tokenType = "bearer",
            refreshToken = "r-1", userId = "m-7", username = "lin"))
        // An empty my-list answer is enough for MyWordbookActivity to load.
        server.answer("POST", "/course/app-api/v1/books/my-list", ok("[]"))
        server.answer("POST", "/course/app-api/v1/books/list", ok("""[
            {"typeName":"Daily","books":[{"id":"b2","title":"Daily words","wordCount":300}]}]"""))
        val app = RuntimeEnvironment.getApplication()

        // "Choose a new book" on my word books opens the list with is_from_my_book: choosing there closes my word books
        fun chooseFromTheList(intent: Intent) {
            // Builds the list from the given intent, waits for its books, and picks the first book
            // through the view model rather than by tapping.
            val list = Robolectric.buildActivity(WordbookListActivity::class.java, intent).setup().get()
            awaitUntil { list.viewModel.state.wordbookListWrappers != null }
            list.viewModel.process(WordbookEvent.WordbookSelected(list.viewModel.state.wordbookListWrappers!![0].books[0]))
            // Finishing the list marks the end of the choice, so the outcome for my word books can
            // be checked right after.
            awaitUntil { list.isFinishing }
        }
        val mine = Robolectric.buildActivity(MyWordbookActivity::class.java).setup().get()
        // This is the "Choose a new book" button. Its started intent is reused below so the list
        // sees the same extras.
        mine.findViewById<View>(R.id.confirm)!!.performClick()
        var opened: Intent? = null
        awaitUntil { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(WordbookListActivity::class.java.name, opened!!.component!!.className)
        chooseFromTheList(opened!!)
        assertTrue(mine.isFinishing)

        // from the home entrance (is_from_my_book false) an open my word books page stays
        val other = Robolectric.buildActivity(MyWordbookActivity::class.java).setup().get()
        chooseFromTheList(Intent(app, WordbookListActivity::class.java).putExtra("is_from_my_book", false))
        // When the list is opened with is_from_my_book false, choosing a book must leave the open
        // my word books page alone.
        assertFalse(other.isFinishing)
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, without checking
     * visibility. That order is what makes the take(3) check below meaningful.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Renders my word books with the studying section before the not-started one, then checks the
     * row layout and the delete confirmation.
     */
    @Test
    fun myWordbookScreenShowsTheBooksUnderTheirHeaders() {
        server.answer("POST", "/course/app-api/v1/books/my-list", ok("""[
            {"id":"b1","title":"HSK 1 words","words":150,"studyStatus":"0"},
            {"id":"b2","title":"Daily words","words":300,"studyStatus":"1","learnedWords":42}]"""))

        val controller = Robolectric.buildActivity(MyWordbookActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.wordbooks)!!
        // Four rows: two section headers and two book rows, matching the item types checked in the
        // view model test below.
        awaitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        val root = activity.window.decorView
        WholeScreen.layOut(root)

        val shown = texts(list)
        // The studying book shows learnedWords over words, so learnedWords 42 and words 300 give
        // "42/300".
        assertEquals(listOf("Learning", "Daily words", "42/300"), shown.take(3))
        assertTrue(shown.containsAll(listOf("Not started", "HSK 1 words", "150 words")))
        assertEquals("Choose a new book", activity.findViewById<TextView>(R.id.confirm)!!.text.toString())

        // laid out whole: each book's cover with its name, count and controls beside it
        WholeScreen.assertTextsSeen(root, "Daily words", "42/300", "Word list", "HSK 1 words", "150 words", "Study new words")
        // Positions 1 and 3 are book rows; positions 0 and 2 are the headers.
        val studying = list.findViewHolderForAdapterPosition(1)!!.itemView
        val waiting = list.findViewHolderForAdapterPosition(3)!!.itemView
        for (row in listOf(studying, waiting)) {
            val cover = row.findViewById<View>(R.id.iv_book)!!
            val name = row.findViewById<View>(R.id.tv_book_name)!!
            WholeScreen.assertOnScreen(root, cover, name)
            // The name must start at or right of the cover's right edge, so the cover sits to its
            // left.
            assertTrue(WholeScreen.placeOf(name)!!.left >= WholeScreen.placeOf(cover)!!.right)
        }
        WholeScreen.assertOnScreen(root, studying.findViewById(R.id.lpi_progress), studying.findViewById(R.id.tv_word_list),
            waiting.findViewById(R.id.iv_delete), waiting.findViewById(R.id.tv_go_study))
        // the waiting book's delete asks before removing it
        waiting.findViewById<View>(R.id.iv_delete)!!.performClick()
        // Gives the confirmation dialog 500 ms to be shown.
        StartTestSupport.advance(500)
        // single() fails unless exactly one dialog fragment is present, so a second or missing
        // dialog also fails the test.
        assertTrue(StartTestSupport.visibleTexts(activity.supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!.window!!.decorView)
            .contains("Remove “HSK 1 words” from my word books?"))
        // Stops and destroys the screen so it does not keep running into later tests.
        controller.pause().stop().destroy()
    }

    /**
     * The same grouping checked on the view model's items alone, without a screen.
     */
    @Test
    fun myWordbooksListStudyingBooksFirstUnderTheirHeaders() {
        server.answer("POST", "/course/app-api/v1/books/my-list", ok("""[
            {"id":"b1","title":"HSK 1 words","words":150,"studyStatus":"0","learnedWords":0},
            {"id":"b2","title":"Daily words","words":300,"studyStatus":"1","learnedWords":42}]"""))

        val vm = MyWordbookViewModel()
        vm.process(MyWordbookEvent.RefreshEvent())
        awaitUntil { vm.state.items.isNotEmpty() }

        val items = vm.state.items
        // Types 1, 2, 1, 3 mean: header, studying book (studyStatus "1"), header, not-started book
        // (studyStatus "0"). The studying section comes first even though its book is second in
        // the reply.
        assertEquals(listOf(1, 2, 1, 3), items.map { it.itemType })
        assertEquals("Learning", items[0].title)
        assertEquals("Daily words", items[1].wordbook?.bookName)
        assertEquals(42, items[1].wordbook?.studiedWordCount)
        assertEquals("Not started", items[2].title)
        assertEquals("b1", items[3].wordbook?.wordbookId)
        // The first my-list request asks for page 1.
        assertEquals(1, JSONObject(server.last("/course/app-api/v1/books/my-list")!!.body).getInt("page"))
    }

    @Test
    fun removingABookAsksTheBackendAndFetchesTheListAgain() {
        server.answer("POST", "/course/app-api/v1/books/remove", ok("{}"))
        server.answer("POST", "/course/app-api/v1/books/my-list", ok("[]"))

        // Removal is expected to call remove and then fetch my-list again. Waiting for that fetch
        // also guarantees the remove request was already recorded.
        MyWordbookViewModel().process(MyWordbookEvent.RemoveBookEvent("b7"))
        awaitUntil { server.last("/course/app-api/v1/books/my-list") != null }

        // The removed book's id is sent in the courseId field.
        assertEquals("b7", JSONObject(server.last("/course/app-api/v1/books/remove")!!.body).getString("courseId"))
        assertTrue(server.last("/course/app-api/v1/books/my-list") != null)
    }

    @Test
    fun wordTableDisplayTogglesAreKeptForTheNextTable() {
        // Both display toggles are set on first, because StudyPrefs keeps values set by earlier
        // tests.
        StudyPrefs.isShowPinyinAtWordCard = true
        StudyPrefs.isShowTranslationAtWordCard = true

        val vm = WordTableViewModel()
        // Turning pinyin off must reach StudyPrefs too, since a new view model reads its starting
        // state from there.
        vm.process(WordTableEvent.ShowPinyinEvent(false))
        vm.process(WordTableEvent.CollectEvent)
        // Cancel after Collect leaves collect mode, so isCollectState ends up false.
        vm.process(WordTableEvent.CancelEvent)

        assertFalse(vm.state.showPinyin)
        assertFalse(vm.state.isCollectState)
        // A fresh view model takes pinyin off from StudyPrefs, keeps translation on, and starts
        // with showPass true.
        val next = WordTableViewModel().state
        assertFalse(next.showPinyin)
        assertTrue(next.showTranslation)
        assertTrue(next.showPass)
    }

    /**
     * Loads a book's detail into the main page, checks the laid-out figures and buttons, and
     * checks that Review asks for the review study.
     */
    @Test
    fun wordbookMainShowsTheBookFromTheBackendAndReviewOpensTheReviewStudy() {
        server.answer("GET", "/course/app-api/v1/books/detail", ok("""{"id":"b1","title":"HSK 1 words",
            "wordCount":150,"learned":40,"dayLear":12,"studyDays":3,"restDays":0,"dayReviewWordsCourse":5,
            "dayLearWordsGoals":30,"dayReview":2,"dayReviewWordsGoals":20}"""))

        val intent = Intent(RuntimeEnvironment.getApplication(), WordbookMainActivity::class.java)
            .putExtra("book_id", "b1").putExtra("from", "home_entry")
        val activity = Robolectric.buildActivity(WordbookMainActivity::class.java, intent).setup()
            .windowFocusChanged(true).get()
        val bookName = activity.findViewById<TextView>(R.id.tv_book_name)!!
        val end = System.currentTimeMillis() + 15_000
        while (bookName.text.isEmpty() && System.currentTimeMillis() < end) {
            // Each pass moves the paused looper's clock forward 50 ms and runs whatever falls due,
            // so delayed posts run too, not only tasks already queued.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }

        // Splitting the query on "&" makes this an exact match for the id=b1 parameter rather than
        // a substring match.
        assertTrue(server.last("/course/app-api/v1/books/detail")!!.query.split("&").contains("id=b1"))
        assertEquals("HSK 1 words", bookName.text.toString())
        // tv_percent ends with learned over wordCount, so 40 and 150 give "40/150".
        assertTrue(activity.findViewById<TextView>(R.id.tv_percent)!!.text.endsWith("40/150"))
        // The today line is built from dayLear, 12 here.
        assertEquals("12 words studied today", activity.findViewById<TextView>(R.id.studiedToday)!!.text.toString())
        // the page as a phone lays it out: the book's card with its word list, the day's figures, the calendar, the
        // change-book entry and the review and study buttons are seen
        WholeScreen.assertOnScreen(activity.window.decorView, bookName, activity.findViewById(R.id.tv_percent),
            activity.findViewById(R.id.tv_word_list), activity.findViewById(R.id.studiedDays), activity.findViewById(R.id.studiedToday),
            activity.findViewById(R.id.wbCalendar), activity.findViewById(R.id.changeWordbook), activity.findViewById(R.id.wbMainBack),
            activity.findViewById(R.id.wbToBeLearnLabel), activity.findViewById(R.id.wbMainReview), activity.findViewById(R.id.wbMainStudy))
        assertEquals(listOf("Review", "Study new words"), listOf(R.id.wbMainReview, R.id.wbMainStudy).map { activity.findViewById<TextView>(it)!!.text.toString() })

        activity.findViewById<View>(R.id.wbMainReview)!!.performClick()
        // The Review tap sets the effect synchronously. It carries the book id and type 2.
        val effect = activity.viewModel.effect as WordbookSyncState.Progress
        assertEquals("b1" to 2, effect.wordbookId to effect.type)
    }

    /**
     * Runs WordbookInterceptor directly on a book-list postcard and records which callback it
     * calls.
     */
    @Test
    fun bookListRouteWithABookIdOpensThatBookInsteadOfTheList() {
        fun route(vararg extras: Pair<String, String>): String {
            val postcard = Postcard("/app/brash-words/book-list", "app")
            extras.forEach { postcard.withString(it.first, it.second) }
            var outcome = ""
            // outcome is read right after process returns, so this expects the callback to run
            // synchronously. If neither callback runs, outcome stays "" and the assertion fails.
            WordbookInterceptor().process(postcard, object : InterceptorCallback {
                override fun onContinue(postcard: Postcard?) { outcome = "list" }
                override fun onInterrupt(exception: Throwable?) { outcome = "book" }
            })
            return outcome
        }
        // An id of "b3" interrupts the route to open that book. A blank id (" ") and no id both
        // let the list open, so blank counts as no id.
        assertEquals(listOf("book", "list", "list"), listOf(route("id" to "b3"), route("id" to " "), route()))
    }

    /**
     * Builds the study report from the generate reply and checks the counts, the request fields
     * and the list of the day's words.
     */
    @Test
    fun studyReportShowsTheDaysCountsFromTheBackend() {
        server.answer("POST", "/course/app-api/v1/books/generate", ok("""{"studyDay":4,"learnTotal":120,
            "clientDuration":35,"dayLear":30,"dayLearWordsGoals":30,"ifContinue":true,"coins":0,
            "wordRecords":[{"word":"你好","spell":"nǐ hǎo","explanationEn":"hello","wordId":"w1","isCollect":"0"}]}"""))

        val intent = Intent(RuntimeEnvironment.getApplication(), WordbookReportActivity::class.java)
            .putExtra("book_id", "b1").putExtra("type", 0).putExtra("request_id", "r1")
            .putExtra("arg_study_time", 90_000L)
        val activity = Robolectric.buildActivity(WordbookReportActivity::class.java, intent).setup().get()
        val count = activity.findViewById<TextView>(R.id.tv_count)!!
        // the count shows "0" before the report arrives: wait for the day's count itself
        awaitUntil { count.text.toString() == "30" }

        val sent = JSONObject(server.last("/course/app-api/v1/books/generate")!!.body)
        // The type extra 0 goes out as optType "1", next to the book id and request id from the
        // extras.
        assertEquals(listOf("b1", "r1", "1"), listOf(sent.getString("coursesId"), sent.getString("requestId"), sent.getString("optType")))
        assertEquals("Today's goal is done", activity.findViewById<TextView>(R.id.tv_big_title)!!.text.toString())
        // The big count is dayLear (30) and the sub count is "/" plus dayLearWordsGoals (30). With
        // the goal met, the title reads "Today's goal is done".
        assertEquals("30" to "/30 words", count.text.toString() to activity.findViewById<TextView>(R.id.tv_sub_count)!!.text.toString())
        // the screen as a phone lays it out: the day's words are listed to look back at
        val screen = activity.window.decorView
        var shown = emptyList<String>()
        awaitUntil {
            // Measuring and laying out on each pass lets the word list bind its rows, which only
            // then count as shown texts.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 1080, 1920)
            shown = StartTestSupport.visibleTexts(screen)
            "你好" in shown
        }
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.wordbook_report_look_back), "你好")))
        // a word's row: the word with its pinyin and meaning, its favourite star at the end
        val row = WholeScreen.textViews(screen).first { it.text.toString() == "你好" }.parent as View
        WholeScreen.assertOnScreen(screen, row.findViewById(R.id.tv_word), row.findViewById(R.id.tv_pinyin),
            row.findViewById(R.id.tv_translation), row.findViewById(R.id.iv_collect))
    }

    /**
     * Checks that the report's challenge dialog shows its terms, and that joining sends the task
     * code and closes the dialog.
     */
    @Test
    fun theReportsChallengeShowsItsTermsAndJoiningSendsItsCode() {
        server.answer("POST", "/course/app-api/v1/books/generate", ok("""{"studyDay":4,"learnTotal":120,"dayLear":30,
            "dayLearWordsGoals":30,"coins":0,"wordRecords":[],
            "currentTask":{"taskCode":"t-7","isJoin":false,"joinCoins":20,"punchDays":7,"prizesCoins":100}}"""))
        server.answer("GET", "/course/app-api/v1/books-punch/joinChallenge", ok("""{"joinSuccess":true,"currentPunchDays":1}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), WordbookReportActivity::class.java)
            .putExtra("book_id", "b1").putExtra("type", 0).putExtra("request_id", "r1")
        val activity = Robolectric.buildActivity(WordbookReportActivity::class.java, intent).setup().get()
        val join = activity.findViewById<View>(R.id.btn_join)!!
        // The Join button appears once the report with a currentTask whose isJoin is false has
        // arrived.
        awaitUntil { join.isShown }
        join.performClick()

        var dialog: unnamed.WordbookTaskDialog? = null
        // Keeps the first WordbookTaskDialog whose dialog is showing, so a fragment that is added
        // but not yet shown does not count.
        awaitUntil { activity.supportFragmentManager.fragments.filterIsInstance<unnamed.WordbookTaskDialog>().firstOrNull { it.dialog?.isShowing == true }?.also { dialog = it } != null }
        // the challenge as a phone lays it out: the coin, its title and terms, Join and close on screen
        val terms = dialog!!.binding
        WholeScreen.assertOnScreen(dialog!!.requireDialog().window!!.decorView, terms.bigCoinImageView, terms.titleTextView,
            terms.subtitleTextView, terms.nextButton, terms.closeButton)
        // The subtitle combines punchDays 7 and prizesCoins 100.
        assertEquals("Study 7 days in a row to win 100 coins", terms.subtitleTextView.text.toString())

        terms.nextButton.performClick()
        // Waits for both the join request and the dialog's removal, since the dialog may close
        // only after the reply.
        awaitUntil { server.last("/course/app-api/v1/books-punch/joinChallenge") != null && !dialog!!.isAdded }
        // The join goes out as a GET whose query carries taskCode as task_code.
        assertEquals("task_code=t-7", server.last("/course/app-api/v1/books-punch/joinChallenge")!!.query)
        assertFalse(dialog!!.isAdded)
    }

    /**
     * Opens the word table by its route, checks the first page and the row layout, then collects
     * one chosen word.
     */
    @Test
    fun wordTableListsTheBooksWordsAndCollectsTheChosenOnes() {
        server.answer("POST", "/course/app-api/v1/books/vocabulary", """{"code":"200","msg":"","total":2,"data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello","status":"2"},
            {"id":"2","wordId":"w2","word":"谢谢","spell":"xiè xie","explanationEn":"thanks"}]}""")
        server.answer("POST", "/course/app-api/v1/books/word/write-report", ok("{}"))

        AppRoutes.BrashWordsRoute.WordTableRoute.open("b1")
        var intent: Intent? = null
        // the route passes the app's interceptors on a router thread before the screen starts
        StartTestSupport.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(WordTableActivity::class.java, intent!!).setup().get()
        var list: RecyclerView? = null
        awaitUntil {
            list = activity.findViewById(R.id.rv_list)
            (list?.adapter?.itemCount ?: 0) == 2
        }
        // The list's grandparent is taken as the whole page and laid out at 1080x1920, so the
        // title and counters are measured too.
        val all = list!!.parent.parent as View
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        all.layout(0, 0, 1080, 1920)

        // the first tab lists all the book's words, 20 a page, from the first page
        val asked = JSONObject(server.last("/course/app-api/v1/books/vocabulary")!!.body)
        // The All tab asks for book b1, page "1" and size "20", and sends no status at all.
        assertEquals(listOf("b1", "1", "20"), listOf(asked.getString("coursesId"), asked.getString("page"), asked.getString("size")))
        assertTrue(asked.isNull("status"))
        assertTrue(texts(list!!).containsAll(listOf("你好", "nǐ hǎo", "hello", "谢谢")))
        // "2 words in all" comes from the reply's top-level total, which sits outside data.
        assertEquals("2 words in all", all.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // a row laid out whole: pinyin, the word and its meaning, and the mastered mark of the first (status 2)
        val first = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        WholeScreen.assertOnScreen(activity.window.decorView, first.findViewById(R.id.tv_pinyin), first.findViewById(R.id.tv_text),
            first.findViewById(R.id.tv_translation), first.findViewById(R.id.iv_mark_pass))

        // collect mode: the second word chosen and collected
        activity.findViewById<View>(R.id.iv_collect)!!.performClick()
        // Lets collect mode be applied before a row is tapped, so the tap selects the row.
        ShadowLooper.idleMainLooper()
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // One word is selected, so the counter reads "1 chosen".
        assertEquals("1 chosen", all.findViewById<TextView>(R.id.tv_choose)!!.text.toString())
        WholeScreen.layOut(activity.window.decorView)
        WholeScreen.assertOnScreen(activity.window.decorView, list!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_selected))
        all.findViewById<View>(R.id.tv_collect)!!.performClick()
        awaitUntil { server.last("/course/app-api/v1/books/word/write-report") != null }

        val sent = JSONObject(server.last("/course/app-api/v1/books/word/write-report")!!.body)
        assertEquals("b1", sent.getString("courseId"))
        // Only the chosen row's wordId is sent, as a JSON array.
        assertEquals("[\"w2\"]", sent.getJSONArray("wordIds").toString())
    }
    /**
     * Checks that each tab after All asks for vocabulary with its own status.
     */
    @Test
    fun eachWordTableTabAsksForItsTypeOfWords() {
        server.answer("POST", "/course/app-api/v1/books/vocabulary", """{"code":"200","msg":"","total":1,"data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello","status":"2"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WordTableActivity::class.java).putExtra("book_id", "b1")
        val activity = Robolectric.buildActivity(WordTableActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // the four types as tabs on screen: all, to study, studied, mastered
        WholeScreen.assertTextsSeen(root, "All", "To study", "Studied", "Mastered")

        // Returns the status of every vocabulary request so far. A request without status gives
        // null, which never matches a tab's value.
        fun statusAsked() = server.requests().filter { it.path == "/course/app-api/v1/books/vocabulary" }
            .map { JSONObject(it.body).opt("status")?.toString() }
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!
        // Tab 1 (To study) asks status "0", tab 2 (Studied) asks "1" and tab 3 (Mastered) asks
        // "2".
        for ((tab, status) in listOf(1 to "0", 2 to "1", 3 to "2")) {
            tabs.getTabAt(tab)!!.select()
            // Lays out on each poll so the selected tab's page is created and makes its request.
            awaitUntil { WholeScreen.layOut(root); status in statusAsked() }
            assertTrue(statusAsked().toString(), status in statusAsked())
        }
        // the mastered tab lists its words
        WholeScreen.assertTextsSeen(root, "你好", "hello")
    }

    /**
     * Turns the translation switch off in the More sheet and checks that only the meaning
     * disappears from the rows.
     */
    @Test
    fun wordTableMoreHidesTheTranslationOfEveryRow() {
        StudyPrefs.isShowPinyinAtWordCard = true // kept from an earlier test in this JVM
        StudyPrefs.isShowTranslationAtWordCard = true
        server.answer("POST", "/course/app-api/v1/books/vocabulary", """{"code":"200","msg":"","total":1,"data":[
            {"id":"1","wordId":"w1","word":"你好","spell":"nǐ hǎo","explanationEn":"hello"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), WordTableActivity::class.java).putExtra("book_id", "b1")
        val activity = Robolectric.buildActivity(WordTableActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        WholeScreen.assertTextsSeen(root, "你好", "nǐ hǎo", "hello")

        // More opens the display sheet: pinyin and translation switches, both on
        activity.findViewById<View>(R.id.iv_more)!!.performClick()
        var sheet: View? = null
        awaitUntil {
            // The sheet counts as open once the fragment under WordTableMoreBottomDialog.TAG has a
            // dialog window.
            sheet = (activity.supportFragmentManager.findFragmentByTag(WordTableMoreBottomDialog.TAG) as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView
            sheet != null
        }
        WholeScreen.assertTextsSeen(sheet!!, "Display", "Show pinyin", "Show translation")
        val translation = sheet!!.findViewById<android.widget.CompoundButton>(R.id.sb_translation)!!
        WholeScreen.assertOnScreen(sheet!!, translation, sheet!!.findViewById(R.id.sb_pinyin), sheet!!.findViewById(R.id.iv_close))
        // The switch starts on, reflecting StudyPrefs.isShowTranslationAtWordCard set to true
        // above.
        assertTrue(translation.isChecked)

        // translation switched off: the rows keep the word and pinyin without the meaning
        translation.performClick()
        // Waits until "hello" stops being seen. unseenTexts returns those of the given texts that
        // are not seen.
        awaitUntil { WholeScreen.unseenTexts(root, "hello").isNotEmpty() }
        // Of the row's three texts, only the meaning is gone; the word and its pinyin stay.
        assertEquals(listOf("hello"), WholeScreen.unseenTexts(root, "你好", "nǐ hǎo", "hello"))
        // The switch also writes the choice to StudyPrefs.
        assertFalse(StudyPrefs.isShowTranslationAtWordCard)
        // Puts the preference back on so later tests in this JVM start with translation shown.
        StudyPrefs.isShowTranslationAtWordCard = true
    }
}
