package app.function;

import gl.n_2;

import tn.k_2;

public interface MutableEvaluator<T, V> extends Evaluator<T, V> {
    @Override
    V evaluate(T thisObj, @k_2 n_2<?> property);

    /**
     * Adds a write operation to the read-only evaluate contract this interface inherits.
     */
    void assign(T thisObj, @k_2 n_2<?> kProperty, V value);
}
