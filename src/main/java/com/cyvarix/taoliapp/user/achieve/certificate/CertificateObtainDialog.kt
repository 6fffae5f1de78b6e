/*
 * Dialog fragment that shows a certificate image loaded from imageUrl with center-crop scaling,
 * plus a get button. Tapping the button runs the optional onGetAction callback first and then
 * closes the dialog.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.UserCertificateObtainDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader

class CertificateObtainDialog(
    private var imageUrl: String? = "",
    val onGetAction: (() -> Unit)? = null
) : ViewBindingDialogFragment<UserCertificateObtainDialogBinding>("MedalDetailDialog") {

    override fun getBindingInflater(): (LayoutInflater) -> UserCertificateObtainDialogBinding =
        UserCertificateObtainDialogBinding::inflate

    override fun bindingView() {
        binding.apply {
            tvGet.setDebouncingClick {
                onGetAction?.invoke()
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }

            ImageLoader.with(this@CertificateObtainDialog)
                .scaleType(ScaleType.CENTER_CROP)
                .load(imageUrl)
                .into(ivCertificate)
        }
    }
}
