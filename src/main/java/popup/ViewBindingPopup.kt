/*
 * Base class for popups whose content comes from a ViewBinding. Construction applies the window
 * defaults, inflates the binding through the subclass's bindingInflater and sets its root as the
 * content view. Because this runs in the base class init, overrides of bindingInflater and
 * applyPopupDefaults execute before the subclass's own properties are initialized.
 */
package popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

abstract class ViewBindingPopup<VB : ViewBinding>(
    val context: Context
) : PopupWindow() {
    private var _binding: VB? = null

    val binding: VB
        get() = _binding as VB

    open fun applyPopupDefaults() {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // The empty ColorDrawable gives the window a transparent background.
        setBackgroundDrawable(ColorDrawable())
    }

    private fun setupPopup() {
        applyPopupDefaults()
    }

    /**
     * Any exception from closing the window is swallowed, so callers can call dismiss() without a
     * try block.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            // Failures on dismiss are ignored.
        }
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)

        _binding = bindingInflater.invoke(inflater)
        if (_binding == null) {
            throw IllegalStateException("ViewBinding is NULL!")
        }
        contentView = binding.root
    }

    abstract val bindingInflater: (LayoutInflater) -> VB


    init {
        setupPopup()
        initBinding()
    }
}
