/*
 * Gates blocks on SDK level. The annotations let lint treat each lambda as version-guarded, and
 * @PublishedApi permits calls from public inline functions.
 */
package app.ui.ext

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import kotlin.PublishedApi

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP, lambda = 0)
@PublishedApi internal
fun runOnApi21(block: () -> Unit) {
    block.invoke()
}

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP_MR1, lambda = 0)
@PublishedApi internal
fun runOnApi22(block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) block.invoke()
}
