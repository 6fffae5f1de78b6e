/*
 * Converts between dp and pixels using the Context's display density, and reads the screen's pixel
 * width and height from the same display metrics.
 */
package com.ixrotor.library.mvvm.ktx

import android.content.Context

fun dpToPx(context: Context, dp: Float): Int {
    val density = context.resources.displayMetrics.density;
    // Adding 0.5 before truncating rounds to the nearest value for non-negative input: 10 dp at
    // density 2.75 gives 27.5, which becomes 28.
    return (dp * density + 0.5f).toInt()
}

fun pxToDp(context: Context, px: Float): Int {
    val density = context.resources.displayMetrics.density;
    return (px / density + 0.5f).toInt()
}


fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels;
}

fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels;
}

fun getScreenSize(context: Context): String {
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels
    return "${screenWidth}X${screenHeight}"
}
