/*
 * Returns the activity's ViewModelStore when invoked, looking it up when called rather than when
 * the provider is constructed.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelDefaultStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
