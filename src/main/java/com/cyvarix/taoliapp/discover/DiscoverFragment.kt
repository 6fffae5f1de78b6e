/*
 * Shows the discover page as one list: row and child-view clicks become DiscoverEvents sent to the
 * view model, and DiscoverEffects come back as router navigation calls. onContent replaces the
 * adapter's whole list. Separate state observers refresh only the course or dubber row when the
 * view model reports a position for it. Visibility callbacks bracket DiscoverStat page sessions
 * and start a delayed pass that collects the visible items. The adapter is created lazily on first
 * use, which at the latest is when onViewCreated attaches it to the RecyclerView.
 */
package com.cyvarix.taoliapp.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.router.nav
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2

private const val TAG = "DiscoverFragment"

class DiscoverFragment : ListLceMviFragment2<DiscoverFragmentBinding, DiscoverWrapper, DiscoverState, DiscoverEffect, DiscoverEvent, DiscoverViewModel>() {

    override val viewModel: DiscoverViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DiscoverFragmentBinding =
        DiscoverFragmentBinding::inflate

    private val adapter: DiscoverAdapter by lazy {
        // Row clicks are dispatched by item type. A position with no item is ignored, and any
        // other type is only logged.
        DiscoverAdapter { adapter, view, position ->
            val item = adapter.getItemOrNull(position) ?: return@DiscoverAdapter
            when (item) {
                is BannerEntity -> {
                    viewModel.process(DiscoverEvent.BannerItemClicked(item))
                }

                is CourseGroupEntity -> {
                    // Course group clicks send the row position along with the item, unlike the
                    // other item types.
                    viewModel.process(DiscoverEvent.CourseColumnItemClicked(item, position))
                }

                is CourseItemEntity -> {
                    viewModel.process(DiscoverEvent.CourseItemClicked(item))
                }

                is VideoEntity -> {
                    viewModel.process(DiscoverEvent.DubberItemClicked(item))
                }

                else -> {
                    "unknown item".logd(TAG)
                }
            }
        }.apply {
            // The two change buttons send ChangeClicked with 3 for the course change view and 4
            // for the dubber change view; other child views are only logged.
            setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                    R.id.discoverCourseChange -> {
                        viewModel.process(DiscoverEvent.ChangeClicked(3))
                    }

                    R.id.dubberChange -> {
                        viewModel.process(DiscoverEvent.ChangeClicked(4))
                    }

                    else -> {
                        "unknown view id".logd(TAG)
                    }
                }
            }
        }
    }

    override fun onContent(
        mergedData: List<DiscoverWrapper>,
        disposableData: List<DiscoverWrapper>?,
        refresh: Boolean,
    ) {
        // Every content update replaces the full adapter list with mergedData; disposableData and
        // refresh are ignored here.
        adapter.setList(mergedData)
    }

    override fun renderViewEffect(effect: DiscoverEffect) {
        // Each effect maps to exactly one navigation call. Login navigates a fixed path string
        // with the host activity, while Route navigates the effect's own uri.
        when (effect) {
            is DiscoverEffect.NavToColumn -> Router.Course.List.nav(effect.title, courseSort = effect.sort)
            is DiscoverEffect.NavToMicroCourse -> Router.Course.Micro.Detail.nav(effect.id, effect.purchased)
            is DiscoverEffect.NavToLiveCourse -> Router.Course.Live.Detail.nav(effect.id, effect.purchased)
            is DiscoverEffect.NavToVideoDetail -> Router.Study.Video.DetailNative.nav(effect.videoUrl, effect.videoId)
            is DiscoverEffect.NavToLogin -> "/app/user/login".nav(requireActivity())
            is DiscoverEffect.Route -> effect.uri.nav()
        }
    }

    override fun provideFeatFlags(featFlags: Int) {
        // Keeps whatever flags the caller passed and adds FEAT_FLAG_STATEFUL_VIEW before handing
        // them to the base class.
        super.provideFeatFlags(featFlags or FEAT_FLAG_STATEFUL_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.discovers.run {
            // Top padding is increased by the status bar height so the first row is not drawn
            // under the status bar.
            setPadding(
                paddingLeft, paddingTop + BarUtils.getStatusBarHeight(),
                paddingRight, paddingBottom
            )
            setHasFixedSize(true)
            adapter = this@DiscoverFragment.adapter
        }
    }

    override fun observeViewStateCustom() {
        // Runs when coursesPosition or coursesHandler changes. A position of -1 means there is no
        // row to refresh; any other position rebinds that row with payload 1 instead of a full
        // redraw.
        viewModel.viewState.observeState(viewLifecycleOwner, DiscoverState::coursesPosition, DiscoverState::coursesHandler) { position, _ ->
            if (position != -1) {
                adapter.notifyItemChanged(position, 1)
            }
        }

        viewModel.viewState.observeState(viewLifecycleOwner, DiscoverState::dubbersPosition, DiscoverState::dubbersHandler) { position, _ ->
            if (position != -1) {
                // Same scheme for the dubber row, but it uses payload 2.
                adapter.notifyItemChanged(position, 2)
            }
        }
    }

    override fun visibleIfNeed(isFirstVisible: Boolean, isReVisible: Boolean) {
        super.visibleIfNeed(isFirstVisible, isReVisible)
        // Both first and repeated visibility start a stat session and recollect the visible items.
        DiscoverStat.pageStart()
        statRevisible()
    }

    private fun statRevisible() {
        // Earlier visible-item records are cleared now, and the adapter reports the current ones
        // 400 ms later.
        DiscoverStat.clearVisibleItems()
        // wait for the list to lay out before collecting visible items
        binding.discovers.postDelayed({
            adapter.statRevisible()
        }, 400)
    }

    override fun invisibleIfNeed(isReInvisible: Boolean) {
        super.invisibleIfNeed(isReInvisible)
        // Closes the stat session that visibleIfNeed opened.
        DiscoverStat.pageEnd()
    }

}
