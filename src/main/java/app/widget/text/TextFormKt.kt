package app.widget.text

import android.content.Context
import androidx.annotation.MainThread

/**
 * Build a [TextForm] using the given [block].
 */
@MainThread
fun buildTextForm(context: Context, block: TextForm.Builder.() -> Unit): TextForm {
    val builder = TextForm.Builder(context)
    builder.block()
    return builder.build()
}
