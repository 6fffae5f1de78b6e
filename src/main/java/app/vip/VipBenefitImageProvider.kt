/*
 * Binds the benefit-image row (view type 8) by loading benefitImgUrl through Glide into a custom
 * target. That target resizes the ImageView's constraint ratio to the picture's own aspect before
 * showing it. Loading and error states both show the shared placeholder drawable.
 */
package app.vip

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

class VipBenefitImageProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 8

    override val layoutId: Int = R.layout.vip_intro_item_benefit_image

    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        val ivBenefit = helper.getView<ImageView>(R.id.benefitImg)

        Glide.with(context)
            .load(item.benefitImgUrl)
            .placeholder(UxResources.placeholderImageDrawable)
            .error(UxResources.placeholderImageDrawable)
            .into(ImageBenefitTarget(ivBenefit))
    }

    /**
     * Handing imageView to the superclass ties the request to the view, so a new load on a
     * recycled holder replaces the earlier one.
     */
    internal class ImageBenefitTarget(
        private val imageView: ImageView
    ) : CustomViewTarget<ImageView, Drawable>(imageView) {

        override fun onResourceLoading(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }

        /**
         * Runs when the request is cleared, for example on recycle, so the previous image does not
         * stay on screen.
         */
        override fun onResourceCleared(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // calculate ratio with intrinsic size
            val ratio: Float = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()
            // The cast requires the ImageView to sit in a ConstraintLayout. A 1080x540 drawable
            // gives a ratio of 2.0, written as "2.0".
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio.toString()
            // Reassigning layoutParams requests a relayout so the new ratio takes effect before
            // the drawable is set.
            imageView.layoutParams = params
            // set drawable after adjust the layout size
            imageView.setImageDrawable(resource)
        }

        /**
         * errorDrawable is the placeholder passed to error() in convert.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            imageView.setImageDrawable(errorDrawable)
        }
    }
}
