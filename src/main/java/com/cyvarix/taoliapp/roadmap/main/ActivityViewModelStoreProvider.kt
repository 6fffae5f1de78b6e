/*
 * Supplies the view-model store of the fragment's hosting activity, looked up on each call while
 * the fragment is attached.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
