package com.cyvarix.taoliapp.translation

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyActivity
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyDetailsActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * View vocabulary (opened from a translated photo with its request id): the photo's words are listed; a tap opens
 * the word's details, looked up by the backend for that request and shown with its reading and meaning.
 */
@RunWith(RobolectricTestRunner::class)
class ViewVocabularyTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    private val word = """{"id":"w1","word":"你好","originalText":"你好","type":"word","collectStatus":0,
        "soundList":[{"id":"s1","sound":"nǐ hǎo","soundUrl":"","explanationList":[
          {"id":"e1","partSpeech":"int.","hskGrade":"1","explanationEn":"hello","sentenceList":[]}]}]}"""

    /** A frame's layout pass over the whole window (the lists fill in after their answers arrive). */
    private fun layOut(activity: android.app.Activity) {
        val root = activity.window.decorView
        val exactly = View.MeasureSpec.EXACTLY
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
        root.layout(0, 0, 1080, 1920)
    }

    private fun openDetails(): ViewVocabularyDetailsActivity {
        val intent = Intent(app, ViewVocabularyActivity::class.java).putExtra("requestId", "req-7").putExtra("language", "en")
        val list = Robolectric.buildActivity(ViewVocabularyActivity::class.java, intent).setup().get()
        lateinit var words: RecyclerView
        assertTrue(waitUntil {
            list.findViewById<RecyclerView>(R.id.vocabularyChildRv)?.also { words = it }?.adapter?.itemCount == 2
        })
        StartTestSupport.advance(100)
        layOut(list)
        val row = words.findViewHolderForAdapterPosition(0)
        assertTrue("${words.width}x${words.height} shown=${words.isShown} attached=${words.isAttachedToWindow} lm=${words.layoutManager} " +
            "children=${words.childCount} pager=${list.findViewById<View>(R.id.viewPager2)?.let { "${it.width}x${it.height}" }}", row != null)
        row!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(ViewVocabularyDetailsActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(ViewVocabularyDetailsActivity::class.java, next).setup().get()
    }

    @Test
    fun aWordOfThePhotoOpensItsDetails() {
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("""{"你好":$word}"""))
        val details = openDetails()

        val root = details.window.decorView
        assertTrue(waitUntil { layOut(details); visibleTexts(root).containsAll(listOf("你好", "nǐ hǎo", "hello")) })
        val sent = JSONObject(backend.last("/translate/app-api/v1/word/batch")!!.body)
        assertEquals("req-7", sent.getString("requestId"))
        assertEquals("en", sent.getString("lang"))
        assertEquals("你好", sent.getJSONArray("words").getString(0))
    }

    @Test
    fun favouringTheWordCollectsIt() {
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("""{"你好":$word}"""))
        backend.answer("POST", "/translate/app-api/v1/feedback", ok("true"))
        val details = openDetails()
        lateinit var favourite: View
        assertTrue(waitUntil { layOut(details); details.findViewById<View>(R.id.favoriteFl)?.takeIf { it.isShown }?.also { favourite = it } != null })

        favourite.performClick()
        assertTrue(waitUntil { backend.last("/translate/app-api/v1/feedback") != null })
        val sent = JSONObject(backend.last("/translate/app-api/v1/feedback")!!.body)
        assertEquals("w1", sent.getString("wordId"))
        assertEquals("1", sent.getString("operationType"))
    }
    @Test
    fun aWordTheBackendHasNoDetailsForShowsTheEmptyPage() {
        backend.answer("GET", "/translate/app-api/v1/vocabulary", ok("""{"HSK1":["你好","谢谢"]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/batch", ok("{}"))
        val details = openDetails()

        val root = details.window.decorView
        val empty = app.getString(R.string.stateful_empty)
        val shown = waitUntil { layOut(details); visibleTexts(root).contains(empty) }
        assertTrue("${visibleTexts(root)} ${backend.requests()}", shown)
    }
}
