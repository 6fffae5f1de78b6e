/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read each time it
 * is invoked rather than captured.
 */
package com.cyvarix.taoliapp.study.video.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class VideoDetailActivityViewModelsFactory(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
