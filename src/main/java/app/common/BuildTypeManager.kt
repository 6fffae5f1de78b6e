package app.common

/**
 * 构建类型管理工具类
 *
 * 用于管理和检测当前应用的构建类型（debug、release、preview、uat、grayscale）。
 * 支持编译时构建类型和运行时动态构建类型两种模式。
 *
 * 构建类型说明：
 * - [DEBUG]：调试版本，用于开发和测试
 * - [RELEASE]：正式版本，用于生产环境
 * - [PREVIEW]：预览版本，用于测试功能
 * - [UAT]：用户验收测试版本
 * - [GRAYSCALE]：灰度版本，用于灰度发布
 */
object BuildTypeManager {

    // ==================== 构建类型常量 ====================

    /** 调试构建类型 */
    const val DEBUG = "debug"

    /** 发布构建类型 */
    const val RELEASE = "release"

    /** 预览构建类型 */
    const val PREVIEW = "preview"

    /** UAT（用户验收测试）构建类型 */
    const val UAT = "uat"

    /** 灰度构建类型 */
    const val GRAYSCALE = "grayscale"

    // ==================== 构建类型变量 ====================

    /**
     * 编译时构建类型
     */
    var buildType = RELEASE

    /**
     * 运行时构建类型
     */
    var runtimeBuildType = RELEASE

    /**
     * 动态构建类型，可在运行时修改
     */
    var dynamicBuildType = RELEASE
        set(value) {
            // Plain assignment; the custom setter adds no behaviour beyond the default one.
            field = value
        }

    // ==================== 运行时方法（检查 runtimeBuildType）====================

    /**
     * 检查运行时构建类型是否匹配
     *
     * @param buildType 要检查的构建类型
     * @return 如果运行时构建类型匹配返回 true，否则返回 false
     */
    fun isRuntimeBuildType(buildType: String): Boolean = matchesBuildType(true, buildType)

    /**
     * 检查运行时是否为调试构建
     *
     * @return 如果运行时构建类型为 DEBUG 返回 true，否则返回 false
     */
    @JvmStatic
    val isRuntimeDebug: Boolean
        get() = isRuntimeBuildType(DEBUG)

    /**
     * 检查运行时是否为调试或预览构建
     *
     * @return 如果运行时构建类型为 DEBUG 或 PREVIEW 返回 true，否则返回 false
     */
    fun isRuntimeDebugOrPreview(): Boolean = isRuntimeDebug || isRuntimePreview()

    /**
     * 检查运行时是否为预览构建
     *
     * @return 如果运行时构建类型为 PREVIEW 返回 true，否则返回 false
     */
    fun isRuntimePreview(): Boolean = isRuntimeBuildType(PREVIEW)

    /**
     * 检查运行时是否为发布构建
     *
     * @return 如果运行时构建类型为 RELEASE 返回 true，否则返回 false
     */
    fun isRuntimeRelease(): Boolean = isRuntimeBuildType(RELEASE)

    /**
     * 检查运行时是否为调试、预览或 UAT 构建
     *
     * @return 如果运行时构建类型为 DEBUG、PREVIEW 或 UAT 返回 true，否则返回 false
     */
    fun isRuntimeDebugPreviewOrUat(): Boolean = isRuntimeDebugOrPreview() || isRuntimeBuildType(UAT)

    /**
     * 检查运行时是否为灰度或以上版本
     *
     * @return 如果运行时构建类型为 DEBUG、PREVIEW、UAT 或 GRAYSCALE 返回 true，否则返回 false
     */
    fun isRuntimeGrayscaleOrAbove(): Boolean = isRuntimeDebugPreviewOrUat() || isRuntimeBuildType(GRAYSCALE)

    // ==================== 动态方法（检查 dynamicBuildType）====================

    /**
     * 检查动态构建类型是否匹配
     *
     * @param buildType 要检查的构建类型
     * @return 如果动态构建类型匹配返回 true，否则返回 false
     */
    fun isDynamicBuildType(buildType: String): Boolean = matchesBuildType(false, buildType)

    /**
     * 检查构建类型是否匹配
     *
     * 根据 isRuntime 参数决定检查 runtimeBuildType 还是 dynamicBuildType
     *
     * @param isRuntime true 检查 runtimeBuildType，false 检查 dynamicBuildType
     * @param buildType 要匹配的构建类型
     * @return 如果匹配返回 true，否则返回 false
     */
    private fun matchesBuildType(isRuntime: Boolean, buildType: String): Boolean {
        // Runtime checks compare runtimeBuildType and the non-runtime checks compare
        // dynamicBuildType; buildType is read only by isBuildTypeDebug, so these three fields can
        // disagree.
        return buildType == if (isRuntime) runtimeBuildType else dynamicBuildType
    }

    /**
     * 检查是否为调试构建
     *
     * @return 如果动态构建类型为 DEBUG 返回 true，否则返回 false
     */
    fun isDebug(): Boolean = isDynamicBuildType(DEBUG)

    /**
     * 检查是否为调试或预览构建
     *
     * @return 如果为 DEBUG 或 PREVIEW 返回 true，否则返回 false
     */
    fun isDebugOrPreview(): Boolean = isDebug() || isPreview()

    /**
     * 检查是否为预览构建
     *
     * @return 如果动态构建类型为 PREVIEW 返回 true，否则返回 false
     */
    fun isPreview(): Boolean = isDynamicBuildType(PREVIEW)

    /**
     * 检查是否为发布构建
     *
     * @return 如果动态构建类型为 RELEASE 返回 true，否则返回 false
     */
    fun isRelease(): Boolean = isDynamicBuildType(RELEASE)

    /**
     * 检查是否为调试、预览或 UAT 构建
     *
     * @return 如果为 DEBUG、PREVIEW 或 UAT 返回 true，否则返回 false
     */
    fun isDebugPreviewOrUat(): Boolean = isDebugOrPreview() || isDynamicBuildType(UAT)

    /**
     * 检查是否为调试、预览、UAT 或灰度构建
     *
     * @return 如果为 DEBUG、PREVIEW、UAT 或 GRAYSCALE 返回 true，否则返回 false
     */
    fun isDebugPreviewOrUatGrayscale(): Boolean = isDebugPreviewOrUat() || isDynamicBuildType(GRAYSCALE)

    /** 测试环境提示: outside release builds, a short toast naming the build type. */
    fun showEnvHint() {
        if (isDebugPreviewOrUatGrayscale()) com.blankj.utilcode.util.ToastUtils.showShort(dynamicBuildType)
    }

    // ==================== 便捷属性 ====================

    /**
     * 检查是否为调试构建
     *
     * @return 如果编译时构建类型为 DEBUG 返回 true，否则返回 false
     */
    val isBuildTypeDebug: Boolean
        get() = buildType == DEBUG
}
