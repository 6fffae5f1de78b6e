/*
 * Declares a sealed base type for purchased-screen UI events, with no subtypes.
 */
package com.cyvarix.taoliapp.course.purchased

sealed class PurchasedUiEvent
