/*
 * Returns the host activity's default view model factory, read at each call, so the fragment must
 * be attached when it is invoked.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryFallbackProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
