package com.cyvarix.taoliapp.fx.common.util

import android.os.Build

/** Phone makers whose ROMs need their own status bar calls on old Android versions. */
object VendorUtils {
    @JvmStatic
    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    @JvmStatic
    fun isFlyme(): Boolean = Build.MANUFACTURER.equals("Meizu", ignoreCase = true)
}
