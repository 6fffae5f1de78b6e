package app.course2

import com.blankj.utilcode.util.DeviceUtils
import java.util.Locale

object AbiUtils {

    /**
     * 判断：设备是否仅为 x86 体系（支持的 ABI 中不含 ARM，但含 x86 或 x86_64）
     *
     * 示例：
     * - arm64-v8a -> false
     * - armeabi-v7a -> false
     * - x86_64, x86 -> true
     *
     * @return true：设备仅支持 x86 类型；false：否则
     */
    fun isX86Only(): Boolean {
        // An x86 device that also lists an ARM ABI is not x86-only.
        val abis = DeviceUtils.getABIs()
        val hasArm = abis.any { it.lowercase(Locale.ROOT).contains("arm") }
        val isX86 = abis.any { it.lowercase(Locale.ROOT).contains("x86") }

        // An empty ABI list gives false.
        return !hasArm && isX86
    }

}
