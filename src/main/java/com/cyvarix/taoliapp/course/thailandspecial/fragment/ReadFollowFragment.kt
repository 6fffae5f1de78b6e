/*
 * Runs a follow-reading screen: it shows the current subtitle as word tags, plays that subtitle's
 * slice of the lesson audio through a host callback, records the learner, sends the recording to
 * the view model for scoring, and shows the score before moving on. Subtitle position and
 * per-subtitle results live in ReadFollowSubtitleHelper, which the fragment reads rather than
 * copying. The integer evaluateStatus is the only state updateAudioUI reads from this class, so
 * each recorder or view-model event sets it and then redraws. Three Runnables share mainHandler: a
 * recording countdown, a playback-position check and a delayed advance to the next subtitle.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.media3.common.Player
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.course.thailandspecial.bean.ReadFollowRecordBean
import com.cyvarix.taoliapp.course.thailandspecial.extension.jsonToMap
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.course.thailandspecial.helper.ReadFollowSubtitleHelper
import com.cyvarix.taoliapp.course.thailandspecial.listener.ListenerAndReadCallBack
import com.cyvarix.taoliapp.course.thailandspecial.manager.ReadFollowDraftManager
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ReadFollowViewModel
import com.cyvarix.taoliapp.databinding.FragmentReadFollowBinding
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.cyvarix.taoliapp.fx.common.util.delayClick
import com.cyvarix.taoliapp.fx.common.util.singleClick
import com.cyvarix.taoliapp.media.RECORD_ERROR_NOT_ENOUGH_TIME
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.EvaluateStatus
import com.cyvarix.taoliapp.wordbook.hanzi.evaluate.PinyinItem
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import ui.view.ext.hide
import ui.view.ext.show
import com.teldara.practise.R
import com.teldara.practise.util.PracticeCommonUtil
import image.ImageLoader
import permission.PermissionHelper
import record.AudioRecordConfig
import com.cyvarix.taoliapp.media.AudioRecordListener
import record.AudioRecordManager
import transition.TransitionOptionsFactory
import java.io.File
import java.lang.ref.WeakReference
import unnamed.FlexboxWordTags

/**
 * The host assigns articleContent, listenerKey, lessonInfoParam, the practice-book fields and the
 * callback reference after construction. initDatas replays updateArticleContent with whatever
 * articleContent and listenerKey hold at that moment.
 */
class ReadFollowFragment : BaseFragment<ReadFollowViewModel, FragmentReadFollowBinding>() {

    // 评测状态
    private var evaluateStatus = 0

    /**
     * Holds the last value passed to handleIsPlaying.
     */
    private var isPlaying = false

    // 页面是否处于暂停状态
    private var isPagePause = false

    /**
     * The handler uses the main looper, so the posted tasks may touch views. Each task is one
     * long-lived instance, so removeCallbacks can cancel it by reference.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single shared instance, so removeCallbacks(recordCountdownTask) cancels exactly the
     * pending tick; a new object on each post could not be removed that way.
     */
    private val recordCountdownTask = RecordCountdownTask()

    // 录音倒计时（秒）
    private var recordCountDown = (AudioRecordConfig.getMaxDuration() / 1000).toInt()

    // 文章缓存KEY
    var listenerKey = ""

    // 加载文章内容
    var articleContent: ArticleContent? = null

    // 是否显示原文
    private var isOriginalTextShow = true

    // 是否显示解释
    private var isExplainTextShow = false

    /**
     * Every use goes through get() with a safe call. After the host is gone, requests to play,
     * seek, pause or navigate are silently skipped.
     */
    var listenerAndReadCallBack: WeakReference<ListenerAndReadCallBack>? = null

    /**
     * Supplies the course, unit and lesson ids and a fallback moduleType for handleFinish. Null
     * values there become empty strings or 0.
     */
    var lessonInfoParam: LessonInfoParam? = null

    // 是否有练习本
    var hasPractiseBook = false

    // 练习本参数（JSON）
    var practiseBookParamJson: String? = ""

    // 是否为预览
    var isPreview = false

    // 是否学习完成
    var isLearnFinish = false

    // 录音地址
    val currentRecordUrl: String?
        get() = ReadFollowSubtitleHelper.currentReadFollowRecord?.recordUrl


    // 跟读开始时间
    var readFollowStartTime = System.currentTimeMillis()
        /**
         * Only initDatas writes this field. The same value goes to draft saving and to the report
         * jump.
         */
        private set

    companion object {

        const val TAG = "ReadFollowFragment"

        /**
         * Poll interval of ReadFollowAudioTask. Playback can run up to about this long past a
         * subtitle's end before it is paused.
         */
        private const val CHECK_DELAY_MILLIS = 200L

        /**
         * Tick length of RecordCountdownTask, so recordCountDown drops by one each second.
         */
        private const val DELAY_MILLIS = 1000L

        /**
         * Takes no arguments; callers fill the public fields on the returned instance.
         */
        fun newInstance(): ReadFollowFragment {
            return ReadFollowFragment()
        }

    }

    /**
     * Re-posted from handleComputeSubtitle each time a subtitle becomes current. It polls until
     * the audio reaches that subtitle's end time.
     */
    private val readFollowAudioTask = ReadFollowAudioTask()

    /**
     * Posted two seconds after a scored result to advance automatically. Word taps, replay
     * buttons, previous, next and finish remove it before acting.
     */
    private val handleNextTask = HandleNextTask()

