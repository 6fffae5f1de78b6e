/*
 * Returns the host activity's default ViewModelProvider.Factory for activity-scoped ViewModels;
 * requireActivity throws if the fragment is not yet attached.
 */
package com.cyvarix.taoliapp.user.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelsFactoryLambda(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
