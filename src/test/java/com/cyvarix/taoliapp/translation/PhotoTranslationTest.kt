package com.cyvarix.taoliapp.translation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.IxroTorSimpleTextFragment
import app.player2.AudioPlayerHolder
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.translation.activity.TakePhotoTranslationActivity
import com.cyvarix.taoliapp.translation.activity.TranslationContrastActivity
import com.cyvarix.taoliapp.translation.activity.ViewVocabularyActivity
import com.cyvarix.taoliapp.translation.dialog.TouchPickLanguageDialogFragment
import com.cyvarix.taoliapp.translation.dialog.TranslationLanguageDialogFragment
import com.cyvarix.taoliapp.translation.fragment.TakePhotoTranslationTouchPickFragment
import com.cyvarix.taoliapp.fx.widget.image.TranslationPhotoView
import com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2
import app.textlayout.TouchPickDrawDelegate
import com.cyvarix.taoliapp.translation.dialog.TranslationTouchPickDialogFragment
import com.blankj.utilcode.util.SPUtils
import translate.util.TranslationLanguageHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Photo translation (/app/camera_translate, needs sign-in): a picture picked from the gallery is sent to the
 * backend with the target language; the translated words come back and the comparison screen lists them.
 * The camera is the CameraX stand-in (no frames), so the picture comes through the gallery button.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoTranslationTest {

    private val backend = StartTestSupport.backend()

    @Before
    fun signIn() {
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin"))
        backend.answer("GET", "/translate/app-api/v1/lang/config", ok("""{"zh":["en"]}"""))
    }

    @After
    fun tearDown() {
        backend.close()
        UserCenter.reset()
        TranslationLanguageHelper.targetLanguage = "" // a chosen language outlives a test
        TranslationLanguageHelper.sourceLanguage = ""
    }

    /** A picture the user has in the gallery: a small JPEG. */
    private fun galleryPicture(): Uri {
        val bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.rgb(200, 180, 40))
        val file = File(app.cacheDir, "gallery-photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun openScreen(): TakePhotoTranslationActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ARouter.getInstance().build("/app/camera_translate").navigation()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        return Robolectric.buildActivity(TakePhotoTranslationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aGalleryPictureIsTranslatedAndItsWordsCompared() {
        backend.answer("POST", "/translate/app-api/v1/image/translate", ok("""{"requestId":"req-3","lang":"en","value":[
            {"x":10,"y":10,"w":120,"h":40,"sourceText":"你好","targetText":"Hello"},
            {"x":10,"y":80,"w":120,"h":40,"sourceText":"谢谢","targetText":"Thank you"}]}"""))
        val screen = openScreen()

        lateinit var gallery: View
        assertTrue(waitUntil { screen.findViewById<View>(R.id.takePhotoImageFl)?.also { gallery = it } != null })
        // the camera page as a phone lays it out: back and the language row on top, the mode tabs, album, shutter and
        // torch below the preview
        fun view(id: Int) = screen.findViewById<View>(id)
        WholeScreen.assertOnScreen(screen.window.decorView, view(R.id.back_fl), view(R.id.tagLanguageLl), view(R.id.previewView),
            view(R.id.photoTranslationTv), view(R.id.touchPickingTv), gallery, view(R.id.takePhotoBtnFl), view(R.id.takePhotoLightFl))
        gallery.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPicture()))

        assertTrue(backend.requests().toString(), waitUntil(30_000) { backend.last("/translate/app-api/v1/image/translate") != null })
        val sent = backend.last("/translate/app-api/v1/image/translate")!!.body
        assertTrue(sent, sent.contains("name=\"target\"") && sent.contains("name=\"file\""))

        // once the result is in, the comparison button opens the comparison of the picture's words
        lateinit var compare: View
        assertTrue(waitUntil { screen.findViewById<View>(R.id.compareLl)?.takeIf { it.isEnabled && it.isShown }?.also { compare = it } != null })
        // the picture page laid out whole: the translated picture above retake, compare, save and the vocabulary button
        WholeScreen.assertOnScreen(screen.window.decorView, view(R.id.photoView), view(R.id.retakeLl), compare, view(R.id.saveLl),
            view(R.id.viewVocabularyTv))
        // the labels under the buttons, laid out to their own text, leave the size search no room to spare at any size: they
        // show at its 8sp floor, not at a size it never tried
        listOf(R.id.retakeTv, R.id.compareTv, R.id.saveTv).forEach { assertEquals(8f, (view(it) as android.widget.TextView).textSize) }
        compare.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TranslationContrastActivity::class.java.name, next.component!!.className)
        val contrast = Robolectric.buildActivity(TranslationContrastActivity::class.java, next).setup().get()
        assertTrue(waitUntil {
            StartTestSupport.advance(20)
            visibleTexts(contrast.window.decorView).containsAll(listOf("你好", "Hello", "谢谢", "Thank you"))
        })
        WholeScreen.assertTextsSeen(contrast.window.decorView, "你好", "Hello", "谢谢", "Thank you")
        // the vocabulary button opens the words of this translation (ViewVocabularyTest goes on from there)
        view(R.id.viewVocabularyFl)!!.performClick()
        val vocabulary = shadowOf(screen).nextStartedActivity
        assertEquals(ViewVocabularyActivity::class.java.name, vocabulary.component!!.className)
        assertEquals("req-3", vocabulary.getStringExtra("requestId"))
    }
    @Test
    fun theLanguageTagOffersTheServersLanguagesAndShowsTheChosenOne() {
        backend.answer("GET", "/translate/app-api/v1/lang/config", ok("""{"zh":["en","ja"]}"""))
        // the languages kept from an earlier visit (the app's database outlives a test) are shown before the server's
        kotlinx.coroutines.runBlocking {
            com.teldara.basedatabase.IxroTorBaseRoomDatabase.getInstance(app).baseEntryDao()
                .deleteById(com.cyvarix.taoliapp.translation.viewmodel.TakePhotoTranslationViewModel.LANG_CONFIG_KEY)
        }
        // Japanese last chosen: the tag shows it once the server's languages, which include it, are in
        TranslationLanguageHelper.sourceLanguage = "ja"
        val screen = openScreen()
        lateinit var tag: android.widget.TextView
        assertTrue(waitUntil { screen.findViewById<android.widget.TextView>(R.id.tagLanguageTv)?.takeIf { it.text.toString() == "Japanese" }?.also { tag = it } != null })

        // the tag opens the language sheet listing the languages the server translates Chinese into
        screen.findViewById<View>(R.id.tagLanguageLl)!!.performClick()
        var sheet: View? = null
        assertTrue(waitUntil {
            sheet = all(screen.supportFragmentManager).filterIsInstance<TranslationLanguageDialogFragment>().firstOrNull()?.dialog?.window?.decorView
            sheet != null
        })
        WholeScreen.assertTextsSeen(sheet!!, "Translate into", "English", "Japanese")
        val rows = sheet!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.translationRv)!!
        val english = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { WholeScreen.textViews(it).any { t -> t.text.toString() == "English" } }
        WholeScreen.assertOnScreen(sheet!!, english.findViewById(R.id.languageIv), sheet!!.findViewById(R.id.titleCloseFl))

        // choosing English puts it on the tag and makes it the language pictures are translated into
        english.performClick()
        assertTrue(waitUntil { tag.text.toString() == "English" })
        assertEquals("en", TranslationLanguageHelper.targetLanguage)
    }

    @Test
    fun inTouchPickTheLanguageTagOffersTheAppsLanguagesAndShowsTheChosenOne() {
        val screen = openScreen()
        lateinit var modes: ViewPager2
        assertTrue(waitUntil { screen.findViewById<ViewPager2>(R.id.viewPager2)?.also { modes = it } != null })
        modes.setCurrentItem(1, false)
        val tag = screen.findViewById<android.widget.TextView>(R.id.tagLanguageTv)!!

        // the tag opens the touch pick language sheet: the app's languages but Chinese
        screen.findViewById<View>(R.id.tagLanguageLl)!!.performClick()
        var sheet: View? = null
        assertTrue(waitUntil {
            sheet = all(screen.supportFragmentManager).filterIsInstance<TouchPickLanguageDialogFragment>().firstOrNull()?.dialog?.window?.decorView
            sheet != null
        })
        WholeScreen.assertTextsSeen(sheet!!, "English", "ไทย", "Tiếng Việt") // each in its own words
        val rows = sheet!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.translationRv)!!
        val thai = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { WholeScreen.textViews(it).any { t -> t.text.toString() == "ไทย" } }

        // choosing Thai puts it on the tag and makes it the language picked words are translated into
        thai.performClick()
        assertTrue(waitUntil { tag.text.toString() == "ไทย" })
        assertEquals("th", TranslationLanguageHelper.targetLanguage)
    }

    @Test
    fun touchPickSendsThePictureToRecognitionAndSaysWhenNoTextIsFound() {
        backend.answer("POST", "/translate/app-api/v1/ocr/basic", ok("""{"requestId":"ocr-1","textDetections":[]}"""))
        val screen = openScreen()

        lateinit var modes: ViewPager2
        assertTrue(waitUntil { screen.findViewById<ViewPager2>(R.id.viewPager2)?.also { modes = it } != null })
        modes.setCurrentItem(1, false)
        screen.findViewById<View>(R.id.takePhotoImageFl)!!.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPicture()))

        assertTrue(backend.requests().toString(), waitUntil(30_000) { backend.last("/translate/app-api/v1/ocr/basic") != null })
        assertTrue(backend.last("/translate/app-api/v1/ocr/basic")!!.body.contains("name=\"file\""))
        assertEquals(null, backend.last("/translate/app-api/v1/image/translate"))
        val noText = app.getString(R.string.failed_identify_translation)
        val shown = waitUntil {
            all(screen.supportFragmentManager).filterIsInstance<IxroTorSimpleTextFragment>()
                .any { d -> d.dialog?.window?.decorView?.let { visibleTexts(it).contains(noText) } == true }
        }
        assertTrue(all(screen.supportFragmentManager).map { "${it.javaClass.simpleName}:${it.isVisible}:" +
            ((it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { v -> visibleTexts(v) }) }.toString(), shown)
    }

    @Test
    fun touchPickLaysOutThePhotoAndItsToolsAndAStrokeOnThePhotoCanBeUndone() {
        backend.answer("POST", "/translate/app-api/v1/ocr/basic", ok("""{"requestId":"ocr-2","textDetections":[{"detectedText":"你好",
            "words":[{"character":"你"},{"character":"好"}],
            "wordCoordPoint":[{"wordCoordinate":[{"x":10,"y":10},{"x":40,"y":10},{"x":40,"y":40},{"x":10,"y":40}]},
                {"wordCoordinate":[{"x":40,"y":10},{"x":70,"y":10},{"x":70,"y":40},{"x":40,"y":40}]}]}]}"""))
        SPUtils.getInstance().remove(TakePhotoTranslationTouchPickFragment.TOUCH_PICK_GUIDE_KEY) // kept from an earlier test
        val screen = openScreen()
        val root = screen.window.decorView

        lateinit var modes: ViewPager2
        assertTrue(waitUntil { screen.findViewById<ViewPager2>(R.id.viewPager2)?.also { modes = it } != null })
        modes.setCurrentItem(1, false)
        screen.findViewById<View>(R.id.takePhotoImageFl)!!.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPicture()))
        assertTrue(backend.requests().toString(), waitUntil(30_000) { backend.last("/translate/app-api/v1/ocr/basic") != null })

        // the touch pick page as a phone lays it out: the photo above undo, clear, Translate and the brush size bar
        val page = all(screen.supportFragmentManager).filterIsInstance<TakePhotoTranslationTouchPickFragment>().first()
        fun view(id: Int): View = page.requireView().findViewById<View>(id)!!
        val photo = view(R.id.photoView) as TranslationPhotoView
        WholeScreen.assertSeenSoon(root, { photo }, { view(R.id.revokeFl) }, { view(R.id.clearFl) },
            { view(R.id.touchPickTranslationFl) }, { view(R.id.touchPickProgress) })
        assertTrue(WholeScreen.unseenTexts(root, "Translate").isEmpty())

        // the first time the words are found, the guide shows over the photo
        lateinit var guide: View
        assertTrue(waitUntil { page.requireView().findViewById<View>(R.id.singleTouchFl)?.also { guide = it.parent as View } != null })
        assertTrue(photo.drawable != null && guide.isShown)
        // laid out whole, it covers the photo: the two-finger and one-finger marks and what they mean
        WholeScreen.assertOnScreen(root, guide, view(R.id.doubleTouchFl), view(R.id.singleTouchFl), view(R.id.titleTv))
        assertEquals(WholeScreen.placeOf(photo), WholeScreen.placeOf(guide))
        assertTrue(WholeScreen.unseenTexts(root, app.getString(R.string.translation_touch_pick_guide)).isEmpty())

        // a finger stroked across the photo's words: once it pauses the guide goes, and the stroke can be undone
        WholeScreen.layOut(root)
        photo.draw(Canvas(Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)))
        val t = SystemClock.uptimeMillis()
        (0..5).forEach { i ->
            val at = floatArrayOf(5f + 14f * i, 25f).also { photo.imageMatrix.mapPoints(it) }
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 5 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(t, t + i * 10L, action, at[0], at[1], 0).also { photo.dispatchTouchEvent(it) }.recycle()
        }
        assertTrue(waitUntil { StartTestSupport.advance(50); guide.visibility == View.GONE && view(R.id.revokeFl).isEnabled })
        view(R.id.revokeFl).performClick()
        assertTrue(waitUntil { !view(R.id.revokeFl).isEnabled && !view(R.id.clearFl).isEnabled })
    }

    private fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Touch pick to the word sheet: a finger stroked across the photo's two characters picks both once it pauses (the
     * picker samples the stroke on its own thread); Translate looks the picked text up, the backend answering
     * [wordInfo], and the sheet opens.
     */
    private fun strokeBothCharactersAndTranslate(screen: TakePhotoTranslationActivity, wordInfo: String): TranslationTouchPickDialogFragment {
        backend.answer("POST", "/translate/app-api/v1/ocr/basic", ok("""{"requestId":"ocr-2","textDetections":[{"detectedText":"你好",
            "words":[{"character":"你"},{"character":"好"}],
            "wordCoordPoint":[{"wordCoordinate":[{"x":10,"y":10},{"x":40,"y":10},{"x":40,"y":40},{"x":10,"y":40}]},
                {"wordCoordinate":[{"x":40,"y":10},{"x":70,"y":10},{"x":70,"y":40},{"x":40,"y":40}]}]}]}"""))
        backend.answer("POST", "/translate/app-api/v1/word/info", ok(wordInfo))
        val root = screen.window.decorView

        lateinit var modes: ViewPager2
        assertTrue(waitUntil { screen.findViewById<ViewPager2>(R.id.viewPager2)?.also { modes = it } != null })
        modes.setCurrentItem(1, false)
        screen.findViewById<View>(R.id.takePhotoImageFl)!!.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPicture()))
        assertTrue(backend.requests().toString(), waitUntil(30_000) { backend.last("/translate/app-api/v1/ocr/basic") != null })

        val page = all(screen.supportFragmentManager).filterIsInstance<TakePhotoTranslationTouchPickFragment>().first()
        fun view(id: Int): View = page.requireView().findViewById<View>(id)!!
        val photo = view(R.id.photoView) as TranslationPhotoView
        WholeScreen.assertSeenSoon(root, { photo.takeIf { it.drawable != null } }, { view(R.id.touchPickTranslationFl) })
        // the stroke only picks once the OCR answer has given the photo its word boxes
        assertTrue(waitUntil { page.mViewModel.baseOCRBeanLiveData.value != null })

        // a finger stroked across the two characters (picture coordinates, through the photo's matrix) picks both
        photo.draw(Canvas(Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)))
        val t = SystemClock.uptimeMillis()
        (0..5).forEach { i ->
            val at = floatArrayOf(5f + 14f * i, 25f).also { photo.imageMatrix.mapPoints(it) }
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 5 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(t, t + i * 10L, action, at[0], at[1], 0).also { photo.dispatchTouchEvent(it) }.recycle()
        }
        val picker = photo.translationDrawDelegate as TouchPickDrawDelegate
        assertTrue("picked ${picker.pickedWords.map { it.word }}", waitUntil {
            StartTestSupport.advance(50)
            picker.pickedWords.size == 2 && view(R.id.touchPickTranslationFl).isEnabled
        })

        // Translate looks the picked text up in the chosen language and shows the words in the sheet
        view(R.id.touchPickTranslationFl).performClick()
        assertTrue(waitUntil { backend.last("/translate/app-api/v1/word/info") != null })
        val asked = org.json.JSONObject(backend.last("/translate/app-api/v1/word/info")!!.body)
        assertEquals("你好", asked.getString("text"))
        assertEquals("en", asked.getString("lang"))
        var sheet: TranslationTouchPickDialogFragment? = null
        assertTrue(waitUntil {
            sheet = all(screen.supportFragmentManager).filterIsInstance<TranslationTouchPickDialogFragment>().firstOrNull()
            sheet?.dialog?.isShowing == true
        })
        return sheet!!
    }

    @Test
    @Config(shadows = [ShadowWalkingPathMeasure::class])
    fun aWordStrokedOnThePictureInTouchPickIsLookedUpAndShownInItsSheet() {
        val screen = openScreen()
        val sheet = strokeBothCharactersAndTranslate(screen, """{"你好":{"id":"w1","word":"你好","originalText":"你好","type":"word","collectStatus":0,
            "soundList":[{"id":"s1","sound":"nǐ hǎo","soundUrl":"","explanationList":[
              {"id":"e1","partSpeech":"int.","hskGrade":"1","explanationEn":"hello","sentenceList":[]}]}]}}""")
        // the sheet laid out whole: the word's tab and close over its page (word, level, sound, favourite, More details,
        // its reading and meaning)
        val sheetRoot = sheet.requireDialog().window!!.decorView
        WholeScreen.assertTextsSeen(sheetRoot, "nǐ hǎo", "hello")
        WholeScreen.assertSeenSoon(sheetRoot, { sheetRoot.findViewById(R.id.magicIndicator) }, { sheetRoot.findViewById(R.id.titleCloseFl) },
            { sheetRoot.findViewById(R.id.vocabularyTitleTv) }, { sheetRoot.findViewById(R.id.audioPlayAnimFl) },
            { sheetRoot.findViewById(R.id.favoriteFl) }, { sheetRoot.findViewById(R.id.moreLl) })
        assertEquals("你好", sheetRoot.findViewById<android.widget.TextView>(R.id.vocabularyTitleTv)!!.text.toString())

        // close takes the sheet away, back to the picture
        assertTrue(waitUntil {
            if (sheet.dialog?.isShowing == true) sheetRoot.findViewById<View>(R.id.titleCloseFl)!!.performClick()
            sheet.dialog?.isShowing != true
        })
    }

    /**
     * The sheet of two looked-up words: the second word's tab shows its page; its sound plays through the app's audio
     * player, its favourite is sent as the app's word collect and the mark turns favoured, and More details opens the
     * word's details page on that word.
     */
    @Test
    @Config(shadows = [ShadowWalkingPathMeasure::class])
    fun theSheetsSecondWordPlaysItsSoundIsFavouredAndOpensItsDetails() {
        backend.answer("POST", "/behavior/app-api/v1/collect/collect", ok("true"))
        val sound = backend.url() + "/sound/hao.mp3"
        val screen = openScreen()
        val sheet = strokeBothCharactersAndTranslate(screen, """{
            "你":{"id":"w1","word":"你","originalText":"你","type":"word","collectStatus":0,"soundList":[{"id":"s1","sound":"nǐ",
              "soundUrl":"","explanationList":[{"id":"e1","partSpeech":"pron.","hskGrade":"1","explanationEn":"you","sentenceList":[]}]}]},
            "好":{"id":"w2","word":"好","originalText":"好","type":"word","collectStatus":0,"soundList":[{"id":"s2","sound":"hǎo",
              "soundUrl":"$sound","explanationList":[{"id":"e2","partSpeech":"adj.","hskGrade":"1","explanationEn":"good","sentenceList":[]}]}]}}""")
        val sheetRoot = sheet.requireDialog().window!!.decorView
        WholeScreen.assertTextsSeen(sheetRoot, "你", "nǐ", "you")

        // a tab for each word; the second word's tab shows its page: word, reading and meaning, its sound, favourite and
        // More details on screen
        fun tabs(v: View): List<ClipPagerTitleView2> = when (v) {
            is ClipPagerTitleView2 -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { tabs(v.getChildAt(it)) }
            else -> emptyList()
        }
        val titles = tabs(sheetRoot.findViewById<View>(R.id.magicIndicator)!!)
        assertEquals(listOf("你", "好"), titles.map { it.text })
        WholeScreen.assertOnScreen(sheetRoot, *titles.toTypedArray())
        titles[1].performClick()
        var second: View? = null
        assertTrue(waitUntil {
            WholeScreen.layOut(sheetRoot)
            second = sheet.childFragmentManager.findFragmentByTag("f1")?.view?.takeIf { it.isShown }
            second != null
        })
        // the title row as the list now holds it (a changed row is bound anew)
        fun view(id: Int): View = (second!!.findViewById<RecyclerView>(R.id.translationRv)!!.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<View>(id) ?: second!!.findViewById(id))!!
        WholeScreen.assertTextsSeen(sheetRoot, "hǎo", "good")
        WholeScreen.assertOnScreen(sheetRoot, view(R.id.vocabularyTitleTv), view(R.id.audioPlayAnimFl), view(R.id.favoriteFl), view(R.id.moreLl))
        assertEquals("好", (view(R.id.vocabularyTitleTv) as android.widget.TextView).text.toString())

        // its sound plays through the app's audio player
        view(R.id.audioPlayAnimFl).performClick()
        val player = AudioPlayerHolder.getPlayer().requirePlayer()
        assertTrue(waitUntil { player.isPlaying })
        assertEquals(sound, player.currentMediaItem!!.mediaId)
        StartTestSupport.advance(600) // taps within half a second are dropped

        // the favourite is sent as the app's word collect; the mark turns favoured
        view(R.id.favoriteFl).performClick()
        assertTrue(waitUntil { backend.last("/behavior/app-api/v1/collect/collect") != null })
        val sent = org.json.JSONObject(backend.last("/behavior/app-api/v1/collect/collect")!!.body)
        assertEquals(listOf("w2", "好", "1"), listOf(sent.getString("wordId"), sent.getString("wordStr"), sent.getString("operationType")))
        assertTrue(waitUntil {
            WholeScreen.layOut(sheetRoot)
            val mark = view(R.id.favoriteIv) as android.widget.ImageView
            mark.isShown && shadowOf(mark.drawable).createdFromResId == R.drawable.ic_translation_word_favorited
        })
        StartTestSupport.advance(600)

        // More details opens the word's details page on this word
        view(R.id.moreLl).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(com.cyvarix.taoliapp.translation.activity.ViewVocabularyDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(com.cyvarix.taoliapp.translation.activity.ViewVocabularyDetailsActivity::class.java, next).setup()
        WholeScreen.assertTextsSeen(details.get().window.decorView, "好", "hǎo", "good")
        details.pause().stop().destroy()
    }

    /** The sheet of two looked-up words: the tab chosen is drawn in the highlight colour across its width, the other in none. */
    @Test
    @Config(shadows = [ShadowWalkingPathMeasure::class])
    fun theWordTabChosenInTheSheetIsHighlightedAndTheOtherIsNot() {
        val sheet = strokeBothCharactersAndTranslate(openScreen(), """{
            "你":{"id":"w1","word":"你","originalText":"你","type":"word","collectStatus":0,"soundList":[{"id":"s1","sound":"nǐ",
              "soundUrl":"","explanationList":[{"id":"e1","partSpeech":"pron.","hskGrade":"1","explanationEn":"you","sentenceList":[]}]}]},
            "好":{"id":"w2","word":"好","originalText":"好","type":"word","collectStatus":0,"soundList":[{"id":"s2","sound":"hǎo",
              "soundUrl":"","explanationList":[{"id":"e2","partSpeech":"adj.","hskGrade":"1","explanationEn":"good","sentenceList":[]}]}]}}""")
        val sheetRoot = sheet.requireDialog().window!!.decorView
        fun tabs(v: View): List<ClipPagerTitleView2> = when (v) {
            is ClipPagerTitleView2 -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { tabs(v.getChildAt(it)) }
            else -> emptyList()
        }
        val titles = tabs(sheetRoot.findViewById<View>(R.id.magicIndicator)!!)
        assertEquals(listOf("你", "好"), titles.map { it.text })
        titles[1].performClick()
        WholeScreen.layOut(sheetRoot)

        // the width of a tab that its text drawn in the highlight colour may cover (the clip it is drawn in)
        fun highlighted(title: ClipPagerTitleView2): Float {
            var clip = title.width.toFloat()
            var covered = 0f
            title.draw(object : Canvas(Bitmap.createBitmap(title.width, title.height, Bitmap.Config.ARGB_8888)) {
                override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean {
                    clip = right - left
                    return super.clipRect(left, top, right, bottom)
                }

                override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) {
                    if (paint.color == title.clipColor) covered = clip
                    super.drawText(text, x, y, paint)
                }
            })
            return covered
        }
        assertEquals(listOf(0f, titles[1].width.toFloat()), titles.map { highlighted(it) })
    }
}
