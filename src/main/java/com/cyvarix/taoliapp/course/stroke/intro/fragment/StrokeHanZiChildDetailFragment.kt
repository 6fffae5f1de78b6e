/*
 * Holds one character entry (position, child index and HanZiItem) and shows either a writing child
 * or a pinyin child in a single container, depending on the study mode. Each child is created and
 * added the first time its mode is shown. After that it is only hidden or shown, and the stored
 * finish-button flag is pushed to it. update has to run before a child is first created, because
 * that is when the child receives the data. showCurrentMode does nothing until initViews sets
 * viewCreated.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.os.Bundle

import com.blankj.utilcode.util.FragmentUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiStudyMode
import com.cyvarix.taoliapp.databinding.FragmentStrokeHanZiChildDetailBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

/**
 *  汉字详情分类页
 */
class StrokeHanZiChildDetailFragment :
    BaseFragment<BaseViewModel, FragmentStrokeHanZiChildDetailBinding>() {
    companion object {
        const val TAG = "StrokeHanZiChildDetailFragment"

        fun newInstance() = StrokeHanZiChildDetailFragment()
    }

    /**
     * Null until its mode is first shown. After that the instance is kept and reused when the user
     * switches back.
     */
    private var writeFragment: StrokeHanZiWriteDetailFragment? = null
    private var pinYinFragment: StrokeHanZiPinYinDetailFragment? = null
    /**
     * Seeded by update from the item's study state, then overwritten by either child through
     * onShowFinishListener. A re-shown child therefore gets the latest value.
     */
    private var showFinishButton = false
    private var position = 0
    private var childIndex = 0
    private var hanZiItem: HanZiItem? = null
    private var viewCreated = false
    /**
     * Stored as the mode's int value. Any value other than WRITE or PING_YIN falls back to the
     * writing view.
     */
    private var studyMode = HanZiStudyMode.WRITE.value

    private val onShowFinishListener: (Boolean) -> Unit = { showFinishBtn ->
        showFinishButton = showFinishBtn
    }

    fun showCurrentMode() {
        // Before initViews, or after onDestroyView, the mode is only recorded and is displayed
        // later through initDatas.
        if (!viewCreated) return

        when (studyMode) {
            HanZiStudyMode.WRITE.value -> showWriteDetail()
            HanZiStudyMode.PING_YIN.value -> showPinYinDetail()
            else -> showWriteDetail()
        }
    }

    // 首次创建并添加，之后只切换显示
    private fun showPinYinDetail() {
        // The write child is hidden first, so only the pinyin child is visible in the container.
        writeFragment?.let { FragmentUtils.hide(it) }
        if (pinYinFragment == null) {
            pinYinFragment = StrokeHanZiPinYinDetailFragment.create().apply {
                onShowFinishListener = this@StrokeHanZiChildDetailFragment.onShowFinishListener
                // A child gets only the data present at its creation. Later update calls on this
                // fragment do not reach an existing child.
                update(position, childIndex, hanZiItem)
                // The tag includes the position, so position 3 gives
                // "StrokeHanZiPinYinDetailFragment_3".
                FragmentUtils.add(
                    this@StrokeHanZiChildDetailFragment.childFragmentManager,
                    this,
                    R.id.strokeHanZiChildDetailFcv,
                    "StrokeHanZiPinYinDetailFragment_$position"
                )
            }
        } else {
            writeFragment?.let { FragmentUtils.hide(it) }
            FragmentUtils.show(pinYinFragment!!)
            // Sends the stored flag, which the other child may have changed through the shared
            // listener.
            pinYinFragment!!.handleShowFinishBtn(showFinishButton)
        }
    }

    // 首次创建并添加，之后只切换显示
    private fun showWriteDetail() {
        pinYinFragment?.let { FragmentUtils.hide(it) }
        if (writeFragment == null) {
            writeFragment = StrokeHanZiWriteDetailFragment.create().apply {
                onShowFinishListener = this@StrokeHanZiChildDetailFragment.onShowFinishListener
                update(position, childIndex, hanZiItem)
                FragmentUtils.add(
                    this@StrokeHanZiChildDetailFragment.childFragmentManager,
                    this,
                    R.id.strokeHanZiChildDetailFcv,
                    "StrokeHanZiWriteDetailFragment_$position"
                )
            }
        } else {
            pinYinFragment?.let { FragmentUtils.hide(it) }
            FragmentUtils.show(writeFragment!!)
            writeFragment!!.handleShowFinishBtn(showFinishButton)
        }
    }


    fun setStudyMode(mode: Int) {
        studyMode = mode
        // Stores the mode and, if the view exists, switches the container right away.
        showCurrentMode()
    }

    override fun initDatas() {
        super.initDatas()
        showCurrentMode()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewCreated = true
    }

    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
    }

    fun update(position: Int, childIndex: Int, hanZiItem: HanZiItem?) {
        this.position = position
        this.childIndex = childIndex
        this.hanZiItem = hanZiItem
        // A null item, a null wordVo or any state other than 1 gives false.
        showFinishButton = hanZiItem?.wordVo?.studyState == 1
    }
}
