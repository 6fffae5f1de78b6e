/*
 * Declares a memberless annotation that is kept in class files but not at runtime, has no declared
 * targets, and is marked as available since Kotlin 1.2.
 */
package app.progression;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import kotlin.SinceKotlin;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@SinceKotlin(version = "1.2")
public @interface VersionedMarker {
}
