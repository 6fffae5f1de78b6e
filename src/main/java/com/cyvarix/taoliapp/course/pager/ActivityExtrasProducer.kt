/*
 * Supplies view model creation extras: the caller's producer result when a producer is given,
 * otherwise the host activity's defaults.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
    /**
     * The fragment must be attached here, because requireActivity throws otherwise.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
