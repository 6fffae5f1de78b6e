/*
 * Shows a count, a collect button that runs a caller-supplied callback, and a close button, all
 * bound in bindingView.
 */
package com.cyvarix.taoliapp.user.pkg

import android.view.LayoutInflater
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DialogPkgQuickCollectionBinding
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import kotlin.jvm.JvmOverloads

class PkgQuickCollectionDialog @JvmOverloads constructor(
    private val count: Int = 0,
    private val onCollect: (() -> Unit)? = null
) : ViewBindingDialogFragment<DialogPkgQuickCollectionBinding>(
    PkgQuickCollectionDialog::class.java.simpleName
) {

    override fun getBindingInflater(): (LayoutInflater) -> DialogPkgQuickCollectionBinding {
        return DialogPkgQuickCollectionBinding::inflate
    }

    override fun bindingView() {
        // The count is put into the pkg_get_num_prefix string resource.
        binding.unclaimedAmount.text = getFormattedString(R.string.pkg_get_num_prefix, count)

        binding.close.setDebouncingClicks {
            // Dismisses even after the fragment state is saved, instead of throwing.
            dismissAllowingStateLoss()
        }
        binding.collect.setDebouncingClicks {
            // A null callback makes this a no-op, and the dialog stays open either way.
            onCollect?.invoke()
        }
    }
}
