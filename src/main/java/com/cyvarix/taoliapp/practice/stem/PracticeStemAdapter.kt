/*
 * Builds the question-stem list of a practice screen from providers for input, text, image, audio,
 * rank and mixed stems, chosen for each row by the item's itemType. Only the input provider
 * receives the eventCallback passed in. The audio views registered below reach the adapter's
 * child-click listener.
 */
package com.cyvarix.taoliapp.practice.stem

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.R
import practice.stem.PracticeStemAudioAdapter
import practice.stem.PracticeStemComplexAdapter
import practice.stem.PracticeStemImageAdapter
import practice.stem.PracticeStemInputAdapter
import practice.stem.PracticeStemItem
import practice.stem.RankStemProvider
import practice.stem.TextStemProvider

class PracticeStemAdapter(
    val eventCallback: (Any) -> Unit
) : BaseProviderMultiAdapter<PracticeStemItem>() {

    init {
        // 输入
        addItemProvider(PracticeStemInputAdapter(eventCallback))
        // 文本
        addItemProvider(TextStemProvider())
        // 图片
        addItemProvider(PracticeStemImageAdapter())
        addItemProvider(PracticeStemImageAdapter())
        // 音频
        addItemProvider(PracticeStemAudioAdapter())
        // 排序
        addItemProvider(RankStemProvider())
        // 混合
        addItemProvider(PracticeStemComplexAdapter())

        // The plain audio stem and the image-with-audio stem both expose their play button and its
        // animation for clicks.
        addChildClickViewIds(R.id.audioQuestion, R.id.imageAudioQuestion)
        addChildClickViewIds(R.id.audioQuestionAnim, R.id.imageAudioQuestionAnim)
    }

    override fun getItemType(
        data: List<PracticeStemItem>,
        position: Int
    ): Int {
        return data[position].itemType
    }
}
