package annotation

/**
 * A marker on a class or its direct superclass, found (and cached per class) by AnnotationCache.getAnnotatedEntry.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Player2
