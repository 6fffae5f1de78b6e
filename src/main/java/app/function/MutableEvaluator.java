/*
 * Adds assign to Evaluator, so the same object can both read and write a property value on a
 * receiver.
 */
package app.function;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface MutableEvaluator<T, V> extends Evaluator<T, V> {
    @Override
    V evaluate(T thisObj, @NotNull KProperty<?> property);

    void assign(T thisObj, @NotNull KProperty<?> kProperty, V value);
}
