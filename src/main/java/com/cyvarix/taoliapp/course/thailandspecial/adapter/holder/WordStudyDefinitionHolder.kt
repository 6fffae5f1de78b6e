/*
 * Binds a word-definition model to a row, showing its definition text and an optional image loaded
 * with Glide. The text prefers the translated definition and falls back to the original one. A
 * click passes the view, the current layout position and the model to an optional listener.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyDefinitionModel
import com.cyvarix.taoliapp.databinding.ItemWordStudyDefinitionBinding
import com.cyvarix.taoliapp.fx.common.util.setOnClick
import com.cyvarix.taoliapp.fx.ux.UxResources

/**
 * 单词释义条目
 */
class WordStudyDefinitionHolder(
    val binding: ItemWordStudyDefinitionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WordStudyDefinitionModel, listener: ((view: View, position: Int, item: Any?) -> kotlin.Unit)?) {
        binding.root.setOnClick {
            listener?.invoke(it, layoutPosition, item)
        }

        // 优先显示释义翻译，为空时显示原释义
        val paraphrase = item.explanation?.explanationTranslate.orEmpty().ifEmpty {
            item.explanation?.explanation.orEmpty()
        }
        val paraphraseImgUrl = item.explanation?.explanationUrl.orEmpty()
        binding.paraphraseContentTv.text = paraphrase
        // The image view is shown only when the URL is non-empty, but the load below is still
        // issued in either case.
        binding.paraphraseIv.isVisible = paraphraseImgUrl.isNotEmpty()
        // Calling `into` on the same view replaces any request started for that view by an earlier
        // binding. The placeholder drawable is shown until the image arrives.
        Glide.with(binding.paraphraseIv.context)
            .load(paraphraseImgUrl)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .into(binding.paraphraseIv)
    }

    companion object {
        private const val TAG = "WordStudyDefinitionHolder"

        fun from(parent: ViewGroup): WordStudyDefinitionHolder {
            val binding =
                ItemWordStudyDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WordStudyDefinitionHolder(binding)
        }
    }
}
