/*
 * A bottom dialog that lets the user pick one option on a non-cyclic wheel and returns the choice
 * through onItemClick. The wheel shows each option's contentText and starts at selectIndex.
 * Scrolling the wheel updates slideSelectIndex. Submit passes that index and its bean to the
 * callback when the index is in range, then dismisses. The close icon dismisses without calling
 * the callback.
 */
package com.teldara.practise.dialog

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import android.view.LayoutInflater
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.teldara.practise.R
import com.teldara.practise.bean.WrongQuestionBookSettingOptionBean
import com.teldara.practise.databinding.DialogWrongQuestionBookAnsweringSettingsBinding

/**
 * The title, the option list, the starting position and the result callback are all fixed at
 * construction.
 */
class WrongQuestionBookAnsweringSettingsDialog(
    // 数据
    private val dataList: List<WrongQuestionBookSettingOptionBean>,
    // 标题文字
    private val titleStr: String,
    // 默认选项位置
    private val selectIndex: Int,
    private val onItemClick: (selectIndex: Int, selectItem: WrongQuestionBookSettingOptionBean) -> Unit
) : ViewBindingBottomDialogFragment<DialogWrongQuestionBookAnsweringSettingsBinding>("WrongQuestionBookAnsweringSettingsDialog") {

    // 滑动选择的位置
    private var slideSelectIndex = selectIndex

    override fun getBindingInflater(): (LayoutInflater) -> DialogWrongQuestionBookAnsweringSettingsBinding =
        DialogWrongQuestionBookAnsweringSettingsBinding::inflate


    override fun bindingView() {
        binding.tvTitle.text = titleStr
        setWheelView()
        setViewListener()
    }

    /**
     * 设置滚轮View
     */
    private fun setWheelView() {
        binding.wvOption?.apply {
            val list = ArrayList<String>()
            // Labels are added in dataList order, so a wheel position is also the index of the
            // matching bean.
            dataList.forEach {
                list.add(it.contentText)
            }
            adapter = ArrayWheelAdapter(list)
            setCyclic(false)
            setTextSize(20F)
            // slideSelectIndex starts at this same value, so submitting without scrolling returns
            // the default option.
            currentItem = selectIndex
            setDividerColor(ColorUtils.getColor(R.color.color_F4F6F7))
            setLineSpacingMultiplier(2f)
        }
    }

    private fun setViewListener() {
        binding.ivRight.setDebouncedClick {
            dismissAllowingStateLoss()
        }
        binding.btnSubmit.setDebouncedClick {
            // Skips the callback for -1 or an index past the end. For example, selectIndex 5 with
            // 3 options only dismisses the dialog.
            if (slideSelectIndex != -1 && slideSelectIndex < dataList.size){
                onItemClick.invoke(slideSelectIndex, dataList[slideSelectIndex])
            }
            dismissAllowingStateLoss()
        }
        binding.wvOption.setOnItemSelectedListener {
            // The listener gets the new wheel position, which is what the submit button reports
            // later.
            slideSelectIndex = it
        }
    }

}
