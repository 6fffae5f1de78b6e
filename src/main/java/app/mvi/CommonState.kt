package app.mvi

/**
 * Immutable visibility state; the nullable flags start unset, which differs from false.
 */
data class CommonState(
    val isActive: Boolean = false,
    val isFirstVisible: Boolean? = null,
    val isReVisible: Boolean? = null,
    val isReInvisible: Boolean? = null
)
