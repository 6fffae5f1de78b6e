/*
 * Supplies a plain WrapperViewModel through viewModels(), scoped to this activity and created
 * lazily when observeWrapper first reads it in onCreate.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import com.cyvarix.taoliapp.fx.mvi.internal.WrapperViewModel

abstract class WrapperActivity2<VB : ViewBinding> : WrapperActivity<VB, WrapperViewModel>() {
    override val viewModel: WrapperViewModel by viewModels()
}
