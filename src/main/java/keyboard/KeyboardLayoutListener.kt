package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's visible frame under [rootView] and tells [onChanged] when the soft keyboard
 * appears or goes (and its height), once per change. Active between [register] and [unregister].
 */
class KeyboardLayoutListener(
    private val rootView: View,
    private val onChanged: (isVisible: Boolean, keyboardHeight: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastVisible = false
    private var lastHeight = 0

    fun register() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun unregister() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val height = rootView.rootView.height
        val keyboardHeight = (height - frame.bottom).coerceAtLeast(0)
        // The keyboard counts as shown when it covers more than 15 % of the window.
        val visible = height > 0 && keyboardHeight > height * 0.15
        if (visible != lastVisible || (visible && keyboardHeight != lastHeight)) {
            lastVisible = visible
            lastHeight = keyboardHeight
            onChanged(visible, if (visible) keyboardHeight else 0)
        }
    }
}
