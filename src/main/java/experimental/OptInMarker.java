/*
 * Declares a Kotlin opt-in marker, through RequiresOptIn at its default level, that may be placed
 * only on annotation classes; the Java and Kotlin settings agree that it is kept in class files
 * but not visible at run time.
 */
package experimental;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.SinceKotlin;
import kotlin.annotation.MustBeDocumented;

@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@RequiresOptIn
@SinceKotlin(version = "1.8")
public @interface OptInMarker {

}
