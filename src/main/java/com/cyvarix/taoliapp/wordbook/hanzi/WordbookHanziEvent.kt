/*
 * The only user intent: back, from the button or the system.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

sealed class WordbookHanziEvent {

    object BackEvent : WordbookHanziEvent()
}
