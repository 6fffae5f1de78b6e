/*
 * Hosts one practice session inside a page or a course step. In onViewCreated the route fields are
 * injected, the four lists get their adapters and click handlers, and the fields go to
 * PracticeViewModel as one params map. From then on the view model's state drives the views
 * through the observers in observeViewStateCustom. Its one-off effects show toasts, play sounds or
 * open the study report. Clicks go back to the view model as events or direct calls, and all audio
 * goes through AudioPlayerManager, which is stopped when the view is destroyed.
 */
package com.cyvarix.taoliapp.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.AppRoutes
import app.route.injectFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.PracticeFragmentBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.match.PracticeMatchAdapter
import com.cyvarix.taoliapp.practice.reply.PracticeReplyAdapter
import com.cyvarix.taoliapp.practice.stem.PracticeStemAdapter
import com.cyvarix.taoliapp.widget.PinyinInputTextView
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent as BridgeEvent
import practice.helper.getActionBackground
import practice.helper.getActionText
import practice.helper.getComboText
import practice.helper.getResultBackground
import practice.helper.getResultIconRes
import practice.helper.getResultMessage
import practice.helper.getResultTextColor
import practice.helper.addTextViewWithLayoutParams
import practice.helper.format
import practice.helper.mergeText
import practice.helper.parseRankKey

/**
 * 练习内容（/app/practice-content）：练习页与课程各步骤嵌入的答题内容。
 *
 * 路由参数交给 [PracticeViewModel] 加载题目；页面展示当前题的标题、题干与作答区，
 * 作答按钮依次为「提交」「下一题」「完成」，题目进度与加载状态同步给宿主的
 * [PracticeBridgeViewModel]。
 */
