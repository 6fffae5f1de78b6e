/*
 * Binds a VIP intro row that shows one benefit image. Glide loads the item's benefitImgUrl into a
 * custom view target instead of straight into the ImageView. When the drawable arrives, the target
 * writes its width-to-height ratio into the view's ConstraintLayout dimensionRatio, so the row's
 * height follows the image, and then shows the image. The failure, clear and loading callbacks
 * just show whichever drawable Glide passes them.
 */
package com.cyvarix.taoliapp.user.vip.intro.provider

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

class VipBenefitImageProvider : BaseItemProvider<VipIntroItem>() {

    /**
     * The adapter picks this provider for items whose item type equals this value.
     */
    override val itemViewType: Int = 8

    override val layoutId: Int = R.layout.vip_intro_item_benefit_image


    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        val view = helper.getView<ImageView>(R.id.benefitImg)

        Glide
            .with(context)
            .load(item.benefitImgUrl)
            .placeholder(ImageDefaults.placeholder())
            .error(ImageDefaults.error())
            .into(object : CustomViewTarget<ImageView, Drawable>(view) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Size the view to the loaded image's aspect ratio
                    val ratio = (1.0f * resource.intrinsicWidth) / resource.intrinsicHeight
                    // The cast requires the ImageView's direct parent to be a ConstraintLayout;
                    // any other parent makes this line throw.
                    val lp = view.layoutParams as ConstraintLayout.LayoutParams
                    // A 750x375 drawable gives a ratio of 2.0, written as "2.0", so the view's
                    // height becomes half its width.
                    lp.dimensionRatio = ratio.toString()
                    // Assigning the params back makes the view lay out again with the new ratio.
                    view.layoutParams = lp
                    view.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    view.setImageDrawable(errorDrawable)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }

                override fun onResourceLoading(errorDrawable: Drawable?) {
                    view.setImageDrawable(errorDrawable)
                }

            })
    }
}
