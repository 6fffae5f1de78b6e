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
 * Kept in class files for type uses but not readable by reflection.
 */
@AllowedTargets(allowedTargets = AnnotationTarget.TYPE)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE_USE})
@SourceRetention(AnnotationRetention.BINARY)
public @interface TypeUseBinaryAnnotation {
}
