/*
 * Appends the language code with no separator, e.g. "page_" becomes "page_en".
 */
package com.cyvarix.taoliapp.manager

val String.wrapI18n: String
    get() = StringBuilder(this)
        .append(I18nManager.getLanguage())
        .toString()
