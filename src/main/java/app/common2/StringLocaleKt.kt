package app.common2

import app.device.I18nExporter
import com.cyvarix.taoliapp.fx.common.util.withTrailingSlash

fun String.appendSuffix(): String {
    return this + I18nExporter.getCurrentLanguage()
}

fun String.localizedPath(): String {
    // Appends "en/" only when the flag is off, so "a/b" becomes "a/b/en/" without the flag and
    // "a/b/" with it.
    return this.withTrailingSlash().plus(if (I18nExporter.isFlagEnabled()) "" else "en/")
}
