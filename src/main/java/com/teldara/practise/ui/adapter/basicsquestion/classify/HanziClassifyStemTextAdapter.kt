/*
 * Backs a vertical list of Hanzi classification stems with a flat mixed list in which each bean is
 * preceded by a spacing value and a final spacing value closes the list, and maps entry types to
 * view holders. update() rebuilds that list and picks the selected bean. Later calls to
 * addChildHanzi and removeChildHanzi edit only the selected bean's content, and updateSelected
 * moves the selection. After each content change,
 * PractiseStrategyHelper.computeHanziClassifyCorrect runs over the whole list and everything is
 * rebound. updateShowAnswer switches every row into a read-only answer display.
 */
package com.teldara.practise.ui.adapter.basicsquestion.classify

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.helper.PractiseStrategyHelper
import com.teldara.practise.inter.HanziClassifyStemClickListener
import com.teldara.practise.ui.adapter.basicsquestion.classify.holder.HanziClassifyStemTextHolder

@SuppressLint("NotifyDataSetChanged")
class HanziClassifyStemTextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "HanziClassifyStemTextAdapter"

        private const val TYPE_DEFAULT = 1001
        private const val TYPE_HANZI_CLASSIFY = 1002
        private const val TYPE_SPACE = 2001
    }

    var hanziClassifyStemClickListener: HanziClassifyStemClickListener? = null

    private var isShowAnswer: Boolean = false

    var onItemClickListener: ((view: View, position: Int, item: HanziClassifyBean) -> Unit)? = null

    /**
     * Target of child additions and removals, and the bean that getNeedSwitchParentBean treats as
     * needing no switch; it is null until update() receives a non-empty list.
     */
    private var selectedBean: HanziClassifyBean? = null
    /**
     * Holds beans and spacing values interleaved, so adapter positions are not bean indices: with
     * three beans the entries are space, bean, space, bean, space, bean, bottom space, and the
     * beans sit at positions 1, 3 and 5.
     */
    private val dataList = ArrayList<Any>()

    /**
     * 添加拆组字
     *
     * @param bean       拆组字信息
     */
    fun addChildHanzi(bean: HanziClassifyChildBean): Boolean {
        val targetParentBean = selectedBean
        val targetParentContentList =
            targetParentBean?.content?.toMutableList()
        if (targetParentBean == null || targetParentContentList == null) {
            return false
        }
        // The duplicate check uses equals, so adding a child that is already present fails and
        // leaves everything unchanged.
        if (targetParentContentList.contains(bean)) {
            return false
        }
        // 新的父类索引
        bean.addParentIndex = targetParentBean.index
        targetParentContentList.add(bean)
        // 设置内容
        targetParentBean.content = targetParentContentList
        PractiseStrategyHelper.computeHanziClassifyCorrect(dataList)
        notifyDataSetChanged()
        return true
    }

    fun update(list: List<HanziClassifyBean>?) {
        dataList.clear()
        selectedBean = null
        if (!list.isNullOrEmpty()) {
            // 每项前添加间距
            list.onEachIndexed { _, item ->
                val space = DensityUtil.dpToPx(16)
                dataList.add(space)
                dataList.add(item)
                // If several incoming items are flagged selected, the last one becomes
                // selectedBean and the earlier ones keep their flags.
                if (item.isSelected) {
                    selectedBean = item
                }
            }
            // 默认选中第1个
            if (selectedBean == null) {
                val bean = list.first()
                bean.isSelected = true
                selectedBean = bean
            }
        }

        // 底部间距
        val bottomSpace = DensityUtil.dpToPx(16)
        dataList.add(bottomSpace)

        PractiseStrategyHelper.computeHanziClassifyCorrect(dataList)
        notifyDataSetChanged()
    }

    fun getDataList(): List<HanziClassifyBean> {
        val list = ArrayList<HanziClassifyBean>()
        dataList.onEach {
            if (it is HanziClassifyBean) {
                list.add(it)
            }
        }
        return list
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return if (item is HanziClassifyBean) {
            TYPE_HANZI_CLASSIFY
        } else if (item is Long) {
            TYPE_SPACE
        } else {
            TYPE_DEFAULT
        }
    }

    /**
     * 获取拆组字所属的父项，若为当前选中项则返回 null
     */
    fun getNeedSwitchParentBean(
        bean: HanziClassifyChildBean
    ): HanziClassifyBean? {
        // Returns the first bean whose index equals the child's addParentIndex. It returns null
        // when that bean is already selected, or when nothing matches, such as after removal has
        // set the index to -1 and no bean has that index.
        dataList.onEach {
            if (it is HanziClassifyBean) {
                if (it.index == bean.addParentIndex) {
                    return if (it == selectedBean) {
                        null
                    } else {
                        it
                    }
                }
            }
        }
        return null
    }
    /**
     * 删除拆组字
     *
     * @param bean       拆组字信息
     */
    fun removeChildHanzi(bean: HanziClassifyChildBean): Boolean {
        val targetParentBean = selectedBean
        val targetParentContentList =
            targetParentBean?.content?.toMutableList()
        if (targetParentBean == null || targetParentContentList == null) {
            return false
        }
        if (!targetParentContentList.contains(bean)) {
            return false
        }
        // 清除父类索引
        bean.addParentIndex = -1
        targetParentContentList.remove(bean)
        // 设置内容
        targetParentBean.content = targetParentContentList
        PractiseStrategyHelper.computeHanziClassifyCorrect(dataList)
        notifyDataSetChanged()
        return true
    }

    /**
     * 切换选中选项
     */
     fun updateSelected(bean: HanziClassifyBean) {
        // The check uses equals, so passing the current selection does nothing and triggers no
        // rebind.
        if (bean == selectedBean) {
            return
        }
        // 还原
        dataList.onEach {
            if (it is HanziClassifyBean) {
                it.isSelected = false
            }
        }
        // 更新
        bean.isSelected = true
        selectedBean = bean
        notifyDataSetChanged()
    }

    fun updateShowAnswer(isShowAnswer: Boolean) {
        this.isShowAnswer = isShowAnswer
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HANZI_CLASSIFY -> {
                HanziClassifyStemTextHolder.from(parent)
            }
            TYPE_SPACE -> {
                NormalSpaceHolder.create(parent)
            }
            else -> {
                NormalEmptyHolder.create(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Empty-type rows need no binding, so only stem rows and spacers are handled here.
        when (viewType) {
            TYPE_HANZI_CLASSIFY -> {
                (holder as HanziClassifyStemTextHolder).bind(
                    dataList[position] as HanziClassifyBean,
                    onItemClickListener,
                    hanziClassifyStemClickListener,
                    isShowAnswer
                )
            }

            TYPE_SPACE -> {
                (holder as NormalSpaceHolder).setSpaceHeight(dataList[position] as Long)
            }
        }
    }
}