@Route(path = "/app/practice-content")
class PracticeFragment :
    MviFragment2<PracticeFragmentBinding, PracticeState2, PracticeEffect, PracticeEvent, PracticeViewModel>() {

    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    @Autowired(name = "station_id")
    @JvmField
    var stationId: String = ""

    @Autowired(name = "chapter_id")
    @JvmField
    var chapterId: String = ""

    @Autowired(name = "station_position")
    @JvmField
    var stationPosition: Int = 0

    @Autowired(name = "grade")
    @JvmField
    var grade: Int = 0

    @Autowired(name = "grade_id")
    @JvmField
    var gradeId: String = ""

    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    @Autowired(name = "video_id")
    @JvmField
    var videoId: String = ""

    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String = ""

    /** 题目 id 列表（编码后的字符串） */
    @Autowired(name = "question_id_list")
    @JvmField
    var questionIdList: String = ""

    @Autowired(name = "chapter_id_list")
    @JvmField
    var chapterIdList: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var requestId: String = ""

    @Autowired(name = "evaluate_from")
    @JvmField
    var evaluateFrom: String = ""

    @Autowired(name = "activity_id")
    @JvmField
    var activityId: String = ""

    @Autowired(name = "exam_id")
    @JvmField
    var examId: String = ""

    override val viewModel: PracticeViewModel by viewModels()

    /**
     * Scoped to the activity, so the loading state, the question position, the error page and the
     * exit request reach the host screen.
     */
    val bridgeViewModel: PracticeBridgeViewModel by activityViewModels()

    /**
     * 题干；拼音书写题的输入框报告（是否都填了, 是否都对）。这类题的作答项 correctIndex 为 1：填对记为选了 1，填错为 0，
     * 没填完为 -1（不能提交）。
     */
    private val stemAdapter = PracticeStemAdapter { event ->
        (event as? Pair<*, *>)?.let { (all, correct) ->
            viewModel.chooseReplyOption(if (all != true) -1 else if (correct == true) 1 else 0)
        }
    }

    /**
     * Holds at most one item, the reply area of the current question, which is why
     * onReplyOptionClick reads position 0.
     */
    private val replyAdapter = PracticeReplyAdapter()

    /** 配对题的卡片：两列，偶数位置在左列，奇数位置在右列 */
    private val matchAdapter = PracticeMatchAdapter()

    /** 答错后给出的正确配对 */
    private val resultMatchAdapter = PracticeMatchAdapter()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PracticeFragmentBinding =
        PracticeFragmentBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before anything reads the fields, so the params map sent at the end of this method
        // holds the route's values.
        injectFragment()
        super.onViewCreated(view, savedInstanceState)

        binding.stems.layoutManager = LinearLayoutManager(requireContext())
        binding.stems.adapter = stemAdapter
        binding.replies.layoutManager = LinearLayoutManager(requireContext())
        binding.replies.adapter = replyAdapter
        binding.matches.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.matches.adapter = matchAdapter
        binding.resultMatches.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.resultMatches.adapter = resultMatchAdapter

        stemAdapter.setOnItemChildClickListener { _, child, position ->
            // 排序题题干中已填入的卡片（tag 为 rankKey）退回作答区，其他为题干音频
            val rank = child.tag.parseRankKey()
            // The first argument is false for a card clicked in the stem and true for one clicked
            // in the reply area.
            if (rank >= 0) viewModel.process(PracticeEvent.RankItemClicked(false, rank)) else playStemAudio(position)
        }
        replyAdapter.setOnItemChildClickListener { _, child, _ ->
            val rank = child.tag.parseRankKey()
            // Rank cards are checked first, so they never reach the record, skip or option
            // branches; a control that optionIndexOf does not know gives -1 and is ignored.
            when {
                rank >= 0 -> viewModel.process(PracticeEvent.RankItemClicked(true, rank))
                // 口语题：录音、提交录音、跳过
                child.id == R.id.record -> viewModel.startOralRecord()
                child.id == R.id.audioSubmit -> viewModel.stopOralRecord()
                child.id == R.id.skip || child.id == R.id.unknown -> viewModel.process(PracticeEvent.Skip)
                else -> optionIndexOf(child.id).takeIf { it >= 0 }?.let(::onReplyOptionClick)
            }
        }
        // Audio plays only for a card with a non-blank audioUrl, but chooseMatch runs on every
        // click.
        matchAdapter.setOnItemClickListener { _, _, position ->
            matchAdapter.getItemOrNull(position)?.audioUrl?.takeIf { it.isNotBlank() }?.let { url ->
                AudioPlayerManager.playUriString(url, PlaybackListener(viewModel))
                viewModel.setMatchPlaying(position)
            }
            viewModel.chooseMatch(position)
        }
        // One button serves submit, next question and complete; only its label changes with
        // submitState, and the click always sends Submit.
        binding.practiceAction.setOnClickListener {
            viewModel.process(PracticeEvent.Submit)
        }
        binding.unknownAction.setOnClickListener {
            viewModel.process(PracticeEvent.Skip)
        }

        // Sent last, after every listener is in place.
        viewModel.process(PracticeEvent.ParamsUpdated(routeParams()))
    }

    override fun onDestroyView() {
        // Stopped before the view goes away, so stem, option or match audio does not keep playing
        // without a screen.
        AudioPlayerManager.stop()
        super.onDestroyView()
    }

    /**
     * stationPosition and grade stay Int; all other values are strings.
     */
    private fun routeParams(): Map<String, Any> = mapOf(
        "from" to from,
        "station_id" to stationId,
        "chapter_id" to chapterId,
        "station_position" to stationPosition,
        "grade" to grade,
        "grade_id" to gradeId,
        "course_id" to courseId,
        "lesson_id" to lessonId,
        "video_id" to videoId,
        "unit_id" to unitId,
        "question_id_list" to questionIdList,
        "chapter_id_list" to chapterIdList,
        "request_id" to requestId,
        "evaluate_from" to evaluateFrom,
        "activity_id" to activityId,
        "exam_id" to examId,
    )

    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, PracticeState2::isLoading) { loading ->
            bridgeViewModel.process(if (loading) BridgeEvent.ShowLoading else BridgeEvent.HideLoading)
        }
        // Index 0 of 5 questions shows "1/5"; with no questions the text is empty, while the
        // bridge still gets the position.
        viewModel.viewState.observeMapped2(viewLifecycleOwner, PracticeState2::index, PracticeState2::size) { index, size ->
            binding.questionOrder.text = if (size > 0) "${index + 1}/$size" else ""
            bridgeViewModel.process(BridgeEvent.PositionChanged(index, size))
        }
        // getOrNull leaves the title blank when the index runs past the titles.
        viewModel.viewState.observeMapped2(viewLifecycleOwner, PracticeState2::index, PracticeState2::titles) { index, titles ->
            binding.questionTitle.text = titles.getOrNull(index) ?: ""
        }
        // The counter is observed but not used in the block, so a change in it alone puts the
        // current stem in again.
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner, PracticeState2::index, PracticeState2::stems, PracticeState2::stemCounter
        ) { index, stems, _ ->
            stemAdapter.setList(listOfNotNull(stems.getOrNull(index)))
        }
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner, PracticeState2::index, PracticeState2::replies, PracticeState2::replyCounter
        ) { index, replies, _ ->
            replyAdapter.setList(listOfNotNull(replies.getOrNull(index)))
        }
        // All three values are ignored; the block reads practiceState directly and swaps the stem
        // and reply group for the match grid in the match stage.
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner, PracticeState2::index, PracticeState2::matchPagers, PracticeState2::matchTupleIndex
        ) { _, _, _ ->
            val matchStage = viewModel.practiceState.isMatchStage()
            binding.stemAndRepliesGroup.isVisible = !matchStage
            binding.matches.isVisible = matchStage
            matchAdapter.setList(viewModel.practiceState.currentMatchPager()?.matches.orEmpty())
        }
        viewModel.viewState.observeMapped3(
            viewLifecycleOwner, PracticeState2::submitState, PracticeState2::isSubmitted, PracticeState2::result
        ) { submitState, isSubmitted, result ->
            renderAction(submitState, isSubmitted, result)
        }
    }

    private fun renderAction(submitState: Int, isSubmitted: Boolean, result: PracticeResult?) {
        binding.practiceAction.text = when (submitState) {
            // Only these two states take getActionText, with true for the last question; every
            // other state shows the submit text.
            SubmitState.NEXT_QUESTION, SubmitState.COMPLETE -> getActionText(submitState == SubmitState.COMPLETE)
            else -> getString(R.string.practise_question_submit)
        }
        // Only SUBMIT_DISABLE turns the button off; it is off, for instance, while a pinyin
        // writing question is not fully filled in.
        binding.practiceAction.isEnabled = submitState != SubmitState.SUBMIT_DISABLE
        binding.practiceAction.background = getActionBackground(submitState, result?.isCorrect == true)
        // The "don't know" button goes away once the answer is submitted.
        binding.unknownAction.isVisible = !isSubmitted

        val showResult = isSubmitted && result != null
        binding.resultGroup.isVisible = showResult
        // The grid of correct pairs shows only for results that carry matches.
        binding.resultMatches.isVisible = showResult && !result?.matches.isNullOrEmpty()
        resultMatchAdapter.setList(if (showResult) result?.matches.orEmpty() else emptyList())
        // 排序题答错后的正确语序
        val segments = if (showResult) result?.segments.orEmpty() else emptyList()
        // Cleared first so that repeated renders do not stack text views; each segment then gets
        // one view, built from the merged text of all segments and its own format.
        binding.resultTextFlow.removeAllViews()
        binding.resultTextFlow.isVisible = segments.isNotEmpty()
        segments.forEach { segment ->
            binding.resultTextFlow.addTextViewWithLayoutParams(requireContext(), segments.mergeText(), segment.format())
        }
        // 拼音书写题：判定后输入框锁定并显示对错，答错或不会时结果区给出正确答案
        val practice = viewModel.practiceState.let { it.remotes.getOrNull(it.index) }?.takeIf { it.isNewType() }
        if (isSubmitted && practice != null) {
            // The lookup runs through the stem list's children and does nothing when no input view
            // is there.
            binding.stems.findViewById<PinyinInputTextView>(R.id.layout_input)?.applyResultStyle()
        }
        // The correct pinyin is shown only for a wrong result.
        val pinyinAnswer = practice?.takeIf { showResult && result?.isCorrect == false }
        binding.layoutResultNewtype.isVisible = pinyinAnswer != null
        pinyinAnswer?.let {
            // Missing pinyin or answer texts become empty strings, so the lists keep the same
            // sizes as the options and the answers.
            binding.layoutResultPyInput.bindData(
                PinyinInputTextView.DataEntiy(
                    it.stemContentText.replace("{}", "{"),
                    it.options.map { option -> option.wordPinyin ?: "" }.toMutableList(),
                    it.answers.map { answer -> answer.answerText ?: "" }.toMutableList(),
                ),
                showAnswer = false,
            )
        }
        if (showResult && result != null) {
            binding.resultIcon.setImageResource(getResultIconRes(result.isCorrect))
            // The combo text is added after two spaces only when it is not blank.
            binding.resultTips.text = getResultMessage(result.isCorrect) +
                getComboText(result.isCorrect, result.continueCount).let { if (it.isBlank()) "" else "  $it" }
            binding.resultTips.setTextColor(getResultTextColor(result.isCorrect))
            binding.resultMask.background = getResultBackground(result.isCorrect)
        }
    }

    override fun renderViewEffect(effect: PracticeEffect) {
        when (effect) {
            is PracticeEffect.Toast -> {
                // Blank texts show no toast, but the check below still runs; with no questions
                // loaded, the host shows its error page.
                if (effect.text.isNotBlank()) ToastUtils.showShort(effect.text)
                if (viewModel.practiceState.size == 0) bridgeViewModel.process(BridgeEvent.ShowError)
            }

            is PracticeEffect.PlayResultAudio -> AudioPlayerManager.playRawResource(effect.resId)

            is PracticeEffect.NavToStationReport -> {
                // A blank report id skips the report, yet the page still exits.
                if (effect.reportId.isNotBlank()) {
                    AppRoutes.RoadmapRoutes.StationRoutes.StationReportRoutes.openStudyReport(
                        from = from,
                        reportId = effect.reportId,
                        stationId = stationId,
                        chapterId = chapterId,
                        stationPosition = stationPosition,
                        grade = grade,
                        gradeId = gradeId,
                    )
                }
                bridgeViewModel.process(BridgeEvent.ExitPage)
            }
        }
    }

    private fun playStemAudio(position: Int) {
        // With no stem item or a blank audio URL, nothing plays and the playing flag stays as it
        // was.
        val stem = stemAdapter.getItemOrNull(position) ?: return
        if (stem.audioUrl.isBlank()) return
        AudioPlayerManager.playUriString(stem.audioUrl, PlaybackListener(viewModel))
        viewModel.setStemPlaying(true)
    }

    private fun onReplyOptionClick(optionIndex: Int) {
        val reply = replyAdapter.getItemOrNull(0) ?: return
        // Audio and the selected mark come only with a non-blank URL for that option, while
        // chooseReplyOption runs for every option click.
        reply.audioUrls.getOrNull(optionIndex)?.takeIf { it.isNotBlank() }?.let { url ->
            AudioPlayerManager.playUriString(url, PlaybackListener(viewModel))
            viewModel.selectReplyOption(optionIndex)
        }
        viewModel.chooseReplyOption(optionIndex)
    }

    /**
     * 作答卡片（A–D，判断题为 A/B）对应的选项下标，其他控件为 -1。
     */
    private fun optionIndexOf(viewId: Int): Int = when (viewId) {
        // Judge questions have only the A and B cards, so indexes 2 and 3 come only from text,
        // image and audio cards.
        R.id.textCardA, R.id.imageCardA, R.id.audioCardA, R.id.audioAnimA, R.id.judgeCardA -> 0
        R.id.textCardB, R.id.imageCardB, R.id.audioCardB, R.id.audioAnimB, R.id.judgeCardB -> 1
        R.id.textCardC, R.id.imageCardC, R.id.audioCardC, R.id.audioAnimC -> 2
        R.id.textCardD, R.id.imageCardD, R.id.audioCardD, R.id.audioAnimD -> 3
        else -> -1
    }
}
