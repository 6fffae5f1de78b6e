/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, reading the
 * property when called rather than when the provider is constructed.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelDefaultFactoryProvider(val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
