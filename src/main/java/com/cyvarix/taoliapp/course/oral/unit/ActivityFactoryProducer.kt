/*
 * Hands out the host activity's default ViewModelProvider.Factory, which requires the fragment to
 * be attached when invoked.
 */
package com.cyvarix.taoliapp.course.oral.unit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("ClassName")
private class ActivityFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
