/*
 * Base popup whose content view is a ViewBinding inflated during construction. First, setup()
 * applies the window flags. Then getBindingInflater() builds the binding, and its root becomes the
 * content view. Both hooks run inside the base constructor, before any subclass property is
 * initialized.
 */
package com.cyvarix.taoliapp.fx.widget.binding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

abstract class ViewBindingPopup<VB : ViewBinding>(protected val context: Context) : PopupWindow() {

    private var _binding: VB? = null

    init {
        wrapSetup()
        wrapBindingInflater()
    }

    /**
     * Reading this before inflation throws, and that includes reading it from a setup() override.
     */
    protected val binding get() = _binding!!

    private fun wrapSetup() = setup()

    protected open fun setup() {
        // 设置弹窗内容大小
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置窗口可获取焦点
        isFocusable = true
        // 设置窗口可触摸
        isTouchable = true
        // 设置点击外边消失
        isOutsideTouchable = true
        // 设置弹出窗体背景
        setBackgroundDrawable(ColorDrawable())
    }

    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    private fun wrapBindingInflater() {
        _binding = getBindingInflater().invoke(LayoutInflater.from(context)) ?: error("ViewBinding is NULL!")
        contentView = binding.root
    }

    /**
     * Any exception from the platform dismiss is swallowed.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignored: Exception) {
        }
    }

}
