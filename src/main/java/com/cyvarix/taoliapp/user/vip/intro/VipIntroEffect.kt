/*
 * One-shot effect the VIP intro view model emits, where Dismiss asks the page to close.
 */
package com.cyvarix.taoliapp.user.vip.intro

sealed class VipIntroEffect {
    object Dismiss : VipIntroEffect()
}
