/*
 * Each function is a one-line pass-through to observeMapped1 to observeMapped5, keeping the owner,
 * the properties, the distinct flag and the action in order. Overloads differ by how many
 * properties they take: one to three for observeState, two or three for observeMappedDistinct. The
 * extension forms take the LiveData as their receiver. observeProperty, observePair and the
 * observeMappedNDefault functions take it as their first argument instead. Nothing here keeps
 * state.
 */
package com.cyvarix.taoliapp.fx.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.reflect.KProperty1

// The observeMappedN helpers of LiveDataExt.kt under the other names screens use for them: the
// action gets the selected properties of each new state (only when they changed, unless distinct
// is false).

fun <T, A> LiveData<T>.observeState(owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    observeMapped1(owner, prop, distinct, action)

/**
 * Shares its name with the one-property form. The compiler picks the overload by the number of
 * KProperty1 arguments, so adding a property to a call switches it to observeMapped2.
 */
fun <T, A, B> LiveData<T>.observeState(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, distinct: Boolean = true, action: (A, B) -> Unit) =
    observeMapped2(owner, prop1, prop2, distinct, action)

/**
 * There is no four- or five-property observeState, so larger selections must use observeMappedQuad
 * or observeState5.
 */
fun <T, A, B, C> LiveData<T>.observeState(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, prop3: KProperty1<T, C>, distinct: Boolean = true, action: (A, B, C) -> Unit) =
    observeMapped3(owner, prop1, prop2, prop3, distinct, action)

/**
 * Another name for the one-property observeState; distinct defaults to true here, as in every form
 * that has the flag.
 */
fun <T, A> LiveData<T>.observeMapped(owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    observeMapped1(owner, prop, distinct, action)

fun <T, A> LiveData<T>.observeState1(owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    observeMapped1(owner, prop, distinct, action)

fun <T, A> LiveData<T>.observeSingle(owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    observeMapped1(owner, prop, distinct, action)

fun <T, A> LiveData<T>.observeMappedValue(owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    observeMapped1(owner, prop, distinct, action)

/**
 * A is unbounded, so every one-property form accepts a nullable property; this one passes it to
 * observeMapped1 unchanged, with no null handling of its own.
 */
fun <T, A> LiveData<T>.observeNullableState(owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    observeMapped1(owner, prop, distinct, action)

/**
 * Adds no mapping or check of its own; it makes the same call as observeMapped.
 */
fun <T, A> LiveData<T>.mapSafelyObserve(owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    observeMapped1(owner, prop, distinct, action)

/**
 * skipIfSame becomes observeMapped1's distinct flag, and mapper is the property read from each
 * state.
 */
fun <T, A> LiveData<T>.subscribeMapped1(lifecycleOwner: LifecycleOwner, mapper: KProperty1<T, A>, skipIfSame: Boolean = true, action: (A) -> Unit) =
    observeMapped1(lifecycleOwner, mapper, skipIfSame, action)

/**
 * liveData becomes the receiver of observeMapped1; the remaining arguments keep their order.
 */
fun <T, A> observeProperty(liveData: LiveData<T>, owner: LifecycleOwner, prop: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    liveData.observeMapped1(owner, prop, distinct, action)

/**
 * stateFlow is typed LiveData here; it becomes the receiver, and key1 is the property.
 */
fun <T, A> observeMapped1Default(stateFlow: LiveData<T>, lifecycleOwner: LifecycleOwner, key1: KProperty1<T, A>, distinct: Boolean = true, action: (A) -> Unit) =
    stateFlow.observeMapped1(lifecycleOwner, key1, distinct, action)

/**
 * Two-property form; the action receives the values in prop1, prop2 order.
 */
fun <T, A, B> LiveData<T>.observeMappedPair(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, distinct: Boolean = true, action: (A, B) -> Unit) =
    observeMapped2(owner, prop1, prop2, distinct, action)

fun <T, A, B> LiveData<T>.observeState2(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, distinct: Boolean = true, action: (A, B) -> Unit) =
    observeMapped2(owner, prop1, prop2, distinct, action)

fun <T, A, B> LiveData<T>.observeStatePair(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, distinct: Boolean = true, action: (A, B) -> Unit) =
    observeMapped2(owner, prop1, prop2, distinct, action)

fun <T, A, B> LiveData<T>.observeStates(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, distinct: Boolean = true, action: (A, B) -> Unit) =
    observeMapped2(owner, prop1, prop2, distinct, action)

/**
 * Has no distinct parameter and always passes true, so this name can't turn change filtering off.
 */
fun <T, A, B> LiveData<T>.observeMappedDistinct(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, action: (A, B) -> Unit) =
    observeMapped2(owner, prop1, prop2, true, action)

/**
 * Two-property form of subscribeMapped1; skipIfSame again becomes distinct.
 */
fun <T, A, B> LiveData<T>.subscribeMapped2(lifecycleOwner: LifecycleOwner, mapper1: KProperty1<T, A>, mapper2: KProperty1<T, B>, skipIfSame: Boolean = true, action: (A, B) -> Unit) =
    observeMapped2(lifecycleOwner, mapper1, mapper2, skipIfSame, action)

/**
 * Plain-function form of the two-property observer, taking liveData first.
 */
fun <T, A, B> observePair(liveData: LiveData<T>, owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, distinct: Boolean = true, action: (A, B) -> Unit) =
    liveData.observeMapped2(owner, prop1, prop2, distinct, action)

/**
 * Same shape as observeMapped1Default, with a second key.
 */
fun <T, A, B> observeMapped2Default(stateFlow: LiveData<T>, lifecycleOwner: LifecycleOwner, key1: KProperty1<T, A>, key2: KProperty1<T, B>, distinct: Boolean = true, action: (A, B) -> Unit) =
    stateFlow.observeMapped2(lifecycleOwner, key1, key2, distinct, action)

/**
 * The three-property forms from here to observeMapped3Default all pass to observeMapped3; the
 * action receives the values in prop1, prop2, prop3 order.
 */
fun <T, A, B, C> LiveData<T>.observeState3(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, prop3: KProperty1<T, C>, distinct: Boolean = true, action: (A, B, C) -> Unit) =
    observeMapped3(owner, prop1, prop2, prop3, distinct, action)

fun <T, A, B, C> LiveData<T>.observeStateTriple(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, prop3: KProperty1<T, C>, distinct: Boolean = true, action: (A, B, C) -> Unit) =
    observeMapped3(owner, prop1, prop2, prop3, distinct, action)

fun <T, A, B, C> LiveData<T>.observeTriple(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, prop3: KProperty1<T, C>, distinct: Boolean = true, action: (A, B, C) -> Unit) =
    observeMapped3(owner, prop1, prop2, prop3, distinct, action)

/**
 * Overloads the two-property observeMappedDistinct by arity and, like it, fixes distinct to true.
 */
fun <T, A, B, C> LiveData<T>.observeMappedDistinct(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, prop3: KProperty1<T, C>, action: (A, B, C) -> Unit) =
    observeMapped3(owner, prop1, prop2, prop3, true, action)

/**
 * skipIfSame becomes distinct, as in the other subscribe forms.
 */
fun <T, A, B, C> LiveData<T>.subscribeMapped3(lifecycleOwner: LifecycleOwner, mapper1: KProperty1<T, A>, mapper2: KProperty1<T, B>, mapper3: KProperty1<T, C>, skipIfSame: Boolean = true, action: (A, B, C) -> Unit) =
    observeMapped3(lifecycleOwner, mapper1, mapper2, mapper3, skipIfSame, action)

fun <T, A, B, C> observeMapped3Default(stateFlow: LiveData<T>, lifecycleOwner: LifecycleOwner, key1: KProperty1<T, A>, key2: KProperty1<T, B>, key3: KProperty1<T, C>, distinct: Boolean = true, action: (A, B, C) -> Unit) =
    stateFlow.observeMapped3(lifecycleOwner, key1, key2, key3, distinct, action)

/**
 * The only four-property form in this file; it hands over to observeMapped4.
 */
fun <T, A, B, C, D> LiveData<T>.observeMappedQuad(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, prop3: KProperty1<T, C>, prop4: KProperty1<T, D>, distinct: Boolean = true, action: (A, B, C, D) -> Unit) =
    observeMapped4(owner, prop1, prop2, prop3, prop4, distinct, action)

/**
 * The only five-property form; the action's parameters follow prop1 to prop5.
 */
fun <T, A, B, C, D, E> LiveData<T>.observeState5(owner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, prop3: KProperty1<T, C>, prop4: KProperty1<T, D>, prop5: KProperty1<T, E>, distinct: Boolean = true, action: (A, B, C, D, E) -> Unit) =
    observeMapped5(owner, prop1, prop2, prop3, prop4, prop5, distinct, action)
