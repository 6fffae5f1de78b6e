/*
 * Source-retained annotation whose companion holds the three practice item kind strings and
 * null-tolerant checks of a kind against each.
 */
package practice.helper

@Retention(AnnotationRetention.SOURCE)
annotation class PracticeItemKind {
    companion object ItemKindChecker {
        const val TYPE_ITEM = "item"
        const val TYPE_TEXT = "text"
        const val TYPE_FILL = "fill"

        fun isText(kind: String?) = kind == TYPE_TEXT
        fun isFill(kind: String?) = kind == TYPE_FILL
        fun isItem(kind: String?) = kind == TYPE_ITEM
    }
}
