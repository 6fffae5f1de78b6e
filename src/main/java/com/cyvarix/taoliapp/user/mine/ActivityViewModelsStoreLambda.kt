/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it live in the
 * activity's store rather than the fragment's.
 */
package com.cyvarix.taoliapp.user.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelsStoreLambda(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
