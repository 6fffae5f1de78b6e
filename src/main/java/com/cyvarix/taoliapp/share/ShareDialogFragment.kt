/*
 * Shows a bottom sheet listing share platforms. The adapter's selection value is forwarded through
 * onPlatformSelected. Tapping the background container or the close button calls onDisappear and
 * then dismisses the sheet. A callback left null is skipped without error.
 */
package com.cyvarix.taoliapp.share

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.ShareDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import app.share2.createPlatformAdapter

@Route(path = "/app/share/dialog")
class ShareDialogFragment(
    showWeChat: Boolean = true,
) : ViewBindingBottomDialogFragment<ShareDialogBinding>("ShareDialogFragment") {

    /**
     * The lambda reads onPlatformSelected at click time, so a callback assigned after construction
     * still takes effect.
     */
    private val platformAdapter = createPlatformAdapter(showWeChat = showWeChat) {
        onPlatformSelected?.invoke(it)
    }

    override fun getBindingInflater(): (LayoutInflater) -> ShareDialogBinding = ShareDialogBinding::inflate

    override fun bindingView() {
        // onDisappear runs before the dismiss, so the host can finish itself while the sheet
        // closes.
        val closeWrapper = {
            onDisappear?.invoke()
            this.dismissAllowingStateLoss()
        }

        binding.container.setDebouncingClick {
            closeWrapper.invoke()
        }

        binding.close.setDebouncingClick {
            closeWrapper.invoke()
        }

        // A no-op click handler makes the title clickable, so taps on it do not close the sheet
        // through the container's handler.
        binding.title.setDebouncingClick {}

        binding.platforms.apply {
            setHasFixedSize(true)
            adapter = platformAdapter
        }
    }

    var onPlatformSelected: ((Int) -> Unit)? = null
}
