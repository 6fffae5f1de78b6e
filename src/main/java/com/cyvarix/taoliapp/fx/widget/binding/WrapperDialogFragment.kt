package com.cyvarix.taoliapp.fx.widget.binding

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.fx.widget.R

/**
 * Base of the app's dialogs: a frameless DialogFragment in [style] (a dimmed see-through window
 * when 0), its content from [crateView], placed by [provideGravity] and sized by
 * [provideWindowWidth] x [provideWindowHeight]; shown under the [tag] it was built with.
 */
abstract class WrapperDialogFragment(private val dialogTag: String, private val style: Int = 0) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, if (style != 0) style else R.style.DimDialogStyle)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        crateView(inflater, container, savedInstanceState)

    abstract fun crateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun provideGravity(): Int = Gravity.CENTER

    open fun provideWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun provideWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** True: the window keeps its own (content) height; false: [provideWindowHeight] sets it. */
    open fun isUseDefaultHeight(): Boolean = false

    /** Called whenever the dialog goes away (a button, back, a tap outside). */
    var onDisappear: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDisappear?.invoke()
    }

    private var cancelOnTouchOutside: Boolean? = null

    /** Whether a tap outside the window closes the dialog (set before or after it shows). */
    fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    override fun onStart() {
        super.onStart()
        cancelOnTouchOutside?.let { dialog?.setCanceledOnTouchOutside(it) }
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(provideGravity())
            setLayout(provideWindowWidth(), if (isUseDefaultHeight()) ViewGroup.LayoutParams.WRAP_CONTENT else provideWindowHeight())
        }
    }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, dialogTag)

    fun show(fragment: Fragment) = show(fragment.childFragmentManager, dialogTag)

    /** Shows the dialog over the activity in front (the callers that hold no host). */
    fun show() {
        (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { show(it) }
    }

    companion object {
        @JvmStatic
        fun show(dialog: WrapperDialogFragment, activity: FragmentActivity) = dialog.show(activity)
    }
}


/**
 * Dialog是否正在显示
 * **/
fun WrapperDialogFragment?.isDialogShowing(): Boolean {
    // A null receiver counts as not showing; a dialog that is still visible but already being
    // removed also counts as not showing.
    return this != null && (this.dialog?.isShowing == true && !this.isRemoving)
}
