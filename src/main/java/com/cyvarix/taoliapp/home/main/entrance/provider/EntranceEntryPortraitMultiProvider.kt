/*
 * Shows a home entrance row as a horizontal list of entries with icon and name, sizing each item
 * so that small lists fill the width and longer ones visibly overflow. onViewHolderCreated
 * installs one adapter per holder with the provider's click listener. convert then casts that
 * adapter back and replaces its list with the row's entries, which also changes the width every
 * item gets on its next bind.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemEntryPortraitSingleBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceEntryItem
import image.ImageLoader
import home.entrance.provider.BaseEntranceProvider

internal class EntranceEntryPortraitMultiProvider(itemClickListener: OnItemClickListener) :
    BaseEntranceProvider<EntranceItem>(itemClickListener) {

    /**
     * The listener gets this nested adapter and the entry's index within the row.
     */
    private fun createEntryAdapter(listener: OnItemClickListener):
            ViewBindingQuickAdapter<HomeMainEntranceItemEntryPortraitSingleBinding, EntranceEntryItem> {
        return object :
            ViewBindingQuickAdapter<HomeMainEntranceItemEntryPortraitSingleBinding, EntranceEntryItem>() {

            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> HomeMainEntranceItemEntryPortraitSingleBinding {
                return HomeMainEntranceItemEntryPortraitSingleBinding::inflate
            }

            override fun convert(
                holder: ViewBindingViewHolder<HomeMainEntranceItemEntryPortraitSingleBinding>,
                item: EntranceEntryItem
            ) {
                // Width is (screen width minus 20dp) over a divisor based on the adapter's full
                // list size: lists of up to 4 use max(size, 3), longer lists use 4.5. E.g. a
                // 1080px screen at density 3 gives 1020px: 2 entries → 340px each (a third,
                // leaving space), 4 → 255px, 6 → 226px, so four items and half of a fifth are in
                // view. The 1f makes the division floating-point before truncating.
                val itemLayoutParams = holder.binding.entryPortraitContainer.layoutParams
                itemLayoutParams.width =
                    (1f * (ScreenUtils.getScreenWidth() - dpToPx(20)) / if (data.size <= 4) data.size.coerceAtLeast(3).toFloat() else 4.5f).toInt()
                holder.binding.entryPortraitContainer.layoutParams = itemLayoutParams

                ImageLoader.with(context).load(item.iconUrl)
                    .into(holder.binding.entryPortraitIcon)
                holder.binding.entryPortraitName.text = item.name
            }

        }.apply { setOnItemClickListener(listener) }
    }

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // The cast relies on onViewHolderCreated's adapter; setList replaces all entries, and the
        // new list size sets the item widths.
        @Suppress("UNCHECKED_CAST")
        (helper.getView<RecyclerView>(R.id.entryPortraitList).adapter as
                ViewBindingQuickAdapter<HomeMainEntranceItemEntryPortraitSingleBinding, EntranceEntryItem>)
            .setList(item.entries)
    }

    override val layoutId: Int
        get() {
            return R.layout.home_main_entrance_item_entry_portrait_multi
        }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onViewHolderCreated(viewHolder, position)

        // The nested list gets its own adapter once, at holder creation; convert only swaps the
        // data.
        viewHolder.getView<RecyclerView>(R.id.entryPortraitList).run {
            // setList changes then don't make the RecyclerView re-measure itself.
            setHasFixedSize(true)
            adapter = createEntryAdapter(clickListener)
        }
    }

    /**
     * Distinct from the other providers' types here (1001, 1007, 1009) so the outer adapter routes
     * rows to the right provider.
     */
    override val itemViewType: Int
        get() {
            return 1005
        }
}
