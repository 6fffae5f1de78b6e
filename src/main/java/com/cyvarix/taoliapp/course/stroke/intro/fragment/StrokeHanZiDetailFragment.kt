/*
 * Shows one group of characters as pages of a ViewPager2 with swiping off, so pages change only
 * through setCurrentItem. setDataItem must run before the view is set up, because showInitialPage
 * and the progress label read the group and page count it stores. The page callback keeps
 * pageIndex and the label in step, and a bus event moves one page on. The study mode comes from
 * preferences at start and from the bottom sheet later, and goes to the adapter both times.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.cyvarix.taoliapp.course.stroke.intro.adapter.StrokeHanZiDetailAdapter
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiStudyMode
import com.cyvarix.taoliapp.course.stroke.intro.dialog.StrokeStudyModeBottomFragment
import com.cyvarix.taoliapp.databinding.FragmentStrokeHanZiDetailBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import event.StrokeHanZiNextEvent
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**笔顺汉字详情页
 */
class StrokeHanZiDetailFragment : BaseFragment<BaseViewModel, FragmentStrokeHanZiDetailBinding>() {

    companion object {
        const val TAG = "StrokeHanZiDetailFragment"

        fun newInstance() = StrokeHanZiDetailFragment()
    }

    /**
     * Zero-based page shown, written only by the page callback and read when advancing on a bus
     * event.
     */
    private var pageIndex = 0
    /**
     * Size of the group's list, set in setDataItem; 0 when the item or its list is null.
     */
    private var pageCount = 0

    private var dataItem: HanZiDataItem? = null

    /**
     * Built on first use with the child fragment manager and lifecycle, so first access must
     * follow attachment.
     */
    private val adapter by lazy {
        createAdapter()
    }

    private val onPageChangeCallback =  object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pageIndex = position
            // Label is one-based: position 0 of 5 reads "1/5".
            binding.pageProgressTv.text = "${position + 1}/$pageCount"
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }

        binding.studyModeFl.setOnSingleClickListener {
            showStudyModeDialog()
        }

        // Registered before showInitialPage so its jump also passes through the callback and
        // updates pageIndex and the label.
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)

        showInitialPage()
    }

    private fun showInitialPage() {
        // With no item set, nothing is loaded and the pager stays empty.
        dataItem?.let {
            adapter.setData(
                it.groupIndex,
                it.groupNumber,
                it.bookId,
                it.hanziList
            )

            // 定位到第一个 studyState 为 0 的汉字
            val pos = it.hanziList?.indexOfFirst { item ->
                val wordVo = item.wordVo
                wordVo != null && wordVo.studyState == 0
            } ?: 0

            // indexOfFirst gives -1 when no character has wordVo with studyState 0, and max turns
            // that into 0; for states [1, 0, 0] the pager opens at index 1.
            val newPos = max(0, pos)
            binding.viewPager2.setCurrentItem(newPos, false)
        }
    }

    private fun onStudyModeSelected(pos: Int, item: HanZiStudyMode) {
        adapter.setStudyMode(item)
    }

    private fun showStudyModeDialog() {
        val dialog = StrokeStudyModeBottomFragment().apply {
            // The listener is set before show, so the choice made in the sheet reaches the
            // adapter.
            onItemClickListener = { pos, item ->
                onStudyModeSelected(pos, item)
            }
        }

        dialog.show(childFragmentManager, "StrokeStudyModeBottomFragment")
    }

    /**
     * 设置数据
     */
    fun setDataItem(item: HanZiDataItem?) {
        dataItem = item
        pageCount = item?.hanziList?.size ?: 0
    }

    override fun initDatas() {
        super.initDatas()
        val tag = "StrokeStudyModeBottomFragment"
        val key = "${tag}_SELECTED_MODE"
        // Reads the mode saved in the preference file named by the sheet's tag, under
        // "<tag>_SELECTED_MODE".
        val value = SPUtils.getInstance(tag).getInt(key)

        val item = HanZiStudyMode.values().find {
            it.value == value
        }

        // If no HanZiStudyMode value matches what was read, including when nothing was saved,
        // WRITE is used.
        adapter.setStudyMode(item ?: HanZiStudyMode.WRITE)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)

        binding.pageProgressTv.text = "${pageIndex + 1}/$pageCount"

        binding.viewPager2.apply {
            // Paging happens only through setCurrentItem, from showInitialPage and the next event.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = this@StrokeHanZiDetailFragment.adapter
        }
    }

    override fun onDestroyView() {
        // Detached before the super call, while this view's binding is still in use.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    private fun createAdapter() =
        StrokeHanZiDetailAdapter(childFragmentManager, lifecycle)

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStrokeHanZiNextEvent(event: StrokeHanZiNextEvent) {
        // Starts from pageIndex as last reported by the callback and jumps without animation.
        val next = min(pageCount, pageIndex + 1)
        binding.viewPager2.setCurrentItem(next, false)
    }

}
