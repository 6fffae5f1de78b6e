/*
 * Supplies view model creation extras: the producer's result when a producer exists and returns
 * non-null, and otherwise the activity's default extras.
 */
package com.cyvarix.taoliapp.study.video.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class VideoDetailActivityViewModelsCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (if (extrasProducer != null) extrasProducer.invoke() else null)
            ?: activity.defaultViewModelCreationExtras
    }
}
