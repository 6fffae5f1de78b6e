/*
 * Connects an activity to a WrapperViewModel. onCreate sets the status bar style, then observes
 * the model's loadingDialog and statefulAction LiveData to show or hide the loading dialog and to
 * switch the StatefulView state. Both steps run after super.onCreate, so the title bar and the
 * stateful view already exist when they are read.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.graphics.Color
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.cyvarix.taoliapp.fx.common.util.setLightStatusBars
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_TITLE_BAR
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulAction
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import com.cyvarix.taoliapp.fx.widget.R

abstract class WrapperActivity<VB : ViewBinding, VM : WrapperViewModel> : N9GotoActivity<VB>() {
    /**
     * Read by observeWrapper during onCreate, so it must be usable by then.
     */
    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyle()
        observeWrapper()
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        provideFeatFlags(FEAT_FLAG_TITLE_BAR)
    }

    open fun setStatusBarStyle() {
        // A title bar gets a white status bar; without one, the status bar is made transparent.
        if (isFeatOn(FEAT_FLAG_TITLE_BAR)) {
            setStatusBarColorIntOfNX(Color.WHITE)
        } else {
            setStatusBarTransparentOfNX(true)
        }
        setLightStatusBars(true)
    }

    /** The page's tag for hosts that tell pages apart (web plugins); the class's simple name unless overridden. */
    open fun getClazzTagName(): String = javaClass.simpleName

    open fun statefulChange(statefulAction: StatefulAction) {
        // 1 loading, 2 normal, 3 empty, 4 error, 5 no network
        when (statefulAction.stateful) {
            1 -> statefulView?.loadingStateful?.show()
            2 -> statefulView?.normalStateful?.show()
            3 -> statefulView?.run {
                emptyStateful?.run {
                    if (!statefulAction.message.isNullOrEmpty()) {
                        setText2(R.id.message, statefulAction.message)
                    }
                    if (statefulAction.drawableRes != 0) {
                        setImageRes(R.id.icon, statefulAction.drawableRes)
                    }
                    show()
                }
            }

            4 -> statefulView?.errorStateful?.show()
            5 -> statefulView?.noNetworkStateful?.show()
        }
    }

    open fun observeWrapper() {
        viewModel.loadingDialog.observe(this) {
            // first chooses show or hide; second is passed to showLoadingDialog.
            if (it.first) {
                showLoadingDialog(it.second)
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.statefulAction.observe(this) {
            statefulChange(it)
        }
    }
}
