/*
 * Defines an opt-in marker: Kotlin callers must opt in explicitly before using anything it marks,
 * and it stays visible at runtime.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;

@Retention(RetentionPolicy.RUNTIME)
@RequiresOptIn(message = "This feature is experimental and requires explicit opt-in")
public @interface ExperimentalApi {
}
