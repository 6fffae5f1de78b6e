/*
 * Runs a screen with two drop-down filter panels, one for diff items and one for categories, above
 * a non-swipeable pager that holds one routed video-list fragment per category. StudyViewModel's
 * state drives the panels, their labels and the pager page, and taps on the screen are sent back
 * to it as StudyEvents. When the diff panel closes, the chosen type and range go to
 * StudyBridgeViewModel, whose isRefreshing flag also ends pull-to-refresh. The categories list is
 * shared state: the cats observer fills it and the pager adapter reads it. The three adapters are
 * lazy and are built on first use.
 */
package com.cyvarix.taoliapp.study.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.route.buildPostcardFromPath
import app.route.injectActivity
import app.route.navigate
import app.route.toFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.StudyMainActivityBinding
import com.cyvarix.taoliapp.databinding.StudyMainItemCatBinding
import com.cyvarix.taoliapp.databinding.StudyMainItemDiffBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setHorizontalPadding
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

@Route(path = "/app/study")
class StudyActivity : MviActivity2<StudyMainActivityBinding, StudyState, StudyEffect, StudyEvent, StudyViewModel>() {

    /**
     * Filled from the "title" extra by injectActivity(). It stays "" when the extra is absent, and
     * onCreate decodes it only if it is Base64 encoded.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    override val viewModel: StudyViewModel by viewModels()
    /**
     * A second activity-scoped view model. It takes diff range changes and refresh requests, and
     * its isRefreshing flag drives the refresh layout.
     */
    private val bridgeViewModel: StudyBridgeViewModel by viewModels()

    /**
     * Backs the pager adapter's item count and page arguments. It is cleared and refilled in
     * place, so the adapter always reads the newest cats list.
     */
    private val categories = mutableListOf<VideoCategoryEntity>()
    private val pagerAdapter: FragmentStateAdapter by lazy { createCatsPagerAdapter() }
    private val diffAdapter: ViewBindingQuickAdapter<StudyMainItemDiffBinding, VideoDiffEntity> by lazy { createDiffAdapter() }
    private val catAdapter: ViewBindingQuickAdapter<StudyMainItemCatBinding, VideoCategoryEntity> by lazy { createCatAdapter() }

