package annotation

/**
 * An int value on a class, read (and cached per class) by AnnotationCache.getAnnotatedValue.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class EntranceEntry(val value: Int)
