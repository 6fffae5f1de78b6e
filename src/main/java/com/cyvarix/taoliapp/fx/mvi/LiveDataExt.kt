/*
 * Extensions that observe a LiveData through a projection of one to five of its properties. Each
 * call maps every source value to the selected values (a Pair, Triple, Square or Pentagon when
 * there are several) and optionally applies distinctUntilChanged. It then observes the result with
 * the given owner and spreads it into action. Each call adds a new subscription and returns
 * nothing to remove it with, so it ends only with the owner's lifecycle.
 */
package com.cyvarix.taoliapp.fx.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import kotlin.reflect.KProperty1

/**
 * With distinct set, action runs for the first value and then only when the new Pentagon is not
 * equal to the previous one.
 */
fun <T, A, B, C, D, E> LiveData<T>.observeMapped5(
    lifecycleOwner: LifecycleOwner,
    propA: KProperty1<T, A>,
    propB: KProperty1<T, B>,
    propC: KProperty1<T, C>,
    propD: KProperty1<T, D>,
    propE: KProperty1<T, E>,
    distinct: Boolean = true,
    action: (A, B, C, D, E) -> Unit
) {
    if (distinct) {
        this.map {
            Pentagon(propA.get(it), propB.get(it), propC.get(it), propD.get(it), propE.get(it))
        }.distinctUntilChanged()
            .observe(lifecycleOwner) { (a, b, c, d, e) ->
                action(a, b, c, d, e)
            }
    } else {
        // Here every source emission reaches action, even when all five values are unchanged.
        this.map {
            Pentagon(propA.get(it), propB.get(it), propC.get(it), propD.get(it), propE.get(it))
        }.observe(lifecycleOwner) { (a, b, c, d, e) ->
            action(a, b, c, d, e)
        }
    }
}

fun <T, A, B, C, D> LiveData<T>.observeMapped4(
    lifecycleOwner: LifecycleOwner,
    propA: KProperty1<T, A>,
    propB: KProperty1<T, B>,
    propC: KProperty1<T, C>,
    propD: KProperty1<T, D>, distinct: Boolean = true,
    action: (A, B, C, D) -> Unit
) {
    if (distinct) {
        this.map {
            Square(propA.get(it), propB.get(it), propC.get(it), propD.get(it))
        }.distinctUntilChanged().observe(lifecycleOwner) { (a, b, c, d) ->
            action(a, b, c, d)
        }
    } else {
        this.map {
            Square(propA.get(it), propB.get(it), propC.get(it), propD.get(it))
        }.observe(lifecycleOwner) { (a, b, c, d) ->
            action(a, b, c, d)
        }
    }
}

fun <T, A, B, C> LiveData<T>.observeMapped3(
    lifecycleOwner: LifecycleOwner,
    propA: KProperty1<T, A>, propB: KProperty1<T, B>,
    propC: KProperty1<T, C>, distinct: Boolean = true,
    action: (A, B, C) -> Unit
) {
    if (distinct) {
        this.map {
            Triple(propA.get(it), propB.get(it), propC.get(it))
        }.distinctUntilChanged().observe(lifecycleOwner) { (a, b, c) ->
            action(a, b, c)
        }
    } else {
        this.map {
            Triple(propA.get(it), propB.get(it), propC.get(it))
        }.observe(lifecycleOwner) { (a, b, c) ->
            action(a, b, c)
        }
    }
}

fun <T, A, B> LiveData<T>.observeMapped2(
    lifecycleOwner: LifecycleOwner,
    propA: KProperty1<T, A>, propB: KProperty1<T, B>, distinct: Boolean = true,
    action: (A, B) -> Unit
) {
    // For example, take properties a and b with source values (a=1, b=2, c=9) then (a=1, b=2,
    // c=10). Both map to Pair(1, 2), so action runs once; with distinct false it runs twice.
    if (distinct) {
        this.map {
            Pair(propA.get(it), propB.get(it))
        }.distinctUntilChanged().observe(lifecycleOwner) { (a, b) ->
            action(a, b)
        }
    } else {
        this.map {
            Pair(propA.get(it), propB.get(it))
        }.observe(lifecycleOwner) { (a, b) ->
            action(a, b)
        }
    }
}

fun <T, A> LiveData<T>.observeMapped1(
    lifecycleOwner: LifecycleOwner,
    prop: KProperty1<T, A>, distinct: Boolean = true,
    action: (A) -> Unit
) {
    if (distinct) {
        // A property that returns the same mutable object after changing it in place compares
        // equal to itself, so distinct mode skips that change.
        this.map {
            prop.get(it)
        }.distinctUntilChanged().observe(lifecycleOwner) { a ->
            action(a)
        }
    } else {
        this.map {
            prop.get(it)
        }.observe(lifecycleOwner) { a ->
            action(a)
        }
    }
}
