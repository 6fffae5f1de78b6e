/*
 * Declares a memberless marker annotation that is kept in class files but not at runtime. Kotlin
 * allows it on functions and properties, and Java on methods.
 */
package app.progression;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface FunctionPropertyAnnotation {
}
