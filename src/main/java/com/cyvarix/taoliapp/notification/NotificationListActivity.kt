/*
 * Shows the notification messages in a pull-to-refresh, load-more list routed at
 * "/app/message/notification/list". Swipes on refreshLayout become LceEvent.PullToRefresh or
 * LceEvent.LoadMore for NotificationListViewModel. onContent then receives the merged list,
 * replaces the adapter contents and ends the matching indicator. Tapping a row sends
 * ViewEvent.ItemClick, the view model answers with ViewEffect.OpenUrl, and renderViewEffect passes
 * its string to RouterExt for navigation. The view model and adapter are both created lazily and
 * first touched in onCreate.
 */
package com.cyvarix.taoliapp.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.NotificationListActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import image.ImageLoader
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/app/message/notification/list", extras = 1)
class NotificationListActivity : ListLceMviActivity2<NotificationListActivityBinding, MessageEntity, NotificationListState, ViewEffect, ViewEvent, NotificationListViewModel>() {

    /**
     * viewModels() scopes the view model to this activity's ViewModelStore, so it outlives
     * configuration changes; it is read through the viewModel property.
     */
    private val viewModelLazy = viewModels<NotificationListViewModel>()
    /**
     * Built on first read of adapter, which happens when onCreate attaches it to rv.
     */
    private val adapterLazy = lazy {
        createAdapter(activity = this)
    }

    private fun createAdapter(activity: NotificationListActivity): NotificationAdapter {
        val adapter = NotificationAdapter(R.layout.message_list_item)
        // Rows don't handle clicks themselves; each tap is routed to the view model through
        // onItemClick.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(
                activity,
                baseAdapter,
                view,
                position,
            )
        }
        return adapter
    }

    private fun onItemClick(
        activity: NotificationListActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The cast holds because the adapter only stores MessageEntity items, and position comes
        // from the adapter's own click callback.
        activity.viewModel.process(ViewEvent.ItemClick(adapter.getItem(position) as MessageEntity))
    }

    private fun handleRefresh(
        activity: NotificationListActivity,
        event: RefreshLayout,
    ) {
        // The RefreshLayout argument is unused; the LceEvent alone tells the view model to reload
        // from the start.
        activity.viewModel.processLce(LceEvent.PullToRefresh)
    }

    private fun handleLoadMore(
        activity: NotificationListActivity,
        event: RefreshLayout,
    ) {
        // Asks the view model for the next page; the result comes back through onContent.
        activity.viewModel.processLce(LceEvent.LoadMore)
    }

    override val bindingInflater: (LayoutInflater) -> NotificationListActivityBinding
        get() = NotificationListActivityBinding::inflate

    override fun onLoadMore() {
        // autoLoadMore shows the footer and fires the load-more listener set in onCreate, so
        // programmatic loads take the same path as a user's swipe.
        binding.refreshLayout.autoLoadMore()
    }

    override fun onRefresh() {
        // autoRefresh likewise fires the refresh listener, ending in LceEvent.PullToRefresh.
        binding.refreshLayout.autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarTitle(R.string.mine_message)
        val activity = this
        binding.refreshLayout.setOnRefreshListener { handleRefresh(activity,it)  }
        binding.refreshLayout.setOnLoadMoreListener { handleLoadMore(activity ,it)  }
        binding.rv.adapter = adapter
        // Runs only when the stateful view has an empty-state helper. Posting defers the text
        // change until after the current onCreate pass.
        statefulView?.emptyStateful?.let {
            MainThreadUtils.post {
                configureEmptyState(it)
            }
        }
    }



    private fun configureEmptyState(stateful: StatefulView.ViewHelper) {
        // Sets the text of the view with id message inside the empty-state layout.
        stateful.setTextRes(R.id.message, R.string.no_messages)
    }

    override fun renderViewEffect(effect: ViewEffect) {
        // ViewEffect is sealed with one subclass, so this when covers every effect.
        when (effect) {
            is ViewEffect.OpenUrl -> {
                RouterExt.navigate(effect.uriStr)
            }
        }
    }

    override fun observeViewStateCustom() {
    }

    /** The LCE base calls this when a load has ended (content or error): stops the indicator that started it. */
    override fun showLoading(success: Boolean, refresh: Boolean) {
        if (refresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * mergedData is the whole list so far and replaces the adapter contents; data is only the
     * latest page and is used just to judge whether more exist.
     */
    override fun onContent(
        mergedData: List<MessageEntity>,
        data: List<MessageEntity>?,
        refresh: Boolean
    ) {
        if (refresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        adapter.setList(mergedData)
        // Null data leaves the no-more flag as it was. A page of 12 sets no more data, while a
        // page of exactly 20 keeps load-more on, so the next fetch may come back empty.
        if (data != null) {
            // A page shorter than 20 items means there is nothing more to load
            binding.refreshLayout.setNoMoreData(data.size < 20)
        }

    }


    val adapter: NotificationAdapter
        get() = adapterLazy.value

    override val viewModel: NotificationListViewModel
        get() = viewModelLazy.value


    class NotificationAdapter(layoutResId: Int) :
        BaseQuickAdapter<MessageEntity, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: MessageEntity) {
            holder.setText(R.id.tv_time, item.time)
            holder.setText(R.id.tv_title, item.title)
            val msgContent = item.msgContent
            holder.setText(R.id.tv_content, highlightTags(msgContent))
            val avatarView = holder.getView<ShapeableImageView>(R.id.siv_avatar)
            val bgView = holder.getView<ShapeableImageView>(R.id.siv_pic)
            // A blank avatar URL falls back to the bundled msg_ic_avatar, so a recycled holder
            // never keeps a previous row's avatar.
            if (!item.avatarUrl.isBlank()) {
                ImageLoader.with(context).load(item.avatarUrl).into(avatarView)
            } else {
                ImageLoader.with(context).load(R.drawable.msg_ic_avatar).into(avatarView)
            }
            // The picture is hidden when imgUrl is null or blank, and it is only loaded below when
            // shown.
            holder.setGone(
                R.id.siv_pic, item.imgUrl.isNullOrBlank()
            )
            if (!item.imgUrl.isNullOrBlank()) {
                ImageLoader.with(context).load(item.imgUrl).into(bgView)
            }
        }

        // Colors every "#...#" tag in the text blue
        private fun highlightTags(text: String): SpannableStringBuilder {
            val spannableString = SpannableStringBuilder(text)
            // The lazy .*? stops at the nearest closing #, so "#a# and #b#" gives two spans, not
            // one across both. The # marks stay in the text and are colored too, and a tag split
            // across lines does not match.
            val regex = Regex("#(.*?)#")
            regex.findAll(text).forEach { match ->
                val start = match.range.first
                // range.last is inclusive but the span end is exclusive. In "see #tag# now", the
                // match is 4..8, so the span covers 4 to 9.
                val end = match.range.last + 1
                spannableString.setSpan(
                    ForegroundColorSpan(Color.BLUE),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }



    }
}
