package app.progression;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import zj.u0_2;

/**
 * Allowed on both constructors and methods in Java. It is kept in class files only and is not
 * visible to runtime reflection.
 */
@ak.c_2(AnnotationRetention.BINARY)
@ak.d_2(allowedTargets = {AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@u0_2(version = "1.7")
public @interface ConstructorFunctionAnnotation {
}
