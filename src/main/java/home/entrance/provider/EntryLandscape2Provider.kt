/*
 * Binds a home entrance row with two entries side by side, taken from item.entries. The first two
 * entries each set their slot's name text. Each also loads its iconUrl into the slot's icon when
 * that ImageView exists in the layout.
 */
package home.entrance.provider

import android.widget.ImageView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import image.ImageLoader

/**
 * 首页 - 全局入口，2个入口横向
 */
class EntryLandscape2Provider(itemClickListener: OnItemClickListener) :
    BaseEntranceProvider<EntranceItem>(itemClickListener) {

    /**
     * Items of type 1006 are routed to this provider, so no other provider in the adapter may use
     * it.
     */
    override val itemViewType: Int
        get() = 1006

    override val layoutId: Int
        get() = R.layout.home_main_entrance_item_entry_landscape_2_fixed

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        item.entries.firstOrNull()?.let {
            helper.setText(R.id.entryLandscape2TextOf1, it.name)
            (helper.getViewOrNull<ImageView>(R.id.entryLandscape2IconOf1))?.let { iv ->
                ImageLoader.with(context).load(it.iconUrl).into(iv)
            }
        }

        // getOrNull leaves the second slot untouched when the list has only one entry, and any
        // entries after the second are ignored.
        item.entries.getOrNull(1)?.let {
            helper.setText(R.id.entryLandscape2TextOf2, it.name)
            (helper.getViewOrNull<ImageView>(R.id.entryLandscape2IconOf2))?.let { iv ->
                ImageLoader.with(context).load(it.iconUrl).into(iv)
            }
        }
    }
}
