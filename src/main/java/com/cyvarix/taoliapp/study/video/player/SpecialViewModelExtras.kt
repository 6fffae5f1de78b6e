/*
 * Supplies CreationExtras for view-model creation. It returns the given producer's result when
 * there is one, and the activity's default extras otherwise.
 */
package com.cyvarix.taoliapp.study.video.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SpecialViewModelExtras(
  private val `$extrasProducer`: (() -> CreationExtras)?,
  private val `$activity`: ComponentActivity,
) : () -> CreationExtras {
  public override operator fun invoke(): CreationExtras {
    // A null producer and a producer that returns null both lead to the activity's defaults.
    val result = `$extrasProducer`?.invoke()
    if (result != null) {
      return result
    } else {
      return `$activity`.defaultViewModelCreationExtras
    }
  }
}
