package com.cyvarix.taoliapp.router.egg

/**
 * Declares no subtypes, so the panel has no effects of its own.
 */
sealed class EggViewEffect
