/*
 * Renders a list of subtitle sentences for full-text listening. Each row shows an optional speaker
 * label, the sentence as tappable word chips in a flex layout, and an optional translation. Two
 * display flags choose whether the original text and the translation appear, and a playing
 * position picks one row to highlight. Changing either through its setter rebinds every row. Word
 * chips are built by populateWordExplains, and a tap reports the word through onWordClick.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ListenerAndReadSentenceItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.ixrotor.library.mvvm.base.adapter.BaseAdapter
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import unnamed.populateWordExplains

/**
 * The list is passed straight to BaseAdapter. The two flags are public vars, but assigning them
 * directly does not rebind any rows, while setTextShowStatus does.
 */
class FullTextListenerAdapter(
    var mContext: Context, 
    private var subtitleList: List<Subtitle>?,
    var isOriginalTextShow: Boolean = true,
    var isExplainTextShow: Boolean = false
) : BaseAdapter<Subtitle, ListenerAndReadSentenceItemBinding>(subtitleList) {

    /**
     * Per-bind scratch state. bindData sets it from the highlight check and then passes it to
     * populateWordExplains, so the highlight branch must stay ahead of the word-chip code.
     */
    private var isSelect: Boolean = false
    /**
     * -1 matches no adapter position, so no row is highlighted until updatePlayingPosition is
     * called.
     */
    private var currentPlayingPosition: Int = -1
    
    // 点击单词的回调
    var onWordClick: ((word: String?) -> Unit)? = null
    
    // 设置文本显示状态
    fun setTextShowStatus(isOriginalTextShow: Boolean, isExplainTextShow: Boolean) {
        this.isOriginalTextShow = isOriginalTextShow
        this.isExplainTextShow = isExplainTextShow
        notifyDataSetChanged()
    }
    
    // 更新当前播放的位置
    fun updatePlayingPosition(currentPlayingPosition: Int) {
        this.currentPlayingPosition = currentPlayingPosition
        // Rebinds all rows, not just the old and new positions, because the highlight colours are
        // applied only inside bindData.
        notifyDataSetChanged()
    }
    
    // 创建ViewBinding实例
    override fun createBindingInstance(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ListenerAndReadSentenceItemBinding {
        return ListenerAndReadSentenceItemBinding.inflate(layoutInflater, parent, attachToParent)
    }
    
    // 绑定数据到ViewHolder
    override fun bindDataWithViewHolder(
        binding: ListenerAndReadSentenceItemBinding,
        item: Subtitle,
        position: Int
    ) {
        bindData(binding, item, position)
    }

    private fun bindData(binding: ListenerAndReadSentenceItemBinding, item: Subtitle, position: Int) {
        // 设置选中状态
        if (position == currentPlayingPosition) {
            isSelect = true
            binding.root.setBackgroundColor(mContext.getResources().getColor(R.color.color_E8F6EA))
            binding.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_1A1A32))
            binding.nameTv.setTypeface(null, Typeface.BOLD)
            binding.translationTv.setTextColor(mContext.getResources().getColor(R.color.color_1A1A32))
        } else {
            isSelect = false
            binding.root.setBackgroundColor(0)
            binding.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_6C727F))
            binding.translationTv.setTextColor(mContext.getResources().getColor(R.color.color_6C727F))
            binding.nameTv.setTypeface(null, Typeface.NORMAL)
        }

        // A null or empty speaker hides the label; otherwise a speaker "A" is shown as "A:".
        if (item.speaker?.isNotEmpty() == true) {
            binding.nameTv.text = "${item.speaker}:"
            binding.nameTv.setVisible()
        } else {
            binding.nameTv.setGone()
        }

        // 设置原文显示
        if (isOriginalTextShow) {
            binding.flexLayout.setVisible()
            // An empty or null word list falls back to showing the whole content as one word, with "|"
            // separators removed, e.g. "你|好" becomes "你好".
            if (item.wordExplain.isNullOrEmpty()) {
                val wordExplainList = ArrayList<WordExplain>()
                val content = if (item.content != null && item.content!!.contains("|")) {
                    item.content?.replace("|", "")
                } else {
                    item.content
                }
                val wordExplain = WordExplain(" ", word = content)
                wordExplainList.add(wordExplain)
                populateWordExplains(binding.flexLayout, wordExplainList, false, isSelect) { 
                    onWordClick?.invoke(it?.word)
                }
            } else if (null != item.wordExplain) {
                item.wordExplain?.let {
                    populateWordExplains(
                        binding.flexLayout,
                        it,
                        item.wordExplain?.any { (it?.pinyin.isNullOrEmpty()) } != true,
                        isSelect
                    ) {
                        onWordClick?.invoke(it?.word)
                    }
                }
            }
        } else {
            binding.flexLayout.setGone()
        }

        // 设置翻译显示
        if (isExplainTextShow) {
            item.run {
                // With an empty translation the view is hidden.
                if (this.translation.isNotEmpty()) {
                    binding.translationTv.setVisible()
                    binding.translationTv.text = this.translation
                } else {
                    binding.translationTv.setGone()
                }
            }
        } else {
            binding.translationTv.setGone()
        }

        // 如果既不显示原文也不显示翻译，则整个item不显示
        if (!isOriginalTextShow && !isExplainTextShow) {
            // Hiding the root does not remove the item, so the adapter's count and positions stay
            // unchanged.
            binding.root.setGone()
        } else {
            binding.root.setVisible()
        }
    }
}
