/*
 * Holds the single url that CustomUpdateMedia writes for a gif or video entry.
 */
package app.update.model

data class CustomUpdateMediaInfo(
    val url: String,
)
