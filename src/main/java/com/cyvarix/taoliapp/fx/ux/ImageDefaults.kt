package com.cyvarix.taoliapp.fx.ux

/**
 * The placeholder and error art that image loads use, under the names their callers use: loading
 * art while an image loads, the error art when it fails, the default avatar for people.
 */
object ImageDefaults {
    @JvmStatic val placeholder: Int get() = UxResources.loadingPlaceholderDrawable
    val placeholderRes: Int get() = UxResources.loadingPlaceholderDrawable
    val error: Int get() = UxResources.errorImageDrawable
    val errorRes: Int get() = UxResources.errorImageDrawable

    @JvmStatic fun placeholder(): Int = placeholder
    @JvmStatic fun placeholderImage(): Int = placeholder
    @JvmStatic fun placeholderRes(): Int = placeholder
    @JvmStatic fun placeholderResId(): Int = placeholder
    @JvmStatic fun defaultPlaceholder(): Int = placeholder
    @JvmStatic fun loadingPlaceholder(): Int = placeholder
    @JvmStatic fun loadingImage(): Int = placeholder
    @JvmStatic fun defaultDrawable(): Int = UxResources.placeholderImageDrawable
    @JvmStatic fun iconRes(): Int = UxResources.placeholderImageDrawable

    @JvmStatic fun error(): Int = error
    @JvmStatic fun errorImage(): Int = error
    @JvmStatic fun errorRes(): Int = error
    @JvmStatic fun errorResId(): Int = error
    @JvmStatic fun errorDrawable(): Int = error
    @JvmStatic fun errorPlaceholder(): Int = error
    @JvmStatic fun defaultError(): Int = error

    @JvmStatic fun defaultAvatar(): Int = UxResources.defaultAvatarDrawable
}
