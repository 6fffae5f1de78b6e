/*
 * Shows the details of one vocabulary word in a list and handles taps on its rows: playing audio,
 * switching pronunciation or explanation, saving the word, and opening stroke practice, videos and
 * linked courses. Word data is either preset through bindWordData or fetched by the view model
 * from requestId, lang and word; either way it reaches onWordDataLoaded through the view model's
 * wordData LiveData and is handed to the adapter. Title and example-sentence audio share one
 * player, and soundType and studyItem record what was started last. Playing-state changes
 * therefore update the title row, or are posted over EventBus for the example row. Example
 * sentences without a sound URL get audio generated by the view model, which comes back through
 * wordsSoundLiveData before it plays.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import app.player2.AudioPlayerHolder
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.dialog.SentenceExplainDialog
import com.cyvarix.taoliapp.course.thailandspecial.event.WordStudyCourseAudioEvent
import com.cyvarix.taoliapp.databinding.FragmentViewVocabularyDetailsChildBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.CourseModuleData
import com.cyvarix.taoliapp.feat.domain.entity.SoundData
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.util.Base64Utils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.translation.activity.SimpleVideoPlayActivity
import com.cyvarix.taoliapp.translation.adapter.ViewVocabularyDetailsChildAdapter
import com.cyvarix.taoliapp.translation.model.VocabularyTitle
import com.cyvarix.taoliapp.translation.viewmodel.ViewVocabularyDetailsChildViewModel
import com.cyvarix.taoliapp.wordbook.study.WordsSoundBean
import com.cyvarix.taoliapp.wordbook.study.WordsSoundType
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.home.enums.PlateCourseType
import com.teldara.home.enums.RegionModulesType
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import kotlin.LazyThreadSafetyMode
import app.device.I18nExporter
import org.greenrobot.eventbus.EventBus
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.buildPostcardFromPath
import app.route.navigate
import ui.model.StatefulAction
import translate.util.WordDataBeanHelper
import vocabulary.VocabularyCourses
import vocabulary.VocabularyExample
import vocabulary.VocabularyExplain
import vocabulary.VocabularyPartSpeech
import vocabulary.VocabularyPinYin

class ViewVocabularyDetailsChildFragment :
    BaseFragment<ViewVocabularyDetailsChildViewModel, FragmentViewVocabularyDetailsChildBinding>() {

    /**
     * There are two ways to build this fragment. createInstance adds no arguments, so update or
     * bindWordData must supply the input before initDatas runs. createWithArgs stores the three
     * lookup keys in the arguments Bundle.
     */
    companion object Factory {

        const val TAG = "ViewVocabularyDetailsChildFragment"

        /**
         * Bundle keys that initDatas reads back; they must match the keys written in
         * createWithArgs.
         */
        const val ARG_REQUEST_ID = "requestId"
        const val ARG_LANG = "lang"
        const val ARG_WORD = "word"

        fun createInstance(): ViewVocabularyDetailsChildFragment {
            return ViewVocabularyDetailsChildFragment()
        }

        fun createWithArgs(requestId: String, lang: String, word: String): ViewVocabularyDetailsChildFragment {
            val args = Bundle().apply {
                putString(ARG_REQUEST_ID, requestId)
                putString(ARG_LANG, lang)
                putString(ARG_WORD, word)
            }
            return ViewVocabularyDetailsChildFragment().apply { arguments = args }
        }

    }


    /**
     * When this is non-null before initDatas, the fetch is skipped and the bean is pushed straight
     * into the view model. Once data loads, onWordDataLoaded overwrites it, and the tap handlers
     * read it as the current word.
     */
    var wordData: WordDataBean? = null
    /**
     * Lookup keys for getVocabularyDetails, which retryRequest reuses as they stand. word also
     * takes precedence over wordData.word as cnWord in buildStudyWordItem.
     */
    var requestId = ""
    var lang = ""
    var word = ""
    /**
     * Sets the lookup keys directly. initDatas keeps these values only when the fragment has no
     * arguments; a Bundle replaces all three, and any missing entry becomes "".
     */
    fun update(requestId: String, lang: String, word: String) {
        this.requestId = requestId
        this.lang = lang
        this.word = word
    }

    /**
     * Presets the data so that initDatas shows it without sending a request.
     */
    fun bindWordData(lang: String, wordData: WordDataBean?) {
        this.lang = lang
        this.wordData = wordData
    }


    private val adapter: ViewVocabularyDetailsChildAdapter = ViewVocabularyDetailsChildAdapter()

    /**
     * Resolved from AudioPlayerHolder on first use. NONE does no locking, so the first access must
     * not race between threads; all shown uses come from lifecycle callbacks, clicks and LiveData
     * observers on the main thread.
     */
    private val audioPlayerController: AudioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) { AudioPlayerHolder.getPlayer() }
    /**
     * Mirrors the player's isPlayingLiveData. stopCurrentAudioState resets row UI only while this
     * is true.
     */
    private var isPlaying = false
    /**
     * Records which kind of audio was started last, so that playing-state changes go to the title
     * row or to the example row. It stays null until the first play, and until then playing
     * changes only update isPlaying.
     */
    private var soundType: WordsSoundType? = null
    private var soundBean: WordsSoundBean? = null
    /**
     * The example row tapped last. Its index is set to the row position, and its sentence id
     * decides whether generated audio gets played.
     */
    private var studyItem: VocabularyExample? = null
    /**
     * The handler and the single reused runnable delay LoadAudioEvent posts, so a newer event can
     * cancel one that is still pending.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val audioEventRunnable by lazy { AudioEventRunnable() }

    /**
     * Releases any playback left in the shared player before loading. In both branches the data
     * ends up in mViewModel.wordData, which processEvents observes.
     */
    override fun initDatas() {
        super.initDatas()
        audioPlayerController.release()

        val wordData = this.wordData

        if (wordData == null) {
            // Without arguments, the values set by update stay in place.
            arguments?.let {
                requestId = it.getString(ARG_REQUEST_ID) ?: ""
                lang = it.getString(ARG_LANG) ?: ""
                word = it.getString(ARG_WORD) ?: ""
            }

            mViewModel.getVocabularyDetails(requestId, lang, word)

        } else {
            // Setting the LiveData directly fires onWordDataLoaded through its observer, with no
            // network request.
            mViewModel.wordData.value = wordData
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.vocabularyPaintFl.setDebouncingClicks { onPaintClick(it) }

        // Callback names do not line up with their handlers. The sound callback saves or unsaves
        // the word, the pronounce callback switches the pinyin sound and the speak callback
        // switches the explanation. The favorite callback opens the explanation video, and the
        // copy callback opens a linked course.
        adapter.onItemTitleClickListener = { view, position -> onTitleClick(view, position) }
        adapter.onItemSoundClickListener = { view, position -> onFavoriteClick(view, position) }
        adapter.onItemPronounceClickListener = { view, position, index -> onSoundItemClick(view, position, index) }
        adapter.onItemSpeakClickListener = { view, position, index -> onExplanationItemClick(view, position, index) }
        adapter.onItemFavoriteClickListener = { view, position -> onVideoItemClick(view, position) }
        adapter.onItemCopyClickListener = { view, position -> onCourseItemClick(view, position) }

        adapter.onItemExampleWordClickListener = { view, position, index, word -> onExampleWordClick(view, position, index, word) }
        adapter.onItemExampleAudioClickListener = { view, position, mData -> onExampleAudioClick(view, position, mData) }

    }

    /**
     * Builds a stroke-practice item from the current word and the sound of the first
     * VocabularyPinYin row, then opens the study route with slide animations. Nothing opens when
     * there is no data or the word has no strokes, because buildStudyWordItem then returns null.
     */
    private fun onPaintClick(view: View) {
        val wordData = this.wordData
        val wordPinyin = adapter.innerDataList.filterIsInstance<VocabularyPinYin>().firstOrNull()
        val word = buildStudyWordItem(wordData, wordPinyin?.sound)
        if (word != null) {
            AppRoutes.BrashWordsRoute.WordStudyRoute.open(
                0,
                word,
                "",
                "",
                R.anim.slide_top_in,
                R.anim.bottom_silent,
                mActivity
            )
        }
    }

    private fun onTitleClick(view: View, position: Int) {
        onTitleAudioClick(view, position)
    }

    /**
     * Only a VocabularyCourses row that holds a courseModuleData opens anything.
     */
    private fun onCourseItemClick(view: View, position: Int) {
        val mData = adapter.getItem(position)
        if (mData is VocabularyCourses) {
            val course = mData.courseModuleData
            if (course != null) {
                navigateByCourseType(course)
            }
        }
    }

    /**
     * The first branch compares course.type with RegionModulesType and the rest with
     * PlateCourseType. Kotlin's when takes the first match, so an earlier branch wins if two
     * values are equal. A type matching no branch does nothing.
     */
    private fun navigateByCourseType(course: CourseModuleData) {
        when (course.type) {
            RegionModulesType.TYPE_0.type -> navigateToHsk(course)
            PlateCourseType.TYPE_1.type -> navigateToAi(course)
            PlateCourseType.TYPE_2.type -> navigateToRegion(course)
            PlateCourseType.TYPE_3.type -> navigateToStudying(course)
            PlateCourseType.TYPE_4.type -> navigateToLive(course)
            PlateCourseType.TYPE_5.type -> navigateToStroke(course)
            PlateCourseType.TYPE_6.type -> navigateToPinYin(course)
            PlateCourseType.TYPE_7.type -> navigateToSkills(course)
            PlateCourseType.TYPE_8.type -> navigateToSystem(course)
        }
    }

    /**
     * The title uses the one-based grade: gradeSort 0 gives "HSK1" and 2 gives "HSK3".
     */
    private fun navigateToHsk(data: CourseModuleData) {
        val gradeId = data.gradeId ?: ""
        val gradeSort = data.gradeSort ?: 0
        AppRoutes.RoadmapRoutes.openRoadmap(gradeId, gradeSort, "HSK${gradeSort + 1}")
    }

    private fun navigateToAi(data: CourseModuleData) {
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa(data.unitId.toString())
    }

    private fun navigateToRegion(data: CourseModuleData) {
        AppRoutes.CourseRoutes.RegionCourseRoutes.RegionLessonFeedbackRoute.RegionLessonIntroRoute.open(
            data.courseId.toString(),
            data.unitId.toString(),
            0,
            data.timesId.toString(),
            data.sort ?: 0,
            false,
        )
    }

    /**
     * Opens the unit list only when status is 1 and learnedTotal is above 0; null fields default
     * to 0, so they lead to the course introduction. The level string uses gradeSort unchanged, so
     * 3 gives "HSK3".
     */
    private fun navigateToStudying(data: CourseModuleData) {
        val finishNum = data.learnedTotal ?: 0
        val courseStatus = data.status ?: 0
        val gradeSort = data.gradeSort ?: 0

        if (courseStatus == 1 && finishNum > 0) {
            AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                courseId = data.courseId,
                from = "StudyingCourseTabFragment",
                targetHskLevel = "HSK${gradeSort}"
            )

        } else {
            AppRoutes.CourseRoutes.CourseRoutes.CourseIntroduceRoutes.open(courseId = data.courseId)
        }
    }


    /**
     * Builds a web page URL and passes it Base64-encoded to the web route. The status bar height
     * is converted from pixels to dp for tl_statusheight; for example, 72 px at density 3.0 gives
     * 24.0. The id, tl_navhidden=1, that height and the app language are appended after
     * platform=1.
     */
    private fun navigateToLive(course: CourseModuleData) {
        val navBarHeight = BarUtils.getStatusBarHeight() / ScreenUtils.getScreenDensity()
        val h5BaseUrl = IxrotorConfig.channel
        val idParam = "&id=${course.courseId}"
        val statusHeightParam = "&tl_statusheight=${navBarHeight}"
        val languageParam = "&language=${I18nExporter.getLanguageOr()}"
        val urlData = Base64Utils.encodeBase64(
            "${h5BaseUrl}live-course/detail/?platform=1${idParam}&tl_navhidden=1${statusHeightParam}${languageParam}"
        )
        AppRoutes.WebRoutes.buildUrl(from = "StartHomeFragment", url = urlData).navigate()
    }

    private fun navigateToStroke(data: CourseModuleData) {
        AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute.open(
            lessonId = data.courseId.toString(),
            courseId = data.courseId.toString(),
        )
    }

    private fun navigateToPinYin(data: CourseModuleData) {
        AppRoutes.CourseRoutes.PinyinRoutes.PinyinCourseRoutes.PinyinLessonDetailRoutes.open(
            data.courseId.toString(),
            "",
        )
    }

    /**
     * Opens the product page tagged as a skills course. A missing gradeSort becomes 0, giving
     * "HSK0".
     */
    private fun navigateToSkills(data: CourseModuleData) {
        val gradeSort = data.gradeSort ?: 0
        AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.CourseProductRoutes.open(
            context = activity,
            productId = data.productId,
            targetHskLevel = "HSK$gradeSort",
            gradeSort = gradeSort,
            businessType = JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
        )
    }

    /**
     * Nothing opens without a productId. The course counts as bought only when isBuy is exactly 1;
     * null or any other value opens the product page instead of the unit list.
     */
    private fun navigateToSystem(data: CourseModuleData) {
        val productId = data.productId
        if (productId.isNullOrEmpty()) {
            return
        }

        val gradeSort = data.gradeSort ?: 0

        if (data.isBuy != 1) {
            AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.CourseProductRoutes.open(
                context = activity,
                productId = data.productId,
                targetHskLevel = "HSK${gradeSort}",
                gradeSort = data.gradeSort ?: 0,
                businessType = JumpProductDetailsBusinessType.TYPE_SYSTEM_COURSE.type
            )
        } else {
            AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                courseId = data.courseId,
                productId = data.productId,
                from = "StartHomeFragment",
                targetHskLevel = "HSK${gradeSort}",
            )
        }
    }

    /**
     * Handles in-app paths only, so null, empty or a link not starting with "/" opens nothing. The
     * mock-test path is sent to another route. The wordbook list goes straight to the user's
     * studying wordbook when one is set, and any other path is navigated as given.
     */
    private fun navigateByLink(data: CourseModuleData) {
        val link = data.linkUri
        when (link) {
            null -> return
            "" -> return
        }

        if (link.startsWith("/")) {
            when (link) {
                "/app/mocktest" -> {
                    "/subject/mocktest".navigate()
                }

                "/app/brash-words/book-list" -> {
                    val wordBookId = UserCenter.currentUser()?.studyingWordbookId
                    if (wordBookId.isNullOrBlank()) {
                        link.buildPostcardFromPath().navigation()
                    } else {
                        AppRoutes.BrashWordsRoute.BrashWordsIndexRoute.open(
                            "/subject/Main",
                            wordBookId
                        )
                    }
                }

                else -> {
                    link.buildPostcardFromPath().navigation()
                }
            }
        }
    }

    /**
     * Opens the player only for an explanation row with a non-empty video URL.
     */
    private fun onVideoItemClick(view: View, position: Int) {
        val mData = adapter.getItem(position)
        if (mData is VocabularyExplain) {
            val videoUrl = mData.explanationVideo
            if (!videoUrl.isNullOrEmpty()) {
                SimpleVideoPlayActivity.start(mActivity, videoUrl)
            }
        }
    }

    /**
     * index picks one entry of the row's explanationList. The adapter is rebound with it only when
     * it differs from the entry shown, so tapping the current one does nothing. Loaded wordData is
     * required.
     */
    private fun onExplanationItemClick(view: View, position: Int, index: Int) {
        val mData = adapter.getItem(position)
        if (mData is VocabularyPartSpeech) {
            val explanation = mData.explanation
            val explanationList = mData.explanationList
            if (explanationList.isNullOrEmpty()) {
                return
            }
            val explanation2 = explanationList[index]
            val wordData = wordData
            if (explanation != explanation2 && wordData != null) {
                adapter.bindWordData(bean = wordData, explanationData = explanation2)
            }
        }
    }

    /**
     * Follows the same pattern for pronunciations: the chosen SoundData is bound only when it
     * differs from the row's current sound and wordData is loaded.
     */
    private fun onSoundItemClick(view: View, position: Int, index: Int) {
        val mData = adapter.getItem(position)
        if (mData is VocabularyPinYin) {
            val sound = mData.sound
            val soundList = mData.soundList
            if (soundList.isNullOrEmpty()) {
                return
            }
            val newSound = soundList[index]
            val wordData = wordData
            if (sound != newSound && wordData != null) {
                adapter.bindWordData(bean = wordData, soundData = newSound)
            }
        }
    }

    private fun onExampleAudioClick(view: View, position: Int, data: VocabularyExample?) {
        playSentenceAudio(position, data)
    }

    private fun onExampleWordClick(view: View, position: Int, index: Int, data: WordExplain?) {
        showSentenceExplain(position, index, data)
    }

    /**
     * Toggles from the title row's isFavorite: a saved word is removed and an unsaved one is
     * saved, with a missing id sent as "". Loading state comes back through operationStateLiveData
     * and the result through collectedLiveData.
     */
    private fun onFavoriteClick(view: View, position: Int) {
        val mData = adapter.getItem(position)
        val wordData = wordData
        if (mData is VocabularyTitle && wordData != null) {
            val isCollected = mData.isFavorite
            val id = wordData.id ?: ""
            val word = mData.word ?: ""
            if (isCollected) {
                mViewModel.unCollectWord(id, word)
            } else {
                mViewModel.collectWord(id, word)
            }
        }
    }

    /**
     * Clears the UI of any audio still marked as playing, then sets soundType so the player's next
     * playing change shows on the title row.
     */
    private fun onTitleAudioClick(view: View, position: Int) {
        val mData = adapter.getItem(position)
        if (mData is VocabularyTitle) {
            stopCurrentAudioState()
            soundType = WordsSoundType.TOP_WORDS_SOUND
            audioPlayerController.playUrl(mData.soundUrl, true, true)
        }
    }

    /**
     * Attaches the adapter once here; the data itself is bound later in onWordDataLoaded.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        AudioPlayerHolder.initPlayer()
        binding.vocabularyDetailsChildRv.adapter = adapter
    }

    /**
     * Null data is ignored, so whatever was shown stays. The paint button shows only for words
     * with strokes, the same condition under which buildStudyWordItem returns an item.
     */
    private fun onWordDataLoaded(data: WordDataBean?) {
        if (data != null) {
            wordData = data
            binding.vocabularyPaintFl.isVisible = !data.wordStrokes.isNullOrEmpty()
            adapter.bindWordData(bean = data)
        }
    }

    /**
     * The adapter's favorite flag is updated before the toast, so the next tap in onFavoriteClick
     * reads the new state.
     */
    private fun onSaveResult(isSaved: Boolean) {
        adapter.updateFavorite(isSaved)
        if (isSaved) {
            ResourceStrings.getString(R.string.wordbook_toast_saved).showToastMessageLong()
        } else {
            ResourceStrings.getString(R.string.wordbook_toast_no_save).showToastMessageLong()
        }
    }

    /**
     * Opens the dialog only for a non-null item whose word is non-empty.
     */
    private fun showSentenceExplain(position: Int, index: Int, item: WordExplain?) {
        if (item != null) {
            val sentence = item.word
            if (!sentence.isNullOrEmpty()) {
                SentenceExplainDialog(word = sentence) {}
                    .show(childFragmentManager, "$TAG SentenceExplainDialog")
            }
        }
    }

    /**
     * Cancels the pending delayed post first, so no LoadAudioEvent goes out after the view is
     * gone, then releases the player.
     */
    override fun onDestroyView() {
        mainHandler.removeCallbacks(audioEventRunnable)
        audioPlayerController.release()
        super.onDestroyView()
    }

    /**
     * Pauses rather than releases playback; release happens in onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        audioPlayerController.pause()
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner. Player state feeds
     * handleIsPlaying, generated audio feeds handleWordsSound, and audio-load events are delayed
     * through onLoadAudioEvent.
     */
    override fun processEvents() {
        super.processEvents()

        mViewModel.wordData.observe(this) { state -> onWordDataLoaded(state) }
        mViewModel.collectedLiveData.observe(this) { state -> onSaveResult(state) }
        mViewModel.operationStateLiveData.observe(this) { state -> onStatusChanged(state) }
        audioPlayerController.isPlayingLiveData.observe(this) { state -> onPlayingChanged(state) }
        mViewModel.wordsSoundLiveData.observe(this) { state -> onWordsSoundChanged(state) }
        mViewModel.loadAudioEventLiveData.observe(this) { state -> onLoadAudioEvent(state) }
    }

    /**
     * Only states 1 and 4 change the favorite loading indicator, turning it on and off; other
     * values are ignored.
     */
    private fun onStatusChanged(state: StatefulAction) {
        when (state.stateful) {
            1 -> {
                adapter.updateFavoriteLoading(true)
            }

            4 -> {
                adapter.updateFavoriteLoading(false)
            }
        }
    }

    private fun onPlayingChanged(isPlaying: Boolean) {
        handleIsPlaying(isPlaying)
    }

    private fun onWordsSoundChanged(bean: WordsSoundBean?) {
        handleWordsSound(bean)
    }

    /**
     * Each new event replaces the stored one and restarts the 500 ms delay, so a burst of events
     * within that window posts only the last one.
     */
    private fun onLoadAudioEvent(event: LoadAudioEvent?) {
        if (event != null) {
            audioEventRunnable.event = event
            mainHandler.removeCallbacks(audioEventRunnable)
            mainHandler.postDelayed(audioEventRunnable, 500L)
        }
    }

    //下面都是播放相关的业务逻辑
    private fun handleIsPlaying(bean: Boolean) {
        // Routes the player's playing flag according to soundType: to the adapter's title row, or
        // as an EventBus event for the example row.
        isPlaying = bean
        when (soundType) {
            WordsSoundType.TOP_WORDS_SOUND -> {
                adapter.updatePlayingState(bean)
            }

            WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                // An example event is posted only while the loaded word is the example's owner,
                // and it carries the row position saved in index.
                if (wordData == null || studyItem == null) return
                if (wordData?.id == studyItem?.id) {
                    val index = studyItem?.index ?: 0
                    EventBus.getDefault().post(WordStudyCourseAudioEvent(wordData?.id, index, bean))
                }
            }

            else -> {}
        }
    }


    /**
     * Makes the tapped example studyItem and stores its position in index. A stored sound URL
     * plays at once; otherwise sentence text is sent for generation, and the audio returns through
     * handleWordsSound. generateId prefers the sentence id, else joins TAG, position and sentence,
     * e.g. "ViewVocabularyDetailsChildFragment-2-abc" for row 2 and sentence "abc".
     */
    private fun playSentenceAudio(position: Int, itemData: VocabularyExample?) {
        if (itemData == null) return
        val exampleSoundUrl: String? = itemData.sentenceData?.soundUrl
        studyItem = itemData
        val exampleSentence = itemData.sentenceData?.sentence
        val requestId = "$TAG-$position-$exampleSentence"
        val generateId = itemData.sentenceData?.id ?: requestId
        val exampleId = itemData.sentenceData?.id ?: ""
        val index = position
        itemData.index = position

        if (!exampleSoundUrl.isNullOrEmpty()) {
            playExampleSound(generateId, position, exampleId, exampleSoundUrl)
        } else if (!exampleSentence.isNullOrEmpty()) {
            mViewModel.wordsSoundGenerate(id = generateId, content = exampleSentence, fromType = index, wordId = exampleId)
        }
    }


    /**
     * Always clears the previous audio's UI first. Generated audio plays only if its wordId
     * matches studyItem's sentence id ("" when missing) and the file exists. A result for an
     * earlier tap is therefore dropped.
     */
    private fun handleWordsSound(bean: WordsSoundBean?) {
        stopCurrentAudioState()
        soundBean = bean
        if (bean != null) {
            val audio = bean.file
            if (bean.wordId == (studyItem?.sentenceData?.id ?: "") && audio != null && audio.exists()) {
                soundType = WordsSoundType.EXAMPLE_WORDS_SOUND
                audioPlayerController.playUrl(audio.absolutePath, true, true)
            }
        }
    }

    /**
     * Clears the previous audio's UI, then returns without playing if the URL is empty; otherwise
     * it plays the URL as example audio.
     */
    private fun playExampleSound(generateId: String, index: Int, exampleId: String, soundUrl: String?) {
        stopCurrentAudioState()
        if (soundUrl.isNullOrEmpty()) return
        soundBean = WordsSoundBean(id = generateId, index = index, wordId = exampleId)
        soundType = WordsSoundType.EXAMPLE_WORDS_SOUND
        audioPlayerController.playUrl(soundUrl, true, true)
    }

    /**
     * Only updates UI state and does not stop the player. It acts only while isPlaying is true,
     * telling the title row or the example row that the previous sound has ended.
     */
    private fun stopCurrentAudioState() {
        if (isPlaying) {
            when (soundType) {
                WordsSoundType.TOP_WORDS_SOUND -> {
                    adapter.updatePlayingState(false)
                }

                WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                    if (wordData == null || studyItem == null) return
                    if (wordData?.id == studyItem?.id) {
                        val index = studyItem?.index ?: 0
                        EventBus.getDefault().post(WordStudyCourseAudioEvent(wordData?.id, index, false))
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Holds the latest event, and run posts it to EventBus unchanged. Reusing this one instance is
     * what lets removeCallbacks cancel the pending post.
     */
    inner class AudioEventRunnable : Runnable {

        var event: LoadAudioEvent? = null

        override fun run() {
            val event = event
            if (event != null) {
                EventBus.getDefault().post(event)
            }
        }

    }

    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    /**
     * Reruns the lookup with requestId, lang and word as they currently stand, even when the data
     * first came from bindWordData.
     */
    override fun retryRequest() {
        super.retryRequest()
        mViewModel.getVocabularyDetails(requestId, lang, word)
    }

    /**
     * Returns null for null data or a word without strokes. The title comes from
     * WordDataBeanHelper using the given sound, and it supplies both audioPath and realSoundUrl.
     * cnWord prefers the word field over the bean's word, and each stroke maps null values to "".
     */
    private fun buildStudyWordItem(wordData: WordDataBean?, sound: SoundData?): StudyWordItem? {
        if (wordData == null) {
            return null
        }

        val title = WordDataBeanHelper.buildTitleForType(wordData, sound)

        val wordStrokesList = wordData.wordStrokes
        if (wordStrokesList == null || wordStrokesList.isEmpty()) {
            return null
        }

        val wordStrokes = wordStrokesList.map {
            val word = it.word ?: ""
            WordStrokeEntity(
                pinyin = it.pinyin ?: "",
                strokeUri = it.strokeUrl ?: "",
                word = word
            )
        }

        return StudyWordItem(
            wordId = wordData.id ?: "",
            id = wordData.id ?: "",
            pinyin = wordData.pinyin ?: "",
            cnWord = this.word.ifEmpty { wordData.word ?: "" },
            audioPath = title.soundUrl ?: "",
            translation = wordData.translationText ?: "",
            picUrl = "",
            wordStrokes = wordStrokes,
            isShowPinyin = true,
            from = TAG,
            realSoundUrl = title.soundUrl ?: ""
        )
    }

}
