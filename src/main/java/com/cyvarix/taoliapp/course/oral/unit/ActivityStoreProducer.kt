/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared with the
 * activity and outlive this fragment.
 */
package com.cyvarix.taoliapp.course.oral.unit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

@Suppress("ClassName")
private class ActivityStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
