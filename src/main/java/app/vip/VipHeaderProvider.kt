/*
 * Binds the header row (view type 1), which holds a BannerViewPager of image URLs. The pager is
 * set up once per holder in onViewHolderCreated with an adapter and a lifecycle. Each bind then
 * feeds it the item's headerImgUrls.
 */
package app.vip

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import com.cyvarix.taoliapp.user.vip.intro.provider.VipHeaderBannerAdapter
import com.zhpan.bannerview.BannerViewPager

class VipHeaderProvider : BaseItemProvider<VipIntroItem>() {

    /**
     * Holds the adapter of the most recently created holder, since each new holder overwrites it.
     */
    private var bannerAdapter: VipHeaderBannerAdapter? = null

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.vip_intro_item_header

    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        val banner = helper.getViewOrNull<BannerViewPager<String>>(R.id.memberVipBanner)
        // A null or empty URL list becomes a single "placeholder" entry, so create never receives
        // an empty list.
        banner?.create(item.headerImgUrls.takeUnless { it.isNullOrEmpty() } ?: listOf("placeholder"))
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // getViewOrNull turns setup into a no-op when the layout has no memberVipBanner.
        viewHolder.getViewOrNull<BannerViewPager<String>>(R.id.memberVipBanner)?.let { view ->
            view.setAdapter(VipHeaderBannerAdapter().also { bannerAdapter = it })
            // The lifecycle is attached once a tree owner is found, waiting until the view is
            // attached when no owner is available yet.
            view.findViewTreeLifecycleOwner()?.lifecycle?.let { lifecycle ->
                view.setLifecycleRegistry(lifecycle)
            } ?: view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself on first attach, so the lifecycle lookup runs at
                    // most once.
                    v.removeOnAttachStateChangeListener(this)
                    v.findViewTreeLifecycleOwner()?.lifecycle?.let { view.setLifecycleRegistry(it) }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
            // This create has no data; convert calls create again with the URLs.
            view.create()
        }
    }

}
