/*
 * Binds one written-character row. The row shows the first stroke entry's character in a Kai
 * typeface, its pinyin after a localized label and a background image, and it has debounced root
 * and audio clicks that also report to Sensors analytics. An audio animation mirrors the item's
 * isPlaying flag. topWordIsPlaying writes that flag back into the bound item and, when starting,
 * calls the pauseCallback supplied at bind before the animation plays. close and pause let the
 * owner stop the animation from outside.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.FontProvider
import com.cyvarix.taoliapp.fx.common.util.getResStr

import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemChineseWritingListBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener

import java.io.Closeable

class ChineseWritingListHolder(val binding: ItemChineseWritingListBinding) :
    RecyclerView.ViewHolder(binding.root), Closeable {

    private var wordInfoItem: WordInfoItem? = null

    @SuppressLint("SetTextI18n")
    fun bind(
        item: WordInfoItem,
        onRootClick: ((view: View, position: Int, info: WordInfoItem) -> Unit)? = null,
        onAudioClick: ((view: View, position: Int, info: WordInfoItem) -> Unit)? = null,
        pauseCallback: () -> Unit
    ) {
        wordInfoItem = item
        // Stored before topWordIsPlaying runs at the end of bind, since that call may invoke it.
        this.pauseCallback = pauseCallback
        binding.root.setOnDebouncedClickListener { view ->
            onRootClick?.invoke(view, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.audioFl.setOnDebouncedClickListener { view ->
            onAudioClick?.invoke(view, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        Glide.with(binding.hanZiBgIv.context).load(R.drawable.ic_han_zi_bg)
            .into(binding.hanZiBgIv)

        // Only the first wordStrokes entry is shown; a null or empty list leaves the character
        // blank and the pinyin line with just its label.
        val word = item.wordStrokes?.firstOrNull()?.word ?: ""
        val pinyin = item.wordStrokes?.firstOrNull()?.pinyin ?: ""
        binding.hanZiTv.text = word
        binding.hanZiTv.typeface = FontProvider.getKaiTypeface(binding.root.context.applicationContext)
        binding.pinYinTv.text =
            getResStr(R.string.roadmap_station_channel_explain_ind_spell) + " $pinyin"

        topWordIsPlaying(item.isPlaying)
    }

    override fun close() {
        binding.stemAudioAnimation.clearAnimation()
    }

    /**
     * Stops a running animation and leaves it on its last frame (progress 1f); unlike
     * topWordIsPlaying(false), it does not change the item's isPlaying flag.
     */
    fun pause() {
        if (binding.stemAudioAnimation.isAnimating) {
            binding.stemAudioAnimation.pauseAnimation()
            binding.stemAudioAnimation.progress = 1f
        }
    }

    fun topWordIsPlaying(isPlaying: Boolean) {
        // Writes into the bound item itself, so a later bind with the same item restores the same
        // playing state.
        wordInfoItem?.isPlaying = isPlaying
        if (isPlaying) {
            // If the animation is already running, neither pauseCallback nor a restart happens, so
            // repeated true calls have no effect.
            if (!binding.stemAudioAnimation.isAnimating) {
                pauseCallback?.invoke()
                binding.stemAudioAnimation.playAnimation()
            }
        } else {
            if (binding.stemAudioAnimation.isAnimating) {
                binding.stemAudioAnimation.pauseAnimation()
                binding.stemAudioAnimation.progress = 1f
            }
        }
    }

    private var pauseCallback: (() -> Unit)? = null

    companion object {
        private const val TAG = "ChineseWritingListHolder"

        fun from(parent: ViewGroup): ChineseWritingListHolder {
            return ChineseWritingListHolder(
                ItemChineseWritingListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
