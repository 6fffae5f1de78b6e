/*
 * Supplies the default view-model factory of the fragment's hosting activity, looked up on each
 * call, so the fragment must be attached then.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
