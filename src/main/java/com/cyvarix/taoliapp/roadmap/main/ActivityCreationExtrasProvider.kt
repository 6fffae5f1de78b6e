/*
 * Supplies view-model creation extras: the given producer's result, or the hosting activity's
 * defaults when no producer was given; requireActivity throws if the fragment is detached.
 */
package com.cyvarix.taoliapp.roadmap.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
