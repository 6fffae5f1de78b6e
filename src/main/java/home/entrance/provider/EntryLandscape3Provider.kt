/*
 * Binds a home entrance row with three entries side by side, taken from the first three elements
 * of item.entries. Each present entry sets its slot's name text. It also loads its iconUrl into
 * the slot's icon if the layout has that ImageView.
 */
package home.entrance.provider

import android.widget.ImageView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import image.ImageLoader

/**
 * 首页 - 全局入口，3个入口横向
 */
class EntryLandscape3Provider(itemClickListener: OnItemClickListener) :
    BaseEntranceProvider<EntranceItem>(itemClickListener) {
    
    /**
     * Items of type 1008 are routed to this provider, so the value must differ from the other
     * entrance providers.
     */
    override val itemViewType: Int
        get() = 1008

    override val layoutId: Int
        get() = R.layout.home_main_entrance_item_entry_landscape_3_fixed

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        item.entries.firstOrNull()?.let {
            helper.setText(R.id.entryLandscape3TextOf1, it.name)
            (helper.getViewOrNull<ImageView>(R.id.entryLandscape3IconOf1))?.let { iv ->
                ImageLoader.with(context).load(it.iconUrl).into(iv)
            }
        }
        
        // A missing element skips its slot and leaves that slot's text and icon as they were.
        item.entries.getOrNull(1)?.let {
            helper.setText(R.id.entryLandscape3TextOf2, it.name)
            (helper.getViewOrNull<ImageView>(R.id.entryLandscape3IconOf2))?.let { iv ->
                ImageLoader.with(context).load(it.iconUrl).into(iv)
            }
        }
        
        // Entries after the third are never shown, and with fewer than three entries the third
        // slot keeps its current content.
        item.entries.getOrNull(2)?.let {
            helper.setText(R.id.entryLandscape3TextOf3, it.name)
            (helper.getViewOrNull<ImageView>(R.id.entryLandscape3IconOf3))?.let { iv ->
                ImageLoader.with(context).load(it.iconUrl).into(iv)
            }
        }
    }
}
