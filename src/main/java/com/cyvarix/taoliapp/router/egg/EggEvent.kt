package com.cyvarix.taoliapp.router.egg

/**
 * Egg inputs: one checks a supplied token, the other switches the environment to a named build
 * type.
 */
sealed class EggEvent {
    class VerifyToken(val token: String) : EggEvent()
    class SwitchEnv(val buildType: String) : EggEvent()
}
