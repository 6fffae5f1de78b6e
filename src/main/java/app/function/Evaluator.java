package app.function;

import gl.n_2;

import tn.k_2;

public interface Evaluator<T, V> {
    /**
     * Returns a value for thisObj and the given property argument.
     */
    V evaluate(T thisObj, @k_2 n_2<?> property);
}
