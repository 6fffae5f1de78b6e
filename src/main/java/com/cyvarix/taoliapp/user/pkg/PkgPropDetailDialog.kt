/*
 * Shows a dialog with a title, a description and a cover image, all passed in through the
 * constructor; bindingView copies them into the inflated layout and wires the close button.
 */
package com.cyvarix.taoliapp.user.pkg

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.LayoutPkgPropDetailDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader
import kotlin.jvm.JvmOverloads

class PkgPropDetailDialog @JvmOverloads constructor(
    private var title: String = "",
    private var desc: String = "",
    private var url: String = ""
) : ViewBindingDialogFragment<LayoutPkgPropDetailDialogBinding>("pkg_prop_detail") {

    override fun getBindingInflater(): (LayoutInflater) -> LayoutPkgPropDetailDialogBinding {
        return LayoutPkgPropDetailDialogBinding::inflate
    }

    override fun bindingView() {
        binding.close.setDebouncingClicks {
            dismiss()
        }
        binding.title.text = title
        binding.desc.text = desc
        // The image at url is center-cropped to fill the cover view.
        ImageLoader.with(this)
            .scaleType(ScaleType.CENTER_CROP)
            .load(url)
            .into(binding.cover)
    }
}
