/*
 * Supplies view-model CreationExtras, preferring a caller-given producer over the host activity's
 * defaults.
 */
package com.cyvarix.taoliapp.course.oral.unit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("ClassName")
private class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * Falls back when the producer is null or returns null, and throws if the fragment is not
     * attached to an activity.
     */
    override fun invoke(): CreationExtras = this.extrasProducer?.invoke() ?: this.fragment.requireActivity().defaultViewModelCreationExtras
}
