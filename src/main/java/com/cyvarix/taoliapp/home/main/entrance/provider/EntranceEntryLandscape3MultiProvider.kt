/*
 * Shows a home entrance row whose nested RecyclerView lists entries with a name and an ImageLoader
 * icon, using the landscape-3 item layout. Setup is split in two steps: onViewHolderCreated
 * installs one adapter per holder, carrying the provider's click listener, and convert later casts
 * that adapter back and replaces its data with the row's entries. A holder reaching convert
 * without that setup would have no adapter to cast.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemEntryLandscape3SingleBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceEntryItem
import image.ImageLoader
import home.entrance.provider.BaseEntranceProvider

internal class EntranceEntryLandscape3MultiProvider(itemClickListener: OnItemClickListener) :
    BaseEntranceProvider<EntranceItem>(itemClickListener) {

    /**
     * Clicks reach the listener with this nested adapter and the tapped entry's index inside the
     * row.
     */
    private fun createSingleAdapter(listener: OnItemClickListener):
            ViewBindingQuickAdapter<HomeMainEntranceItemEntryLandscape3SingleBinding, EntranceEntryItem> {
        return object :
            ViewBindingQuickAdapter<HomeMainEntranceItemEntryLandscape3SingleBinding, EntranceEntryItem>() {
            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> HomeMainEntranceItemEntryLandscape3SingleBinding {
                return HomeMainEntranceItemEntryLandscape3SingleBinding::inflate
            }

            override fun convert(
                holder: ViewBindingViewHolder<HomeMainEntranceItemEntryLandscape3SingleBinding>,
                item: EntranceEntryItem
            ) {
                holder.binding.entryLandscape3Text.text = item.name
                ImageLoader.with(context)
                    .load(item.iconUrl)
                    .into(holder.binding.entryLandscape3Icon)
            }
        }.apply { setOnItemClickListener(listener) }
    }

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // The cast matches only the adapter built by createSingleAdapter; setList replaces every
        // entry, so rebinding a recycled holder leaves nothing from its former row.
        @Suppress("UNCHECKED_CAST")
        (helper.getView<RecyclerView>(R.id.entryLandscape3Multi).adapter as
                ViewBindingQuickAdapter<HomeMainEntranceItemEntryLandscape3SingleBinding, EntranceEntryItem>)
            .setList(item.entries)
    }

    override val layoutId: Int
        get() {
            return R.layout.home_main_entrance_item_entry_landscape_3_multi
        }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onViewHolderCreated(viewHolder, position)

        // The nested list gets its own adapter once, at holder creation; convert only swaps the
        // data.
        viewHolder.getView<RecyclerView>(R.id.entryLandscape3Multi).run {
            // Entry list updates won't trigger a re-measure of the RecyclerView itself.
            setHasFixedSize(true)
            adapter = createSingleAdapter(clickListener)
        }
    }

    /**
     * Kept distinct from the types of the other providers (1001, 1005, 1007 here) so the outer
     * adapter can tell the rows apart.
     */
    override val itemViewType: Int
        get() {
            return 1009
        }
}
