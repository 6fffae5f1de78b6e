/*
 * Exposes one string lookup under seven @JvmStatic names, callable from Java on the class; each
 * ends in ResourceStrings.getString with the same id and arguments.
 */
package app.strings

import androidx.annotation.StringRes

/**
 * The app's strings by resource id, formatted with [args]; the strings provider of
 * [ResourceStrings] is asked first.
 */
object StringResources {

    /**
     * The spread passes args on as separate values; without it the whole array would arrive as one
     * argument.
     */
    @JvmStatic
    fun getString(@StringRes id: Int, vararg args: Any?): String = ResourceStrings.getString(id, *args)

    @JvmStatic
    fun get(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun text(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun format(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun formatString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    @JvmStatic
    fun getFormatString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)
}
