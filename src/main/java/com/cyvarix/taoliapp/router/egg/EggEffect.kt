package com.cyvarix.taoliapp.router.egg

/**
 * Sealed root type, so when expressions over its subtypes can be exhaustive.
 */
sealed class EggEffect
