/*
 * Contract that turns a receiver and one of its Kotlin properties into a result of type D.
 */
package app.function;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface Mapper<T, D> {
    D map(T t, @NotNull KProperty<?> property);
}
