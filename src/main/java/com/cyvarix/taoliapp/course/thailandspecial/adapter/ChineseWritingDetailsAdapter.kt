/*
 * Shows one ChineseWritingChildDetailsFragment per WordInfoItem in a ViewPager2. update() stores
 * the list, the book parameters, the preview flag and the two navigation callbacks, clears the
 * shared isShowTips flag and notifies. createFragment turns the item at a position into a
 * HanZiItem, copies the stored settings onto the new fragment and records it in sparseArray under
 * that position. onPageSelected uses that record to tell the fragment on screen it was selected,
 * so it only reaches fragments this adapter has created.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.cyvarix.taoliapp.course.thailandspecial.fragment.ChineseWritingChildDetailsFragment
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelWordEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity

class ChineseWritingDetailsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    // 小方块预览
    private var isPreview = false

    // 子Fragment数据源
    private val dataList = ArrayList<WordInfoItem>()

    /**
     * Keyed by page position. Creating a page again at the same position overwrites the entry, and
     * nothing here removes entries.
     */
    private val sparseArray = SparseArray<ChineseWritingChildDetailsFragment>()

    /**
     * Passed unchanged to each fragment so that it can move the pager back or forward.
     */
    private var onPreviousCallback: (() -> Unit)? = null
    private var onNextCallback: (() -> Unit)? = null

    // 小课堂绑定 去看书商品参数
    private var practiseBookParamJson: String? = ""
    private var haspractiseBook: Boolean? = false

    /**
     * Builds a single-word entity from only the first stroke. A missing stroke gives empty pinyin,
     * empty text and an empty wordStrokes list, and the sound URL falls back to "". wordVo and
     * wordVos hold the same entity, and the id is fixed at 0.
     */
    private fun getHanZiItem(item: WordInfoItem): HanZiItem {
        // 转换成一个HanZiItem
        val stroke = item.wordStrokes?.firstOrNull()

        val wordEntity = RxChannelWordEntity(
            0L,
            pinyin = stroke?.pinyin ?: "",
            text = stroke?.word ?: "",
            audioUrl = item.soundUrl ?: "",
            wordStrokes = if (stroke == null) arrayListOf() else listOf(
                WordStrokeEntity(
                    stroke.pinyin ?: "",
                    stroke.strokeUrl ?: "",
                    (stroke.word ?: ""),
                )
            )
        )

        return HanZiItem(
            wordId = item.wordId,
            soundId = item.soundId,
            soundType = item.soundType,
            sort = item.sort,
            wordVo = wordEntity,
            wordVos = listOf(wordEntity),
            types = item.types,
            mode = item.mode
        )
    }

    override fun createFragment(position: Int): Fragment {
        if (dataList.isNullOrEmpty()) {
            return Fragment()
        }

        val item = dataList[position]
        val dfrag = ChineseWritingChildDetailsFragment.newInstance()

        // The fragment receives its index, the page count and the converted item. The fields below
        // are then copied from the last update(), so any later update only reaches pages created
        // after it.
        dfrag.update(position, dataList.size, getHanZiItem(item))
        dfrag.practiseBookParamJson = practiseBookParamJson
        dfrag.haspractiseBook = haspractiseBook
        // 小方块预览
        dfrag.isPreview = isPreview
        dfrag.onPreviousCallback = onPreviousCallback
        dfrag.onNextCallback = onNextCallback
        sparseArray.put(position, dfrag)
        return dfrag
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(
        list: List<WordInfoItem>?, practiseBookParamJson: String?,
        haspractiseBook: Boolean? = false, isPreview: Boolean = false,
        onPreviousCallback: (() -> Unit)?, onNextCallback: (() -> Unit)?
    ) {
        this.practiseBookParamJson = practiseBookParamJson
        this.haspractiseBook = haspractiseBook
        // 小方块预览
        this.isPreview = isPreview
        this.onPreviousCallback = onPreviousCallback
        this.onNextCallback = onNextCallback
        dataList.clear()
        if (list.isNullOrEmpty()) {
            // do nothing
        } else {
            dataList.addAll(list)
        }
        // Clears the flag shared by all detail fragments, so each new list starts with it false.
        ChineseWritingChildDetailsFragment.isShowTips = false
        notifyDataSetChanged()
    }

    fun onPageSelected(position: Int) {
        // Does nothing if no fragment has been recorded for this position yet.
        sparseArray.get(position)?.onPageSelected()
    }

    companion object {
        private const val TAG = "ChineseWritingDetailsAdapter"
    }

}
