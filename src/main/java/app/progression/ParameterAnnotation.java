/*
 * Declares a memberless marker annotation for value parameters in both Kotlin and Java. It is kept
 * in class files but not at runtime, and is flagged as available since Kotlin 1.2.
 */
package app.progression;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.SinceKotlin;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
@SinceKotlin(version = "1.2")
public @interface ParameterAnnotation {
}
