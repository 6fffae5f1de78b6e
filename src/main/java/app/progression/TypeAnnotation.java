package app.progression;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * The empty Java target list blocks every Java declaration, so it applies to type usages only.
 */
@ak.c_2(AnnotationRetention.BINARY)
@ak.d_2(allowedTargets = AnnotationTarget.TYPE)
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface TypeAnnotation {
}
