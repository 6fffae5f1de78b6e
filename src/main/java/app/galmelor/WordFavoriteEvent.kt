package app.galmelor

/**
 * Event indicating word favorite status has changed
 */
data class WordFavoriteEvent(
    var id: String? = null,
    var word: String? = null,
    var isFavorite: Boolean = false
) {

    /**
     * Output matches the default data-class format: WordFavoriteEvent(id=…, word=…, isFavorite=…).
     */
    override fun toString(): String {
        return "WordFavoriteEvent(id=$id, word=$word, isFavorite=$isFavorite)"
    }
}
