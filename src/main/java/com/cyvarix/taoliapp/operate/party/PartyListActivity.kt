/*
 * Shows a list of parties with pull-to-refresh and pull-to-load-more, and binds each row's cover
 * image. Pull gestures on the refresh layout become LCE events for PartyListViewModel. Loaded data
 * comes back through onContent, which stops the active indicator and replaces the adapter's list.
 * A row tap goes to the view model as an item-click event, and the view model answers with a
 * navigation effect that this activity follows.
 */
package com.cyvarix.taoliapp.operate.party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.OperatePartyListActivityBinding
import com.cyvarix.taoliapp.databinding.OperatePartyListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.PartyEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import image.ImageLoader
import app.route.navigate

@Route(path = "/app/operate/activity/list")
class PartyListActivity :
    ListLceMviActivity2<OperatePartyListActivityBinding, PartyEntity, PartyListState, PartyListEffect, PartyListEvent, PartyListViewModel>() {

    /**
     * Obtained through the activity's ViewModel store, so the same instance survives configuration
     * changes.
     */
    override val viewModel by viewModels<PartyListViewModel>()
    /**
     * Built on first use, which happens in onCreate when it is attached to the list.
     */
    private val partyAdapter by lazy {
        createPartyAdapter()
    }

    override val bindingInflater: (LayoutInflater) -> OperatePartyListActivityBinding
        get() = OperatePartyListActivityBinding::inflate

    /**
     * Starts the layout's refresh animation. The layout then calls the refresh listener set in
     * onCreate, and that listener is what sends PullToRefresh to the view model.
     */
    override fun onRefresh() {
        binding.partyRefresh.autoRefresh()
    }

    /**
     * After the base handling, this starts the load-more animation. The layout then calls the
     * load-more listener, which sends LoadMore.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        binding.partyRefresh.autoLoadMore()
    }

    override fun observeViewStateCustom() {

    }

    /** The LCE base calls this when a load has ended (content or error): stops the indicator that started it. */
    override fun showLoading(success: Boolean, refresh: Boolean) {
        if (refresh) {
            binding.partyRefresh.finishRefresh()
        } else {
            binding.partyRefresh.finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarTitle(R.string.party_list_title)

        binding.apply {
            // These references resolve to the private RefreshLayout overloads below, not to the
            // no-argument overrides above.
            partyRefresh.setOnRefreshListener(::onRefresh)
            partyRefresh.setOnLoadMoreListener(::onLoadMore)
            // Load-more starts only from a pull-up gesture or an onLoadMore call, never
            // automatically when the list reaches its end.
            partyRefresh.setEnableAutoLoadMore(false)
            partyList.apply {
                setHasFixedSize(true)
                adapter = partyAdapter
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.processLce(LceEvent.PullToRefresh)
    }

    private fun onLoadMore(it: RefreshLayout) {
        viewModel.processLce(LceEvent.LoadMore)
    }

    /**
     * The active indicator is stopped first. setList then replaces the adapter's whole list, so
     * new is not used here, and whatever mergedData holds is what the list shows.
     */
    override fun onContent(mergedData: List<PartyEntity>, new: List<PartyEntity>?, isRefresh: Boolean) {
        if (isRefresh) {
            binding.partyRefresh.finishRefresh()
        } else {
            binding.partyRefresh.finishLoadMore()
        }
        partyAdapter.setList(mergedData)
    }

    override fun renderViewEffect(effect: PartyListEffect) {
        when(effect) {
            is PartyListEffect.NavigateEffect -> {
                MainThreadUtils.runOnMainThread {
                    navigateToRoute(effect)
                }
            }
        }
    }
    private fun createPartyAdapter(): ViewBindingQuickAdapter<OperatePartyListItemBinding, PartyEntity> {
        return object : ViewBindingQuickAdapter<OperatePartyListItemBinding, PartyEntity>() {
            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> OperatePartyListItemBinding {
                return OperatePartyListItemBinding::inflate
            }

            override fun convert(
                holder: ViewBindingViewHolder<OperatePartyListItemBinding>,
                item: PartyEntity
            ) {
                // Only the cover URL is bound to the row; no other field of the party is shown.
                val cover = item.coverUrl
                ImageLoader.with(context).load(cover).into(holder.binding.partyCover)
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                onPartyItemClick(adapter, view, position)
            }
        }
    }

    /**
     * Party 被点击
     */
    private fun onPartyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item, or an item that is not a PartyEntity, ends the click without
        // sending any event.
        val party = adapter.getItemOrNull(position) as? PartyEntity ?: return
        viewModel.process(PartyListEvent.ItemClickEvent(party))
    }

    private fun navigateToRoute(effect: PartyListEffect) {
        // The cast holds because renderViewEffect calls this only for NavigateEffect; any other
        // effect would throw ClassCastException here.
        val route = (effect as PartyListEffect.NavigateEffect).uriStr
        route.navigate()
    }
}
