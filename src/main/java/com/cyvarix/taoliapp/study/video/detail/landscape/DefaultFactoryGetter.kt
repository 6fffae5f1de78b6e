/*
 * Supplies the activity's default ViewModel factory on each call, wrapped as a no-argument
 * function object that can be passed where a factory supplier is expected.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
