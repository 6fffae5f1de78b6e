/*
 * Shows one HSK past-paper section (the type argument selects listening, reading or writing) as a
 * list of questions for one HSK level, with a banner, an instructions link and a level selector.
 * initViews reads the arguments and sets the level from PracticeCacheUtil; initDatas then builds
 * the banner and asks HSKRealQuestionViewModel for the list. Each response from
 * hSKRealQuestionLiveData refreshes the selector's level list and the adapter, then scrolls to the
 * question being studied. A level picked in the bottom dialog, a retry or an "isPractiseFinished"
 * event runs the same request again with the current type and level.
 */
package com.teldara.practise.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.RealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.YearRealExam
import com.cyvarix.taoliapp.fx.common.util.isRtl
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.databinding.FragmentHearingRealQuestionBinding
import com.teldara.practise.ui.adapter.HSKRealQuestionAdapter
import com.teldara.practise.ui.dialog.HSKBottomDialogFragment
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeWebUriUtils
import com.teldara.practise.viewmodel.HSKRealQuestionViewModel
import holder.DataHolder
import holder.EventBusHolder
import image.ImageLoader
import app.async.Logger2
import app.route.AppRoutes

class HSKRealQuestionFragment : BaseFragment<HSKRealQuestionViewModel, FragmentHearingRealQuestionBinding>() {

    /**
     * id and year are filled from the arguments in initViews; type and level are what every list
     * request and instructions link is built from.
     */
    private var id: String = ""
    private var type: Int = 0
    private var level: Int = 1
    private var year: Int = 0

    private var from: String = ""
    /**
     * Latest response from hSKRealQuestionLiveData; it is written only by that observer.
     */
    private var hSKRealQuestion: HSKRealQuestion? = null
    /**
     * Levels from the last non-empty response; the bottom dialog is given this list, so it is
     * empty until a response with levels arrives.
     */
    private val hskLevelList = arrayListOf<Int>()

    /**
     * NONE skips locking, because the adapter is only created and used from fragment callbacks on
     * the main thread.
     */
    private val realQuestionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HSKRealQuestionAdapter()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** 滑动到指定位置的 Runnable */
    private val scrollPositionTask = ScrollPositionTask()


    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()
        // Needs type from the arguments, so initViews must already have run; an unmatched type
        // falls back to the listening banner.
        initTypeData()
        binding.explainTv.text = getString(R.string.hsk_instructions)
        mViewModel.getHSKRealQuestionList(type, level)

