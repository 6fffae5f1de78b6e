package app.galmelor

/**
 * Event indicating word favorite status has changed
 */
data class GalmeLorEvent(
    var id: String? = null,
    var word: String? = null,
    var isFavorite: Boolean = false
) {

    /**
     * Output matches the default data-class format: GalmeLorEvent(id=…, word=…, isFavorite=…).
     */
    override fun toString(): String {
        return "GalmeLorEvent(id=$id, word=$word, isFavorite=$isFavorite)"
    }
}
