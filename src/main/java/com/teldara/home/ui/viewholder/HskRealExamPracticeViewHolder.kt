/*
 * Shows one home-page module as a title over a horizontal list of its third-level toolbar entries,
 * and keeps the list's scroll position across rebinds. setView hides both views when there are no
 * entries; otherwise it fills the list and restores any saved state. setListener saves that state
 * back into the shared StartHomePage.stateMap on each scroll-state change.
 */
package com.teldara.home.ui.viewholder

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.home.R
import com.teldara.home.bean.RegionModule485
import com.teldara.home.bean.Toolbars485
import com.teldara.home.constants.StartHomeConstants.StartHomePage
import com.teldara.home.ui.adapter.ChildRealExamPracticeAdapter

class HskRealExamPracticeViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: RegionModule485,
    private val hskRealExamPracticeItemClick: (Toolbars485) -> Unit
) {

    private var recyclerView: RecyclerView? = null
    /**
     * Built lazily, so a module without entries never creates an adapter.
     */
    private val mAdapter: ChildRealExamPracticeAdapter by lazy {
        ChildRealExamPracticeAdapter(
            hskRealExamPracticeItemClick = hskRealExamPracticeItemClick
        )
    }

    // Key under which the list's scroll state is saved and restored
    private var key = ""

    /**
     * setView must run first because it assigns recyclerView; with no entries that field stays
     * null and setListener adds nothing.
     */
    init {
        setView()
        setListener()
    }

    /**
     * The listener is stored in the view's tag so that a later holder on the same recycled
     * RecyclerView removes it first, which keeps one listener per view.
     */
    private fun setListener() {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                StartHomePage.stateMap[key] = recyclerView.layoutManager?.onSaveInstanceState()
            }
        }
        (recyclerView?.getTag(R.id.rv_real_exam_practice) as? RecyclerView.OnScrollListener)
            ?.let { recyclerView?.removeOnScrollListener(it) }
        recyclerView?.addOnScrollListener(listener)
        recyclerView?.setTag(R.id.rv_real_exam_practice, listener)
    }

    private fun setView() {
        // Example: name "HSK" and regionType 3 give "HSK-3" before Base64 encoding, so modules
        // with equal name and regionType share one saved state.
        key = (item.name + "-" + item.regionType).encodeBase64()
        if (item.toolbarsThird.isNullOrEmpty()) {
            holder.setGone(R.id.tv_hsk_title, true)
            holder.setGone(R.id.rv_real_exam_practice, true)
        } else {
            holder.setGone(R.id.tv_hsk_title, false)
            holder.setGone(R.id.rv_real_exam_practice, false)
            holder.setText(R.id.tv_hsk_title, item.name.toString())

            recyclerView = holder.getView(R.id.rv_real_exam_practice)
            recyclerView?.let {
                it.setupRecyclerView(
                    LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false),
                    mAdapter, false
                )
            }

            // Clearing first keeps rebinds of a reused view from stacking the spacing decorations.
            recyclerView?.removeAllItemDecorations()
            recyclerView?.addItemDecoration(
                LinearSpacingItemDecoration(
                    dpToPx(16),
                    dpToPx(12),
                    dpToPx(16)
                )
            )
            mAdapter.setList(item.toolbarsThird)

            val recyclerViewState: Parcelable? =
                StartHomePage.stateMap[key]
            // The state is restored after setList so the position applies to the filled list; a
            // key with nothing saved yet restores nothing.
            if (recyclerViewState != null) {
                recyclerView?.layoutManager?.onRestoreInstanceState(recyclerViewState)
            }
        }
    }
}
