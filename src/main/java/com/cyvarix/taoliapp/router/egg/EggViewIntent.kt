package com.cyvarix.taoliapp.router.egg

/**
 * Actions sent to EggViewModel.process: a submitted unlock code or a chosen build type.
 */
sealed class EggViewIntent {

    class CodeSubmitted(val token: String) : EggViewIntent()

    class StaticBuildTypeChanged(val buildType: String) : EggViewIntent()

    class DynamicBuildTypeChanged(val buildType: String) : EggViewIntent()
}