    override val bindingInflater: (LayoutInflater) -> StudyMainActivityBinding =
        StudyMainActivityBinding::inflate

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewStateCustom() {
        // Only a false value ends the refresh animation. A true value, sent from the refresh
        // listener, leaves the indicator spinning until the bridge reports false.
        bridgeViewModel.viewState
            .observeMapped1(this, StudyBridgeState::isRefreshing) { refreshing ->
                if (!refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }

        viewModel.viewState
            .observeMapped1(this, StudyState::cats) {
                // The whole list can change at once, so the pager is told to rebind everything
                // instead of being sent item-level updates.
                categories.clear()
                categories.addAll(it)
                pagerAdapter.notifyDataSetChanged()
            }

        observeDiffsState()
        observeCatsState()
    }

    private fun observeDiffsState() {
        // The block gets the diff panel's visibility flag and its item list from the same state
        // and redraws the panel from both.
        viewModel.viewState.observeMapped2(
            this,
            StudyState::isDiffsVisible,
            StudyState::diffs
        ) { visible, list ->
            val ind = binding.diffInd
            if (visible) {
                ind.loadArrowIcon(true)
                // The adapter is attached on the first open only. Later opens just replace its
                // data with setList.
                if (binding.diffs.adapter == null) {
                    binding.diffs.adapter = diffAdapter
                }

                binding.diffText.applyTextColor(true, true)
                diffAdapter.setList(list)

                // 浮层显示
                binding.diffs.isVisible = true
                binding.filterMask.isVisible = true
            } else {
                // Closed branch: takes type, min and max from the selected item, or falls back to
                // type 0 and the Double bounds when nothing is selected. For example, a selected
                // item with type 2, min 1.0 and max 3.0 sends DiffRangeChanged(2, 1.0, 3.0). The
                // range is sent again every time this branch runs, even if the selection has not
                // changed.
                ind.loadArrowIcon(false)
                val selected = list.find { it.isSelected }
                val type: Int
                val min: Double
                val max: Double
                if (selected != null) {
                    binding.diffText.text = selected.name
                    type = selected.type
                    min = selected.min
                    max = selected.max
                } else {
                    min = Double.MIN_VALUE
                    max = Double.MAX_VALUE
                    type = 0
                }
                list.find { it.isSelected }?.name?.let {
                    binding.diffText.text = it
                }

                // The label goes back to the unhighlighted title color once the panel is closed.
                binding.diffText.applyTextColor(false, true)
                // 消失并通知
                binding.diffs.isVisible = false
                binding.filterMask.isVisible = false
                bridgeViewModel.process(
                    StudyBridgeEvent.DiffRangeChanged(
                        type,
                        min,
                        max
                    )
                )
            }
        }
    }

    /**
     * Mirrors the diff panel, but a closed category panel moves the pager instead of sending a
     * bridge event.
     */
    private fun observeCatsState() {
        viewModel.viewState.observeMapped2(
            this,
            StudyState::isCatsVisible,
            StudyState::cats
        ) { visible, list ->
            val ind = binding.catInd
            if (visible) {
                ind.loadArrowIcon(true)
                binding.catText.applyTextColor(true, true)

                if (binding.cats.adapter == null) {
                    binding.cats.adapter = catAdapter
                }
                catAdapter.setList(list)

                binding.cats.isVisible = true
                binding.filterMask.isVisible = true
            } else {
                ind.loadArrowIcon(false)
                // A result of -1 becomes null, so with no selection the label and the pager page
                // are left as they are. If the second item is selected, index 1 sets the label to
                // its tagName and jumps to page 1.
                val index = list.indexOfFirst { it.isSelected }.takeIf { it != -1 }
                index?.let {
                    binding.catText.text = list[it].tagName
                    // No animation is used. The jump relies on pager pages and list rows having
                    // the same order, since both are built from state.cats.
                    binding.catPager.setCurrentItem(it, false)
                }

                binding.catText.applyTextColor(false, true)
                binding.cats.isVisible = false
                binding.filterMask.isVisible = false
            }
        }
    }

    /**
     * Only NavigateToVideo is handled here, by routing to the dubber list path. Every other effect
     * is ignored.
     */
    override fun renderViewEffect(effect: StudyEffect) {
        when (effect) {
            StudyEffect.NavigateToVideo -> "/app/user/dubber-list".navigate()
            // the fragment version's effects
            else -> Unit
        }
    }

    /**
     * Adds FEAT_FLAG_STATEFUL_VIEW to whatever flags arrive, then passes them to the base class.
     */
    override fun provideFeatFlags(flags: Int) {
        super.provideFeatFlags(flags or FEAT_FLAG_STATEFUL_VIEW)
    }

    /**
     * Retry button of the stateful view: asks the view model to load again.
     */
    override fun refreshClick() {
        viewModel.process(StudyEvent.Retry)
    }

    /**
     * 页面创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the title is read below, or title would still be its "" default.
        injectActivity()
        // When there is no title bar, none of this styling is applied.
        titleBar?.run {
            titleView.text = this@StudyActivity.title.decodeBase64IfEncoded()
            lineView.isVisible = false

            // Styles the right view as a plain text button. Its tap sends GoBack to the view
            // model.
            rightView.run {
                text = R.string.mine_my_dubber.getStringResource()
                textSize = 14f
                setTextColor(UxResources.textColorHighlight)
                setHorizontalPadding(16.dpToPx())
                setBackgroundColor(Color.TRANSPARENT)
                setDebouncingClick {
                    viewModel.process(StudyEvent.GoBack)
                }
            }
        }
        // Each panel label and the mask only send events. Visibility changes come back through
        // state, in observeDiffsState and observeCatsState.
        binding.diffText.setDebouncingClick {
            viewModel.process(StudyEvent.ToggleRefreshing)
        }
        // The mask is shown whenever either panel is open, so tapping outside a panel sends Reset.
        binding.filterMask.setDebouncingClick {
            viewModel.process(StudyEvent.Reset)
        }
        binding.catText.setDebouncingClick {
            viewModel.process(StudyEvent.ToggleExpanded)
        }
        // Marks the bridge as refreshing. The observer above stops the animation when the flag
        // turns false.
        binding.refreshLayout.setOnRefreshListener {
            bridgeViewModel.process(StudyBridgeEvent.RefreshingChanged(true))
        }
        setupCatPager()
    }

    private fun setupCatPager() {
        binding.catPager.adapter = pagerAdapter
        // Swiping is turned off, so pages change only through a category selection.
        binding.catPager.isUserInputEnabled = false
    }

    private fun createCatsPagerAdapter(): FragmentStateAdapter {
        return object : FragmentStateAdapter(this@StudyActivity) {
            override fun getItemCount(): Int = categories.size

            /**
             * Each page is a routed fragment given the category id and tag id. Only position 0
             * gets is_rcmd = true.
             */
            override fun createFragment(position: Int): Fragment {
                return "/app/study/video/list".buildPostcardFromPath()
                    .withInt("cat_id", categories[position].id)
                    .withBoolean("is_rcmd", position == 0)
                    .withString("tag_id", categories[position].tagId)
                    .toFragment()
            }
        }
    }

    private fun createDiffAdapter():
            ViewBindingQuickAdapter<StudyMainItemDiffBinding, VideoDiffEntity> {
        // A selected item gets red text, a pink fill and a red stroke. An unselected item's stroke
        // matches its grey fill, so no border shows.
        val adapter = object : ViewBindingQuickAdapter<StudyMainItemDiffBinding, VideoDiffEntity>() {
            override fun convert(
                holder: ViewBindingViewHolder<StudyMainItemDiffBinding>,
                item: VideoDiffEntity
            ) {
                val isSelected = item.isSelected
                holder.binding.typeName.run {
                    text = item.name
                    applyTextColor(isSelected)
                    background = DrawableCreator.Builder()
                        .setCornersRadius(UxResources.roundSizeGrid8)
                        .setSolidColor(if (isSelected) "#FFECE8".toColorInt() else "#F6F7F9".toColorInt())
                        .setStrokeWidth(1.dpToPxFloat())
                        .setStrokeColor(if (isSelected) UxResources.colorPrimaryRed else "#F6F7F9".toColorInt())
                        .build()
                }
            }

            override fun getBindingInflater(): (
                LayoutInflater,
                ViewGroup,
                Boolean
            ) -> StudyMainItemDiffBinding = StudyMainItemDiffBinding::inflate
        }
        // Only the adapter position is passed; the view model decides which item becomes selected.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.process(StudyEvent.DiffSelected(position))
        }
        return adapter
    }

    private fun createCatAdapter():
            ViewBindingQuickAdapter<StudyMainItemCatBinding, VideoCategoryEntity> {
        val adapter = object : ViewBindingQuickAdapter<StudyMainItemCatBinding, VideoCategoryEntity>() {
            override fun convert(
                holder: ViewBindingViewHolder<StudyMainItemCatBinding>,
                item: VideoCategoryEntity
            ) {
                val isSelected = item.isSelected
                holder.binding.typeName.run {
                    // A null tagName is shown as an empty label.
                    text = item.tagName ?: ""
                    applyTextColor(isSelected)
                    background = DrawableCreator.Builder()
                        .setCornersRadius(UxResources.roundSizeGrid8)
                        .setSolidColor(if (isSelected) "#FFECE8".toColorInt() else "#F6F7F9".toColorInt())
                        .setStrokeWidth(1.dpToPxFloat())
                        .setStrokeColor(if (isSelected) UxResources.colorPrimaryRed else "#F6F7F9".toColorInt())
                        .build()
                }
            }

            override fun getBindingInflater(): (
                LayoutInflater,
                ViewGroup,
                Boolean
            ) -> StudyMainItemCatBinding = StudyMainItemCatBinding::inflate
        }
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.process(StudyEvent.CategorySelected(position))
        }
        return adapter
    }

    /**
     * Selected text is red. Otherwise labels use the title color and list items the mid caption
     * color, so applyTextColor(false, true) gives the title color.
     */
    private fun TextView.applyTextColor(isSelected: Boolean, isLabel: Boolean = false) {
        setTextColor(
            if (isSelected) UxResources.colorPrimaryRed else if (isLabel) UxResources.textColorTitle else UxResources.textColorCaptionMid
        )
    }

    /**
     * Loads the up arrow while a panel is open and the down arrow when it is closed, with this
     * activity as the loader's lifecycle owner.
     */
    private fun ImageView.loadArrowIcon(isSelected: Boolean) {
        ImageLoader
            .with(this@StudyActivity)
            .load(if (isSelected) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_white)
            .into(this)
    }
}
