/*
 * Shows the practice index for one HSK level in a two-column grid and lets the user switch levels
 * from a bottom dialog. initDatas sets the header text, installs the grid and adapter, and
 * requests the first page for the starting level. initEvents wires the back button, the level
 * picker and item taps to activity launches. Results arrive through exclusivePracticesLiveData;
 * processEvents may overwrite hskLevel and refill hskLevelList from each response before handing
 * the model to the adapter. Picking a level in the dialog stores it, updates the label and calls
 * retryRequest, which reloads with the new hskLevel.
 */
package com.teldara.practise.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.fx.common.util.setOnClickWithDelay
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.R
import com.teldara.practise.databinding.FragmentHskExclusivePracticeBinding
import com.teldara.practise.ui.activity.ExclusivePracticePathListActivity
import com.teldara.practise.ui.activity.HSKExclusivePracticeTypeActivity
import com.teldara.practise.ui.adapter.HSKExclusivePracticeAdapter
import com.teldara.practise.ui.dialog.HSKBottomDialogFragment
import com.teldara.practise.viewmodel.HSKExclusivePracticeViewModel
import app.strings.ResourceStrings

/**
 *  HSK专属练习
 */
class HSKExclusivePracticeFragment :
    BaseFragment<HSKExclusivePracticeViewModel, FragmentHskExclusivePracticeBinding>() {

    /**
     * Level sent with every index request; it starts at 1 and is replaced either by the dialog
     * choice or by selectLevels from a response.
     */
    var hskLevel = 1

    /**
     * Levels offered in the picker; it is filled only from hskLevels of a loaded model, so it
     * stays empty until a response carries them.
     */
    private val hskLevelList = arrayListOf<Int>()

    private val hSKExclusivePracticeAdapter = HSKExclusivePracticeAdapter()

    companion object {
        const val TAG = "HSKExclusivePracticeFragment"

        const val DEFAULT_SPAN_COUNT = 2
        const val ITEM_SPAN_COUNT = 1

        fun newInstance(): HSKExclusivePracticeFragment =
            HSKExclusivePracticeFragment()
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectHskDialog() {
        // Until a response has supplied levels, tapping the selector does nothing, so the dialog
        // never opens with no options.
        if (hskLevelList.isEmpty()) {
            return
        }
        val hskBottomDialogFragment = HSKBottomDialogFragment().apply {
            updateHskLevels(hskLevelList)
            // The qualified this makes the callback write to the fragment rather than the dialog,
            // and the reload that follows makes the list match the chosen level.
            onItemClickListener = { _, level ->
                this@HSKExclusivePracticeFragment.hskLevel = level
                this@HSKExclusivePracticeFragment.binding.hskSelectTv.text = "HSK${hskLevel}"
                retryRequest()
            }
        }
        hskBottomDialogFragment.show(childFragmentManager, "practice_HSKBottomDialogFragment")
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()

        binding.titleTv.text = ResourceStrings.getString(R.string.hsk_real_test_exercise)
        binding.hskSelectTv.text = "HSK${hskLevel}"

        // With two columns and the span lookup below, each row holds either two single-column
        // items or one full-width item.
        val layoutManager = GridLayoutManager(mActivity, DEFAULT_SPAN_COUNT, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 1003 takes a single column, everything else spans the full row
                    return if (hSKExclusivePracticeAdapter.getItemViewType(position) == 1003) {
                        // With DEFAULT_SPAN_COUNT 2 this is 2 / 2 = 1 span, half a row.
                        DEFAULT_SPAN_COUNT / DEFAULT_SPAN_COUNT
                    } else {
                        // 2 / 1 = 2 spans, the whole row.
                        DEFAULT_SPAN_COUNT / ITEM_SPAN_COUNT
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = hSKExclusivePracticeAdapter

        // The first load uses level 1; a response may then move hskLevel to its selectLevels
        // value.
        mViewModel.getExclusivePracticesIndex(level = hskLevel, isFirstPage = true)
    }

    override fun initEvents() {
        super.initEvents()

        binding.backFl.setOnClickWithDelay {
            mActivity.finish()
        }

        binding.hskSelectCl.setOnClickWithDelay {
            showSelectHskDialog()
        }

        // 查看全部点击事件
        hSKExclusivePracticeAdapter.itemAllClickListener = { view, position, item ->
            HSKExclusivePracticeTypeActivity.launch(mActivity, hskLevel, item?.type ?: 0)
        }

        // A null item still launches the activity, with a null id and type 0; the view-all
        // listener above falls back to type 0 in the same way.
        hSKExclusivePracticeAdapter.itemClickListener = { view, position, item ->
            ExclusivePracticePathListActivity.launch(mActivity, item?.id, item?.type ?: 0)
        }
    }

    override fun initViews(saveInstanceState: Bundle?) {
        super.initViews(saveInstanceState)
        Glide.with(this)
            .load(R.drawable.ic_exclusive_practices_top_bg)
            .into(binding.topBgIv)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun processEvents() {
        super.processEvents()

        // A null model skips the level and label updates but is still passed to the adapter.
        mViewModel.exclusivePracticesLiveData.observe(this) { model ->
            if (model != null) {
                // The response's selected level overrides the local one, so a later retryRequest
                // asks for that level.
                model.selectLevels?.let {
                    this.hskLevel = it
                }
                model.hskLevels?.let {
                    // The list is cleared and refilled rather than appended to, so repeated loads
                    // never duplicate levels in the picker.
                    this.hskLevelList.clear()
                    this.hskLevelList.addAll(it)
                }
                binding.hskSelectTv.text = "HSK${hskLevel}"
            }
            hSKExclusivePracticeAdapter.update(model)
        }
    }

    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    /**
     * Reloads the first page with the current hskLevel; the level dialog calls this right after
     * storing a new level.
     */
    override fun retryRequest() {
        super.retryRequest()
        mViewModel.getExclusivePracticesIndex(level = hskLevel, isFirstPage = true)
    }
}
