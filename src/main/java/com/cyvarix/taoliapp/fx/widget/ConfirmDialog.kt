/*
 * A confirmation dialog that cannot be cancelled. Its title, two button labels and optional
 * callbacks are held in constructor properties and written into the binding when the base class
 * calls bindingView. Each button dismisses the dialog first and then runs its callback. A null
 * callback just closes the dialog.
 */
package com.cyvarix.taoliapp.fx.widget

import android.os.Bundle
import android.view.LayoutInflater
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.cyvarix.taoliapp.fx.widget.databinding.DialogConfirmBinding

/**
 * 确认弹窗dialog
 */
class ConfirmDialog @JvmOverloads constructor(
    tag: String = "",
    private val title: String = "",
    private val negativeText: String = "",
    private val negativeBlock: (() -> Unit)? = null,
    private val positiveText: String = "",
    private val positiveBlock: (() -> Unit)? = null,
) : ViewBindingDialogFragment<DialogConfirmBinding>(tag = tag) {

    init {
        // Back presses and outside touches cannot close it, so it ends only through a button or
        // the recreation path in onCreate.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its texts and actions with the old screen, so it
        // closes instead of showing buttons that would do nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogConfirmBinding = DialogConfirmBinding::inflate

    override fun bindingView() {
        binding.apply {
            confirmTitle.text = title
            //取消按钮
            confirmNegative.text = negativeText
            confirmNegative.setOnClickListener {
                // Dismissing with state loss allowed means a tap after the host has saved its
                // state still closes the dialog instead of throwing.
                dismissAllowingStateLoss()
                negativeBlock?.invoke()
            }
            //确定按钮
            confirmPositive.text = positiveText
            confirmPositive.setOnClickListener {
                dismissAllowingStateLoss()
                positiveBlock?.invoke()
            }
        }
    }
}
