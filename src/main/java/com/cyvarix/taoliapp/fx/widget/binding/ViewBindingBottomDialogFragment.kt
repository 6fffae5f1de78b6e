/*
 * ViewBinding variant of the bottom dialog, with the same BottomDialogStyle and Gravity.BOTTOM,
 * and layout inflation handled by ViewBindingDialogFragment.
 */
package com.cyvarix.taoliapp.fx.widget.binding

import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.widget.R

abstract class ViewBindingBottomDialogFragment<VB : ViewBinding>(tag: String) :
    ViewBindingDialogFragment<VB>(tag, R.style.BottomDialogStyle) {

    override fun provideGravity(): Int = Gravity.BOTTOM

}
