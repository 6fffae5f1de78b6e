package com.cyvarix.taoliapp.user.achieve.medal

/**
 * Base effect type for the medal screen, declared with no subclasses.
 */
sealed class MedalViewEffect
