package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import meta.AllowedTargets;
import meta.SourceRetention;

/**
 * The empty Java target set forbids use from Java, leaving only Kotlin properties.
 */
@SourceRetention(AnnotationRetention.SOURCE)
@AllowedTargets(allowedTargets = AnnotationTarget.PROPERTY)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface PropertyTarget {
}
