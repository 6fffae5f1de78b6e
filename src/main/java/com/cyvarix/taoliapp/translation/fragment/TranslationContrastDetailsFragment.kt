/*
 * Shows the two texts of one translated entry on a single screen and finishes the activity from
 * the toolbar's navigation button. imageTranslateValue has to be set before initDatas runs,
 * because it is read only once.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.os.Bundle
import com.cyvarix.taoliapp.databinding.FragmentTranslationContrastDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateValue
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class TranslationContrastDetailsFragment : BaseFragment<BaseViewModel, FragmentTranslationContrastDetailsBinding>() {

    companion object {
        private const val TAG = "TranslationContrastDetailsFragment"

        fun newInstance(): TranslationContrastDetailsFragment = TranslationContrastDetailsFragment()
    }

    /**
     * If this is null when initDatas runs, both text views keep their layout text.
     */
    var imageTranslateValue: ImageTranslateValue? = null

    override fun initDatas() {
        super.initDatas()

        imageTranslateValue?.apply {
            // Null texts are shown as empty strings.
            binding.targetTextTv.text = sourceText ?: ""
            binding.sourceTextTv.text = targetText ?: ""
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }
}
