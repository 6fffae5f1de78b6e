/*
 * Ties a fragment to a WrapperViewModel once its view exists. loadingDialog pairs show or hide the
 * loading dialog, and statefulAction values switch the StatefulView between states. Both are
 * observed with viewLifecycleOwner, registered again each time a view is created.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_NONE
import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.mvi.internal.StatefulAction

abstract class WrapperFragment<VB : ViewBinding, VM : WrapperViewModel> :
    N5EventBusFragment<VB>() {

    abstract val viewModel: VM

    private fun observeViewModel() {
        viewModel.loadingDialog.observe(viewLifecycleOwner) { pair: Pair<Boolean, String?> ->
            val isShow = pair.first
            val message = pair.second
            if (isShow) {
                showLoadingDialog(message)
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.statefulAction.observe(viewLifecycleOwner) { action: StatefulAction ->
            changeStateful(action)
        }
    }

    /**
     * Codes map 1 to loading, 2 to normal, 3 to empty, 4 to error and 5 to no network. Any other
     * code does nothing, as does every code while statefulView is null.
     */
    open fun changeStateful(action: StatefulAction) {
        when (action.stateful) {
            1 -> statefulView?.loadingStateful?.show()
            2 -> statefulView?.normalStateful?.show()
            // For empty, a non-empty message replaces the text of R.id.message and a nonzero
            // drawableRes sets R.id.icon, so message "" with drawableRes 0 shows the empty state
            // unchanged.
            3 -> statefulView?.emptyStateful?.also { statefulHost ->
                if (!TextUtils.isEmpty(action.message)) {
                    statefulHost.setText2(R.id.message, action.message)
                }
                if (action.drawableRes != 0) {
                    statefulHost.setImageRes(R.id.icon, action.drawableRes)
                }
                statefulHost.show()
            }
            4 -> statefulView?.errorStateful?.show()
            5 -> statefulView?.noNetworkStateful?.show()

        }
    }

    override fun onPostAndroidFragmentCreate() {
        super.onPostAndroidFragmentCreate()
        provideFeatFlags(FEAT_FLAG_NONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so binding, i18n and onEnter are already in place before
        // the first observed value arrives.
        observeViewModel()
    }
}
