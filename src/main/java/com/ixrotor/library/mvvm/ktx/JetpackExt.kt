/*
 * Helpers that tie Flow and LiveData delivery to an Android lifecycle. The Flow helpers re-collect
 * the upstream through repeatOnLifecycle each time minActiveState is reached and close once it
 * returns. The launch variants run this in lifecycleScope and hand values to block, either
 * filtered to skip repeats or compared against a default instance of T.
 */
package com.ixrotor.library.mvvm.ktx

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.flowOnSingleLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    includeNullValue: Boolean = true
) = callbackFlow {
    // lastValue outlives each repeatOnLifecycle round, so a replaying source that re-emits the
    // same value after the lifecycle restarts is not sent again.
    var lastValue: T? = null
    // 生命周期处于 minActiveState 以上时，只发送与上一个值不同的数据
    lifecycle.repeatOnLifecycle(minActiveState) {
        collect {
            // With includeNullValue false, null values are not sent.
            if (it != null || includeNullValue) {
                if (lastValue != it) send(it)
            }
            // Also updated for dropped nulls, so the next value is compared against that null.
            lastValue = it
        }
    }
    // repeatOnLifecycle returns only after the lifecycle is destroyed, and close then lets
    // downstream collection complete.
    lastValue = null
    close()
}

fun <T> Flow<T>.flowSingleWithLifecycle2(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
) = lifecycleOwner.lifecycleScope.launch { flowOnSingleLifecycle(lifecycleOwner.lifecycle, minActiveState).collect { block(it) } }

fun <T, A> Flow<T>.flowWithLifecycle2(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    prop1: KProperty1<T, A>,
    block: suspend CoroutineScope.(A) -> Unit
) = lifecycleOwner.lifecycleScope.launch {
    // Repeats are removed on whole T values before mapping, so block can get the same property
    // value twice when another field changed.
    flowOnSingleLifecycle(lifecycleOwner.lifecycle, minActiveState).
    map {
        prop1.get(it)
    }.
    collect { block(it) }
}

inline fun <reified T> Flow<T>.flowWithLifecycle2(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    noinline block: suspend CoroutineScope.(T) -> Unit
) = lifecycleOwner.lifecycleScope.launch {
    // No repeat check here; each value is compared with a freshly built T, so equal-by-equals
    // defaults, such as an all-default data class, are skipped.
    flowWithLifecycle666(lifecycleOwner.lifecycle, minActiveState).
    filter { it != newDefaultInstance<T>() }.
    collect { block(it) }
}

/**
 * Needs a no-arg constructor; otherwise getDeclaredConstructor throws NoSuchMethodException.
 */
inline fun <reified T> newDefaultInstance(): T = T::class.java.getDeclaredConstructor().newInstance()

fun <T> Flow<T>.flowWithLifecycle666(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
) = callbackFlow {
    lifecycle.repeatOnLifecycle(minActiveState) {
        collect {
            send(it)
        }
    }
    close()
}

fun <T> FragmentActivity.observe(liveData: MutableLiveData<T>, observer: (data: T) -> Unit) =
    liveData.observe(this) { observer(it) }

inline fun <reified T> LiveData<T>.observeNotDefault(lifecycleOwner: LifecycleOwner, noinline onChanged: (T) -> Unit) {
    observe(lifecycleOwner) {
        // A new default T is built for every change.
        if (it != newDefaultInstance<T>()) onChanged(it)
    }
}
