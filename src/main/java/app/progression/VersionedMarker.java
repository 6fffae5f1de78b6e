package app.progression;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import zj.u0_2;

/**
 * Class-file retention only. With no Java target list, the default targets apply.
 */
@ak.c_2(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@u0_2(version = "1.2")
public @interface VersionedMarker {
}
