/*
 * Shows a certificate image with a claim button. Pressing the button runs onGet, if set, and then
 * dismisses the dialog without requiring saved state. imageUrl defaults to an empty string and is
 * loaded center-cropped into the certificate view when the view is bound.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.UserCertificateObtainDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader

class RoadmapCertificateDialog(private var imageUrl: String? = "", val onGet: (() -> Unit)? = null) :
    ViewBindingDialogFragment<UserCertificateObtainDialogBinding>("MedalDetailDialog") {

    override fun getBindingInflater(): (LayoutInflater) -> UserCertificateObtainDialogBinding =
        UserCertificateObtainDialogBinding::inflate

    override fun bindingView() {
        // The callback runs before dismissal, so it sees the dialog still attached.
        binding.tvGet.setDebouncingClick {
            onGet?.invoke()
            dismissAllowingStateLoss()
        }
        ImageLoader.with(this)
            .scaleType(ScaleType.CENTER_CROP)
            .load(imageUrl)
            .into(binding.ivCertificate)
    }

}
