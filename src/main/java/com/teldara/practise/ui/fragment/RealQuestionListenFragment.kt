/*
 * Lists one question category (hearing, reading or writing) for an exam level in a two-column
 * grid, and opens the matching screen for each kind of item tapped. The level is read from
 * arguments and can later be overwritten by update, which also swaps realQuestionSub and reloads
 * the adapter. realQuestionSub can also be assigned before initDatas, which hands it to the
 * adapter. Every click handler reads realQuestionSub at click time and does nothing while it is
 * null, so the handlers always follow the latest update.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import app.stat.PracticeStat
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.RealQuestionSub
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.databinding.PracticeFragmentRealQuestionListenBinding
import com.teldara.practise.ui.activity.ExclusivePracticePathListActivity
import com.teldara.practise.ui.activity.HSKExclusivePracticeActivity
import com.teldara.practise.ui.activity.RealQuestionYearPathListActivity
import com.teldara.practise.ui.adapter.RealQuestionListenAdapter
import com.teldara.practise.ui.adapter.listener.OnRealQuestionAreaListener
import com.teldara.practise.ui.adapter.model.RealQuestionPath
import kotlin.LazyThreadSafetyMode

class RealQuestionListenFragment :
    BaseFragment<BaseViewModel, PracticeFragmentRealQuestionListenBinding>(),
    OnRealQuestionAreaListener {
    /**
     * Exam level, 1 until the arguments or update set it; it is passed to most launches and stat
     * calls below.
     */
    private var level = 1
    private val realQuestionListenAdapter: RealQuestionListenAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        RealQuestionListenAdapter()
    }
    /**
     * Can be assigned from outside before initDatas runs; update replaces it when the question
     * type changes.
     */
    var realQuestionSub: RealQuestionSub? = null

    companion object {
        const val TAG = "RealQuestionListenFragment"
        private const val LEVEL = "level"
        private const val ONE_SPAN_COUNT = 1
        private const val DEFAULT_SPAN_COUNT = 2
        fun newInstance(level: Int): RealQuestionListenFragment {
            val args = Bundle()
            args.putInt(LEVEL, level)
            val realQuestionListenFragment = RealQuestionListenFragment()
            realQuestionListenFragment.arguments = args
            return realQuestionListenFragment
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // A missing arguments bundle falls back to 1, but a bundle without LEVEL yields
        // Bundle.getInt's default of 0.
        level = arguments?.getInt(LEVEL) ?: 1
        binding.recyclerView.adapter = realQuestionListenAdapter
        val gridLayoutManager =
            GridLayoutManager(
                binding.recyclerView.context, DEFAULT_SPAN_COUNT, RecyclerView.VERTICAL, false
            )
        // ExclusivePractices items take one of the two spans, so they sit two per row; every other
        // item fills a whole row. For example, a header followed by three practices gives a
        // full-width header, a row of two, and then one practice alone on the left.
        val sizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = when (realQuestionListenAdapter.getItem(position)) {
                is ExclusivePractices -> ONE_SPAN_COUNT
                else -> DEFAULT_SPAN_COUNT
            }
        }
        gridLayoutManager.spanSizeLookup = sizeLookup
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    override fun initDatas() {
        super.initDatas()
        realQuestionListenAdapter.update(realQuestionSub)
    }

    override fun initEvents() {
        super.initEvents()
        // Opens the exclusive-practice overview for the current level, but only once a sub has
        // been set.
        realQuestionListenAdapter.onExclusivePracticesAllClickListener = { _, _ ->
            if (realQuestionSub != null) {
                HSKExclusivePracticeActivity.launch(mActivity, level)
            }
        }
        realQuestionListenAdapter.onExclusiveClickListener = { _, position, exclusivePractices ->
            if (realQuestionSub != null) {
                // Re-reads the item by position instead of using the passed exclusivePractices; a
                // null type is sent as 0.
                val item = realQuestionListenAdapter.getItem(position)
                if (item is ExclusivePractices) {
                    ExclusivePracticePathListActivity.launch(
                        mActivity, item.id, item.type ?: 0
                    )
                }
            }
        }
        realQuestionListenAdapter.onTestPaperAllClickListener = { _, _ ->
            realQuestionSub?.let {
                PracticeStat.clickPracticeHomepageTestPaperAll(it.type, level)
                AppRoutes.Practice.ListenCourseDispatcher.dispatch(
                    id = it.id,
                    type = it.type,
                    level = level,
                    from = TAG
                )
            }
        }
        realQuestionListenAdapter.onTestPaperClickListener = { _, _ ->
            realQuestionSub?.let {
                // A missing year becomes 0 and a missing volume becomes empty, so with both null
                // the title is "0-".
                val sTitle = "${it.year ?: 0}-${it.volumeNumber ?: ""}"
                PracticeStat.clickPracticeHomepageByExamPaper(it.type, level, sTitle)
                // A null id is sent as an empty string and a null type as 0.
                AppRoutes.Practice.RealQuestionPathRoute.navigate(it.id ?: "", it.type ?: 0)
            }
        }
        // The property is copied into a local val so that the null check smart-casts it. The stat
        // title uses the raw index while the launch gets index + 1, so an item with index 0 is
        // logged as "0-" plus the part name and opened as 1. A null part gives an empty name in
        // the title but null in the launch.
        realQuestionListenAdapter.onPathClickListener = { _, position, _ ->
            val realQuestionSub = realQuestionSub
            val item = realQuestionListenAdapter.getItem(position)
            if (item is RealQuestionPath && realQuestionSub != null) {
                val sTitle = "${item.index}-${item.part?.name ?: ""}"
                PracticeStat.clickPracticeHomepageByExamPart(realQuestionSub.type, level, sTitle)
                RealQuestionYearPathListActivity.launch(
                    mActivity,
                    level,
                    realQuestionSub.id,
                    realQuestionSub.type,
                    item.index + 1,
                    item.part?.name
                )
            }
        }
    }

    /**
     * 是否需要注册事件总线
     */
    override fun isRegisterEventBus() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun provideStatefulContent(): View = binding.emptyStateFl

    override fun update(
        questionType: Int,
        level: Int,
        hearingSub: RealQuestionSub?,
        readSub: RealQuestionSub?,
        writingSub: RealQuestionSub?
    ) {
        this.level = level
        // Only the three known type values change the list. Any other value still updates level
        // but keeps the previous sub and the adapter's current content.
        when (questionType) {
            RealQuestionType.HEARING.value -> {
                this.realQuestionSub = hearingSub
                realQuestionListenAdapter.update(hearingSub)
            }

            RealQuestionType.READ.value -> {
                this.realQuestionSub = readSub
                realQuestionListenAdapter.update(readSub)
            }

            RealQuestionType.WRITING.value -> {
                this.realQuestionSub = writingSub
                realQuestionListenAdapter.update(writingSub)
            }
        }
    }
}
