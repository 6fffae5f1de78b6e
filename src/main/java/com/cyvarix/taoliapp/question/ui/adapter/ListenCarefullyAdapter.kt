/*
 * Binds Subtitle rows that show a speaker name, a word-explanation strip and a translation.
 * Callers load data through updateList, move the highlight with updatePlayingPosition and toggle
 * the strip and translation with setTextShowStatus, and the last two redraw every row. convert
 * styles each row from playingPosition and the two flags, and it forwards word taps to
 * onWordClick.
 */
package com.cyvarix.taoliapp.question.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ListenerAndReadSentenceItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import unnamed.populateWordExplains

class ListenCarefullyAdapter(
    var showWordExplain: Boolean = true,
    var showTranslation: Boolean = false,
) :
    ViewBindingQuickAdapter<ListenerAndReadSentenceItemBinding, Subtitle>() {


    /**
     * convert sets this for the row being bound and reads it straight away as isCenterText, so it
     * only ever reflects the last bound row.
     */
    var highlighted: Boolean = false

    val subtitles = ArrayList<Subtitle>()


    /**
     * The value -1 matches no layout position, so no row is highlighted until
     * updatePlayingPosition is called.
     */
    var playingPosition = -1

    public var onWordClick: ((word: String?) -> Unit)? = null
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ListenerAndReadSentenceItemBinding =
        ListenerAndReadSentenceItemBinding::inflate


    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<ListenerAndReadSentenceItemBinding>,
        item: Subtitle,
    ) {
        val binding = holder.binding
        val context = holder.itemView.context
        // The highlight is keyed to layout position; for example, playingPosition 2 highlights the
        // row laid out at position 2.
        val position = holder.layoutPosition

        item?.let {
            if (position == playingPosition) {
                highlighted = true
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.color_E8F6EA))
                binding.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_1A1A32))
                binding.nameTv.setTypeface(null, Typeface.BOLD)
                binding.translationTv.setTextColor(ContextCompat.getColor(context, R.color.color_1A1A32))

            } else {
                // This branch resets every style that the playing branch sets, because a recycled
                // view may still carry them.
                highlighted = false
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_6C727F))
                binding.translationTv.setTextColor(ContextCompat.getColor(context, R.color.color_6C727F))
                binding.nameTv.setTypeface(null, Typeface.NORMAL)
            }


            // An empty speaker hides the name view instead of showing a bare colon.
            if (it.speaker.isNotEmpty()) {
                binding.nameTv.text = "${it.speaker}:"
                binding.nameTv.setVisible()
            } else {
                binding.nameTv.setGone()
            }

            if (showWordExplain) {
                binding.flexLayout.setVisible()
                //处理单词解释
                it.wordExplain?.let { explain ->
                    if (explain.isEmpty()) {
                        // With an empty explanation list, the whole sentence becomes one entry
                        // with blank pinyin and "|" stripped; for example, content "a|b" becomes
                        // the word "ab".
                        val wordList = ArrayList<WordExplain>()
                        val text = if (it.content.contains("|")) {
                            it.content.replace("|", "")
                        } else {
                            it.content
                        }
                        wordList.add(WordExplain(pinyin = " ", word = text))
                        populateWordExplains(binding.flexLayout, wordList, false, isCenterText = highlighted) { word ->
                            onWordClick?.invoke(word?.word)
                        }

                    } else {
                        // The flag passed after the list is true only if every entry has a
                        // non-empty pinyin; for example, pinyins "a" and "" give false.
                        explain?.let { explainList ->
                            populateWordExplains(
                                binding.flexLayout,
                                explainList,
                                !explainList.any {
                                    it?.pinyin.isNullOrEmpty()
                                },
                                isCenterText = highlighted
                            ) { word ->
                                onWordClick?.invoke(word?.word)
                            }
                        }
                    }
                }
            } else {
                binding.flexLayout.setGone()
            }

            //是否显示翻译
            if (showTranslation) {
                if (it.translation.isNotEmpty()) {
                    binding.translationTv.setVisible()
                    binding.translationTv.text = it.translation
                } else {
                    binding.translationTv.setGone()
                }
            } else {
                binding.translationTv.setGone()
            }


            //当 showWordExplain showTranslation 都去掉时，布局应该隐藏
            if (!showWordExplain && !showTranslation) {
                // When both the strip and the translation are off, the whole row is hidden,
                // including the speaker name.
                binding.root.setGone()
            } else {
                binding.root.setVisible()
            }

        }
    }

    //显示或者隐藏单词解释和翻译
    @SuppressLint("NotifyDataSetChanged")
    fun setTextShowStatus(
        isShowWordExplain: Boolean,
        isShowTranslation: Boolean,
    ) {
        this.showWordExplain = isShowWordExplain
        this.showTranslation = isShowTranslation
        // A full refresh is needed because the flags change how every row is bound.
        notifyDataSetChanged()
    }

    //更新列表
    fun updateList(list: List<Subtitle>?) {
        // Null or empty input shows an empty list, and subtitles keeps its previous contents.
        if (list.isNullOrEmpty()) {
            setList(ArrayList())
            return
        }
        // The shared subtitles list is refilled and passed to setList in place of the caller's
        // list.
        subtitles.clear()
        subtitles.addAll(list)
        setList(subtitles)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePlayingPosition(position: Int) {
        playingPosition = position
        // Every row is redrawn so that both the old and the new playing rows restyle; for example,
        // moving from 3 to 4 also unhighlights row 3.
        notifyDataSetChanged()
    }
}
