/*
 * Shows one tab of a word table as a refreshable, pageable list and turns taps into events for its
 * own view model. Route arguments are injected in onCreate and sent as WordbookSelect in
 * onViewCreated, before the list and bottom buttons are wired. State from the fragment's view
 * model drives the title and row updates. An activity-scoped view model shared with other
 * fragments switches selection mode and the pinyin and translation display. Selection mode shows a
 * bottom bar, turns off pull-to-refresh and resizes the list, and the bar's buttons send the ids
 * of the selected rows.
 */
package com.cyvarix.taoliapp.wordbook.table.type

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookTableFragmentTypeBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.wordbook.table.WordTableEvent
import com.cyvarix.taoliapp.wordbook.table.WordTableState
import com.cyvarix.taoliapp.wordbook.table.WordTableViewModel

@Route(path = "/app/brash-words/word-table/type")
class WordTableTypeFragment : ListLceMviFragment2<WordbookTableFragmentTypeBinding,
        WordTableItem, WordTableTypeState, WordTableTypeViewEffect,
        WordTableTypeEvent, WordTableTypeViewModel>() {

    /**
     * Filled from the route argument "table_type" during onCreate; getTitleInfo and updateTitle
     * pick the title text and color from it.
     */
    @Autowired(name = "table_type")
    @JvmField
    var tableType: Int = 0

    /**
     * Filled from the route argument "book_id"; it is only passed on in WordbookSelect.
     */
    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    override val viewModel: WordTableTypeViewModel by viewModels()

    /**
     * Lazy, so setupList, the observers and the click handlers all use the same adapter instance.
     */
    private val adapter: WordTableAdapter by lazy { WordTableAdapter() }

    /**
     * Activity-scoped, so its selection-mode and display flags are shared with other fragments of
     * the same activity.
     */
    private val sharedViewModel: WordTableViewModel by activityViewModels()

    /**
     * Lets onResume tell the first resume apart from later ones.
     */
    private var hasResumed = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> WordbookTableFragmentTypeBinding =
        WordbookTableFragmentTypeBinding::inflate

    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(
            this,
            WordTableTypeState::totalWords,
            false
        ) {
            // Only positive totals update the title, so a count of zero leaves the previous title
            // text in place.
            if (it > 0) updateTitle(it)
        }

        viewModel.viewState.observeMapped3(
            this,
            WordTableTypeState::itemChangedPosition,
            WordTableTypeState::itemsHandler,
            WordTableTypeState::selectedItem
        ) { position, _, isSelectedItem ->
            if (position != -1) {
                updateSelectedCount()
                if (isSelectedItem) {
                    // A selection toggle passes payload 1 so the adapter can rebind part of the
                    // row; other changes rebind the whole row.
                    adapter.notifyItemChanged(position, 1)
                } else {
                    adapter.notifyItemChanged(position)
                }
            }
        }

        sharedViewModel.viewState.observeMapped3(
            this,
            WordTableState::isCollectState,
            WordTableState::isPassState,
            WordTableState::isCanceled
        ) { collect, pass, cancel ->
            val isSelectedMode = collect || pass

            binding.rlBottom.isVisible = isSelectedMode
            // Every mode change resets the chosen count text to 0.
            binding.tvChoose.text = getFormattedString(R.string.wordbook_word_chosen, 0)

            binding.tvCollect.isVisible = collect
            binding.tvPass.isVisible = pass

            // Refresh is off while selecting, and onResume also skips its refresh in that mode.
            binding.refreshLayout.setEnableRefresh(!isSelectedMode)

            // A cancel from the shared state reloads this list.
            if (cancel) {
                viewModel.process(WordTableTypeEvent.Refresh)
            }

            val lp = binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The larger bottom margin leaves room for the bottom bar: 100dp in selection mode,
            // 20dp otherwise.
            lp.bottomMargin = (if (isSelectedMode) 100 else 20).dpToPx()
            binding.refreshLayout.layoutParams = lp

            // Recalculate the list height once the root has been measured
            binding.clRoot.post {
                // The posted block can run after the view is gone, so it stops when the binding is
                // empty.
                if (isInnerBindingEmpty) return@post
                val rootHeight = binding.clRoot.measuredHeight
                val refreshMarginBottom = if (isSelectedMode) 100.dpToPx() else 20.dpToPx()
                // Example: a 2x density in selection mode needs 72 + 200 = 272px, so an 800px root
                // gives the list 528px; if the root is not taller, the height is left alone.
                val bottomSpaceNeeded = 36.dpToPx() + refreshMarginBottom

                "rootHeight=$rootHeight,distance=$bottomSpaceNeeded".logI()
                if (rootHeight > bottomSpaceNeeded) {
                    binding.rvList.updateLayoutParams {
                        height = rootHeight - bottomSpaceNeeded
                    }
                }
                // The adapter's mode changes only when this posted block runs, and onResume and
                // the click listeners read it from here.
                adapter.selectMode = isSelectedMode
            }
        }

        sharedViewModel.viewState.observeMapped2(
            this,
            WordTableState::showPinyin,
            WordTableState::showTranslation
        ) { isShowPinyinFlag, isShowTranslationFlag ->
            adapter.showPinyin = isShowPinyinFlag
            // Both display flags are handed to the adapter on each change to either one.
            adapter.showTranslation = isShowTranslationFlag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills tableType and bookId before onViewCreated reads them.
        RouterExt.injectFragment(this)
    }

    override fun onPause() {
        super.onPause()
        // Audio playback state is reset whenever the fragment leaves the foreground.
        viewModel.resetAudio()
    }

    override fun onResume() {
        super.onResume()
        // The first resume does not refresh, and a return while selecting skips it too.
        if (hasResumed && !adapter.selectMode) {
            viewModel.processLce(LceEvent.PullToRefresh)
        }
        hasResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.process(WordTableTypeEvent.WordbookSelect(tableType, bookId))
        setupList()
        bindBottomActions()
    }

    override fun showLoading(pullToRefresh: Boolean, contentEmpty: Boolean) {
        // Load-more is finished unless the content is empty; a non-empty list marks no more data
        // when the load was not a pull-to-refresh.
        if (!contentEmpty) {
            binding.refreshLayout.finishLoadMore()
        }
        if (adapter.itemCount != 0) {
            binding.refreshLayout.setNoMoreData(!pullToRefresh)
        }
    }

    override fun onContent(
        mergedData: List<WordTableItem>,
        disposableData: List<WordTableItem>?,
        pullToRefresh: Boolean
    ) {
        "type=$tableType,disposableData=$disposableData".logI()

        // mergedData replaces the whole adapter list, while disposableData holds only the latest
        // page.
        adapter.setList(mergedData)

        binding.refreshLayout.finishRefresh()
        // A page with fewer than 20 items ends loading with no more data, for example a page of 7.
        if (disposableData == null || (if (disposableData.size < 20) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.finishLoadMore()) == null
        ) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun renderViewEffect(effect: WordTableTypeViewEffect) {
        when (effect) {
            is WordTableTypeViewEffect.Empty -> {
                // An Empty effect rebinds every row.
                adapter.notifyDataSetChanged()
            }

            is WordTableTypeViewEffect.Loading -> {
                // Loading cancels the shared selection mode, reloads the list and recounts the
                // selected rows.
                sharedViewModel.process(WordTableEvent.CancelEvent)
                viewModel.processLce(LceEvent.PullToRefresh)
                updateSelectedCount()
            }

            is WordTableTypeViewEffect.Error -> {
                effect.msg.showToastMessageLong()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectedCount() {
        // Counts the selected rows in the adapter data; both buttons show as selected when at
        // least one row is chosen.
        val count = adapter.data.count { it.isSelected }
        binding.tvChoose.text = getFormattedString(R.string.wordbook_word_chosen, count)
        binding.tvCollect.isSelected = count > 0
        binding.tvPass.isSelected = count > 0
    }

    fun getTitleInfo(): Pair<Int, Int> {
        // Type 0 gets one title color and every other type gets the second color.
        val color = if (tableType == 0) {
            Color.parseColor("#1A1A32")
        } else {
            Color.parseColor("#91A0B6")
        }
        // 0: all words, 2: studied, 3: passed, any other type: waiting to study
        val title = when (tableType) {
            0 -> R.string.wordbook_table_total_word
            2 -> R.string.wordbook_table_studied
            3 -> R.string.wordbook_pass
            else -> R.string.wordbook_table_waiting_study
        }
        // Returns the string resource id first and the color second.
        return Pair(title, color)
    }

    fun updateTitle(total: Int) {
        val (title, color) = getTitleInfo()
        val totalString = total.toString()

        // For type 3 the count goes before the title text with a space; other types format the
        // count into the resource string.
        val fullText = if (tableType == 3) {
            "$totalString ${title.getStringResource()}"
        } else {
            getFormattedString(title, totalString)
        }

        // Only the first place where the count's digits appear gets the highlight; if the count is
        // not found, the title is left unchanged.
        val start = fullText.indexOf(totalString)
        if (start != -1) {
            val span = SpanUtils()
                .append(fullText)
                .setForegroundColor(color)
                .create()
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFB433")),
                start,
                start + totalString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.text = span
        }
    }

    private fun bindBottomActions() = with(binding) {
        // Each button does nothing when no row is selected, and otherwise sends the wordIds of the
        // selected rows.
        tvCollect.setDebouncingClick {
            val selectedWords = adapter.data.filter { it.isSelected }
                .map { it.wordId }
            if (selectedWords.isEmpty()) return@setDebouncingClick
            viewModel.process(WordTableTypeEvent.DeleteWords(selectedWords))
        }
        tvPass.setDebouncingClick {
            val selectedWords = adapter.data.filter { it.isSelected }
                .map { it.wordId }
            if (selectedWords.isEmpty()) return@setDebouncingClick
            viewModel.process(WordTableTypeEvent.CollectWords(selectedWords))
        }
    }

    private fun setupList() = with(binding) {
        rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectMode) {
                viewModel.process(WordTableTypeEvent.ItemRemove(position))
            }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (!adapter.selectMode) {
                when (view.id) {
                    R.id.iv_mark_collected -> {
                        val item = adapter.getItem(position)
                        viewModel.process(WordTableTypeEvent.ItemClick(position, item))
                    }

                    R.id.iv_mark_pass -> {
                        val item = adapter.getItem(position)
                        viewModel.process(WordTableTypeEvent.ItemCollect(position, item))
                    }

                    R.id.iv_audio -> {
                        val item = adapter.getItem(position)
                        viewModel.process(WordTableTypeEvent.ItemPass(position, item))
                    }
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh and load-more both go through processLce.
            viewModel.processLce(LceEvent.PullToRefresh)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.processLce(LceEvent.LoadMore)
        }
    }
}
