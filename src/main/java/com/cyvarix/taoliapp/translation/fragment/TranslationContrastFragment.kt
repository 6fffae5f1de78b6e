/*
 * Lists the entries of imageTranslateBean in a RecyclerView and opens the details activity for the
 * tapped entry. The toolbar's navigation button finishes the activity. The bean is read only in
 * initDatas, so it has to be set before then.
 */
package com.cyvarix.taoliapp.translation.fragment

import android.os.Bundle
import com.cyvarix.taoliapp.databinding.FragmentTranslationContrastBinding
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.translation.activity.TranslationContrastDetailsActivity
import com.cyvarix.taoliapp.translation.adapter.TranslationContrastAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class TranslationContrastFragment : BaseFragment<BaseViewModel, FragmentTranslationContrastBinding>() {

    companion object {
        private const val TAG = "TranslationContrastFragment"

        fun newInstance(): TranslationContrastFragment = TranslationContrastFragment()
    }

    var imageTranslateBean: ImageTranslateBean? = null

    /**
     * Created together with the fragment, so it exists before initViews attaches it and before
     * initDatas fills it, in either order.
     */
    private val adapter = TranslationContrastAdapter()

    override fun initDatas() {
        super.initDatas()

        imageTranslateBean?.run {
            // A null bean leaves the list empty, and a null value list is shown as an empty list.
            adapter.update(value ?: ArrayList())
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val value = adapter.getItem(position)
            TranslationContrastDetailsActivity.start(mActivity, value)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.recyclerView.adapter = adapter
        // The three spacings are converted from dp to pixels, so the gaps scale with screen
        // density.
        binding.recyclerView.addItemDecoration(
            LinearSpacingItemDecoration(
                6.dpToPx(),
                16.dpToPx(),
                16.dpToPx(),
            )
        )
    }
}
