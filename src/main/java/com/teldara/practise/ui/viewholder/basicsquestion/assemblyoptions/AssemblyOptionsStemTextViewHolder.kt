/*
 * Shows the stem of an assembly-options question as a row of answer slots, plus an optional line
 * with the split word in pinyin or text. The slots come from stem items saved on the PractiseBean
 * if there are any, otherwise from the question's original options. crateView binds the layout,
 * then loads data, draws and sets listeners, in that order. Options chosen elsewhere come in
 * through setNewStemChildren, which fills the first unselected slot and checks it against the
 * answers by position. Clicking a filled slot clears it, moves it to the end, rechecks every slot
 * and passes the click on to the options side.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.teldara.practise.bean.AssemblyOptionsBean
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeAssemblyOptionsStemTextBinding
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IAssemblyOptionsStemMainClickListener
import com.teldara.practise.inter.IStemClickListener

/**
 * 组合选项题——题干文字
 */
class AssemblyOptionsStemTextViewHolder(private val practiseBean: PractiseBean?) :
    BaseAssemblyOptionsStemViewHolder(), IAssemblyOptionsStemMainClickListener {
    private var binding: IncludeAssemblyOptionsStemTextBinding? = null
    private var assemblyOptionsBean: AssemblyOptionsBean? = null
    /**
     * The slot list used by every method; a slot's position in it is the answer position that
     * computeCorrect checks against.
     */
    private var dataList = mutableListOf<AssemblyOptionsItemBean>()
    private var stemFromClickListener: IAssemblyOptionsStemMainClickListener? = null
    private var mClickListener: IStemClickListener? = null

    /**
     * 是否显示答案
     */
    private var isShowAnswer: Boolean = false

    /**
     * 创建View
     */
    override fun crateView(view: View) {
        binding = IncludeAssemblyOptionsStemTextBinding.bind(view)
        initData()
        bindingView()
        initListener()
    }


    override fun initData() {
        practiseBean?.let { bean ->
            assemblyOptionsBean = PractiseBeanHelper.createAssemblyOptionsBean(bean)
            val assemblyOptionsList = assemblyOptionsBean?.assemblyOptionsList ?: mutableListOf()
            val stemAssemblyOptionsItemList = bean.stemAssemblyOptionsItemList ?: mutableListOf()
            //优先使用已保存的题干数据，没有时使用题目原始选项
            val mList = if (stemAssemblyOptionsItemList.isNotEmpty()) {
                stemAssemblyOptionsItemList
            } else {
                assemblyOptionsList
            }
            // Clearing first keeps a repeated initData call from adding the slots twice.
            dataList.clear()
            dataList.addAll(mList)
        }
    }

    /**
     * Builds a new item for each slot, so the list stored on the bean is not changed when slots in
     * dataList are later edited in place.
     */
    private fun getCopyList(): MutableList<AssemblyOptionsItemBean> {
        val copyList = mutableListOf<AssemblyOptionsItemBean>()
        dataList.forEach { item ->
            item.apply {
                copyList.add(
                    AssemblyOptionsItemBean(
                        key, type, index, text,
                        isSelected, isCorrect
                    )
                )
            }
        }
        return copyList
    }

    /**
     * 计算是否正确
     */
    private fun computeCorrect(
        itemBean: AssemblyOptionsItemBean, i: Int
    ): Boolean {
        // Compares the slot text with answers[i]; e.g. with answers ["a","b"], slot 1 holding "b"
        // is correct, slot 2 is out of range and counts as wrong, and null answers also give
        // false.
        return assemblyOptionsBean?.assembleItem?.answers?.let {
            if (it.isNotEmpty() && i in it.indices) {
                //当前索引位置在 题目所给的正确答案数组中
                it[i] == itemBean.text
            } else {
                //当前索引位置不在 题目所给的正确答案数组中，视为不正确
                false
            }
        } ?: false
    }

    override fun bindingView() {
        binding?.let { binding ->
            practiseBean?.let { _ ->
                //显示题干
                setStemTextDisplay(dataList, binding.stemTextContainer, this, isShowAnswer)
                //按题型显示拆分字的拼音或汉字
                val type = assemblyOptionsBean?.type
                val splitWordItem = assemblyOptionsBean?.splitWordItem
                if (splitWordItem != null) {
                    binding.tvTranslate.visibility = View.VISIBLE
                    // Only type "0" shows pinyin; every other type, and a null type, shows the
                    // text.
                    val text = if (type != null) {
                        when (type) {
                            "0" -> {
                                splitWordItem.pinyin
                            }

                            "1" -> {
                                splitWordItem.text
                            }

                            "2" -> {
                                splitWordItem.text
                            }

                            else -> {
                                splitWordItem.text
                            }
                        }
                    } else {
                        splitWordItem.text
                    }
                    setTvTranslate(binding.tvTranslate, text)
                } else {
                    binding.tvTranslate.visibility = View.GONE
                }
            }
        }
    }

    private fun setTvTranslate(view: TextView, text: String) {
        // Lengths 0 to 4 get 36sp and 5 or more get 20sp; e.g. a four-character word shows at 36,
        // a five-character one at 20.
        val length = text.toString().length
        view.textSize = when (length) {
            in 0 until 5 -> {
                36F
            }
            else -> {
                20F
            }
        }
        //加粗显示
        view.setTypeface(view.typeface, Typeface.BOLD)

        view.text = text
    }


    /**
     * Once binding is null, later calls to notifyDataSetChanged do nothing.
     */
    override fun destroy() {
        dataList.clear()
        binding?.stemTextContainer?.apply {
            removeAllViews()
        }
        binding = null
    }

    /**
     * 刷新视图
     */
    fun notifyDataSetChanged() {
        // Does nothing after destroy or when the bean is null; otherwise it saves a copy of the
        // slots on the bean, so initData picks them up again, and then redraws.
        binding?.let { binding ->
            practiseBean?.let { bean ->
                bean.stemAssemblyOptionsItemList = getCopyList()
                setStemTextDisplay(dataList, binding.stemTextContainer, this, isShowAnswer)
            }
        }
    }

    /**
     * 显示答案
     */
    fun showAnswer(isShowAnswer: Boolean) {
        // Only stores the flag; it takes effect on the next redraw and from then on slot clicks
        // are ignored.
        this.isShowAnswer = isShowAnswer
    }

    /**
     * 用新数据替换题干列表并刷新
     */
    fun updateDataList(list: List<AssemblyOptionsItemBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * 选项item，填充到题干中
     */
    fun setNewStemChildren(newStemItemBean: AssemblyOptionsItemBean, async: Boolean = false) {
        //填充到第一个未选中的题干位置
        val oldItemBean = dataList.firstOrNull { !it.isSelected }
        // When every slot is already selected, the new item is dropped and nothing is redrawn.
        oldItemBean?.let {
            val indexOf = dataList.indexOf(oldItemBean)
            // With async true the incoming isCorrect is kept as is; otherwise it is checked again
            // for this slot's position and also written back to the incoming item.
            val correct = if (async) {
                //沿用传入项的判定结果
                newStemItemBean.isCorrect
            } else {
                //按当前位置重新计算是否正确
                computeCorrect(newStemItemBean, indexOf).apply {
                    newStemItemBean.isCorrect = this
                    LogUtils.d("setNewStemChildren text:${newStemItemBean.text}, isCorrect:${this}")
                }
            }
            // Copies the fields into the existing slot object instead of replacing it, so the slot
            // keeps its place in dataList.
            oldItemBean.apply {
                key = newStemItemBean.key
                type = newStemItemBean.type
                index = newStemItemBean.index
                text = newStemItemBean.text
                isSelected = newStemItemBean.isSelected
                isCorrect = correct
            }
            notifyDataSetChanged()
        }
    }


    fun getDataList(): MutableList<AssemblyOptionsItemBean> {
        // Returns the live list when it has slots, so callers change slots directly; when it is
        // empty, a new empty list is returned.
        return if (dataList.isNotEmpty()) dataList else mutableListOf()
    }

    override fun initListener() {
        //题干item点击事件，不处理任何逻辑
    }

    override fun onStemMainItemClickListener(itemBean: AssemblyOptionsItemBean) {
        if (isShowAnswer) return
        //移出当前题干项，重置后放到列表末尾
        dataList.remove(itemBean)
        itemBean.text = ""
        itemBean.isSelected = false
        itemBean.isCorrect = false
        // Checking again is needed because removing a slot shifts later slots one place left; e.g.
        // removing slot 0 moves slot 1's text to index 0, where it is compared with answers[0].
        // The cleared item is added after this loop, so it stays wrong.
        dataList.forEachIndexed { index, item ->
            item.isCorrect = computeCorrect(item, index)
        }
        dataList.add(itemBean)
        notifyDataSetChanged()
        //再通知选项界面更新视图
        stemFromClickListener?.onStemMainItemClickListener(itemBean)
    }

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }


    /**
     * This listener is called after the clicked slot has been reset and redrawn.
     */
    fun setStemFromClickListener(stemFromClickListener: IAssemblyOptionsStemMainClickListener?) {
        this.stemFromClickListener = stemFromClickListener
    }
}
