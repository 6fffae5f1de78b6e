/*
 * Supplies CreationExtras for an activity-scoped ViewModel. A caller-given producer wins when it
 * exists and returns non-null; otherwise the host activity's default extras are used.
 */
package com.cyvarix.taoliapp.user.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelsCreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only after attachment.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
