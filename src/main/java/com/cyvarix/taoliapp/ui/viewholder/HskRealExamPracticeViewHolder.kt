/*
 * Binds one home-page region as a titled, horizontally scrolling row of real-exam practice
 * entries, or hides both title and row when the region has no entries. The init block runs
 * bindView first, which sets cacheKey and recyclerView, and then bindScrollListener, which needs
 * both. Scroll positions survive rebinding through StartHomePage.stateMap: the listener writes the
 * layout manager state under cacheKey whenever the scroll state changes, and bindView reads it
 * back after the list is set.
 */
package com.cyvarix.taoliapp.ui.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.RegionModule485
import com.cyvarix.taoliapp.bean.Toolbars485
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.teldara.home.constants.StartHomeConstants.StartHomePage
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.ui.adapter.ChildRealExamPracticeAdapter
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView

/**
 * HSK类真题Holder
 * @param mContext Context
 * @param holder BaseViewHolder
 * @param item RegionModule485
 * @param hskRealExamPracticeItemClick Function1<Toolbars485, Unit>
 */
class HskRealExamPracticeViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: RegionModule485,
    private val hskRealExamPracticeItemClick: (Toolbars485) -> Unit
) {
    /**
     * Created on first use in bindView, so a region without entries never builds an adapter, and
     * each holder instance gets its own.
     */
    private val adapter by lazy { createAdapter() }

    private var recyclerView: RecyclerView? = null

    /**
     * Base64 of "<name>-<regionType>", so a region named Reading with regionType 1 is keyed by the
     * encoding of "Reading-1".
     */
    private var cacheKey = ""

    init {
        bindView()
        bindScrollListener()
    }

    private fun createAdapter() = ChildRealExamPracticeAdapter(hskRealExamPracticeItemClick)

    private fun bindScrollListener() {
        // Stays null when bindView took the empty branch, so no listener is attached in that case.
        val rv = recyclerView ?: return
        (rv.getTag(R.id.rv_real_exam_practice) as? RecyclerView.OnScrollListener)?.let { rv.removeOnScrollListener(it) }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                StartHomePage.stateMap[cacheKey] = recyclerView.layoutManager?.onSaveInstanceState()
            }
        }
        rv.addOnScrollListener(listener)
        // Storing the listener in the tag lets the next bind of this view find it and remove it.
        rv.setTag(R.id.rv_real_exam_practice, listener)
    }

    private fun bindView() {
        cacheKey =
            (item.name.toString() + "-" + item.regionType).encodeBase64()
        if (!item.toolbarsThird.isNullOrEmpty()) {
            holder.setGone(R.id.tv_hsk_title, false)
            holder.setGone(R.id.rv_real_exam_practice, false)
            holder.setText(R.id.tv_hsk_title, item.name.toString())
            recyclerView = holder.getView(R.id.rv_real_exam_practice)
            recyclerView?.setupRecyclerView(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), adapter)
            recyclerView?.removeAllItemDecorations()

            recyclerView?.run {
                addItemDecoration(
                    LinearSpacingItemDecoration(
                        DensityUtil.dpToPx(16),
                        DensityUtil.dpToPx(12),
                        DensityUtil.dpToPx(16),
                    )
                )
            }
            adapter.setList(item.toolbarsThird)
            val state = StartHomePage.stateMap[cacheKey]
            // Nothing is restored when no state has been saved under this key yet.
            state?.let { recyclerView?.layoutManager?.onRestoreInstanceState(state) }
        } else {
            holder.setGone(R.id.tv_hsk_title, true)
            holder.setGone(R.id.rv_real_exam_practice, true)
        }
    }
}
