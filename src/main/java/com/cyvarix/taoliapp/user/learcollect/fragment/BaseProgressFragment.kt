/*
 * Base for collection-flow steps that share one progress bar. It keeps the host as navigator while
 * attached and shares an activity-scoped ProgressViewModel. It also builds request parameters from
 * route data.
 */
package com.cyvarix.taoliapp.user.learcollect.fragment

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.user.learcollect.callback.IFragmentNavigator
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.viewmodel.ProgressViewModel
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

abstract class BaseProgressFragment<VM : BaseViewModel, VB: ViewBinding> : BaseFragment<VM, VB>(){

    var navigator: IFragmentNavigator? = null

    val progressViewModel by activityViewModels<ProgressViewModel>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the navigator only if it implements IFragmentNavigator; otherwise
        // navigator stays null.
        if (context is IFragmentNavigator) {
            navigator = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so that a detached fragment holds no reference to the host.
        navigator = null
    }


    fun createParamMap(routeId: String, type: Int): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["routeId"] = routeId
        map["type"] = type
        return map
    }

    /**
     * Returns element i of the highest-priority option's route rule. The default covers a null
     * option, a null list, or an index past the end.
     */
    fun getRouteRuleValue(i: Int, default: Int): Int {
       val index =  RequestData.highestPrioritySelectOption?.routeRule?.getOrNull(i)
        return index ?: default
    }
}
