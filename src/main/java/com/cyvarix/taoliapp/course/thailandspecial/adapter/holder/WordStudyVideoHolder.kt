/*
 * Binds a video row with Glide. It loads the item's imageUrl into explainIv and shows a loading
 * placeholder in the meantime. If the load fails, it shows a default video background. It hides
 * the title when the model asks and forwards taps on the image, with the current layout position,
 * to the optional callback.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyVideoModel
import com.cyvarix.taoliapp.databinding.ItemWordStudyVideoBinding
import view.click.setThrottleClickListener
import com.cyvarix.taoliapp.fx.ux.UxResources

class WordStudyVideoHolder(val binding: ItemWordStudyVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WordStudyVideoModel, onClick: ((View, Int, WordStudyVideoModel) -> Unit)?) {
        binding.explainIv.setThrottleClickListener {
            onClick?.invoke(it, layoutPosition, item)
        }

        // This is set on every bind in both directions, so a recycled holder never keeps the
        // previous item's hidden title.
        binding.explainTitleTv.visibility = if (item.isHideTitle) View.GONE else View.VISIBLE

        val imageUrl = item.imageUrl
        Glide.with(binding.explainIv.context).load(imageUrl)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(R.mipmap.word_default_video_bg).into(binding.explainIv)
    }

    companion object {
        private const val TAG = "WordStudyVideoHolder"

        fun from(parent: ViewGroup): WordStudyVideoHolder {
            val binding = ItemWordStudyVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WordStudyVideoHolder(binding)
        }
    }
}
