package popup

import androidx.fragment.app.DialogFragment

/** Dialog helpers of the photo translation pages. */
object DialogUtils {
    /** Whether the dialog fragment's dialog is on screen now. */
    fun isShowing(dialog: DialogFragment): Boolean = dialog.dialog?.isShowing == true
}
