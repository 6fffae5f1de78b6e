/*
 * An exception type that carries only a message.
 */
package com.cyvarix.taoliapp.fx.mvi

class NoObserverAttachedException(message: String) : Exception(message)
