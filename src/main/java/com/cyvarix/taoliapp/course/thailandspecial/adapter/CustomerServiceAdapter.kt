/*
 * Binds each CourseProductMedia to a customer-service row by matching its socialName against three
 * fixed platform names. On a match, the row's container is shown, that platform's bundled square
 * icon is loaded through ImageLoader, and the text is filled from a shared contact string
 * formatted with the platform name. Any other name hides the container and clears the icon and
 * text. The row layout is ItemCustomerServiceBinding, supplied to the base quick adapter through
 * getBindingInflater.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductMedia
import com.cyvarix.taoliapp.databinding.ItemCustomerServiceBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import app.strings.ResourceStrings

class CustomerServiceAdapter :
    ViewBindingQuickAdapter<ItemCustomerServiceBinding, CourseProductMedia>() {
    /**
     * These names are matched with case-sensitive string equality, so values such as "line" or
     * "WHATSAPP" fall through to the hidden branch.
     */
    companion object {
        private const val LINE = "Line"
        private const val ZA_LO = "Zalo"
        private const val WHATS_APP = "WhatsApp"
    }

    /**
     * Loads a drawable resource id, not a URL, despite the parameter name. Placeholder and error
     * are both given 0, the same value the hidden branch passes as the image.
     */
    private fun loadImage(
        @DrawableRes coverUrl: Int,
        imageView: ImageView
    ) {
        ImageLoader.with(imageView.context)
            .placeholder(0)
            .error(0)
            .load(coverUrl)
            .into(imageView)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemCustomerServiceBinding =
        ItemCustomerServiceBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemCustomerServiceBinding>,
        item: CourseProductMedia
    ) {
        // A null socialName matches none of the constants and takes the else branch.
        when (item.socialName) {
            LINE -> {
                holder.binding.itemCustomerServiceCl.isVisible = true
                loadImage(R.drawable.ic_platform_line_square, holder.binding.itemCustomerServiceIv)
                // In the matched branches socialName is non-null, so the empty-string fallback
                // only satisfies the nullable type. For example, "Zalo" is passed as the format
                // argument.
                holder.binding.itemCustomerServiceTv.setText(
                    ResourceStrings.getString(
                        R.string.product_details_contact_add_teacher,
                        item.socialName ?: ""
                    )
                )
            }

            ZA_LO -> {
                holder.binding.itemCustomerServiceCl.isVisible = true
                loadImage(R.drawable.ic_platform_zalo_square, holder.binding.itemCustomerServiceIv)
                holder.binding.itemCustomerServiceTv.setText(
                    ResourceStrings.getString(
                        R.string.product_details_contact_add_teacher,
                        item.socialName ?: ""
                    )
                )
            }

            WHATS_APP -> {
                holder.binding.itemCustomerServiceCl.isVisible = true
                loadImage(
                    R.drawable.ic_platform_whatsapp_square,
                    holder.binding.itemCustomerServiceIv
                )
                holder.binding.itemCustomerServiceTv.setText(
                    ResourceStrings.getString(
                        R.string.product_details_contact_add_teacher,
                        item.socialName ?: ""
                    )
                )
            }

            else -> {
                // Every branch sets visibility, icon and text. This way a recycled holder that
                // last showed a platform does not keep that platform's icon or label when it is
                // bound to an unknown name.
                holder.binding.itemCustomerServiceCl.isVisible = false
                loadImage(0, holder.binding.itemCustomerServiceIv)
                holder.binding.itemCustomerServiceTv.setText("")
            }
        }
    }
}