        // In right-to-left layouts the banner image is mirrored horizontally with a negative
        // scaleX.
        if (mActivity.applicationContext.isRtl()) {
            binding.bannerBgIv.scaleX = -1f
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.backFl.setDebouncingClick {
            mActivity.finish()
        }

        binding.explainCl.setDebouncingClick {
            handleExplain()
        }

        binding.HskSelectCl.setDebouncingClick {
            showYearBottomDialog()
        }

        // Items that are not RealQuestion do nothing when clicked; a null realQuestionId is sent
        // to the route as "".
        realQuestionAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is RealQuestion) {
                val realQuestionId = item.realQuestionId
                AppRoutes.ExamRoutes.RealQuestionPathRoute.navigate(realQuestionId ?: "", type)
            }
        }

        // Any DataHolder carrying a Boolean triggers a reload, whether the value is true or false.
        EventBusHolder.get().channel("isPractiseFinished").observe(this) {
            if (it is DataHolder && it.data is Boolean) {
                // 练习结束，重新请求数据
                retryRequest()
            }
        }
    }

    /**
     * Gives BaseFragment emptyStateFl as this screen's stateful content view.
     */
    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            id = it.getString(ID) ?: ""
            type = it.getInt(TYPE, 0)
            level = it.getInt(LEVEL, 1)
            year = it.getInt(YEAR, 0)
            this.from = it.getString(FROM) ?: ""
        }

        // Only an empty from records the type as the home page's real-question type; any non-empty
        // from skips this.
        if (from.isEmpty()) {
            PracticeCacheUtil.enterHomePageRealQuestionType(type)
        }

        // The level shown and requested comes from PracticeCacheUtil, and the dialog writes the
        // chosen level back there, so the choice is remembered.
        level = PracticeCacheUtil.getRealHskLevel()

        // 设置 [HSK1] 下拉选择器的显示内容
        binding.HskSelectTv.text = "HSK$level"
        binding.HskSelectCl.visibility = View.VISIBLE

        binding.realQuestionRv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.realQuestionRv.adapter = realQuestionAdapter
    }


    override fun processEvents() {
        super.processEvents()

        mViewModel.apply {
            hSKRealQuestionLiveData.observe(this@HSKRealQuestionFragment) {
                hSKRealQuestion = it
                resetHskSelect(it.hskLevels)
                // The adapter must be updated first: computeScrollLastStudy reads positions from
                // its innerDataList, not from the list passed in.
                realQuestionAdapter.updateList(it.yearRealExams)
                computeScrollLastStudy(it.yearRealExams)
            }

            stateLiveData.observe(this@HSKRealQuestionFragment) {
                // 状态 3 时显示空状态布局
                if (it.stateful == 3) {
                    // INVISIBLE rather than GONE keeps the list's space in the layout while the
                    // empty state sits over it.
                    binding.realQuestionRv.visibility = View.INVISIBLE
                    binding.emptyStateFl.visibility = View.VISIBLE
                } else {
                    binding.realQuestionRv.visibility = View.VISIBLE
                    binding.emptyStateFl.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * 滑动到最后一级记录的位置
     */
    private fun computeScrollLastStudy(list: ArrayList<YearRealExam>?) {
        // The argument is only checked for emptiness; the positions come from the adapter's
        // flattened innerDataList, where every entry counts, not just RealQuestion ones.
        if (list.isNullOrEmpty()) {
            return
        }

        val innerDataList = realQuestionAdapter.innerDataList
        if (innerDataList.isEmpty()) {
            return
        }

        var position = 0
        for (data in innerDataList) {
            // Position is advanced for every entry, so tempPosition is the adapter index. Each
            // entry with isLearning == 1 scrolls again, so the last match wins: with learning
            // items at indexes 2 and 4, the list ends at 4.
            val tempPosition = position++
            if (data is RealQuestion) {
                val learning = data.isLearning
                if (learning == 1) {
                    binding.realQuestionRv.layoutManager?.apply {
                        if (this is LinearLayoutManager) {
                            this.scrollToPositionWithOffset(tempPosition, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理 [说明] 后的动作
     */
    private fun handleExplain() {
        // An unknown type falls back to the listening instructions, matching the banner fallback
        // in initTypeData.
        val uri = if (type == RealQuestionType.HEARING.value) {
            PracticeWebUriUtils.createListenInstructions(level)
        } else if (type == RealQuestionType.READ.value) {
            PracticeWebUriUtils.createReadInstructions(level)
        } else if (type == RealQuestionType.WRITING.value) {
            PracticeWebUriUtils.createWriteInstructions(level)
        } else {
            PracticeWebUriUtils.createListenInstructions(level)
        }
        AppRoutes.WebRoutes.navigate(uri, from = "HSKRealQuestionFragment")
    }


    /**
     * 展示底部选择器
     */
    @SuppressLint("SetTextI18n")
    private fun showYearBottomDialog() {
        HSKBottomDialogFragment().apply {
            this.updateHskLevels(hskLevelList)
            // A chosen level updates the label, stores the level in PracticeCacheUtil and requests
            // that level's list, which in turn refreshes the adapter and selector.
            this.onItemClickListener = { _, selectedHskLevel ->
                this@HSKRealQuestionFragment.level = selectedHskLevel

                // 设置 [HSK1] 下拉选择器的显示内容
                this@HSKRealQuestionFragment.binding.HskSelectTv.text = "HSK${this@HSKRealQuestionFragment.level}"

                PracticeCacheUtil.enterHomePageRealQuestionLevel(this@HSKRealQuestionFragment.level)
                this@HSKRealQuestionFragment.mViewModel.getHSKRealQuestionList(
                    this@HSKRealQuestionFragment.type,
                    this@HSKRealQuestionFragment.level
                )
            }
        }.show(childFragmentManager, "practice_HSKBottomDialogFragment")
    }


    /**
     * 初始化页面类型相关的数据
     */
    private fun initTypeData() {
        if (type == RealQuestionType.HEARING.value) {
            loadImageRes(R.drawable.practice_ic_real_question_listen_top_bg, binding.bannerBgIv)
            binding.bannerTitleTv.text = getString(R.string.hsk_real_question_hearing_title)
        } else if (type == RealQuestionType.READ.value) {
            loadImageRes(R.drawable.practice_ic_real_question_read_top_bg, binding.bannerBgIv)
            binding.bannerTitleTv.text = getString(R.string.hsk_real_question_read_title)
        } else if (type == RealQuestionType.WRITING.value) {
            loadImageRes(R.drawable.practice_ic_real_question_write_top_bg, binding.bannerBgIv)
            binding.bannerTitleTv.text = getString(R.string.hsk_real_question_write_title)
        } else {
            loadImageRes(R.drawable.practice_ic_real_question_listen_top_bg, binding.bannerBgIv)
            binding.bannerTitleTv.text = getString(R.string.hsk_real_question_hearing_title)
        }
    }

    /**
     * Loads a drawable resource into the view, cropping to fill by default.
     */
    private fun loadImageRes(resId: Int, view: ImageView, scale: ScaleType = ScaleType.CENTER_CROP) {
        ImageLoader.with(view.context)
            .placeholder(0)
            .error(0)
            .load(resId)
            .scaleType(scale)
            .into(view)
    }

    /**
     * 根据响应数据更新选择器
     */
    @SuppressLint("SetTextI18n")
    private fun resetHskSelect(hskLevels: List<Int>?) {
        // On a null or empty list the selector is hidden and the old hskLevelList is left
        // unchanged; the list is replaced only when new levels arrive.
        if (hskLevels.isNullOrEmpty()) {
            binding.HskSelectCl.setGone()
        } else {
            hskLevelList.clear()
            hskLevelList.addAll(hskLevels)
            binding.HskSelectCl.visibility = View.VISIBLE
        }
    }


    override fun onDestroyView() {
        // Drops any pending scroll before the view goes away, so ScrollPositionTask cannot reach
        // the binding after it is destroyed.
        mainHandler.removeCallbacks(scrollPositionTask)
        super.onDestroyView()
    }

    override fun retryRequest() {
        super.retryRequest()
        Logger2.log("HSKRealQuestionFragment retryRequest called...")
        // Reloads with the current type and level, so a level picked in the dialog is kept on
        // retry.
        mViewModel.getHSKRealQuestionList(type, level)
    }

    override fun isRegisterEventBus(): Boolean = true

    /**
     * Scrolls the list so the item at position is at the top with zero offset; set position before
     * posting the task.
     */
    inner class ScrollPositionTask : Runnable {
        var position = 0
        override fun run() {
            binding.realQuestionRv.layoutManager?.apply {
                if (this is LinearLayoutManager) {
                    this.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    companion object {

        const val TAG = "HSKRealQuestionFragment"

        private const val ID = "id"
        private const val TYPE = "type"
        private const val LEVEL = "level"
        private const val YEAR = "year"
        private const val FROM = "from"

        /**
         * Packs the arguments that initViews reads; a missing key gives type 0, level 1, year 0
         * and empty strings.
         */
        fun newInstance(id: String, type: Int, level: Int, year: Int, from: String): HSKRealQuestionFragment {
            val bundle = Bundle()
            bundle.putString(ID, id)
            bundle.putInt(TYPE, type)
            bundle.putInt(LEVEL, level)
            bundle.putInt(YEAR, year)
            bundle.putString(FROM, from)
            return HSKRealQuestionFragment().apply {
                arguments = bundle
            }
        }
    }
}
