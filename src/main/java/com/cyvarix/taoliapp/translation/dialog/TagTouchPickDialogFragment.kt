/*
 * Bottom-sheet dialog that lists picked RectWrapper tags and shows their count in the title.
 * setTags must run before the view is created, because onViewCreated reads selectedTags only once
 * to fill the title and the adapter. Later calls change the stored list but not what is shown.
 */
package com.cyvarix.taoliapp.translation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.databinding.DialogTagTouchPickBinding
import com.cyvarix.taoliapp.fx.common.util.onIntervalClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.translation.adapter.TagTouchPickDialogAdapter
import app.textlayout.RectWrapper

/**
 * Description 取词结果
 */
class TagTouchPickDialogFragment :
    ViewBindingBottomDialogFragment<DialogTagTouchPickBinding>(TagTouchPickFactory.TAG) {

    private val selectedTags = mutableListOf<RectWrapper>()
    private val tagAdapter = TagTouchPickDialogAdapter()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is the count followed by a fixed suffix, so three tags give "3 个".
        binding.languageTitleTv.text = "${selectedTags.size} 个"
        binding.recyclerView.adapter = tagAdapter
        tagAdapter.setList(selectedTags)
    }

    fun setTags(list: List<RectWrapper>) {
        selectedTags.clear()
        selectedTags.addAll(list)
    }

    override fun bindingView() {
        // Closing uses dismissAllowingStateLoss, so it also works after the host has saved its
        // state.
        binding.titleCloseFl.onIntervalClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogTagTouchPickBinding = TagBindingInflater

    private object TagBindingInflater : (LayoutInflater) -> DialogTagTouchPickBinding {
        override fun invoke(inflater: LayoutInflater): DialogTagTouchPickBinding {
            return DialogTagTouchPickBinding.inflate(inflater)
        }
    }

    /**
     * 伴生对象
     */
    companion object TagTouchPickFactory {
        /**
         * Passed to the base class constructor as the dialog's tag.
         */
        const val TAG = "TagTouchPickDialogFragment"

        fun create(): TagTouchPickDialogFragment {
            return TagTouchPickDialogFragment()
        }
    }
}
