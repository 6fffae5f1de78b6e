package app.function;

import gl.n_2;

import tn.k_2;

import zj.u0_2;

@u0_2(version = "1.4")
public interface Mapper<T, D> {
    /**
     * Maps t to a result, given the property argument it is accessed through.
     */
    D map(T t, @k_2 n_2<?> property);
}