    /**
     * Lazy, so the same object is added in initEvents and removed in onDestroyView. The recorder
     * reports start, progress, completion, errors, mic level and silence to this one listener.
     */
    private val audioRecordEvaluateListener by lazy {
        object : AudioRecordListener() {

            override fun onRecordStart(file: File) {
                super.onRecordStart(file)
                // This class uses status 1 for the whole recording phase. updateAudioUI passes it
                // to EvaluateStatus to choose which controls are shown.
                evaluateStatus = 1
                updateAudioUI()
            }

            override fun onRecording(amplitude: Double, average: Double, duration: Int) {
                super.onRecording(amplitude, average, duration)
                // Called repeatedly while recording. It re-asserts status 1 and redraws, which
                // also refreshes the countdown text.
                evaluateStatus = 1
                updateAudioUI()
            }

            override fun onRecordComplete(file: File, duration: Long) {
                val index = ReadFollowSubtitleHelper.currentSubtitleIndex
                val subtitle = ReadFollowSubtitleHelper.currentSubtitle
                // Passes the file, the current subtitle, its index and the duration to the view
                // model. The outcome returns through the loading, exception and result LiveData
                // observed in processEvents.
                mViewModel.evaluateAudio(file, index, subtitle, duration)
            }

            override fun onRecordError(code: Int, error: String) {
                super.onRecordError(code, error)
                // The countdown stops first, so it cannot keep ticking after a failed take.
                mainHandler.removeCallbacks(recordCountdownTask)
                if (code == RECORD_ERROR_NOT_ENOUGH_TIME) {
                    ToastUtils2.showShort(com.cyvarix.taoliapp.R.string.record_fail_case_short)
                } else {
                    ToastUtils2.showShort(com.cyvarix.taoliapp.R.string.record_fail)
                }
                // A too-short recording sets status 3, the same value used after a scored result.
                // Any other error code sets 4.
                evaluateStatus = if (code == RECORD_ERROR_NOT_ENOUGH_TIME) {
                    3
                } else {
                    4
                }
                updateAudioUI()
            }

            override fun onMicState(
                db: Double,
                peakDb: Double,
                sampleCount: Int,
                score: Boolean,
                duration: Int
            ) {
                super.onMicState(db, peakDb, sampleCount, score, duration)
                evaluateStatus = 1
                // Skips the wave update when isInnerBindingEmpty reports no binding, because these
                // callbacks may still arrive after the view is gone.
                if (!isInnerBindingEmpty()) {
                    binding.rvSoundWave.setMaxAmplitude(db.toFloat())
                }
            }

            override fun onSilenceChecked(
                amplitude: Int,
                duration: Int,
                breakTime: Double,
                noise: Int
            ) {
                super.onSilenceChecked(amplitude, duration, breakTime, noise)
                // On silence, the listener calls AudioRecordManager.autoStop, the same call used
                // by onStop and before a new take starts.
                autoStopRecord()
            }
        }

    }


    override fun initDatas() {
        super.initDatas()
        // Resets the session start on every data load. Drafts and the report jump use this
        // timestamp.
        readFollowStartTime = System.currentTimeMillis()
        // Replays the content and key that were assigned before the view was ready.
        updateArticleContent(articleContent, listenerKey)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }


    override fun initEvents() {
        super.initEvents()
        // Registered here and removed in onDestroyView. Each registration pairs with one removal.
        AudioRecordManager.addListener(audioRecordEvaluateListener)
        // The tip text and the record button both start a take. handleRecord ignores taps while
        // the status counts as recording or evaluating.
        binding.audioClickTips.singleClick { handleRecord() }
        binding.record.singleClick { handleRecord() }
        binding.ivVoiceBg.singleClick { handlePlayAudio() }
        binding.lavAudio.singleClick { handlePlayAudio() }
        binding.ivScoreBg.singleClick { handlePlayRecord() }
        binding.lavScore.singleClick { handlePlayRecord() }
        // Tapping the sound wave during a take submits it before the time limit.
        binding.rvSoundWave.singleClick { submitRecord() }
        binding.finishBtn.singleClick { handleFinish() }
        // Previous and next use a 600 ms delayClick instead of singleClick.
        binding.controlPreLl.delayClick(600L) { handlePrevious() }
        binding.controlNextLl.delayClick(600L) { handleNext() }
    }

