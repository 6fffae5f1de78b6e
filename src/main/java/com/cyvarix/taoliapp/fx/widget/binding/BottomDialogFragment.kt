/*
 * Base dialog that uses BottomDialogStyle and returns Gravity.BOTTOM from provideGravity for every
 * subclass.
 */
package com.cyvarix.taoliapp.fx.widget.binding

import android.view.Gravity
import com.cyvarix.taoliapp.fx.widget.R

/**
 * 底部弹窗，顾名思义就是底部弹出
 */
abstract class BottomDialogFragment(tag: String) :
    WrapperDialogFragment(tag, R.style.BottomDialogStyle) {

    override fun provideGravity(): Int {
        return Gravity.BOTTOM
    }

}
