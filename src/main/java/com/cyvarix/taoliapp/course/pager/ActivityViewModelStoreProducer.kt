/*
 * Returns the host activity's ViewModelStore, so ViewModels built through it are shared at
 * activity scope. This throws if the fragment is not attached, because requireActivity throws.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
