/*
 * Returns the activity's store rather than the fragment's, and fails through requireActivity when
 * unattached.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreLambda2(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
