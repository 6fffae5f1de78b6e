package experimental;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import zj.u0_2;

/**
 * Kotlin opt-in marker for annotation classes only; kept in class files but not at runtime,
 * warning by default.
 */
@ak.a_2
@ak.c_2(AnnotationRetention.BINARY)
@ak.d_2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@RequiresOptIn
@u0_2(version = "1.8")
public @interface OptInMarker {

}
