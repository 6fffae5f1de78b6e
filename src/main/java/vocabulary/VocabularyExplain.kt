/*
 * Holds optional explanationVideo and videoImage strings, both null by default.
 */
package vocabulary

data class VocabularyExplain(
    var explanationVideo: String? = null,
    var videoImage: String? = null
)
