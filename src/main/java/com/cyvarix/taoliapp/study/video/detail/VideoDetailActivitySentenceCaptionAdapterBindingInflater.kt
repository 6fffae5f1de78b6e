/*
 * Wraps the three-argument LayoutItemVideoDetailSentenceCaptionBinding.inflate as a function
 * object for building caption item bindings.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.LayoutItemVideoDetailSentenceCaptionBinding

internal object VideoDetailActivitySentenceCaptionAdapterBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, LayoutItemVideoDetailSentenceCaptionBinding> {
    /**
     * All three arguments pass through unchanged, so the caller decides whether the new view joins
     * parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutItemVideoDetailSentenceCaptionBinding =
        LayoutItemVideoDetailSentenceCaptionBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
}
