/*
 * Returns the activity's ViewModelStore on each call, wrapped as a no-argument function object.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
