package alias

/**
 * A screen or dialog that is reported by name: [onEnter] when it is shown, [onLeave] when it
 * goes away; an empty [aliasName] reports nothing.
 */
interface Aliasable {
    val aliasName: String

    fun onEnter()

    fun onLeave()
}
