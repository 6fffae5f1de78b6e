/*
 * Walks a learner through a list of words one page at a time, with currentIndex selecting the
 * WordInfoItem shown. After every index change, showHeadContent and showCurrentContent redraw the
 * title, the adapter, the stroke-practice button and the next button's label. A single
 * AudioPlayerManagers plays all word and example-sentence audio, and wordsSoundType and
 * wordsSoundBean record what is playing so its indicator can be reset. Progress goes out through
 * lessonStudyStatus: status 2 on open and status 3 after the final page, with the reply handled in
 * handleStatusBean, which opens practice and finishes. Words whose types and assemble lists match
 * in size detour through ChinesePinYinMixActivity, which reports back with
 * ChinesePinYinMixNextEvent.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.os.Handler
import android.os.Looper
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WordStudyAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExampleModel
import com.cyvarix.taoliapp.course.thailandspecial.cache.WordConfig
import com.cyvarix.taoliapp.course.thailandspecial.dialog.SentenceExplainDialog
import com.cyvarix.taoliapp.course.thailandspecial.dialog.WordStudySettingDialog
import com.cyvarix.taoliapp.course.thailandspecial.event.ChinesePinYinMixNextEvent
import com.cyvarix.taoliapp.course.thailandspecial.event.WordStudyCourseAudioEvent
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityWordStudyBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelWordEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.removePunctuation
import com.cyvarix.taoliapp.fx.common.util.removeWhitespace
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.wordbook.study.WordsSoundBean
import com.cyvarix.taoliapp.wordbook.study.WordsSoundType
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setVisible

import holder.DataHolder
import holder.EventBusHolder

import app.route.injectActivity
import app.route.AppRoutes
import app.route.WordWriteRoutes

import app.mapper.toStudyWordItems

import app.strings.ResourceStrings

import ui.view.ext.hide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.blankj.utilcode.util.ActivityUtils

import java.util.UUID

import kotlin.math.min

import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/word_studys")
class WordStudysActivity : BaseActivity<SpecialExerciseViewModel, ActivityWordStudyBinding>() {
    companion object {
        private const val TAG = "WordStudysActivity"
    }

    @Autowired(name = "word_study_params")
    @JvmField
    var wordStudyList: ArrayList<WordInfoItem>? = null

    @Autowired(name = "haspratisebook")
    @JvmField
    var haspractiseBook = false

    @Autowired(name = "isPreview")
    @JvmField
    var isPreview = false

    @Autowired(name = "practiseBookParamJson")
    @JvmField
    var practiseBookParamJson: String? = ""

    @Autowired(name = "from")
    @JvmField
    var from: String? = ""

    /**
     * Zero-based index of the word on screen; the title shows it plus one, so index 1 of 5 reads
     * "2/5".
     */
    var currentIndex = 0
    /**
     * Start time in milliseconds; the elapsed time since it is reported with status 3 and handed
     * to ChinesePinYinMixActivity.
     */
    var currentTime = 0L
    /**
     * Last progress status sent; handleStatusBean only acts when it is 3.
     */
    private var state = 2
    /**
     * Set when the last page shows a word that is not the pinyin mix type; the next tap then
     * reports completion instead of advancing.
     */
    var isStudyEnd = false
    /**
     * Indexed with the same currentIndex as wordStudyList when stroke practice opens.
     */
    var studyWordItemList: List<StudyWordItem>? = null
    /**
     * Created on first use without synchronization; in this class it is reached only from
     * lifecycle, click and main-thread callbacks.
     */
    private val audioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerManagers()
    }
    /**
     * Mirrors the player's live data; stopCurrentAudioState resets indicators only while this is
     * true.
     */
    private var isPlaying = false
    private var wordsSoundBean: WordsSoundBean? = null
    private var wordsSoundType: WordsSoundType? = null

    private val wordStudyAdapter = WordStudyAdapter()

    /**
     * Clamps the index into range, so with 3 words an index of 5 gives item 2 and a negative index
     * gives item 0. A null or empty list gives null.
     */
    private val currentWordInfoItem: WordInfoItem?
        get() {
            return if (!wordStudyList.isNullOrEmpty()) {
                wordStudyList?.let {
                    val index = if (currentIndex <= 0) {
                        0
                    } else {
                        min(it.size - 1, currentIndex)
                    }
                    return@let it[index]
                }
            } else {
                null
            }
        }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val loadAudioEventTask by lazy {
        LoadAudioEventTask()
    }

    /**
     * injectActivity must run first, so the extras are in the fields before the first page is
     * drawn.
     */
    override fun initDatas() {
        injectActivity()

        ImmersionBar.with(this).statusBarDarkFont(true).init()

        showHeadContent()
        showCurrentContent()

        studyWordItemList = wordStudyList?.toStudyWordItems()

        val size = wordStudyList?.size ?: 0
        // With a one-word list, index 0 equals size - 1 and the button is labelled for the final
        // step. A null list makes size 0, which never equals index 0.
        if (currentIndex == size - 1) {
            if (isChinesePinYinMix()) {
                binding.nextTv.text = ResourceStrings.getString(R.string.action_next_step)
            } else {
                if (haspractiseBook) {
                    binding.nextTv.text = resources.getString(R.string.word_start_exercise)
                } else {
                    binding.nextTv.text = resources.getString(R.string.action_finish)
                }
            }
        }

        currentTime = System.currentTimeMillis()

        // Reports status 2 with zero duration. In preview this goes straight to handleStatusBean,
        // which does nothing while state is 2.
        state = 2
        lessonStudyStatus(practiseBookParamJson, 0, 2)

        binding.recyclerView.adapter = wordStudyAdapter

        // Synthesized example-sentence audio requested through wordsSoundGenerate arrives here.
        mViewModel.wordsSoundLiveData.observe(this) {
            handleWordsSound(it)
        }

        audioPlayerManagers.isPlayingLiveData.apply {
            observe(this@WordStudysActivity) { isPlaying ->
                handleIsPlaying(isPlaying!!)
            }
        }
    }

    /**
     * Routes playback changes to the matching indicator. The top word goes to the adapter. An
     * example sentence goes out as a WordStudyCourseAudioEvent carrying the bean's wordId and
     * index, so the right row can update. Any other or null type is ignored.
     */
    private fun handleIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        when (wordsSoundType) {
            WordsSoundType.TOP_WORDS_SOUND -> {
                wordStudyAdapter.topWordIsPlaying(isPlaying)
            }
            WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                wordsSoundBean?.let {
                    val wordId = it.wordId
                    val index = it.index
                    EventBus.getDefault().post(
                        WordStudyCourseAudioEvent(
                            id = wordId,
                            index = index,
                            isPlaying = isPlaying
                        )
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Clears the old indicator before storing the new bean. Audio plays only if the bean's
     * pageIndex still equals currentIndex and its file exists, so a sound that arrives after the
     * user changed page is kept but not played.
     */
    private fun handleWordsSound(wordsSoundBean: WordsSoundBean?) {
        stopCurrentAudioState()
        this.wordsSoundBean = wordsSoundBean
        wordsSoundBean?.let {
            val isCurrentIndex = currentIndex == it.pageIndex
            if (isCurrentIndex) {
                val file = it.file
                if (file != null && file.exists()) {
                    if (file.exists()) {
                        wordsSoundType = WordsSoundType.EXAMPLE_WORDS_SOUND
                        audioPlayerManagers.playUrl(
                            file.absolutePath,
                            autoPlay = true
                        )
                    }
                }
            }
        }
    }

    override fun initEvents() {
        binding.titleInclude.backIv.setDebouncingClick {
            finish()
        }

        // The pinyin toggle is forwarded to the adapter; the second callback does nothing.
        binding.titleInclude.moreIv.setDebouncingClick {
            val dialog = WordStudySettingDialog(pinYinChecked = {
                wordStudyAdapter.isShowPinYin(it)
            }) {
            }
            dialog.show(this@WordStudysActivity)
        }

        binding.vocabularyPaintFl.setDebouncingClick {
            // Clearing from lets onResume restart playback on return from stroke practice.
            from = ""
            audioPlayerManagers.stop()
            val currentWordInfoItem = currentWordInfoItem
            val studyWordItemList = studyWordItemList
            val wordId = currentWordInfoItem?.wordId
            // Returns early when there are no study items or the current word has no id.
            if (studyWordItemList.isNullOrEmpty() || wordId.isNullOrEmpty()) return@setDebouncingClick
            val studyWordItem = studyWordItemList[currentIndex]
            val nonEmptyWordStrokes = studyWordItem.wordStrokes
                .filter {
                    val removeWord = it.word.removeWhitespace().removePunctuation()
                    return@filter removeWord.isNotEmpty()
                            && !removeWord.isBlank()
                }
            studyWordItem.wordStrokes = nonEmptyWordStrokes

            // The dashes are stripped below, leaving 32 hexadecimal characters.
            val traceId = UUID.randomUUID().toString()

            WordWriteRoutes.navigate(
                wordItem = studyWordItem,
                wordId = wordId,
                traceId = traceId.replace("-", ""),
                enterAnimResId = R.anim.slide_top_in,
                exitAnimResId = R.anim.bottom_silent
            )
        }

        wordStudyAdapter.onItemAudioPlayClickListener = { _, _, item ->
            playAudio(item.wordInfoItem)
        }

        // Stops audio and passes both the current word and the clicked item to the adapter.
        wordStudyAdapter.onItemExplanationsClickListener = { _, _, item ->
            audioPlayerManagers.stop()
            val currentWordInfoItem = currentWordInfoItem
            wordStudyAdapter.update(currentWordInfoItem, item)
        }

        wordStudyAdapter.onItemExampleWordClickListener = { _, position, wordIndex, item ->
            handleItemWordClick(position, wordIndex, item)
        }

        wordStudyAdapter.onItemExampleAudioClickListener = { _, position, item ->
            handleItemAudioClick(position, item)
        }

        // Stops word audio before the video player route opens.
        wordStudyAdapter.onItemVideoClickListener = { _, position, item ->
            audioPlayerManagers.stop()
            AppRoutes.VideoRoutes.StudyRoutes.PlayerRoutes.play(
                "word-studys",
                "",
                item.videoUrl,
                item.imageUrl,
                0,
                false,
                0
            )
        }

        binding.preTv.setDebouncingClick(200) {
            refreshPreWord()
        }

        // If the final page is done, reports status 3 with the elapsed time; opened at 1,000 ms
        // and tapped at 61,000 ms gives 60,000. Otherwise, when isNext is false, it stops audio
        // and opens the mix page or advances. On a last page of the mix type isStudyEnd stays
        // false, so the tap opens the mix page.
        binding.nextTv.setDebouncingClick(200) {
            val chinesePinYinMix = isChinesePinYinMix()
            if (isStudyEnd) {
                isStudyEnd = false
                val currentTime = System.currentTimeMillis()
                val currentTimeDiff = currentTime - this.currentTime

                state = 3
                lessonStudyStatus(
                    exerciseBookId = practiseBookParamJson,
                    currentTime = currentTimeDiff,
                    status = 3
                )
                return@setDebouncingClick
            }

            if (!isNext) {
                audioPlayerManagers.stop()
                if (chinesePinYinMix) {
                    showChinesePinYinMixPage()
                } else {
                    refreshNextWord()
                }
            }
        }
    }

    /**
     * A null item or a null or empty word opens no dialog; the dialog tag is prefixed with TAG.
     */
    private fun handleItemWordClick(
        instanceHashId: Int,
        wordIndex: Int,
        item: WordExplain?
    ) {
        item?.let {
            val word = it.word
            if (word.isNullOrEmpty()) return
            val explainDialog = SentenceExplainDialog(word) {

            }
            explainDialog.show(
                supportFragmentManager,
                "$TAG SentenceExplainDialog"
            )
        }
    }

    /**
     * The trace id is the sentence id, or falls back to TAG, position and sentence, e.g.
     * "WordStudysActivity-42-abc". With no sound URL, a non-empty sentence is sent for synthesis
     * and comes back through handleWordsSound. With a URL, it plays directly.
     */
    private fun handleItemAudioClick(instanceHashId: Int, item: WordStudyExampleModel?) {
        item ?: return
        val soundUrl = item.exampleSentence?.soundUrl
        val sentence = item.exampleSentence?.sentence ?: ""
        val traceId = item.exampleSentence?.id
        val assignedTraceId = traceId ?: "$TAG-$instanceHashId-$sentence"
        if (soundUrl.isNullOrEmpty()) {
            if (sentence.isNotEmpty()) {
                mViewModel.wordsSoundGenerate(
                    id = assignedTraceId,
                    content = sentence,
                    position = instanceHashId,
                    tone = currentIndex
                )
            }
        } else {
            handleRealSound(
                traceId = assignedTraceId,
                wordIndex = instanceHashId,
                pageIndex = currentIndex,
                soundUrl = soundUrl
            )
        }
    }

    /**
     * The old indicator is reset before the bean is replaced, so the previous row receives
     * isPlaying false. An empty or null URL changes nothing after that reset.
     */
    private fun handleRealSound(
        traceId: String?,
        wordIndex: Int,
        pageIndex: Int,
        soundUrl: String?
    ) {
        stopCurrentAudioState()
        soundUrl?.let {
            if (it.isNotEmpty()) {
                wordsSoundBean = WordsSoundBean(
                    id = traceId ?: "",
                    index = wordIndex,
                    pageIndex = pageIndex
                )
                wordsSoundType = WordsSoundType.EXAMPLE_WORDS_SOUND
                audioPlayerManagers.playUrl(it, autoPlay = true)
            }
        }
    }

    /**
     * Reads wordsSoundType and wordsSoundBean as they stand, so it resets whatever they describe
     * when called.
     */
    private fun stopCurrentAudioState() {
        if (isPlaying) {
            when (wordsSoundType) {
                WordsSoundType.TOP_WORDS_SOUND -> {
                    wordStudyAdapter.topWordIsPlaying(false)
                }
                WordsSoundType.EXAMPLE_WORDS_SOUND -> {
                    wordsSoundBean?.let {
                        val wordId = it.wordId
                        val index = it.index
                        EventBus.getDefault().post(
                            WordStudyCourseAudioEvent(
                                id = wordId,
                                index = index,
                                isPlaying = false
                            )
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * soundType 0 selects realSoundUrl and any other value selects soundUrl. The player is stopped
     * even when no URL is found.
     */
    private fun playAudio(item: WordInfoItem?) {
        audioPlayerManagers.stop()
        if (null != item) {
            val soundUrl = if (item.soundType == 0) {
                item.realSoundUrl
            } else {
                item.soundUrl
            }
            if (!soundUrl.isNullOrEmpty()) {
                wordsSoundType = WordsSoundType.TOP_WORDS_SOUND
                stopCurrentAudioState()
                audioPlayerManagers.playUrl(soundUrl, autoPlay = true)
            }
        }
    }

    /**
     * Delivered on the main thread. A finished mix page advances unless the current word is
     * already the last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChinesePinYinMixNextEvent(event: ChinesePinYinMixNextEvent) {
        if (event.isFinish) {
            val sizeLimit = (wordStudyList?.size ?: 0) - 1
            if (currentIndex != sizeLimit) {
                refreshNextWord()
            }
        }
    }

    /**
     * Does nothing on the last index or with a null or empty list.
     */
    private fun refreshNextWord() {
        wordStudyList?.let {
            if (it.isNotEmpty() && currentIndex < it.size - 1) {
                isNext = false
                currentIndex += 1
                showHeadContent()
                showCurrentContent()
            }
        }
    }

    /**
     * Clearing isStudyEnd means leaving the last page no longer makes the next tap report
     * completion.
     */
    private fun refreshPreWord() {
        if (currentIndex > 0) {
            isNext = false
            currentIndex -= 1
            isStudyEnd = false
            showHeadContent()
            showCurrentContent()
        }
    }

    private fun showHeadContent() {
        binding.titleInclude.titleTv.text = "${currentIndex + 1}/${wordStudyList?.size}"
        if (WordConfig.autoPlayAudio) {
            playAudio(currentWordInfoItem)
        }

        val important = currentWordInfoItem?.important
        // Only the value 1 shows the important-word marker.
        if (important == 1) {
            binding.titleInclude.importWordIv.setVisible()
        } else {
            binding.titleInclude.importWordIv.hide()
        }
    }

    /**
     * Uses the same clamping as currentWordInfoItem. It is true only when types and assemble are
     * both non-empty and equal in size: 3 and 3 give true, 3 and 2 give false.
     */
    private fun isChinesePinYinMix(): Boolean {
        wordStudyList?.let {
            if (it.isNotEmpty()) {
                val index = if (currentIndex <= 0) 0 else min(it.size - 1, currentIndex)

                val item = it[index]
                val types = item.types
                val assemble = item.wordVo?.assemble
                if (types.isNullOrEmpty() || assemble.isNullOrEmpty()) return false
                return types.size == assemble.size
            }
            return false
        }
        return false
    }

    var isNext = false
    private fun showCurrentContent() {
        binding.titleInclude.titleTv.text = "${currentIndex + 1}/${wordStudyList?.size}"

        if (!isNext) {
            if (WordConfig.autoPlayAudio) {
                playAudio(currentWordInfoItem)
            }
        }

        val wordInfoItem = wordStudyList?.let {
            // Unclamped indexing, unlike currentWordInfoItem. It gives null if currentIndex is out
            // of range of the list or when the list itself is null.
            return@let it.getOrNull(currentIndex)
        }

        val wordStrokes = wordInfoItem?.wordStrokes
        when {
            // The stroke-practice button shows only for words with at least one stroke entry.
            wordStrokes.isNullOrEmpty() -> {
                binding.vocabularyPaintFl.setVisibility(View.GONE)
            }
            else -> {
                binding.vocabularyPaintFl.setVisibility(View.VISIBLE)
            }
        }

        wordStudyAdapter.update(wordInfoItem)
        val size = wordStudyList?.size ?: 0
        val isLast = currentIndex == size - 1
        val isChinesePinYinMix = isChinesePinYinMix()
        // The last page of the mix type gets "next step" and leaves isStudyEnd unset. Otherwise
        // the label names practice or finish, and isStudyEnd arms completion.
        if (isLast) {
            if (isChinesePinYinMix) {
                binding.nextTv.text = ResourceStrings.getString(R.string.action_next_step)
            } else {
                when {
                    haspractiseBook -> {
                        binding.nextTv.text = resources.getString(R.string.word_start_exercise)
                    }
                    else -> {
                        binding.nextTv.text = resources.getString(R.string.action_finish)
                    }
                }

                isStudyEnd = true
            }
        } else {
            val text = if (isChinesePinYinMix) {
                ResourceStrings.getString(R.string.action_next_step)
            } else {
                ResourceStrings.getString(R.string.word_next)
            }
            binding.nextTv.text = text
        }
    }

    /**
     * The entity is stored in MemoryStore under the word id (empty if null) and that id is passed
     * to the launched activity. isLastElement and currentTime let that activity carry on the
     * end-of-list handling.
     */
    private fun showChinesePinYinMixPage() {
        val currentWordInfoItem = currentWordInfoItem
        if (currentWordInfoItem != null) {
            val wordId = currentWordInfoItem.wordId ?: ""
            val rxChannelEpisodeEntity = getRxChannelEpisodeEntity(currentWordInfoItem)
            MemoryStore.put(wordId, rxChannelEpisodeEntity)
            val size = wordStudyList?.size ?: 0
            val lastPage = currentIndex == size - 1
            ChinesePinYinMixActivity.launch(
                activity = this,
                id = wordId,
                isPreview = isPreview,
                isLastElement = lastPage,
                hasPractiseBook = haspractiseBook,
                practiseBookParamJson = practiseBookParamJson,
                currentTime = currentTime
            )
        }
    }

    /**
     * A null wordId becomes 0; one that is not numeric makes toLong throw NumberFormatException.
     * The grammar fields are empty and wordSort is 0.
     */
    private fun getRxChannelEpisodeEntity(item: WordInfoItem): RxChannelEpisodeEntity {
        return RxChannelEpisodeEntity(
            wordId = item.wordId?.toLong() ?: 0L,
            word = item.wordVo ?: RxChannelWordEntity(),
            grammarImage = "",
            grammarContent = "",
            wordSort = 0,
            mode = item.mode ?: 0,
            types = item.types ?: arrayListOf()
        )
    }

    /**
     * onChinesePinYinMixNextEvent only receives events while this instance is registered with
     * EventBus.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun processEvents() {
        registerEvent()
    }

    private fun registerEvent() {
        mViewModel.statusBean.observe(this) { statusBean ->
            statusBean?.let { handleStatusBean(it) }
        }

        mViewModel.loadAudioEventLiveData.observe(this){ loadAudioEvent->
            loadAudioEvent?.let{
                // Only the latest event is posted once no newer one arrives within 500 ms
                loadAudioEventTask.loadAudioEvent = it
                // Removing the pending task restarts the 500 ms window. Events at 0, 200 and 400
                // ms lead to one post at 900 ms carrying the last event.
                mainHandler.removeCallbacks(loadAudioEventTask)
                mainHandler.postDelayed(loadAudioEventTask,500)
            }
        }
    }

    /**
     * In preview nothing is sent and handleStatusBean runs at once. Otherwise the view model's
     * answer returns through statusBean.
     */
    private fun lessonStudyStatus(
        exerciseBookId: String?,
        currentTime: Long,
        status: Int
    ) {
        if (isPreview) {
            handleStatusBean(true)
        } else {
            val paramMap = LessonStudyStatusParamsUtil.lessonStudyStatus(
                exerciseBookId,
                currentTime,
                status
            )
            mViewModel.lessonProgressUpdate(paramMap)
        }
    }

    /**
     * Acts only on a Boolean value, and only once state is 3. With a practice book and non-null
     * JSON it opens practice. It then posts isStudyFinished and finishes this activity and
     * WordListActivity.
     */
    private fun handleStatusBean(statusBean: Any) {
        if (statusBean is Boolean) {
            if (3 == state) {
                if (haspractiseBook) {
                    practiseBookParamJson?.let {
                        AppRoutes.PractiseRoutes.navigateToPractise(
                            context = this,
                            entityToJson = it,
                            isPreview = isPreview
                        )
                    }
                }

                EventBusHolder.get().channel("isStudyFinished").value =
                    DataHolder(true)
                finish()

                ActivityUtils.finishActivity(WordListActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        // Dropping the pending task keeps a delayed LoadAudioEvent from being posted after
        // destroy.
        mainHandler.removeCallbacks(loadAudioEventTask)
        super.onDestroy()
        audioPlayerManagers.release()
    }

    override fun onPause() {
        super.onPause()
        audioPlayerManagers.stop()
    }

    override fun onResume() {
        super.onResume()
        // A non-empty from passed in the intent keeps playback from resuming until stroke practice
        // clears it.
        if (from == "") {
            audioPlayerManagers.play()
        }
    }

    /**
     * A single reused instance; each run posts whichever event was stored last.
     */
    inner class LoadAudioEventTask:Runnable{
        var loadAudioEvent:LoadAudioEvent?=null
        override fun run() {
            loadAudioEvent?.let{
                EventBus.getDefault().post(it)
            }
        }

    }

}
