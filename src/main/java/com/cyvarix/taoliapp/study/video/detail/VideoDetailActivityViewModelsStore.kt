/*
 * Function object that returns the activity's ViewModelStore when invoked, giving callers the
 * store scoped to that activity.
 */
package com.cyvarix.taoliapp.study.video.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class VideoDetailActivityViewModelsStore(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