    override fun processEvents() {
        super.processEvents()

        // 评测成功并成功上传练习记录
        mViewModel.answerAddLiveData.observe(this) { isSuccess ->
            if (isSuccess == true) {
                // Only an explicit true opens the report; false or null leaves the page as it is.
                jumpReadFollowReport()
            }
        }

        // 评测音频加载中
        mViewModel.isLoadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                // Status 2 marks an evaluation in flight. The spinner is started here and again by
                // updateAudioUI through updateSubmitLoading.
                evaluateStatus = 2
                showSubmitLoading()
            } else {
                cancelSubmitLoading()
            }
            updateAudioUI()
        }

        // 评测失败
        mViewModel.exceptionLiveData.observe(this) { e ->
            evaluateStatus = 4
            // Any exception from the view model sets status 4, so the controls are shown again for
            // another take.
            updateAudioUI()
        }

        // 跟读评测结果
        mViewModel.readFollowRecordLiveData.observe(this) { result ->
            updateReadFollowRecord(result)
        }

    }

    /**
     * 更新评测结果
     *
     * @param result 评测结果
     */
    private fun updateReadFollowRecord(result: ReadFollowRecordBean?) {
        // A null result changes nothing.
        result ?: return
        // The result is attached to the subtitle that is current when the result arrives.
        val currentSubtitle = ReadFollowSubtitleHelper.currentSubtitle
        // Regroups the result's per-character tags into one tag per explained word. If that yields
        // nothing, the result keeps its own list.
        val pinyinTextList = handlePinyinTextList(result.pinyinTextList, currentSubtitle)
        if (pinyinTextList.isNotEmpty()) {
            // 设置最新拼音集合
            result.pinyinTextList = pinyinTextList
        }
        // Stores the result in the helper's record list before the draft is saved, so the draft
        // includes this sentence.
        ReadFollowSubtitleHelper.updateReadFollowRecord(currentSubtitle, result)
        // 评测结果缓存
        saveReadFollowDraft()
        // A missing last result counts as score 0, which falls below the 60 threshold used in
        // handleRecordResultLayout.
        val customScore = result.lastResult?.score ?: 0
        val isHidePinyin = isHidePinyin(currentSubtitle)
        // Draws from the regrouped list, not from result.pinyinTextList. When regrouping found
        // nothing, an empty list is passed.
        updatePinyinText(createPinyinTextList(!isHidePinyin, pinyinTextList))
        evaluateStatus = 3
        // The host plays a short sound chosen from the score.
        val resId = PracticeCommonUtil.getRecordResultAudioResId(customScore)
        listenerAndReadCallBack?.get()?.playRaw(resId)
        updateAudioUI()
        // Status is 3 at this point, so both the reference-audio button and the own-recording
        // button are shown.
        showAudioArea(3 == evaluateStatus)
        showUserAudioArea(3 == evaluateStatus)
        // 更新结果
        handleRecordResultLayout(customScore)
        // On the last subtitle the finish button takes the place of the next control.
        showRecordEndUI(ReadFollowSubtitleHelper.isLastSubtitle)
        // 自动播放下一句
        mainHandler.removeCallbacks(handleNextTask)
        if (!isPagePause) {
            // 等两秒再播放下一句，页面暂停时不自动播放
            mainHandler.postDelayed(handleNextTask, 2000L)
        }
    }

    /**
     * 生成拼音数据
     *
     * @param isShowPinyin 是否显示拼音
     * @param list         拼音集合
     * @return 结果
     */
    private fun createPinyinTextList(
        isShowPinyin: Boolean,
        list: List<PinyinItem>
    ): List<PinyinItem> {
        // Copies each item's text and index and blanks the pinyin when isShowPinyin is false,
        // leaving the input items untouched. For example, ("好","hǎo",2) with false becomes
        // ("好","",2).
        val result = mutableListOf<PinyinItem>()
        if (list.isNotEmpty()) {
            list.forEach { item ->
                val text = item.text
                val index = item.index
                val pinyin = if (isShowPinyin) item.pinyin else ""
                val pinyinItem = PinyinItem(text, pinyin, index)
                result.add(pinyinItem)
            }
        }
        return result
    }
    /**
     * 是否显示拼音
     *
     * @return true:隐藏
     */
    private fun isHidePinyin(subtitle: Subtitle?): Boolean {
        val explainList = subtitle?.wordExplain
        // Finds the first word explain whose pinyin is non-blank after trimming.
        val pinyin = explainList?.firstOrNull { it?.pinyin?.trim()?.isNotEmpty() == true }
        // A null article or a null openPinyin counts as allowed; only the value 0 disables pinyin.
        val allowOpenPinyin = articleContent?.openPinyin != 0
        // Returns true to hide. For example, openPinyin 1 with explain pinyins "" and " " finds no
        // pinyin, so the result is true.
        return !allowOpenPinyin || pinyin == null
    }

    /**
     * 处理评测分数后拼音标记
     *
     * @param pinyinTextList 当前文本的拼音标记
     * @param currentSubtitle 当前字幕
     */
    private fun handlePinyinTextList(
        pinyinTextList: List<PinyinItem>?,
        currentSubtitle: Subtitle?
    ): List<PinyinItem> {
        val result = arrayListOf<PinyinItem>()
        val explainList = currentSubtitle?.wordExplain
        // Works only when both the result tags and the subtitle's word explains are non-empty.
        // Otherwise it returns an empty list and the caller keeps the result's own list.
        if (!pinyinTextList.isNullOrEmpty() && !explainList.isNullOrEmpty()) {
            for (explain in explainList) {
                // 要比对的文字
                val word = explain?.word
                val pinyin = explain?.pinyin
                if (word.isNullOrEmpty()) {
                    continue
                }
                var minIndex = -1
                // Each character of the word claims the first unmatched tag with the same text.
                // Punctuation and whitespace are skipped, and a character with no free tag is
                // ignored.
                for (char in word) {
                    if (containsPunctuation(char.toString())) {
                        continue
                    }
                    val pinyinItem = pinyinTextList.firstOrNull {
                        !it.isMatched && it.text == char.toString()
                    } ?: continue
                    // minIndex keeps the smallest tag index the word touched; that index positions
                    // the merged tag.
                    if (minIndex == -1 || minIndex > pinyinItem.index) {
                        // 找到对应文字第一个出现的位置的拼音
                        minIndex = pinyinItem.index
                    }
                    // Setting isMatched changes the item inside the passed-in list, so a repeated
                    // character later in the sentence takes the next occurrence. For example, tags
                    // 我(0) 好(1) 好(2) with words "我好" and "好" give indexes 0 and 2.
                    pinyinItem.isMatched = true
                }
                // The merged tag carries the whole word and the explain's pinyin, or "" when the
                // pinyin is null. If no character matched, its index is the constant 70.
                val pinyinItem = PinyinItem(
                    text = word,
                    pinyin = pinyin ?: "",
                    index = if (minIndex == -1) 70 else minIndex
                )
                result.add(pinyinItem)
            }
        }
        return result
    }

    // 正则表达式：匹配所有标点符号和空白字符（空格/换行符等）
    fun containsPunctuation(text: String): Boolean {
        // Matches any Unicode punctuation or whitespace character. The caller passes one character
        // at a time, so this is a per-character test.
        val regex = "[\\p{P}\\s]".toRegex()
        return regex.containsMatchIn(text)
    }


    /**
     * 保存跟读评价草稿
     */
    private fun saveReadFollowDraft() {
        val reportList = ReadFollowSubtitleHelper.readFollowRecordList
        // Nothing is saved until at least one sentence has a result.
        if (reportList.isNotEmpty()) {
            val id = articleContent?.id ?: ""
            // The key is the article id and listenerKey joined by "-". updateArticleContent and
            // jumpReadFollowReport build the same key, so all three places must stay in step. A
            // null id gives a key that starts with "-".
            val key = "$id-$listenerKey"
            ReadFollowDraftManager.saveReadFollowRecordList(key, reportList, readFollowStartTime)
        }
    }

    /**
     * 更新结果
     *
     * @param bean 结果
     */
    private fun updateRecordResultLayout(bean: ReadFollowRecordBean?) {
        // Hides the result block when there is no record or no last result. Otherwise it draws the
        // score layout.
        if (bean == null || bean.lastResult == null) {
            binding.layoutResult.visibility = View.GONE
        } else {
            val customScore = bean.lastResult?.score ?: 0
            handleRecordResultLayout(customScore)
        }

    }

    /**
     * 设置结果布局
     *
     * @param customScore 例句或段落评测分数
     */
    private fun handleRecordResultLayout(customScore: Int) {
        binding.layoutResult.visibility = View.VISIBLE
        // Scores of 60 and above count as correct. A score of 60 gets the correct colour and
        // animation; 59 gets the incorrect ones.
        val isCorrect = customScore >= 60
        val tip = PracticeCommonUtil.getOralResultTextTip(customScore)
        binding.tvResultTip.text = tip
        val labelColor = if (isCorrect) ColorUtils.getColor(R.color.color_19BE9D) else ColorUtils.getColor(R.color.color_FC5F5F)
        binding.tvResultTip.setTextColor(labelColor)
        val imageResId = if (isCorrect) {
            R.drawable.practice_result_anim_correct
        } else {
            R.drawable.practice_result_anim_incorrect
        }
        // The result drawable is loaded as an animation through ImageLoader.
        ImageLoader.with(binding.ivEncouragePicture.context)
            .load(imageResId)
            .asAnimation()
            .into(binding.ivEncouragePicture)
    }

    /**
     * 处理字幕内容
     *
     * @param subtitle 字幕
     */
    private fun handleSubtitleContent(subtitle: Subtitle?) {
        // Used when the subtitle has no word explains. Every "|" is removed, and the whole
        // sentence is wrapped in a single WordExplain tag.
        var content = subtitle?.content ?: ""
        if (content.contains("|")) {
            content = content.replace("|", "")
        }
        val wordExplains = mutableListOf<WordExplain>()
        val item = WordExplain(" ", null, content)
        wordExplains.add(item)
        // A tap on any tag cancels the pending auto-advance. The word dialog opens only when no
        // take is being recorded.
        FlexboxWordTags.addWordExplainTags(
            binding.flexLayout, wordExplains, 1, 6,
            textScale = 0.2f, horizontalSpacing = 6.0f, verticalSpacing = 1.0f
        ) { item ->
            mainHandler.removeCallbacks(handleNextTask)
            if (!AudioRecordManager.isRecording()) {
                // 录音中不响应点击
                listenerAndReadCallBack?.get()?.showWordDialog(item?.word)
            }
        }
    }


    /**
     * 根据标签集合更新拼音
     *
     * @param textList 标签集合
     */
    private fun updatePinyinText(textList: List<PinyinItem>) {
        // Draws evaluated tags. A tap passes the tag's text to the word dialog, with the same
        // recording guard as the other tag builders.
        FlexboxWordTags.addPinyinTags(
            binding.flexLayout, textList, 1, 6,
            textScale = 0.2f, horizontalSpacing = 6.0f, verticalSpacing = 1.0f
        ) { item ->
            mainHandler.removeCallbacks(handleNextTask)
            if (!AudioRecordManager.isRecording()) {
                listenerAndReadCallBack?.get()?.showWordDialog(item?.text)
            }
        }
    }

    /**
     * 处理字幕词解
     *
     * @param list 词解
     */
    private fun handleSubtitleWordExplain(list: List<WordExplain>, showPinyin: Boolean = true) {
        // With showPinyin false, the explains are still drawn but without pinyin.
        FlexboxWordTags.addWordExplainTags(
            binding.flexLayout, list, 1, 6, showPinyin, 0.2f,
            horizontalSpacing = 6.0f, verticalSpacing = 1.0f
        ) { item ->
            mainHandler.removeCallbacks(handleNextTask)
            if (!AudioRecordManager.isRecording()) {
                listenerAndReadCallBack?.get()?.showWordDialog(item?.word)
            }
        }
    }


    /**
     * 更新字幕
     *
     * @param subtitle 字幕
     */
    private fun handleComputeSubtitle(subtitle: Subtitle, isPlay: Boolean = false) {
        // The helper decides whether the subtitle becomes current and reports back through the
        // callback. Nothing happens when the result is false.
        ReadFollowSubtitleHelper.handleComputeSubtitle(subtitle) { result, _ ->
            if (result) {
                val currentReadFollowRecord = ReadFollowSubtitleHelper.currentReadFollowRecord
                val recordResult = currentReadFollowRecord?.recordResult
                // A subtitle that already has a result is shown with audio paused, so navigating
                // to it does not replay it. With isPlay true (the replay button), playback always
                // seeks to the subtitle's start.
                if (recordResult != null && !isPlay) {
                    listenerAndReadCallBack?.get()?.pauseAudio()
                } else {
                    // A null start time seeks to 0.
                    val startAt = subtitle.startTimeLong ?: 0L
                    listenerAndReadCallBack?.get()?.seekToAudio(startAt)
                }
                scrollToPositionWithOffset(subtitle)
                // 开始检查音频播放进度
                mainHandler.removeCallbacks(readFollowAudioTask)
                mainHandler.post(readFollowAudioTask)
                showUserAudioArea(recordResult != null)
                // Shows or hides the score block from the stored record of the newly current
                // subtitle.
                updateRecordResultLayout(currentReadFollowRecord)
                showRecordEndUI(ReadFollowSubtitleHelper.isLastSubtitle)
            }
        }
    }

    /**
     * 申请权限后开始录音
     */
    private fun record() {
        // If permission is denied, a failure toast is shown and nothing is recorded. startRecord
        // runs only after permission is granted.
        PermissionHelper.requestRecordPermission({
            ToastUtils2.showShort(com.cyvarix.taoliapp.R.string.record_fail)
        }) {
            startRecord()
        }
    }


    /**
     * 开始录音
     */
    private fun startRecord() {
        // 清除Handler
        mainHandler.removeCallbacks(handleNextTask)
        // Stops both the auto-advance and the playback poll, so neither acts during the take.
        mainHandler.removeCallbacks(readFollowAudioTask)
        // 录音时停止播放
        stopAudio()
        resetAudioAnimation()
        autoStopRecord()
        // 开始录音
        AudioRecordManager.start(AudioRecordConfig.getMaxDuration(), AudioRecordConfig.getMinDuration())
        // Posting the task immediately means its first run already decrements. With a 60000 ms
        // maximum, the text first shows 59s and then one less each second down to 0.
        recordCountDown = (AudioRecordConfig.getMaxDuration() / 1000).toInt()
        mainHandler.removeCallbacks(recordCountdownTask)
        mainHandler.post(recordCountdownTask)
    }

    private fun stopAudio() {
        listenerAndReadCallBack?.get()?.stopAudio()
    }

    fun autoStopRecord() {
        AudioRecordManager.autoStop()
    }

    /**
     * 恢复音频动画
     */
    private fun resetAudioAnimation() {
        // Stops both playback animations and sets them to progress 1, their final frame.
        binding.lavAudio.cancelAnimation()
        binding.lavAudio.progress = 1f
        binding.lavScore.cancelAnimation()
        binding.lavScore.progress = 1f
    }

    /**
     * 显示窗口
     *
     * @param visible 是否显示
     */
    private fun showAudioArea(visible: Boolean) {
        binding.lavAudio.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.ivVoiceBg.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 显示窗口
     *
     * @param visible 是否显示
     */
    private fun showUserAudioArea(visible: Boolean) {
        binding.lavScore.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.ivScoreBg.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun showAudioControlArea(visible: Boolean) {
        binding.controlPreLl.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.controlNextLl.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        val isLastSubtitle = ReadFollowSubtitleHelper.isLastSubtitle
        // Finish appears only on the last subtitle, and only while the controls are visible.
        binding.finishBtn.visibility = if (isLastSubtitle && visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 显示录制后的按钮控制
     */
    private fun showRecordEndUI(isLast: Boolean) {
        // On the last subtitle, next becomes GONE rather than INVISIBLE. This overrides what
        // showAudioControlArea set for next and finish.
        binding.finishBtn.visibility = if (isLast) View.VISIBLE else View.INVISIBLE
        binding.controlNextLl.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    /**
     * 提交录音
     */
    private fun submitRecord() {
        // Manual submit stops the countdown and then the recorder.
        mainHandler.removeCallbacks(recordCountdownTask)
        AudioRecordManager.stop()
    }

    /**
     * 封装音频播放
     */
    private fun handlePlayAudio() {
        // Replays the current subtitle from its start by recomputing it with isPlay true.
        val currentSubtitle = ReadFollowSubtitleHelper.currentSubtitle
        if (currentSubtitle != null) {
            mainHandler.removeCallbacks(handleNextTask)
            handleComputeSubtitle(currentSubtitle, true)
        }
    }

    /**
     * 封装录音播放
     */
    private fun handlePlayRecord() {
        val currentRecordUrl = currentRecordUrl
        // Plays the learner's recording for the current subtitle only when its URL is non-empty.
        if (!currentRecordUrl.isNullOrEmpty()) {
            mainHandler.removeCallbacks(handleNextTask)
            listenerAndReadCallBack?.get()?.playRecord(currentRecordUrl)
            binding.lavScore.playAnimation()
        }
    }

    //  处理录音点击
    private fun handleRecord() {
        // Taps during recording or evaluating are ignored, so a second take cannot start on top of
        // the first.
        if (EvaluateStatus.isRecording(evaluateStatus)) {
            return
        }
        if (EvaluateStatus.isEvaluating(evaluateStatus)) {
            return
        }
        record()
    }

    private fun handlePrevious() {
        val previousSubtitle = ReadFollowSubtitleHelper.previousSubtitle
        if (previousSubtitle != null) {
            mainHandler.removeCallbacks(handleNextTask)
            handleComputeSubtitle(previousSubtitle, false)
            // 显示录音按钮布局
            showRecordEndUI(false)
        }
    }

    private fun handleNext() {
        val currentSubtitle = ReadFollowSubtitleHelper.currentSubtitle
        val currentId = currentSubtitle?.articleSubtitleId
        val nextSubtitle = ReadFollowSubtitleHelper.nextSubtitle
        val nextId = nextSubtitle?.articleSubtitleId
        // Advances only when a next subtitle exists and its articleSubtitleId differs from the
        // current one.
        if (nextSubtitle != null && currentId != nextId) {
            mainHandler.removeCallbacks(handleNextTask)
            handleComputeSubtitle(nextSubtitle, false)
        }
    }


    private fun handleFinish() {
        mainHandler.removeCallbacks(handleNextTask)
        if (isPreview) {
            // 预览情况下 -> 不会上传练习记录
            jumpReadFollowReport()
        } else {
            val paramJson = practiseBookParamJson
            val lessonInfoParamMap = if (!paramJson.isNullOrEmpty()) {
                // A null or empty JSON gives an empty map.
                jsonToMap(paramJson).toMutableMap()
            } else mutableMapOf<String, Any?>()
            // The practice-book JSON's moduleType wins only when it is an Int. Otherwise the
            // lesson's value is used, and 0 if that is also absent.
            val moduleType = (lessonInfoParamMap["moduleType"] as? Int) ?: lessonInfoParam?.moduleType ?: 0
            val courseId = lessonInfoParam?.courseId ?: ""
            val unitId = lessonInfoParam?.unitId ?: ""
            val lessonId = lessonInfoParam?.lessonId ?: ""
            val articleId = articleContent?.id ?: ""
            // Builds the answer from the ids (empty strings when absent) and the article's
            // subtitle list. Success comes back through answerAddLiveData, which opens the report.
            val body = mViewModel.createListenReadAnswerBody(
                courseId,
                unitId,
                lessonId,
                articleId,
                moduleType,
                articleContent?.subtitleList
            )
            val map = body.toMap()
            mViewModel.listenReadAnswerAdd(map)
        }
    }

    /**
     * 跳转跟读评测报告界面
     */
    private fun jumpReadFollowReport() {
        val id = articleContent?.id ?: ""
        val key = "$id-$listenerKey"
        // The report opens only in the clear callback, after the draft for this key is removed. It
        // receives the session start time.
        ReadFollowDraftManager.clearReadFollowRecordList(key) {
            listenerAndReadCallBack?.get()?.jumpToRealFollowReport(readFollowStartTime)
        }
    }

    /**
     * 提交评测前等待UI提示
     */
    private fun showSubmitLoading() {
        binding.loadImage.visibility = View.VISIBLE
        // The animator is built once and reused. Cancelling before start restarts the 1.5 s
        // endless rotation from 0 rather than stacking runs.
        if (loadObjectAnimator == null) {
            loadObjectAnimator = ObjectAnimator.ofFloat(binding.loadImage, "rotation", 0f, 360f).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 1500
            }
        }
        loadObjectAnimator?.cancel()
        loadObjectAnimator?.start()
    }

    private var loadObjectAnimator: ObjectAnimator? = null

    /**
     * The host calls this with player states. Only the ended state is handled, resetting the
     * animation that matches playType.
     */
    fun handlePlaybackState(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // 重置动画默认状态
            val playType = listenerAndReadCallBack?.get()?.playType
            // The playType strings "AUDIO" and "RECORD" select the lesson-audio animation or the
            // recording animation.
            if (playType == "AUDIO") {
                binding.lavAudio.pauseAnimation()
                binding.lavAudio.progress = 1f
            } else if (playType == "RECORD") {
                binding.lavScore.pauseAnimation()
                binding.lavScore.progress = 1f
            }
        }
    }

    /**
     * 处理音频播放状态改变
     *
     * @param isPlaying 是否正在播放
     */
    fun handleIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        // Both animations are cleared first, so only the matching one runs. When playback stops,
        // both stay on their final frame.
        clearLavAnimationAll()
        val playType = listenerAndReadCallBack?.get()?.playType
        if (playType == "AUDIO") {
            if (isPlaying) {
                binding.lavAudio.playAnimation()
            }
        } else if (playType == "RECORD") {
            if (isPlaying) {
                binding.lavScore.playAnimation()
            }
        }
    }

    /**
     * 重置动画
     */
    private fun clearLavAnimationAll() {
        binding.lavAudio.pauseAnimation()
        binding.lavAudio.progress = 1.0f
        binding.lavScore.pauseAnimation()
        binding.lavScore.progress = 1.0f
    }

    /**
     * 评测音频结果显示
     */
    private fun updateAudioUI() {
        // Returns early without a binding, because recorder and LiveData events can reach this
        // method after the view is gone.
        if (isInnerBindingEmpty()) {
            return
        }
        val readFollowRecord = ReadFollowSubtitleHelper.currentReadFollowRecord
        // 是否在录音中、评测中
        val isReord = EvaluateStatus.isRecording(evaluateStatus)
        val isEvaluating = EvaluateStatus.isEvaluating(evaluateStatus)
        // 显示录音提示
        binding.audioClickTips.visibility = if (isReord || isEvaluating) View.INVISIBLE else View.VISIBLE
        // 显示录音按钮
        binding.record.visibility = if (isReord) View.INVISIBLE else View.VISIBLE
        // 显示音频UI
        showAudioArea(!isReord && !isEvaluating)
        // 显示录音前后按钮
        showAudioControlArea(!isReord && !isEvaluating)
        // 显示用户评测结果
        showUserAudioArea(!isReord && !isEvaluating && readFollowRecord?.recordResult != null)
        // 显示录音中UI
        binding.llSoundWave.visibility = if (isReord && !isEvaluating) View.VISIBLE else View.GONE
        // 显示评测结果
        binding.layoutResult.visibility = if (readFollowRecord?.recordResult != null && 3 == evaluateStatus) View.VISIBLE else View.GONE
        // 显示提交提示
        binding.audioSubmitTips.visibility = if (isReord) View.VISIBLE else View.GONE
        updateRecordText()
        updateSubmitLoading(isEvaluating)
        // This later assignment is the one that takes effect: the record button is hidden during
        // both recording and evaluating.
        binding.record.visibility = if (isReord || isEvaluating) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 更新提交等待动画
     */
    private fun updateSubmitLoading(isShow: Boolean) {
        if (isShow) {
            showSubmitLoading()
        } else {
            cancelSubmitLoading()
        }
    }

    /**
     * 取消提交等待动画
     */
    private fun cancelSubmitLoading() {
        loadObjectAnimator?.cancel()
        binding.loadImage.visibility = View.GONE
    }

    /**
     * 更新录音提示文案
     */
    private fun updateRecordText() {
        val isRecording = EvaluateStatus.isRecording(evaluateStatus)
        // While recording, the tip is followed by a space and the seconds left, for example "tip
        // 9s". Other states show the tip alone.
        var content = DensityUtil.getString(com.cyvarix.taoliapp.R.string.practice_record_submit_tips)
        if (!isRecording) {
            binding.audioSubmitTips.text = content
        } else {
            // 录音状态
            val primaryColor = Color.parseColor("#FF91A0B6")
            val secondaryColor = getCountdownTextColor(recordCountDown)
            val contentText = "$content "
            val countdownText = "${recordCountDown}s"
            content = contentText + countdownText
            val spannableStringBuilder = SpannableStringBuilder(content)
            val primarySpan = ForegroundColorSpan(primaryColor)
            // The spans split at contentText.length, which includes the trailing space. The tip
            // keeps the primary colour and the seconds get the countdown colour.
            spannableStringBuilder.setSpan(primarySpan, 0, contentText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            val secondarySpan = ForegroundColorSpan(secondaryColor)
            spannableStringBuilder.setSpan(secondarySpan, contentText.length, content.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.audioSubmitTips.text = spannableStringBuilder
        }
    }

    /**
     * 处理倒计时的颜色状态
     *
     * @param countDown 时间
     * @return 倒计时颜色
     */
    private fun getCountdownTextColor(countDown: Int): Int {
        val defaultColor = "#FF91A0B6"
        val timeLowColor = "#FFFFB433"
        // At 10 seconds or fewer the countdown switches to the low-time colour. At 11 it keeps the
        // same colour as the tip.
        val isLowTime = countDown <= 10
        return Color.parseColor(if (isLowTime) timeLowColor else defaultColor)
    }


    /**
     * 更新文章内容
     */
    fun updateArticleContent(articleContent: ArticleContent?, listenerKey: String) {
        // Key and content are stored even when there are no subtitles, in which case the method
        // returns here.
        this.listenerKey = listenerKey
        this.articleContent = articleContent
        val subtitleList = articleContent?.subtitleList
        if (subtitleList.isNullOrEmpty()) {
            return
        }
        val id = this.articleContent?.id ?: ""
        val key = "$id-$listenerKey"
        // Saved results for this key are restored before any subtitle is shown, so reopening the
        // page keeps earlier scores.
        ReadFollowDraftManager.getReadFollowRecordList(key) { reportList ->
            if (!reportList.isNullOrEmpty()) {
                for (bean in reportList) {
                    val currentSubtitle = bean.subtitle
                    ReadFollowSubtitleHelper.updateReadFollowRecord(currentSubtitle, bean)
                }
            }
            // Subtitles are loaded into the helper only when it is empty, so an existing list is
            // kept.
            if (ReadFollowSubtitleHelper.isSubtitleEmpty) {
                // 字幕为空时 更新字幕
                ReadFollowSubtitleHelper.updateSubtitleList(subtitleList)
            }
            // The page starts on the helper's first subtitle, whichever sentences already have
            // results.
            val subtitle = ReadFollowSubtitleHelper.firstSubtitle
            if (subtitle != null) {
                // 更新字幕
                handleComputeSubtitle(subtitle, false)
            }
        }
    }

    /**
     * 更新当前字幕显示
     *
     * @param subtitle 当前播放字幕
     */
    private fun scrollToPositionWithOffset(subtitle: Subtitle?) {
        // Runs on every subtitle change and on every text-mode change. The whole root is hidden
        // when both the original text and the explanation are off.
        subtitle ?: return
        updateSpeakerArea(subtitle)
        updateFlexLayoutContent(subtitle)
        val visible = isOriginalTextShow || isExplainTextShow
        if (visible) {
            binding.root.show()
        } else {
            binding.root.hide()
        }
    }

    /**
     * 更新说话内容
     *
     * @param subtitle 字幕
     */
    private fun updateSpeakerArea(subtitle: Subtitle) {
        val fullName = subtitle.speaker
        val avatar = subtitle.speakerAvatar ?: ""
        binding.chatNameTv.text = fullName
        // Name and avatar appear only when both are non-empty. Otherwise a top spacer takes their
        // place.
        if (fullName.isNotEmpty() && avatar.isNotEmpty()) {
            binding.chatNameTv.visibility = View.VISIBLE
            binding.chatAvatarIv.visibility = View.VISIBLE
            binding.flexLayoutTopSpace.visibility = View.GONE
            // Shows a placeholder while loading and a default avatar if the load fails.
            Glide.with(this).load(avatar)
                .placeholder(com.cyvarix.taoliapp.R.drawable.avatar_eeeef2)
                .error(com.cyvarix.taoliapp.R.drawable.ic_listen_left_avatar)
                .transition(TransitionOptionsFactory.create())
                .into(binding.chatAvatarIv)
        } else {
            binding.flexLayoutTopSpace.visibility = View.VISIBLE
            binding.chatNameTv.visibility = View.GONE
            binding.chatAvatarIv.visibility = View.GONE
        }
    }

    /**
     * 更新FlexLayout内容
     *
     * @param subtitle 字幕
     */
    private fun updateFlexLayoutContent(subtitle: Subtitle) {
        if (isOriginalTextShow) {
            binding.flexLayout.show()
            val currentReadFollowRecord = ReadFollowSubtitleHelper.currentReadFollowRecord
            val pinyinTextList = currentReadFollowRecord?.pinyinTextList
            val isHidePinyin = isHidePinyin(subtitle)
            val isShowPinyin = !isHidePinyin
            // Evaluated tags take priority over the subtitle's own explains, so a scored sentence
            // keeps its per-word marking when revisited.
            if (!pinyinTextList.isNullOrEmpty()) {
                // 存在标签 -> 显示评测结果拼音
                updatePinyinText(createPinyinTextList(isShowPinyin, pinyinTextList))
            } else {
                // 不存在标签 -> 使用原有规则录入拼音
                val wordExplainList = subtitle.wordExplain
                if (!wordExplainList.isNullOrEmpty()) {
                    if (isHidePinyin) {
                        handleSubtitleWordExplain(wordExplainList, false)
                    } else {
                        handleSubtitleWordExplain(wordExplainList)
                    }
                } else {
                    handleSubtitleContent(subtitle)
                }
            }
        } else {
            binding.flexLayout.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends any take and resets both animations.
        autoStopRecord()
        resetAudioAnimation()
    }

    override fun onPause() {
        super.onPause()
        // While paused, no auto-advance is queued after a result. One already queued is not
        // removed here.
        isPagePause = true
    }

    override fun onResume() {
        super.onResume()
        // 音频播放中
        val isPlaying = listenerAndReadCallBack?.get()?.isPlaying == true
        if (isPlaying) {
            handleIsPlaying(true)
        }
        isPagePause = false
    }

    fun setTextShowStatus(isOriginalTextShow: Boolean, isExplainTextShow: Boolean) {
        this.isOriginalTextShow = isOriginalTextShow
        this.isExplainTextShow = isExplainTextShow
        // Redraws the current subtitle at once with the new text modes.
        scrollToPositionWithOffset(ReadFollowSubtitleHelper.currentSubtitle)
    }

    /**
     * handleNextTask is not removed here; onDestroyView removes it separately.
     */
    fun stopTaskAll() {
        mainHandler.removeCallbacks(recordCountdownTask)
        mainHandler.removeCallbacks(readFollowAudioTask)
        resetAudioAnimation()
        AudioRecordManager.stop()
        loadObjectAnimator?.cancel()
    }

    override fun onDestroyView() {
        // The listener is removed before the recorder is released further down.
        AudioRecordManager.removeListener(audioRecordEvaluateListener)
        mainHandler.removeCallbacks(handleNextTask)
        binding.ivEncouragePicture.clearAnimation()
        // 清除录音列表
        ReadFollowSubtitleHelper.release()
        resetAudioAnimation()
        AudioRecordManager.release()
        listenerAndReadCallBack?.get()?.let { if (!it.isPlaying) it.stopAudio() }
        stopTaskAll()
        loadObjectAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Same as submitRecord, but public so the host can call it.
     */
    fun stopRecord() {
        mainHandler.removeCallbacks(recordCountdownTask)
        AudioRecordManager.stop()

    }

    /**
     * 录音倒计时任务
     *
     */
    inner class RecordCountdownTask : Runnable {

        override fun run() {
            if (isInnerBindingEmpty()) {
                return
            }
            // Stops rescheduling once the count reaches 0, leaving "0s" on screen.
            if (recordCountDown > 0) {
                recordCountDown--
                updateRecordText()
                mainHandler.removeCallbacks(recordCountdownTask)
                mainHandler.postDelayed(recordCountdownTask, DELAY_MILLIS)
            }
        }
    }

    /**
     * 检查当前字幕音频播放进度，播放到字幕结束时间时暂停
     */
    inner class ReadFollowAudioTask : Runnable {

        override fun run() {
            if (isInnerBindingEmpty()) {
                return
            }
            // Only lesson audio is checked. For any other playType the poll ends until
            // handleComputeSubtitle posts it again.
            val isPlayAudio = listenerAndReadCallBack?.get()?.playType == "AUDIO"
            if (!isPlayAudio) {
                return
            }
            val currentPosition = listenerAndReadCallBack?.get()?.audioCurrentPosition
            // 进行时间比对
            val currentSubtitle = ReadFollowSubtitleHelper.currentSubtitle ?: return
            currentPosition ?: return
            // A null or zero end time never pauses, so polling continues every 200 ms while the
            // audio plays.
            val endAt = currentSubtitle.endTimeLong ?: 0
            // For example, endAt 5000 with position 5100 pauses the audio and ends the poll.
            if (endAt > 0 && currentPosition >= endAt) {
                listenerAndReadCallBack?.get()?.pauseAudio()
                return
            }
            mainHandler.removeCallbacks(readFollowAudioTask)
            mainHandler.postDelayed(readFollowAudioTask, CHECK_DELAY_MILLIS)
        }
    }

    inner class HandleNextTask : Runnable {

        override fun run() {
            // Does nothing while the host shows its exit confirmation. The advance is dropped, not
            // retried.
            val isShowExitDialog = listenerAndReadCallBack?.get()?.isShowExitConfirmDialog ?: false
            if (isInnerBindingEmpty()) {
                return
            }
            if (isShowExitDialog) {
                return
            }
            val isLastSubtitle = ReadFollowSubtitleHelper.isLastSubtitle
            if (isLastSubtitle) {
                // On the last subtitle the automatic step submits the answers, the same path as
                // the finish button.
                handleFinish()
            } else {
                handleNext()
            }
        }
    }
}
