package marker

/** Marks the binding { } scope of a screen or popup; it has no effect at run time. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class PopupTarget
