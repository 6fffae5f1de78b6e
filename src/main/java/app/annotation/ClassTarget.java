package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import meta.AllowedTargets;
import meta.SourceRetention;

/**
 * Kept in class files but invisible to reflection at runtime.
 */
@SourceRetention(AnnotationRetention.BINARY)
@AllowedTargets(allowedTargets = AnnotationTarget.CLASS)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClassTarget {
}
