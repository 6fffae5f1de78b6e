package app.progression;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import zj.u0_2;

/**
 * Stored in class files but not visible at runtime through reflection. Allowed only on value
 * parameters.
 */
@ak.c_2(AnnotationRetention.BINARY)
@ak.d_2(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
@u0_2(version = "1.2")
public @interface ParameterAnnotation {
}
