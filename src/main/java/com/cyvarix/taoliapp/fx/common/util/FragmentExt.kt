/*
 * Runs coroutines in a Fragment's view lifecycle scope, so they are cancelled when the view is
 * destroyed. One function restarts the block each time the view reaches minActiveState and cancels
 * it when the view drops below that state; the other runs the block once.
 */
package com.cyvarix.taoliapp.fx.common.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

inline fun Fragment.launchAndRepeatOnViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Suspends until the view lifecycle is destroyed, so code after this call would run only
        // then.
        viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

inline fun Fragment.launchOnViewLifecycle(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        block()
    }
}
