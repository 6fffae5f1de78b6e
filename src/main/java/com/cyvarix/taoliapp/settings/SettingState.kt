package com.cyvarix.taoliapp.settings

/**
 * The settings screen keeps no state of its own: what it shows (version, account items) is read
 * when it opens.
 */
class SettingState
