/*
 * Binds a word header row: the word, its pinyin, a tap area that reveals more pinyin lines, and an
 * audio animation. bind keeps the model, so later calls to isShowPinYin and topWordIsPlaying write
 * their flags back into it and a rebind restores the same state. close stops a running animation
 * on its last frame.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyHeaderModel
import com.cyvarix.taoliapp.databinding.ItemWordStudyHeaderBinding
import view.click.setThrottleClickListener
import java.io.Closeable

class WordStudyHeaderHolder(val binding: ItemWordStudyHeaderBinding) :
    RecyclerView.ViewHolder(binding.root),
    Closeable {

    /**
     * Null until the first bind; before that the two setters change only the views.
     */
    private var wordStudyHeaderModel: WordStudyHeaderModel? = null

    fun bind(
        item: WordStudyHeaderModel,
        onClick: ((View, Int, WordStudyHeaderModel) -> Unit)?,
    ) {
        wordStudyHeaderModel = item

        binding.audioPlayAnimFl.setThrottleClickListener {
            // layoutPosition is read at tap time, so it reflects any moves since binding.
            onClick?.invoke(it, layoutPosition, item)
        }
        binding.hideFl.setThrottleClickListener {
            // Storing the flag in the model keeps the pinyin expanded after the row is recycled
            // and rebound.
            item.isShowPinYin = true
            binding.hideFl.visibility = View.INVISIBLE
            binding.pinyinContentTv.maxLines = 3
        }
        // Both views are reset from the model because a recycled holder still shows the previous
        // item's state.
        val isShowPinYin = item.isShowPinYin
        binding.hideFl.visibility = if (isShowPinYin) View.INVISIBLE else View.VISIBLE
        binding.pinyinContentTv.maxLines = if (isShowPinYin) 3 else 1

        val soundUrl = item.soundUrl
        val text = item.text
        binding.wordTitleTv.text = text
        // Longer words get a smaller font so they fit the header
        binding.wordTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (text.length > 4) 20f else 28f)
        binding.pinyinContentTv.text = item.pinyin
        binding.audioPlayAnim.visibility = if (soundUrl.isNotEmpty()) View.VISIBLE else View.GONE
        topWordIsPlaying(item.isPlaying)
    }

    companion object {
        private const val TAG = "WordStudyHeaderHolder"

        fun from(parent: ViewGroup): WordStudyHeaderHolder {
            val binding = ItemWordStudyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WordStudyHeaderHolder(binding)
        }
    }

    override fun close() {
        if (binding.audioPlayAnim.isAnimating) {
            binding.audioPlayAnim.pauseAnimation()
            // Progress 1 leaves the animation on its final frame instead of wherever it paused.
            binding.audioPlayAnim.progress = 1f
        }
    }

    /**
     * Unlike the reveal tap, this leaves pinyinContentTv.maxLines unchanged.
     */
    fun isShowPinYin(isShow: Boolean) {
        wordStudyHeaderModel?.isShowPinYin = isShow
        binding.hideFl.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
    }

    fun topWordIsPlaying(isPlaying: Boolean) {
        wordStudyHeaderModel?.isPlaying = isPlaying
        if (isPlaying) {
            if (!binding.audioPlayAnim.isAnimating) {
                binding.audioPlayAnim.playAnimation()
            }
        } else {
            if (binding.audioPlayAnim.isAnimating) {
                binding.audioPlayAnim.pauseAnimation()
                binding.audioPlayAnim.progress = 1f
            }
        }
    }
}
