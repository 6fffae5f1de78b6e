/*
 * Returns the activity's defaultViewModelProviderFactory each time it is invoked, so the factory
 * is read on every call and not held by this object.
 */
package com.cyvarix.taoliapp.study.video.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SecondViewModelFactory(
  private val `$activity`: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  public override operator fun invoke(): ViewModelProvider.Factory {
    return `$activity`.defaultViewModelProviderFactory
  }
}
