/*
 * Lists practices of one question type at one HSK level, with pull-to-refresh and load-more
 * paging. type picks the toolbar title and is sent with every list request alongside hskLevel.
 * initDatas sets the title, installs the grid and adapter and loads the first page, while the
 * refresh layout listeners request further loads with updateState false. Results arrive through
 * exclusivePracticesListLiveData, where processEvents stops the matching refresh or load-more
 * indicator and either replaces or appends the adapter's data. Item taps open the path list for
 * the tapped id with this fragment's type.
 */
package com.teldara.practise.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.databinding.FragmentHskExclusivePracticeTypeBinding
import com.teldara.practise.ui.activity.ExclusivePracticePathListActivity
import com.teldara.practise.ui.adapter.HSKExclusivePracticeTypeAdapter
import com.teldara.practise.viewmodel.HSKExclusivePracticeTypeViewModel
import app.strings.ResourceStrings

/**
 *  HSK专属练习列表
 */
class HSKExclusivePracticeTypeFragment : BaseFragment<HSKExclusivePracticeTypeViewModel, FragmentHskExclusivePracticeTypeBinding>() {

    /**
     * Both hskLevel and type start at 1 and are read in initDatas for the title and first load, so
     * they must be set before that to take effect.
     */
    var hskLevel = 1

    var type = 1

    private val exclusivePracticeTypeAdapter = HSKExclusivePracticeTypeAdapter()

    companion object {
        const val TAG = "HSKExclusivePracticeTypeFragment"

        const val DEFAULT_SPAN_COUNT = 2
        const val ITEM_SPAN_COUNT = 1

        fun newInstance(): HSKExclusivePracticeTypeFragment =
            HSKExclusivePracticeTypeFragment()
    }

    private fun createTitleText(): String {
        // Any type other than HEARING, READ or WRITING falls back to the listening title; each !!
        // throws if ResourceStrings returns null.
        return when (type) {
            RealQuestionType.HEARING.value -> {
                ResourceStrings.getString(R.string.practice_question_effective_listening_practice_tip)!!
            }
            RealQuestionType.READ.value -> {
                ResourceStrings.getString(R.string.practice_question_reading_effectiveness_exercise_tip)!!
            }
            RealQuestionType.WRITING.value -> {
                ResourceStrings.getString(R.string.practice_question_writing_effectiveness_exercises_tip)!!
            }
            else -> {
                ResourceStrings.getString(R.string.practice_question_effective_listening_practice_tip)!!
            }
        }
    }

    /**
     * isFirstPage is passed as the view model's isRefresh and updateState as its isFirstPage; the
     * initial and retry loads use the defaults true and true.
     */
    private fun loadData(isFirstPage: Boolean = true, updateState: Boolean = true) {
        mViewModel.getExclusivePracticesList(level = hskLevel, type = type, isRefresh = isFirstPage, isFirstPage = updateState)
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()
        binding.materialToolbar.title = createTitleText()

        // With two columns and the span lookup below, each row holds either two single-column
        // items or one full-width item.
        val layoutManager = GridLayoutManager(mActivity, DEFAULT_SPAN_COUNT, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 1003 takes a single column, everything else spans the full row
                    return if (exclusivePracticeTypeAdapter.getItemViewType(position) == 1003) {
                        // With DEFAULT_SPAN_COUNT 2 this is 2 / 2 = 1 span, half a row.
                        DEFAULT_SPAN_COUNT / DEFAULT_SPAN_COUNT
                    } else {
                        // 2 / 1 = 2 spans, the whole row.
                        DEFAULT_SPAN_COUNT / ITEM_SPAN_COUNT
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = exclusivePracticeTypeAdapter

        loadData()
    }

    override fun initEvents() {
        super.initEvents()
        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh asks for the first page again, with updateState false.
            loadData(isFirstPage = true, updateState = false)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Only flags are passed, with no page number, so which page comes next is decided
            // inside getExclusivePracticesList.
            loadData(isFirstPage = false, updateState = false)
        }

        // The fragment's type is passed rather than the item's, so every launch carries this
        // list's type; a null item gives a null id.
        exclusivePracticeTypeAdapter.itemClickListener = { view, position, item ->
            ExclusivePracticePathListActivity.launch(mActivity, item?.id, type)
        }
    }

    override fun initViews(saveInstanceState: Bundle?) {
        super.initViews(saveInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun processEvents() {
        super.processEvents()

        mViewModel.exclusivePracticesListLiveData.observe(this) { data ->
            if (data.loading) {
                binding.refreshLayout.setEnableAutoLoadMore(data.canRefresh)
                if (data.hasMore) {
                    binding.refreshLayout.finishRefresh()
                    exclusivePracticeTypeAdapter.update(type, data.listData)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    // An error result only stops the load-more indicator and leaves the existing
                    // items unchanged.
                    if (!data.error) {
                        exclusivePracticeTypeAdapter.addData(type, data.listData)
                    }
                }
            } else {
                // When loading is not set, only the indicator is stopped and the adapter keeps its
                // current data.
                if (data.hasMore) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    override fun retryRequest() {
        super.retryRequest()
        // Retry reloads with both flags true, the same request as the initial load.
        loadData()
    }
}
