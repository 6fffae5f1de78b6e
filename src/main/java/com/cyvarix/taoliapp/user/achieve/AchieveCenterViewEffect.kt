/*
 * Sealed base for one-off view effects; no subtypes are declared here.
 */
package com.cyvarix.taoliapp.user.achieve

sealed class AchieveCenterViewEffect {

}
