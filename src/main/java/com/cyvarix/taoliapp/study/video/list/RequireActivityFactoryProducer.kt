/*
 * Produces the default ViewModel factory of the fragment's host activity. requireActivity throws
 * IllegalStateException if the fragment is not attached when this is invoked.
 */
package com.cyvarix.taoliapp.study.video.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityFactoryProducer(val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
