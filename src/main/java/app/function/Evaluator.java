/*
 * Contract that computes a value of type V for a Kotlin property on a receiver.
 */
package app.function;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface Evaluator<T, V> {
    V evaluate(T thisObj, @NotNull KProperty<?> property);
}
