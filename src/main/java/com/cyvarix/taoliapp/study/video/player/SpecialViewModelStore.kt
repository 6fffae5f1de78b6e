/*
 * Returns the activity's ViewModelStore each time it is invoked, acting as a lazy getter for that
 * store.
 */
package com.cyvarix.taoliapp.study.video.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SpecialViewModelStore(
  private val `$activity`: ComponentActivity,
) : () -> ViewModelStore {
  public override operator fun invoke(): ViewModelStore {
    return `$activity`.viewModelStore
  }
}
