/*
 * Shows a list of WordInfoItem entries one per page in a ViewPager2 whose swiping is turned off,
 * so pages change only through code. The previous and next lambdas handed to the adapter are one
 * way to do that. initDatas reads the arguments written by newInstance and takes the list from
 * MemoryStore under the "id" key, unless the view model already holds one. It then gives the list
 * and flags to the adapter and jumps to the requested index. The page callback registered in
 * initEvents keeps currentPosition and the "n/total" label in step. onDestroyView unregisters that
 * callback. currentPosition and pageSize are shared by the callback and both navigation lambdas.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.course.thailandspecial.adapter.ChineseWritingDetailsAdapter
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ChineseWritingDetailsViewModel
import com.cyvarix.taoliapp.databinding.FragmentChineseWritingDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.ixrotor.library.mvvm.base.fragment.BaseFragment

class ChineseWritingDetailsFragment :
    BaseFragment<ChineseWritingDetailsViewModel, FragmentChineseWritingDetailsBinding>() {
    /**
     * Item count, set once in initDatas; the progress label and onNextCallback's upper bound both
     * read it.
     */
    private var pageSize = 0

    private var isPreview = false
    private var haspratisebook = false
    private var practiseBookParamJson = ""

    /**
     * Index of the page on screen. It starts from the "index" argument, then onPageSelected
     * overwrites it, and the navigation lambdas step from it.
     */
    private var currentPosition = 0

    /**
     * Created on first use, with the child fragment manager and this fragment's lifecycle.
     */
    private val chineseWritingDetailsAdapter: ChineseWritingDetailsAdapter by lazy {
        ChineseWritingDetailsAdapter(childFragmentManager, lifecycle)
    }


    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // NOTE: 滚动事件回调
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtils.i("ChineseWritingDetailsFragment onPageSelected position:$position")
                currentPosition = position
                // The label is 1-based: position 0 of 5 items shows "1/5".
                binding.pageProgressTv.text = ("${position + 1}/$pageSize")
                chineseWritingDetailsAdapter.onPageSelected(position)
            }

        }


    /**
     * Steps back one page, clamped at 0: from position 0 it re-selects page 0, without animation.
     */
    private val onPreviousCallback: () -> Unit = {
        // 上一个
        val newPosition = (currentPosition - 1).coerceAtLeast(0)
        binding.viewPager2.setCurrentItem(newPosition, false)
    }


    /**
     * Steps forward one page, clamped at the last index: with 5 pages, position 4 stays at 4.
     */
    private val onNextCallback: () -> Unit = {
        // 下一个
        val newPosition = (currentPosition + 1).coerceAtMost(pageSize - 1)
        binding.viewPager2.setCurrentItem(newPosition, false)
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()

        // A missing argument falls back to an empty key, index 0 or false; these literals match
        // the companion's key constants.
        val itemKey = arguments?.getString("id") ?: ""
        currentPosition = arguments?.getInt("index") ?: 0
        practiseBookParamJson = arguments?.getString("practiseBookParamJson") ?: ""
        haspratisebook = arguments?.getBoolean("haspratisebook") ?: false
        isPreview = arguments?.getBoolean("isPreview") ?: false

        // Taken from MemoryStore once and kept in the view model, so a view made anew (a turned
        // phone) shows the same list. If nothing is stored under the key, an empty list is used.
        val dataList = mViewModel.dataList
            ?: (MemoryStore.take<ArrayList<WordInfoItem>>(itemKey) ?: ArrayList()).also { mViewModel.dataList = it }
        pageSize = dataList.size
        // Set here from the requested index, because the page callback has not reported a position
        // yet.
        binding.pageProgressTv.text = ("${currentPosition + 1}/$pageSize")

        // Swiping is disabled, so only setCurrentItem calls move between pages.
        binding.viewPager2.isUserInputEnabled = false

        binding.viewPager2.adapter = chineseWritingDetailsAdapter

        chineseWritingDetailsAdapter.update(
            dataList,
            practiseBookParamJson,
            haspratisebook,
            isPreview,
            onPreviousCallback,
            onNextCallback
        )


        // A negative index is raised to 0; the jump is made without a smooth scroll.
        binding.viewPager2.setCurrentItem(currentPosition.coerceAtLeast(0), false)
    }

    override fun initEvents() {
        super.initEvents()

        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }

        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }

    override fun onDestroyView() {
        // The callback writes to binding, so it is removed before the view goes away.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun processEvents() {
        super.processEvents()

    }

    companion object {
        const val TAG = "ChineseWritingDetailsFragment"
        private const val ID = "id"
        private const val INDEX = "index"
        private const val PRACTISEBOOKPARAMJSON = "practiseBookParamJson"
        private const val HASPRATISEBOOK = "haspratisebook"
        private const val IS_PREVIEW = "isPreview"

        /**
         * 新建
         *
         * @param id 数据列表key => MemoryStore
         * @param index 当前请求板书数据列表的索引,从数据列表中显示选择第几个
         */
        fun newInstance(
            id: String,
            index: Int,
            practiseBookParamJson: String?,
            haspratisebook: Boolean? = false,
            isPreview: Boolean = false
        ): ChineseWritingDetailsFragment {
            val bundle = Bundle().also {
                it.putString(ID, id)
                it.putInt(INDEX, index)
                it.putString(PRACTISEBOOKPARAMJSON, practiseBookParamJson)
                // A null haspratisebook is stored as false.
                it.putBoolean(HASPRATISEBOOK, haspratisebook == true)
                it.putBoolean(IS_PREVIEW, isPreview)
            }

            return ChineseWritingDetailsFragment().apply {
                arguments = bundle
            }
        }

    }
}
